/*
 * Hosts an ad's video container inside the base native ad view, forwards the container's playback
 * callbacks to the host's media listener, and shows or hides the play tip. The view also merges
 * the container's button coordinate, alpha and component info into the values the base view
 * reports. Playback goes through the shared NativeVideoManager: bindAd sets the video policy,
 * registerAd and unregisterAd add and remove the container, and a one-shot layout listener added
 * on each attach asks the manager to play any pending video once the container is visible enough.
 * Progress and start time are kept in fields and feed sendPlayReport, which runs on error,
 * completion and detach.
 */
package com.vivo.mobilead.unified.base.view.detail;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.mobilead.lottie.LottieAnimationView;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig.ReportEventType;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.unified.base.annotation.Nullable;
import com.vivo.mobilead.unified.base.callback.AdClickCallback;
import com.vivo.mobilead.unified.base.callback.MediaListenerAdapter;
import com.vivo.mobilead.unified.base.view.clickarea.ClickAreaHelper;
import com.vivo.mobilead.unified.nativead.NativeVideoManager;
import com.vivo.mobilead.util.AdCheckUtil;
import com.vivo.mobilead.util.AdReporter;
import com.vivo.mobilead.util.AdViewUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class NativeVideoAdView extends BaseNativeAdView {
   /**
    * Null until a subclass assigns it; the callbacks and merge methods below skip their media part
    * when it is null.
    */
   public MediaContainerView mediaAdView;
   /**
    * Latch that makes sendPlayReport send at most one report for this view instance.
    */
   private boolean hasReported;
   /**
    * Set on the first onVideoStart; onVisibilityChanged does nothing to the video until then.
    */
   private boolean videoStarted = false;
   /**
    * Wall-clock milliseconds at onVideoStart, sent as the report's start time; stays 0 if playback
    * never started.
    */
   private long startTime = 0L;
   /**
    * Latest playback position in milliseconds, taken from progress callbacks.
    */
   private long playedMillis = 0L;
   /**
    * bindAdView attaches this listener to each container built here; every callback forwards to
    * mediaListener only when one is set.
    */
   private MediaListenerAdapter videoListener = new MediaListenerAdapter() {
      @Override
      public void onVideoProgress(long current, long total) {
         super.onVideoProgress(current, total);
         // Keeping the latest position lets a report sent on error or detach reflect how far
         // playback got.
         NativeVideoAdView.this.playedMillis = current;
      }

      @Override
      public void onVideoCached() {
         if(NativeVideoAdView.this.mediaListener != null) {
            NativeVideoAdView.this.mediaListener.onVideoCached();
         }

      }

      @Override
      public void onVideoError(VivoAdError error) {
         super.onVideoError(error);
         // The report goes out before the error is forwarded and before onPlayFinished, with its
         // own event label.
         NativeVideoAdView.this.sendPlayReport(StringDecoder.decode(new byte[]{-45}, 226));
         if(NativeVideoAdView.this.mediaListener != null) {
            NativeVideoAdView.this.mediaListener.onVideoError(error);
         }

         NativeVideoAdView.this.onPlayFinished();
      }

      @Override
      public void onVideoCompletion() {
         NativeVideoAdView.this.sendPlayReport(StringDecoder.decode(new byte[]{66}, 112));
         if(NativeVideoAdView.this.mediaListener != null) {
            NativeVideoAdView.this.mediaListener.onVideoCompletion();
         }

         // The tip is hidden at completion only when the model asks for hiding and does not also
         // ask to keep it.
         if(NativeVideoAdView.this.playTipView != null && AdCheckUtil.shouldHideTip(NativeVideoAdView.this.adModel) && !AdCheckUtil.keepsTip(NativeVideoAdView.this.adModel)) {
            NativeVideoAdView.this.playTipView.setVisibility(8);
         }

         NativeVideoAdView.this.onPlayFinished();
      }

      @Override
      public void onVideoPlay() {
         super.onVideoPlay();
         if(NativeVideoAdView.this.mediaListener != null) {
            NativeVideoAdView.this.mediaListener.onVideoPlay();
         }

         if(NativeVideoAdView.this.playTipView != null) {
            NativeVideoAdView.this.playTipView.setVisibility(0);
         }

      }

      @Override
      public void onVideoStart() {
         super.onVideoStart();
         // From here on, visibility changes pause and resume the video.
         NativeVideoAdView.this.videoStarted = true;
         NativeVideoAdView.this.startTime = System.currentTimeMillis();
         if(NativeVideoAdView.this.mediaListener != null) {
            NativeVideoAdView.this.mediaListener.onVideoStart();
         }

         if(NativeVideoAdView.this.playTipView != null) {
            NativeVideoAdView.this.playTipView.setVisibility(0);
         }

         // An action view that exists but has no parent was never attached, so the material is
         // added now that playback started; the parent check stops a second add.
         if(NativeVideoAdView.this.actionView != null && NativeVideoAdView.this.actionView.getParent() == null) {
            NativeVideoAdView.this.addMaterialView(NativeVideoAdView.this.adModel);
         }

      }

      @Override
      public void onVideoPause() {
         super.onVideoPause();
         if(NativeVideoAdView.this.mediaListener != null) {
            NativeVideoAdView.this.mediaListener.onVideoPause();
         }

      }
   };
   /**
    * Fires once per attach: after the first layout pass it tries playback and then removes itself.
    */
   private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
         NativeVideoAdView.this.tryStartPlayback();
         // removeOnGlobalLayoutListener exists from API 16; older releases only have the
         // deprecated removeGlobalOnLayoutListener.
         if(Build.VERSION.SDK_INT >= 16) {
            NativeVideoAdView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         } else {
            NativeVideoAdView.this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
         }

      }
   };

   public NativeVideoAdView(@NonNull Context context) {
      super(context);
   }

   public NativeVideoAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   public MediaContainerView createVideoContainer() {
      // bindAdView wires the playback listener and click forwarding and sizes the container to the
      // material area.
      return this.bindAdView(new VideoMediaContainerView(this.hostContext, this.containerConfig));
   }

   public MediaContainerView createDefaultContainer() {
      return this.bindAdView(new MediaContainerView(this.hostContext, this.containerConfig));
   }

   @Override
   public int[] getMinSize() {
      // Returns an empty array rather than null.
      return new int[0];
   }

   @Override
   public void bindAd(AdModel model, AdParams params) {
      // Without params the manager gets policy 0; the policy is pushed to the shared manager
      // before the base binding runs.
      int videoPolicy = 0;
      if(params != null) {
         videoPolicy = params.getVideoPolicy();
      }

      NativeVideoManager.getInstance().setVideoPolicy(videoPolicy);
      super.bindAd(model, params);
   }

   @Override
   public String getBtnCoordinate() {
      // Merge rule: base "a" and media "b" give "a", the separator, then "b"; an empty base gives
      // "b"; an empty media value gives the base, or "" when the base is null or empty.
      String coordinate = super.getBtnCoordinate();
      String mediaCoordinate = "";
      if(this.mediaAdView != null) {
         mediaCoordinate = this.mediaAdView.getBtnCoordinate();
      }

      String baseCoordinate = coordinate;
      if(TextUtils.isEmpty(coordinate)) {
         baseCoordinate = "";
      }

      String result;
      if(!TextUtils.isEmpty(mediaCoordinate)) {
         if(!TextUtils.isEmpty(baseCoordinate)) {
            result = baseCoordinate + StringDecoder.decode(new byte[]{-69}, 128) + mediaCoordinate;
         } else {
            result = mediaCoordinate;
         }
      } else {
         result = baseCoordinate;
      }

      return result;
   }

   @Override
   public String getBtnAlpha() {
      String alpha = super.getBtnAlpha();
      String mediaAlpha = "";
      if(this.mediaAdView != null) {
         mediaAlpha = this.mediaAdView.getBtnAlpha();
      }

      String checkedAlpha = alpha;
      // An alpha equal to the decoded marker string counts as absent; merging then follows the
      // same rule as getBtnCoordinate.
      if(StringDecoder2.decode(new byte[]{}, 116).equals(alpha)) {
         checkedAlpha = "";
      }

      String baseAlpha = checkedAlpha;
      if(TextUtils.isEmpty(checkedAlpha)) {
         baseAlpha = "";
      }

      String result;
      if(!StringDecoder.decode(new byte[]{}, 6).equals(mediaAlpha) && !TextUtils.isEmpty(mediaAlpha)) {
         if(!TextUtils.isEmpty(baseAlpha)) {
            result = baseAlpha + StringDecoder2.decode(new byte[]{}, 36) + mediaAlpha;
         } else {
            result = mediaAlpha;
         }
      } else {
         result = baseAlpha;
      }

      return result;
   }

   @Override
   public JSONArray getBtnCompntInfos() {
      JSONArray infos = super.getBtnCompntInfos();
      // A null base array is replaced so the media entry can still be appended.
      if(infos == null) {
         infos = new JSONArray();
      }

      if(this.mediaAdView != null) {
         JSONObject mediaInfo = this.mediaAdView.getBtnCompntInfo();
         if(mediaInfo != null) {
            infos.put(mediaInfo);
         }
      }

      JSONArray result;
      // Callers get null, not an empty array, when neither the base view nor the container
      // supplied any entry.
      if(infos.length() > 0) {
         result = infos;
      } else {
         result = null;
      }

      return result;
   }

   @Override
   public void onBitmapLoaded(String url, Bitmap bitmap) {
   }

   @Override
   public void onMaterialBound(AdModel model, AdParams params) {
   }

   @Override
   public void registerAd() {
      if(this.mediaAdView != null) {
         // The same container instance must later be passed to unregister.
         NativeVideoManager.getInstance().register(this.mediaAdView);
      }

   }

   @Override
   public void unregisterAd() {
      if(this.mediaAdView != null) {
         NativeVideoManager.getInstance().unregister(this.mediaAdView);
      }

   }

   /**
    * Creates the action view and places it on the video container, tagged 7, or else in the
    * material container, tagged 8; click areas are set up only when the slot enables them.
    */
   public void addMaterialView(AdModel model) {
      this.actionView = this.createActionView(model);
      // Lottie action views are scaled with center crop.
      if(this.actionView instanceof LottieAnimationView) {
         ((LottieAnimationView)this.actionView).setScaleType(ImageView.ScaleType.CENTER_CROP);
      }

      if(this.actionView != null) {
         if(this.mediaAdView != null) {
            if(model.getSlotInfo().isClickAreaEnabled()) {
               ClickAreaHelper.setup(this.clickAreaRoot, this.materialContainer.getId(), model, this.hostContext, this.mediaAdView.getVideoView(), this.clickAreaCallback);
            }

            this.mediaAdView.setActionView(this.actionView);
            this.actionView.setTag(Integer.valueOf(7));
         } else if(this.materialContainer != null) {
            if(model.getSlotInfo().isClickAreaEnabled()) {
               ClickAreaHelper.setup(this.clickAreaRoot, this.materialContainer.getId(), model, this.hostContext, this.materialContainer, this.clickAreaCallback);
            }

            this.materialContainer.addView(this.actionView);
            this.actionView.setTag(Integer.valueOf(8));
         }

         if(this.adMarkView != null) {
            // Keeps the ad mark drawn above the newly added action view.
            this.adMarkView.bringToFront();
         }
      }

   }

   public void tryStartPlayback() {
      // Plays only when the manager holds a pending play and the container passes AdViewUtils'
      // visibility check with threshold 25.
      if(NativeVideoManager.getInstance().hasPendingPlay() && AdViewUtils.isVisibleAtLeast(this.mediaAdView, 25)) {
         NativeVideoManager.getInstance().playPending();
      }

   }

   @Override
   public void pauseMedia() {
      super.pauseMedia();
      if(this.mediaAdView != null) {
         // Releases the container rather than only pausing it.
         this.mediaAdView.release();
      }

   }

   @Override
   public void onVisibilityChanged(boolean visible, boolean focused) {
      super.onVisibilityChanged(visible, focused);
      // Before the first start nothing is resumed or paused, so becoming visible never starts
      // playback here.
      if(this.mediaAdView != null && this.videoStarted) {
         if(this.isVisibleOnScreen()) {
            this.mediaAdView.resumeVideo();
         } else {
            this.mediaAdView.pauseVideo();
         }
      }

   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Added again on every attach, since the listener removes itself after it fires.
      this.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // On detach a report is attempted with the detach label; hasReported blocks it if an error
      // or completion already reported.
      this.sendPlayReport(StringDecoder2.decode(new byte[]{}, 49));
   }

   private void sendPlayReport(String event) {
      // Truncating division: 4500 ms gives 4 seconds.
      int playedSeconds = (int)(this.playedMillis / 1000L);
      boolean reachedPosition = false;
      MaterialInfo bidInfo = this.adModel.getBidInfo();
      if(bidInfo != null) {
         // With bid info the count is raised by one: 4500 ms becomes 5, and with position 4 the
         // check 5 > 4 passes; a position of 0 never passes.
         int position = this.adModel.getBidInfo().getPosition();
         ++playedSeconds;
         if(playedSeconds > position && position != 0) {
            reachedPosition = true;
         }
      }

      // reported once, only for an unclicked ad played past the configured position
      if(!this.clicked && reachedPosition && !this.hasReported) {
         this.hasReported = true;
         // Sends played seconds, start time, current time and the event label.
         AdReporter.reportWithType(this.adModel, ReportEventType.PLAY_REPORT, this.adParams.getSourceAppend(), 2, String.valueOf(playedSeconds), String.valueOf(this.startTime), String.valueOf(System.currentTimeMillis()), event, null, null);
      }

   }

   @androidx.annotation.NonNull
   private MediaContainerView bindAdView(MediaContainerView container) {
      container.setMediaListener(this.videoListener);
      container.setBtnClickListener(new AdClickCallback() {
         @Override
         public void onAdClick(View view, AdRequest request) {
            if(NativeVideoAdView.this.btnClickListener != null) {
               // clicked is set only when a click listener exists, and once set it suppresses the
               // play report.
               NativeVideoAdView.this.clicked = true;
               NativeVideoAdView.this.btnClickListener.onAdClick(view, request);
            }

         }
      });
      // The container takes the material container's width and height.
      container.setLayoutParams(new FrameLayout.LayoutParams(this.getMaterialContainerWidth(), this.getMaterialContainerHeight()));
      return container;
   }
}
