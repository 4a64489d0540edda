package com.vivo.mobilead.util;

import android.content.Context;

import com.vivo.ad.model.AdInfo2;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.util.thread.SafeRunnable;

/**
 * The routing AdClickRouter defers to a worker: the app of the ad is downloaded, or installed from the cache
 * when its file is there (AdClickRouter.reportDownloadState); a jump from a deeplink marks the download with 1.
 */
public class RouteTask extends SafeRunnable {
    private final boolean fromDeepLink;
    private final AdModel adModel;
    private final Context context;
    private final int type;
    private final AdInfo2 source;

    public RouteTask(boolean fromDeepLink, AdModel adModel, Context context, int type, AdInfo2 source) {
        this.fromDeepLink = fromDeepLink;
        this.adModel = adModel;
        this.context = context;
        this.type = type;
        this.source = source;
    }

    @Override
    public void safelyRun() {
        AdClickRouter.reportDownloadState(adModel, source, fromDeepLink ? 1 : 0, type);
    }
}
