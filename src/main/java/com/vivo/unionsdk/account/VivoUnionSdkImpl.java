/*
 * Implements the SDK client calls on top of BaseSdkClient. initSdk stores the Context, app id and
 * start time that later calls read. Login is handed to LoginWorker and payment to PayController,
 * and a real-name query posts a request and maps the JSON reply into RealNameResult. Order calls
 * need registerOrderResultEventHandler first, which in turn needs initSdk to have set the context
 * in the main process. Several calls answer their callback at once with fixed values instead of
 * doing any work.
 */
package com.vivo.unionsdk.account;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.vivo.sdkplugin.cache.PluginCache;
import com.vivo.sdkplugin.cache.PluginEntry;
import com.vivo.sdkplugin.missorder.MissOrderHandler;
import com.vivo.unionsdk.Constants;
import com.vivo.unionsdk.account2.AccountManager;
import com.vivo.unionsdk.cookie.CookieHelper;
import com.vivo.unionsdk.network.DataLoadListener;
import com.vivo.unionsdk.network.DataParser;
import com.vivo.unionsdk.network.DataRequester;
import com.vivo.unionsdk.network.DataResult;
import com.vivo.unionsdk.network.LoadError;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCommunityCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.params.ReportHelper;
import com.vivo.unionsdk.pay.PayController;
import com.vivo.unionsdk.utils.JsonParser;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VivoUnionSdkImpl extends BaseSdkClient {

  /**
   * Set only by initSdk in the main process. It is read by the exit report, the order reports and
   * the jumpTo toast, and registerOrderResultEventHandler checks it for null.
   */
  private Context context;
  /**
   * Created by registerOrderResultEventHandler. While it is null, reportOrderComplete returns
   * quietly but queryOrderResult throws.
   */
  private MissOrderHandler orderResultHandler;
  /**
   * App id from initSdk, passed with every order query and completion report.
   */
  private String appId;
  /**
   * Wall-clock millis taken at initSdk; the exit handler subtracts it to get the session length.
   */
  private long initTime;

  @Override
  public void initSdk(Context context, String appId, Map<String, String> params, SdkInitCallback sdkInitCallback, InitCallback initCallback) {
    super.initSdk(context, appId, params, sdkInitCallback, initCallback);
    // In a sub-process, initSdk only logs after the base initialisation, so the account manager,
    // plugin cache and the fields below stay unset there.
    if (this.isSubProcess) {
      LOG.d(StringDecoder.decode(new byte[]{}, 120), StringDecoder.decode(new byte[]{}, 81));
      return;
    }
    // Uses configInfo filled by super.initSdk, so the super call must come first.
    AccountManager.getInstance().init(context, this.configInfo);
    this.context = context;
    this.appId = appId;
    PluginCache.getInstance().init(this.context);
    this.initTime = System.currentTimeMillis();
    // The init report carries the start timestamp plus two fixed key/value pairs and is sent with
    // type 1 under the host package name.
    HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put(StringDecoder2.decode(new byte[]{}, 169), String.valueOf(this.initTime));
    hashMap.put(StringDecoder.decode(new byte[]{}, 29), StringDecoder2.decode(new byte[]{}, 131));
    hashMap.put(StringDecoder2.decode(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 159));
    Context reportContext = this.context;
    ReportHelper.reportWithParams(hashMap, reportContext, 1, reportContext.getPackageName(), null);
  }

  @Override
  public void login(Activity activity) {
    // Login runs off the calling thread; LoginWorker receives this client and the activity.
    ThreadUtils.runOnWorkerThread(new LoginWorker(this, activity));
  }

  @Override
  public void getRealNameInfo(Activity activity, final VivoRealNameInfoCallback callback) {
    Map<String, String> hashMap = new HashMap<String, String>();
    // The key and user id come from the plugin entry stored under ORDER_INFO_KEY and are sent
    // together with the general account parameters.
    PluginEntry pluginEntry = CookieHelper.parsePluginEntry(Constants.ORDER_INFO_KEY);
    String key = pluginEntry.getKey();
    hashMap.put(StringDecoder2.decode(new byte[]{}, 60), key);
    String userId = pluginEntry.getUserId();
    hashMap.put(StringDecoder2.decode(new byte[]{}, 197), userId);
    UrlHelpers.appendAccountGeneralParams(activity, hashMap);

    DataLoadListener dataLoadListener = new DataLoadListener() {
        @Override
        public void onDataLoadSucceeded(DataResult result) {
          // The cast holds because the parser below always builds a RealNameResult.
          VivoUnionSdkImpl.RealNameResult realNameResult = (VivoUnionSdkImpl.RealNameResult)result;
          int i = realNameResult.getAuthStatus();
          // Code 200 with status 1 reports success with 1. Code 200 with status -1, or any other
          // code, reports failure.
          if (realNameResult.isSuccess()) {
            callback.onGetRealNameInfoSucc(true, i);
            return;
          }
          callback.onGetRealNameInfoFailed();
        }

        @Override
        public void onDataLoadFailed(LoadError error) {
          callback.onGetRealNameInfoFailed();
        }
    };

        DataParser dataParser = new DataParser() {
              @Override
              public boolean ignorResultCodeCheck() {
                // Skipping the requester's own result-code check lets every reply reach parseData,
                // so RealNameResult.isSuccess alone decides the outcome.
                return true;
              }

              @Override
              public DataResult parseData(JSONObject jsonObject) {
                VivoUnionSdkImpl.RealNameResult realNameResult = new VivoUnionSdkImpl.RealNameResult();
                realNameResult.setResultCode(JsonParser.getInt(jsonObject, StringDecoder.decode(new byte[]{}, 126)));
                realNameResult.setAuthStatus(JsonParser.getInt(jsonObject, StringDecoder.decode(new byte[]{}, 170)));
                return realNameResult;
              }
        };


    DataRequester.request(StringDecoder.decode(new byte[]{}, 225), hashMap, dataLoadListener, dataParser);
  }

  /**
   * Does nothing; the callback is never invoked.
   */
  @Override
  @Deprecated
  public void fillRealNameInfo(Activity activity, FillRealNameCallback fillRealNameCallback) {}

  @Override
  public void registerAccountCallback(Activity activity, VivoAccountCallback accountCallback) {
    AccountManager.getInstance().registerCallback(activity, accountCallback);
  }

  @Override
  public void registerSecretaryHandler(Context context, SecretaryHandler secretaryHandler) {
    // A null handler throws. Otherwise the handler is always told false along with 4.
    if (secretaryHandler == null)
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 16));
    secretaryHandler.onSecretaryEnable(false, 4);
  }

  @Override
  public void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback payCallback) {
    PayController.getInstance().startPay(activity, payInfo, payCallback);
  }

  @Override
  public void exit(Activity activity, final VivoExitCallback callback) {
    // A missing activity or callback makes exit a silent no-op, so neither callback fires.
    if (activity == null || callback == null) {
      return;
    }
    AlertDialog.Builder cancelDialog = new AlertDialog.Builder(activity);
    String exitTitle = StringDecoder.decode(new byte[]{}, 232);
    cancelDialog.setTitle(exitTitle);
    String cancelTitle = StringDecoder.decode(new byte[]{}, 233);
    DialogInterface.OnClickListener cancelClickListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Cancel only closes the dialog and reports the cancel to the caller.
        dialog.cancel();
        callback.onExitCancel();
      }
    };
    cancelDialog.setNegativeButton(cancelTitle,  cancelClickListener);
    DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Confirm closes the dialog, notifies the caller, releases PayController, then sends the
        // exit report.
        dialog.cancel();
        callback.onExitConfirm();
        PayController.getInstance().release();
        // Time spent since initSdk, reported on exit
        long initTime = VivoUnionSdkImpl.this.initTime;
        // For example, init at 1000 ms and confirm at 61000 ms gives an interval of 60000.
        long timeInterval = System.currentTimeMillis() - initTime;
        HashMap<String, String> hashMap = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        hashMap.put(StringDecoder.decode(new byte[]{}, 38), time);
        hashMap.put(StringDecoder2.decode(new byte[]{}, 181), StringDecoder2.decode(new byte[]{}, 123));
        String s2 = String.valueOf(timeInterval);
        hashMap.put(StringDecoder.decode(new byte[]{}, 240), s2);
        Context context = VivoUnionSdkImpl.this.context;
        String packageName = context.getPackageName();
        ReportHelper.reportWithParams(hashMap, context, 1, packageName, null);
      }
    };
    String exitButtonTitle2 = StringDecoder.decode(new byte[]{}, 227);
    // Neither Back nor an outside touch can dismiss the dialog, so one of the two buttons, and
    // thus one callback, must be chosen.
    cancelDialog.setPositiveButton(exitButtonTitle2, exitListener).setCancelable(false);
    final AlertDialog newDialog = cancelDialog.create();
    newDialog.setCanceledOnTouchOutside(false);
    newDialog.show();
  }

  @Override
  public PluginEntry getUserInfo(String id) {
    // The id argument is not used; the current user comes from AccountManager.
    return AccountManager.getInstance().getUserInfo();
  }

  @Override
  public void payNowV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int mode) {
    PayController.getInstance().startPayWithMode(activity, payInfo, callback, mode);
  }

  @Override
  public void reportOrderComplete(final List<String> transNos, boolean completed) {
    if (this.orderResultHandler == null)
      return;
    // Completion is posted to the UI thread, and the report below runs on the caller's thread
    // without waiting for it.
    ThreadUtils.runOnUiThread(new SafetyTask() {
          @Override
          public void doTask() {
            VivoUnionSdkImpl.this.orderResultHandler.reportCompleteOrders(transNos, VivoUnionSdkImpl.this.appId);
          }
        });

    // Join the order numbers into one report value
    StringBuilder builder = new StringBuilder();
    // For example, ["a","b","c"] becomes a, separator, b, separator, c, with the separator only
    // between items and none trailing.
    for (int i = 0; i < transNos.size(); i++) {
        builder.append(transNos.get(i));
        if (i < transNos.size() - 1)
            builder.append(StringDecoder2.decode(new byte[]{}, 114));
    }
    // An empty list joins to an empty string, so no event is sent. The event value is one of two
    // decoded strings, depending on hasMatchingTransNo.
    boolean ret = this.orderResultHandler.hasMatchingTransNo(transNos);
    if (!TextUtils.isEmpty(builder.toString())) {
        ReportHelper.reportEvent(context, StringDecoder2.decode(new byte[]{}, 244),
            ret ? StringDecoder2.decode(new byte[]{}, 148) : StringDecoder2.decode(new byte[]{}, 55),
            builder.toString());
    }
  }

  @Override
  public void queryOrderResult(final String transNo) {
    // Unlike reportOrderComplete, a missing handler throws here.
    if (this.orderResultHandler == null)
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 60));
    ThreadUtils.runOnUiThread(new SafetyTask() {
          @Override
          public void doTask() {
            VivoUnionSdkImpl.this.orderResultHandler.submitOrderQuery(transNo, VivoUnionSdkImpl.this.appId);
          }
        });

    // The query event is reported at once with no parameters, without waiting for the posted
    // query.
    ReportHelper.reportEvent(this.context, StringDecoder.decode(new byte[]{}, 8), new String[0]);
  }

  @Override
  public void registerOrderResultEventHandler(final Context context, final MissOrderEventHandler callback) {
    // The handler is built with the context stored by initSdk, not the context argument. In a
    // sub-process this returns and leaves the handler null.
    if (this.context == null)
      throw new RuntimeException(StringDecoder2.decode(new byte[]{}, 148));
    if (this.isSubProcess)
      return;
    this.orderResultHandler = new MissOrderHandler(this.context, callback);
    // Registering also sets PayController's test mode to true.
    PayController.getInstance().setTestMode(true);
  }

  @Override
  public void requestCommunityInfo(VivoCommunityCallback communityCallback) {
    // Always answers false with two empty strings.
    communityCallback.onCommunityResult(false, "", "");
  }

  @Override
  public void jumpTo(VivoConstants.JumpType jumpType) {
    // Every jump type shows the same short toast, using the context from initSdk.
    Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, 211), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void recharge(Activity activity, VivoRechargeInfo rechargeInfo, VivoPayCallback payCallback) {
    // Answers immediately with -11 and null; no payment starts.
    payCallback.onVivoPayResult(-11, null);
  }

  @Override
  public void queryVibrateStatus(VibrateStatusCallback vibrateStatusCallback) {
    // Always reports 3.
    vibrateStatusCallback.onReceivedVibrateStatus(3);
  }

  /**
   * Parsed real-name reply. The constructor is private, so only code inside VivoUnionSdkImpl, here
   * the parser in getRealNameInfo, builds it.
   */
  public static class RealNameResult extends DataResult {
    /**
     * Auth status from the reply; -1 makes isSuccess false.
     */
    public int authStatus;
    /**
     * Reply code; only 200 can yield success.
     */
    public int resultCode;

    private RealNameResult() {}

    public int getAuthStatus() {
      return this.authStatus;
    }

    // Succeeds only on result code 200 with a known auth status
    public boolean isSuccess() {
      return (this.resultCode == 200 && this.authStatus != -1);
    }

    public void setAuthStatus(int value) {
      this.authStatus = value;
    }

    public void setResultCode(int value) {
      this.resultCode = value;
    }
  }
}
