/*
 * Decides whether the device has working internet access by sending an HTTP probe and classifying
 * the reply, and remembers that verdict for the current network. A check runs startCheck →
 * probeNetwork → runProbeLoop, which opens each connection with openConnection and hands it to
 * readProbeResponse. Redirects travel back to the loop as a RedirectSignal thrown from
 * handleRedirect, with the next URL stored in a shared ProbeState. The verdict is written to the
 * volatile state field together with the id from getNetworkId, and isOnline waits on stateLock for
 * it. Two lazily created instances exist, mode 1 and mode 2, and mode 2 skips the active-network
 * check.
 */
package com.vivo.ic.dm.netcheck;

import app.security.crypto.codec.text.StringDecoder2;
import app.security.crypto.codec.text.StringDecoder;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.vivo.ic.VLog;
import com.vivo.ic.dm.DownloadManager;
import com.vivo.ic.dm.network.HttpConnector;
import com.vivo.ic.dm.thread.HandlerThreadManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLPeerUnverifiedException;

public class CaptivePortalChecker {
    public static final String LABEL = StringDecoder2.decode(new byte[]{}, 115);
    private static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, 56);
    private static final String ALTERNATE_TEXT = StringDecoder.decode(new byte[]{}, 50);
    /**
     * Each entry is compiled case-insensitively in readProbeResponse, and a 200 or 204 body counts
     * as online only when one of them finds a match.
     */
    private static final String[] PORTAL_PATTERNS = {};

    /**
     * Field initializers such as probeUrl = null run before this body, so the fixed URL assigned
     * here is kept. When the property equals the compared value, probeUrl stays null and
     * probeNetwork later builds it from ConfigManager.
     */
    private CaptivePortalChecker(int aMode) {
        mode = aMode;
        if ((readSystemProperty(StringDecoder.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 194))
                .equals(StringDecoder2.decode(new byte[]{}, 77))) == false) {
            probeUrl = StringDecoder.decode(new byte[]{}, 163);
        }
    }

    /**
     * Looks up a class by name through reflection, gets its one-String-argument method and invokes
     * it with a null receiver, as a static method needs. Any Throwable on the way, such as a
     * missing class or method, leaves defVal.
     */
    private static String readSystemProperty(String key, String defVal) {
        String prop = defVal;
        try {
            Class systemProps = Class.forName(StringDecoder2.decode(new byte[]{}, 174));
            //noinspection unchecked
            Method getMethod = systemProps.getMethod(StringDecoder.decode(new byte[]{}, 147), new Class[]{String.class});
            prop = (String) getMethod.invoke(null, key);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        // A null or empty lookup also falls back to defVal, so an empty result comes back only if
        // defVal itself is empty.
        return ((prop == null) || (prop.length() == 0)) ? defVal : prop;
    }

    /**
     * Once redirectCount reaches this, handleRedirect returns without throwing, so the next
     * redirect reply is read as not online.
     */
    public static final int MAX_REDIRECTS = 7;

    /**
     * STATE_IDLE and STATE_UNSET share 0, and state is later only set to RUNNING, FAILED or
     * CONNECTED, so 0 means no check has started since construction.
     */
    public static final int STATE_IDLE = 0;
    private static final int STATE_UNSET = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_FAILED = 2;
    private static final int STATE_CONNECTED = 3;

    private int mode;
    private final Object stateLock = new Object();
    public String probeUrl = null;
    /**
     * Read without the lock by checkOnce, isOnline and startCheck. The worker writes the final
     * value under stateLock before notifyAll.
     */
    private volatile int state = STATE_UNSET;
    /**
     * Network id (Wi-Fi SSID or SIM digits) taken when the last check finished. isOnline compares
     * it with the current id to tell whether the cached verdict still applies.
     */
    private String ssid = null;

    /**
     * Starts a check only if none has ever started, because state never returns to 0.
     */
    public void checkOnce(Context context) {
        if (state == STATE_IDLE) {
            startCheck(context);
        }
    }

    /**
     * Reuses the cached verdict only when it is CONNECTED and the network id is unchanged.
     * Otherwise it starts a new check, or joins one already running, and blocks for the result.
     */
    public boolean isOnline(Context context) {
        if(!DownloadManager.getInstance().isInit()) {
            return false;
        }
        String curSsid = getNetworkId(context);
        if ((ssid == null) || (!ssid.equals(curSsid)) || (state != STATE_CONNECTED)) {
            startCheck(context);

            // Rechecking under the lock skips the wait if the worker already finished. That is
            // always so when startCheck ran the probe inline. When the probe was posted to a
            // handler thread, the wait lasts at most 5000 ms, and a check still running then reads
            // as offline.
            synchronized (stateLock) {
                if ((state != STATE_FAILED) && (state != STATE_CONNECTED)) {
                    try {
                        stateLock.wait(5000);
                    } catch (InterruptedException t) {
                        t.printStackTrace();
                    }
                }
            }
        }

        return state == STATE_CONNECTED;
    }

    /**
     * Mutable per-run record: originalUrl stays fixed, while handleRedirect updates currentUrl and
     * redirectCount between attempts.
     */
    public static class ProbeState {
        public String originalUrl;
        public String currentUrl;
        public int redirectCount;

        private ProbeState() {
        }
    }

    private static final int TIMEOUT_MS = 6000;

    /**
     * HttpConnector may return null, which runProbeLoop treats as offline. Connect and read each
     * time out after TIMEOUT_MS (6000 ms), so one stalled attempt lasts at most about 12 s.
     */
    private HttpURLConnection openConnection( String url, int mode) throws IOException {
        HttpURLConnection urlConnection = null;
        urlConnection = (HttpURLConnection)HttpConnector.getInstance().
                connect(new URL(url),null,mode);
        if(null == urlConnection) return null;
        urlConnection.setConnectTimeout(TIMEOUT_MS);
        urlConnection.setReadTimeout(TIMEOUT_MS);
        urlConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, 224),
                StringDecoder.decode(new byte[]{}, 88));
        urlConnection.setRequestProperty(StringDecoder2.decode(new byte[]{}, 204),
                StringDecoder.decode(new byte[]{}, 76));
        urlConnection.setDoOutput(true);
        urlConnection.setDoInput(true);
        return urlConnection;
    }

    /**
     * Returns true for a 200/204 body matching a pattern or for an unverified TLS peer, and false
     * for other codes and I/O errors. On a 301/302/303/307 reply handleRedirect may throw
     * RedirectSignal, which passes through the catch clauses here, since it is not an IOException,
     * after finally closes the streams.
     */
    private boolean readProbeResponse(ProbeState aState,
                                      HttpURLConnection aConnection) throws RedirectSignal {

        boolean mIsValid = false;
        InputStream responseStream = null;
        BufferedReader reader = null;
        try {
            int status_code = aConnection.getResponseCode();

            VLog.d(StringDecoder.decode(new byte[]{}, 237),
                    StringDecoder2.decode(new byte[]{}, 17) + status_code);
            switch(status_code) {
                case 204:
                case 200: {
                    responseStream = aConnection.getInputStream();
                    reader = new BufferedReader(new InputStreamReader(responseStream,
                            StringDecoder2.decode(new byte[]{}, 112)));
                    StringBuilder result = new StringBuilder();
                    String line = "";

                    // readLine drops line breaks, so the patterns run over the lines joined with
                    // no separator.
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                    String responseData = result.toString();
                    VLog.d(StringDecoder2.decode(new byte[]{}, 52),
                            StringDecoder2.decode(new byte[]{}, 165) + responseData);
                    // An empty body, as in a typical 204 reply, leaves the result false.
                    if (!TextUtils.isEmpty(responseData)) {
                        Pattern pattern;
                        Matcher matcher;
                        boolean bHasExchangePattern = false;
                        for (String rex : PORTAL_PATTERNS) {
                            pattern = Pattern.compile(rex, Pattern.CASE_INSENSITIVE);
                            matcher = pattern.matcher(responseData);

                            if (matcher.find()) {
                                VLog.d(StringDecoder2.decode(new byte[]{}, 125),
                                        StringDecoder.decode(new byte[]{}, 4) + matcher.group());
                                bHasExchangePattern = true;

                                break;
                            }
                        }
                        if (bHasExchangePattern) mIsValid = true;
                    }
                }
                break;
                case 301:
                case 302:
                case 303:
                case 307: {
                    handleRedirect(aState,aConnection,status_code);
                }
                break;
                default:
                    break;
            }
        } catch (SSLPeerUnverifiedException sslexp) {
            VLog.i(StringDecoder2.decode(new byte[]{}, 51),
                    StringDecoder.decode(new byte[]{}, 25) + sslexp);
            mIsValid = true;
        } catch (IOException ex) {
            VLog.i(StringDecoder.decode(new byte[]{}, 146),
                    StringDecoder2.decode(new byte[]{}, 89) + ex);
            ex.printStackTrace();
        } finally {
            if (responseStream != null) {
                try {
                    responseStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return mIsValid;
    }

    /**
     * Returns quietly, so the caller reports not online, when the redirect limit is reached,
     * Location is missing, or a URI cannot be parsed. Otherwise it records the next URL and
     * unwinds to runProbeLoop by throwing.
     */
    private void handleRedirect(ProbeState aState, HttpURLConnection aConnection, int aCode) throws RedirectSignal {

        VLog.i(StringDecoder2.decode(new byte[]{}, 121), StringDecoder.decode(new byte[]{}, 106) + aCode);
        if (aState.redirectCount >= MAX_REDIRECTS) {
            return ;
        }

        String newLocation = aConnection.getHeaderField(StringDecoder2.decode(new byte[]{}, 202));

        if (TextUtils.isEmpty(newLocation)) {

            return ;
        } else {

            VLog.d(StringDecoder.decode(new byte[]{}, 24), StringDecoder2.decode(new byte[]{}, 10) + newLocation);
        }

        URI slashedOrCorrectLocation;
        // Location is resolved against originalUrl, not currentUrl. For example, a Location of
        // /next takes its scheme and host from the first probe URL.
        try {
            URI uriOrExpc = new URI(aState.originalUrl);
            URI redirectUriOrExpc = new URI(newLocation);
            slashedOrCorrectLocation = uriOrExpc.resolve(redirectUriOrExpc);
            newLocation = slashedOrCorrectLocation.toString();
        } catch (URISyntaxException e) {
            VLog.d(StringDecoder.decode(new byte[]{}, 10), StringDecoder2.decode(new byte[]{}, 111) + newLocation
                    + StringDecoder2.decode(new byte[]{}, 27) + aState.originalUrl);
            return;
        }

        // Count and URL are updated before the throw, so the loop's next openConnection uses the
        // new address.
        ++(aState.redirectCount);
        aState.currentUrl = newLocation;
        throw new RedirectSignal();
    }

    /**
     * Extends Throwable rather than Exception, so the catch (Exception) in runProbeLoop does not
     * catch it and only the dedicated catch clause there receives it. The private constructor lets
     * only this class raise it.
     */
    public static class RedirectSignal extends Throwable {
        private RedirectSignal() {
        }
    }

    private static final int MAX_ATTEMPTS = 3;

    /**
     * Resolves probeUrl on first use. If the config key is absent, probeUrl becomes an empty
     * string, and because it is then non-null the config is not read again and every later call
     * returns false.
     */
    private boolean probeNetwork(Context context, int mode) {
        if (null == probeUrl) {
            String probeUrlProp = ConfigManager.getInstance().getString(StringDecoder.decode(new byte[]{}, 136), null);
            if (probeUrlProp == null) {
                probeUrl = "";
            } else {
                probeUrl = StringDecoder.decode(new byte[]{}, 161) + probeUrlProp
                        + StringDecoder2.decode(new byte[]{}, 27);
            }
        }
        if(TextUtils.isEmpty(probeUrl)){
            return false;
        }

        // the secondary instance probes without checking the active network
        if(mode == 2){
            return runProbeLoop(mode);
        }
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(
                StringDecoder.decode(new byte[]{}, 179));
        NetworkInfo info = cm.getActiveNetworkInfo();
        // In the default mode only a connected Wi-Fi network is probed. An active mobile network,
        // no active network, or a non-connected one all give false.
        if ((null != info) && (info.getType() == ConnectivityManager.TYPE_MOBILE)) {
            return false;
        } else if ((null != info) && (info.getState() == NetworkInfo.State.CONNECTED) &&
                (info.getType() == ConnectivityManager.TYPE_WIFI)) {
            return runProbeLoop(mode);
        } else {
            return false;
        }
    }

    /**
     * Repeats while no response has been read and fewer than 10 attempts have passed. Each
     * redirect and each connect timeout counts as one attempt, and the third timeout ends the loop
     * as offline.
     */
    private boolean runProbeLoop( int mode) {
        boolean mIsValid = false;
        ProbeState state = new ProbeState();
        state.originalUrl = probeUrl;
        state.currentUrl = state.originalUrl;
        int attempts = 0;
        boolean bRead = false;
        HttpURLConnection urlConnection = null;
        try {
            while ((bRead == false) && (attempts < 10)) {

                try {
                    urlConnection = openConnection(state.currentUrl,mode);
                    // A null connection returns false at once, and finally still runs, with
                    // nothing to disconnect.
                    if(null == urlConnection) return false;

                    mIsValid = readProbeResponse(state,urlConnection);

                    bRead = true;
                } catch (RedirectSignal aEx) {
                    VLog.i(StringDecoder2.decode(new byte[]{}, 207),
                            StringDecoder2.decode(new byte[]{}, 129) + attempts);
                    ++attempts;
                } catch (SocketTimeoutException e) {
                    VLog.i(StringDecoder.decode(new byte[]{}, 95),
                            StringDecoder.decode(new byte[]{}, 94) + attempts);
                    if (++attempts >= MAX_ATTEMPTS) {
                        bRead = true;
                        mIsValid = false;
                    }
                } finally {
                    if (null != urlConnection) {
                        urlConnection.disconnect();
                    }
                }
            }
        } catch (Exception e) {
            VLog.i(StringDecoder2.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 84) + e);
            e.printStackTrace();
        }

        VLog.i(StringDecoder2.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 111) + mIsValid
                + StringDecoder.decode(new byte[]{}, 130) + this.mode);
        return mIsValid;
    }

    /**
     * Setting STATE_RUNNING before the work keeps a second caller from launching a parallel probe.
     * That caller only logs and, in isOnline, waits on the same lock.
     */
    public void startCheck(final Context context) {
        if(!DownloadManager.getInstance().isInit()) {
            return;
        }
        if (state == STATE_RUNNING) {
            VLog.i(StringDecoder.decode(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 126) + mode);
        } else {
            state = STATE_RUNNING;
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    boolean result = probeNetwork(context, mode);
                    // The result and the network id are stored together under the lock before
                    // notifyAll, so a woken waiter sees a matching pair.
                    synchronized (stateLock) {
                        state = (result ? STATE_CONNECTED : STATE_FAILED);
                        ssid = getNetworkId(context);
                        VLog.i(StringDecoder.decode(new byte[]{}, 109),
                                StringDecoder.decode(new byte[]{}, 11) + ssid
                                + StringDecoder2.decode(new byte[]{}, 173) + state);
                        stateLock.notifyAll();
                    }
                }
            };
            // On the main thread the network work is posted to a handler thread. On any other
            // thread it runs synchronously, so state is final when startCheck returns.
            if(Looper.myLooper() == Looper.getMainLooper()) {
                HandlerThreadManager.getInstance().post2(run, StringDecoder.decode(new byte[]{}, 13));
            } else {
                run.run();
            }
        }
    }

    /**
     * Mode 1 instance checks the active network first. Mode 2 probes without that check.
     */
    private static CaptivePortalChecker primaryInstance = null;
    private static CaptivePortalChecker secondaryInstance = null;

    /**
     * Double-checked creation under the class lock builds each instance at most once.
     */
    public static CaptivePortalChecker getPrimaryInstance() {
        if (primaryInstance == null) {
            synchronized (CaptivePortalChecker.class) {
                if (primaryInstance == null) {
                    primaryInstance = new CaptivePortalChecker(1);
                }
            }
        }

        return primaryInstance;
    }

    public static CaptivePortalChecker getSecondaryInstance() {
        if (secondaryInstance == null) {
            synchronized (CaptivePortalChecker.class) {
                if (secondaryInstance == null) {
                    secondaryInstance = new CaptivePortalChecker(2);
                }
            }
        }

        return secondaryInstance;
    }

    private static final int SIM_PREFIX_MAX_LEN = 6;

    /**
     * Takes digits from the first SIM_PREFIX_MAX_LEN characters of the SIM operator code. It skips
     * leading non-digits and stops at the first non-digit after a digit. For example, 4600123
     * gives 460012, ab46001 gives 4600, and 460-01 gives 460. It returns "0" when no
     * TelephonyManager exists or the code is shorter than 5 characters, and null on an outer
     * exception.
     */
    private String getSimOperatorPrefix(Context context) {
        if(context == null) {
            return null;
        }
        try {
            TelephonyManager telManager = (TelephonyManager)context.
                    getSystemService(StringDecoder.decode(new byte[]{84, 105, 90, 74, 74, 48, 73, 61, 10}, 62));

            if (telManager == null) return String.valueOf(0);
            String simOperator = telManager.getSimOperator();
            // The minimum length is SIM_PREFIX_MAX_LEN - 1, that is 5 characters, so 4601 gives
            // "0".
            if (simOperator == null || simOperator.length() < (SIM_PREFIX_MAX_LEN - 1)) {
                return String.valueOf(0);
            }

            StringBuilder returnStr = new StringBuilder("");
            try {
                int len = (simOperator.length() > SIM_PREFIX_MAX_LEN ? SIM_PREFIX_MAX_LEN : simOperator.length());
                for (int loop = 0; loop < len; loop++) {
                    if (!Character.isDigit(simOperator.charAt(loop))) {
                        if (returnStr.length() > 0) {
                            return returnStr.toString();
                        }
                    } else {
                        returnStr.append(simOperator.charAt(loop));
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                return String.valueOf(0);
            }


            return returnStr.toString();
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the SSID only when the active network is Wi-Fi. It returns null for any other
     * network, for a missing service or connection info, or on any exception.
     */
    private String getWifiSsid(Context context) {
        String strSsid = null;
        if(context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                    StringDecoder2.decode(new byte[]{}, 190));

            if (cm == null) return null;
            NetworkInfo info = cm.getActiveNetworkInfo();
            if ((null != info) && (info.getType() == ConnectivityManager.TYPE_WIFI)) {

                WifiManager wifiManager = (WifiManager) (context.getApplicationContext())
                        .getSystemService(StringDecoder.decode(new byte[]{}, 94));
                if (wifiManager == null) return null;
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo == null) return null;
                strSsid = wifiInfo.getSSID();
            } else {
                strSsid = null;
            }

            return strSsid;
        } catch(Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Prefers the Wi-Fi SSID and falls back to the SIM operator prefix when the SSID is null or
     * empty, so mobile networks still get an id to compare in isOnline.
     */
    private String getNetworkId(Context context) {
        String strId = getWifiSsid(context);
        if(TextUtils.isEmpty(strId)) { //mobile
            strId = getSimOperatorPrefix(context);
        }
        return strId;
    }
}
