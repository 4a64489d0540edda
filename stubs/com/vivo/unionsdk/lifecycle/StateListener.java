// Stands in for the account and payment SDK's state listener (com.vivo.unionsdk.lifecycle.StateListener):
// hears ActivityStateManager's state changes.
package com.vivo.unionsdk.lifecycle;

public interface StateListener {
    void onStateChanged(int state);
}
