// Stand-in for the ad SDK's base of a reward video's end-card screen, which the tree lacks: a layout
// made on creation (initLayout) with a content area and a close button, holding the ad, its source
// tag, the end card and its action view, and the listener told of button and area clicks. Each kind
// of screen says how its end card shows (the hooks below); the SDK's video flow that drives them is
// not in the tree.
package com.vivo.mobilead.unified.base.view.card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.dialog.AdDialogListener;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.unified.base.view.clickable.BaseAdClickView;

public abstract class BaseAdView extends RelativeLayout {
    public static final int END_CARD_ID = View.generateViewId();

    /** Told of a click on the end card's button (with the click type) or on its area. */
    public interface ClickListener {
        void onButtonClick(AdRequest request, int clickType);

        void onAreaClick(AdRequest request, int area);
    }

    /** The close button: its text and colours, its offset from the top, and its background. */
    public static class CloseView extends TextView {
        public CloseView(Context context) {
            super(context);
        }

        public void setCloseStyle(String text, String textColor, String backgroundColor) {
            setText(text);
            try {
                setTextColor(android.graphics.Color.parseColor(textColor));
                setBackgroundColor(android.graphics.Color.parseColor(backgroundColor));
            } catch (RuntimeException ignored) {
                // colours that do not parse leave the defaults
            }
        }

        public void setOffset(Context context, int offsetY) {
            setTranslationY(offsetY);
        }

        public void setRewardCloseBg(Drawable background) {
            setBackground(background);
        }
    }

    protected final Context context;
    protected AdModel adModel;
    protected String sourceTag;
    protected int endCardType;
    protected AppDetailView endCardView;
    protected boolean isPlayComplete;
    protected boolean bgClickEnabled = true;
    protected boolean isAltScene;
    protected RelativeLayout contentContainer;
    protected CloseView closeView;
    protected ClickListener clickListener;
    protected AdDialogListener dialogListener;
    protected View actionView;

    public BaseAdView(Context context) {
        super(context);
        this.context = context;
        initLayout();
    }

    /** Makes the content area and the close button. */
    public void initLayout() {
        contentContainer = new RelativeLayout(context);
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        closeView = new CloseView(context);
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.addRule(ALIGN_PARENT_RIGHT);
        addView(closeView, closeParams);
    }

    /** Makes the action button of the ad, when there is an ad. */
    protected void prepareActionView() {
        if (adModel != null && actionView == null) {
            BaseAdClickView button = new BaseAdClickView(context);
            button.setText(adModel);
            actionView = button;
        }
    }

    protected View getActionView() {
        return actionView;
    }

    public void hideEndCard() {
    }

    public void showDefaultEndCardHint() {
    }

    public void showEndCardHint() {
    }

    public void initLandscapeEndCard() {
    }

    public void initPortraitEndCard() {
    }
}
