// Stand-in for the ad SDK's API constants, which the tree lacks: where an ad event comes from, and
// the kinds of report event.
package com.vivo.mobilead.model;

public class ApiConfig {
    /** The prefix a category carries in an ad's signature: none in this build. */
    public static final String PREFIX = "";

    /** The ad server's addresses for the ad list and for fetching one ad: none in this build. */
    public static final String adListUrl = "";
    public static final String FETCH_URL = "";

    public enum AdSourceInfo {
        CLICK, VIEW, WEB, BACKGROUND;

        /** The code the server's params are keyed by for this source: its place in the list, from 1. */
        public int getCode() {
            return ordinal() + 1;
        }
    }

    public enum ReportEventType {
        SHOW, CLICK, PLAY_START, PLAY_END, PLAY_REPORT, THIRD_PARTY, TRACK, WITH_EXTRA_PARAMS;

        /** The type an ad's report url is marked with for this kind of event: its place in the list, from 1. */
        public int getType() {
            return ordinal() + 1;
        }
    }
}
