// Stand-in for the ad SDK's tip bar of a reward video, which the tree lacks: a plain FrameLayout that
// shows one line of text when handed it, and goes when hidden.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdInfoBarView extends FrameLayout {
    private final TextView textView;

    public AdInfoBarView(Context context) {
        super(context);
        textView = new TextView(context);
        addView(textView);
        setVisibility(GONE);
    }

    public void setInfoText(String text) {
        textView.setText(text);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
