/*
 * Runs one payment at a time through a web page. startPay or startPayWithMode clears the previous
 * attempt, merges the caller's payment info with the logged-in order info into a query string,
 * stores that URL and opens it through AccountManager. While the page is in use, setPayResult
 * records a result and resumePay reopens the same URL and raises a counter. finishPay uses up one
 * counter step per reopen, then delivers the stored result, or a fallback result of -1, to the
 * callback and resets. Order info comes from parseOrderInfo or setOrderInfo and must be set before
 * a start call to be included; resetState keeps it and only release clears it.
 */
package com.vivo.unionsdk.pay;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.vivo.sdkplugin.cache.PluginEntry;
import com.vivo.unionsdk.cookie.CookieHelper;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.account2.AccountManager;
import com.vivo.unionsdk.params.ReportHelper;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.Map;

/**
 * 对外的支付逻辑的控制类
 */
public class PayController {
    /**
     * Created lazily by the synchronized getInstance and then shared by every caller.
     */
    private static PayController instance = null;
    /**
     * True from the moment a start call has built its URL until resetState runs; isPaying reports
     * it.
     */
    private boolean paying;
    /**
     * Picks between two values of one request parameter in both start methods; neither resetState
     * nor release changes it, so it persists across payments.
     */
    private boolean testMode;

    /**
     * 当前登录用户信息，作为支付参数的值
     */
    private OrderInfo orderInfo;

    /**
     * Filled by setPayResult; if it is still null when finishPay runs, a result with code -1 is
     * built instead.
     */
    private OrderResultInfo resultInfo;

    /**
     * resetState does not clear this, so it keeps the callback from the last start call.
     */
    private VivoPayCallback callback;

    /**
     * 恢复计数值，一般为0，
     * 在恢复支付时+1
     */
    private int resumeCount;

    /**
     * The full URL from the last start call, reused as is by resumePay.
     */
    private String payUrl;

    /**
     * The request of the current attempt; while it is null, setPayResult and resumePay do nothing.
     */
    private VivoPayInfo payInfo;

    public synchronized static PayController getInstance() {
        if (instance == null) {
            instance = new PayController();
        }
        return instance;
    }

    /**
     * Clears only per-attempt state and keeps orderInfo, callback and testMode, so a new attempt
     * starts clean while the login data carries over.
     */
    private void resetState() {
        paying = false;
        resultInfo = null;
        payUrl = null;
        payInfo = null;
        resumeCount = 0;
    }

    public boolean isPaying() {
        return paying;
    }

    /**
     * Unlike resetState, this also drops the order info, so later payments carry no account
     * parameters until parseOrderInfo or setOrderInfo runs again.
     */
    public void release() {
        resetState();
        orderInfo = null;
    }

    private void sendPayStartEvent(Context appContext) {
        // The event name and its single parameter are both decoded at call time.
        String[] params = {StringDecoder.decode(new byte[]{}, 213)};
        ReportHelper.reportEvent(appContext, StringDecoder2.decode(new byte[]{}, 195), params);
    }

    /**
     * 解析已登录账户信息，作为支付的参数
     *
     * @param cookie cookie信息
     */
    public void parseOrderInfo(String cookie) {
        // Whatever CookieHelper returns replaces the previous order info without any check.
        orderInfo = CookieHelper.parseOrderInfo(cookie);
    }

    /**
     * 主动设置订单中用到的对象，
     * 从plugEntry对象中提取必要的信息构造 OrderInfo
     */
    public void setOrderInfo(PluginEntry entry) {
        // A null entry leaves the existing order info and account data unchanged.
        if (entry == null) {
            return;
        }
        orderInfo = new OrderInfo(entry.getReqId(), entry.getReqId(), entry.getAuthToken());
        AccountManager.getInstance().setUserInfo(entry);
    }

    /**
     * 支付
     */
    public void startPay(final Activity context, final VivoPayInfo vivoPayInfo, final VivoPayCallback payCallback) {
        // Resets first so that a result or resume count left from an earlier attempt cannot leak
        // into this one.
        resetState();
        this.callback = payCallback;
        payInfo = vivoPayInfo;
        ReportHelper.reportPay(context, vivoPayInfo);
        // Starts from the request's own parameters and then adds fixed pairs, the amount and the
        // description on top.
        Map<String, String> paramsMap = vivoPayInfo.toMapParams();
        paramsMap.put(StringDecoder2.decode(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 235));
        String productPrice = vivoPayInfo.getOrderAmount();
        paramsMap.put(StringDecoder.decode(new byte[]{}, 12), productPrice);
        String orderDesc = vivoPayInfo.getProductDesc();
        paramsMap.put(StringDecoder2.decode(new byte[]{}, 194), orderDesc);
        paramsMap.put(StringDecoder2.decode(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 141));
        // Whether a transaction number is present decides which of two fixed pairs is added.
        if (TextUtils.isEmpty(vivoPayInfo.getTransNo())) {
            paramsMap.put(StringDecoder2.decode(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 173));
        } else {
            paramsMap.put(StringDecoder2.decode(new byte[]{}, 202), StringDecoder2.decode(new byte[]{}, 181));
        }
        // Because Map.put replaces values, any key that toMapParams also produced now holds the
        // account value.
        appendOrderInfo(paramsMap);
        String versionCode = Helpers.formatPackageVersion(context);
        paramsMap.put(StringDecoder.decode(new byte[]{}, 86), versionCode);
        paramsMap.put(StringDecoder.decode(new byte[]{}, 101), StringDecoder.decode(new byte[]{}, 79));
        paramsMap.put(StringDecoder2.decode(new byte[]{}, 209), testMode ? StringDecoder2.decode(new byte[]{}, 173) : StringDecoder.decode(new byte[]{}, 211));
        Map<String, String> extraMap = vivoPayInfo.getExtraMap();
        // The source value is copied only when the request has an extra map that contains the
        // checked key.
        if (extraMap != null && extraMap.containsKey(StringDecoder.decode(new byte[]{}, 172))) {
            String source = extraMap.get(StringDecoder.decode(new byte[]{}, 126));
            paramsMap.put(StringDecoder2.decode(new byte[]{}, 0), source);
        }
        payUrl = UrlHelpers.appendParams(StringDecoder2.decode(new byte[]{}, 3), paramsMap);
        // Set only after the URL is built, so if an earlier step throws, the controller stays
        // marked as not paying.
        paying = true;
        AccountManager.getInstance().jumpToWebPage(context, payUrl, 1);
        // Reported with the application context rather than the Activity.
        sendPayStartEvent(context.getApplicationContext());
    }

    /**
     * Adds three account values; with no order info it adds nothing and the payment goes ahead
     * without them.
     */
    private void appendOrderInfo(Map<String, String> params) {
        if (params != null && orderInfo != null) {
            String openId = orderInfo.getOpenId();
            params.put(StringDecoder.decode(new byte[]{}, 174), openId);
            String appId = orderInfo.getAppId();
            params.put(StringDecoder.decode(new byte[]{}, 14), appId);
            String authToken = orderInfo.getAuthToken();
            params.put(StringDecoder.decode(new byte[]{}, 80), authToken);
        }
    }

    /**
     * 带支付编号的支付
     *
     * @param paymentCode 支付编号
     */
    public void startPayWithMode(final Activity context, final VivoPayInfo vivoPayInfo, final VivoPayCallback payCallback, int paymentCode) {
        // Follows the same flow as startPay but also adds the payment code as text (3 becomes "3")
        // and has no extra-map source step.
        resetState();
        this.callback = payCallback;
        payInfo = vivoPayInfo;
        ReportHelper.reportPay(context, vivoPayInfo);
        Map<String, String> paramsMap = vivoPayInfo.toMapParams();
        paramsMap.put(StringDecoder.decode(new byte[]{}, 253), StringDecoder2.decode(new byte[]{}, 175));
        String paymentCodeStr = String.valueOf(paymentCode);
        paramsMap.put(StringDecoder2.decode(new byte[]{}, 222), paymentCodeStr);
        String productPrice = vivoPayInfo.getOrderAmount();
        paramsMap.put(StringDecoder2.decode(new byte[]{}, 112), productPrice);
        String orderDesc = vivoPayInfo.getProductDesc();
        paramsMap.put(StringDecoder2.decode(new byte[]{}, 173), orderDesc);
        paramsMap.put(StringDecoder.decode(new byte[]{}, 170), StringDecoder2.decode(new byte[]{}, 172));
        if (TextUtils.isEmpty(vivoPayInfo.getTransNo())) {
            paramsMap.put(StringDecoder.decode(new byte[]{}, 7), StringDecoder2.decode(new byte[]{}, 239));
        } else {
            paramsMap.put(StringDecoder2.decode(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 252));
        }
        appendOrderInfo(paramsMap);
        String versionCode = Helpers.formatPackageVersion(context);
        paramsMap.put(StringDecoder2.decode(new byte[]{}, 165), versionCode);
        paramsMap.put(StringDecoder.decode(new byte[]{}, 106), StringDecoder2.decode(new byte[]{}, 3));
        paramsMap.put(StringDecoder2.decode(new byte[]{}, 194), testMode ? StringDecoder2.decode(new byte[]{}, 174) : StringDecoder.decode(new byte[]{}, 85));
        String mUrl = UrlHelpers.appendParams(StringDecoder.decode(new byte[]{}, 220), paramsMap);
        // Kept so that resumePay can reopen exactly this URL.
        payUrl = mUrl;
        paying = true;
        AccountManager.getInstance().jumpToWebPage(context, mUrl, 1);
        sendPayStartEvent(context.getApplicationContext());
    }

    public void resumePay(Activity activity) {
        // With no started attempt there is nothing to reload.
        if (TextUtils.isEmpty(payUrl) || payInfo == null) {
            return;
        }
        // Each reopen adds one step that finishPay absorbs: after one resume the count is 1, so
        // the first finishPay call only lowers it to 0 and returns, and the second call delivers
        // the result.
        resumeCount++;
        //加载url
        AccountManager.getInstance().jumpToWebPage(activity, payUrl, 1);
    }

    /**
     * 接收支付结果
     * 保存下来，用于回调给游戏层，
     */
    public void setPayResult(int resultCode, String cpOrderNumber, String orderNumber) {
        // A result that arrives with no active attempt or callback is dropped.
        if (payInfo == null || callback == null) {
            return;
        }
        // Builds a debug line from decoded labels and the three values.
        String sb = StringDecoder.decode(new byte[]{}, 27)
                + resultCode;
        sb += StringDecoder2.decode(new byte[]{}, 208)
                + cpOrderNumber;
        sb += StringDecoder.decode(new byte[]{}, 240)
                + orderNumber;
        LOG.d(StringDecoder.decode(new byte[]{}, 148), sb);
        // The price comes from the original request, not from the reported result, and the
        // transaction number comes from orderNumber.
        OrderResultInfo.Builder builder = new OrderResultInfo.Builder().transNo(orderNumber)
                .cpOrderNumber(cpOrderNumber)
                .productPrice(payInfo.getOrderAmount())
                .resultCode(resultCode);
        // Only stored here, and a later call overwrites it; the callback runs in finishPay.
        resultInfo = builder.build();
    }

    /**
     * 真正在支付结束时回调此方法
     */
    public void finishPay(Context appContext) {
        if (resumeCount > 0) {
            resumeCount--;
            return;
        }
        //没有支付结果，认为是失败了
        if (resultInfo == null) {
            // The fallback reuses the request's own transaction and order numbers.
            resultInfo = new OrderResultInfo.Builder().transNo(payInfo.getTransNo())
                    .cpOrderNumber(payInfo.getCpOrderNo())
                    .productPrice(payInfo.getOrderAmount())
                    .resultCode(-1).build();
        }
        //支付结束
        callback.onVivoPayResult(resultInfo.getResultCode(), resultInfo);
        // Reported after the callback, using the request's transaction number rather than the
        // result's.
        sendPayResultEvent(appContext, resultInfo.getResultCode(), payInfo.getTransNo());
        String sb = StringDecoder.decode(new byte[]{}, 106)
                + resultInfo.getResultCode();
        sb += StringDecoder.decode(new byte[]{}, 192)
                + resultInfo.getTransNo();
        LOG.d(StringDecoder.decode(new byte[]{}, 172), sb);
        // Resets last, so isPaying is false once the callback has returned.
        resetState();
    }

    private void sendPayResultEvent(Context appContext, int resultCode, String transNo) {
        // The three parameters are a fixed label, the result code as text, and the transaction
        // number.
        String[] arrays = {StringDecoder2.decode(new byte[]{}, 95), String.valueOf(resultCode), transNo};
        ReportHelper.reportEvent(appContext, StringDecoder.decode(new byte[]{}, 167),
                arrays);
    }

    /**
     * Takes effect at the next start call, because the URL is built only there.
     */
    public void setTestMode(boolean on) {
        testMode = on;
    }
}
