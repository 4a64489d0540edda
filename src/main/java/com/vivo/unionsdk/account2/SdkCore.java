/*
 * Connects a host game app to a remote account and payment service through one process-wide
 * singleton. init builds the auth channel (AuthFlow), launcher, pay helper and listeners. Most
 * public requests are posted to a main-thread Handler, gated on the channel status and turned into
 * a command sent through CommandClient. Results come back through the on... methods, which look up
 * the stored callback by transaction number, agreement number or command string and remove it. A
 * pay-like request made before the channel is connected is parked in the pending fields, with
 * pendingPayFlow recording which one. onConnectionResult replays it once the connection succeeds,
 * so init must run before any call that touches context, mainHandler or channelManager.
 */
package com.vivo.unionsdk.account2;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.vivo.unionsdk.AppStateTracker;
import com.vivo.unionsdk.ChannelCache;
import com.vivo.unionsdk.Constants;
import com.vivo.unionsdk.Launcher;
import com.vivo.unionsdk.lifecycle.ActivityStateManager;
import com.vivo.unionsdk.lifecycle.StateListener;
import com.vivo.unionsdk.auth.AuthFlow;
import com.vivo.unionsdk.auth.ClientBase;
import com.vivo.unionsdk.auth.RemoteServiceClient;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.cmd.BaseCommand;
import com.vivo.unionsdk.cmd.CancelVibrateCommand;
import com.vivo.unionsdk.cmd.ClientLaunchCommand;
import com.vivo.unionsdk.cmd.ClientLoginCommand;
import com.vivo.unionsdk.cmd.ClientReconnectRemoteCommand;
import com.vivo.unionsdk.cmd.ClientRequestLogoutCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.CommandServer;
import com.vivo.unionsdk.cmd.ConfigurationChangedCommand;
import com.vivo.unionsdk.cmd.GameVibrateCommand;
import com.vivo.unionsdk.cmd.GetRealNameInfoCommand;
import com.vivo.unionsdk.cmd.HideAssitViewCommand;
import com.vivo.unionsdk.cmd.JumpCommand;
import com.vivo.unionsdk.cmd.JumpIndirectCommand;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.cmd.MissOrderHandlerCommand;
import com.vivo.unionsdk.cmd.QueryVibrateEnableStatusCommand;
import com.vivo.unionsdk.cmd.RegisterLoginCommand;
import com.vivo.unionsdk.cmd.RegisterSecretaryCommand;
import com.vivo.unionsdk.cmd.RequestCommunityCommand;
import com.vivo.unionsdk.cmd.RestoreLoginStateCommand;
import com.vivo.unionsdk.cmd.RoleInfoReportCommand;
import com.vivo.unionsdk.cmd.ShowAssitViewCommand;
import com.vivo.unionsdk.cmd.ShowCoolLightCommand;
import com.vivo.unionsdk.cmd.ShowSecretaryCommand;
import com.vivo.unionsdk.cmd.VivoUnionCommand;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoCommunityCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.params.ReportHelper;
import com.vivo.unionsdk.pay.PayController;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.ThreadUtils;
import com.vivo.sdkplugin.cache.PhoneMasker;
import com.vivo.sdkplugin.cache.PluginCache;
import com.vivo.sdkplugin.cache.PluginEntry;
import com.vivo.sdkplugin.callback.PayCommandListener;
import com.vivo.sdkplugin.callback.ResultCallback;
import com.vivo.sdkplugin.missorder.MissOrderHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class SdkCore {

    /**
     * Created lazily by getInstance and kept for the life of the process; static helpers such as
     * isHostPackage read it back through getInstance.
     */
    private static SdkCore instance;

    /**
     * Maps a pay callback key or recharge transaction number to its callback. Each entry is
     * removed when onPaySuccess, onPayResult or onPayFailed reports that key, or all at once by
     * flushPendingPayments.
     */
    private HashMap<String, VivoPayCallback> pendingPayCallbacks = new HashMap<>();
    /**
     * Keyed by the contract agreement number that signPay registers; onSignPayResult removes the
     * entry as it answers it.
     */
    private HashMap<String, SignPayResultCallback> pendingSignCallbacks = new HashMap<>();
    /**
     * Keyed by the command string passed to invokeUnionCommand, so a second call with the same
     * command replaces the earlier callback before its answer arrives.
     */
    private Map<String, VivoCallback> pendingVivoCallbacks = new HashMap<>();
    /**
     * Each parked request sets this value and onConnectionResult switches on it. Only one request
     * can be parked at a time, so a later parked request overwrites the earlier one's slot.
     */
    private int pendingPayFlow = -1; // -1=none, 0=usercenter, 1=pay, 2=payMode, 3=recharge, 4=register, 5=sign, 6=missOrder
    /**
     * Its getStatus value decides readiness in checkConnectionState: 0 counts as connected, and
     * other values block requests. Its getWorker tells whether the remote side is a
     * RemoteServiceClient.
     */
    private AuthFlow channelManager;
    private Context context;
    private Launcher launcher;
    /**
     * Taken from the config in init. 0 and 1 start and drive the launcher, 1 fills pay data from
     * the cached login, 2 takes the uid from extUid, and 0 or 2 make requestLogout only reset
     * local state.
     */
    private int appType;
    /**
     * Created in init on the main looper; postToMainHandler drops work while it is still null.
     */
    private Handler mainHandler;
    private boolean initialized = true;
    private VivoPayCallback pendingPayCallback;
    /**
     * Shared counter for recharge transaction numbers; nextTransNo hands out the current value and
     * then increments it.
     */
    private static int transNoSequence;
    private PayFlowHelper secretaryManager;
    private MissOrderHandler paymentManager;
    private boolean secretaryRegistered = false;
    private MissOrderEventHandler missOrderHandler;
    private boolean paymentReady;
    /**
     * Counts how many times flushPendingPayments has re-shown the assist view; that re-show stops
     * once the count reaches 5.
     */
    private int loginRetryCount;
    private SignPayInfo pendingSignPayInfo;
    private SignPayResultCallback pendingSignPayCallback;
    private VivoRechargeInfo pendingRechargeInfo;
    private VivoExitCallback exitCallback;
    private VivoCommunityCallback communityCallback;
    private VivoPayInfo pendingPayInfo;
    private String packageName;
    private VivoRealNameInfoCallback realNameInfoCallback;
    private HashSet<VivoAccountCallback> accountCallbacks;
    private VibrateStatusCallback vibrateStatusCallback;
    private ResultCallback callbackListener;
    private PayCommandListener payCommandListener;
    private String pendingLoginOpenId;
    private String pendingLoginToken;
    private String pendingLoginExtra1;
    private String pendingLoginExtra2;
    private ProgressDialog progressDialog;
    private Activity pendingActivity;
    /**
     * Built once, on the first successful connection, and reused on later connections.
     */
    private Thread shutdownHook = null;
    private boolean selfCheckEnabled = true;
    /**
     * Holds x at index 0 and y at index 1 for the assist view; filled by setAssistViewPosition or,
     * if still null, from AppStateTracker's screen size.
     */
    private int[] assistViewBounds;
    private FillRealNameCallback realNameCallback;
    private int pendingPayMode;
    private SecretaryHandler secretaryHandler;

    /**
     * Reacts only to broadcasts whose data names one expected package. Both accepted actions
     * reschedule refreshTask, so the channel restarts shortly after that package changes.
     */
    private BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Uri data = intent.getData();
            // Scheme-specific part of the intent data, or null when the intent carries none; a
            // null here fails the equality check below, so such intents are ignored.
            String pkg = data != null ? data.getSchemeSpecificPart() : null;
            String title = StringDecoder2.decryptString(new byte[]{}, 235) + action + StringDecoder.decodeString(new byte[]{}, 74)

                            + pkg;
            LOG.i(StringDecoder.decodeString(new byte[]{}, 103), title);
            if (!StringDecoder2.decryptString(new byte[]{}, 245).equals(pkg)) {
                return;
            }
            if (StringDecoder.decodeString(new byte[]{}, 85).equals(action)) {
                // Removing before re-posting means a burst of broadcasts within 500 ms collapses
                // into a single refreshTask run.
                mainHandler.removeCallbacks(refreshTask);
                mainHandler.postDelayed(refreshTask, 500L);
            } else if (StringDecoder.decodeString(new byte[]{}, 186).equals(action)) {
                mainHandler.removeCallbacks(refreshTask);
                mainHandler.postDelayed(refreshTask, 500L);
            }
        }
    };

    /**
     * Restarts the channel connection and clears the pay helper's state; the null check covers a
     * broadcast that arrives before init has created secretaryManager.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            channelManager.start();
            if (secretaryManager != null) {
                secretaryManager.resetState();
            }
        }
    };

    /**
     * Private so that the only instance is the one getInstance creates.
     */
    private SdkCore() {
    }

    public static synchronized SdkCore getInstance() {
        if (instance == null) {
            instance = new SdkCore();
        }
        return instance;
    }

    /**
     * Clears only the context. Because init uses context as its already-initialised marker, a
     * later init call runs fully again and registers the receiver and listeners a second time.
     */
    public void release() {
        this.context = null;
    }

    public void init(final Context appContext, final String appId, final boolean useOnline,
                     final VivoConfigInfo config) {
        // Guards against a second init: once context is set, further calls only log a warning and
        // return.
        if (this.context != null) {
            LOG.w(StringDecoder2.decryptString(new byte[]{}, 3), StringDecoder.decodeString(new byte[]{}, 126));
            return;
        }
        // Keeps the application context rather than the caller's component, so the long-lived
        // singleton does not hold on to an activity.
        this.context = appContext.getApplicationContext();
        initialized = true;
        ConfigManager.getInstance().init(appContext, appId, config);
        selfCheckEnabled = config.isSelfCheck();
        appType = config.getAppType();
        packageName = this.context.getPackageName();
        LOG.i(StringDecoder.decodeString(new byte[]{}, 88), StringDecoder2.decryptString(new byte[]{}, 87) + packageName);
        mainHandler = new Handler(this.context.getMainLooper());
        launcher = new Launcher(this.context, appType);
        registerPackageReceiver();
        secretaryManager = new PayFlowHelper(this.context);
        channelManager = new AuthFlow(this.context, appId, appType);
        // When InitManager is disabled the channel is not started here; onConnectionResult then
        // only records the status code.
        if (InitManager.getInstance().isEnabled()) {
            channelManager.start();
        }
        // Registered last because the listeners use launcher, mainHandler and appType, which must
        // already be set.
        registerStateListeners();
    }

    /**
     * Fails every outstanding pay callback with code -100 and an OrderResultInfo carrying only its
     * key as transNo, then empties the map. If a callback throws, the exception is logged and the
     * clear is skipped. Afterwards, if an activity is in front and the worker is an older
     * RemoteServiceClient, the assist view is shown again, at most 5 times in total.
     */
    public void flushPendingPayments() {
        boolean foreground = ActivityStateManager.getInstance().getCurrentActivity() != null;
        LOG.i(StringDecoder2.decryptString(new byte[]{}, 154), StringDecoder2.decryptString(new byte[]{}, 108) + foreground);
        try {
            for (Map.Entry<String, VivoPayCallback> entry : pendingPayCallbacks.entrySet()) {
                String key = entry.getKey();
                VivoPayCallback cb = entry.getValue();
                notifyPayCallback(-100, new OrderResultInfo.Builder().transNo(key).build(), cb);
            }
            pendingPayCallbacks.clear();
            ClientBase worker = channelManager.getWorker();
            if (worker instanceof RemoteServiceClient && foreground && !((RemoteServiceClient) worker).isNewVersion() && loginRetryCount < 5) {
                loginRetryCount++;
                LOG.d(StringDecoder.decodeString(new byte[]{}, 73), StringDecoder2.decryptString(new byte[]{}, 25));
                showAssistViewForApp(StringDecoder.decodeString(new byte[]{}, 236));
            }
        } catch (Exception e) {
            LOG.e(StringDecoder2.decryptString(new byte[]{}, 217), StringDecoder2.decryptString(new byte[]{}, 72) + e);
        }
    }

    /**
     * The result arrives later through onRealNameInfo2, which answers and clears
     * realNameInfoCallback.
     */
    public void getRealNameInfo(final Activity activity, final VivoRealNameInfoCallback callback) {
        if (activity == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (!isSdkReady()) {
                    return;
                }
                realNameInfoCallback = callback;
                String version = StringDecoder.decodeString(new byte[]{},
                141);
                int versionCode = Helpers.getAppVersionCode(activity, version);
                // A remote version code from 1 to 639 answers failure at once; a code of 0 or
                // below is not rejected here and goes on to send the command.
                if (versionCode > 0 && versionCode < 640) {
                    if (realNameInfoCallback != null) {
                        realNameInfoCallback.onGetRealNameInfoFailed();
                        realNameInfoCallback = null;
                    }
                    return;
                }
                GetRealNameInfoCommand command = new GetRealNameInfoCommand();
                CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), command);
            }
        });
    }

    /**
     * Pay flow. With appType 2 the cache key is set before posting. Inside the post, the request
     * is parked as flow 1 if not ready; otherwise the pay helper checks run first. The callback is
     * then stored under its key, and a JumpCommand type is chosen from the withhold flag, the
     * presence of extUid or accessOpenid, and the remote version code.
     */
    public void pay(final Activity activity, final VivoPayInfo info, final VivoPayCallback cb) {
        if (info == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        // Done on the caller's thread, before the post, so the current key is set even if the
        // request is then parked.
        if (appType == 2) {
            PluginCache.getInstance().setCurrentKey(info.getExtUid());
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (!isSdkReady()) {
                    pendingPayFlow = 1;
                    pendingActivity = activity;
                    pendingPayInfo = info;
                    pendingPayCallback = cb;
                    showProgressDialog(activity);
                    return;
                }
                int registerCode = 1;
                pendingPayFlow = -1;
                // Orders with a second number need a remote app that passes checkPayVersion;
                // otherwise the request stops here and no callback is stored.
                if (info.hasSecondNum() && !secretaryManager.checkPayVersion(activity)) {
                    return;
                }
                if (!secretaryManager.startPay(activity, info, cb, appType)) {
                    return;
                }
                notifyStatus();
                // Stored before the command is sent, so a result for this key that arrives later
                // can find the callback.
                pendingPayCallbacks.put(info.getCallbackKey(), cb);
                JumpCommand cmd = null;
                int versionCode = Helpers.getAppVersionCode(context, StringDecoder2.decryptString(new byte[]{}, 13));
                // Withhold payments built by payWithHoldPay take jump type 45 with the parameters
                // from buildPayParams, whatever the version.
                if (info.isWithHoldPay()) {
                    cmd = new JumpCommand(activity, 45, buildPayParams(info));
                } else if (TextUtils.isEmpty(info.getExtUid()) && TextUtils.isEmpty(info.getAccessOpenid())) {
                    // Without extUid or accessOpenid, remotes below version 1500 get
                    // unit-converted parameters under type 27 after registerWithCode(0); newer
                    // remotes get type 39.
                    if (versionCode < 1500) {
                        info.unitConvert();
                        ClientBase worker = channelManager.getWorker();
                        if (worker instanceof RemoteServiceClient) {
                            ((RemoteServiceClient) worker).registerWithCode(0);
                            cmd = new JumpCommand(activity, 27, info.toMapParams());
                        }
                    } else {
                        cmd = new JumpCommand(activity, 39, info.toMapParams());
                    }
                } else {
                    // Paths with extUid or accessOpenid use type 3. For remotes below 1500 the
                    // worker is first registered with appType, or with 1 when appType is -1. For
                    // example, appType 2 registers code 2, and appType -1 registers code 1.
                    if (versionCode < 1500) {
                        if (appType != -1) {
                            registerCode = appType;
                        }
                        ClientBase worker = channelManager.getWorker();
                        if (worker instanceof RemoteServiceClient) {
                            ((RemoteServiceClient) worker).registerWithCode(registerCode);
                        }
                    }
                    Map<String, String> params = buildPayParams(info);
                    cmd = new JumpCommand(activity, 3, params);
                }
                logPayInfo(info);
                CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), cmd);
                ReportHelper.reportPay(activity, info);
            }
        });
    }

    /**
     * Same parking and gating as pay, under flow 2, but payType is added to the parameters. Type
     * 40 is used when extUid or accessOpenid is present. Otherwise the remote version picks type
     * 27 (below 1500, after unit conversion and registerWithCode(0)) or type 39.
     */
    public void payWithMode(final Activity activity, final VivoPayInfo info, final VivoPayCallback cb,
                            final int payType) {
        if (info == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (!isSdkReady()) {
                    pendingPayFlow = 2;
                    pendingActivity = activity;
                    pendingPayInfo = info;
                    pendingPayCallback = cb;
                    pendingPayMode = payType;
                    showProgressDialog(activity);
                    return;
                }
                pendingPayFlow = -1;
                // Passed to startPayWithFallback so the pay helper knows whether the order names
                // an external user.
                boolean hasExtUid = !TextUtils.isEmpty(info.getExtUid());
                if (info.hasSecondNum() && !secretaryManager.checkPayVersion(activity)) {
                    return;
                }
                if (!secretaryManager.startPayWithFallback(activity, info, cb, payType, appType,
                hasExtUid)) {
                    return;
                }
                notifyStatus();
                pendingPayCallbacks.put(info.getCallbackKey(), cb);
                JumpCommand cmd = null;
                if (!TextUtils.isEmpty(info.getExtUid()) ||
                !TextUtils.isEmpty(info.getAccessOpenid())) {
                    ClientBase worker2 = channelManager.getWorker();
                    Map<String, String> params2 = buildPayParams(info);
                    String mode = String.valueOf(payType);
                    params2.put(StringDecoder.decodeString(new byte[]{}, 145), mode);
                    if (worker2 instanceof RemoteServiceClient) {
                        cmd = new JumpCommand(activity, 40, params2);
                    }
                } else {
                    String version = StringDecoder2.decryptString(new byte[]{},
                75);
                    int versionCode = Helpers.getAppVersionCode(context, version);
                    if (versionCode < 1500) {
                        info.unitConvert();
                        Map<String, String> params = info.toMapParams();
                        String mode = String.valueOf(payType);
                        params.put(StringDecoder.decodeString(new byte[]{}, 100), mode);
                        ClientBase worker = channelManager.getWorker();
                        if (worker instanceof RemoteServiceClient) {
                            ((RemoteServiceClient) worker).registerWithCode(0);
                            cmd = new JumpCommand(activity, 27, params);
                        }
                    } else {
                        Map<String, String> params3 = info.toMapParams();
                        String mode = String.valueOf(payType);
                        params3.put(StringDecoder2.decryptString(new byte[]{},
                    214), mode);
                        cmd = new JumpCommand(activity, 39, params3);
                    }
                }
                logPayInfo(info);
                CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), cmd);
                ReportHelper.reportPay(activity, info);
            }
        });
    }

    /**
     * Recharge flow, parked as flow 3 when not ready. Each recharge gets a fresh transaction
     * number from nextTransNo, and its callback is stored under that number. Remotes below version
     * 622 are answered with -1 at once, and the entry is removed without sending anything.
     */
    public void recharge(final Activity activity, final VivoRechargeInfo info,
                         final VivoPayCallback cb) {
        if (activity == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (!isSdkReady()) {
                    pendingPayFlow = 3;
                    pendingActivity = activity;
                    pendingRechargeInfo = info;
                    pendingPayCallback = cb;
                    showProgressDialog(activity);
                    return;
                }
                pendingPayFlow = -1;
                // Sets the number on the info itself, so toMapParams and getTransNo below both see
                // it. For example, the first recharge in a process gets "0" and the next "1".
                info.setTransNo(String.valueOf(nextTransNo()));
                Map<String, String> params = info.toMapParams();
                pendingPayCallbacks.put(info.getTransNo(), cb);
                params.put(StringDecoder.decodeString(new byte[]{},
                115), String.valueOf(true));
                Context ctx = activity;
                String version = StringDecoder2.decryptString(new byte[]{},
                200);
                if (Helpers.getAppVersionCode(ctx, version) < 622) {
                    String transNo = info.getTransNo();
                    OrderResultInfo orderInfo = new OrderResultInfo.Builder().transNo(transNo).build();
                    // The callback is read back from the map it was just put into and removed
                    // right after, so this early failure leaves no entry behind.
                    notifyPayCallback(-1, orderInfo, pendingPayCallbacks.get(transNo));
                    pendingPayCallbacks.remove(transNo);
                    return;
                }
                JumpCommand cmd = new JumpCommand(activity, 13, params);
                CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), cmd);
            }
        });
    }

    /**
     * Stores the callback for onCommunityResult. A newer RemoteServiceClient is answered false
     * with null data at once, and no command is sent.
     */
    public void requestCommunity(final VivoCommunityCallback cb) {
        if (context == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (!isSdkReady()) {
                    return;
                }
                communityCallback = cb;
                ClientBase worker = channelManager.getWorker();
                if (worker instanceof RemoteServiceClient && ((RemoteServiceClient) worker).isNewVersion()) {
                    communityCallback.onCommunityResult(false, null, null);
                    communityCallback = null;
                    return;
                }
                RequestCommunityCommand cmd = new RequestCommunityCommand();
                CommandClient.getInstance().sendCommandToServer(context.getPackageName(), cmd);
            }
        });
    }

    /**
     * One-shot: the callback is cleared after its first answer, so a second result with no new
     * request is dropped.
     */
    public void onCommunityResult(boolean success, String result, String extra) {
        if (communityCallback != null) {
            communityCallback.onCommunityResult(success, result, extra);
            communityCallback = null;
        }
    }

    /**
     * Needs both a ready channel and the pay helper's jump ability; otherwise the request is
     * dropped, logging only in the second case.
     */
    public void playGameVibrate(final int effectId) {
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (!isSdkReady()) {
                    return;
                }
                if (!secretaryManager.hasJumpAbility()) {
                    LOG.w(StringDecoder.decodeString(new byte[]{},
                    209), StringDecoder.decodeString(new byte[]{}, 99));
                    return;
                }
                GameVibrateCommand cmd = new GameVibrateCommand();
                cmd.setEffectID(effectId);
                CommandClient.getInstance().sendCommandToServer(context.getPackageName(), cmd);
            }
        });
    }

    /**
     * Always answers through onVibrateStatus: 1 when the channel is not ready, 2 when the jump
     * ability is missing. Otherwise the remote's answer comes later through the same method.
     */
    public void queryVibrateStatus(final VibrateStatusCallback cb) {
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                // Set before the checks so that the immediate answers below reach this caller.
                vibrateStatusCallback = cb;
                if (!isSdkReady()) {
                    onVibrateStatus(1);
                    return;
                }
                if (!secretaryManager.hasJumpAbility()) {
                    onVibrateStatus(2);
                    return;
                }
                QueryVibrateEnableStatusCommand cmd = new QueryVibrateEnableStatusCommand();
                CommandClient.getInstance().sendCommandToServer(context.getPackageName(), cmd);
            }
        });
    }

    public void cancelGameVibrate() {
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (!isSdkReady()) {
                    return;
                }
                if (!secretaryManager.hasJumpAbility()) {
                    LOG.w(StringDecoder.decodeString(new byte[]{},
                    64), StringDecoder2.decryptString(new byte[]{}, 77));
                    return;
                }
                CancelVibrateCommand cmd = new CancelVibrateCommand();
                CommandClient.getInstance().sendCommandToServer(context.getPackageName(), cmd);
            }
        });
    }

    /**
     * Gated on hasPayAbility, unlike the vibrate calls, which check hasJumpAbility.
     */
    public void showCoolLight(final int level) {
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (!isSdkReady()) {
                    return;
                }
                if (!secretaryManager.hasPayAbility()) {
                    LOG.w(StringDecoder2.decryptString(new byte[]{}, 19), StringDecoder2.decryptString(new byte[]{}, 112));
                    return;
                }
                ShowCoolLightCommand cmd = new ShowCoolLightCommand();
                cmd.setLevel(level);
                CommandClient.getInstance().sendCommandToServer(context.getPackageName(), cmd);
            }
        });
    }

    /**
     * Dropped silently when init has not run or the channel is not ready; nothing is parked.
     */
    public void reportRoleInfo(final VivoRoleInfo roleInfo) {
        if (context == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (!isSdkReady()) {
                    return;
                }
                RoleInfoReportCommand cmd = new RoleInfoReportCommand();
                cmd.setCommandParams(roleInfo);
                CommandClient.getInstance().sendCommandToServer(context.getPackageName(), cmd);
            }
        });
    }

    /**
     * A null callback ends the call with no answer, and a null sign info is answered -3
     * synchronously. When not ready the request is parked as flow 5. Otherwise an invalid info
     * gets -3 and a remote below the helper's minimum version gets -1. Anything else is stored by
     * agreement number and sent as jump type 49.
     */
    public void signPay(final Activity activity, final SignPayInfo signInfo,
                        final SignPayResultCallback cb) {
        if (cb == null) {
            return;
        }
        if (signInfo == null) {
            cb.onSignPayResult(-3, null);
            return;
        }
        if (activity == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (!isSdkReady()) {
                    pendingPayFlow = 5;
                    pendingActivity = activity;
                    pendingSignPayInfo = signInfo;
                    pendingSignPayCallback = cb;
                    showProgressDialog(activity);
                    return;
                }
                pendingPayFlow = -1;
                if (!signInfo.check()) {
                    String parts = signInfo.toString();
                    LOG.d(StringDecoder2.decryptString(new byte[]{}, 159), parts);
                    cb.onSignPayResult(-3, null);
                    return;
                }
                if (!secretaryManager.checkMinVersion3370(activity)) {
                    cb.onSignPayResult(-1, null);
                    return;
                }
                pendingSignCallbacks.put(signInfo.getCpAgreementNo(), cb);
                // When the caller gave no uid, the key of the cached login entry for the host
                // package is used; with no cached entry the uid stays empty.
                if (TextUtils.isEmpty(signInfo.getUid())) {
                    PluginEntry entry = PluginCache.getInstance().getEntryForPackage(packageName);
                    if (entry != null) {
                        signInfo.setUid(entry.getKey());
                    }
                }
                JumpCommand cmd = new JumpCommand(activity, 49, signInfo.toMapParams());
                CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), cmd);
            }
        });
    }

    public void payWithOrderNo(Activity activity, VivoPayInfo info,
                               VivoPayCallback cb) {
        payWithPushBySdk(activity, info, cb);
    }

    /**
     * Requires a contract order number; without one the caller gets -1 at once. notifyPayCallback
     * drops that answer when info is null, because fromOrderResultInfo's result is then passed as
     * the result.
     */
    public void payWithPushBySdk(final Activity activity, final VivoPayInfo info, final VivoPayCallback cb) {
        if (info == null || TextUtils.isEmpty(info.getCpOrderNo())) {
            notifyPayCallback(-1, OrderResultInfo.fromOrderResultInfo(info), cb);
            return;
        }
        // Marks the order so the remote side pushes the result, then continues through the
        // ordinary pay flow.
        info.setPushBySdk(true);
        pay(activity, info, cb);
    }

    /**
     * Same check as the three-argument form, but continues through payWithMode with the given
     * payType.
     */
    public void payWithPushBySdk(Activity activity, VivoPayInfo info, VivoPayCallback cb, int payType) {
        if (info == null || TextUtils.isEmpty(info.getCpOrderNo())) {
            notifyPayCallback(-1, OrderResultInfo.fromOrderResultInfo(info), cb);
            return;
        }
        info.setPushBySdk(true);
        payWithMode(activity, info, cb, payType);
    }

    /**
     * Needs a contract agreement number. It then goes through payWithPushBySdk, so a contract
     * order number is also required, and pay picks jump type 45 because of the withhold flag.
     */
    public void payWithHoldPay(final Activity activity, final VivoPayInfo info, final VivoPayCallback cb) {
        if (info == null || TextUtils.isEmpty(info.getCpAgreementNo())) {
            notifyPayCallback(-1, OrderResultInfo.fromOrderResultInfo(info), cb);
            return;
        }
        info.setWithHoldPay(true);
        payWithPushBySdk(activity, info, cb);
    }

    /**
     * Visibility 0 or 1 is reported to account callbacks as a logout event carrying that value.
     * Other values only reset the pay helper. In every case the assist view is hidden with no
     * delay, so context must already be set.
     */
    public void setSecretaryVisible(int visibility) {
        LOG.i(StringDecoder.decodeString(new byte[]{},
        161), StringDecoder2.decryptString(new byte[]{}, 78) + visibility);
        if (visibility == 0 || visibility == 1) {
            notifyAccountLogin(2, null, visibility);
        } else if (secretaryManager != null) {
            secretaryManager.resetState();
        }
        hideAssistViewAt(context.getPackageName(), 0L, StringDecoder.decodeString(new byte[]{},
        92));
    }

    public void notifySecretaryEnable(boolean enabled, int reason) {
        if (secretaryHandler != null) {
            secretaryHandler.onSecretaryEnable(enabled, reason);
        }
    }

    /**
     * Null handlers throw. When connected, the handler hears onSecretaryEnable(false, 2) if the
     * pay helper lacks the secondary ability; otherwise registerSecretary runs. When not connected
     * it hears (false, 1). The no-toast check is used because this is a setup call.
     */
    public void setSecretaryHandler(Context context, SecretaryHandler handler) {
        if (handler == null) {
            throw new RuntimeException(StringDecoder2.decryptString(new byte[]{},
        218));
        }
        secretaryHandler = handler;
        if (checkConnectionState(false)) {
            if (!secretaryManager.hasSecondaryAbility()) {
                secretaryHandler.onSecretaryEnable(false, 2);
                return;
            }
            registerSecretary();
            return;
        }
        secretaryHandler.onSecretaryEnable(false, 1);
    }

    /**
     * Has effect only after startMissOrderHandler has created paymentManager.
     */
    public void updatePaymentAccount(String account) {
        if (paymentManager != null) {
            paymentManager.handleMissOrders(account);
        }
    }

    public void clearPayCommandListener() {
        payCommandListener = null;
    }

    /**
     * Only one listener is held at a time; a later call replaces it, and notifyPayCommand reaches
     * whichever is current until clearPayCommandListener runs.
     */
    public void sendCommandWithCallback(BaseCommand cmd, PayCommandListener listener, String version) {
        payCommandListener = listener;
        AuthenticManager.getInstance().sendCommand(version, cmd);
    }

    public void notifyPayCommand(VivoPayInfo payInfo) {
        if (payCommandListener != null) {
            payCommandListener.onPayCommand(payInfo);
        }
    }

    public void clearCallbackListener() {
        callbackListener = null;
    }

    /**
     * Same single-slot pattern as sendCommandWithCallback, answered through onResult and cleared
     * by clearCallbackListener.
     */
    public void sendCommandWithListener(BaseCommand cmd, ResultCallback listener, String version) {
        callbackListener = listener;
        AuthenticManager.getInstance().sendCommand(version, cmd);
    }

    public void onResult(int status) {
        if (callbackListener != null) {
            callbackListener.onResult(status);
        }
    }

    /**
     * The version check comes first and marks payments not ready when it fails. A missing context
     * or handler then throws. When ready, an already stored handler is kept and the monitor
     * starts. When not ready the new handler replaces any stored one and the request is parked as
     * flow 6.
     */
    public void setMissOrderHandler(Context context, MissOrderEventHandler handler) {
        if (!secretaryManager.supportsVersion5320(context)) {
            ReportHelper.reportEvent(this.context, StringDecoder2.decryptString(new byte[]{},
        122));
            paymentReady = false;
            LOG.e(StringDecoder.decodeString(new byte[]{}, 74), StringDecoder.decodeString(new byte[]{},
        21));
            return;
        }
        if (this.context == null) {
            throw new RuntimeException(StringDecoder.decodeString(new byte[]{},
        139));
        }
        if (handler == null) {
            throw new RuntimeException(StringDecoder2.decryptString(new byte[]{},
        201));
        }
        if (isSdkReady()) {
            pendingPayFlow = -1;
            if (missOrderHandler == null) {
                missOrderHandler = handler;
            }
            startMissOrderHandler();
        } else {
            pendingPayFlow = 6;
            missOrderHandler = handler;
            LOG.i(StringDecoder2.decryptString(new byte[]{}, 83), StringDecoder2.decryptString(new byte[]{}, 247));
        }
    }

    public void stopMissOrderMonitor(String reason) {
        // paymentReady is set only by startMissOrderHandler, so these calls are refused until the
        // monitor has started.
        if (!paymentReady) {
            LOG.e(StringDecoder.decodeString(new byte[]{}, 91), StringDecoder2.decryptString(new byte[]{}, 149));
            return;
        }
        if (paymentManager == null) {
            throw new RuntimeException(StringDecoder.decodeString(new byte[]{},
        134));
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                paymentManager.queryMissOrders();
            }
        });
        ReportHelper.reportEvent(context, StringDecoder.decodeString(new byte[]{},
        43));
    }

    /**
     * Forwards completed order ids on the main thread and reports them joined by a separator. For
     * example, ids a and b become a, the separator, then b. The report also records whether
     * paymentManager has a matching transaction number.
     */
    public void reportPaymentIds(final List<String> orderIds) {
        if (orderIds == null || orderIds.isEmpty()) {
            LOG.e(StringDecoder.decodeString(new byte[]{},
        151), StringDecoder2.decryptString(new byte[]{}, 253));
            return;
        }
        if (!paymentReady) {
            LOG.e(StringDecoder.decodeString(new byte[]{},
        178), StringDecoder2.decryptString(new byte[]{}, 57));
            return;
        }
        if (paymentManager == null) {
            throw new RuntimeException(StringDecoder2.decryptString(new byte[]{}, 107));
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                paymentManager.sendCompleteOrders(orderIds);
            }
        });
        StringBuilder sbIds = new StringBuilder();
        for (int i = 0; i < orderIds.size(); i++) {
            sbIds.append(orderIds.get(i));
            if (i < orderIds.size() - 1) {
                sbIds.append(StringDecoder.decodeString(new byte[]{}, 144));
            }
        }
        boolean match = paymentManager.hasMatchingTransNo(orderIds);
        // The joined text can still be empty when every id is an empty string; no event is
        // reported then.
        if (!TextUtils.isEmpty(sbIds.toString())) {
            ReportHelper.reportEvent(context, StringDecoder2.decryptString(new byte[]{}, 175),
                    match ? StringDecoder2.decryptString(new byte[]{}, 107) : StringDecoder2.decryptString(new byte[]{}, 113), sbIds.toString());
        }
    }

    public String getOpenId() {
        return ChannelCache.getInstance(context).getCachedOpenId();
    }

    public void setSecretaryState(boolean granted, boolean ready, int result) {
        secretaryManager.onPayStateChanged(granted, ready, result);
    }

    public void setSecretaryEnable(int result, boolean enabled) {
        secretaryManager.finishPayFlow(result, enabled);
    }

    /**
     * The same pair is handed to AppStateTracker, whose getScreenSize supplies the bounds when
     * this array has not been set.
     */
    public void setAssistViewPosition(int x, int y) {
        if (assistViewBounds == null) {
            assistViewBounds = new int[2];
        }
        int[] bounds = assistViewBounds;
        bounds[0] = x;
        bounds[1] = y;
        AppStateTracker.getInstance(context).setScreenSize(x, y);
    }

    /**
     * Not posted: readiness is checked on the caller's thread. A non-null context means init has
     * run, so mainHandler exists here. When ready, the login is cached for the host package and
     * then sent. Otherwise it is parked as flow 4 and replayed with the same five values.
     */
    public void registerLogin(Activity activity, String openId, String token, String extra1, String extra2) {
        if (context == null) {
            return;
        }
        if (isSdkReady()) {
            pendingPayFlow = -1;
            // The values are stored in PluginEntry fields as follows: openId as app id, extra1 as
            // request id, extra2 as account.
            final PluginEntry info = new PluginEntry();
            info.setAppId(openId);
            info.setToken(token);
            info.setReqId(extra1);
            info.setAccount(extra2);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    PluginCache.getInstance().register(context.getPackageName(), info, null);
                    RegisterLoginCommand cmd = new RegisterLoginCommand();
                    cmd.setCommandParams(openId, token, extra1, extra2);
                    CommandClient.getInstance().sendCommandToServer(context.getPackageName(), cmd);
                }
            });
        } else {
            pendingPayFlow = 4;
            showProgressDialog(activity);
            pendingLoginOpenId = openId;
            pendingActivity = activity;
            pendingLoginToken = token;
            pendingLoginExtra1 = extra1;
            pendingLoginExtra2 = extra2;
        }
    }

    /**
     * Remotes with version code 640 or below are answered at once with a fixed result and empty
     * error text. Newer ones get the command, and the callback waits in pendingVivoCallbacks under
     * the command string until onCallbackResult.
     */
    public void invokeUnionCommand(final Context context, final String command, final String data,
                                   final VivoCallback callback) {
        LOG.d(StringDecoder2.decryptString(new byte[]{}, 224), StringDecoder2.decryptString(new byte[]{}, 71) + command);
        if (context == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (!isSdkReady()) {
                    return;
                }
                if (Helpers.getAppVersionCode(context, StringDecoder2.decryptString(new byte[]{}, 254)) <= 640) {
                    callback.onCallbackResult(command, StringDecoder2.decryptString(new byte[]{}, 190), "");
                    return;
                }
                pendingVivoCallbacks.put(command, callback);
                VivoUnionCommand cmd = new VivoUnionCommand();
                cmd.setCommandParams(command, data);
                CommandClient.getInstance().sendCommandToServer(context.getPackageName(), cmd);
            }
        });
    }

    /**
     * The first argument is the command string used as the key in invokeUnionCommand. The entry is
     * removed even when no callback was stored.
     */
    public void onCallbackResult(String transNo, String result, String errMsg) {
        VivoCallback cb = pendingVivoCallbacks.get(transNo);
        if (cb != null) {
            cb.onCallbackResult(transNo, result, errMsg);
        }
        pendingVivoCallbacks.remove(transNo);
    }

    public void onUnionEvent(String data) {
    }

    /**
     * secretaryRegistered is set only by registerSecretary, so counts arriving before
     * setSecretaryHandler has registered are logged and dropped.
     */
    public void onMessageCount(int count) {
        if (!secretaryRegistered) {
            LOG.e(StringDecoder.decodeString(new byte[]{},
        13), StringDecoder.decodeString(new byte[]{}, 13));
            return;
        }
        secretaryHandler.onMessageCountChanged(count);
    }

    /**
     * Event code 1 reaches the default branch of notifyAccountLogin, so every account callback
     * receives onVivoAccountLoginCancel.
     */
    public void notifyRealNameResult(String result) {
        LOG.i(StringDecoder.decodeString(new byte[]{},
        42), StringDecoder2.decryptString(new byte[]{}, 146));
        notifyAccountLogin(1, null, -1);
        ReportHelper.reportEvent(context, StringDecoder.decodeString(new byte[]{},
        5));
    }

    /**
     * Does nothing unless realNameCallback is set. A body that parses as true (parseBoolean
     * ignores case) reports status 1; any other body, including null, reports 2.
     */
    public void onRealNameResult(String version, String body) {
        LOG.d(StringDecoder2.decryptString(new byte[]{}, 102), StringDecoder.decodeString(new byte[]{},
        35) + version + StringDecoder2.decryptString(new byte[]{}, 213) + body);
        if (realNameCallback == null) {
            return;
        }

        if (body != null) {
            if (Boolean.parseBoolean(body)) {
                notifyRealNameStatus(1);
            } else {
                notifyRealNameStatus(2);
            }
        } else {
            notifyRealNameStatus(2);
        }
    }

    /**
     * Reports the status, answers and clears the callback, so a second result without a new
     * callback returns early in onRealNameResult.
     */
    private void notifyRealNameStatus(int status) {
        ReportHelper.reportEvent(context, StringDecoder.decodeString(new byte[]{},
        169), String.valueOf(status));
        realNameCallback.onRealNameStatus(status);
        realNameCallback = null;
    }

    public void login(PluginEntry entry) {
        login(entry, false, StringDecoder2.decryptString(new byte[]{}, 71));
    }

    /**
     * Shows the assist view and sends the login command with the tracker's login parameters. Only
     * when showAuth is false are account callbacks told of a login with this entry and the event
     * reported with the account.
     */
    public void login(PluginEntry entry, boolean showAuth, String account) {
        LOG.i(StringDecoder.decodeString(new byte[]{},
        60), StringDecoder2.decryptString(new byte[]{}, 30) + showAuth);
        if (context == null) {
            return;
        }
        showAssistViewForApp(StringDecoder.decodeString(new byte[]{},
        212));
        ClientLoginCommand cmd = new ClientLoginCommand();
        cmd.setCommandParams(AppStateTracker.getInstance(context).getLoginParams(), showAuth);
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), cmd);
        if (!showAuth) {
            notifyAccountLogin(0, entry, -1);
            ReportHelper.reportEvent(context, StringDecoder2.decryptString(new byte[]{},
        116), StringDecoder.decodeString(new byte[]{}, 41), account);
        }
    }

    /**
     * The set is created lazily on the main thread. Because it is a HashSet, registering an equal
     * callback twice keeps one entry and it is notified once.
     */
    public void registerAccountCallback(Activity activity, final VivoAccountCallback callback) {
        if (callback == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (accountCallbacks == null) {
                    accountCallbacks = new HashSet<>();
                }
                accountCallbacks.add(callback);
            }
        });
    }

    /**
     * Hosts with appType 0 or 2 only reset the pay helper. Others send the logout command when the
     * remote version is at least 1500 or a login is cached. Callers use 20000 on exit
     * confirmation, 20001 from activity state 6 and 20002 from logout.
     */
    public void requestLogout(int logoutType) {
        if (appType == 0 || appType == 2) {
            if (secretaryManager != null) {
                secretaryManager.resetState();
            }
            return;
        }
        if (context == null) {
            return;
        }
        PluginEntry pluginEntry = PluginCache.getInstance().getEntryForPackage(context.getPackageName());
        boolean exists = pluginEntry != null;
        LOG.i(StringDecoder2.decryptString(new byte[]{},
        161), StringDecoder2.decryptString(new byte[]{}, 207) + logoutType + StringDecoder2.decryptString(new byte[]{}, 175) + exists);
        int versionCode = Helpers.getAppVersionCode(context, StringDecoder.decodeString(new byte[]{},
        227));
        if (1500 <= versionCode || exists) {
            ClientRequestLogoutCommand cmd = new ClientRequestLogoutCommand();
            cmd.setCommandParams(logoutType);
            CommandClient.getInstance().sendCommandToServer(context.getPackageName(), cmd);
        }
    }

    public void logout() {
        requestLogout(20002);
    }

    /**
     * Called with the connection outcome. With InitManager disabled the code is only stored. With
     * a non-zero code nothing happens. On success it prepares the caches and CommandClient and
     * announces launch, reconnect and any cached login. It then starts the launcher and shutdown
     * hook, shows the assist view, and replays the parked request.
     */
    public void onConnectionResult(int resultCode) {
        if (context != null) {
            LOG.i(StringDecoder.decodeString(new byte[]{},
        25), StringDecoder.decodeString(new byte[]{}, 92) + resultCode + StringDecoder.decodeString(new byte[]{}, 20) + String.valueOf(channelManager.getWorker()) + StringDecoder.decodeString(new byte[]{}, 71) + queryAppType(context, context.getPackageName()) + StringDecoder.decodeString(new byte[]{}, 230) + "4771" + StringDecoder2.decryptString(new byte[]{}, 2) + StringDecoder.decodeString(new byte[]{}, 135) + StringDecoder2.decryptString(new byte[]{}, 143) + context.getPackageName());
        }
        if (!InitManager.getInstance().isEnabled()) {
            LOG.i(StringDecoder.decodeString(new byte[]{}, 10), StringDecoder.decodeString(new byte[]{},
        115));
            InitManager.getInstance().setStatusCode(resultCode);
            return;
        }
        if (resultCode != 0) {
            return;
        }

        if (context == null) {
            return;
        }
        // Caches and CommandClient are initialised before any command is built, and the worker is
        // handed to CommandClient so the commands below go to the new connection.
        PluginCache.getInstance().init(context);
        CommandClient.getInstance().init(context);
        CommandClient.getInstance().onInvokerChanged(channelManager.getWorker());
        ClientLaunchCommand launchCommand = new ClientLaunchCommand();
        launchCommand.setParams(ChannelInfoManager.getInstance().getChannelInfo(),
                Helpers.formatPackageVersion(context));
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), launchCommand);
        ClientReconnectRemoteCommand reconnectCommand = new ClientReconnectRemoteCommand();
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), reconnectCommand);
        PluginEntry entry = PluginCache.getInstance().getEntryForPackage(context.getPackageName());
        if (entry != null) {
            LOG.d(StringDecoder2.decryptString(new byte[]{}, 160), StringDecoder.decodeString(new byte[]{},
        151) + entry.getReqId());
            RestoreLoginStateCommand restoreLoginStateCommand = new RestoreLoginStateCommand();
            restoreLoginStateCommand.setCommandPrams(entry);
            // A tagged entry also carries its parent login, looked up by the entry's ad id; a
            // missing parent simply leaves that parameter out.
            if (entry.hasTag()) {
                String parentKey = entry.getAdId();
                PluginEntry parentEntry = PluginCache.getInstance().getEntry(parentKey);
                if (parentEntry != null) {
                    LOG.d(StringDecoder2.decryptString(new byte[]{}, 115), StringDecoder2.decryptString(new byte[]{}, 189) + parentEntry.getReqId());
                    restoreLoginStateCommand.addParentParam(parentEntry);
                }
            }
            CommandClient.getInstance().sendCommandToServer(context.getPackageName(), restoreLoginStateCommand);
        }
        secretaryManager.resetFlags();
        ReportHelper.init(context);
        if (appType == 0 || appType == 1) {
            launcher.start();
        }
        if (shutdownHook == null) {
            shutdownHook = ThreadUtils.sThreadFactory.newThread(new Runnable() {
                @Override
                public void run() {
                    LOG.i(StringDecoder2.decryptString(new byte[]{}, 177), StringDecoder2.decryptString(new byte[]{}, 169));
                    hideAssistViewAt(packageName, 0L, StringDecoder2.decryptString(new byte[]{}, 192));
                }
            });

        }
        // Runtime.addShutdownHook throws IllegalArgumentException when the same hook is already
        // registered, so on later successful connections this fails and is logged instead of
        // stopping the method.
        try {
            Runtime.getRuntime().addShutdownHook(shutdownHook);
        } catch (Exception e) {
            LOG.e(StringDecoder2.decryptString(new byte[]{}, 167), StringDecoder2.decryptString(new byte[]{}, 116), e);
        }
        showAssistViewForApp(StringDecoder.decodeString(new byte[]{},
        149));
        // Each replay calls the public method again, which posts and re-checks readiness and
        // resets pendingPayFlow on success. Flows 1 and 5 clear their parked fields after
        // replaying. The other flows leave them set. Flow 6 starts the monitor directly rather
        // than through setMissOrderHandler.
        switch (pendingPayFlow) {
            case 0: {
                dismissDialogIfShowing(pendingActivity);
                if (pendingActivity != null) {
                    openUserCenter(pendingActivity);
                }
                break;
            }
            case 1: {
                dismissDialogIfShowing(pendingActivity);
                if (pendingActivity != null && pendingPayInfo != null && pendingPayCallback != null) {
                    pay(pendingActivity, pendingPayInfo, pendingPayCallback);
                    pendingActivity = null;
                    pendingPayInfo = null;
                    pendingPayCallback = null;
                }
                break;
            }
            case 2: {
                dismissDialogIfShowing(pendingActivity);
                if (pendingActivity != null && pendingPayInfo != null && pendingPayCallback != null) {
                    payWithMode(pendingActivity, pendingPayInfo, pendingPayCallback, pendingPayMode);
                }
                break;
            }
            case 3: {
                dismissDialogIfShowing(pendingActivity);
                if (pendingActivity != null && pendingRechargeInfo != null && pendingPayCallback != null) {
                    recharge(pendingActivity, pendingRechargeInfo, pendingPayCallback);
                }
                break;
            }
            case 4: {
                dismissDialogIfShowing(pendingActivity);
                if (pendingActivity != null && pendingLoginOpenId != null) {
                    registerLogin(pendingActivity, pendingLoginOpenId, pendingLoginToken, pendingLoginExtra1, pendingLoginExtra2);
                }
                break;
            }
            case 5: {
                dismissDialogIfShowing(pendingActivity);
                if (pendingActivity != null && pendingSignPayInfo != null && pendingSignPayCallback != null) {
                    signPay(pendingActivity, pendingSignPayInfo, pendingSignPayCallback);
                    pendingActivity = null;
                    pendingSignPayInfo = null;
                    pendingSignPayCallback = null;
                }
                break;
            }

            case 6: {
                startMissOrderHandler();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Parked as flow 0 when not ready. Otherwise the channel info is reloaded and the pay helper
     * must allow the mode. Jump type 2 then goes out with a false flag, the tracker's channel, and
     * a true flag added when the channel cache enables this package.
     */
    public void openUserCenter(final Activity activity) {
        if (activity == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (!isSdkReady()) {
                    pendingPayFlow = 0;
                    pendingActivity = activity;
                    showProgressDialog(activity);
                    LOG.i(StringDecoder.decodeString(new byte[]{},
        159), StringDecoder2.decryptString(new byte[]{}, 208));
                    return;
                }
                ChannelInfoManager.getInstance().loadChannelInfo();
                pendingPayFlow = -1;
                if (!secretaryManager.startPayWithMode(activity, appType)) {
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                String needPhoneVerify = String.valueOf(false);
                params.put(StringDecoder.decodeString(new byte[]{},
        229), needPhoneVerify);
                String channelPkg = AppStateTracker.getInstance(context).getChannel();
                params.put(StringDecoder2.decryptString(new byte[]{}, 192), channelPkg);
                ChannelCache channelCache = ChannelCache.getInstance(activity);
                boolean enabled = channelCache.isChannelEnabled(activity.getPackageName(), false);
                if (enabled) {
                    LOG.i(StringDecoder2.decryptString(new byte[]{}, 130), StringDecoder2.decryptString(new byte[]{}, 45));
                    String fullVerify = String.valueOf(true);
                    params.put(StringDecoder.decodeString(new byte[]{},
        109), fullVerify);
                }
                ReportHelper.reportEvent(context, StringDecoder.decodeString(new byte[]{},
        154));

                JumpCommand command = new JumpCommand(activity, 2, params);
                CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), command);
            }
        });
    }

    /**
     * Chooses the forum route from the cached login and remote version. With a user and version
     * 1540 or higher, an indirect FORUM jump is sent. With a user and 600 to 1539, a URL template
     * with the package substituted is opened. With no user and 1500 or higher, jump type 2 is
     * used. Every other case, such as a user on version 500, opens a client activity with type 26.
     */
    private void openForumPage() {
        int versionCode = Helpers.getAppVersionCode(context, StringDecoder.decodeString(new byte[]{}, 142));
        boolean hasUser = PluginCache.getInstance().getEntryForPackage(packageName) != null;
        if (hasUser && versionCode >= 600) {
            if (versionCode >= 1540) {
                JumpIndirectCommand cmd = new JumpIndirectCommand();
                cmd.setParams(VivoConstants.JumpType.FORUM);
                CommandClient.getInstance().sendCommandToServer(packageName, cmd);
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put(StringDecoder2.decryptString(new byte[]{}, 247), StringDecoder2.decryptString(new byte[]{}, 65));
                params.put(StringDecoder2.decryptString(new byte[]{}, 37), StringDecoder2.decryptString(new byte[]{}, 235));
                String target = StringDecoder2.decryptString(new byte[]{}, 253)
                        .replace(StringDecoder.decodeString(new byte[]{}, 199), packageName);
                JumpUtils.jumpTo(getTopActivity(), target, packageName, params);
            }
        } else if (!hasUser && versionCode >= 1500) {
            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecoder2.decryptString(new byte[]{}, 232), String.valueOf(true));
            JumpUtils.jumpTo(getTopActivity(), 2, packageName, params);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecoder.decodeString(new byte[]{}, 6), String.valueOf(26));
            params.put(StringDecoder.decodeString(new byte[]{}, 128), String.valueOf(true));
            Activity activity = getTopActivity();
            JumpUtils.jumpToClientActivity(activity, StringDecoder2.decryptString(new byte[]{}, 160),
                    context.getPackageName(), params);
        }
    }

    /**
     * Posted and checked without a toast; nothing happens when the channel is not connected or the
     * secondary ability is missing.
     */
    public void showSecretary() {
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (checkConnectionState(false)) {
                    if (!secretaryManager.hasSecondaryAbility()) {
                        return;
                    }
                    ShowSecretaryCommand cmd = new ShowSecretaryCommand();
                    CommandClient.getInstance().sendCommandToServer(packageName, cmd);
                }
            }
        });
    }

    /**
     * Types other than FORUM and SECRETARY are ignored.
     */
    public void jump(VivoConstants.JumpType type) {
        if (type == null) {
            LOG.e(StringDecoder.decodeString(new byte[]{}, 25), StringDecoder2.decryptString(new byte[]{}, 50));
            return;
        }
        if (context == null) {
            LOG.e(StringDecoder.decodeString(new byte[]{}, 162), StringDecoder2.decryptString(new byte[]{}, 121));
            return;
        }
        switch (type) {
            case FORUM:
                openForumPage();
                break;
            case SECRETARY:
                showSecretary();
                break;
            default:
                break;
        }
    }

    /**
     * A legacy RemoteServiceClient, or a worker that is not one, confirms the exit at once.
     * Otherwise jump type 31 is sent and the stored callback waits for onExitConfirmed (confirm)
     * or notifyPayFlow (cancel).
     */
    public void exit(final Activity activity, final VivoExitCallback callback) {
        if (activity == null) {
            return;
        }
        postToMainHandler(new Runnable() {
            @Override
            public void run() {
                exitCallback = callback;
                ClientBase worker = channelManager.getWorker();
                if (worker instanceof RemoteServiceClient) {
                    if (((RemoteServiceClient) worker).isLegacyVersion()) {
                        exitCallback.onExitConfirm();
                        exitCallback = null;
                        return;
                    }
                    JumpCommand cmd = new JumpCommand(activity, 31, null);
                    CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), cmd);
                    return;
                }
                exitCallback.onExitConfirm();
                exitCallback = null;
            }
        });
    }

    /**
     * Logs out with 20000 before confirming, and only when an exit is pending. The pay helper is
     * reset even when no exit was pending.
     */
    public void onExitConfirmed(String message) {
        LOG.d(StringDecoder2.decryptString(new byte[]{}, 26), StringDecoder.decodeString(new byte[]{},
        82) + message);
        if (exitCallback != null) {
            requestLogout(20000);
            exitCallback.onExitConfirm();
            exitCallback = null;
        }
        if (secretaryManager != null) {
            secretaryManager.resetState();
        }
    }

    /**
     * Answers a pending exit as cancelled; with no pending exit the message is only logged.
     */
    public void notifyPayFlow(String message) {
        LOG.d(StringDecoder2.decryptString(new byte[]{}, 122), StringDecoder.decodeString(new byte[]{},
        143) + message);
        if (exitCallback != null) {
            exitCallback.onExitCancel();
            exitCallback = null;
        }
    }

    private void logPayInfo(VivoPayInfo info) {
        LOG.d(StringDecoder.decodeString(new byte[]{},
        196), StringDecoder2.decryptString(new byte[]{}, 30) + info);
    }

    /**
     * The key is the contract order number when byCpOrder is true, otherwise the transaction
     * number. It must match the key used when the callback was stored, or the success is dropped.
     */
    public void onPaySuccess(OrderResultInfo info, boolean byCpOrder) {
        LOG.d(StringDecoder2.decryptString(new byte[]{}, 163), StringDecoder2.decryptString(new byte[]{}, 18) + info.toString());
        String key;
        if (byCpOrder) {
            key = info.getCpOrderNumber();
        } else {
            key = info.getTransNo();
        }
        notifyPayCallback(0, info, pendingPayCallbacks.get(key));
        removePayCallback(key);
    }

    /**
     * The result code string becomes the callback code: "0" gives 0, while an empty string or text
     * like "abc" gives -100. The entry is removed even when no callback was found.
     */
    public void onPayResult(OrderResultInfo info, String resultCode, boolean byCpOrder) {
        LOG.d(StringDecoder.decodeString(new byte[]{}, 80), StringDecoder2.decryptString(new byte[]{}, 99) + info.toString() + StringDecoder2.decryptString(new byte[]{}, 208) + resultCode);
        String key;
        if (byCpOrder) {
            key = info.getCpOrderNumber();
        } else {
            key = info.getTransNo();
        }
        VivoPayCallback callback = pendingPayCallbacks.get(key);
        if (callback != null) {
            int nCode = -100;
            try {
                if (!TextUtils.isEmpty(resultCode)) {
                    nCode = Integer.valueOf(resultCode).intValue();
                }
            } catch (NumberFormatException e) {
                String errMsg = e.toString();
                LOG.i(StringDecoder2.decryptString(new byte[]{},
        88), errMsg);
            }
            notifyPayCallback(nCode, info, callback);
        }
        removePayCallback(key);
    }

    /**
     * Reports -1 whether or not the payment was cancelled; cancelled only reaches the log.
     */
    public void onPayFailed(OrderResultInfo info, boolean cancelled, boolean byCpOrder) {
        LOG.d(StringDecoder.decodeString(new byte[]{}, 3), StringDecoder2.decryptString(new byte[]{}, 61) + info.toString()
                + StringDecoder.decodeString(new byte[]{}, 196) + cancelled);
        String key;
        if (byCpOrder) {
            key = info.getCpOrderNumber();
        } else {
            key = info.getTransNo();
        }
        notifyPayCallback(-1, info, pendingPayCallbacks.get(key));
        removePayCallback(key);
    }

    private void removePayCallback(String key) {
        LOG.d(StringDecoder.decodeString(new byte[]{}, 217), StringDecoder2.decryptString(new byte[]{}, 7) + key);
        pendingPayCallbacks.remove(key);
    }

    /**
     * An age of -1 means failure; any other age, with the lock flag, is a success. The callback is
     * cleared either way.
     */
    public void onRealNameInfo2(boolean hasLock, int age) {
        if (realNameInfoCallback == null) {
            return;
        }
        if (age == -1) {
            realNameInfoCallback.onGetRealNameInfoFailed();
        } else {
            realNameInfoCallback.onGetRealNameInfoSucc(hasLock, age);
        }
        realNameInfoCallback = null;
    }

    /**
     * Results without an agreement number are ignored. The code is parsed as in onPayResult, so an
     * empty or non-numeric code becomes -100. remove both fetches and clears the callback, so a
     * repeated result finds nothing.
     */
    public void onSignPayResult(String code, String result, String agreementNo) {
        LOG.d(StringDecoder.decodeString(new byte[]{},
        63), StringDecoder.decodeString(new byte[]{}, 35) + code + StringDecoder.decodeString(new byte[]{}, 208) + result + StringDecoder.decodeString(new byte[]{}, 225) + agreementNo);
        if (TextUtils.isEmpty(agreementNo)) {
            return;
        }
        int nCode = -100;
        try {
            if (!TextUtils.isEmpty(code)) {
                nCode = Integer.valueOf(code).intValue();
            }
        } catch (NumberFormatException e) {
            String errMsg = e.toString();
            LOG.i(StringDecoder2.decryptString(new byte[]{},
        254), errMsg);
        }
        SignPayResultCallback callBack = pendingSignCallbacks.remove(agreementNo);
        if (callBack != null) {
            callBack.onSignPayResult(nCode, result);
        }
    }

    public void onVibrateStatus(int status) {
        if (vibrateStatusCallback != null) {
            vibrateStatusCallback.onReceivedVibrateStatus(status);
            vibrateStatusCallback = null;
        }
    }

    /**
     * Returns null before init has created channelManager.
     */
    public ClientBase getChannelState() {
        AuthFlow flow = channelManager;
        return flow == null ? null : flow.getWorker();
    }

    public Activity getTopActivity() {
        return ActivityStateManager.getInstance().getCurrentActivity();
    }

    /**
     * Does not restart a channel whose status is already 0; a null channelManager (before init) is
     * ignored.
     */
    public void startChannel() {
        if (channelManager != null) {
            if (channelManager.getStatus() == 0) {
                LOG.d(StringDecoder.decodeString(new byte[]{}, 49), StringDecoder.decodeString(new byte[]{},
        83));
            } else {
                channelManager.start();
            }
        }
    }

    public boolean isSelfCheck() {
        return selfCheckEnabled;
    }

    public void showAssistView() {
        showAssistViewForApp(StringDecoder2.decryptString(new byte[]{}, 75));
    }

    public void refreshAssistView() {
        showAssistViewForApp(StringDecoder2.decryptString(new byte[]{}, 195));
    }

    /**
     * The command goes out first, then paymentManager is created and paymentReady set;
     * stopMissOrderMonitor and reportPaymentIds refuse to run until this has happened.
     */
    private void startMissOrderHandler() {
        MissOrderHandlerCommand cmd = new MissOrderHandlerCommand();
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), cmd);
        paymentManager = new MissOrderHandler(context, missOrderHandler);
        paymentReady = true;
    }

    /**
     * Sets the flag that onMessageCount checks before forwarding counts to secretaryHandler.
     */
    private void registerSecretary() {
        RegisterSecretaryCommand cmd = new RegisterSecretaryCommand();
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), cmd);
        secretaryRegistered = true;
    }

    /**
     * The filter's actions and data scheme decide which broadcasts reach packageReceiver, which
     * then checks the action and package again itself.
     */
    private void registerPackageReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("");
        intentFilter.addAction("");
        intentFilter.addDataScheme(StringDecoder2.decryptString(new byte[]{}, 87));
        context.registerReceiver(packageReceiver, intentFilter);
    }

    /**
     * Reacts to activity states 4 to 7. State 4 resumes a showing launcher for appType 0 or 1,
     * shows the assist view and refreshes the launcher for appType 0. States 5 and 7 hide the
     * assist view (after 200 ms or at once) and hide the launcher for appType 0.
     */
    private void registerStateListeners() {
        ActivityStateManager.getInstance().addListener(new StateListener() {
            @Override
            public void onStateChanged(int state) {
                switch (state) {
                    case 4:
                        if (appType == 0 || appType == 1) {
                            if (launcher.isShowing()) {
                                launcher.resume();
                            }
                        }
                        showAssistViewForApp(StringDecoder2.decryptString(new byte[]{}, 251));
                        if (appType == 0) {
                            launcher.refresh();
                        }
                        break;
                    case 5:
                        hideAssistViewIfNotFull(200L, StringDecoder2.decryptString(new byte[]{}, 231));
                        if (appType == 0) {
                            launcher.hide();
                        }
                        break;
                    case 6:
                        // The state is checked again after 200 ms, so a quick move out of state 6
                        // cancels the logout and launcher show.
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ActivityStateManager.getInstance().getState() == 6) {
                                    requestLogout(20001);
                                    if (appType == 0 || appType == 1) {
                                        if (!launcher.isShowing()) {
                                            launcher.show();
                                        }
                                    }
                                }
                            }
                        }, 200L);
                        break;
                    case 7:
                        hideAssistViewIfNotFull(0L, StringDecoder.decodeString(new byte[]{},
                        162));
                        if (appType == 0) {
                            launcher.hide();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Configuration changes are forwarded only while connected; the no-toast check avoids
        // showing a toast on every rotation.
        context.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                if (checkConnectionState(false)) {
                    CommandClient.getInstance().sendCommandToServer(context.getPackageName(), new ConfigurationChangedCommand());
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    /**
     * Saves a preference flag that is true only for event 0 with an entry, and records the entry's
     * key as user id. Each registered callback then gets: event 0 a login with masked account,
     * request id and nickname (falling back to username); event 2 a logout carrying secretary; any
     * other code a login cancel.
     */
    private void notifyAccountLogin(int eventCode, PluginEntry entry, int secretary) {
        if (context != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            boolean hasUser = (eventCode == 0 && entry != null);
            prefs.edit().putBoolean(StringDecoder.decodeString(new byte[]{},
        238), hasUser).commit();
            if (entry != null) {
                AppStateTracker.getInstance(context).setUserId(entry.getKey());
            }
        }
        if (accountCallbacks != null) {
            for (VivoAccountCallback accountCallback : accountCallbacks) {
                if (accountCallback == null) {
                    continue;
                } else {
                    LOG.d(StringDecoder2.decryptString(new byte[]{}, 89), StringDecoder.decodeString(new byte[]{},
        188) + accountCallback.toString());
                }
                switch (eventCode) {
                    case 0:
                        String name = entry.getNickname();
                        if (TextUtils.isEmpty(name)) {
                            LOG.i(StringDecoder.decodeString(new byte[]{},
        172), StringDecoder.decodeString(new byte[]{},
        198));
                            name = entry.getUsername();
                        }
                        accountCallback.onVivoAccountLogin(PhoneMasker.maskSensitive(entry.getAccount()), entry.getReqId(), name);
                        // Hands the logged-in entry to PayController; this runs inside the loop,
                        // so it repeats for each registered callback.
                        PayController.getInstance().setOrderInfo(entry);
                        break;
                    case 2:
                        accountCallback.onVivoAccountLogout(secretary);
                        break;
                    default:
                        accountCallback.onVivoAccountLoginCancel();
                        break;
                }
            }
        }
    }

    /**
     * Nothing is sent, not even the report, when either the result or the callback is null;
     * otherwise the callback runs first and the report records the code and transNo.
     */
    public void notifyPayCallback(int code, OrderResultInfo result, VivoPayCallback callback) {
        if (result == null || callback == null) {
            return;
        }
        callback.onVivoPayResult(code, result);
        ReportHelper.reportEvent(context, StringDecoder2.decryptString(new byte[]{}, 32), null, String.valueOf(code), result.getTransNo());
    }

    private String getPackageName2() {
        return this.packageName;
    }

    private int getAppType3() {
        return this.appType;
    }

    /**
     * appType 1 copies uid, extUid and token from the host's cached login and uses its request id
     * as access token. appType 2 copies extUid into uid. Other types only log. The access token,
     * which stays null unless appType 1 found an entry, is added to the map under a fixed key.
     */
    private Map<String, String> buildPayParams(VivoPayInfo info) {
        String accessToken = null;
        if (appType == 1) {
            PluginEntry entry = PluginCache.getInstance().getEntryForPackage(packageName);
            if (entry != null) {
                accessToken = entry.getReqId();
                info.setUid(entry.getKey());
                info.setExtUid(entry.getReqId());
                info.setToken(entry.getToken());
            }
        } else if (appType == 2) {
            info.setUid(info.getExtUid());
        } else {
            LOG.e(StringDecoder.decodeString(new byte[]{}, 130), StringDecoder2.decryptString(new byte[]{}, 217));
        }
        Map<String, String> map = info.toMapParams();
        map.put(StringDecoder.decodeString(new byte[]{},
        161), accessToken);
        return map;
    }

    /**
     * Same as checkConnectionState but shows a toast when not connected; used by caller-facing
     * requests.
     */
    private boolean isSdkReady() {
        return checkConnectionState(true);
    }

    /**
     * Throws when init has not set context or when the calling context is not the host package.
     * Status 0 returns true. Status 2 returns false quietly. Status 1 warns and returns false. Any
     * other status warns and posts a channel restart, for example status 3.
     */
    private boolean checkConnectionState(boolean showToast) {
        if (context == null) {
            throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{},
        144));
        }
        final int state = channelManager.getStatus();
        if (state != 2 && state != 0) {
            if (showToast) {
                Toast.makeText(context, Constants.getText(StringDecoder.decodeString(new byte[]{},
        26)), 0).show();
            }
            Throwable tr = new Throwable();
            LOG.w(StringDecoder.decodeString(new byte[]{},
        52), StringDecoder2.decryptString(new byte[]{}, 42) + state, tr);
        }
        if (!isHostPackage(context)) {
            throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{},
        147));
        }
        if (state != 0 && state != 2 && state != 1) {
            postToMainHandler(new Runnable() {
                @Override
                public void run() {
                    LOG.i(StringDecoder2.decryptString(new byte[]{}, 95), StringDecoder2.decryptString(new byte[]{}, 54) + state);
                    channelManager.start();
                }
            });
        }
        return state == 0;
    }

    /**
     * Compares the calling context's package with the one stored by init; an empty stored package
     * counts as not the host.
     */
    private static boolean isHostPackage(Context ctx) {
        String hostPkg = getInstance().getPackageName2();
        return !TextUtils.isEmpty(hostPkg) && hostPkg.equals(ctx.getPackageName());
    }

    /**
     * The host package answers with its own appType; other packages are looked up through
     * CommandServer.
     */
    public static int queryAppType(Context context, String targetPkg) {
        if (isHostPackage(context)) {
            return getInstance().getAppType3();
        }
        return CommandServer.getInstance(context).getAppType(targetPkg);
    }

    /**
     * Post-increment: the first call returns 0.
     */
    public static int nextTransNo() {
        return transNoSequence++;
    }

    private void notifyStatus() {
        ReportHelper.reportEvent(context, StringDecoder.decodeString(new byte[]{},
        158), StringDecoder.decodeString(new byte[]{}, 169));
    }

    /**
     * Hides the assist view only when the activity state is not 4, since state 4 is where
     * showAssistViewForApp shows it.
     */
    private void hideAssistViewIfNotFull(long delayMs, String extra) {
        LOG.d(StringDecoder.decodeString(new byte[]{},
        163), StringDecoder.decodeString(new byte[]{}, 213) + extra);
        if (ActivityStateManager.getInstance().getState() != 4) {
            hideAssistViewAt(context.getPackageName(), delayMs, extra);
        }
    }

    /**
     * Uses the no-toast check, so assist view commands are silently skipped while disconnected.
     */
    private void showAssistViewAt(String targetPkg, int x, int y, boolean fullScreen, String extra) {
        if (!checkConnectionState(false)) {
            return;
        }
        ShowAssitViewCommand cmd = new ShowAssitViewCommand();
        cmd.setCommandParams(x, y, fullScreen, extra);
        CommandClient.getInstance().sendCommandToServer(targetPkg, cmd);
    }

    private void hideAssistViewAt(String targetPkg, long delayMs, String extra) {
        if (!checkConnectionState(false)) {
            return;
        }
        HideAssitViewCommand cmd = new HideAssitViewCommand();
        cmd.setCommandParams(delayMs, extra);
        CommandClient.getInstance().sendCommandToServer(targetPkg, cmd);
    }

    /**
     * Skips when no login is cached and the remote is below 1500 or the instance is not
     * initialised, and also skips unless the activity state is 4. It falls back to the tracker's
     * screen size for bounds. With no top activity, full screen is assumed.
     */
    private void showAssistViewForApp(String extra) {
        LOG.d(StringDecoder2.decryptString(new byte[]{}, 220), StringDecoder.decodeString(new byte[]{},
        61));
        PluginEntry entry = PluginCache.getInstance().getEntryForPackage(context.getPackageName());
        boolean hasUser = entry != null;
        boolean needUpgrade = Helpers.getAppVersionCode(context, StringDecoder.decodeString(new byte[]{},
        12)) < 1500;
        if (!hasUser && (needUpgrade || !initialized)) {
            LOG.i(StringDecoder.decodeString(new byte[]{},
        211), StringDecoder.decodeString(new byte[]{}, 121) + hasUser + StringDecoder2.decryptString(new byte[]{}, 107) + needUpgrade + StringDecoder2.decryptString(new byte[]{}, 144) + initialized);
            return;
        }
        if (ActivityStateManager.getInstance().getState() != 4) {
            return;
        }
        if (assistViewBounds == null) {
            assistViewBounds = AppStateTracker.getInstance(context).getScreenSize();
        }
        Activity topActivity = getTopActivity();
        boolean fullScreen = topActivity != null ? Helpers.isFullScreen(topActivity) : true;
        showAssistViewAt(context.getPackageName(), assistViewBounds[0], assistViewBounds[1], fullScreen, extra);
    }

    /**
     * Work posted before init, while mainHandler is null, is dropped without any callback.
     */
    private void postToMainHandler(Runnable action) {
        if (mainHandler != null) {
            mainHandler.post(action);
        }
    }

    /**
     * Replaces any earlier dialog with a non-cancellable one for the parking activity. After 3
     * seconds it is dismissed, and a toast is shown if the channel status is still not 0.
     */
    private void showProgressDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(Constants.getText(StringDecoder2.decryptString(new byte[]{},
        235)));
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialogIfShowing(activity);
                if (channelManager != null && channelManager.getStatus() != 0) {
                    Toast.makeText(context, Constants.getText(StringDecoder.decodeString(new byte[]{},
        162)), 0).show();
                }
            }
        }, 3000L);
    }

    /**
     * Does nothing when the activity is null or finishing, so the dialog object stays referenced
     * in that case.
     */
    private void dismissDialogIfShowing(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
