/*
 * Displays a reward ad and, on request, attaches an AppDetailView end card: a right-hand panel 70%
 * of the screen width in landscape, or a bottom panel 70% of the screen height in portrait. In
 * both cases createAdView builds and wires the card, it is added and bound, the content container
 * is pinned beside or above it by the card's id, the close view is moved and raised, and the
 * action view is added to the container 100 ms later. Clicks from the card's button and background
 * pass through two callbacks that forward to the shared clickListener with their own click type.
 */
package com.vivo.mobilead.unified.base.view.card;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.unified.base.callback.AdClickCallback;
import com.vivo.mobilead.util.AdViewUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DeviceScreenUtils;
import com.vivo.mobilead.util.thread.SafeRunnable;

public class RewardAdView extends BaseAdView {

    public RewardAdView(Context context) {
        super(context);
    }

    @Override
    public void showDefaultEndCardHint() {
        // Only for end card type 1 with a card present.
        if (endCardType == 1 && endCardView != null) {
            endCardView.showDefaultHint();
        }
    }

    @Override
    public void hideEndCard() {
        super.hideEndCard();
        if (endCardView != null) {
            endCardView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEndCardHint() {
        // Relies on endCardView having been created by one of the init methods; the hint is only
        // replaced while playback is incomplete.
        if (!isPlayComplete) {
            endCardView.showHintSpan(adModel);
        }
    }

    @Override
    public void initLandscapeEndCard() {
        // A 2400 px wide screen gives a 1680 px panel.
        int popWidth = (int) (DeviceScreenUtils.getScreenWidth() * 0.7f);
        // Must run before addView and bindAd: it creates the card, gives it the id used by the
        // LEFT_OF rule and sets its scene and listeners.
        createAdView();
        RelativeLayout.LayoutParams endCardParams = new RelativeLayout.LayoutParams(popWidth,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        endCardParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(endCardView, endCardParams);
        endCardView.bindAd(adModel, sourceTag);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
        // The card's id only resolves because createAdView assigned END_CARD_ID.
        layoutParams.addRule(RelativeLayout.LEFT_OF, endCardView.getId());
        contentContainer.setLayoutParams(layoutParams);

        closeView.setCloseStyle(StringDecoder.decryptString(new byte[]{}, 57),
                StringDecoder.decryptString(new byte[]{}, 99),
                StringDecoder2.decryptString(new byte[]{}, 185));
        closeView.setOffset(getContext(), DensityUtils.dp2px(getContext(), 20f));
        closeView.bringToFront();
        closeView.setRewardCloseBg(null);
        addActionViewDelayed();
    }

    @Override
    public void initPortraitEndCard() {
        int popHeight = (int) (DeviceScreenUtils.getScreenHeight() * 0.7f);
        createAdView();
        RelativeLayout.LayoutParams endCardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, popHeight);
        endCardParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(endCardView, endCardParams);
        endCardView.bindAd(adModel, sourceTag);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ABOVE, endCardView.getId());
        contentContainer.setLayoutParams(layoutParams);
        // Puts the close view just above the card's top edge: with a 2400 px tall screen the panel
        // is 1680 px, and about 6.67 dp is taken off that.
        int closeTranslationY = popHeight - DensityUtils.dp2px(getContext(), 6.67f);
        closeView.setOffset(getContext(), closeTranslationY);
        // Brought to the front after the card is added so the card does not cover it.
        closeView.bringToFront();
        closeView.setRewardCloseBg(null);
        addActionViewDelayed();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setBackgroundColor(Color.WHITE);
    }

    public final AdClickCallback btnClickListener = new AdClickCallback() {
        @Override
        public void onAdClick(View view, AdRequest request) {
            if (clickListener == null || adModel == null) {
                return;
            }
            if (request == null) {
                return;
            }

            // Type 3 after playback has completed, 0 while it is still running.
            int clickType = isPlayComplete ? 3 : 0;
            // Offsets are zeroed before forwarding, whatever the card set on the request.
            request.setOffsetY(0).setOffsetX(0);
            clickListener.onButtonClick(request, clickType);
        }
    };
    public final AdClickCallback bgClickListener = new AdClickCallback() {
        @Override
        public void onAdClick(View view, AdRequest request) {
            // Background taps are dropped while bgClickEnabled is false; accepted ones use area
            // type 4.
            if (clickListener == null || !bgClickEnabled || adModel == null) {
                return;
            }
            if (request == null) {
                return;
            }
            clickListener.onAreaClick(request, 4);
        }
    };

    private void createAdView() {
        endCardView = new AppDetailView(context);
        // Scene 3 for the alternative scene, 1 otherwise; set before bindAd, which reads it.
        endCardView.setScene(isAltScene ? 3 : 1);
        endCardView.setId(END_CARD_ID);
        endCardView.setDialogListener(dialogListener);
        endCardView.setBtnClick(btnClickListener);
        endCardView.setBgClick(bgClickListener);
    }

    private void addActionViewDelayed() {
        // Runs 100 ms later, after the end card has been added, and pins the action view to the
        // container's bottom when its params are RelativeLayout params.
        postDelayed(new SafeRunnable() {
            @Override
            public void safelyRun() {
                prepareActionView();
                actionView = getActionView();
                if (actionView != null) {
                    // A fresh id is generated each time, so repeated calls never reuse an id.
                    actionView.setId(AdViewUtils.generateViewId());
                    if (actionView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) actionView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }
                    contentContainer.addView(actionView);
                }
            }
        }, 100);
    }
}
