/*
 * Runs one rewarded video ad screen. bindAd reads the slot configuration, binds the template's
 * virtual views and starts the video. The videoPlayListener callbacks then track progress, decide
 * when the reward is earned and when the countdown, skip and tip views appear, and detect stalled
 * playback. Template events arrive through process, while clicks go through routeWithInteraction
 * or routeAdClick into the click router, where clickCallback decides whether the end card or the
 * landing web view follows. Shared flags such as rewarded, isVideoEnded, suspended and playState,
 * plus startTimeMillis, are read across these paths. closeAdInternal ends a session by reporting,
 * cancelling the delayed exposure report, stopping playback and finishing the host Activity.
 */
package com.vivo.mobilead.unified.base.view.card;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ad.dialog.AdDialog;
import com.vivo.ad.model.AdConfig;
import com.vivo.ad.model.AdInteractionInfo;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdInfo2;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.ad.view.dialog.AdDialogListener;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.IContainer;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.event.EventData;
import com.vivo.advv.vaf.virtualview.event.IEventProcessor;
import com.vivo.advv.vaf.virtualview.view.image.NativeImage;
import com.vivo.advv.vaf.virtualview.view.line.NativeLine;
import com.vivo.advv.vaf.virtualview.view.text.NativeText;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.cache.ResourceCache;
import com.vivo.mobilead.internal.common.SdkConfig;
import com.vivo.mobilead.model.AdContainer;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.nnative.NativeBridge;
import com.vivo.mobilead.player.VideoPlayListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.errors.ErrorMessages;
import com.vivo.mobilead.unified.base.template.IRewardVideoController;
import com.vivo.mobilead.unified.base.template.event.ViewActionParser;
import com.vivo.mobilead.unified.base.template.nativeview.AdActionView;
import com.vivo.mobilead.unified.base.nativeview.AdFrameImageView;
import com.vivo.mobilead.unified.base.nativeview.AdTextView;
import com.vivo.mobilead.unified.base.nativeview.StarRatingView;
import com.vivo.mobilead.unified.base.nativeview.VideoPlayerView;
import com.vivo.mobilead.unified.base.view.AdInfoBarView;
import com.vivo.mobilead.unified.base.view.StaticAdView;
import com.vivo.mobilead.unified.base.view.VideoAdView;
import com.vivo.mobilead.unified.base.view.overlay.AdCardController;
import com.vivo.mobilead.unified.base.view.overlay.WebCallback;
import com.vivo.mobilead.unified.base.view.dialog.AdViewProvider;
import com.vivo.mobilead.unified.base.view.dialog.event.ViewEventData;
import com.vivo.mobilead.unified.base.view.dialog.listener.ViewEventListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.util.AdCheckUtil;
import com.vivo.mobilead.util.AdClickRouter;
import com.vivo.mobilead.util.AdJumpHelper;
import com.vivo.mobilead.util.AdReportHelper;
import com.vivo.mobilead.util.AdReporter;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.AdUtil;
import com.vivo.mobilead.util.AdValidator;
import com.vivo.mobilead.util.AdViewUtils;
import com.vivo.mobilead.util.AssetBitmapLoader;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.NetworkTypeHelper;
import com.vivo.mobilead.util.TaskScheduler;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Acts as the template's event processor, receiving actions through process, and as the reward
 * video controller that the host screen drives through bindAd, setMute, pause, resume,
 * onExitRequested and release. Throughout this class, passing 1 to setVisibility on a ViewBase
 * shows the view and passing 2 hides it.
 */
public class RewardVideoAdView extends AdBaseView implements IEventProcessor, IRewardVideoController {
    private Context context;
    public AdModel adModel;
    public BackUrlInfo backUrlInfo;
    private AdContainer adContainer;
    private int templateType;
    private AdInfoBarView infoBar;
    private AdViewProvider<AdModel> viewProvider;
    public boolean exitDialogEnabled;

    public int adResultCode;
    public AdCardController cardController;
    public boolean isMuted;
    private boolean isFinished;
    private boolean isDisplayed;
    private boolean hasCustomEnd;
    private boolean isAppAd;
    public volatile boolean rewarded;
    private boolean isVideoEnded;
    public AdActionView actionView;
    public VideoPlayerView videoView;
    public AdTextView adTextView;
    private NativeText titleText;
    private NativeImage iconView;
    public boolean webPageActive;
    public int adType;
    public String adToken;
    public long totalDuration;
    public long currentPosition;
    public AdFrameImageView animationView;
    /**
     * Percentage of the video duration after which isVideoEnded flips and the skip or tip views
     * appear; bindAd replaces the default 80 with the slot's cache size value. Example: with 80
     * and a 20000 ms video it trips once the position plus 1000 ms exceeds 16000 ms.
     */
    private int rewardPercent = 80;
    /**
     * Used by onVideoProgress as the number of progress callbacks between stall samples, not as a
     * time span; zero turns the stall check off. bindAd loads it from the slot's duration value.
     */
    private int closeDelaySeconds = 5;
    /**
     * Whole playback seconds needed before rewarded is set and onRewardVerify fires; zero grants
     * the reward as soon as onVideoStart runs. It also caps countdownSeconds.
     */
    private int rewardSecond = 30;
    /**
     * Counts progress callbacks and feeds the modulus check against closeDelaySeconds.
     */
    private int elapsedSeconds;
    /**
     * Position in ms seen at the previous stall sample. It starts at 0, so the first sample also
     * counts as a stall if the video is still under 1000 ms by then.
     */
    private long lastPosition;
    /**
     * Seconds the countdown starts from, set when the video is prepared as the smaller of the
     * video length and rewardSecond.
     */
    private int countdownSeconds;
    /**
     * Posts the delayed skip from refreshVideoState onto the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    public String source;
    private long delaySeconds;

    public ViewBase closeView;

    private String requestId;
    private NativeImage hintView;
    private NativeText tipText;
    private NativeText countdownText;
    private NativeLine separatorLine;
    private boolean showAdMark = true;

    /**
     * Chooses when the show event is reported: 0 calls onAdShow on video start and reports through
     * reportExposure; 1 reports through reportShowEvent from the exposure poll; 2 does so on video
     * start; 3 on the first pre-draw. setupLanding forces 0 unless the ad mode is 9 and a landing
     * URL exists.
     */
    private int playState;

    /**
     * Gate for process: while false, template events are consumed (process returns true) with no
     * effect. bindAd clears it; video prepared, playback errors and the near-end timer set it
     * again.
     */
    private boolean canProcessEvents;
    /**
     * Gate for the mute toggle action in process; stopVideo sets it back to true.
     */
    private boolean allowActions = true;
    private boolean playStopReported;
    private String landingUrl;
    private boolean isPlaybackOver;
    private boolean isWindowFocused;
    /**
     * Set by a playback error. It blocks resume and, like isVideoEnded, makes the close action of
     * a not yet rewarded user show the retention view instead of leaving.
     */
    private boolean suspended;
    private boolean rewardFlag;
    /**
     * Set when playback should continue later: after an error while offline, or when buffering
     * reports while the window lacks focus. It is consumed by onWindowFocusChanged or resume.
     */
    private boolean pendingVideoResume;
    private boolean playStartReported;
    public boolean videoCompleted;
    /**
     * Playback position captured at an error through getProgressSeconds; resume seeks to it after
     * reloading the player.
     */
    private long savedPosition;
    private boolean isLandscape;
    public boolean isDialogShowing;
    /**
     * Single-thread poller created anew by each onVideoStart; it shuts down once the position
     * passes zero, and stopVideo also shuts it down.
     */
    private ScheduledExecutorService exposureCheckExecutor;
    private com.vivo.ad.view.AdDialog appDialog;
    /**
     * Last raw touch coordinates, recorded in dispatchTouchEvent for handleLandingClick, which
     * gets no event coordinates of its own.
     */
    private int rawX;
    private int rawY;
    /**
     * Show time in ms. It is also the key under which TaskScheduler holds the delayed exposure
     * report, so closing, release and clicks can cancel or remove that report.
     */
    public long startTimeMillis = 0;
    public UnifiedVivoRewardVideoAdListener rewardListener;
    public MediaListener mediaListener;

    /**
     * Receives playback callbacks from videoView once setupLanding installs it. Here progress
     * turns into the reward, the countdown text, the skip views and stall detection.
     */
    public VideoPlayListener videoPlayListener = new VideoPlayListener() {
        // Makes the re-enable runnable be posted only once for this listener, even though progress
        // keeps arriving during the last 500 ms.
        public boolean started = false;
        public Runnable enableRunnable = new Runnable() {
            @Override
            public void run() {
                enableProcessingFlag();
            }
        };

        @Override
        public void onVideoPrepared() {
            // countdownSeconds must be computed before the first countdown text is drawn with zero
            // elapsed. Example: a 15000 ms video with rewardSecond 30 gives 15, shown as 15
            // remaining.
            updateCountdownState();
            updateTimeText(countdownSeconds, 0L);
            enableProcessingFlag();
        }

        @Override
        public void onVideoCompletion() {
            handleVideoCompletion();
        }

        @Override
        public void onVideoProgress(long position, long duration) {
            currentPosition = position;
            totalDuration = duration;
            // In the last 500 ms of the video, event processing is turned off and then turned back
            // on 500 ms later. Taps during that window are swallowed by process; the started flag
            // keeps the delayed post to a single one.
            if (duration - position <= 500L) {
                disableProcessingFlag();

                if (!started) {
                    started = true;
                    postDelayed(enableRunnable, 500L);
                }
            }

            // every closeDelaySeconds ticks an unchanged position counts as a stalled video
            elapsedSeconds = elapsedSeconds + 1;
            // Example with closeDelaySeconds 5: on the fifth callback, a position of 12300 against
            // lastPosition 11500 differs by 800 ms, which is under 1000. Playback is stopped,
            // error 40221 goes to mediaListener and the end-of-ad path runs. Otherwise
            // lastPosition is updated for the next sample.
            if (closeDelaySeconds > 0 && elapsedSeconds % closeDelaySeconds == 0) {
                if (Math.abs(lastPosition - position) < 1000L) {
                    stopVideo();
                    if (mediaListener != null) {
                        mediaListener.onVideoError(new VivoAdError(40221, StringDecoder.decryptString(new byte[]{}, 87)));
                    }
                    if (videoView != null) {
                        videoView.releaseOnError();
                    }
                    handleAdAction(adModel);
                    return;
                }
                lastPosition = position;
            }

            // Seconds are truncated: with rewardSecond 30, a position of 29999 gives 29 and no
            // reward, while 30000 gives 30 and grants it. onRewardVerify fires at most once from
            // here because rewarded stays set.
            if (!rewarded) {
                if (position / 1000L >= rewardSecond) {
                    rewarded = true;
                    if (rewardListener != null) {
                        rewardListener.onRewardVerify();
                    }
                    updateViewVisibility();
                }
            }

            // The countdown stops updating once the reward is granted, since updateViewVisibility
            // has hidden it by then.
            if (!rewarded) {
                updateTimeText(countdownSeconds, position / 1000L);
            }

            // This is float division, so a zero duration yields infinity and passes at once.
            // Example: duration 20000, rewardPercent 80 and position 15100 give 16100/20000 =
            // 0.805 > 0.8. Rewarded viewers then get only the tip; others get countdown, separator
            // and tip together.
            if (!isVideoEnded && ((float) (position + 1000L) / duration > rewardPercent / 100.0F)) {
                isVideoEnded = true;
                if (rewarded) {
                    updateViewVisibility();
                } else {
                    showSkipViews();
                }
            }
        }

        @Override
        public void onVideoError(int code, int extra, String msg) {
            // Treats the video as over and suspended, so the close action and resume behave as
            // they do after the end. Processing is turned back on so the user can still act on the
            // template.
            isVideoEnded = true;
            suspended = true;
            enableProcessingFlag();
            updateViewVisibility();
            if (mediaListener != null) {
                mediaListener.onVideoError(new VivoAdError(ErrorMessages.parseCodeA(code), msg));
            }

            // The position is stored before any reload. Without network, the later resume waits
            // for window focus.
            if (videoView != null) {
                savedPosition = videoView.getProgressSeconds();
            }

            if (!NetworkTypeHelper.isConnected(getContext())) {
                pendingVideoResume = true;
            }
            AdReportHelper.reportAdEventSimple(adModel, 1, source, adToken);
        }

        @Override
        public void onBufferState(int bufferState) {
            // Any non-zero buffer state resumes playback at once if the window has focus;
            // otherwise the resume is deferred to onWindowFocusChanged.
            if (videoView != null && bufferState != 0) {
                if (isWindowFocused) {
                    videoView.resumeVideo();
                } else {
                    pendingVideoResume = true;
                }
            }
        }

        @Override
        public void onVideoStart() {
            if (videoView != null) {
                videoView.display();
            }
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoPlay();
            }

            // playState 0 reports onAdShow directly here, while playState 2 goes through
            // reportShowEvent below, which calls onAdShow itself.
            if (playState == 0) {
                if (rewardListener != null) {
                    rewardListener.onAdShow();
                }
            }

            // A zero reward threshold grants the reward on the first start instead of waiting for
            // a progress callback.
            if (!rewarded && rewardSecond == 0) {
                rewarded = true;
                if (rewardListener != null) {
                    rewardListener.onRewardVerify();
                }
                updateViewVisibility();
            }
            AdReportHelper.reportAdload(adModel, source, adToken,
                    String.valueOf(SdkConfig.status));
            // Play start is reported once per view, even if the video starts again after
            // auto-replay or a reload.
            if (!playStartReported) {
                playStartReported = true;
                AdReporter.reportSimple(adModel,
                        ApiConfig.ReportEventType.PLAY_START, source, null);
            }

            if (playState == 2) {
                reportShowEvent();
            }
            showInfoBarText();

            // A fresh exposure poller is created on every start.
            startExposureCheckTask();
        }

        @Override
        public void onVideoResume() {
            if (mediaListener != null) {
                mediaListener.onVideoPlay();
            }
        }

        @Override
        public void onVideoPause() {
            if (mediaListener != null) {
                mediaListener.onVideoPause();
            }
        }

        @Override
        public void onPlayStop() {
            // Reported once; playTime falls back to 0 after releaseVideoView has nulled the
            // player.
            if (!playStopReported) {
                playStopReported = true;
                long playTime = videoView == null ? 0L : videoView.getPlayTime();
                AdReportHelper.reportAdAction(adModel, source, adToken,
                        String.valueOf(SdkConfig.status), playTime, landingUrl);
            }
        }
    };

    /**
     * Only template type 45 sets isLandscape, which changes how the card's web callbacks behave in
     * bindAd. viewProvider starts as a static view, and bindAd may replace it.
     */
    public RewardVideoAdView(Context context, AdContainer container, int templateType) {
        super(context);
        this.context = context;
        adContainer = container;
        this.templateType = templateType;
        isLandscape = templateType == 45;
        infoBar = new AdInfoBarView(context);
        viewProvider = new StaticAdView(context);
        cardController = new AdCardController(context);
    }

    /**
     * Both toggles write canProcessEvents, the gate checked at the top of process.
     */
    private void disableProcessingFlag() {
        canProcessEvents = false;
    }

    private void enableProcessingFlag() {
        canProcessEvents = true;
    }

    /**
     * Fills the rating, score, download-count and rank views from splash info, but only where the
     * template left them empty; without splash info, all five views are hidden. Ratings are
     * clamped to 4 to 5: 3.2 becomes 4.0, 4.6 stays and 5.8 becomes 5.0.
     */
    private void bindRatingViews(ViewBase rootView, AdModel adModel, Context context) {
        AdInfo2 splashInfo = adModel.getSplashInfo();
        ViewBase ratingBar = rootView.findViewBaseByName(StringDecoder2.decryptString(new byte[]{}, 20));
        ViewBase ratingScore = rootView.findViewBaseByName(StringDecoder.decryptString(new byte[]{}, 96));
        ViewBase ratingCount = rootView.findViewBaseByName(StringDecoder.decryptString(new byte[]{}, 113));
        ViewBase downloadCount = rootView.findViewBaseByName(StringDecoder.decryptString(new byte[]{}, 146));
        ViewBase rankIcon = rootView.findViewBaseByName(StringDecoder2.decryptString(new byte[]{}, 161));
        if (splashInfo != null) {
            float value = 5f;

            if (splashInfo != null) {
                value = splashInfo.getRatio();
                if (value < 4) {
                    value = 4.0f;
                }
                if (value > 5) {
                    value = 5.0f;
                }
            }
            if (ratingBar instanceof StarRatingView) {
                ((StarRatingView) ratingBar).setRating(value);
            }
            if (ratingScore instanceof NativeText) {
                NativeText nativeText = (NativeText) ratingScore;
                String text = nativeText.getText();
                if (com.vivo.advv.TextUtils.isEmpty(text)) {
                    nativeText.setText(String.valueOf(value));
                }
            }
            if (downloadCount instanceof NativeText) {
                NativeText nativeText2 = (NativeText) downloadCount;
                String text2 = nativeText2.getText();
                if (com.vivo.advv.TextUtils.isEmpty(text2)) {
                    String str2 = splashInfo.getImageUrl();
                    if (!com.vivo.advv.TextUtils.isEmpty(str2)) {
                        nativeText2.setText(str2 + StringDecoder2.decryptString(new byte[]{}, 105));
                    }
                }
            }
            if (rankIcon instanceof NativeImage) {
                NativeImage rankImage = (NativeImage) rankIcon;
                if (com.vivo.advv.TextUtils.isEmpty(rankImage.getSrc())) {
                    rankImage.setImageDrawable(AssetBitmapLoader.loadDrawable(context, StringDecoder.decryptString(new byte[]{}, 80)), true);
                }
            }
        } else {
            if (ratingBar != null) {
                ratingBar.setVisibility(2);
            }
            if (ratingScore != null) {
                ratingScore.setVisibility(2);
            }
            if (ratingCount != null) {
                ratingCount.setVisibility(2);
            }
            if (downloadCount != null) {
                downloadCount.setVisibility(2);
            }
            if (rankIcon != null) {
                rankIcon.setVisibility(2);
            }
        }

    }

    /**
     * Does nothing after handleAdAction sets isFinished. Otherwise it writes one of two fixed
     * texts into the info bar, picked by whether skip is already visible; it does not open a
     * dialog itself.
     */
    public void showExitDialog() {
        if (isFinished || getContext() == null) {
            return;
        }
        showInfoText(isSkippable() ? StringDecoder.decryptString(new byte[]{}, 156) : StringDecoder.decryptString(new byte[]{}, 24));
    }

    /**
     * Counts as skippable when the tip text is visible or the card controller reports its skip
     * control as visible.
     */
    private boolean isSkippable() {
        if (tipText != null && tipText.getVisibility() == 1) {
            return true;
        }
        if (cardController.isSkipVisible()) {
            return true;
        }
        return false;
    }

    /**
     * Layout after the reward: countdown and separator hidden, tip shown. Each view is touched
     * only when its visibility differs from the target.
     */
    public void updateViewVisibility() {
        if (countdownText != null && countdownText.getVisibility() != 2) {
            countdownText.setVisibility(2);
        }
        if (separatorLine != null && separatorLine.getVisibility() != 2) {
            separatorLine.setVisibility(2);
        }
        if (tipText != null && tipText.getVisibility() != 1) {
            tipText.setVisibility(1);
        }
    }

    public void showCloseButton() {
        if (closeView != null) {
            closeView.setVisibility(1);
        }
    }

    public void hideCloseButton() {
        if (closeView != null) {
            closeView.setVisibility(2);
        }
    }

    /**
     * Routes the retention view's events: 501 and 504 close with the not-completed report, 502
     * resumes, 503 is a download click and 505 an open click. Both click types also grant the
     * reward through their handlers. The dialog's show and dismiss listeners pause and resume the
     * video.
     */
    public void showDialogView() {
        viewProvider.setEventListener(new ViewEventListener() {
            @Override
            public void onViewEvent(int type, ViewEventData viewEventData, ApiConfig.AdSourceInfo sourceInfo) {
                AdModel model = adModel;
                switch (type) {
                    case 501:
                        closeWithoutReward();
                        break;
                    case 502:
                        resume();
                        break;
                    case 503:
                        if (model != null && viewEventData != null) {
                            handleDownloadClick(viewEventData.getClickX(), viewEventData.getClickY(), type, adModel, sourceInfo);
                        }
                        break;
                    case 504:
                        if (model != null) {
                            closeAdInternal();
                        }
                        break;
                    case 505:
                        if (model != null) {
                            handleOpenClick(viewEventData.getClickX(), viewEventData.getClickY(), type, model, sourceInfo);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        viewProvider.setDismissListener(dismissListener);
        viewProvider.setShowListener(showListener);
        viewProvider.show();
    }

    /**
     * Layout before the reward once the rewardPercent threshold is passed: countdown, separator
     * and tip all visible.
     */
    public void showSkipViews() {
        if (countdownText != null && countdownText.getVisibility() != 1) {
            countdownText.setVisibility(1);
        }
        if (separatorLine != null && separatorLine.getVisibility() != 1) {
            separatorLine.setVisibility(1);
        }
        if (tipText != null && tipText.getVisibility() != 1) {
            tipText.setVisibility(1);
        }
    }

    /**
     * Listener for the app dialog from showDownloadDialog; like the show and dismiss listeners
     * below, it pauses playback on show and resumes on dismiss.
     */
    private AdDialogListener dialogListener = new AdDialogListener() {
        @Override
        public void onShow() {
            RewardVideoAdView.this.onDialogShown();
        }

        @Override
        public void dismiss() {
            RewardVideoAdView.this.onDialogDismissed();
        }
    };

    public void showInfoBarText() {
        if (infoBar == null) {
            return;
        }
        infoBar.setInfoText(StringDecoder2.decryptString(new byte[]{}, 175));
    }

    public void hideInfoBar() {
        if (infoBar != null) {
            infoBar.hide();
        }
    }

    /**
     * Coordinates are taken after super dispatch for every event, so they always hold the latest
     * touch, including moves and releases.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        rawX = (int) event.getRawX();
        rawY = (int) event.getRawY();
        return handled;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The pre-draw listener removes itself on its first call, so the playState 3 show report
        // fires at most once per attach. Detaching removes it if no draw happened.
        this.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
    }

    private ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            RewardVideoAdView.this.getViewTreeObserver().removeOnPreDrawListener(this);
            if (playState == 3) {
                reportShowEvent();
            }
            return true;
        }
    };

    private DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            onDialogShown();
        }
    };

    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            onDialogDismissed();
        }
    };

    /**
     * isDialogShowing blocks resume until the dialog is dismissed.
     */
    public void onDialogShown() {
        isDialogShowing = true;
        pause();
    }

    /**
     * resume still does nothing while suspended after an error.
     */
    public void onDialogDismissed() {
        isDialogShowing = false;
        resume();
    }

    /**
     * Focus is tracked for onBufferState, and regaining focus consumes a pending resume.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        isWindowFocused = hasFocus;
        if (hasFocus) {
            VideoPlayerView player = videoView;
            if (pendingVideoResume && player != null) {
                player.resumeVideo();
                pendingVideoResume = false;
            }
        }
    }

    /**
     * Returns false only for incomplete events; every other event is consumed. The action is
     * compared against fixed names: one routes a click through routeWithInteraction, and any other
     * non-empty action is reported as info. Later checks open the hint dialog, load the video,
     * toggle mute, show the download dialog in mode 1 or 0, run the close flow, or run the back
     * flow.
     */
    @Override
    public boolean process(EventData eventData) {
        if (eventData == null || eventData.mVB == null || eventData.mContainer == null) {
            return false;
        } else if (!canProcessEvents) {
            return true;
        } else {
            String action = eventData.mVB.getAction();
            int rawX = eventData.rawX;
            int rawY = eventData.rawY;
            int x = eventData.x;
            int y = eventData.y;
            StringBuilder message = new StringBuilder().append(StringDecoder2.decryptString(new byte[]{}, 19)).append(action).append(StringDecoder.decryptString(new byte[]{}, 139)).append(eventData.mView.getVisibility()).append(StringDecoder2.decryptString(new byte[]{}, 200)).append(eventData.mVB.decideFinalVisibility());
            VOpenLog.d(StringDecoder.decryptString(new byte[]{}, 77), message.toString());

            // The click param comes from the action param JSON; malformed JSON is logged and
            // leaves it empty. The auto-download flag and the touch coordinates go into the
            // request.
            if (StringDecoder2.decryptString(new byte[]{}, 172).equals(action)) {
                boolean isDeeplink = eventData.mVB.isAutoDL();
                String clickParam = "";
                if (!TextUtils.isEmpty(eventData.mVB.getActionParam())) {
                    String actionParam = eventData.mVB.getActionParam();
                    if (!com.vivo.advv.TextUtils.isEmpty(actionParam)) {
                        try {
                            JSONObject json = new JSONObject(actionParam);
                            clickParam = JsonParserUtil.getString(StringDecoder2.decryptString(new byte[]{}, 17), json);
                        } catch (Exception e) {
                            String collect = "" + e.getMessage();
                            LogUtil.logError(StringDecoder.decryptString(new byte[]{}, 88), collect);
                            clickParam = "";
                        }
                    }
                }
                routeWithInteraction(null, (new AdRequest()).setAutoDownload(isDeeplink).setRawX(rawX).setRawY(rawY).setX(x).setY(y).setSourceInfo(ApiConfig.AdSourceInfo.CLICK), clickParam, requestId, clickCallback);
            } else if (!com.vivo.advv.TextUtils.isEmpty(action)) {

                eventData.mVB.isAutoDL();
                String clickParam = "";
                if (!TextUtils.isEmpty(eventData.mVB.getActionParam())) {
                    try {
                        JSONObject json = new JSONObject(eventData.mVB.getActionParam());
                        clickParam = JsonParserUtil.getString(StringDecoder2.decryptString(new byte[]{}, 236), json);
                    } catch (Exception e) {
                        String collect = StringDecoder.decryptString(new byte[]{}, 139) + e.getMessage();
                        LogUtil.logError(StringDecoder2.decryptString(new byte[]{}, 205), collect);
                    }

                }
                // Non-click actions are reported with the adResultCode left by the last routed
                // click.
                AdRequest request = new AdRequest().setRawX(rawX).setRawY(rawY).setX(x).setY(y).setResultCode(adResultCode).setSource(source).setToken(adToken).setSceneType(1).setSourceInfo(ApiConfig.AdSourceInfo.CLICK);
                AdReportHelper.reportAdInfo(adModel, request, clickParam, String.valueOf(SdkConfig.status),
                        StringDecoder.decryptString(new byte[]{}, 33), -1, requestId);
            }
            // The hint dialog opens only while the hint image is visible. Gravity comes from the
            // JSON position: 2 is bottom, 3 is top, and anything else or a missing param is
            // center. Weight defaults to 0. This action always returns early.
            if (StringDecoder.decryptString(new byte[]{}, 218).equals(action)) {
                if (this.hintView != null && this.hintView.getVisibility() == 1) {
                    int gravity;
                    float weight = 0.0f;

                    if (!TextUtils.isEmpty(eventData.mVB.getActionParam())) {
                        gravity = Gravity.CENTER;
                        try {
                            JSONObject json = new JSONObject(eventData.mVB.getActionParam());
                            int position = JsonParserUtil.getInt(StringDecoder.decryptString(new byte[]{}, 65), json);
                            if (position == 1) {
                                gravity = Gravity.CENTER;
                            } else if (position == 2) {
                                gravity = Gravity.BOTTOM;
                            } else if (position == 3) {
                                gravity = Gravity.TOP;
                            } else {
                                gravity = Gravity.CENTER;
                            }
                            weight = JsonParserUtil.getFloat(StringDecoder2.decryptString(new byte[]{}, 84), json);
                        } catch (Exception e) {
                            String collect = StringDecoder2.decryptString(new byte[]{}, 89) + e.getMessage();
                            LogUtil.logError(StringDecoder2.decryptString(new byte[]{}, 181), collect);
                        }
                    } else {
                        gravity = Gravity.CENTER;
                    }

                    new AdDialog.Builder(context, adModel, source)
                            .setOnShowListener(showListener)
                            .setOnDismissListener(dismissListener)
                            .show(gravity, weight);
                }
                return true;
            }
            if (StringDecoder.decryptString(new byte[]{}, 208).equals(action)) {
                // Finds the video view by name in the container's tree and starts loading it.
                ViewBase root = eventData.mContainer.getVirtualView();
                if (root != null) {
                    ViewBase vb = root.findViewBaseByName(StringDecoder.decryptString(new byte[]{}, 161));
                    if (vb instanceof VideoPlayerView) {
                        VideoPlayerView videoPlayerView = (VideoPlayerView) vb;
                        videoPlayerView.loadVideo();
                    }
                }
            } else if (StringDecoder.decryptString(new byte[]{}, 208).equals(action)) {
                ViewBase root = eventData.mContainer.getVirtualView();
                if (root != null) {
                    ViewBase vb = root.findViewBaseByName(StringDecoder.decryptString(new byte[]{}, 86));
                    if (vb instanceof VideoPlayerView) {
                        VideoPlayerView videoPlayerView1 = (VideoPlayerView) vb;
                        videoPlayerView1.pausePlayback();
                    }
                }
            }

            // Mute toggle: flips isMuted, applies it to the player and swaps the icon frame,
            // showing the first frame when muted and the second when not. Ignored while
            // allowActions is false.
            if (StringDecoder.decryptString(new byte[]{}, 184).equals(action)) {
                if (!allowActions) {
                    return true;
                }
                ViewBase root = eventData.mContainer.getVirtualView();
                if (root != null) {
                    ViewBase videoBase = root.findViewBaseByName(StringDecoder2.decryptString(new byte[]{}, 10));
                    if (videoBase instanceof VideoPlayerView) {
                        VideoPlayerView videoView = (VideoPlayerView) videoBase;
                        isMuted = !isMuted;
                        videoView.setMuted(isMuted);

                        ViewBase iconBase = root.findViewBaseByName(StringDecoder2.decryptString(new byte[]{}, 227));
                        if (iconBase instanceof AdFrameImageView) {
                            AdFrameImageView imageView = (AdFrameImageView) iconBase;
                            if (isMuted) {
                                imageView.showFirstFrame();
                            } else {
                                imageView.showSecondFrame();
                            }
                        }
                    }
                }
            } else if (StringDecoder2.decryptString(new byte[]{}, 94).equals(action)) {
                // Both download dialog actions report ad status first; the argument selects the
                // dialog mode.
                AdReportHelper.reportAdStatus(adModel, source);
                showDownloadDialog(1);
            } else if (StringDecoder.decryptString(new byte[]{}, 41).equals(action)) {
                AdReportHelper.reportAdStatus(adModel, source);
                showDownloadDialog(0);
            } else if (StringDecoder.decryptString(new byte[]{}, 21).equals(action)) {
                VOpenLog.w(StringDecoder2.decryptString(new byte[]{}, 129), StringDecoder.decryptString(new byte[]{}, 55));
                onRewardRequested();
            } else if (StringDecoder.decryptString(new byte[]{}, 46).equals(action)) {
                VOpenLog.w(StringDecoder2.decryptString(new byte[]{}, 251), StringDecoder2.decryptString(new byte[]{}, 144));
                onBackPressedAction();
            }
            return true;
        }
    }

    @Override
    public void onReady() {

    }

    @Override
    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Follows the same frame convention as the toggle in process: first frame for muted, second
     * for sound on.
     */
    @Override
    public void setMute(boolean mute) {
        this.isMuted = mute;
        if (animationView != null) {
            if (mute) {
                animationView.showFirstFrame();
            } else {
                animationView.showSecondFrame();
            }
        }
        if (videoView != null) {
            videoView.setMuted(isMuted);
        }
    }

    @Override
    public void setRewardVideoAdListener(UnifiedVivoRewardVideoAdListener unifiedVivoRewardVideoAdListener) {
        this.rewardListener = unifiedVivoRewardVideoAdListener;
    }

    /**
     * Decides what follows a routed click: app ads show the end card through refreshVideoState,
     * and video-type models set rewardFlag and open the landing web view. Returning false leaves
     * the router to its own handling; onFallback takes the same app-or-web split.
     */
    private AdClickRouter.RouteListener clickCallback = new AdClickRouter.RouteListener() {
        @Override
        public boolean shouldHandle(AdModel model) {
            if (isAppAd) {
                refreshVideoState(false, 1);
                return true;
            }
            if (model.isVideoType()) {
                rewardFlag = true;
                jumpToWebView(false, 1);
                return true;
            }

            AdInfo2 info = model.getSplashInfo();
            if (isAppAd && info != null && info.getSize() == 1) {
                refreshVideoState(false, 1);
                return true;
            }

            if (info != null && info.getSize() == 1 && model.isVideoType()
                    && !AdJumpHelper.isPackageInstalled(context, info.getPackageName())) {
                rewardFlag = true;
                jumpToWebView(false, 1);
                return true;
            }

            return false;
        }

        @Override
        public void onFallback(AdModel model) {
            if (isAppAd) {
                refreshVideoState(false, 1);
            } else {
                jumpToWebView(false, 1);
            }
        }
    };

    /**
     * Fires onAdShow, stamps the show time on the view tag and on the model, then reports the show
     * with the view's visible bounds. Depending on playState it runs from video start, from the
     * exposure poll or from the first pre-draw.
     */
    public void reportShowEvent() {
        if (rewardListener != null) {
            rewardListener.onAdShow();
        }
        setTag(538120228, Long.valueOf(startTimeMillis = System.currentTimeMillis()));
        adModel.setFileSize(startTimeMillis);
        adModel.setCacheTime(startTimeMillis);
        AdReportHelper.reportSimple(adModel, source, adToken, String.valueOf(SdkConfig.status), 1, requestId, playState);
        int[] visibleCoords = AdViewUtils.getGlobalVisibleBounds(this);
        AdReporter.reportWithCodes(adModel,
                ApiConfig.ReportEventType.SHOW, visibleCoords[0], visibleCoords[1],
                visibleCoords[2], visibleCoords[3], source, null);
        NativeBridge.init();
    }

    /**
     * Polls every 100 ms from time 0 until the playback position passes zero, then posts one show
     * report to the main thread. Once the player is released, the position falls back to
     * currentPosition.
     */
    private void startExposureCheckTask() {
        (exposureCheckExecutor = new ScheduledThreadPoolExecutor(1)).scheduleAtFixedRate(new SafeRunnable() {
            @Override
            public void safelyRun() {
                VideoPlayerView player = videoView;
                if ((player == null ? (int) currentPosition : player.getCurrentPosition()) > 0) {
                    // the reports touch the view and its listener, so they run on the main thread
                    post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            if (playState == 0) {
                                reportExposure();
                            }
                            if (playState == 1) {
                                reportShowEvent();
                            }
                        }
                    });
                    // Shutting down stops further polls; the report already posted still runs.
                    exposureCheckExecutor.shutdown();
                }
            }
        }, 0L, 100L, TimeUnit.MILLISECONDS);
    }

    /**
     * Delegates to closeAdInternal(false), which reports a not-completed close and finishes the
     * Activity.
     */
    private void closeWithoutReward() {
        closeAdInternal(false);
    }

    /**
     * Returns true only when this call granted the reward and a listener received onRewardVerify;
     * once rewarded is set, later calls do nothing.
     */
    private boolean grantRewardOnce() {
        boolean notified = false;
        if (!rewarded) {
            rewarded = true;
            if (rewardListener != null) {
                rewardListener.onRewardVerify();
                notified = true;
            }
            updateViewVisibility();
        }
        return notified;
    }

    /**
     * With the exit dialog enabled, a rewarded user closes directly and anyone else is paused and
     * shown the retention view. Without it, rewarded users go to the end-of-ad path. Unrewarded
     * users see the retention view only after the video ended or failed; otherwise the video stops
     * and the end-of-ad path runs.
     */
    private void handleCloseAction() {
        if (exitDialogEnabled) {
            if (rewarded) {
                closeWithoutReward();
            } else {
                if (videoView != null) {
                    videoView.pausePlayback();
                }
                showDialogView();
            }
        } else {
            if (rewarded) {
                stopVideo();
                handleAdAction(adModel);
                return;
            }
            if (isVideoEnded || suspended) {
                if (videoView != null) {
                    videoView.pausePlayback();
                }
                showDialogView();
                return;
            }
            stopVideo();
            handleAdAction(adModel);
        }
    }

    /**
     * Reports the action, then reports the show either at once or, when the slot sets an exposure
     * delay, after that delay minus 100 ms, clamped at zero: 1000 gives 900 and 50 gives 0. The
     * delayed task is keyed by startTimeMillis, so close, release and clicks can cancel or remove
     * it.
     */
    private void reportExposure() {
        AdConfig config = adModel.getSlotInfo();
        AdReportHelper.reportAdAction(adModel, source, adToken, String.valueOf(SdkConfig.status), 1, requestId);
        if (config != null && config.getExposureDelay() != 0) {
            long exposureDelay = config.getExposureDelay();
            long wait;
            if (exposureDelay == 0L || (wait = exposureDelay - 100L) <= 0L) {
                wait = 0L;
            }
            setTag(538120228, Long.valueOf(startTimeMillis = System.currentTimeMillis()));
            adModel.setFileSize(startTimeMillis);
            adModel.setCacheTime(startTimeMillis);
            AdViewProvider<AdModel> provider = this.viewProvider;
            if (provider instanceof VideoAdView) {
                ((VideoAdView) provider).setShowTime(startTimeMillis);
            }
            TaskScheduler.getInstance().schedule(startTimeMillis, new SafeRunnable() {
                @Override
                public void safelyRun() {
                    AdReportHelper.reportSimple(adModel, source, adToken, String.valueOf(SdkConfig.status), 1, requestId, -1);
                    int[] visibleCoords = AdViewUtils.getGlobalVisibleBounds(RewardVideoAdView.this);
                    AdReporter.reportWithCodes(adModel, ApiConfig.ReportEventType.SHOW, visibleCoords[0], visibleCoords[1],
                            visibleCoords[2], visibleCoords[3], source, null);
                }
            }, wait, adModel);
        } else {
            AdReportHelper.reportSimple(adModel, source, adToken, String.valueOf(SdkConfig.status), 1, requestId, -1);
            int[] visibleCoords = AdViewUtils.getGlobalVisibleBounds(this);
            AdReporter.reportWithCodes(adModel, ApiConfig.ReportEventType.SHOW, visibleCoords[0], visibleCoords[1],
                    visibleCoords[2], visibleCoords[3], source, null);
        }
    }

    /**
     * Grants the reward on completion if progress never reached rewardSecond. PLAY_END is reported
     * once, then playback stops and the end-of-ad path runs.
     */
    public void handleVideoCompletion() {
        if (!rewarded) {
            rewarded = true;
            if (rewardListener != null) {
                rewardListener.onRewardVerify();
            }
            updateViewVisibility();
        }
        if (mediaListener != null) {
            mediaListener.onVideoCompletion();
        }
        VideoPlayerView player = videoView;
        // Falls back to the last progress values when the player has already been released.
        int position = player == null ? (int) currentPosition : player.getCurrentPosition();
        int duration = player == null ? (int) totalDuration : player.getDuration();
        AdReportHelper.reportAction(adModel, position, duration, 1, source, adToken);
        if (!videoCompleted) {
            videoCompleted = true;
            AdReporter.reportSimple(adModel, ApiConfig.ReportEventType.PLAY_END, source, null);
        }
        stopVideo();
        handleAdAction(adModel);
    }

    public void onRewardRequested() {
        handleCloseAction();
    }

    public void closeAdInternal() {
        closeWithoutReward();
    }

    /**
     * For an app ad whose playback isn't over, back returns to the card state: action shown,
     * player reset, close button visible and card reset. Otherwise it closes as completed and
     * saves the ad. Any exception is logged, not thrown.
     */
    public void onBackPressedAction() {
        try {
            if (!isPlaybackOver && isAppAd) {
                if (actionView != null) {
                    actionView.showAction();
                }
                if (videoView != null) {
                    videoView.resetPlayer();
                }
                showCloseButton();
                cardController.resetCard();
            } else {
                if (actionView != null) {
                    actionView.hide();
                }
                closeAdInternal(true);
                AdReportHelper.saveAndReportAd(adModel, source);
            }
        } catch (Exception e) {
            String collect = StringDecoder2.decryptString(new byte[]{}, 229) + e.getMessage();
            LogUtil.logError(StringDecoder.decryptString(new byte[]{}, 225), collect);
        }
    }

    /**
     * Can be called repeatedly, since shutting down an executor that is already shut down has no
     * effect. It re-allows the mute action, hides the info bar, releases the player and stops the
     * exposure poll.
     */
    public void stopVideo() {
        allowActions = true;
        hideInfoBar();
        if (videoView != null) {
            videoView.releasePlayer();
        }
        try {
            ScheduledExecutorService executor = this.exposureCheckExecutor;
            if (executor != null) {
                executor.shutdown();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Nulls videoView afterwards, so later position reads use currentPosition and totalDuration
     * instead.
     */
    public void releaseVideoView() {
        VideoPlayerView player = videoView;
        if (player != null) {
            player.releasePlayer();
            player.setVisibility(2);
            videoView = null;
        }
    }

    /**
     * Example: a 12000 ms video with rewardSecond 30 gives 12; a 45000 ms video gives 30.
     */
    private void updateCountdownState() {
        if (videoView != null) {
            countdownSeconds = Math.min(videoView.getDuration() / 1000, rewardSecond);
        }
    }

    /**
     * Reports stay time, interaction time and exposure ratio from the action view (zeros without
     * one). It then stops playback, cancels the delayed exposure report, releases the card and
     * destroys the container.
     */
    @Override
    public void release() {
        AdActionView action = actionView;
        double stayTime;
        double interactTime;
        double exposeRatio;
        if (action != null) {
            stayTime = action.getStayTime();
            interactTime = actionView.getInteractTime();
            exposeRatio = actionView.getExposeRatio();
        } else {
            stayTime = 0.0;
            interactTime = 0.0;
            exposeRatio = 0.0;
        }
        AdReportHelper.reportAdWithLocation(adModel, source, stayTime, interactTime, exposeRatio);
        stopVideo();
        TaskScheduler.getInstance().cancel(startTimeMillis);
        cardController.releaseCard();
        if (adContainer != null) {
            adContainer.destroy();
        }
    }

    @Override
    public void onExitRequested() {
        showExitDialog();
    }

    /**
     * Also hides the card background and sets the card flag to true; resume later recycles the
     * card when its background is visible.
     */
    @Override
    public void pause() {
        if (videoView != null) {
            videoView.pausePlayback();
        }
        cardController.hideBackground();
        cardController.setCardFlag(true);
    }

    /**
     * Has no effect while a dialog shows or after an error. A pending resume reloads the player
     * and seeks to savedPosition. Then the player is reset if the card background is hidden;
     * otherwise the card is recycled and given the mute state.
     */
    @Override
    public void resume() {
        if (!isDialogShowing && !suspended) {
            VideoPlayerView player = videoView;
            if (pendingVideoResume && player != null) {
                pendingVideoResume = false;
                player.releasePlayer();
                player.seekTo(savedPosition);
            }

            if (!cardController.isBackgroundVisible()) {
                if (player != null) {
                    player.resetPlayer();
                }
            } else {
                cardController.recycleCard();
                cardController.setCardFlag(isMuted);
            }
        }
    }

    /**
     * Shows the end card. With a positive delaySeconds, skip is first shown in one of two modes,
     * depending on whether the page finished loading without a page start having marked it
     * displayed. showSkip is then posted after delaySeconds * 1000 ms, so 3 means 3000 ms. The
     * close button is hidden either way, and reason goes to the card progress.
     */
    private void refreshVideoState(boolean playbackOver, int reason) {
        try {
            isPlaybackOver = playbackOver;
            if (!playbackOver && videoView != null) {
                videoView.pausePlayback();
            }

            if (actionView != null) {
                actionView.reset();
            }

            if (cardController != null) {
                if (delaySeconds > 0L) {
                    if (!isDisplayed && hasCustomEnd) {
                        cardController.showSkip();
                    } else {
                        cardController.displaySkip();
                    }
                    hideCloseButton();
                    cardController.showCardView();
                    cardController.setCardProgress(reason);
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cardController.showSkip();
                        }
                    }, delaySeconds * 1000L);
                } else {
                    hideCloseButton();
                    cardController.showCardView();
                    cardController.setCardProgress(reason);
                    cardController.showSkip();
                }
            }
        } catch (Exception e) {
            String collect = StringDecoder2.decryptString(new byte[]{}, 161) + e.getMessage();
            LogUtil.logError(StringDecoder2.decryptString(new byte[]{}, 58), collect);
        }
    }

    /**
     * playing is true only for jumps that are not clicks and happen after an error or completion.
     * The tag string depends on the video having completed without an error.
     */
    private void jumpToWebView(boolean isClick, int reason) {
        String defaultTag = StringDecoder.decryptString(new byte[]{}, 96);

        boolean playing = !isClick && (suspended || videoCompleted);
        String pu = videoCompleted && !suspended ? StringDecoder2.decryptString(new byte[]{}, 113) : defaultTag;
        int position = videoView == null ? (int) currentPosition : videoView.getCurrentPosition();
        AdJumpHelper.startWebViewActivity(context, adModel, false, false, backUrlInfo,
                this.source, -1, 1, adType, playing, pu, position, isClick, reason);
    }

    /**
     * Always notifies onAdClose and reports the close with the current position (0 without a
     * player): code 7 when not completed, code 16 plus a tag when completed. It then cancels the
     * delayed exposure report, stops playback and finishes the host Activity when the context is
     * one.
     */
    public void closeAdInternal(boolean isCompleted) {
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }

        int position = videoView == null ? 0 : videoView.getCurrentPosition();
        if (!isCompleted) {
            AdReportHelper.reportAdSimple(adModel, source, adToken,
                    1, position, 7);
        } else {
            String defaultTag = StringDecoder.decryptString(new byte[]{}, 113);
            String tag = videoCompleted && !suspended ? StringDecoder2.decryptString(new byte[]{}, 106) : defaultTag;
            AdReportHelper.reportAdPlayback(adModel, source, adToken, -1, position,
                    16, tag, -1, null);
        }
        TaskScheduler.getInstance().cancel(this.startTimeMillis);
        stopVideo();
        Context currentContext = getContext();
        if (currentContext instanceof Activity) {
            ((Activity) currentContext).finish();
        }

    }

    /**
     * Shows the remaining seconds as countdown minus current; negative inputs or a missing view
     * skip the update. Example: countdown 15 and current 4 show 11 between a fixed prefix and
     * suffix.
     */
    public void updateTimeText(long countdown, long current) {
        if (countdown >= 0 && current >= 0 && countdownText != null) {
            if (countdownText.getVisibility() != 1) {
                countdownText.setVisibility(1);
            }
            countdownText.setText(StringDecoder2.decryptString(new byte[]{}, 31) + (countdown - current) + StringDecoder2.decryptString(new byte[]{}, 49));
        }
    }

    /**
     * onAdClick fires before the finishing check, so it is delivered even when the click is not
     * routed. Routing happens only with an Activity context; the router's result becomes
     * adResultCode, which later reports carry.
     */
    private void routeWithInteraction(AdInteractionInfo spotInfo, AdRequest request, String bannerText, String requestId, AdClickRouter.RouteListener listener) {
        if (rewardListener != null) {
            rewardListener.onAdClick();
        }
        Context context = getContext();
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }

            // These clicks use click mode and action type -1, scene type 1 and a non-interstitial
            // flag, together with this view's source, token and back URL.
            request.setClickMode(-1).setActionType(-1).setSource(source).setToken(adToken).setBackUrlInfo(backUrlInfo).setSceneType(1).setAdType(adType).setInterstitial(false);
            adModel.updateDownloadPriority();
            adResultCode = AdClickRouter.routeClickWithListener(context, adModel, request, listener);
            reportInteractionEvent(spotInfo, request, bannerText, StringDecoder2.decryptString(new byte[]{}, 255), -1, requestId);
        }
    }

    /**
     * Removes the pending delayed exposure report before reporting the click, with -999 in the
     * four extra coordinate arguments. It then reports the detailed click info with the request's
     * result code.
     */
    public void reportInteractionEvent(AdInteractionInfo spotInfo, AdRequest request, String bannerText, String currentScene, int crtClickConvType, String requestId) {
        TaskScheduler.getInstance().remove(startTimeMillis);
        AdReporter.reportWithFlags(
                adModel,
                ApiConfig.ReportEventType.CLICK,
                request.posX,
                request.posY,
                request.rawX,
                request.rawY,
                -999,
                -999,
                -999,
                -999,
                spotInfo,
                source,
                request.sourceInfo,
                null);

        request.setSource(source).setResultCode(adResultCode).setToken(adToken).setSceneType(1);
        String sdkValue = String.valueOf(SdkConfig.status);
        AdReportHelper.reportAdInfo(adModel, request, bannerText, sdkValue, currentScene, crtClickConvType, requestId);

    }

    /**
     * Like reportInteractionEvent, but builds the click info from the model's click report sized
     * to the request, and ends with a flag report that carries the deep link result.
     */
    public void reportAdRequest(AdRequest request, boolean z, String deepLinkResult, int crtClickType) {
        TaskScheduler.getInstance().remove(startTimeMillis);
        AdInteractionInfo newAdClickInfo = new AdInteractionInfo(adModel.getClickReport());
        newAdClickInfo.setWidth(request.width);
        newAdClickInfo.setHeight(request.height);

        AdReporter.reportWithFlags(adModel, ApiConfig.ReportEventType.CLICK, request.posX, request.posY, request.rawX, request.rawY, -999, -999, -999, -999, newAdClickInfo, source, request.sourceInfo, null);

        AdModel model = adModel;
        Map<String, String> extraParams = new HashMap<>();
        if ((crtClickType == 3 || crtClickType == 4
                || crtClickType == 505
                || crtClickType == 503)
                && model != null && model.getSlotInfo() != null && model.getSlotInfo().getStartDelay() == 1) {
            List<AdMaterial> spotItems = model.getSlotInfo().getSlotItems();
            if (spotItems != null && spotItems.size() > 0) {
                AdMaterial materialInfo = spotItems.get(0);
                if (materialInfo != null) {
                    int count = materialInfo.getCount();
                    if (crtClickType != 505 && crtClickType != 503) {
                        if (count > 0) {
                            String countValue = String.valueOf(count);
                            extraParams.put(StringDecoder.decryptString(new byte[]{}, 190), countValue);
                        }
                    } else if (count >= 10) {
                        String countValue = String.valueOf(10);
                        extraParams.put(StringDecoder.decryptString(new byte[]{}, 191), countValue);
                    }
                }
            }
        }
        if (crtClickType == 505) {
            String flag = String.valueOf(0);
            extraParams.put(StringDecoder2.decryptString(new byte[]{}, 211), flag);
        } else if (crtClickType == 503) {
            String flag = String.valueOf(1);
            extraParams.put(StringDecoder.decryptString(new byte[]{}, 249), flag);
        }
        request.setResultCode(adResultCode).setSource(source).setToken(adToken).setSceneType(1);

        String sdkValue = String.valueOf(SdkConfig.status);
        AdReportHelper.reportEventWithFlag(adModel, -1, request, sdkValue, z, deepLinkResult, -999);
    }

    /**
     * A missing bitmap hides the icon, and an empty title leaves the template's text in place.
     */
    public void showTitleAndIcon(final String content, final Bitmap bitmap) {
        if (bitmap != null) {
            if (iconView != null) {
                iconView.setBitmap(bitmap);
            }
        } else {
            if (iconView != null) {
                iconView.setVisibility(2);
            }
        }
        if (titleText != null && !TextUtils.isEmpty(content)) {
            titleText.setText(content);
        }
    }

    /**
     * Must run before playback. It picks the retention view provider (the video provider only when
     * start delay is 1 and video type is not 1) and loads thresholds from the slot config over the
     * field defaults. It then binds the virtual views, which also starts loading the video, and
     * wires the card's web callbacks. The isMute argument stands only when the model has no slot
     * config.
     */
    @Override
    public void bindAd(final AdModel adModel, final BackUrlInfo backUrlInfo, final String sourceInfo, final int adType, final int orientation, final boolean isMute) {

        this.adModel = adModel;
        this.backUrlInfo = backUrlInfo;
        this.source = sourceInfo;
        this.adToken = adModel.getAdTypeName();
        this.adType = adType;
        this.isAppAd = AdValidator.isAppAd(adModel);
        this.isMuted = isMute;
        if (adModel != null) {
            if (adModel.getSlotInfo() != null && context != null) {
                if (adModel.getSlotInfo().getStartDelay() == 1 && adModel.getSlotInfo().getVideoType() != 1) {
                    viewProvider = new VideoAdView(context, adModel.getSlotInfo().getVideoMode());
                } else {
                    viewProvider = new StaticAdView(context);
                }
                isMuted = adModel.getSlotInfo().isNotDisplayed();
            }
            if (viewProvider != null) {
                viewProvider.bindAd(adModel);
            }
        }
        // Events stay blocked until the video is prepared.
        disableProcessingFlag();

        AdConfig adInfo = adModel.getSlotInfo();
        if (adInfo != null) {
            // Bit 3 of the delay time field enables the exit dialog.
            exitDialogEnabled = AdJumpHelper.extractBit(adInfo.getDelayTime(), 3) == 1;
            rewardPercent = adInfo.getCacheSize();
            closeDelaySeconds = adInfo.getDuration();
            adInfo.getMaxRetry();
            rewardSecond = adInfo.getRetryTime();
            delaySeconds = adInfo.getInterval();
            showAdMark = adInfo.isEnabledFlag();
            playState = adInfo.getFrequency();
            isMuted = adInfo.isNotDisplayed();
        }

        cardController.bindAdData(adModel, sourceInfo, backUrlInfo, adType, orientation);
        bindVirtualView(adModel, null, context);
        cardController.setCardEnabled(isAppAd);
        cardController.setCardPaused(isLandscape);
        cardController.setCardFlag(isMuted);
        if (videoView != null) {
            videoView.setMuted(isMuted);
        }
        // In landscape, page start clears webPageActive and card clicks are reported here with
        // click mode 6. In portrait, page start marks isDisplayed and reports the load once per
        // listener instance.
        cardController.setCardListener(new WebCallback() {
            private boolean handled = false;

            @Override
            public void onPageStarted(String url) {
                if (isLandscape) {
                    webPageActive = false;
                } else {
                    isDisplayed = true;
                    if (!handled) {
                        AdReportHelper.reportAdLoad(RewardVideoAdView.this.adModel, StringDecoder2.decryptString(new byte[]{}, 73), sourceInfo, "");
                        handled = true;
                    }
                }
            }

            @Override
            public void onPageFinished() {
                webPageActive = true;
                hasCustomEnd = true;
            }

            @Override
            public void onWebClick(int mode, boolean isAutoDL, ApiConfig.AdSourceInfo sourceInfo) {
                if (isLandscape) {
                    AdRequest adRequest = new AdRequest().setRawX(-999).setRawY(-999).setX(-999).setY(-999).setRatioX(0.0).setRatioY(0.0).setClickMode(6).setTriggerType(1)
                            .setSourceInfo(sourceInfo);
                    reportAdRequest(adRequest, false, "", -1);
                    if (rewardListener != null) {
                        rewardListener.onAdClick();
                    }
                }
            }

            @Override
            public void onWebClose() {

            }
        });
        cardController.bindData();
    }

    /**
     * Finds each named view in the template tree and caches it in fields; views that are absent or
     * of another type leave the field null, so later code null-checks them. Only when a VafContext
     * exists is this view registered for events, the native view added and playback set up.
     */
    private void bindVirtualView(final AdModel adModel, AdParams params, Context context) {
        if (params != null) {
            source = params.getSourceAppend();
        }
        if (params != null) {
            params.getVideoPolicy();
        }
        View nativeView = adContainer.getView();
        if (nativeView instanceof IContainer) {
            ViewBase rootView = ((IContainer) nativeView).getVirtualView();
            if (rootView != null) {
                ViewBase closeBt = rootView.findViewBaseByName(StringDecoder.decryptString(new byte[]{}, 48));
                closeView = closeBt;
                if (closeBt != null) {
                    // The close button starts visible; handleAdAction and refreshVideoState hide
                    // it later.
                    closeBt.setVisibility(1);
                }

                cardController.findViews(this, rootView);
                ViewBase videoBase = rootView.findViewBaseByName(StringDecoder2.decryptString(new byte[]{}, 19));
                // Autoplay and auto-replay are enabled, and the player's controls are hidden when
                // showAdMark is off.
                if (videoBase instanceof VideoPlayerView) {
                    videoView = (VideoPlayerView) videoBase;
                    videoView.setAutoPlay(true);

                    MaterialInfo materialInfo = adModel.getBidInfo();
                    if (materialInfo != null) {
                        videoView.setVideoHeight(materialInfo.getHeight());
                        videoView.setVideoDuration(materialInfo.getDuration());
                    }

                    videoView.setTitle(adModel.getTitle());
                    videoView.setExtraText(adModel.getExtraText());
                    if (!showAdMark) {
                        videoView.setControlsVisible(false);
                    }
                    videoView.setAutoReplay(true);
                    videoView.setMuted(isMuted);
                }
                // the mute toggle is only shown for ad type code 4
                boolean showMuteFrames = AdCheckUtil.getAdTypeCode(adModel) == 4;
                ViewBase frameBase = rootView.findViewBaseByName(StringDecoder.decryptString(new byte[]{}, 22));
                if (frameBase instanceof AdFrameImageView) {
                    animationView = (AdFrameImageView) frameBase;
                    if (showMuteFrames) {
                        String imageA = animationView.getSrcA();
                        String imageB = animationView.getSrcB();
                        // If either frame source is empty, both fall back to bundled assets; the
                        // frames are set only when both bitmaps load.
                        if (com.vivo.advv.TextUtils.isEmpty(imageA) || com.vivo.advv.TextUtils.isEmpty(imageB)) {
                            imageA = StringDecoder2.decryptString(new byte[]{}, 107);
                            imageB = StringDecoder2.decryptString(new byte[]{}, 44);
                        }
                        Bitmap firstBitmap = AssetBitmapLoader.loadBitmap(context, imageA);
                        Bitmap secondBitmap = AssetBitmapLoader.loadBitmap(context, imageB);
                        if (firstBitmap != null && secondBitmap != null) {
                            animationView.setFrames(new Bitmap[]{firstBitmap, secondBitmap});
                        }

                        if (isMuted) {
                            animationView.showFirstFrame();
                        } else {
                            animationView.showSecondFrame();
                        }
                    } else {
                        frameBase.setVisibility(2);
                    }
                }

                bindTitleAndIcon(rootView, adModel, context);
                bindTextViews(rootView);
                bindAppInfoViews(rootView, adModel);
                bindRatingViews(rootView, adModel, context);
                cardController.bindViews(context);
                ViewBase adTextBase = rootView.findViewBaseByName(StringDecoder2.decryptString(new byte[]{}, 3));
                if (adTextBase instanceof AdTextView) {
                    adTextView = (AdTextView) adTextBase;
                    adTextView.bindAd(adModel);
                }
                cardController.showInfoView();

                ViewBase actionBase = rootView.findViewBaseByName(StringDecoder2.decryptString(new byte[]{}, 20));
                if (actionBase instanceof AdActionView) {
                    actionView = (AdActionView) actionBase;
                    // This view becomes the action view's event processor, so that view's events
                    // reach process.
                    requestId = actionView.getRequestId();
                    actionView.setEventProcessor(this);
                    ViewBase child = rootView.findViewBaseByName(StringDecoder.decryptString(new byte[]{}, 7));
                    actionView.bindAd(this.adModel, child);
                }
            }
            if (adContainer != null) {
                VafContext vafContext = adContainer.getVafContext();
                if (vafContext != null) {
                    vafContext.getEventManager().register(0, this);
                    addView(nativeView);
                    setupLanding(adModel);
                }
            }
        }
    }

    /**
     * Playback starts only when the bid info carries a non-empty click URL and a player exists.
     * The same URL is later sent with the play-stop report.
     */
    private void setupLanding(final AdModel adModel) {
        MaterialInfo materialInfo = adModel.getBidInfo();
        landingUrl = "";
        if (materialInfo != null) {
            landingUrl = materialInfo.getClickUrl();
            VideoPlayerView player = videoView;
            String videoUrl = landingUrl;
            if (!TextUtils.isEmpty(videoUrl) && player != null) {
                player.setVideoHeight(materialInfo.getHeight());
                player.setVideoDuration(materialInfo.getDuration());
                player.setTitle(adModel.getTitle());
                player.setExtraText(adModel.getExtraText());
                player.setMuted(isMuted);
                player.setPlayListener(videoPlayListener);
                player.resumeVideo();
                player.loadVideo();
            }
        }
        // Unless the ad mode is 9 and a landing URL exists, show reporting falls back to playState
        // 0.
        if (adModel.getAdMode() != 9 || TextUtils.isEmpty(landingUrl)) {
            playState = 0;
        }
    }

    /**
     * Tip, separator and countdown start hidden, and progress callbacks reveal them. An empty tip
     * gets default text.
     */
    private void bindTextViews(ViewBase rootView) {
        ViewBase viewBase = rootView.findViewBaseByName(StringDecoder2.decryptString(new byte[]{}, 104));
        if (viewBase instanceof NativeText) {
            viewBase.setVisibility(2);
            tipText = ((NativeText) viewBase);
            String text = tipText.getText();
            if (com.vivo.advv.TextUtils.isEmpty(text)) {
                tipText.setText(StringDecoder2.decryptString(new byte[]{}, 82));
            }
        }
        ViewBase lineBase = rootView.findViewBaseByName(StringDecoder2.decryptString(new byte[]{}, 105));
        if (lineBase instanceof NativeLine) {
            lineBase.setVisibility(2);
            separatorLine = ((NativeLine) lineBase);
        }

        ViewBase countdownBase = rootView.findViewBaseByName(StringDecoder.decryptString(new byte[]{}, 243));
        if (countdownBase instanceof NativeText) {
            countdownBase.setVisibility(2);
            countdownText = ((NativeText) countdownBase);
        }
    }

    /**
     * Invalid ads hide all six app info views; valid ones fill only the views the template left
     * empty. Size is shown in units of 1024: 5242880 becomes 5120.
     */
    private void bindAppInfoViews(ViewBase rootView, AdModel adModel) {
        ViewBase appNameView = rootView.findViewBaseByName(StringDecoder2.decryptString(new byte[]{}, 121));
        ViewBase versionView = rootView.findViewBaseByName(StringDecoder.decryptString(new byte[]{}, 2));
        ViewBase sizeView = rootView.findViewBaseByName(StringDecoder2.decryptString(new byte[]{}, 114));
        ViewBase labelView = rootView.findViewBaseByName(StringDecoder2.decryptString(new byte[]{}, 18));
        ViewBase tagView = rootView.findViewBaseByName(StringDecoder.decryptString(new byte[]{}, 102));
        ViewBase developerView = rootView.findViewBaseByName(StringDecoder.decryptString(new byte[]{}, 238));
        if (!AdValidator.isValid(adModel)) {
            if (appNameView != null) {
                appNameView.setVisibility(2);
            }
            if (versionView != null) {
                versionView.setVisibility(2);
            }
            if (sizeView != null) {
                sizeView.setVisibility(2);
            }
            if (labelView != null) {
                labelView.setVisibility(2);
            }
            if (tagView != null) {
                tagView.setVisibility(2);
            }
            if (developerView != null) {
                developerView.setVisibility(2);
            }
        } else {
            AdInfo2 appInfo = adModel.getSplashInfo();
            if (appNameView instanceof NativeText) {
                NativeText text = (NativeText) appNameView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    text.setText(appInfo.getAppName());
                }
            }
            if (versionView instanceof NativeText) {
                NativeText text = (NativeText) versionView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    text.setText(StringDecoder2.decryptString(new byte[]{}, 136) + (adModel.getDeeplinkInfo() != null ? adModel.getDeeplinkInfo().getVersion() : ""));
                }
            }
            if (sizeView instanceof NativeText) {
                NativeText text = (NativeText) sizeView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    text.setText(appInfo.getSize() / 1024L + StringDecoder.decryptString(new byte[]{}, 139));
                }
            }
            if (labelView instanceof NativeText) {
                NativeText text = (NativeText) labelView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    text.setText(StringDecoder2.decryptString(new byte[]{}, 136));
                }
            }
            if (tagView instanceof NativeText) {
                NativeText text = (NativeText) tagView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    text.setText(StringDecoder2.decryptString(new byte[]{}, 177));
                }
            }
            if (developerView instanceof NativeText) {
                NativeText text = (NativeText) developerView;
                if (com.vivo.advv.TextUtils.isEmpty(text.getText())) {
                    text.setText(appInfo.getDeveloper());
                }
            }
        }
    }

    private void bindTitleAndIcon(ViewBase rootView, final AdModel adModel, Context context) {
        ViewBase middleLayout = rootView.findViewBaseByName(StringDecoder.decryptString(new byte[]{}, 98));
        if (middleLayout != null) {
            ViewBase titleBase = middleLayout.findViewBaseByName(StringDecoder2.decryptString(new byte[]{}, 184));
            if (titleBase instanceof NativeText) {
                titleText = (NativeText) titleBase;
            }
            ViewBase iconBase = middleLayout.findViewBaseByName(StringDecoder2.decryptString(new byte[]{}, 196));
            if (iconBase instanceof NativeImage) {
                iconView = (NativeImage) iconBase;
            }
        }

        // The title starts from the channel name, and null becomes empty; the logo is looked up in
        // the resource cache.
        String advertiser = adModel.getStyle();
        String adTitle = adModel.getChannelName();
        if (adTitle == null) {
            adTitle = "";
        }
        Bitmap logo = ResourceCache.getInstance().getBitmap(adModel.getClickAction());

        // without a logo the shortened advertiser name is prefixed to the title
        if (logo == null && !TextUtils.isEmpty(advertiser)) {
            // Multi-byte names keep 4 characters and others keep 8. Example: "Sunrise Studio Ltd"
            // is single-byte and becomes "Sunrise " before the title.
            if (AdUtil.containsMultiByte(advertiser)) {
                int containMultiLen = 4;
                if (advertiser.length() > containMultiLen) {
                    advertiser = advertiser.substring(0, containMultiLen);
                }
            } else {
                int normalNameLen = 8;
                if (advertiser.length() > normalNameLen) {
                    advertiser = advertiser.substring(0, normalNameLen);
                }
            }
            adTitle = advertiser + adTitle;
        }

        showTitleAndIcon(adTitle, logo);

        ViewBase nameLayout = null;
        if (middleLayout != null) {
            nameLayout = middleLayout.findViewBaseByName(StringDecoder.decryptString(new byte[]{}, 3));
        }
        if (nameLayout instanceof NativeImage) {
            this.hintView = (NativeImage) nameLayout;
            if (com.vivo.advv.TextUtils.isEmpty(hintView.getSrc())) {
                hintView.setImageDrawable(AssetBitmapLoader.loadDrawable(context, StringDecoder.decryptString(new byte[]{}, 154)), true);
            }
        }
        cardController.setImageAndText(adTitle, logo);
    }

    /**
     * Builds a new app dialog on each call and shows it in the given mode; its listener pauses and
     * resumes playback.
     */
    private void showDownloadDialog(int promoteType) {
        if (adModel == null) {
            return;
        }
        appDialog = new com.vivo.ad.view.AdDialog(getContext(), adModel, source);
        if (dialogListener != null) {
            appDialog.setDialogListener(dialogListener);
        }
        if (appDialog != null && !appDialog.isShowing()) {
            appDialog.show(promoteType);
        }
    }

    /**
     * Unlike routeWithInteraction, this does not keep the router's result in adResultCode; the
     * request is reported through reportAdRequest with the given click type. Nothing happens once
     * the Activity is finishing.
     */
    private void routeAdClick(AdRequest adRequest, boolean z, int crtClickType, AdClickRouter.RouteListener listener) {
        Context context = getContext();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            boolean isInterstitial = adRequest.sourceType == 2;
            adRequest.setSource(source).setToken(adToken).setBackUrlInfo(backUrlInfo).setSceneType(1).setAdType(adType).setInterstitial(isInterstitial);
            adModel.updateDownloadPriority();
            AdClickRouter.routeClickWithListener(context, adModel, adRequest, listener);
            reportAdRequest(adRequest, z, "", crtClickType);
        }
    }

    /**
     * Type 505 routes through clickCallback and grants the reward; other types go straight to the
     * landing click. onAdClick fires either way.
     */
    public void handleOpenClick(int clickX, int clickY, int eventType, AdModel model, ApiConfig.AdSourceInfo sourceInfo) {
        boolean appDownloadReceived = AdTypeUtils.isDownloadAd(model);
        if (eventType == 505) {
            routeAdClick(new AdRequest().setAutoDownload(appDownloadReceived).setClickMode(4).setActionType(1).setTriggerType(1).setX(clickX).setY(clickY).setSourceInfo(sourceInfo), false, eventType, clickCallback);
            grantRewardOnce();
        } else {
            handleLandingClick(new AdRequest().setAutoDownload(appDownloadReceived).setClickMode(4).setActionType(1).setTriggerType(1).setX(clickX).setY(clickY).setSourceInfo(sourceInfo));
        }
        if (rewardListener != null) {
            rewardListener.onAdClick();
        }
    }

    /**
     * 503 mirrors 505 in handleOpenClick; other types use action type 2 and trigger type 2 for the
     * landing click.
     */
    public void handleDownloadClick(int clickX, int clickY, int eventType, AdModel model, ApiConfig.AdSourceInfo sourceInfo) {
        boolean appAdReceived = AdTypeUtils.isAppAdType(model);
        if (eventType == 503) {
            routeAdClick(new AdRequest().setX(clickX).setY(clickY).setClickMode(4).setActionType(1).setTriggerType(1).setSourceInfo(sourceInfo).setAutoDownload(appAdReceived), false, eventType, clickCallback);
            grantRewardOnce();
        } else {
            handleLandingClick(new AdRequest().setX(clickX).setY(clickY).setClickMode(4).setActionType(2).setTriggerType(2).setSourceInfo(sourceInfo).setAutoDownload(appAdReceived));
        }
        if (rewardListener != null) {
            rewardListener.onAdClick();
        }
    }

    /**
     * Uses the last touch recorded by dispatchTouchEvent, zero ratios and the router's default
     * handling, and reports with click type -2.
     */
    private void handleLandingClick(AdRequest adRequest) {
        boolean isInterstitial;

        Context context = getContext();
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }

            isInterstitial = adRequest.sourceType == 2;
            adRequest.setSource(source).setToken(adToken).setBackUrlInfo(backUrlInfo).setSceneType(1).setAdType(adType).setRawX(rawX).setRawY(rawY).setRatioY(0.0).setRatioX(0.0).setInterstitial(isInterstitial);

            adModel.updateDownloadPriority();

            AdClickRouter.routeClickWithDefaults(context, adModel, adRequest);

            reportAdRequest(adRequest, false, StringDecoder.decryptString(new byte[]{}, 90), -2);
        }
    }

    public void showInfoText(String info) {
        if (infoBar != null) {
            infoBar.setInfoText(info);
        }
    }

    /**
     * Ends the video phase: it marks the ad finished so showExitDialog stops acting, then releases
     * the player. Without a deep link it shows the card for app ads, opens the web view and closes
     * for video types, or otherwise shows the blurred end screen. With a deep link it opens the
     * web view and closes as not completed.
     */
    private void handleAdAction(AdModel model) {
        if (actionView != null) {
            actionView.hide();
        }

        isFinished = true;
        if (TextUtils.isEmpty(model.getDeepLink())) {
            releaseVideoView();
            if (isAppAd) {
                refreshVideoState(true, 2);
            } else if (model.isVideoType()) {
                jumpToWebView(true, 2);
                closeAdInternal(true);
            } else {
                if (closeView != null) {
                    closeView.setVisibility(2);
                }
                cardController.showBlurBackground();
                AdReportHelper.reportAdLoad(model, StringDecoder.decryptString(new byte[]{}, 214), source, "");
            }
        } else {
            releaseVideoView();
            AdJumpHelper.openWebView(getContext(), model, false, false, backUrlInfo, source, -1, 1, adType, false, "", -1, false);
            closeWithoutReward();
        }
    }

    /**
     * Template clicks go through routeWithInteraction with the CLICK source; the ratio variant
     * uses the VIEW source and leaves the ratio and platform unused.
     */
    @Override
    public void onViewClick(ViewBase vb, boolean isAutoDL, String actionParam, int rawX, int rawY, int x, int y) {
        AdRequest request = new AdRequest();
        request.setRawX(rawX).setRawY(rawY).setX(x).setY(y).setSourceInfo(ApiConfig.AdSourceInfo.CLICK);
        routeWithInteraction(null, request, actionParam, requestId, clickCallback);
    }

    @Override
    public void onViewClickWithRatio(ViewBase vb, boolean isAutoDL, String actionParam, int platform, double clickRatio, int rawX, int rawY, int x, int y) {
        AdRequest request = new AdRequest();
        request.setRawX(rawX).setRawY(rawY).setX(x).setY(y).setSourceInfo(ApiConfig.AdSourceInfo.VIEW);
        routeWithInteraction(null, request, actionParam, requestId, clickCallback);
    }

    /**
     * Actions without a touch use -999 for every coordinate and take their param from
     * ViewActionParser.
     */
    @Override
    public void onViewAction(ViewBase vb, AdInteractionInfo spotInfo, boolean isClick) {
        String param = ViewActionParser.parse(vb);
        AdRequest request = new AdRequest();
        request.setRawX(-999).setRawY(-999).setX(-999).setY(-999).setSourceInfo(ApiConfig.AdSourceInfo.VIEW);
        routeWithInteraction(spotInfo, request, param, requestId, clickCallback);
    }
}
