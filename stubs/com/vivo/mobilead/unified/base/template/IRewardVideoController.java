// Stand-in for the ad SDK's interface of a reward-video screen, which the tree lacks: the screen's host binds
// the ad to it, hands it its listeners and mute state, tells it of the activity's pause, resume, exit request
// and end, and that it is ready.
package com.vivo.mobilead.unified.base.template;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public interface IRewardVideoController {
    void bindAd(AdModel adModel, BackUrlInfo backUrlInfo, String sourceInfo, int adType, int orientation, boolean isMute);

    void setMediaListener(MediaListener mediaListener);

    void setRewardVideoAdListener(UnifiedVivoRewardVideoAdListener listener);

    void setMute(boolean mute);

    void onReady();

    void pause();

    void resume();

    void onExitRequested();

    void release();
}
