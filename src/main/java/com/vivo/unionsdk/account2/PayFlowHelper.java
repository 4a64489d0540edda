/*
 * Gates each entry into the SDK pay flow on a version code read through Helpers.getAppVersionCode,
 * on the device check Helpers.isVivoMobile and on thresholds kept in ConfigCache. It either
 * returns to the caller, jumps to a client page, or sends jump command 25 to the server. The flow
 * kind (real name, pay, or show page) and the caller's Activity, pay info and callback are held in
 * fields. They are held until a later result arrives through onPayStateChanged, finishPayFlow or
 * onResume. The pending work is then replayed through SdkCore or cancelled with a -1 pay result,
 * and resetState clears it afterwards.
 */
package com.vivo.unionsdk.account2;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.vivo.unionsdk.AppStateTracker;
import com.vivo.unionsdk.auth.RemoteServiceClient;
import com.vivo.unionsdk.cache.ConfigCache;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.JumpCommand;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

/**
 * Keeps the state of one pending flow at a time, so each start method calls resetState before it
 * stores its own arguments.
 */
public class PayFlowHelper {
    // 标记后续调支付接口的类型
    private static final int TYPE_FOR_REAL_NAME = 0;
    /**
     * flowType picks the branch in both dispatchPayCallback and cancelPayFlow; -1 matches no case,
     * so both switches do nothing.
     */
    private static final int TYPE_TO_PAY = 1;
    private static final int TYPE_FOR_SHOW_PAGE = 2;
    private final Context appContext;
    private int flowType = -1;
    private Activity activity;
    private VivoPayInfo payInfo;
    private VivoPayCallback payCallback;
    /**
     * Holds the mode given to startPayWithFallback, which is passed as the last argument of
     * payWithMode when the show-page flow resumes.
     */
    private int pendingCode = -1;
    /**
     * Set by startPayWithMode and cleared only by resetFlags or by cancelling a real-name flow, so
     * a second call returns true at once while it is set.
     */
    private boolean jumpInProgress = false;
    /**
     * Same guard for startPay; cleared by resetFlags or by cancelling a TYPE_TO_PAY flow.
     */
    private boolean payInProgress = false;
    // resume标记
    private boolean pendingResume = false;

    /**
     * Stores only the application context; any Activity is kept separately in the activity field
     * and dropped by resetState.
     */
    public PayFlowHelper(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * 重置所有状态
     */
    public void resetState() {
        flowType = -1;
        payInfo = null;
        payCallback = null;
        pendingCode = -1;
        activity = null;

        // The in-progress flags survive a reset unless this version code is 0 or below, so a
        // normal reset keeps blocking repeated starts.
        int appVersionCode = Helpers.getAppVersionCode(appContext, StringDecoder.decode(new byte[]{}, 221));
        if (appVersionCode <= 0) {
            resetFlags();
        }
    }

    /**
     * 判断老机型
     */
    private boolean isLegacyVivoDevice() {
        int appVersionCode = Helpers.getAppVersionCode(appContext, StringDecoder.decode(new byte[]{}, 241));
        // A negative version code makes this false, so startPayWithMode goes on to its own
        // negative-version branch, which ends the flow.
        if (appVersionCode < 0) {
            return false;
        }
        // For example, version 450 on a device where isVivoMobile is true returns true, and
        // startPayWithMode then returns true without touching any state.
        return appVersionCode < 600 && Helpers.isVivoMobile();
    }

    public void resetFlags() {
        jumpInProgress = false;
        payInProgress = false;
    }

    /**
     * Returns true when the caller should carry on itself. Returns false when this helper has
     * taken over, either by ending the flow through finishPayFlow or by sending the jump command.
     */
    public boolean startPayWithMode(Activity activity, final int mode) {
        LOG.i(StringDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 50) + mode
                + StringDecoder2.decode(new byte[]{}, 105) + activity);
        // Clears the previous flow first; on an early return the helper is left with no flow
        // stored.
        resetState();
        pendingResume = false;
        if (jumpInProgress || isLegacyVivoDevice()) {
            return true;
        }
        jumpInProgress = true;
        flowType = TYPE_FOR_REAL_NAME;
        this.activity = activity;
        int versionCode = Helpers.getAppVersionCode(appContext, StringDecoder.decode(new byte[]{}, 253));
        String localVersion = ConfigCache.getInstance().getValue(StringDecoder2.decode(new byte[]{}, 165), "");
        String isOptimize = ConfigCache.getInstance().getValue(StringDecoder2.decode(new byte[]{}, 144), "");
        // Stays -1 when the cached value is empty or not an integer, and then the last gate below
        // can never fail.
        int minVersion = -1;
        if (!TextUtils.isEmpty(localVersion)) {
            try {
                minVersion = Integer.parseInt(localVersion);
            } catch (Exception e) {
                LOG.e(StringDecoder2.decode(new byte[]{}, 231), StringDecoder2.decode(new byte[]{}, 88), e);
            }
        }

        boolean needOptimize = Boolean.parseBoolean(isOptimize);

        // The first test is for a negative version. The others, in order, are mode 0 below 9, mode
        // 2 below 600, a non-vivo device below 600, and a non-vivo device below minVersion while
        // optimizing is on. Example: a non-vivo device at 700 with minVersion 800 and "true"
        // cached fails the last test, and the flow ends.
        if (versionCode < 0 ||
                (mode == 0 && versionCode < 9) ||
                !(mode != 2 || versionCode >= 600) ||
                !(Helpers.isVivoMobile() || versionCode >= 600) ||
                !(Helpers.isVivoMobile() || versionCode >= minVersion || !needOptimize)) {
            // Runs while activity is set, so the finish is not skipped by its null check.
            finishPayFlow(0, true);
            LOG.i(StringDecoder.decode(new byte[]{}, 174), StringDecoder2.decode(new byte[]{}, 117));
            return false;
        } else if (versionCode < 600) {
            // Only vivo devices at 9 to 599 reach this branch, and not in mode 2. The caller
            // handles them itself.
            LOG.i(StringDecoder2.decode(new byte[]{}, 63), StringDecoder.decode(new byte[]{}, 138));
            return true;
        }

        if (versionCode >= 600) {
            LOG.i(StringDecoder2.decode(new byte[]{}, 124), StringDecoder2.decode(new byte[]{}, 151));
            // Versions 600 and up hand the flow to the server through command 25; the stored flow
            // waits for onPayStateChanged or onResume.
            jumpToPayClient(activity);
        }
        return false;
    }

    /**
     * @Description 版本检测，最低支持版本号3.3.7.0
     */
    public boolean checkMinVersion3370(Activity activity) {
        this.activity = activity;
        // Reads the version through the passed Activity rather than appContext; below 3370 the
        // flow ends through finishPayFlow(0, true).
        if (Helpers.getAppVersionCode(activity, StringDecoder.decode(new byte[]{}, 60)) < 3370) {
            finishPayFlow(0, true);
            return false;
        }
        return true;
    }

    public boolean hasJumpAbility() {
        return CommandClient.getInstance().checkApkAbility(StringDecoder.decode(new byte[]{}, 1));
    }

    public boolean hasPayAbility() {
        return CommandClient.getInstance().checkApkAbility(StringDecoder.decode(new byte[]{}, 155));
    }

    public boolean hasSecondaryAbility() {
        return CommandClient.getInstance().checkApkAbility(StringDecoder2.decode(new byte[]{}, 157));
    }

    public void onResume() {
        LOG.i(StringDecoder2.decode(new byte[]{}, 35), StringDecoder2.decode(new byte[]{}, 47) + flowType
                + StringDecoder2.decode(new byte[]{}, 22) + pendingResume);
        // The pending flow is replayed only when a resume-type state change arrived since the last
        // start.
        if (pendingResume) {
            dispatchPayCallback();
        }
        // Cleared even when nothing was dispatched, so one state change yields at most one replay
        // here.
        pendingResume = false;
    }

    /**
     * @description 向服务端发送跳转命令（25）
     */
    private void jumpToPayClient(Activity activity) {
        // The null third argument means the command carries no extra data beyond the Activity and
        // the code.
        JumpCommand request = new JumpCommand(activity, 25, null);
        CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), request);
    }

    /**
     * @Description 按 flowType 继续之前挂起的操作，然后重置参数
     */
    private void dispatchPayCallback() {
        LOG.i(StringDecoder.decode(new byte[]{}, 163), StringDecoder.decode(new byte[]{}, 71) + flowType);
        // Without an Activity there is nothing to replay, and the state is left as is rather than
        // reset.
        if (activity == null) {
            LOG.e(StringDecoder2.decode(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 169));
            return;
        }

        // Replays the call that was held back: the user center for a real-name flow, pay for a pay
        // flow, and payWithMode with the saved pendingCode for a show-page flow.
        switch (flowType) {
            case TYPE_FOR_REAL_NAME:
                SdkCore.getInstance().openUserCenter(activity);
                break;
            case TYPE_TO_PAY:
                SdkCore.getInstance().pay(activity, payInfo, payCallback);
                break;
            case TYPE_FOR_SHOW_PAGE:
                SdkCore.getInstance().payWithMode(activity, payInfo, payCallback, pendingCode);
                break;
            default:
                break;
        }
        // 重置参数
        resetState();
    }

    /**
     * @description 检测支付端版本后发起支付
     * 带 cpOrderNo 的订单要求版本不低于1800，代扣要求版本不低于2110，不满足时直接结束支付流程
     */
    public boolean startPay(Activity activity, VivoPayInfo payInfo, VivoPayCallback vivoPayCallback, final int mode) {
        resetState();
        pendingResume = false;
        // isFallbackAllowed is true only for mode 0 on a vivo device at 9 to 599. Those callers,
        // like repeated calls while payInProgress is set, return true at once.
        if (payInProgress || isFallbackAllowed(mode)) {
            return true;
        }
        payInProgress = true;
        flowType = TYPE_TO_PAY;
        this.activity = activity;
        this.payInfo = payInfo;
        this.payCallback = vivoPayCallback;
        int versionCode = Helpers.getAppVersionCode(appContext, StringDecoder2.decode(new byte[]{}, 99));
        String localVersion = ConfigCache.getInstance().getValue(StringDecoder2.decode(new byte[]{}, 193), "");
        String isOptimize = ConfigCache.getInstance().getValue(StringDecoder.decode(new byte[]{}, 245), "");
        int minVersion = -1;
        if (!TextUtils.isEmpty(localVersion)) {
            try {
                minVersion = Integer.parseInt(localVersion);
            } catch (Exception e) {
                LOG.e(StringDecoder.decode(new byte[]{}, 88), StringDecoder2.decode(new byte[]{}, 136), e);
            }
        }

        boolean needOptimize = Boolean.parseBoolean(isOptimize);

        // Order checks run before the generic gates. Example: a withhold order at version 2000
        // ends the flow even though 2000 would pass every later test.
        if (payInfo != null
                && ((!TextUtils.isEmpty(payInfo.getCpOrderNo()) && versionCode < 1800)
                || (payInfo.isWithHoldPay() && versionCode < 2110))) {//withhold 地板价2110
            finishPayFlow(0, true);
            return false;
        } else if (versionCode < 0 ||
                (mode == 0 && versionCode < 9) ||
                !(mode != 2 || versionCode >= 600) ||
                !(Helpers.isVivoMobile() || versionCode >= 600) ||
                !(Helpers.isVivoMobile() || versionCode >= minVersion || !needOptimize)) {
            // Same generic gate as startPayWithMode, but here the stored pay info and callback are
            // also available to cancelPayFlow.
            finishPayFlow(0, true);
            LOG.i(StringDecoder.decode(new byte[]{}, 223), StringDecoder2.decode(new byte[]{}, 206));
            return false;
        } else if (versionCode < 600) {
            LOG.i(StringDecoder.decode(new byte[]{}, 188), StringDecoder2.decode(new byte[]{}, 223));
            return true;
        }

        if (versionCode >= 600) {
            LOG.i(StringDecoder.decode(new byte[]{}, 79), StringDecoder.decode(new byte[]{}, 20));
            // From here the result arrives later, and dispatchPayCallback calls SdkCore.pay with
            // the stored payInfo and callback.
            jumpToPayClient(activity);
        }
        return false;
    }

    /**
     * @Description 支付版本控制
     */
    public boolean checkPayVersion(Activity activity) {
        this.activity = activity;
        // Below 4200 the flow is ended through finishPayFlow(0, true), using this Activity for the
        // jump or cancel.
        if (Helpers.getAppVersionCode(activity, StringDecoder.decode(new byte[]{}, 236)) < 4200) {
            finishPayFlow(0, true);
            //SDK检查支付端版本异常
            return false;
        }
        return true;
    }

    //支付端版本是否不低于5320
    public boolean supportsVersion5320(Context context) {
        // Reads the version through the passed context, so it can be used without any stored
        // state.
        return Helpers.getAppVersionCode(context, StringDecoder.decode(new byte[]{}, 107)) >= 5320;
    }

    /**
     * @description 不满足的能力，直接调用支付的中间页
     */
    public boolean startPayWithFallback(Activity activity, VivoPayInfo payInfo, VivoPayCallback vivoPayCallback, int mode
            , int scene, boolean useScene) {
        // This path sets no in-progress flag, so repeated calls are not blocked.
        resetState();
        pendingResume = false;
        int versionCode = Helpers.getAppVersionCode(appContext, StringDecoder.decode(new byte[]{}, 145));
        LOG.i(StringDecoder.decode(new byte[]{}, 179), StringDecoder2.decode(new byte[]{}, 129) + versionCode);

        // Each check below can only raise the flag, so any single failing rule is enough to fall
        // back.
        boolean needFallback = false;
        if (payInfo != null && !TextUtils.isEmpty(payInfo.getCpOrderNo()) && versionCode < 1800) {
            needFallback = true;
        }
        // 版本小于21，降级处理
        if (versionCode < 21) {
            needFallback = true;
        }
        // 版本小于600，降级处理
        if (versionCode < 600 && !Helpers.isVivoMobile()) {
            needFallback = true;
        }
        // 仅 useScene 为 true 才按1500降级
        if (useScene && versionCode < 1500) {
            // Example: version 1200 with useScene true falls back, while with useScene false it
            // passes this check.
            needFallback = true;
        }

        // The page is opened from the current top Activity, while the caller's Activity is what
        // gets stored for the later replay.
        Activity topActivity = SdkCore.getInstance().getTopActivity();
        // Without a top Activity nothing is stored and true is returned, so the caller goes on as
        // if no fallback were needed.
        if (needFallback && topActivity != null) {
            flowType = TYPE_FOR_SHOW_PAGE;
            this.activity = activity;
            this.payInfo = payInfo;
            this.payCallback = vivoPayCallback;
            this.pendingCode = mode;

            HashMap<String, String> params = new HashMap<String, String>();
            // The same pair of parameters that finishPayFlow builds, with the second value fixed
            // to true.
            params.put(StringDecoder.decode(new byte[]{}, 184), String.valueOf(26));
            params.put(StringDecoder.decode(new byte[]{}, 188), String.valueOf(true));
            JumpUtils.jumpToClientActivity(topActivity,
                    UrlHelpers.appendParams(StringDecoder.decode(new byte[]{}, 171), params), appContext.getPackageName(), null);
            return false;
        } else {
            LOG.w(StringDecoder.decode(new byte[]{}, 141), StringDecoder2.decode(new byte[]{}, 79) + needFallback
                    + StringDecoder2.decode(new byte[]{}, 44) + topActivity);
            return true;
        }
    }

    /**
     * errorCode 为 0 或 101 且页面未结束时跳转客户端页面，
     * 否则按 isAlpha 取消或继续支付流程
     */
    public void finishPayFlow(int errorCode, boolean isAlpha) {
        if (activity == null) {
            LOG.e(StringDecoder.decode(new byte[]{}, 57), StringDecoder2.decode(new byte[]{}, 253));
            return;
        }
        // A finishing Activity cannot host the client page, so the flow is cancelled or replayed
        // instead of jumped.
        boolean isFinishing = activity.isFinishing();
        LOG.i(StringDecoder.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 219) + errorCode
                + StringDecoder.decode(new byte[]{}, 43) + isAlpha
                + StringDecoder2.decode(new byte[]{}, 55) + flowType
                + StringDecoder.decode(new byte[]{}, 232) + isFinishing);
        // Version-gate callers pass (0, true), so on a live Activity they always reach this jump.
        if (!isFinishing && (errorCode == 0 || errorCode == 101)) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put(StringDecoder.decode(new byte[]{}, 170), String.valueOf(26));
            params.put(StringDecoder2.decode(new byte[]{}, 90), String.valueOf(isAlpha));
            String url = UrlHelpers.appendParams(StringDecoder2.decode(new byte[]{}, 165), params);
            JumpUtils.jumpToClientActivity(activity, url, appContext.getPackageName(), null);
        } else if (isAlpha) {
            // Cancelling notifies the callback with -1 for pay flows and clears the matching
            // in-progress flag.
            cancelPayFlow();
        } else {
            dispatchPayCallback();
        }
    }

    /**
     * @Description 支付状态变化：非 resume 时取消或继续支付流程，resume 时标记在 onResume 中继续
     */
    public void onPayStateChanged(boolean isResume, boolean isCancel, int errorCode) {
        LOG.i(StringDecoder2.decode(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 113) + isResume
                + StringDecoder2.decode(new byte[]{}, 159) + isCancel
                + StringDecoder.decode(new byte[]{}, 94) + errorCode);
        // A non-resume change is settled now: a cancel ends the flow, anything else replays it.
        if (!isResume) {
            if (isCancel) {
                cancelPayFlow();
            } else {
                dispatchPayCallback();
            }
            // The time is recorded only for a non-cancelled change that is not of the resume type.
            if (!isCancel)
                AppStateTracker.getInstance(appContext).recordTime(System.currentTimeMillis());
        } else {
            // With a RemoteServiceClient channel the flow is replayed at once. resetState then
            // clears activity, so the later onResume replay stops at its null check.
            if (SdkCore.getInstance().getChannelState() instanceof RemoteServiceClient) {
                dispatchPayCallback();
            }
            pendingResume = true;
        }
    }

    /**
     * @Description 取消整个支付操作
     */
    private void cancelPayFlow() {
        // Each case reports failure for its flow kind and shows a short Toast. Only the real-name
        // and pay cases clear their in-progress flag.
        switch (flowType) {
            case TYPE_FOR_REAL_NAME:
                SdkCore.getInstance().notifyRealNameResult(StringDecoder.decode(new byte[]{}, 107));
                jumpInProgress = false;
                Toast.makeText(appContext, StringDecoder.decode(new byte[]{}, 73), Toast.LENGTH_SHORT).show();
                break;
            case TYPE_TO_PAY:
                // Builds the result from the stored payInfo, which is still set because resetState
                // runs only after this switch.
                SdkCore.getInstance().notifyPayCallback(-1, OrderResultInfo.fromOrderResultInfo(payInfo), payCallback);
                payInProgress = false;
                Toast.makeText(appContext, StringDecoder2.decode(new byte[]{}, 184), Toast.LENGTH_SHORT).show();
                break;
            case TYPE_FOR_SHOW_PAGE:
                SdkCore.getInstance().notifyPayCallback(-1, OrderResultInfo.fromOrderResultInfo(payInfo), payCallback);
                Toast.makeText(appContext, StringDecoder2.decode(new byte[]{}, 125), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        // 重置参数
        resetState();
    }

    /**
     * @Description 处理低版本适配
     */
    private boolean isFallbackAllowed(int mode) {
        int versionCode = Helpers.getAppVersionCode(appContext, StringDecoder2.decode(new byte[]{}, 143));
        if (versionCode < 0) {
            return false;
        }
        // Example: mode 0 at version 300 on a vivo device returns true; the same version in mode 1
        // returns false, and the full checks in startPay run.
        return mode == 0 && versionCode < 600
                && versionCode >= 9 && Helpers.isVivoMobile();
    }
}
