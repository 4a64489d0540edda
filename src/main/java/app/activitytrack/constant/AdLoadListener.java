package app.activitytrack.constant;

/**
 * The ad types whose load errors are reported.
 */
public enum AdLoadListener {
    NATIVEEXPRESSAD,
    NATIVEUNIFIEDAD,
    UNIFIED_INTERSTITIAL,
    UNIFIED_BANNER
}
