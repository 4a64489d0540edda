/*
 * Builds the ISdkClient the SDK runs on, preferring a client from an installed plugin module and
 * falling back to a built-in default. load starts a worker-thread attempt and a 5000 ms UI-thread
 * timeout. Whichever path reports through the shared callback field first nulls that field, so a
 * later report is skipped. The loadFrom code tells the receiver the source: 0 plugin, 1 default, 2
 * plugin failed, 3 timeout default.
 */
package com.vivo.unionsdk.client.loader;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.vivo.unionsdk.cache.ConfigCache;
import com.vivo.unionsdk.dynamic.client.internal.ClientPolicyImpl;
import com.vivo.unionsdk.dynamic.stability.StabilityMonitor;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.module.data.ModuleInfo;
import com.vivo.unionsdk.module.data.ModuleInfoStore;
import com.vivo.unionsdk.module.data.load.UpdateChecker;
import com.vivo.unionsdk.plugin.PluginManager;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.open.shared.IClientPolicy;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

/**
 * sdk client<br/>
 * 加载sdk client的辅助类<br/>
 */
public class SdkClientLoader {
    /**
     * Holds the degrade client from the most recent createDegradeClient call; getClient returns
     * it, and it stays null until loading builds one.
     */
    private ISdkClient client;
    /**
     * Receiver of the onClientReady report; load sets it, and each reporting path nulls it after
     * reporting.
     */
    private Callback callback;



    public void load(final Context context, Callback callback, final int integrationType) {
        this.callback = callback;
        // 超时后使用默认的sdkclient, loadFrom为3
        final SafetyTask timeoutTask = new SafetyTask() {
            @Override
            public void doTask() {
                if(SdkClientLoader.this.callback != null) {
                    // Timeout path: builds a default client on the UI thread and reports it with
                    // loadFrom 3.
                    SdkClientLoader.this.callback.onClientReady(createDefaultClient(context, integrationType), 3);
                    SdkClientLoader.this.callback = null;
                }
            }
        };
        // Scheduled before the worker starts, so a slow load still gets a client after 5000 ms.
        ThreadUtils.runOnUiThread(5000L, timeoutTask);
        ThreadUtils.runOnWorkerThread(new SafetyTask() {
            @Override
            public void doTask() {
                loadClient(context, integrationType);
                // The timeout is removed only after loadClient returns; if the timeout already
                // fired, callback is null and loadClient skips its report.
                ThreadUtils.removeFromUiThread(timeoutTask);
            }
        });
    }

    public ISdkClient getClient(){
        return client;
    }

    // 加载
    private void loadClient(final Context context, final int integrationType) {
        ISdkClient client = null;
        // 1: 默认, 0: 插件, 2: 插件加载失败
        int loadFrom = 1;

        // Plugins are tried only for a third-party app whose config flag matches the expected
        // value and whose API level reaches the configured minimum; that minimum defaults to 23,
        // so API 22 skips plugins.
        boolean hasInstallJoviService = TextUtils.equals(ConfigCache.getInstance().getValue(StringDecoder2.decryptString(new byte[]{}, 16), StringDecoder2.decryptString(new byte[]{}, 216)), StringDecoder.decryptString(new byte[]{-38}, 235));
        int configSdkVersion = Helpers.stringToInt(ConfigCache.getInstance().getValue(StringDecoder.decryptString(new byte[]{}, 211), String.valueOf(23)),
                23);
        if (Helpers.isThirdApp() && hasInstallJoviService && Build.VERSION.SDK_INT >= configSdkVersion) {
            // The update check runs only when Helpers.isVivoMobile() is false.
            if (!Helpers.isVivoMobile()) {
                UpdateChecker.check(context);
            }
            // 查看已安装模块
            ModuleInfo moduleInfo = ModuleInfoStore.getInstance(context).getModuleInfo();
            if (moduleInfo != null) {
                String moduleInfoLoadLogStr = StringDecoder2.decryptString(new byte[]{}, 192) + moduleInfo.url;
                LOG.d(StringDecoder.decryptString(new byte[]{}, 57), moduleInfoLoadLogStr);
                client = createPluginClientSafely(context, moduleInfo, integrationType);
                // The result is 0 when a plugin client was built and 2 when null came back; it is
                // reported along with the module url.
                loadFrom = null == client ? 2 : 0;
                StabilityReporter.report(context, loadFrom, moduleInfo.url, 1);
            }
        }
        // This covers both a skipped plugin attempt (loadFrom stays 1) and a failed one (loadFrom
        // is 2).
        if (client == null) {
            LOG.d(StringDecoder2.decryptString(new byte[]{}, 51), StringDecoder2.decryptString(new byte[]{}, 194));
            client = createDefaultClient(context, integrationType);
        }
        if (callback != null) {
            callback.onClientReady(client, loadFrom);
            callback = null;
        }
    }

    // 安全的创建一个插件sdkclient
    private ISdkClient createPluginClientSafely(Context context, ModuleInfo moduleInfo, int integrationType) {
        ISdkClient client = null;
        // Any Throwable from install, class loading or instantiation is recorded and replaced by a
        // default client. A null result therefore comes only from createPluginClient returning
        // null.
        try {
            client = createPluginClient(context, moduleInfo, integrationType);
        } catch (Throwable t) {
            StabilityMonitor.getInstance().record(t, false);
            client = createDefaultClient(context, integrationType);
        }
        return client;
    }

    // 创建一个插件sdkclient
    private ISdkClient createPluginClient(Context context, ModuleInfo moduleInfo, int integrationType) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        // 安装plugin
        if (!PluginManager.installPlugin(context, moduleInfo)) {
            // A failed install returns null, which loadClient turns into loadFrom 2 and a default
            // client.
            return null;
        }
        // 获取插件中clientPolicy的ClassLoader,用于创建插件中的SdkClient
        ClassLoader classLoader = PluginManager.createClassLoader(context, moduleInfo);
        // 获取插件中clientPolicy的class, 创建clientPolicy,用于SdkClient的创建，以及定义SDK的降级版本
        Class<?> clientPolicyClass = Class.forName(StringDecoder2.decryptString(new byte[]{}, 80),
                false, classLoader);
        IClientPolicy clientPolicy = (IClientPolicy) clientPolicyClass.newInstance();
        // 获取降级后的SdkClient
        client = clientPolicy.createDegradeClient(context);
        SparseArray<ActivityInfo> activityInfos = SdkInitManager.getInstance().collectActivityInfos(context);
        String clientClassName = StringDecoder.decryptString(new byte[]{}, 143);

        // 创建SdkClient
        return clientPolicy.createClient(context, clientClassName, activityInfos, integrationType);
    }


    // 创建一个默认的sdkclient
    private ISdkClient createDefaultClient(final Context context, final int integrationType) {
        // Repeats the last steps of createPluginClient, but with the built-in ClientPolicyImpl in
        // place of a policy loaded from a plugin.
        IClientPolicy clientPolicy = new ClientPolicyImpl();
        client = clientPolicy.createDegradeClient(context);
        SparseArray<ActivityInfo> activityInfos = SdkInitManager.getInstance().collectActivityInfos(context);
        String clientClassName = StringDecoder2.decryptString(new byte[]{}, 234);
        return clientPolicy.createClient(context, clientClassName, activityInfos, integrationType);
    }

    public interface Callback {
        /**
         * Receives the loaded client and its loadFrom code: 0 plugin, 1 default, 2 plugin failed,
         * 3 timeout.
         */
        void onClientReady(ISdkClient client, int loadFrom);
    }

}
