// Stand-in for the floating-window library's container view type
// (com.floating.window.core.view.FloatingContainer), which the popup controller holds.
package com.floating.window.core.view;

public class FloatingContainer {
}
