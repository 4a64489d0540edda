// Stand-in for Unity's player view: a plain host view that only keeps the state its activity hands it.
// No game runs in it.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
    }

    /** There is no game loop to start or stop. */
    public void resume() {
    }

    public void pause() {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void newIntent(android.content.Intent intent) {
    }

    public void destroy() {
        removeAllViews();
    }
}
