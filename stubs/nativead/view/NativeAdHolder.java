// Stand-in for the native ad SDK's view holder (nativead.view.NativeAdHolder) and its view ids.
package nativead.view;

public class NativeAdHolder {

    public static class ViewIds {
    }
}
