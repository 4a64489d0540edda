// Stand-in for the ad bridge's host type (ads.overlay.host.AdHost), which an ad is opened in.
package ads.overlay.host;

public class AdHost {
}
