// Stand-in for the native ad SDK's click kinds (sdk.ad.nativead.view.download.tracking.ClickAction).
package sdk.ad.nativead.view.download.tracking;

public enum ClickAction {
    INTRODUCE,
    PRIVACY,
    PERMISSION
}
