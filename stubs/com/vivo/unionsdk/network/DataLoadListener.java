// Stands in for the account and payment SDK's request listener (com.vivo.unionsdk.network.DataLoadListener).
package com.vivo.unionsdk.network;

public interface DataLoadListener {
    void onDataLoadSucceeded(DataResult result);

    void onDataLoadFailed(LoadError error);
}
