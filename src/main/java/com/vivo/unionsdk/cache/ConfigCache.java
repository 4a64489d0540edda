/*
 * Keeps server-supplied key/value configuration in a ConfigStore and decides on each refresh call
 * whether to fetch it again. refresh queues the caller's listener. It treats the cache as current
 * when the stored value under one key contains inUse, or when the stored interval has not yet
 * passed since the last update time kept by ChannelCache. Otherwise it sends a request through
 * DataRequester. MapDataParser turns the response into a map, which is saved with saveAll before
 * the update time is recorded. Queued listeners are posted to the main thread and then cleared,
 * and init must run before any other instance method.
 */
package com.vivo.unionsdk.cache;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.unionsdk.ChannelCache;
import com.vivo.unionsdk.Constants;
import com.vivo.unionsdk.account2.CookieSyncManager;
import com.vivo.unionsdk.network.DataLoadListener;
import com.vivo.unionsdk.network.DataParser;
import com.vivo.unionsdk.network.DataRequester;
import com.vivo.unionsdk.network.DataResult;
import com.vivo.unionsdk.network.LoadError;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ConfigCache {
    private Context context;
    private ConfigStore store;
    private List<UpdateListener> listeners;
    private boolean updating;
    private Handler handler;
    /**
     * Interval count used when the store holds none; scaled by intervalMillis it gives 60 * 60000
     * = 3,600,000 ms, one hour.
     */
    private static long defaultIntervalSeconds = 60;
    /**
     * One minute in milliseconds, so the stored interval count is read as minutes.
     */
    private static long intervalMillis = 60 * 1000;

    /**
     * Private, so the single instance comes only from InstanceHolder.
     */
    private ConfigCache() {
    }

    public static ConfigCache getInstance() {
        return InstanceHolder.get();
    }

    /**
     * @param context 内部使用其Application的context。
     */
    public void init(Context context) {
        // Holding the application context keeps this process-wide singleton from retaining a
        // shorter-lived context.
        this.context = context.getApplicationContext();
        store = new ConfigStore(this.context);
        // Vector's methods are each synchronized; callers of refresh add to it while the
        // main-thread runnable iterates and clears it.
        listeners = new Vector<>();
        // Main-looper handler, so listeners run on the UI thread whichever thread the network
        // result arrives on.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Reads straight from the store, which exists only after init.
     */
    public String getValue(String key, String defValue) {
        return store.getValue(key, defValue);
    }

    public void refresh(String inUse, final UpdateListener listener) {
        LOG.i(StringDecoder.decode(new byte[]{}, 217),
                StringDecoder.decode(new byte[]{}, 241) + inUse);

        // A null listener is allowed; the freshness check and possible request still happen, only
        // nothing is queued.
        if (listener != null) {
            listeners.add(listener);
        }

        // 已缓存的值包含inUse，或仍在刷新间隔内时，只通知监听者，不再请求
        boolean upToDate = false;
        // The empty default lets the contains check below run when nothing has been stored yet.
        String old = store.getValue(StringDecoder.decode(new byte[]{}, 178), "");

        // An empty or null inUse never counts as a match, since "" would be contained in any
        // string.
        if (!TextUtils.isEmpty(inUse) && old.contains(inUse)) {
            LOG.i(StringDecoder.decode(new byte[]{}, 201),
                    StringDecoder.decode(new byte[]{}, 246));
            upToDate = true;
        }

        // Zero here means no successful update has been recorded, as the check further down relies
        // on.
        long lastUpdateTime = ChannelCache.getInstance(context).getLastUpdateTime();
        int interval;
        try {
            // A non-numeric stored value makes parseInt throw; the catch then leaves upToDate as
            // set by the inUse check alone.
            interval = Integer.parseInt(store.getValue(
                    StringDecoder2.decode(new byte[]{}, 199),
                    String.valueOf(defaultIntervalSeconds)));
            // Example: a stored "30" gives 30 * 60000 = 1,800,000 ms, computed in long because
            // intervalMillis is long.
            long intervalTime = interval * intervalMillis;
            LOG.i(StringDecoder.decode(new byte[]{}, 7),
                    StringDecoder.decode(new byte[]{}, 123) + intervalTime);
            LOG.i(StringDecoder2.decode(new byte[]{}, 57),
                    StringDecoder2.decode(new byte[]{}, 185) + lastUpdateTime);
            LOG.i(StringDecoder2.decode(new byte[]{}, 145),
                    StringDecoder2.decode(new byte[]{}, 237) + System.currentTimeMillis());

            // Example: last update at T with the default interval means refreshes before T +
            // 3,600,000 skip the request.
            if (intervalTime + lastUpdateTime > System.currentTimeMillis()) {
                upToDate = true;
            }
        } catch (Exception e) {
            LOG.e(StringDecoder2.decode(new byte[]{}, 185),
                    StringDecoder.decode(new byte[]{}, 169) + e);
        }

        if (upToDate) {
            notifyListeners();
        } else {
            // With earlier data present, already queued listeners are told at once and use the
            // existing values; the notification after the request reaches only listeners added
            // later. On a first-ever refresh they wait for the request outcome.
            if (lastUpdateTime != 0) {
                notifyListeners();
            }
            requestUpdate(inUse);
        }
    }

    /**
     * The runnable reads the shared list when it runs, so it notifies every listener queued by
     * then and empties the list.
     */
    private void notifyListeners() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (UpdateListener listener : listeners) {
                    listener.onUpdated();
                }
                listeners.clear();
            }
        });
    }

    private void requestUpdate(String inUse) {
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 69),
                StringDecoder2.decode(new byte[]{}, 167));
        params.put(StringDecoder.decode(new byte[]{}, 144), inUse);
        params.put(StringDecoder2.decode(new byte[]{}, 177),
                StringDecoder2.decode(new byte[]{}, 163));

        // Only on Android 10 (API 29) and above is one more stored value added to the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ConfigStore store = new ConfigStore(context);
            params.put(StringDecoder2.decode(new byte[]{}, 137),
                    store.getValue(StringDecoder2.decode(new byte[]{}, 106), ""));
        }

        String lastAccount = CookieSyncManager.getInstance(context).getLastAccount();
        params.put(StringDecoder.decode(new byte[]{}, 114), lastAccount);
        DataLoadListener listener = new DataLoadListener() {
            @SuppressWarnings("all")
            @Override
            public void onDataLoadSucceeded(DataResult result) {
                // A null map skips saving, but listeners are still notified and the update time is
                // still recorded.
                Map<String, String> configMap = (Map<String, String>) result.getData();
                if (configMap != null) {
                    store.saveAll(configMap);
                }
                notifyListeners();
                // Recording the time only on success means a failed request leaves the interval
                // check unsatisfied, so the next refresh requests again.
                ChannelCache.getInstance(context).setLastUpdateTime(System.currentTimeMillis());
                updating = false;
            }

            @Override
            public void onDataLoadFailed(LoadError error) {
                LOG.i(StringDecoder2.decode(new byte[]{}, 218),
                        StringDecoder2.decode(new byte[]{}, 76) + error.toString());
                // Failures still call onUpdated; listeners then read whatever values the store
                // already holds.
                notifyListeners();
                updating = false;
            }
        };

        DataParser dataParser = new MapDataParser(context);
        DataRequester.request(Constants.CONFIG_URL, params, listener, dataParser);
    }

    /**
     * Carries no data: listeners read results through getValue, and they are called after a
     * request succeeds or fails alike.
     */
    public interface UpdateListener {
        void onUpdated();
    }

    /**
     * INSTANCE is created when this class is initialized, which the JVM does once, on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        private final static ConfigCache INSTANCE = new ConfigCache();

        public static ConfigCache get() {
            return INSTANCE;
        }
    }

}
