// Stand-in for the native ad SDK's download tracker (nativead.view.AdDownloadTracker): only its
// registration callback.
package nativead.view;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class AdDownloadTracker {

    public interface AdRegisterCallback {
        void registerAd(NativeAdHolder holder, List<View> viewList, FrameLayout.LayoutParams lp);
    }
}
