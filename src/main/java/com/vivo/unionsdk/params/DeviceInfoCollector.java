/*
 * Builds a map of request parameters that describe the calling app, the SDK and the device, then
 * sends it through DataRequester. report supplies or creates the map and calls fillParams, which
 * adds product, unique id, time, package, key and optional channel data. fillParams ends by
 * calling fillDeviceIds, which adds device identifiers unless the map's channel value is blocked
 * or lacks a required oaid entry. A process-wide singleton built from the application context owns
 * a persisted unique id and a background HandlerThread whose Handler callers can post work to.
 */
package com.vivo.unionsdk.params;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.AltStringDecoder;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.vivo.sdkplugin.cache.PluginCache;
import com.vivo.sdkplugin.cache.PluginEntry;
import com.vivo.unionsdk.ChannelCache;
import com.vivo.unionsdk.account2.InitManager;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.dynamic.client.internal.DynamicClientInfo;
import com.vivo.unionsdk.cache.ConfigStore;
import com.vivo.unionsdk.cache.OaidIdInfo;
import com.vivo.unionsdk.network.DataRequester;
import com.vivo.unionsdk.open.IdInfo;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 设备信息收集
 */
public class DeviceInfoCollector {
    /**
     * Decoded strings that act as a block list: fillDeviceIds adds no device identifier when the
     * channel value already in the map equals any of them.
     */
    private static final List<String> blockedValues = new ArrayList<String>() {
        {
            add(AltStringDecoder.decryptString(new byte[0], 28));
            add(AltStringDecoder.decryptString(new byte[0], 25));
            add(AltStringDecoder.decryptString(new byte[0], 176));
            add(AltStringDecoder.decryptString(new byte[0], 185));
            add(StringDecoder.decryptString(new byte[0], 119));
            add(StringDecoder.decryptString(new byte[0], 193));
            add(AltStringDecoder.decryptString(new byte[0], 227));
            add(StringDecoder.decryptString(new byte[0], 70));
            add(StringDecoder.decryptString(new byte[0], 162));
            add(StringDecoder.decryptString(new byte[0], 164));
            add(StringDecoder.decryptString(new byte[0], 68));
            add(AltStringDecoder.decryptString(new byte[0], 58));
        }
    };
    /**
     * Created lazily by getInstance under the class lock and kept for the process lifetime,
     * together with the context it holds.
     */
    private static DeviceInfoCollector instance;
    /**
     * 唯一id
     */
    private String uniqueId;
    /**
     * Bound to the looper of the thread started in the constructor, so work posted here runs off
     * the caller's thread.
     */
    private Handler workHandler;
    private Context context;

    private DeviceInfoCollector(Context context) {
        this.context = context;
        // The thread is started before getLooper is called, since HandlerThread.getLooper returns
        // null for a thread that is not alive.
        HandlerThread updateThread = new HandlerThread(StringDecoder.decryptString(new byte[0], 79));
        updateThread.start();
        this.workHandler = new Handler(updateThread.getLooper());
    }

    /**
     * Synchronized so concurrent first calls create one instance; once it exists, the context
     * passed by later calls is ignored.
     */
    public static synchronized DeviceInfoCollector getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context avoids pinning a short-lived Activity or Service in
            // this static instance.
            instance = new DeviceInfoCollector(context.getApplicationContext());
        }

        return instance;
    }

    public Handler getHandler() {
        return this.workHandler;
    }

    /**
     * A null map is replaced by a new empty one, so callers may pass null. frame picks the request
     * target: 0 selects one decoded address, any other value selects the other, and frame is also
     * sent as a parameter.
     */
    public static void report(HashMap<String, String> params, Context context, int frame, String pkgName, String key, String tag, boolean collectChannel) {
        if (null == params) {
            params = new HashMap();
        }
        fillParams(params, context, frame, pkgName, key, tag, collectChannel);
        DataRequester.request(frame == 0 ? AltStringDecoder.decryptString(new byte[0], 35) : AltStringDecoder.decryptString(new byte[0], 218), params, null, null);
    }

    /**
     * Resolves the id in three steps: the in-memory field, then the value cached by ChannelCache,
     * then a new random UUID written back to that cache, so the id stays the same across restarts
     * while the cache keeps it.
     */
    public String getUniqueId() {
        if (TextUtils.isEmpty(this.uniqueId)) {
            this.uniqueId = ChannelCache.getInstance(this.context).getCachedUniqueId();
            if (TextUtils.isEmpty(this.uniqueId)) {
                this.uniqueId = UUID.randomUUID().toString();
                ChannelCache.getInstance(this.context).setCachedUniqueId(this.uniqueId);
            }
        }

        return this.uniqueId;
    }

    /**
     * An empty key is filled from PluginCache. An entry for pkgName supplies both key and tag and
     * replaces the caller's tag. Without an entry, only the current key is used and tag keeps its
     * passed value. Later puts overwrite earlier ones under the same decoded key.
     */
    private static void fillParams(HashMap<String, String> params, Context context, int frame, String pkgName, String key, String tag, boolean collectChannel) {
        if (TextUtils.isEmpty(key)) {
            PluginEntry entry = PluginCache.getInstance().getEntryForPackage(pkgName);
            if (entry != null) {
                key = entry.getKey();
                tag = entry.getAdId();
            } else {
                key = PluginCache.getInstance().getCurrentKey();
            }
        }

        String productName = Device.getProductName();
        params.put(StringDecoder.decryptString(new byte[0], 216), productName);
        String uniqueId = getInstance(context).getUniqueId();
        params.put(StringDecoder.decryptString(new byte[0], 100), uniqueId);
        // Epoch milliseconds; the date string below comes from a second clock read, so the two can
        // differ slightly.
        String timestamp = String.valueOf(System.currentTimeMillis());
        params.put(AltStringDecoder.decryptString(new byte[0], 29), timestamp);

        String dateKey = AltStringDecoder.decryptString(new byte[0], 244);
        // A failure here is only logged; the date entry is then missing while the other parameters
        // are still sent.
        try {
            Date date = new Date(System.currentTimeMillis());
            params.put(dateKey, String.valueOf(date));
        } catch (Throwable e) {
            String logstr = e.toString();
            LOG.i(StringDecoder.decryptString(new byte[0], 105), logstr);
        }

        String cid = Helpers.formatPackageVersion(context);
        params.put(StringDecoder.decryptString(new byte[0], 164), cid);
        String f = String.valueOf(frame);
        params.put(AltStringDecoder.decryptString(new byte[0], 115), f);
        params.put(StringDecoder.decryptString(new byte[0], 168), pkgName);
        params.put(StringDecoder.decryptString(new byte[0], 17), StringDecoder.decryptString(new byte[0], 61));
        params.put(StringDecoder.decryptString(new byte[0], 86), key);
        params.put(StringDecoder.decryptString(new byte[0], 225), tag);
        // The app version code for a decoded package name is added only while InitManager reports
        // enabled; concatenating with "" turns it into a string.
        if (InitManager.getInstance().isEnabled()) {
            String cc = "" + Helpers.getAppVersionCode(context, AltStringDecoder.decryptString(new byte[0], 109));
            params.put(StringDecoder.decryptString(new byte[0], 194), cc);
        }

        String sdkInt = String.valueOf(Build.VERSION.SDK_INT);
        params.put(AltStringDecoder.decryptString(new byte[0],
                73), sdkInt);
        // The sent version is a decoded prefix followed by the dynamic client's version name.
        String version = StringDecoder.decryptString(new byte[0], 22) + DynamicClientInfo.getInstance().getVersionName();
        params.put(StringDecoder.decryptString(new byte[0], 120), version);
        // Channel info is gathered only when the caller asks for it.
        if (collectChannel) {
            String channelInfo = ChannelInfoManager.getInstance().getChannelInfo();
            params.put(AltStringDecoder.decryptString(new byte[0], 188), channelInfo);
        }

        // Runs last because it reads entries already in the map, including ones the caller put in
        // before report.
        fillDeviceIds(params, context);
    }

    public static void fillDeviceIds(HashMap<String, String> params, Context context) {
        // A missing or empty channel value skips the block-list check and continues to the oaid
        // check.
        String channelId = params.get(AltStringDecoder.decryptString(new byte[0], 157));
        if (!TextUtils.isEmpty(channelId) && blockedValues.contains(channelId)) {
            LOG.i(StringDecoder.decryptString(new byte[0], 136), AltStringDecoder.decryptString(new byte[0], 27));
        } else {
            String oaid = params.get(StringDecoder.decryptString(new byte[0], 123));
            // For two specific channel values, identifiers are added only when the map already
            // carries a non-empty oaid entry.
            if ((TextUtils.equals(channelId, AltStringDecoder.decryptString(new byte[0], 204)) || TextUtils.equals(channelId, StringDecoder.decryptString(new byte[0], 70))) && TextUtils.isEmpty(oaid)) {
                LOG.i(StringDecoder.decryptString(new byte[0], 52), AltStringDecoder.decryptString(new byte[0], 249));
            } else {
                // Identifier lookup runs only on API level 28 or higher. If no IdInfo is returned,
                // two decoded keys are set to empty strings instead.
                if (Build.VERSION.SDK_INT >= 28) {
                    IdInfo idInfo = Device.getDeviceAvalidIds(context);
                    if (idInfo != null) {
                        String vaidValue = idInfo.getVaid();
                        params.put(AltStringDecoder.decryptString(new byte[0], 237), vaidValue);
                        String oaidValue = "";
                        if (idInfo instanceof OaidIdInfo) {
                            oaidValue = ((OaidIdInfo) idInfo).getOaid();
                        }

                        // When the IdInfo has no oaid, or is not an OaidIdInfo, the value stored
                        // in ConfigStore is used, defaulting to an empty string.
                        if (TextUtils.isEmpty(oaidValue)) {
                            ConfigStore store = new ConfigStore(context);
                            oaidValue = store.getString(AltStringDecoder.decryptString(new byte[0], 25), "");
                        }

                        params.put(StringDecoder.decryptString(new byte[0], 81), oaidValue);
                    } else {
                        params.put(StringDecoder.decryptString(new byte[0], 140), "");
                        params.put(StringDecoder.decryptString(new byte[0], 194), "");
                    }
                }

                // IMEI is added only with a non-null context, a default shared preference flag set
                // to true (false when absent), and an API level below 29.
                if (context != null && PreferenceManager.getDefaultSharedPreferences(context).getBoolean(AltStringDecoder.decryptString(new byte[0], 204), false) && Build.VERSION.SDK_INT < 29) {
                    String imei = Device.getImei(context);
                    params.put(AltStringDecoder.decryptString(new byte[0], 88), imei);
                }

            }
        }
    }
}
