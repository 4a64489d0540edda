/*
 * Keeps the app's login state in one lazily created instance. init, which only the first call
 * uses, stores the application context, package name and app type, and registers lifecycle
 * callbacks on the Application. Callers register one VivoAccountCallback per activity class, keyed
 * by canonical class name. dispatchLoginResult then saves a preference flag, tracks the user's key
 * and tells every registered callback about a login, logout or cancel, reporting the login and
 * cancel outcomes. The lifecycle callbacks keep the latest filtered resumed activity for
 * jumpToWebPage and drop a class's callback when an activity of that class is destroyed.
 */
package com.vivo.unionsdk.account2;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.vivo.sdkplugin.cache.PluginEntry;
import com.vivo.unionsdk.ActivityFilter;
import com.vivo.unionsdk.AppStateTracker;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.params.ReportHelper;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

public class AccountManager {
    private static AccountManager instance = null;
    /**
     * Keyed by canonical class name, so two activities of the same class share one slot and the
     * later registration replaces the earlier one; created on the first registration.
     */
    private HashMap<String, VivoAccountCallback> callbacks;
    private PluginEntry userInfo;
    private Context appContext;
    private String packageName;
    private int appType;
    private boolean isForeground;
    /**
     * Maps a canonical class name to whether an activity of that class was last resumed (true) or
     * paused (false).
     */
    private HashMap<String, Boolean> activityResumed = new HashMap<>();

    public PluginEntry getUserInfo() {
        return this.userInfo;
    }

    /**
     * False on an empty map; true while at least one filtered class has resumed and not yet
     * paused.
     */
    public boolean isAnyActivityResumed() {
        return this.activityResumed.containsValue(true);
    }

    /**
     * Latest resumed activity accepted by ActivityFilter; cleared only when that same instance is
     * destroyed, so it can still point at a paused or stopped activity.
     */
    private Activity currentActivity = null;

    /**
     * synchronized makes concurrent first calls create a single instance.
     */
    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }

        return instance;
    }

    public void init(Context context, VivoConfigInfo configInfo) {
        // Later calls only log a warning and keep the first context, package and app type.
        if (this.appContext == null) {
            this.appContext = context.getApplicationContext();
            this.packageName = this.appContext.getPackageName();
            this.appType = configInfo.getAppType();
            String log = StringDecoder2.decryptString(new byte[]{},
                    247) + this.packageName +
                    StringDecoder2.decryptString(new byte[]{},
                            107) + this.appType;
            LOG.i(StringDecoder.decodeString(new byte[]{},
                    214),
                    log);
            // Relies on the application context being the Application object; any other Context
            // type would throw ClassCastException here.
            registerLifecycle((Application) this.appContext);
        } else {
            LOG.w(StringDecoder2.decryptString(new byte[]{},
                    143),
                    StringDecoder2.decryptString(new byte[]{},
                            26));
        }
    }

    /**
     * A null activity is ignored; a null callback is stored but skipped during dispatch.
     */
    public void registerCallback(Activity activity, VivoAccountCallback callback) {
        if (activity == null) {
            return;
        }
        if (this.callbacks == null) {
            this.callbacks = new HashMap<>();
        }
        this.callbacks.put(activity.getClass().getCanonicalName(), callback);
    }

    public void dispatchLoginResult(int result, PluginEntry userInfo, int errorCode) {
        if (this.appContext != null) {
            // Stores true only for a successful login (result 0 with user info); commit writes
            // synchronously, and the step is skipped before init.
            PreferenceManager.getDefaultSharedPreferences(this.appContext).edit().putBoolean(StringDecoder.decodeString(new byte[]{}, 168), result == 0 && userInfo != null).commit();
        }

        if (userInfo != null) {
            // Runs whenever userInfo is present, even for a failed or logout result.
            AppStateTracker.getInstance(this.appContext).track(userInfo.getKey());
        }

        if (this.callbacks != null) {
            for (Map.Entry<String, VivoAccountCallback> entry : this.callbacks.entrySet()) {
                VivoAccountCallback callback = entry.getValue();
                if (callback != null) {
                    if (entry.getKey() != null && entry.getKey() instanceof String) {
                        String key = entry.getKey();
                        String log = StringDecoder.decodeString(new byte[]{},
                                13) + key;
                        LOG.d(StringDecoder.decodeString(new byte[]{},
                                58),
                                log);
                    }

                    String log = StringDecoder.decodeString(new byte[]{},
                            208) + callback.toString();
                    LOG.d(StringDecoder2.decryptString(new byte[]{},
                            115),
                            log);
                    // Case choice: result 0 with user info gives login, result 2 gives logout with
                    // errorCode, and anything else, including 0 with null userInfo, gives cancel;
                    // for example result 1 calls onVivoAccountLoginCancel and reportLogin(1, null,
                    // null).
                    if (result == 0 && userInfo != null) {
                        callback.onVivoAccountLogin(userInfo.getReqId(), userInfo.getToken(), userInfo.getNickname());
                        // The report sits inside the loop, so with three registered callbacks one
                        // login is reported three times.
                        reportLogin(result, userInfo.getKey(), userInfo.getToken());
                    } else if (result == 2) {
                        callback.onVivoAccountLogout(errorCode);
                    } else {
                        callback.onVivoAccountLoginCancel();
                        reportLogin(result, null, null);
                    }
                }
            }
        }
    }

    /**
     * Result 0 and any other result except 2 map to two different initResult values; result 2
     * leaves it null, though dispatchLoginResult never reports logouts.
     */
    private void reportLogin(int result, String openId, String authToken) {
        String initResult = null;
        if (result == 0) {
            initResult = StringDecoder2.decryptString(new byte[]{},
                    202);
        } else if (result != 2) {
            initResult = StringDecoder2.decryptString(new byte[]{},
                    68);
        }

        HashMap<String, String> unavailableParams = new HashMap<>();
        unavailableParams.put(StringDecoder2.decryptString(new byte[]{},
                135),
                StringDecoder.decodeString(new byte[]{},
                        178));
        unavailableParams.put(StringDecoder2.decryptString(new byte[]{},
                247),
                initResult);
        unavailableParams.put(StringDecoder.decodeString(new byte[]{},
                7),
                StringDecoder2.decryptString(new byte[]{},
                        110));
        // Uses the app type and package stored by init; openId and authToken are null for cancel
        // reports.
        ReportHelper.reportWithParams(unavailableParams, this.appContext, this.appType, this.packageName, openId, authToken);
    }

    /**
     * Sends one of two fixed values depending on whether userId is null or empty; the id itself is
     * not included.
     */
    public void reportUserId(String userId) {
        ReportHelper.reportEvent(this.appContext, StringDecoder.decodeString(new byte[]{},
                173),
                new String[]{TextUtils.isEmpty(userId) ? StringDecoder2.decryptString(new byte[]{},
                        153) : StringDecoder.decodeString(new byte[]{},
                        243)});
    }

    public void jumpToWebPage(Activity activity, String url, int loginType) {
        // URLUtil.isNetworkUrl accepts only http and https URLs; any other input returns without
        // jumping.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        String clientCode = String.valueOf(1001);
        params.put(StringDecoder.decodeString(new byte[]{},
                184),
                clientCode);
        params.put(StringDecoder2.decryptString(new byte[]{},
                7),
                url);
        String type = String.valueOf(loginType);
        params.put(StringDecoder2.decryptString(new byte[]{},
                157),
                type);
        // Prefers the tracked front activity and falls back to the caller's; the package name
        // still comes from the caller's activity, so activity must not be null.
        Activity jumpActivity = this.currentActivity != null ? this.currentActivity : activity;
        String sdkPackage = activity.getPackageName();
        JumpUtils.jumpToClientActivity(jumpActivity, StringDecoder.decodeString(new byte[]{},
                80), sdkPackage, params);
    }

    public void setUserInfo(PluginEntry userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * isForeground becomes true only on a filtered resume and false on every other lifecycle
     * event.
     */
    private void registerLifecycle(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                isForeground = false;
            }

            public void onActivityStarted(Activity activity) {
                isForeground = false;
            }

            public void onActivityResumed(Activity activity) {
                // Only classes accepted by ActivityFilter become current or are marked resumed.
                if (ActivityFilter.matches(activity.getClass().getCanonicalName())) {
                    currentActivity = activity;
                    isForeground = true;
                    activityResumed.put(activity.getClass().getCanonicalName(), true);
                }
            }

            public void onActivityPaused(Activity activity) {
                isForeground = false;
                // Unfiltered classes are written here too, but always as false, so they never make
                // isAnyActivityResumed true.
                activityResumed.put(activity.getClass().getCanonicalName(), false);
            }

            public void onActivityStopped(Activity activity) {
                isForeground = false;
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                isForeground = false;
            }

            public void onActivityDestroyed(Activity activity) {
                isForeground = false;
                // Identity check, so destroying another instance leaves the current activity in
                // place.
                if (currentActivity == activity) {
                    currentActivity = null;
                }

                if (callbacks != null) {
                    // Removal by class name also drops the callback when another instance of the
                    // same class is still alive.
                    callbacks.remove(activity.getClass().getCanonicalName());
                }

            }
        });
    }
}
