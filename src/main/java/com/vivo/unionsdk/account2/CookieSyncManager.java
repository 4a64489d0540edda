/*
 * Keeps cookie strings encrypted per account through CookieEncryptUtil and replays them into the
 * WebView CookieManager. saveCookie encrypts a cookie under the entry's key and records that key
 * as the last account. syncCookies finds an account from a parsed plugin entry, falling back to
 * the last account, then decrypts, parses and sets each cookie, flushes and signals the callback.
 * The context is static and replaced on each getInstance(Context) call, so that call must come
 * before any other method.
 */
package com.vivo.unionsdk.account2;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.vivo.sdkplugin.cache.PluginEntry;
import com.vivo.unionsdk.cookie.CookieHelper;
import com.vivo.unionsdk.utils.CookieEncryptUtil;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CookieSyncManager {

    private static Context appContext;

    public static final class InstanceHolder {
        private static final CookieSyncManager instance = new CookieSyncManager();

        public static CookieSyncManager getInstance() {
            return instance;
        }
    }

    public static CookieSyncManager getInstance(Context ctx) {
        appContext = ctx.getApplicationContext();
        return InstanceHolder.getInstance();
    }
    
    /**
     * Returns an empty map for null or empty input. Each pair is kept only when splitting gives
     * exactly two parts, with the name trimmed but not the value, and a later duplicate name
     * overwrites an earlier one. A pair ending in the separator splits to one part, because split
     * drops trailing empty strings, so it is skipped.
     */
    private static Map<String, String> parseCookies(String cookie) {
        Map<String, String> cookies = new HashMap<String, String>();
        if (TextUtils.isEmpty(cookie)) {
            return cookies;
        }

        String[] cookiePairs = cookie.split(StringDecoder.decryptString(new byte[]{}, 80));
        for (String cookiePair : cookiePairs) {
            if (TextUtils.isEmpty(cookiePair)) {
                continue;
            }
            String[] split = cookiePair.split(StringDecoder2.decryptString(new byte[]{}, 77));
            if (split.length == 2) {
                cookies.put(split[0].trim(), split[1]);
            }
        }
        return cookies;
    }
    
    private CookieSyncManager() {
    }

    /**
     * A null callback means no work at all; otherwise onComplete is called once on every path,
     * either before the early return or from the finally block.
     */
    public void syncCookies(SyncCallback callBack) {
        if (callBack == null) {
            return;
        }

        String account = null;

        PluginEntry entry = CookieHelper.parsePluginEntry(StringDecoder2.decryptString(new byte[]{}, 42));
        if (entry != null) {
            account = entry.getKey();
            // The last-account fallback applies only when an entry exists with an empty key; a
            // null entry leaves the account null and ends at the early return below.
            if (TextUtils.isEmpty(account)) {
                account = CookieEncryptUtil.getLastAccount(appContext);
                LOG.i(StringDecoder.decryptString(new byte[]{}, 134), StringDecoder2.decryptString(new byte[]{}, 39) + account);
                AccountManager.getInstance().reportUserId(account);
            }
        }

        if (TextUtils.isEmpty(account)) {
            LOG.i(StringDecoder2.decryptString(new byte[]{}, 217), StringDecoder2.decryptString(new byte[]{}, 110));
            callBack.onComplete();
            return;
        }

        try {
            String cookie = CookieEncryptUtil.decrypt(appContext, account);
            if (!TextUtils.isEmpty(cookie)) {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                Map<String, String> cookies = parseCookies(cookie);
                Iterator<Map.Entry<String, String>> cookieItr = cookies.entrySet().iterator();
                while(cookieItr.hasNext()){
                    Map.Entry<String, String> entry1 = cookieItr.next();
                    CookieManager.getInstance().setCookie(StringDecoder2.decryptString(new byte[]{}, 195),entry1.getKey() + StringDecoder.decryptString(new byte[]{}, 4) + entry1.getValue());
                }

                // flush persists the cookies just set to storage; on older API levels they are
                // left to CookieManager's own syncing.
                if (Build.VERSION.SDK_INT >= 21) {
                    CookieManager.getInstance().flush();
                }
            }
        } catch (Exception e) {
            LOG.e(StringDecoder2.decryptString(new byte[]{}, 190), StringDecoder2.decryptString(new byte[]{}, 79) + e.toString());
        } finally {
            callBack.onComplete();
        }
    }
    
    public String getLastAccount() {
        return CookieEncryptUtil.getLastAccount(appContext);
    }

    /**
     * Returns false for a null entry, an empty key, an empty cookie or any exception. The last
     * account is updated whenever encrypt returns without throwing, even if it returned false.
     */
    public boolean saveCookie(PluginEntry entry, String cookie) {
        String account = null;
        if (entry != null) {
            account = entry.getKey();
        }

        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(cookie)) {
            return false;
        }

        try {
            boolean success = CookieEncryptUtil.encrypt(appContext, account, cookie);
            CookieEncryptUtil.updateLastAccount(appContext, account);
            return success;
        } catch (Exception e) {
            LOG.i(StringDecoder.decryptString(new byte[]{}, 240), StringDecoder.decryptString(new byte[]{}, 108) + e.toString());
        }

        return false;
    }
    
}
