// Stands in for the account and payment SDK's plugin hook (com.vivo.unionsdk.dynamic.client.hook.PluginHook).
// A plugin would have its resources and class loader hooked here; the built-in client has none, so the
// hook sets the client's context to the host's and goes on with the start at once.
package com.vivo.unionsdk.dynamic.client.hook;

import android.content.Context;

import com.vivo.unionsdk.dynamic.client.internal.ClientInternals;

public final class PluginHook {
    private PluginHook() {
    }

    public static void init(Context context, String pluginPath, Runnable onReady) {
        ClientInternals.attach(context);
        onReady.run();
    }
}
