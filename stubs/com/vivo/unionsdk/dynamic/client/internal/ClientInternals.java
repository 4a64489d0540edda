// Stands in for the account and payment SDK's client context (com.vivo.unionsdk.dynamic.client.internal.ClientInternals):
// the context the client's parts run in; outside a plugin, the host application's context.
package com.vivo.unionsdk.dynamic.client.internal;

import android.content.Context;
import android.content.ContextWrapper;

public final class ClientInternals extends ContextWrapper {
    private static ClientInternals instance;

    private ClientInternals(Context base) {
        super(base);
    }

    public static synchronized ClientInternals getInstance() {
        return instance;
    }

    /** Sets the context the client runs in (done by PluginHook). */
    public static synchronized void attach(Context context) {
        instance = new ClientInternals(context.getApplicationContext());
    }
}
