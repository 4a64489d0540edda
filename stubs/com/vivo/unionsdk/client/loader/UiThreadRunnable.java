// Stands in for the account and payment SDK's client start step (com.vivo.unionsdk.client.loader.UiThreadRunnable):
// on the UI thread, starts the client just loaded with the start-up configuration, and the init callback.
package com.vivo.unionsdk.client.loader;

public class UiThreadRunnable implements Runnable {
    private final ClientLoadCallback loadCallback;
    private final InitFinishedCallback initCallback;

    public UiThreadRunnable(ClientLoadCallback loadCallback, InitFinishedCallback initCallback) {
        this.loadCallback = loadCallback;
        this.initCallback = initCallback;
    }

    @Override
    public void run() {
        SdkInitManager outer = loadCallback.outer;
        SdkInitManager.getSdkLoader(outer).init(SdkInitManager.getLoadedClient(outer), loadCallback.context,
                loadCallback.packageName, SdkInitManager.getConfigMap(outer), initCallback,
                loadCallback.info.getInitCallback());
    }
}
