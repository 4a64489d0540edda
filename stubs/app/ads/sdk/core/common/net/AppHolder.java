// Stand-in for the ad SDK core's network module holder (app.ads.sdk.core.common.net.AppHolder).
package app.ads.sdk.core.common.net;

import android.content.Context;
import android.util.Log;

import app.ads.sdk.core.common.net.model.NetworkStateListener;

/**
 * Holds the network module: its context, logger and state listener. It holds no context until
 * one is set.
 */
public class AppHolder {
    public static final NetworkModel networkModel = new NetworkModel();

    public static NetworkModel getNetworkModel() {
        return networkModel;
    }

    public static class NetworkModel {
        public Context context;
        public NetworkStateListener stateListener;
        public final NetLogger logger = new NetLogger();

        public Context getContext() {
            return context;
        }

        public NetworkStateListener getStateListener() {
            return stateListener;
        }

        public NetLogger getLogger() {
            return logger;
        }
    }

    public static class NetLogger {
        public void log(String msg, int level) {
            Log.println(Log.VERBOSE + level, AppHolder.class.getSimpleName(), msg);
        }
    }
}
