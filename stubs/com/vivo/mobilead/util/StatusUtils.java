// Stand-in for the ad SDK's status holder (com.vivo.mobilead.util.StatusUtils), which the tree lacks: the SDK's
// status value for its status report; 0 until something sets it.
package com.vivo.mobilead.util;

public final class StatusUtils {
    private StatusUtils() {
    }

    public static final class Status {
        private static volatile int value;

        private Status() {
        }

        public static int getValue() {
            return value;
        }
    }
}
