// Stands in for the account and payment SDK's download listener (com.vivo.unionsdk.network.StreamDataListener):
// gets the response body as a stream instead of a parsed result.
package com.vivo.unionsdk.network;

import java.io.InputStream;

public abstract class StreamDataListener implements DataLoadListener {

    public abstract void onDataLoaded(InputStream in);

    /** A stream listener gets no parsed result. */
    @Override
    public void onDataLoadSucceeded(DataResult result) {
    }
}
