// Stand-in for the native ad SDK's loading indicator type (com.widget.LoadingIndicator).
package com.widget;

public class LoadingIndicator {
}
