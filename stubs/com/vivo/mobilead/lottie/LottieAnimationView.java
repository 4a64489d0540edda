// Stand-in for the ad SDK's bundled animation view, which the tree lacks: a plain image view (no
// animation is played here).
package com.vivo.mobilead.lottie;

import android.content.Context;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context) {
        super(context);
    }
}
