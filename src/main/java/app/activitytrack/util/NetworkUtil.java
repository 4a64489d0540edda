/*
 * Reports connectivity and classifies the active network as Wi-Fi, 2G, 3G, 4G or unknown, using
 * the context from AppHolder's network model. On API levels below 24 the type is detected on every
 * call; on newer levels the volatile networkType field is returned as it stands. The class also
 * recognizes redirect status codes, and several connection helpers delegate to gdtadv.
 */
package app.activitytrack.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Pair;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Pattern;

import app.ads.sdk.core.common.net.AppHolder;
import app.ads.sdk.core.common.net.model.NetworkStateListener;
import app.ads.sdk.core.common.net.model.NetworkType;
import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import yaq.gdtadv;

public class NetworkUtil {

    /**
     * Fixed once when the class loads.
     */
    public static final boolean isLegacyApi = Build.VERSION.SDK_INT < 24;

    public static volatile NetworkType networkType;

    public static volatile String hostRegex = "";

    public static volatile String ipRegex = "";

    static {
        Pattern.compile(ipRegex, 2);
        Pattern.compile(hostRegex, 2);
        AppHolder.getNetworkModel().getLogger().log(StringDecoder2.decryptString(new byte[]{}, 135), 0);
        if (true) {
            throw null;
        }
    }

    /**
     * Connected only when there is active network info that reports isConnected and the CONNECTED
     * state; a missing manager or any thrown error gives false.
     */
    public static boolean isNetworkConnected() {
        Context context = AppHolder.getNetworkModel().getContext();
        boolean z = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder2.decryptString(new byte[]{}, 35));
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (!(activeNetworkInfo == null || !activeNetworkInfo.isConnected() || activeNetworkInfo.getState() != NetworkInfo.State.CONNECTED)) {
                    z = true;
                }
            }
        } catch (Throwable th) {
        }
        return z;
    }

    /**
     * Only 301, 302 and 303 count; 307, 308 and every other code give false.
     */
    public static boolean isRedirectCode(int httpResponseCode) {
        return httpResponseCode == 302 || httpResponseCode == 301 || httpResponseCode == 303;
    }

    public static void logRequest(HttpURLConnection urlConnection, URL originUrl) {
        gdtadv.getVresult(435, 1, urlConnection, originUrl);
    }

    public static HttpURLConnection openConnectionOnNetwork(HttpURLConnection urlConnection, Network activeNetwork) throws IOException {
        if (urlConnection != null) {
            AppHolder.getNetworkModel().getLogger().log(StringDecoder.decode(new byte[]{}, 223), 3);
            throw null;
        }
        return null;
    }

    public static HttpURLConnection openConnection(HttpURLConnection urlConnection) throws IOException {
        return openConnectionOnNetwork(urlConnection, null);
    }

    /**
     * Below API 24 this queries the system on each call; otherwise it returns the cached field,
     * which may be null.
     */
    public static NetworkType getNetworkType() {
        return isLegacyApi ? detectNetworkType() : networkType;
    }

    /**
     * Type 0 is ConnectivityManager.TYPE_MOBILE and goes on to subtype detection, and type 1 is
     * TYPE_WIFI. No active network, any other type or an exception gives UNKNOWN.
     */
    public static NetworkType detectNetworkType() {
        try {
            Context context = AppHolder.getNetworkModel().getContext();
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 146));
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return NetworkType.UNKNOWN;
            }
            int type = activeNetworkInfo.getType();
            if (type == 0) {
                return detectMobileType(connectivityManager);
            }
            if (type == 1) {
                return NetworkType.WIFI;
            }
        } catch (Exception e2) {
        }
        return NetworkType.UNKNOWN;
    }

    public static Pair<HttpURLConnection, Boolean> getConnectionResult(HttpURLConnection urlConnection,URL url) {
        return (Pair<HttpURLConnection, Boolean>) gdtadv.getobjresult(437, 1, urlConnection, url);
    }

    /**
     * Subtypes are TelephonyManager network-type codes; for example, 2 (EDGE) maps to NET_2G and
     * 13 (LTE) to NET_4G. If the info is missing or cannot be read, the subtype stays 0 and the
     * result is UNKNOWN.
     */
    public static NetworkType detectMobileType(ConnectivityManager connectivityManager) {
        NetworkStateListener l = AppHolder.getNetworkModel().getStateListener();
        if (null != l) {
            l.onDetect();
            throw null;
        }
        int subtype = 0;
        try {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (null != networkInfo) {
                subtype = networkInfo.getSubtype();
            }
        } catch (Throwable th) {

        }
        // Any subtype not listed, including 0, falls to the default and yields UNKNOWN.
        switch (subtype) {
            case 1:
            case 2:
            case 16:
                return NetworkType.NET_2G;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 17:
                return NetworkType.NET_3G;
            case 13:
            case 15:
            case 18:
            case 19:
            case 20:
                return NetworkType.NET_4G;
            default:
                return NetworkType.UNKNOWN;
        }
    }
}
