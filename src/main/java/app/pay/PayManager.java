/*
 * Extends ServiceLocator and holds the pay state of one instance: the current ConfigData, an
 * enabled flag, a map of per-key parameter maps, a temporary order-info map, a temporary parameter
 * map and an optional StatusCallback. The five public static accessors are the only methods with
 * Java bodies; every other method, including getInstance, the orderPay overloads and the lifecycle
 * hooks, is native. The accessors take the manager as an explicit argument, so code outside the
 * class can reach private fields through any PayManager reference.
 */
package app.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.util.TB6U4N8Xq;

import app.sdk.pay.callback.ResultCallback;
import app.task.registry.ServiceLocator;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付等统计管理
 */
public class PayManager extends ServiceLocator {

    /**
     * Starts null; setPayParams replaces the whole object at once.
     */
    private ConfigData payParams;
    /**
     * Defaults to true for each new instance and is read by isEnabled and written by setEnabled.
     */
    private boolean enabled = true;
    /**
     * Two-level map from a string key to a string-to-string map. It starts empty and has no Java
     * accessor, so only code inside this class can reach it.
     */
    private HashMap<String, HashMap<String, String>> payMaps = new HashMap<String, HashMap<String, String>>();

    /**
     * Starts empty; getOrderTempInfoOf returns this same map object rather than a copy, so changes
     * a caller makes land here.
     */
    private HashMap<String, String> orderTempInfo = new HashMap<String, String>();
    /**
     * Starts null rather than empty, so anything that reads it must handle null.
     */
    private HashMap<String, String> tempParams = null;

    /**
     * Null until assigned. getUnshippedCallback returns it as is, so callers must check for null
     * before invoking OoOOoo.
     */
    private StatusCallback unshippedCallback = null;

    static {
        // native initialization for this class
        TB6U4N8Xq.classes2Init0(673);
    }

    /**
     * Callback taking an int status and a string; CertificationCallbackImpl is one implementation.
     */
    public interface StatusCallback {
        void OoOOoo(int status, String data);
    }

    // static accessors for the private state
    public static ConfigData setPayParams(PayManager manager, ConfigData payParams) {
        // Assigns the field and returns the same object, so the call can be used as an expression.
        manager.payParams = payParams;
        return payParams;
    }

    /**
     * The return type is a raw HashMap, so the compiler does not check the types of the keys and
     * values that callers put into this live map.
     */
    public static HashMap getOrderTempInfoOf(PayManager manager) {
        return manager.orderTempInfo;
    }

    /**
     * Returns the value just stored, in the same way as setPayParams.
     */
    public static boolean setEnabled(PayManager manager, boolean enabled) {
        manager.enabled = enabled;
        return enabled;
    }

    public static StatusCallback getUnshippedCallback(PayManager manager) {
        return manager.unshippedCallback;
    }

    /**
     * A plain read of the flag, which stays true until setEnabled(manager, false) is called.
     */
    public static boolean isEnabled(PayManager manager) {
        return manager.enabled;
    }

    public static native PayManager getInstance();

    public native void checkOrderId(String cpOrderId);

    private native HashMap<String, String> a(String orderId, int money, int type,
                                             String callbackUrl, String tip,
                                             int status, String giftId, String props);

    private native void a(String orderId, int money, int type,
                          String callbackUrl, String tip,
                          int status, String giftId, String props, String tip2, HashMap<String, String> params,
                          boolean payType);

    public native void setUnshippedCallback(StatusCallback callback);

    public native String getUnshippedOrderList();

    public native String consumeOrderLocked(String uuid);


    public native void TJChargeResult(String uuid);


    public native void checkAndReportPayOnAccount(String orderId);

    public native void openMoreGame();

    public native void openExitGame();

    public native boolean isMoreGame();

    public native boolean isExitGame();

    public native void setOpenExitGameCallback(Runnable opener);

    public native void getUnshippedOrderListInThread();

    public native boolean openMarket(String activity);

    public native boolean openAppraise();

    /**
     * The orderPay overloads are chosen at compile time by their argument types. orderPay(String,
     * int) takes the order id first, while orderPay(String, String) takes a type first and the
     * order id second, so two strings passed in swapped order still compile.
     */
    public native void orderPay(String orderId);

    public native void orderPay(String orderId, int payType);

    public native void orderPay(String type, String orderId);

    public native void orderPay(Map<String, Object> params);

    public native void orderPay(String orderId, int payType, String signss);

    /**
     * In this overload the pay type comes before the parameter map, whereas in the (String, int)
     * forms it follows the order id.
     */
    public native void orderPay(int payType, HashMap<String, String> params);

    public native void orderPay(String orderId, int type, int amount, String payType);

    public native void orderPay(String orderId, int type, int amount, String showName, String primePrice);

    public native void orderPay(String orderId, int type, int amount, String showName, String primePrice, int quota, String giftId, String props, String notifyUrl, String sign);

    public native void TjPayCharge(HashMap<String, String> params, String orderId, int price, String title, int giftId);

    public native void reportPayResult(String orderId, int i, int maxValue, int diff);

    public native void putPayMap(String orderId, HashMap<String, String> params);

    public native void showApproveCommonDialog();

    private native String a(Map<String, Object> stringObjectMap, String number, String quantity);

    public native void a(String key, int value);

    //获取默认计费点
    public native ItemStore getDefaultFeeInfo();

    public native ConfigData getPayParams();

    public native int getDefaultPayType();

    //获取计费点
    public native ItemStore getFeeInfo(int id);


    public native void clearOrderTempInfo();

    public native HashMap<String, String> getOrderTempInfo();


    public native HashMap<String, String> getPayGiftParam(String orderId, boolean report);

    /**
     * There are two forms: one takes an explicit order id plus the callback, the other takes only
     * the callback.
     */
    public native void queryAliPaySubResult(final String orderId, final ResultCallback callback);

    public native void queryAliPaySubResult(final ResultCallback callback);


    public native void openCertification(PaymentManager.Placeholder listener);

    public native boolean isCertificationed();

    public native void setTradeIdListener(PaymentManager.ExitListener listener);

    public native void setCCertificationListener(PaymentManager.Placeholder listener);

    public native void addPayResultCallback(PaymentManager.ResultListener listener);

    public native void addPaySubResultCallback(PaymentManager.PaySubResultCallback listener);

    public native void setGameExitCallback(Runnable runnable);

    public native void init(Context context);


    public native void activityOnResume(Activity activity);

    public native void activityOnCreate(Activity activity);

    public native void activityOnDestroy(Activity activity);

    public native void activityOnPause(Activity activity);

    public native void activityOnStart(Activity activity);

    public native void activityOnNewIntent(Activity activity, Intent intent);

    /**
     * Takes resultCode before requestCode, so arguments must be passed in this declared order.
     */
    public native void activityOnActivityResult(Activity activity, int resultCode, int requestCode, Intent date);


    public native void applicationOnCreate(Application application);

    public native void applicationAttachBaseContext(Application application, Context base);

    private native void a();

    public native void setvivoPrivilegeGame(Runnable runnable);

    public native void showPayFailDialog(Context context, ConfigData data);

    public native int getPayOperator();

    public native int getMarketType();

}
