// Stand-in for the ad SDK's jump result (com.vivo.mobilead.util.RouteResult), which the tree lacks: whether a jump
// to a page or app worked, and the code and message when it did not.
package com.vivo.mobilead.util;

public class RouteResult {
    public boolean success;
    public int code;
    public String message;
}
