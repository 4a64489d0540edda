// Stands in for the account and payment SDK's callback com.vivo.unionsdk.open.ChannelInfoCallback.
package com.vivo.unionsdk.open;

public interface ChannelInfoCallback {
    void onReadResult(String channelInfo);
}
