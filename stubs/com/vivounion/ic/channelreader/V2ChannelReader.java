// Stands in for the platform's v2 channel reader (com.vivounion.ic.channelreader.V2ChannelReader). A v2 apk
// keeps its channel in the signing block under the platform's own id, which this build does not know:
// no channel is read.
package com.vivounion.ic.channelreader;

import com.vivounion.ic.channelunit.item.ChannalInfo;

import java.io.File;

public final class V2ChannelReader {
    private V2ChannelReader() {
    }

    public static ChannalInfo readChannl(File apk, String packageName) {
        return new ChannalInfo(null, null);
    }
}
