// Stands in for the account and payment SDK's cookie-sync callback (com.vivo.unionsdk.account2.SyncCallback):
// told when CookieSyncManager has restored (or found nothing to restore of) the saved cookies.
package com.vivo.unionsdk.account2;

public interface SyncCallback {
    void onComplete();
}
