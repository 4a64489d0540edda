// Stand-in for the ad SDK's parser base (com.vivo.mobilead.parser.BaseParser), which the tree lacks: the base of
// the response parsers, and the constants the SDK keeps beside it.
package com.vivo.mobilead.parser;

public abstract class BaseParser {

    /** The ad sources: the SDK's own source is 1 (it has no per-type timeout in AdConfigUtils.getAdTimeout). */
    public static final class AdConfig {
        public static final Integer PRIMARY_ID = 1;
        public static final int DEFAULT_TYPE = 1;
        public static final Integer defaultType = DEFAULT_TYPE;
        // The other ad sources that a request's extras can name (their per-type timeouts: AdConfigUtils.getAdTimeout)
        public static final Integer firstType = 2;
        public static final Integer secondType = 3;
        public static final Integer thirdType = 4;
        // What the server's config says of itself; unset until a config is parsed
        public static int version;
        public static int configVersion;
        public static int sdkVersion;
        public static int source;
        public static boolean shakeDisable;
    }

    /** Defaults for values an ad may leave out: an ad that names no skip time may be skipped after 5 seconds. */
    public static final class DefaultConfig {
        public static final Integer defaultValue = 5;
    }

    /** Keys of the report urls kept per kind of native ad. */
    public static final class ReportKeys {
        public static final int VIDEO_KEY = 1;
        public static final int IMAGE_KEY = 2;
        public static final int ICON_KEY = 3;
        public static final int DRAW_KEY = 4;
    }

    /** A config that was never filled, or that the server marked unusable. */
    public static final class ConfigState {
        public static final int INVALID = 0;
    }

    /** How a source's answer is written in a selection's detail. */
    public static final class Status {
        public static final int SUCCESS = 1;
        public static final int FAILURE = 0;
    }
}
