// Stand-in for the floating-window library's touch helper type
// (com.floating.window.core.util.TouchHelper), which a popup window holds.
package com.floating.window.core.util;

public class TouchHelper {
}
