// Stand-in for the ad bridge's request data (ads.overlay.host.AdData), which the game's ad calls
// carry to the ad managers and views.
package ads.overlay.host;

public class AdData {

    /**
     * Told when the ad is closed.
     */
    public interface AdCloseListener {
        void onClose();
    }
}
