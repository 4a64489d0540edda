// Stands in for the platform's channel-reader result (com.vivounion.ic.channelunit.item.ChannalInfo).
package com.vivounion.ic.channelunit.item;

import android.text.TextUtils;

public class ChannalInfo {
    private final String channel;
    public Exception mException;

    public ChannalInfo(String channel, Exception exception) {
        this.channel = channel;
        this.mException = exception;
    }

    /** Whether a channel was read. */
    public boolean isRight() {
        return mException == null && !TextUtils.isEmpty(channel);
    }

    public String getChannel() {
        return channel;
    }
}
