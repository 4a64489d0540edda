// Stands in for the account and payment SDK's cookie store (com.vivo.unionsdk.utils.CookieEncryptUtil):
// keeps each account's cookie and the last account in the app's private preferences. The service's
// encryption is not rebuilt: values are stored as given.
package com.vivo.unionsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class CookieEncryptUtil {
    private static final String PREFS = "union_cookie_store";
    private static final String LAST_ACCOUNT = "last_account";

    private CookieEncryptUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean encrypt(Context context, String account, String cookie) {
        return prefs(context).edit().putString("cookie_" + account, cookie).commit();
    }

    public static String decrypt(Context context, String account) {
        return prefs(context).getString("cookie_" + account, null);
    }

    public static String getLastAccount(Context context) {
        return prefs(context).getString(LAST_ACCOUNT, null);
    }

    public static void updateLastAccount(Context context, String account) {
        prefs(context).edit().putString(LAST_ACCOUNT, account).apply();
    }
}
