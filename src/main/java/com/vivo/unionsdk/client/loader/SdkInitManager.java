/*
 * Singleton that drives SDK startup and holds the state that the loader classes share. initialize
 * prepares the config cache, monitoring, activity tracking, config values and the HTTPS hostname
 * check, then starts SdkClientLoader with a ClientLoadCallback that later stores the loaded client
 * back here through the static setters. The proxy client does not run interface calls itself: it
 * hands each one to sdkLoader, drops some repeated calls, and may enable privacy handling or fetch
 * device ids. loadSdkClient passes the stored client and the merged config map to sdkLoader, and
 * collectActivityInfos hands over the tracked activities once.
 */
package com.vivo.unionsdk.client.loader;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.vivo.unionsdk.cache.ConfigCache;
import com.vivo.unionsdk.check.SdkStartupChecker;
import com.vivo.unionsdk.init.ReflectiveCall;
import com.vivo.unionsdk.init.SdkInitializer;
import com.vivo.unionsdk.dynamic.stability.StabilityMonitor;
import com.vivo.unionsdk.dynamic.stability.record.StabilityRecord;
import com.vivo.unionsdk.account2.InitManager;
import com.vivo.unionsdk.lifecycle.tracker.ActivityTracker;
import com.vivo.unionsdk.open.MiitIds;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.params.ReportHelper;
import com.vivo.unionsdk.ssl.CertificateHostnameVerifier;
import com.vivo.unionsdk.utils.DoubleCallInterceptor;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class SdkInitManager {
    /**
     * Names of proxy methods whose calls may be dropped when DoubleCallInterceptor.intercept
     * returns true for them.
     */
    private static final Set<String> interceptedMethods = new HashSet();
    private static final Set<String> idMethods = new HashSet<>();
    private Context appContext;
    /**
     * Starts at 1 and is replaced by config.getAppType() in initialize; the proxy passes it to
     * InitManager.
     */
    private int appType;
    /**
     * Set to null by collectActivityInfos, after which initialize no longer registers it and later
     * collections return an empty array.
     */
    private ActivityTracker activityInfoCache;
    private final SdkInitializer sdkLoader;
    private final HostnameVerifier hostnameVerifier;
    /**
     * Filled by VivoConfigInfo.appendToMap in initialize and loadSdkClient, and by putConfig; a
     * later write to the same key replaces the earlier value.
     */
    private final Map<String, String> configMap;
    private SdkInitCallback initCallback;

    //被拦截的接口
    static {
        interceptedMethods.add(StringDecoder2.decryptString(new byte[]{}, 138));
        interceptedMethods.add(StringDecoder2.decryptString(new byte[]{}, 52));
        interceptedMethods.add(StringDecoder.decryptString(new byte[]{}, 180));
    }

    // Methods that trigger fetching the device ids: the intercepted ones plus a few more
    static {
        // Static blocks run in source order, so interceptedMethods is already filled here; moving
        // this block above the first one would leave idMethods without those three names.
        idMethods.addAll(interceptedMethods);
        idMethods.add(StringDecoder2.decryptString(new byte[]{}, 16));
        idMethods.add(StringDecoder2.decryptString(new byte[]{}, 21));
        idMethods.add(StringDecoder2.decryptString(new byte[]{}, 79));
    }

    /**
     * Set by ClientLoadCallback to SdkClientLoader.getClient() and null until then; this is the
     * value loadSdkClient hands to sdkLoader.
     */
    private ISdkClient sdkClient;
    private ISdkClient proxyClient;
    /**
     * The client delivered to onClientReady; getClientClassLoader reports its class loader.
     */
    private ISdkClient loadedClient;
    private SdkInitManager() {
        this.appType = 1;
        this.hostnameVerifier = new CertificateHostnameVerifier(false);
        this.configMap = new HashMap<>();
        this.sdkLoader = new SdkInitializer();
        this.activityInfoCache = new ActivityTracker();
    }

    /**
     * These static accessors give the package's callback classes access to private state;
     * ClientLoadCallback and InitFinishedCallback reach the manager through them.
     */
    public static HostnameVerifier getHostnameVerifier(SdkInitManager manager) {
        return manager.hostnameVerifier;
    }

    public static Context getAppContext(SdkInitManager manager) {
        return manager.appContext;
    }

    public static ISdkClient getLoadedClient(SdkInitManager manager) {
        return manager.loadedClient;
    }

    public static SdkInitCallback getInitCallback(SdkInitManager manager) {
        return manager.initCallback;
    }

    public static SdkInitializer getSdkLoader(SdkInitManager manager) {
        return manager.sdkLoader;
    }

    public static Map getConfigMap(SdkInitManager manager) {
        return manager.configMap;
    }

    public static int getAppType(SdkInitManager manager) {
        return manager.appType;
    }

    public static Set getIdMethods() {
        return idMethods;
    }

    /**
     * Returns the value it stores, so a caller can use the assignment as an expression.
     */
    public static ISdkClient setSdkClient(SdkInitManager manager, ISdkClient client) {
        manager.sdkClient = client;
        return client;
    }

    public static ISdkClient setLoadedClient(SdkInitManager manager, ISdkClient client) {
        manager.loadedClient = client;
        return client;
    }

    public static Set getInterceptedMethods() {
        return interceptedMethods;
    }

    private ISdkClient createProxyClient() {
        return (ISdkClient) Proxy.newProxyInstance(SdkInitManager.class.getClassLoader(), new Class[]{ISdkClient.class}, new InvocationHandler() {
            @Override // java.lang.reflect.InvocationHandler
            public Object invoke(Object proxy, Method method, Object[] args) {
                // A call is dropped and returns null only if its name is in interceptedMethods and
                // DoubleCallInterceptor.intercept returns true for its full generic signature.
                if (SdkInitManager.interceptedMethods.contains(method.getName()) && DoubleCallInterceptor.intercept(method.toGenericString())) {
                    LOG.e(StringDecoder.decryptString(new byte[]{}, 104), StringDecoder.decryptString(new byte[]{}, 105) + method.toGenericString());
                    return null;
                }
                LOG.d(StringDecoder.decryptString(new byte[]{}, 58), StringDecoder2.decryptString(new byte[]{}, 153) + method.toGenericString() + StringDecoder2.decryptString(new byte[]{}, 25) + Helpers.isDynamicEnv());
                String methodName = method.getName();
                // Calling the method with this fixed name on the proxy switches InitManager to
                // enabled with the current appType, overriding the isPassPrivacy value set in
                // initialize.
                if (TextUtils.equals(StringDecoder2.decryptString(new byte[]{}, 59), methodName)) {
                    InitManager.getInstance().setEnabledAndType(true, SdkInitManager.this.appType);
                }
                // Every intercepted name is also in idMethods, so an intercepted call that is not
                // dropped still triggers the device-id fetch here.
                if (SdkInitManager.idMethods.contains(method.getName())) {
                    MiitIds.getDeviceAvalidIds(SdkInitManager.this.appContext);
                }
                // Every call that is not dropped is wrapped with its Method and arguments and
                // handed to sdkLoader, whether or not a client has loaded yet; the warning below
                // only logs the early case.
                SdkInitManager.this.sdkLoader.enqueue(new ReflectiveCall(method, args));
                if (SdkInitManager.this.loadedClient == null) {
                    LOG.w(StringDecoder2.decryptString(new byte[]{}, 199), StringDecoder2.decryptString(new byte[]{}, 227) + method.toGenericString());
                }
                // The proxy never returns a result, so callers cannot get values back through it.
                return null;
            }
        });
    }
    public static SdkInitManager getInstance() {
        // InstanceHolder is initialized on first use, and JVM class initialization creates the
        // instance exactly once.
        return InstanceHolder.getInstance();
    }

    public ISdkClient getProxyClient() {
        // Created on the first call, which initialize makes, and reused after that.
        if (this.proxyClient == null) {
            this.proxyClient = createProxyClient();
        }
        return this.proxyClient;
    }

    public ClassLoader getClientClassLoader() {
        // Before onClientReady this is the class loader of this class; after it, the loader that
        // loaded the client.
        return this.loadedClient == null ? SdkInitManager.class.getClassLoader() : this.loadedClient.getClass().getClassLoader();
    }

    private void installHostnameVerifier(Context context) {
        try {
            // A config value equal to a fixed string turns the custom check off and leaves the
            // default verifier unchanged.
            if (TextUtils.equals(ConfigCache.getInstance().getValue(StringDecoder.decryptString(new byte[]{}, 233), StringDecoder.decryptString(new byte[]{}, 249)), StringDecoder2.decryptString(new byte[]{}, 177))) {
                return;
            }
            // The verifier is installed only when a config value contains this package name,
            // tested as a substring of the stored text.
            if (ConfigCache.getInstance().getValue(StringDecoder2.decryptString(new byte[]{}, 146), "").contains(context.getPackageName())) {
                final String banHostStr = ConfigCache.getInstance().getValue(StringDecoder2.decryptString(new byte[]{}, 219), "");
                // This replaces the process-wide default for every HttpsURLConnection created
                // afterwards, not only the SDK's own connections.
                HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                    @Override // javax.net.ssl.HostnameVerifier
                    public boolean verify(String s, SSLSession sslSession) {
                        // Also a substring test: any host that occurs inside banHostStr is
                        // rejected, so host a.com is refused when the text holds b.a.com.
                        if (!TextUtils.isEmpty(banHostStr) && banHostStr.contains(s)) {
                            LOG.e(StringDecoder2.decryptString(new byte[]{}, 98), StringDecoder.decryptString(new byte[]{}, 188));
                            return false;
                        }
                        try {
                            // Hosts that are not banned are judged by the manager's
                            // CertificateHostnameVerifier, and an exception thrown there counts as
                            // a failure.
                            return SdkInitManager.this.hostnameVerifier.verify(s, sslSession);
                        } catch (Exception e) {
                            return false;
                        }
                    }
                });
            }
        } catch (Exception e) {
            // A failure while reading config or installing the verifier is logged and does not
            // stop initialize.
            LOG.e(StringDecoder.decryptString(new byte[]{}, 17), StringDecoder2.decryptString(new byte[]{}, 86), e);
        }
    }

    public static class InstanceHolder {
        private static final SdkInitManager instance = new SdkInitManager();

        public static SdkInitManager getInstance() {
            return instance;
        }
    }

    public void initialize(Context context, String packageName, VivoConfigInfo config) {
        SdkStartupChecker.verifyClientInterfaces();
        // ConfigCache is initialized here, before installHostnameVerifier reads values from it
        // further down.
        ConfigCache.getInstance().init(context);
        StabilityRecord record = new StabilityRecord();
        // The same start time goes to ClientLoadCallback, so both totalDuration and
        // clientLoadDuration are measured from this point.
        long startTime = System.currentTimeMillis();
        this.appContext = context.getApplicationContext();
        StabilityMonitor.getInstance().init(context);
        if (this.activityInfoCache != null) {
            this.activityInfoCache.register(context);
        }
        // The config map and appType are set before the proxy is created, so a proxy call that
        // enables InitManager uses this config's app type.
        config.appendToMap(this.configMap);
        this.appType = config.getAppType();
        InitManager.getInstance().setEnabledAndType(config.isPassPrivacy(), config.getAppType());
        // Creates the proxy up front so it exists before the client load starts.
        getProxyClient();
        installHostnameVerifier(context);
        SdkClientLoader loader = new SdkClientLoader();
        loader.load(context, new ClientLoadCallback(this, loader, record, startTime, context, packageName, config), config.getAppType());
        // Covers only the time until load returns; clientLoadDuration is set separately when the
        // callback fires.
        record.totalDuration = System.currentTimeMillis() - startTime;
    }

    public void setInitCallback(SdkInitCallback callback) {
        this.initCallback = callback;
    }

    public void putConfig(String key, String value) {
        this.configMap.put(key, value);
    }

    /**
     * Uses sdkClient as stored by onClientReady, so it is null if called before the load has
     * delivered a client; the inline callback only logs, while config.getInitCallback() is passed
     * separately.
     */
    public void loadSdkClient(Context context, String packageName, VivoConfigInfo config) {
        config.appendToMap(this.configMap);
        this.sdkLoader.init(this.sdkClient, context, packageName, this.configMap, new SdkInitCallback() {
            @Override // com.vivo.unionsdk.open.SdkInitCallback
            public void onInitFinished() {
                LOG.i(StringDecoder2.decryptString(new byte[]{}, 207), StringDecoder2.decryptString(new byte[]{}, 190));
            }
        }, config.getInitCallback());
    }

    public void reportStatus(Context context, String packageName, String errorCode) {
        // Sends four fields: a fixed value, the package name, the error code, and a flag chosen by
        // whether the package name equals a fixed string.
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder2.decryptString(new byte[]{}, 143), StringDecoder2.decryptString(new byte[]{}, 186));
        params.put(StringDecoder.decryptString(new byte[]{}, 89), packageName);
        params.put(StringDecoder.decryptString(new byte[]{}, 65), errorCode);
        params.put(StringDecoder.decryptString(new byte[]{}, 150), TextUtils.equals(StringDecoder2.decryptString(new byte[]{}, 147), packageName) ? StringDecoder.decryptString(new byte[]{}, 166) : StringDecoder.decryptString(new byte[]{}, 184));
        ReportHelper.reportWithDefaults(params, context);
    }

    public SparseArray<ActivityInfo> collectActivityInfos(Context context) {
        // Returns an empty array once the activities have been collected, so only the first call
        // gets them.
        if (this.activityInfoCache == null) {
            return new SparseArray<>();
        }
        // Tracking is unregistered before the read, and the tracker is dropped afterwards, which
        // makes this a one-time hand-off.
        this.activityInfoCache.unregister(context);
        SparseArray<ActivityInfo> array = this.activityInfoCache.getActivities();
        this.activityInfoCache = null;
        return array;
    }
}
