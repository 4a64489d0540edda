// Stand-in for the ad SDK's internal error (com.vivo.mobilead.model.VivoAdError), which the tree
// lacks: a message and a code.
package com.vivo.mobilead.model;

public class VivoAdError {
    private final String message;
    private final int code;

    public VivoAdError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
