// Stand-in for the ad SDK's report constants (com.vivo.mobilead.report.constant.AdConfig), which the
// tree lacks. The value of the click source is not known from the tree: 1 stands for it here.
package com.vivo.mobilead.report.constant;

public final class AdConfig {
    public static final int CLICK_SOURCE = 1;

    private AdConfig() {
    }
}
