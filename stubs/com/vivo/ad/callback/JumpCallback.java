// Stand-in for the ad SDK's deeplink-jump callback (com.vivo.ad.callback.JumpCallback), which the tree lacks: told
// whether the jump opened, or why it failed.
package com.vivo.ad.callback;

public interface JumpCallback {
    void onSuccess();

    void onFail(int code, String message);
}
