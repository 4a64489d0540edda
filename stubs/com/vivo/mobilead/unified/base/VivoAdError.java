// Stand-in for the ad SDK's public error (com.vivo.mobilead.unified.base.VivoAdError): a code and a
// message.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
    public final int code;
    public final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
