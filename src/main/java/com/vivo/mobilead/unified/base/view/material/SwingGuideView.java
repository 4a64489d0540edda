/*
 * Builds a two-card swing guide: two scaled image cards, each in its own padded frame, with caller
 * content placed in the right card. startSwing animates the right card's property from 0 to 5 and
 * the left card's from 0 to -5 over the current duration, unless a swing is running or the left
 * card already sits at either end value. Disabling animation sets the duration to 0 and starts the
 * swing, so the cards jump to their end pose. The listener set through setAnimatorListener is
 * attached only to the right animator and detached in stopAnimation.
 */
package com.vivo.mobilead.unified.base.view.material;

import app.security.crypto.codec.text.StringDecoder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vivo.mobilead.util.AssetBitmapLoader;
import com.vivo.mobilead.util.DensityUtils;

public class SwingGuideView extends BaseGuideView {
   private FrameLayout leftContainer;
   private FrameLayout rightContainer;
   private ObjectAnimator rightSwingAnimator;
   private ObjectAnimator leftSwingAnimator;
   /**
    * Factor applied to every dp size and to both bitmaps; it is 0 when the two-argument
    * constructor is used alone.
    */
   private float scale;
   /**
    * Swing length in milliseconds: 200 by default, 0 once animation is disabled.
    */
   private int duration = 200;

   public SwingGuideView(Context context, float scale) {
      this(context, (AttributeSet)null);
      // Must be set before initViews, since every size there is multiplied by it.
      this.scale = scale;
      this.initViews();
   }

   /**
    * Builds no children; only the scale constructor calls initViews.
    */
   public SwingGuideView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   private Bitmap scaleBitmap(Bitmap source, float factor) {
      Matrix matrix = new Matrix();
      matrix.postScale(factor, factor);
      // The matrix resizes the whole bitmap: a 100 by 200 source at factor 0.5 gives about 50 by
      // 100, with filtering on.
      return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
   }

   private void initViews() {
      // Each card image is 268 by 479.3 dp times the scale, so at scale 0.5 it is 134 by about
      // 239.7 dp before conversion to pixels.
      FrameLayout.LayoutParams leftParams = new FrameLayout.LayoutParams(DensityUtils.dip2px(this.getContext(), 268.0F * this.scale), DensityUtils.dip2px(this.getContext(), 479.3F * this.scale));
      // 24 dp times the scale, applied on all four sides of both card frames.
      int padding = DensityUtils.dip2px(this.getContext(), 24.0F * this.scale);
      this.leftContainer = new FrameLayout(this.getContext());
      Bitmap leftBitmap = this.scaleBitmap(AssetBitmapLoader.loadBitmap(this.getContext(), StringDecoder.decode(new byte[]{}, 96)), this.scale);
      ImageView leftImage = new ImageView(this.getContext());
      leftImage.setScaleType(ImageView.ScaleType.FIT_XY);
      leftImage.setImageBitmap(leftBitmap);
      this.leftContainer.addView(leftImage);
      leftImage.setLayoutParams(leftParams);
      this.leftContainer.setPadding(padding, padding, padding, padding);
      this.addView(this.leftContainer);
      Bitmap rightBitmap = this.scaleBitmap(AssetBitmapLoader.loadBitmap(this.getContext(), StringDecoder.decode(new byte[]{}, 85)), this.scale);
      FrameLayout.LayoutParams rightParams = new FrameLayout.LayoutParams(DensityUtils.dip2px(this.getContext(), 268.0F * this.scale), DensityUtils.dip2px(this.getContext(), 479.3F * this.scale));
      this.rightContainer = new FrameLayout(this.getContext());
      ImageView rightImage = new ImageView(this.getContext());
      rightImage.setScaleType(ImageView.ScaleType.FIT_XY);
      rightImage.setImageBitmap(rightBitmap);
      this.rightContainer.addView(rightImage);
      rightImage.setLayoutParams(rightParams);
      this.rightContainer.setPadding(padding, padding, padding, padding);
      // Added after the left frame, so FrameLayout draws the right card on top of it.
      this.addView(this.rightContainer);
   }

   @Override
   public void addContent(View content) {
      // Content is ignored when it is null or when the right frame was never built.
      if(this.rightContainer != null && content != null) {
         // Top and bottom padding of 35.6 dp times the scale insets the content vertically inside
         // the right card.
         int verticalPadding = DensityUtils.dip2px(this.getContext(), 35.6F * this.scale);
         FrameLayout wrapper = new FrameLayout(this.getContext());
         wrapper.addView(content);
         wrapper.setPadding(0, verticalPadding, 0, verticalPadding);
         this.rightContainer.addView(wrapper);
      }

   }

   @Override
   public void setAnimationEnable(boolean enable) {
      super.setAnimationEnable(enable);
      // Enabling does nothing more here; disabling runs a zero-length swing straight to the end
      // pose.
      if(!enable) {
         this.duration = 0;
         this.startSwing();
      }

   }

   @Override
   public void startSwing() {
      // Skips while the right animator is still running, so a swing is never restarted midway.
      if(this.rightSwingAnimator == null || !this.rightSwingAnimator.isStarted()) {
         // only swing when the cards are not already tilted
         if(this.leftContainer != null && (double)this.leftContainer.getRotation() != 5.0D) {
            if(this.leftContainer != null && (double)this.leftContainer.getRotation() == -5.0D) {
               return;
            }

            // Layer type 2 is the hardware layer, used for both frames during the swing.
            this.rightContainer.setLayerType(2, new Paint());
            this.rightSwingAnimator = ObjectAnimator.ofFloat(this.rightContainer, StringDecoder.decode(new byte[]{}, 164), new float[]{0.0F, 5.0F});
            this.rightSwingAnimator.setDuration((long)this.duration);
            // Only the right animator carries the listener, so its callbacks fire once per swing,
            // not twice.
            this.rightSwingAnimator.addListener(this.animatorListener);
            this.leftContainer.setLayerType(2, new Paint());
            this.leftSwingAnimator = ObjectAnimator.ofFloat(this.leftContainer, StringDecoder.decode(new byte[]{}, 84), new float[]{0.0F, -5.0F});
            this.leftSwingAnimator.setDuration((long)this.duration);
            // Both animators start together with the same duration, so the cards move in step.
            this.rightSwingAnimator.start();
            this.leftSwingAnimator.start();
         }
      }

   }

   @Override
   public void stopAnimation() {
      if(this.rightSwingAnimator != null) {
         this.rightSwingAnimator.cancel();
         // cancel delivers the listener's cancel and end callbacks if the animator was running;
         // the listener is removed afterwards.
         this.rightSwingAnimator.removeListener(this.animatorListener);
      }

      if(this.leftSwingAnimator != null) {
         this.leftSwingAnimator.cancel();
      }

   }

   @Override
   public void setAnimatorListener(Animator.AnimatorListener listener) {
      // Takes effect on the next startSwing, which attaches the listener when it creates the right
      // animator.
      this.animatorListener = listener;
   }
}
