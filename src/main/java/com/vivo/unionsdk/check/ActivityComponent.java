/*
 * Holds one activity-style manifest component: the name kept by ComponentInfo, plus a theme
 * resource value and the intent filters collected for it.
 */
package com.vivo.unionsdk.check;

import app.security.crypto.codec.text.StringDecoder2;

import android.content.IntentFilter;

import java.util.ArrayList;

public class ActivityComponent extends ComponentInfo {
    private int theme;
    private ArrayList<IntentFilter> intentFilters = new ArrayList<IntentFilter>();

    public ActivityComponent(String name) {
        super(name);
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public ArrayList<IntentFilter> getIntentFilters() {
        return intentFilters;
    }

    public int getTheme() {
        return theme;
    }

    @Override
    public String toString() {
        return StringDecoder2.decryptString(new byte[]{}, 148) + getName() + StringDecoder2.decryptString(new byte[]{}, 100) + intentFilters + StringDecoder2.decryptString(new byte[]{}, 27);
    }

    /**
     * Null filters are skipped, so this method never adds a null entry. getIntentFilters returns
     * the live list rather than a copy, so callers can still change it.
     */
    public void addIntentFilter(IntentFilter intentFilter) {
        if (intentFilter != null) {
            intentFilters.add(intentFilter);
        }
    }
}
