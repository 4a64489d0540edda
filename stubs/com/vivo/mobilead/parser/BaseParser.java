// Stand-in for the ad SDK's parser base (com.vivo.mobilead.parser.BaseParser), which the tree lacks: the base of
// the response parsers, and the constants the SDK keeps beside it.
package com.vivo.mobilead.parser;

public abstract class BaseParser {

    /** The ad sources: the SDK's own source is 1 (it has no per-type timeout in AdConfigUtils.getAdTimeout). */
    public static final class AdConfig {
        public static final Integer PRIMARY_ID = 1;
        public static final int DEFAULT_TYPE = 1;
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
