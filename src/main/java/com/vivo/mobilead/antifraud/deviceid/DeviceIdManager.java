/*
 * Obtains a device identifier from a server and keeps it for the anti-fraud code. A single shared
 * instance owns one RequestTask wired to a response callback. startRetry runs a task that reposts
 * itself each second while the configured limit allows, then resets its counter and sends that
 * task through RequestSendTask. Replies reach the callback, which calls handleResponse to store
 * the token, save request limits and notify the registered server-id callback. getDeviceId answers
 * at once from the cached, stored or locally built value, each with its own prefix, and falls back
 * to an encoded error report.
 */
package com.vivo.mobilead.antifraud.deviceid;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.cell.NetworkState;
import com.vivo.mobilead.antifraud.codec.AntiFraudCodec;
import com.vivo.mobilead.antifraud.codec.PayloadEncoder;
import com.vivo.mobilead.antifraud.context.AppContextHolder;
import com.vivo.mobilead.antifraud.context.ConfigManager;
import com.vivo.mobilead.antifraud.context.CrashReporter;
import com.vivo.mobilead.antifraud.context.ServerConfig;
import com.vivo.mobilead.antifraud.context.limit.RequestLimitStore;
import com.vivo.mobilead.antifraud.context.report.ReportStore;
import com.vivo.mobilead.antifraud.net.HttpRequest;
import com.vivo.mobilead.antifraud.thread.ThreadSlotManager;
import com.vivo.mobilead.antifraud.thread.ThreadTask;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class DeviceIdManager {

    private static int RESULT_FAILED = -4;
    private RequestTask deviceTask;
    private HttpRequest.ResponseCallback<?> serverCallback;
    /**
     * Counts how many times retryTask has reposted itself; it is reset to zero just before each
     * send, so the next round starts from zero.
     */
    private AtomicInteger requestCount;
    private ThreadTask retryTask;

    private static final int RESULT_UNKNOWN = -1;

    private static final String emptyValue = null;

    /**
     * The instance is created once, when InstanceHolder is first loaded, so every caller shares
     * the same request task and callback.
     */
    public static DeviceIdManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Each call starts a new thread, so two quick calls run two requests side by side.
     */
    public final void requestDeviceId(com.vivo.mobilead.antifraud.VivoAntiFraud.IDeviceIdCallback ideviceidcallback, boolean flag) {
        (new Thread(new DeviceIdRequestRunnable(this, flag, ideviceidcallback))).start();
    }

    /**
     * Returns false when the nested object is missing, parsing throws or the token is empty. Once
     * a non-empty token has been read it returns true, even if storing it or notifying the
     * callback throws.
     */
    public final boolean handleResponse(JSONObject response) {
        String token;
        try {
            JSONObject jsonobject = response.getJSONObject(AntiFraudCodec.decodeHexString(StringDecoder2.decodeString(new byte[]{}, 248)));
            token = jsonobject.optString(AntiFraudCodec.decodeHexString(StringDecoder2.decodeString(new byte[]{}, 92)));
            int limit = jsonobject.optInt(StringDecoder.decryptString(new byte[]{}, 12), -1);
            int deepLimit = jsonobject.optInt(StringDecoder.decryptString(new byte[]{}, 179), -1);
            // Both limits default to -1, so the limits are saved only when both keys hold
            // non-negative values. This happens before the token check, so a reply with limits but
            // an empty token still updates them.
            if (limit >= 0 && deepLimit >= 0)
                RequestLimitStore.getInstance().saveLimit(deepLimit, limit);
            if (TextUtils.isEmpty(token)) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        try {
            ServerIdStore.getInstance().saveId(token);
            if (VivoAntiFraud.getServerIdCallback() != null) {
                // The in-memory copy is set only when a server-id callback is registered;
                // otherwise the token lives only in ServerIdStore until getDeviceId reloads it.
                AppContextHolder.cachedId = token;
                VivoAntiFraud.getServerIdCallback().onSuccess((new StringBuilder(StringDecoder.decryptString(new byte[]{}, 131))).append(token).toString());
            }
            // After a stored token, the thread slots are stopped, so pending retries do not send
            // again.
            ThreadSlotManager.quitAll();
        } catch (Exception e) {
            return true;
        }
        return true;
    }

    /**
     * Tries sources in a fixed order: the in-memory id, then the persisted server id, then the
     * locally cached id, then fresh device info. Each source gets its own prefix, so callers can
     * tell which source answered. Synchronized so the load-then-cache step runs for one caller at
     * a time.
     */
    public final synchronized String getDeviceId() {
        if (!TextUtils.isEmpty(AppContextHolder.cachedId))
            return (new StringBuilder(StringDecoder.decryptString(new byte[]{}, 157))).append(AppContextHolder.cachedId).toString();
        String savedId = ServerIdStore.getInstance().loadId();
        if (!TextUtils.isEmpty(savedId)) {
            // Promotes the persisted id into memory, so later calls return from the first branch.
            AppContextHolder.cachedId = savedId;
            return (new StringBuilder(StringDecoder.decryptString(new byte[]{}, 92))).append(AppContextHolder.cachedId).toString();
        }
        String localId = DeviceIdCache.getInstance().getCachedId();
        if (!TextUtils.isEmpty(localId))
            return (new StringBuilder(StringDecoder2.decodeString(new byte[]{}, 68))).append(localId).toString();
        VivoAntiFraud.VivoOption option = VivoAntiFraud.option;
        // With no option set there is nothing to build device info from, so an encoded error
        // report is returned in place of an id. If building that report throws, the message and
        // exception are Base64-encoded instead.
        if (option == null) {
            String message = AntiFraudCodec.decodeHexString(StringDecoder2.decodeString(new byte[]{}, 190));
            try {
                return (new StringBuilder(StringDecoder2.decodeString(new byte[]{}, 188))).append(PayloadEncoder.encode(CrashReporter.getInstance().buildErrorReport(new IllegalAccessException(message)).getBytes())).toString();
            } catch (Exception e) {
                return (new StringBuilder(StringDecoder2.decodeString(new byte[]{}, 161))).append(Base64.encodeToString((message + StringDecoder2.decodeString(new byte[]{}, 204) + e).getBytes(), Base64.DEFAULT)).toString();
            }
        }
        // Only bit 0 is set here, unlike getFlags, which also sets bit 1 when there is no active
        // server config.
        int i = option.isEnabled() ? 1 : 0;
        String deviceInfo = DeviceIdCache.getInstance().getDeviceInfo(i);
        if (!TextUtils.isEmpty(deviceInfo)) {
            try {
                return (new StringBuilder(StringDecoder2.decodeString(new byte[]{}, 131))).append(PayloadEncoder.encode(deviceInfo.getBytes())).toString();
            } catch (Exception exception1) {
                // An encoding failure is itself reported, with a second fallback that
                // Base64-encodes the exception text.
                try {
                    return (new StringBuilder(StringDecoder2.decodeString(new byte[]{}, 190))).append(PayloadEncoder.encode(CrashReporter.getInstance().buildErrorReport(exception1).getBytes())).toString();
                } catch (Exception e) {
                    return (new StringBuilder(StringDecoder.decryptString(new byte[]{}, 196))).append(Base64.encodeToString(e.toString().getBytes(), Base64.DEFAULT)).toString();
                }
            }
        }
        // Reached when the device info is empty: the result is an encoded report of an
        // IllegalStateException, with an IOException falling back to plain Base64.
        try {
            return (new StringBuilder(StringDecoder.decryptString(new byte[]{}, 106))).append(PayloadEncoder.encode(CrashReporter.getInstance().buildErrorReport(new IllegalStateException()).getBytes())).toString();
        } catch (IOException ioexception) {
            return (new StringBuilder(StringDecoder2.decodeString(new byte[]{}, 140))).append(Base64.encodeToString(ioexception.toString().getBytes(), Base64.DEFAULT)).toString();
        }
    }

    /**
     * Static access to the counter, used by the anonymous retry task through its captured
     * instance.
     */
    public static AtomicInteger getRequestCount(DeviceIdManager deviceidmanager) {
        return deviceidmanager.requestCount;
    }

    public static RequestTask getDeviceTask(DeviceIdManager deviceidmanager) {
        return deviceidmanager.deviceTask;
    }

    /**
     * Applies the same both-non-negative rule as handleResponse, reading the two limits under its
     * own keys.
     */
    private static void applyConfig(JSONObject jsonobject) {
        int limit = jsonobject.optInt(StringDecoder2.decodeString(new byte[]{}, 201), -1);
        int deepLimit = jsonobject.optInt(StringDecoder2.decodeString(new byte[]{}, 243), -1);
        if (limit >= 0 && deepLimit >= 0)
            RequestLimitStore.getInstance().saveLimit(deepLimit, limit);
    }

    /**
     * Returns null for an empty type. An empty package name is replaced by a default, and a type
     * with one prefix is returned unchanged. Otherwise the key is a prefix plus packageName plus
     * type. A package name equal to type is replaced first, so the type does not appear twice.
     * origin picks between two prefixes, and a package with a further prefix gets none.
     */
    public static String buildKey(String packageName, String type, boolean origin) {
        if (TextUtils.isEmpty(type))
            return null;
        if (TextUtils.isEmpty(packageName))
            packageName = StringDecoder2.decodeString(new byte[]{}, 74);
        if (type.startsWith(StringDecoder.decryptString(new byte[]{}, 56)))
            return type;
        StringBuilder builder;
        if (packageName.startsWith(StringDecoder2.decodeString(new byte[]{}, 165))) {
            builder = new StringBuilder();
        } else {
            if (packageName.equals(type))
                packageName = StringDecoder2.decodeString(new byte[]{}, 232);
            builder = origin ? new StringBuilder(StringDecoder2.decodeString(new byte[]{}, 20))
                    : new StringBuilder(StringDecoder.decryptString(new byte[]{}, 10));
        }
        return builder.append(packageName).append(type).toString();
    }

    /**
     * The three members are built in this order because deviceTask needs serverCallback to already
     * exist.
     */
    private DeviceIdManager() {
        requestCount = new AtomicInteger(0);
        final DeviceIdManager this1 = this;
        retryTask = new ThreadTask(true, 1) {

            @Override
            public final void run() {
                try {
                    ServerConfig config = ConfigManager.getInstance().getConfig();
                    // retry every second until the configured limit is used up
                    if (config != null && config.getRetryLimit() > 0
                            && !NetworkState.isOffline()
                            && DeviceIdManager.getRequestCount(this1).incrementAndGet() <= config.getRetryLimit()) {
                        // Reposts this same task with a 1000 ms delay and returns, so no request
                        // is sent while the counter is within the limit.
                        ThreadSlotManager.getInstance().postDelayed(this, 1, 1000L, false);
                        return;
                    }
                    // Reached when there is no config, the limit is not positive, the device is
                    // offline or the counter has passed the limit. The counter is reset before
                    // sending.
                    DeviceIdManager.getRequestCount(this1).set(0);
                    RequestTask requesttask = DeviceIdManager.getDeviceTask(this1);
                    boolean async = requesttask.async;
                    new RequestSendTask(requesttask, async, requesttask.retryCount, false, 0L, false).start();
                } catch (Exception e) {
                }
            }
        };
        serverCallback = new HttpRequest.ResponseCallback<Object>(true, 2) {

            // A status of 1100 is the success path; any other status, or 1100 with a reply
            // handleResponse rejects, goes through onError with that status.
            @Override
            public final void onResponse(String s) {
                try {
                    JSONObject jsonobject = new JSONObject(s);
                    int i = jsonobject.getInt(StringDecoder.decryptString(new byte[]{}, 120));
                    switch (i) {
                    default:
                        onError("", i);
                        return;

                    case 1100:
                        // A request already marked dropped reports -3 without reading the reply.
                        if (state.dropped) {
                            VivoAntiFraud.getServerIdCallback().onError(-3);
                            return;
                        }
                        if (!this1.handleResponse(jsonobject))
                            onError("", i);
                        break;
                    }
                } catch (Exception e) { }
            }

            @Override
            public final boolean onError(String s, int i) {
                // On status 1902, when another attempt remains, the body is rebuilt from fresh
                // device info. For example, count 0 and limit 2 gives 1 < 2, so it is refreshed;
                // count 1 gives 2, which is not below 2, so it is not.
                if (i == 1902) {
                    HttpRequest.RequestState requeststate = state;
                    if (requeststate.count + 1 < requeststate.limit) {
                        int flags = VivoAntiFraud.option.isEnabled() ? 1 : 0;
                        String deviceInfo = DeviceIdCache.getInstance().getDeviceInfo(flags);
                        state.body = deviceInfo.getBytes();
                    }
                }
                boolean handled = super.onError(s, i);
                // When the base handler returns true, the body is saved as a report under the
                // request's package name and the server-id callback gets a mapped code.
                if (handled) {
                    ReportStore.getInstance().saveReport(new String(state.body), state.packageName);
                    // Maps status 0 or 1 to -1, 2 or 3 to -2, and anything else to -3; for
                    // example, 1902 becomes -3.
                    int code = i != 0 && i != 1 ? i != 2 && i != 3 ? -3 : -2 : -1;
                    if (VivoAntiFraud.getServerIdCallback() != null)
                        VivoAntiFraud.getServerIdCallback().onError(code);
                }
                return handled;
            }
        };
        // The method references are read at send time, so each request uses the current device
        // info and app id rather than values from construction.
        deviceTask = new RequestTask(this::getFlags, this::getAppId, true, 1, serverCallback, "");
    }

    public DeviceIdManager(byte b) {
        this();
    }

    public final void startRetry() {
        retryTask.start();
    }

    public static final class InstanceHolder {

        private static final DeviceIdManager INSTANCE = new DeviceIdManager((byte) 0);

        private InstanceHolder() {
        }

        public static DeviceIdManager get() {
            return INSTANCE;
        }
    }

    /**
     * Holds the two providers and the callback. RequestSendTask fills deviceId from the flag
     * provider and serverToken from the app-id provider right before each send.
     */
    public static class RequestTask {

        public HttpRequest.ResponseCallback<?> callback;
        private RequestTask.FlagProvider idSource;
        private RequestTask.AppIdProvider source;
        public boolean async;
        private String serverToken;
        public int retryCount;
        private String extraTag;
        private static String packageName = "com.vivo.mobilead.antifraud";
        private static String buildType = "release";
        private static String channelId;
        private static int versionCode;
        private static String versionName;
        private static boolean debugMode;
        private static boolean enabled;
        private String deviceId;

        static {
            channelId = "";
            versionCode = -1;
            versionName = "";

        }

        /**
         * These static setters return the value they store.
         */
        public static String setDeviceId(RequestTask il, String deviceId) {
            il.deviceId = deviceId;
            return deviceId;
        }

        public static RequestTask.FlagProvider getIdSource(RequestTask il) {
            return il.idSource;
        }

        public static String setServerToken(RequestTask il, String token) {
            il.serverToken = token;
            return token;
        }

        public static RequestTask.AppIdProvider getSource(RequestTask il) {
            return il.source;
        }

        public static String getServerToken(RequestTask il) {
            return il.serverToken;
        }

        public static String getDeviceId(RequestTask il) {
            return il.deviceId;
        }

        public RequestTask() {
        }

        /**
         * Each call starts a new send task with this task's async setting and retry count.
         */
        private void schedule(final boolean async) {
            new RequestSendTask(this, async, retryCount, false, 0L, false).start();
        }

        public final void execute() {
            schedule(async);
        }

        public RequestTask(RequestTask.FlagProvider idSource, AppIdProvider source, boolean async, int retryCount, HttpRequest.ResponseCallback<?> callback, String extraTag) {
            this.deviceId = null;
            this.serverToken = null;
            this.source = null;
            this.callback = null;
            this.idSource = idSource;
            this.source = source;
            this.async = true;
            this.retryCount = 1;
            this.callback = callback;
            this.extraTag = extraTag;
        }

        public interface AppIdProvider {

            String getAppId();
        }

        public interface FlagProvider {

            String getFlags();
        }

    }

    // bit 0 follows option.isEnabled(), bit 1 is set when there is no active server config
    public String getFlags() {
        ServerConfig config = ConfigManager.getInstance().getConfig();
        int missing = config != null && !config.isDisabled() ? 0 : 1;
        int i = (VivoAntiFraud.option.isEnabled() ? 1 : 0) | (missing != 0 ? 2 : 0);
        return DeviceIdCache.getInstance().getDeviceInfo(i);
    }

    public String getAppId() {
        return VivoAntiFraud.option.getAppId();
    }

}
