// Stand-in for the ad SDK's report-url sender (com.vivo.mobilead.util.ReportSender), which the tree lacks. Sending
// reports to the ad server is not rebuilt (as in manager.ReportManager): the url is dropped.
package com.vivo.mobilead.util;

public final class ReportSender {
    private ReportSender() {
    }

    public static void sendReport(String url) {
    }
}
