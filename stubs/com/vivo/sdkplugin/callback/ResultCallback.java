// Stands in for the account and payment SDK's result callback (com.vivo.sdkplugin.callback.ResultCallback),
// which the tree lacks: hears the result code of a request or command.
package com.vivo.sdkplugin.callback;

public interface ResultCallback {
    void onResult(int code);
}
