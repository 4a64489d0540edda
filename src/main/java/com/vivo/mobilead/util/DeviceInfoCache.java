/*
 * Keeps one shared cache of device values in a DeviceInfo and fills each one lazily. Public
 * getters return the stored value. When it is empty, they call a private refresh that fetches it
 * on the calling thread, except the user agent, which is handed to a background handler thread.
 * Each refresh is capped by its own attempt counter and runs under its own lock object, so an
 * empty or failed fetch stops being retried once the cap is reached. Messages 1, 4 and 7 sent to
 * the handler refresh every value, the client id, or the user agent.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.vivo.ic.SystemUtils;
import com.vivo.mobilead.deviceid.DeviceIdHelper;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.util.DeviceInfo;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.annotation.RequiresApi;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>
 *  Caches device information; each value is fetched lazily with a limited number of attempts.
 */
public class DeviceInfoCache {
    // Attempt counters: each value is fetched at most three times (location only once)
    private final AtomicInteger settingsAttempts = new AtomicInteger(0);
    private final AtomicInteger locationAttempts = new AtomicInteger(0);
    private final AtomicInteger serviceAttempts = new AtomicInteger(0);
    private final AtomicInteger clientAttempts = new AtomicInteger(0);
    private final AtomicInteger serviceCallAttempts = new AtomicInteger(0);
    private final AtomicInteger userAgentAttempts = new AtomicInteger(0);
    private final AtomicInteger imeiAttempts = new AtomicInteger(0);
    private final AtomicInteger simOperatorAttempts = new AtomicInteger(0);
    private final AtomicInteger carrierAttempts = new AtomicInteger(0);
    private final AtomicInteger deviceIdAttempts = new AtomicInteger(0);
  
    /**
     * One lock per value, so a slow fetch of one value never blocks the refresh of another.
     */
    private final byte[] settingsLock = new byte[0];
    private final byte[] locationLock = new byte[0];
    private final byte[] serviceLock = new byte[0];
    private final byte[] clientLock = new byte[0];
    private final byte[] serviceCallLock = new byte[0];
    private final byte[] userAgentLock = new byte[0];
    private final byte[] imeiLock = new byte[0];
    private final byte[] simLock = new byte[0];
    private final byte[] carrierLock = new byte[0];
    private final byte[] deviceIdLock = new byte[0];
    
    /**
     * Time of the last client id refresh from getClientId, used to space out repeated calls while
     * the id stays empty.
     */
    private long lastRefreshTime = 0;
    /**
     * Holds every cached value; getters read it without locking and refreshes write it under their
     * own lock.
     */
    private DeviceInfo info = new DeviceInfo();
    /**
     * Taken from the SDK manager when the singleton is built; init can replace it later with a
     * non-null context.
     */
    private Context context = AdSdkManager.getInstance().getContext();
    private Handler handler;

    /**
     * The holder class is initialised on first use, so the single instance and its handler thread
     * are created lazily, and JVM class initialisation runs that construction once even under
     * concurrent first calls.
     */
    public static class InstanceHolder {
        private static final DeviceInfoCache INSTANCE = new DeviceInfoCache();

        public static DeviceInfoCache getInstance() {
            return INSTANCE;
        }
    }

    public static DeviceInfoCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Starts a dedicated HandlerThread whose looper runs refresh requests posted by getUserAgent
     * or sent elsewhere as messages 1, 4 or 7. Any exception during setup is swallowed, which
     * leaves handler unset.
     */
    private DeviceInfoCache() {
        try {
            HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, 193));
            thread.start();
            handler = new Handler(thread.getLooper(), new Handler.Callback() {
                @Override
                @RequiresApi(api =  Build.VERSION_CODES.M)
                public boolean handleMessage(Message msg) {
                    switch (msg.what) {
                        // Message 1 runs every refresh in sequence on the handler thread, each
                        // still subject to its own attempt cap.
                        case 1:
                            refreshImei();
                            refreshDeviceId();
                            refreshCarrier();
                            refreshSimOperator();
                            refreshLocation();
                            refreshSettingsId();
                            refreshMediaId();
                            refreshClientId();
                            refreshServiceInfo();
                            refreshUserAgent();
                            break;
                        case 7:
                            refreshUserAgent();
                            break;
                        case 4:
                            refreshClientId();
                            break;
                    }
                    // Returning false lets the Handler continue to its own handleMessage after
                    // this callback.
                    return false;
                }
            });
        } catch (Exception ignore) {
        }
    }

    public String getSettingsId() {
        if (TextUtils.isEmpty(info.getSettingsId())) {
            refreshSettingsId();
        }
        // Empty is only refetched while attempts remain; after that the getter just returns "" for
        // a null value.
        return info.getSettingsId() == null ? "" : info.getSettingsId();
    }

    public String getCarrier() {
        if (TextUtils.isEmpty(info.getCarrier())) {
            refreshCarrier();
        }
        return info.getCarrier() == null ? "" : info.getCarrier();
    }

    public String getImei() {
        // From Android Q on, no lookup is tried and the result is always "".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        // Uses isEmptyValue rather than isEmpty, so a stored value equal to one fixed decoded
        // string also counts as missing and triggers a refetch.
        if (isEmptyValue(info.getImei())) {
            refreshImei();
        }
        return info.getImei() == null ? "" : info.getImei();
    }

    public String getLocation() {
        if (TextUtils.isEmpty(info.getLocation())) {
            refreshLocation();
        }
        // The location arrives through a callback, so the first call usually returns "" while the
        // request is pending.
        return info.getLocation() == null ? "" : info.getLocation();
    }

    public String getDeviceId() {
        if (TextUtils.isEmpty(info.getDeviceId())) {
            refreshDeviceId();
        }
        return info.getDeviceId() == null ? "" : info.getDeviceId();
    }

    public String getSimOperator() {
        if (TextUtils.isEmpty(info.getSimOperator())) {
            refreshSimOperator();
        }
        return info.getSimOperator() == null ? "" : info.getSimOperator();
    }

    public String getMediaId() {
        if (TextUtils.isEmpty(info.getMediaId())) {
            refreshMediaId();
        }
        return info.getMediaId() == null ? "" : info.getMediaId();
    }

    public int getServiceInfo() {
        // -1 is treated as "not yet fetched"; any other tracking state, including 0, is kept as
        // is.
        if (info.getServiceInfo() == -1) {
            refreshServiceInfo();
        }
        return info.getServiceInfo();
    }

    public String getUserAgent() {
        if (TextUtils.isEmpty(info.getUserAgent())) {
            // 只有需要时才发送消息
            handler.sendEmptyMessage(7);
        }
        return info.getUserAgent() == null ? "" : info.getUserAgent();
    }

    public void init(Context context) {
        if (context != null) {
            this.context = context;
        }
        // The given argument is passed on as is, even when it is null and the field above was left
        // unchanged.
        DeviceIdHelper.getInstance().setContext(context);
    }

    private void refreshMediaId() {
        // Double-checked cap: a cheap read skips the lock once three attempts are used, and
        // incrementAndGet inside the lock decides for sure. For example, if two threads pass the
        // read at count 2, the first raises it to 3 and fetches, and the second raises it to 4 and
        // returns. Every pass counts, even one that stores null.
        if (clientAttempts.get() >= 3) {
            return;
        }
        synchronized (clientLock) {
            if (clientAttempts.incrementAndGet() > 3) {
                return;
            }
            String oaid = DeviceIdHelper.getInstance().getOaid();
            info.setMediaId(oaid);
        }
    }

    private void refreshSettingsId() {
        if (context == null || settingsAttempts.get() >= 3) {
            return;
        }
        synchronized (settingsLock) {
            if (settingsAttempts.incrementAndGet() > 3) {
                return;
            }
            // Reads a system setting whose key is built at runtime; a null result leaves the value
            // empty and uses up one attempt.
            String androidId = Settings.System.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 50));
            info.setSettingsId(androidId);
        }
    }

    private void refreshServiceInfo() {
        if (serviceAttempts.get() >= 3) {
            return;
        }
        synchronized (serviceLock) {
            if (serviceAttempts.incrementAndGet() > 3) {
                return;
            }
            int trackingState = DeviceIdHelper.getInstance().getTrackingState();
            info.setServiceInfo(trackingState);
        }
    }

    private void refreshLocation() {
        // From Android M on, a location request is made only if the context holds at least one of
        // two runtime permissions; older versions rely on install-time grants.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context != null && (context.checkSelfPermission(StringDecoder.decode(new byte[]{}, 27)) == PackageManager.PERMISSION_GRANTED || context.checkSelfPermission(StringDecoder2.decode(new byte[]{}, 112)) == PackageManager.PERMISSION_GRANTED)) {
                requestLocation();
            }
        } else {
            requestLocation();
        }
    }

    private void refreshImei() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return;
        }
        // A denied permission returns before the counter is touched, so this check does not use up
        // any of the three attempts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            if (context.checkSelfPermission(StringDecoder2.decode(new byte[]{}, 43)) == PackageManager.PERMISSION_DENIED) {
                return;
            }
        }
        if (imeiAttempts.get() >= 3) {
            return;
        }
        synchronized (imeiLock) {

            if (imeiAttempts.incrementAndGet() > 3) {
                return;
            }
            String imei = SystemUtils.getImei(context);
            info.setImei(imei);
        }
    }

    private void refreshSimOperator() {
        if (context == null || simOperatorAttempts.get() >= 3) {
            return;
        }

        synchronized (simLock) {
            if (simOperatorAttempts.incrementAndGet() > 3) {
                return;
            }
            try {
                // Any exception while querying telephony is swallowed, but the attempt is already
                // counted.
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 42));
                if (tm != null) {
                    info.setSimOperator(tm.getSimOperator());
                }
            } catch (Exception e) {
            }
        }
    }

    private void refreshCarrier() {
        if (context == null || carrierAttempts.get() >= 3) {
            return;
        }
        synchronized (carrierLock) {
            if (carrierAttempts.incrementAndGet() > 3) {
                return;
            }
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 100));
                // A null TelephonyManager returns early without storing anything, yet still uses
                // up one attempt.
                if (tm == null) {
                    return;
                }
                String simOperator = tm.getSimOperator();
                // Starts from a default label. An empty SIM operator selects a second label, and
                // otherwise the first matching prefix picks the label; an operator that matches no
                // prefix keeps the default.
                String carrier = StringDecoder2.decode(new byte[]{}, 38);
                if (TextUtils.isEmpty(simOperator)) {
                    carrier = StringDecoder2.decode(new byte[]{}, 249);
                } else if (simOperator.startsWith(StringDecoder.decode(new byte[]{}, 26)) ||
                        simOperator.startsWith(StringDecoder.decode(new byte[]{}, 34))) {
                    carrier = StringDecoder.decode(new byte[]{}, 113);
                } else if (simOperator.startsWith(StringDecoder2.decode(new byte[]{}, 200))) {
                    carrier = StringDecoder2.decode(new byte[]{}, 220);
                } else if (simOperator.startsWith(StringDecoder.decode(new byte[]{}, 239))) {
                    carrier = StringDecoder2.decode(new byte[]{}, 85);
                }
                info.setCarrier(carrier);
            } catch (Exception e) {
            }
        }
    }

    private void refreshDeviceId() {
        if (deviceIdAttempts.get() >= 3 || context == null) {
            return;
        }
        synchronized (deviceIdLock) {
            if (deviceIdAttempts.incrementAndGet() > 3) {
                return;
            }
            // The value cached as the device id is whatever the MAC address helper returns for
            // this context.
            String deviceId = MacAddressUtils.getMacAddress(context);
            info.setDeviceId(deviceId);
        }
    }

    public String getClientId() {
        // 加方法执行间隔控制
        if (TextUtils.isEmpty(info.getClientId()) && System.currentTimeMillis() - lastRefreshTime > 260) {
            refreshClientId();
            lastRefreshTime = System.currentTimeMillis();
        }
        return info.getClientId() == null ? "" : info.getClientId();
    }

    private void refreshClientId() {
        // The client id has its own counter, separate from the one refreshMediaId uses.
        if (serviceCallAttempts.get() >= 3) {
            return;
        }
        synchronized (serviceCallLock) {
            if (serviceCallAttempts.incrementAndGet() > 3) {
                return;
            }
            String clientId = DeviceIdHelper.getInstance().getVaid();
            info.setClientId(clientId);
        }
    }

    private boolean isEmptyValue(String value) {
        // Also treats one fixed decoded string as an empty value, not just null or "".
        return TextUtils.isEmpty(value) || StringDecoder.decode(new byte[]{}, 187).equals(value);
    }


    private void refreshUserAgent() {
        if (userAgentAttempts.get() >= 3 || context == null) {
            return;
        }
        synchronized (userAgentLock) {
            if (userAgentAttempts.incrementAndGet() > 3) {
                return;
            }
            // Throwable is caught because the WebView-backed default user agent lookup can fail in
            // ways beyond checked exceptions.
            try {
                String userAgent = WebSettings.getDefaultUserAgent(context);
                info.setUserAgent(userAgent);
            } catch (Throwable e) {
            }
        }
    }

    private void requestLocation() {
        // Capped at one attempt, not three, so location is requested at most once per process
        // whatever the outcome.
        if (locationAttempts.get() >= 1 || context == null) {
            return;
        }
        synchronized (locationLock) {
            if (locationAttempts.incrementAndGet() > 1) {
                return;
            }
            LocationHelper manager = LocationHelper.getInstance();
            manager.requestLocation(context, new LocationCallback() {
                @Override
                public void onLocation(VLocation vivoLocation) {
                    // Runs whenever the helper calls back, possibly on another thread. A null
                    // location stores a fixed decoded fallback string, which is non-empty and so
                    // stops later getters from retrying.
                    info.setLocation(vivoLocation == null ? StringDecoder2.decode(new byte[]{}, 54) : vivoLocation.getLocationInfo());
                }
            });
        }
    }
}
