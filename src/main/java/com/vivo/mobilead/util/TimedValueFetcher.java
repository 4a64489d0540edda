/*
 * A process-wide singleton that reads one string from a content provider. The query runs on a
 * TaskDispatcher worker while the caller waits at most a per-type timeout. queryProviderValue
 * makes the ContentResolver call through the context held by AdSdkManager, and getValueWithTimeout
 * picks the wait from the timeout fields, which the setters may change. Failures and timeouts
 * return an empty string.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.mobilead.manager.AdSdkManager;

import android.net.Uri;
import android.os.Bundle;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TimedValueFetcher {
    private static String TAG = "SdCardUtils";

    /**
     * These are millisecond waits for future.get. Each setter ignores -1 and stores any other
     * value unchecked, zero or negative included.
     */
    private int timeoutType3 = 50;
    private int timeoutDefault = 10;
    private int timeoutType4 = 20;
    private int timeoutType5 = 20;
    private int timeoutType2 = 20;

    /**
     * Holder idiom: the instance is created on first use of this nested class, and class
     * initialization ensures it is created only once.
     */
    public static class SingletonHolder {
        private static final TimedValueFetcher instance = new TimedValueFetcher();

        public static TimedValueFetcher getInstance() {
            return SingletonHolder.instance;
        }

    }

    public static TimedValueFetcher getInstance() {
        return SingletonHolder.getInstance();
    }
    public void noop(int v)  {}

    public void setTimeoutType2(int timeout) {
        if (timeout == -1) {
            return;
        }
        timeoutType2 = timeout;
    }

    public void setTimeoutType4(int timeout) {
        if (timeout == -1) {
            return;
        }
        timeoutType4 = timeout;
    }

    public void setTimeoutType5(int timeout) {
        if (timeout == -1) {
            return;
        }
        timeoutType5 = timeout;
    }

    public void setTimeoutDefault(int timeout) {
        if (timeout == -1) {
            return;
        }
        timeoutDefault = timeout;
    }

    private TimedValueFetcher() {
    }

    /**
     * Calls ContentResolver.call with a decoded URI and method name, then reads a decoded key from
     * the returned Bundle. A missing context, a null Bundle or any exception gives an empty
     * string. A Bundle without the key makes getString return null.
     */
    private String queryProviderValue() {

        if (AdSdkManager.getInstance().getContext() == null) {
            return "";
        }
        try {
            Uri uri = Uri.parse(StringDecoder2.decryptString(new byte[]{}, 145));
            Bundle call = AdSdkManager.getInstance().getContext().getContentResolver().call(uri, StringDecoder2.decryptString(new byte[]{}, 225), null, null);
            if (call != null) {
                return call.getString(StringDecoder2.decryptString(new byte[]{}, 213));
            }
        } catch (Exception e) {
            LogUtil.logWarning(TAG, StringDecoder.decryptString(new byte[]{}, 124));
        }
        return "";
    }


    /**
     * On timeout or failure the future is not cancelled, so the query keeps running on its worker
     * after this method returns an empty string. Exceptions thrown by submitTask itself are not
     * caught here.
     */
    public String getValueWithTimeout(int type) {
        String str = "";
        try {
            Future<String> future = TaskDispatcher.submitTask(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return fetchValue(TimedValueFetcher.this);
                }
            });
            // Types 5, 4, 3 and 9 wait on timeoutType5, timeoutType4, timeoutType3 and
            // timeoutType2. Type 2 and every other value wait on timeoutDefault. With the default
            // settings, type 9 waits 20 ms and type 7 waits 10 ms.
            switch (type) {
                default:
                    str = future.get(timeoutDefault, TimeUnit.MILLISECONDS);
                    break;
                case 5:
                    str = future.get(timeoutType5, TimeUnit.MILLISECONDS);
                    break;
                case 4:
                    str = future.get(timeoutType4, TimeUnit.MILLISECONDS);
                    break;
                case 2: {
                    str = future.get(timeoutDefault, TimeUnit.MILLISECONDS);
                    break;
                }
                case 3: {
                    str = future.get(timeoutType3, TimeUnit.MILLISECONDS);
                    break;
                }
                case 9:
                    str = future.get(timeoutType2, TimeUnit.MILLISECONDS);
                    break;
            }
        } catch (ExecutionException e) {
            LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 59) + e.getMessage());
            return str;
        } catch (InterruptedException e2) {
            LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 76) + e2.getMessage());
            return str;
        } catch (TimeoutException e3) {
            LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 210) + e3.getMessage());
            return str;
        }
        return str;
    }

    public static String fetchValue(TimedValueFetcher fetcher) {
        return fetcher.queryProviderValue();
    }

    public void setTimeoutType3(int timeout) {
        if (timeout == -1) {
            return;
        }
        timeoutType3 = timeout;
    }
}
