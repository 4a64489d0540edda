// Stands in for the account and payment SDK's page base (com.vivo.unionsdk.ui.BasePage): a page or dialog
// that runs inside a host activity, takes its parameters as a map and gets the activity's lifecycle calls.
package com.vivo.unionsdk.ui;

import android.app.Activity;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

public abstract class BasePage {
    protected final Activity activity;
    /** The page's parameters; params and config are the same map. */
    protected final Map<String, String> config;
    protected final Map<String, String> params;
    protected final String packageName;

    public BasePage(Activity activity, Map<String, String> config) {
        this.activity = activity;
        this.config = config == null ? new HashMap<String, String>() : config;
        this.params = this.config;
        this.packageName = activity.getPackageName();
    }

    /** 0 for a full page, 1 for a dialog. */
    public int getType() {
        return 0;
    }

    public boolean canShow() {
        return !activity.isFinishing();
    }

    public Window getWindow() {
        return activity.getWindow();
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onHide() {
    }

    public void onDestroy() {
    }

    /** Whether the page took the back key; when not, the host activity goes back. */
    public boolean onBackPressed() {
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void showDialog() {
    }

    public void finishPage() {
        activity.finish();
    }

    public void finish() {
        finishPage();
    }
}
