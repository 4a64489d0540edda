// Stand-in for the ad SDK's report sender (com.vivo.mobilead.manager.ReportManager). Sending reports to the ad
// server is not rebuilt: the reports the callers keep in the SDK's record store (DatabaseManager) stay there
// until they are cleared.
package com.vivo.mobilead.manager;

import android.net.Uri;
import android.text.TextUtils;

import com.vivo.mobilead.data.AdRequestRecord;
import com.vivo.mobilead.data.DatabaseManager;

public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    /** The url with key=value added to its query. */
    public static String appendParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return url;
        }
        return (url.contains("?") ? url + "&" : url + "?") + Uri.encode(key) + "=" + Uri.encode(value);
    }

    /** Would send the report to the ad server: not rebuilt. */
    public void report(AdRequestRecord record) {
    }

    /** Would send the kept reports: there is no server to send them to. */
    public void flushReports() {
    }

    public void clearReports() {
        for (AdRequestRecord record : DatabaseManager.getInstance().getAllEntries()) {
            DatabaseManager.getInstance().deleteEntry(record);
        }
    }

    /** Would report a failed request to the server: not rebuilt. */
    public void reportFailure(Throwable error, boolean retry, String url, String params, String message) {
    }
}
