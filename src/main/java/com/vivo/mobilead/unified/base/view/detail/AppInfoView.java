/*
 * Builds the shared pieces of an app ad view on top of NativeVideoAdView: an info row with rating
 * and size, a row of developer, privacy and three underlined links, a close button, a rounded info
 * layout, a progress tag and a GIF or bitmap loader. onMaterialBound fills the static pixel sizes
 * from the current density, so layout helpers that read those statics must run after it or they
 * see 0. Each of the three link handlers stores a section index through setPendingAction, reports
 * the click and then calls triggerPopup, which opens an AdDialog at that section. The button
 * metrics reported through the superclass getters are extended with the alpha, bounds and JSON of
 * buttonInfo.
 */
package com.vivo.mobilead.unified.base.view.detail;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdInfo2;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.AdClickLayout;
import com.vivo.ad.view.AdDialog;
import com.vivo.ad.view.AdTagView;
import com.vivo.ad.view.GifImageView;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.view.clickable.AdButtonView;
import com.vivo.mobilead.unified.base.view.clickable.ViewClickAdLayout;
import com.vivo.mobilead.unified.base.view.clickable.ViewClickAdView;
import com.vivo.mobilead.util.AdReportHelper;
import com.vivo.mobilead.util.AdUtil;
import com.vivo.mobilead.util.AdValidator;
import com.vivo.mobilead.util.AssetBitmapLoader;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.loader.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadCallback;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.util.view.ViewUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * Abstract base; it reads inherited fields such as context, density, adModel, adParams,
 * closeLayout, clickListener and widgetClickListener, so those must be set by the superclass
 * before these builders run.
 */
public abstract class AppInfoView extends NativeVideoAdView {
   /**
    * Replaced by a new dialog on every showPopup call; the previous reference is simply dropped.
    */
   private AdDialog popup;
   // Index of the section the info dialog opens with
   private int pendingAction;
   /**
    * These sizes are static and shared by every instance, so each onMaterialBound call overwrites
    * them with values for the latest context and density, and any view built later uses whichever
    * values were bound last.
    */
   public static int spacingTiny;
   public static int labelSpacing;
   public static int spacingSmall;
   public static int dividerMargin;
   public static int spacingMedium;
   public static int spacingMediumLarge;
   public static int spacingXLarge;
   public static int spacingLarge;
   public static int rowSpacing;
   public static int buttonHeightSmall;
   public static int buttonHeight;
   public static int iconSizeSmall;
   public static int iconSizeMedium;
   public static int iconSizeLarge;
   public static int iconSizeXLarge;
   public static int imageSizeSmall;
   public static int imageSizeMedium;
   public static int imageSizeLarge;
   public static int imageSizeXLarge;
   public static int popupWidth;
   public static int popupHeight;
   /**
    * Source of the alpha, bounds and JSON that the button getters report; a subclass must assign
    * it before those getters are called.
    */
   public AdButtonView buttonInfo;

   public AppInfoView(Context context) {
      super(context);
   }

   public AppInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   public void onMaterialBound(AdModel adModel, AdParams adParams) {
      // Each size multiplies a dp figure by this.density before converting to pixels, so at
      // density 1.5 spacingTiny is dip2px of 4.5 dp rather than 3 dp.
      spacingTiny = DensityUtils.dip2px(this.context, 3.0F * this.density);
      labelSpacing = DensityUtils.dip2px(this.context, 4.0F * this.density);
      spacingSmall = DensityUtils.dip2px(this.context, 5.0F * this.density);
      dividerMargin = DensityUtils.dip2px(this.context, 6.0F * this.density);
      spacingMedium = DensityUtils.dip2px(this.context, 8.0F * this.density);
      spacingMediumLarge = DensityUtils.dip2px(this.context, 8.67F * this.density);
      spacingLarge = DensityUtils.dip2px(this.context, 10.0F * this.density);
      spacingXLarge = DensityUtils.dip2px(this.context, 12.0F * this.density);
      rowSpacing = DensityUtils.dip2px(this.context, 13.0F * this.density);
      DensityUtils.dip2px(this.context, 16.0F * this.density);
      buttonHeightSmall = DensityUtils.dip2px(this.context, 37.0F * this.density);
      buttonHeight = DensityUtils.dip2px(this.context, 44.0F * this.density);
      iconSizeSmall = DensityUtils.dip2px(this.context, 50.0F * this.density);
      iconSizeMedium = DensityUtils.dip2px(this.context, 53.0F * this.density);
      iconSizeLarge = DensityUtils.dip2px(this.context, 60.0F * this.density);
      iconSizeXLarge = DensityUtils.dip2px(this.context, 66.0F * this.density);
      imageSizeSmall = DensityUtils.dip2px(this.context, 71.0F * this.density);
      imageSizeMedium = DensityUtils.dip2px(this.context, 98.0F * this.density);
      imageSizeLarge = DensityUtils.dip2px(this.context, 100.0F * this.density);
      imageSizeXLarge = DensityUtils.dip2px(this.context, 144.0F * this.density);
      popupWidth = DensityUtils.dip2px(this.context, 212.0F * this.density);
      popupHeight = DensityUtils.dip2px(this.context, 783.0F * this.density);
   }

   /**
    * Checks sources in a fixed priority: the splash info name for app ads, then the deeplink name,
    * then the landing info app name; a null model or no matching source yields an empty string.
    */
   public String getAppName(AdModel adModel) {
      if (adModel != null) {
         if (AdValidator.isAppAd(adModel)) {
            return adModel.getSplashInfo().getAppName();
         }

         if (adModel.getDeeplinkInfo() != null) {
            return adModel.getDeeplinkInfo().getName();
         }

         if (adModel.getLandingInfo() != null) {
            return adModel.getLandingInfo().getAppName();
         }
      }

      return "";
   }

   @Override
   public String getBtnAlpha() {
      // When the superclass value is empty or equals a decoded constant, only this view's alpha
      // percent is returned; otherwise the percent is appended to the superclass value after a
      // decoded separator.
      String btnAlpha = super.getBtnAlpha();
      if (!StringDecoder.decode(new byte[]{}, 165).equals(btnAlpha) && !TextUtils.isEmpty(btnAlpha)) {
         return btnAlpha + StringDecoder2.decryptString(new byte[]{}, 165) + ViewUtils.getAlphaPercent(this.buttonInfo);
      } else {
         return String.valueOf(ViewUtils.getAlphaPercent(this.buttonInfo));
      }
   }

   @Override
   public JSONObject getBtnCompntInfo() {
      return AdUtil.buildViewJson(this.buttonInfo);
   }

   @Override
   public String getBtnCoordinate() {
      // Same joining rule as getBtnAlpha but for bounds: an empty superclass value is replaced by
      // buttonInfo's bounds, and a non-empty one gets them appended after a decoded separator.
      String btnCoordinate = super.getBtnCoordinate();
      return TextUtils.isEmpty(btnCoordinate)
         ? ViewUtils.getViewBoundsString(this.buttonInfo)
         : btnCoordinate + StringDecoder2.decryptString(new byte[]{}, 219) + ViewUtils.getViewBoundsString(this.buttonInfo);
   }

   private void showPopup() {
      if (this.adModel != null) {
         // Non-Activity contexts pass this check; only a finishing Activity blocks the dialog.
         if (!(this.context instanceof Activity) || !((Activity)this.context).isFinishing()) {
            // Falls back to an empty source string when no AdParams were set.
            this.popup = new AdDialog(this.getContext(), this.adModel, this.adParams == null ? "" : this.adParams.getSourceAppend());
            if (!this.popup.isShowing()) {
               // Exceptions from show are logged and swallowed, so a failing dialog window does
               // not propagate into the click handler that triggered it.
               try {
                  this.popup.show(this.pendingAction);
               } catch (Exception e) {
                  LogUtil.logStackTrace(e);
               }
            }
         }
      }
   }

   /**
    * The boolean is forwarded as enableCloseButton, so passing true adds the close button; corners
    * are null, so the default 4 dp rounded layout is used.
    */
   public LinearLayout createInfoLayout(AdModel adModel, AdParams adParams, boolean isNight) {
      return this.createAdInfoLayout(adModel, adParams, isNight, null);
   }

   /**
    * Returns null without a model or splash info. Otherwise builds one horizontal row: the
    * developer name and privacy text, each followed by a divider only when non-empty, then three
    * fixed links separated by dividers. useLayout selects which AdClickLayout subclass hosts the
    * row.
    */
   public LinearLayout createActionLinks(AdModel adModel, final boolean useLayout, String sourceAppend, int userColumnMaxWidth, int privacyColumnMaxWidth, int textColor, boolean enableShadow) {
      if (adModel != null && adModel.getSplashInfo() != null) {
         AdClickLayout linearLayout;
         if (useLayout) {
            linearLayout = new ViewClickAdLayout(this.context);
         } else {
            linearLayout = new ViewClickAdView(this.context);
         }

         linearLayout.setOrientation(0);
         final AdInfo2 adInfo2 = adModel.getSplashInfo();
         // One params object is shared by every divider: 10 dp times density high, 0.5 dp wide,
         // with labelSpacing on both sides, which is 0 until onMaterialBound has run.
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
         params.height = DensityUtils.dip2px(this.context, 10.0F * this.density);
         params.width = DensityUtils.dip2px(this.context, 0.5F);
         params.leftMargin = params.rightMargin = labelSpacing;
         // The cast truncates, so at density 1.5 the size is 13 rather than 13.5; setTextSize unit
         // 1 is dip.
         int fontSize = (int)(9.0F * this.density);
         String userName = adInfo2.getDeveloper();
         if (!TextUtils.isEmpty(userName)) {
            TextView tvName = new TextView(this.context);
            tvName.setIncludeFontPadding(false);
            tvName.setSingleLine();
            tvName.setEllipsize(TextUtils.TruncateAt.END);
            tvName.setTextSize(1, fontSize);
            tvName.setTextColor(textColor);
            tvName.setMaxWidth(userColumnMaxWidth);
            tvName.setText(userName);
            linearLayout.addView(tvName);
            if (enableShadow) {
               // The color argument 1291845632 is 0x4D000000, black at alpha 77 of 255, drawn 4 px
               // below the text with a 4 px blur.
               tvName.setShadowLayer(4.0F, 0.0F, 4.0F, 1291845632);
            }

            View divider = new View(this.context);
            divider.setBackgroundColor(textColor);
            linearLayout.addView(divider, params);
         }

         String privacy = adInfo2.getPrivacyUrl();
         if (!TextUtils.isEmpty(privacy)) {
            TextView tvPrivacy = new TextView(this.context);
            tvPrivacy.setIncludeFontPadding(false);
            tvPrivacy.setSingleLine();
            tvPrivacy.setEllipsize(TextUtils.TruncateAt.END);
            tvPrivacy.setTextSize(1, fontSize);
            tvPrivacy.setTextColor(textColor);
            // A long privacy text is cut at this width and ends with an ellipsis because of the
            // END truncation set above.
            tvPrivacy.setMaxWidth(privacyColumnMaxWidth);
            tvPrivacy.setText(StringDecoder.decode(new byte[]{}, 109) + privacy);
            linearLayout.addView(tvPrivacy);
            if (enableShadow) {
               tvPrivacy.setShadowLayer(4.0F, 0.0F, 4.0F, 1291845632);
            }

            View divider = new View(this.context);
            divider.setBackgroundColor(textColor);
            linearLayout.addView(divider, params);
         }

         TextView policy = new TextView(this.context);
         policy.setIncludeFontPadding(false);
         policy.setSingleLine();
         policy.setEllipsize(TextUtils.TruncateAt.END);
         policy.setTextSize(1, fontSize);
         policy.setTextColor(textColor);
         policy.setText(StringDecoder2.decryptString(new byte[]{}, 111));
         // Flag 8 is Paint.UNDERLINE_TEXT_FLAG, marking the three fixed entries as links.
         policy.setPaintFlags(policy.getPaintFlags() | 8);
         policy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // The index must be stored before triggerPopup, because showPopup reads
               // pendingAction when it shows the dialog; 0, 1 and 2 pick the section for policy,
               // approval and summary.
               setPendingAction(AppInfoView.this, 0);
               // The click is reported even when the popup is then skipped, for example when the
               // host Activity is finishing.
               AdReportHelper.reportAdClicked(adModel, sourceAppend);
               triggerPopup(AppInfoView.this);
            }
         });
         linearLayout.addView(policy);
         View divider = new View(this.context);
         divider.setBackgroundColor(textColor);
         linearLayout.addView(divider, params);
         TextView approval = new TextView(this.context);
         approval.setIncludeFontPadding(false);
         approval.setSingleLine();
         approval.setEllipsize(TextUtils.TruncateAt.END);
         approval.setTextSize(1, fontSize);
         approval.setTextColor(textColor);
         approval.setText(StringDecoder.decode(new byte[]{}, 0x1a));
         approval.setPaintFlags(approval.getPaintFlags() | 8);
         approval.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               setPendingAction(AppInfoView.this, 1);
               AdReportHelper.reportAdClicked(adModel, sourceAppend);
               triggerPopup(AppInfoView.this);
            }
         });
         linearLayout.addView(approval);
         divider = new View(this.context);
         divider.setBackgroundColor(textColor);
         linearLayout.addView(divider, params);
         TextView summary = new TextView(this.context);
         summary.setIncludeFontPadding(false);
         summary.setSingleLine();
         summary.setEllipsize(TextUtils.TruncateAt.END);
         summary.setTextSize(1, fontSize);
         summary.setTextColor(textColor);
         summary.setText(StringDecoder.decode(new byte[]{}, 0xf2));
         summary.setPaintFlags(summary.getPaintFlags() | 8);
         summary.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               setPendingAction(AppInfoView.this, 2);
               AdReportHelper.reportAdClicked(adModel, sourceAppend);
               triggerPopup(AppInfoView.this);
            }
         });
         linearLayout.addView(summary);
         // The row container gets the shared widget listener, while the three link texts keep
         // their own listeners set above.
         linearLayout.setOnADWidgetClickListener(this.widgetClickListener);
         // Shadows for the three fixed links are applied at the end, while the developer and
         // privacy texts got theirs as they were created.
         if (enableShadow) {
            summary.setShadowLayer(4.0F, 0.0F, 4.0F, 1291845632);
            approval.setShadowLayer(4.0F, 0.0F, 4.0F, 1291845632);
            policy.setShadowLayer(4.0F, 0.0F, 4.0F, 1291845632);
         }

         return linearLayout;
      } else {
         return null;
      }
   }

   /**
    * With a background: 2 dp padding, a rounded 4 dp background and an 11.3 dp icon; without: 6 dp
    * padding, no background and an 8 dp icon. These sizes are not scaled by density, unlike the
    * static ones. The result is also stored in closeLayout, replacing any earlier one.
    */
   public RelativeLayout createCloseLayout(boolean enableBackground) {
      int padding = DensityUtils.dip2px(this.getContext(), enableBackground ? 2.0F : 6.0F);
      this.closeLayout = new RelativeLayout(this.getContext());
      if (enableBackground) {
         float radius = DensityUtils.dip2px(this.getContext(), 4.0F);
         // GradientDrawable expects eight values, an x and y radius for each of the four corners.
         float[] radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
         GradientDrawable background = new GradientDrawable();
         background.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 143)));
         background.setCornerRadii(radii);
         this.closeLayout.setBackgroundDrawable(background);
      }

      this.closeLayout.setPadding(padding, padding, padding, padding);
      this.closeLayout.setContentDescription(StringDecoder2.decryptString(new byte[]{}, 119));
      ImageView imageView = new ImageView(this.getContext());
      imageView.setImageDrawable(
         AssetBitmapLoader.loadDrawable(
            this.getContext(),
            enableBackground ? StringDecoder.decode(new byte[]{}, 44) : StringDecoder2.decryptString(new byte[]{}, 212)
         )
      );
      int iconSize = DensityUtils.dp2px(this.getContext(), enableBackground ? 11.3F : 8.0F);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
      this.closeLayout.addView(imageView, params);
      this.closeLayout.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
            // Clicks are forwarded to the inherited clickListener, so the host decides what
            // closing means.
            AppInfoView.this.clickListener.onClick(v);
         }
      });
      return this.closeLayout;
   }

   @Override
   public LinearLayout createAppInfoRow(final AdInfo2 adinfo) {
      if (adinfo == null) {
         return null;
      } else {
         LinearLayout appinfo = new LinearLayout(this.context);
         appinfo.setOrientation(0);
         appinfo.setGravity(16);
         if (this.adModel.isFullScreenType() && adinfo != null) {
            Bitmap starBitmap = AssetBitmapLoader.loadBitmap(this.context, StringDecoder2.decryptString(new byte[]{}, 61));
            ImageView starView = new ImageView(this.context);
            int recommendSize = DensityUtils.dp2px(this.context, 9.0F * this.density);
            LinearLayout.LayoutParams starLayoutParams = new LinearLayout.LayoutParams(recommendSize, recommendSize);
            starView.setImageBitmap(starBitmap);
            appinfo.addView(starView, starLayoutParams);
            TextView tw2 = new TextView(this.getContext());
            tw2.setTextColor(Color.parseColor(StringDecoder2.decryptString(new byte[]{}, 179)));
            tw2.setTextSize(1, 10.0F * this.density);
            // Rounds the rating to one decimal: 4.26 becomes Math.round(42.6) = 43, then 4.3; a
            // rating of 5 is shown as 5.0.
            tw2.setText(String.valueOf((float)Math.round(adinfo.getRatio() * 10.0F) / 10.0F));
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-2, -2);
            layoutParams5.setMargins(DensityUtils.dip2px(this.getContext(), 1.0F * this.density), 0, 0, 0);
            appinfo.addView(tw2, layoutParams5);
            View view2 = new View(this.getContext());
            view2.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 223)));
            LinearLayout.LayoutParams divideLayoutParams = new LinearLayout.LayoutParams(
               DensityUtils.dip2px(this.getContext(), 1.0F), dividerMargin
            );
            divideLayoutParams.setMargins(dividerMargin, 0, dividerMargin, 0);
            appinfo.addView(view2, divideLayoutParams);
            tw2 = new TextView(this.getContext());
            tw2.setTextColor(Color.parseColor(StringDecoder2.decryptString(new byte[]{}, 236)));
            tw2.setTextSize(1, 10.0F * this.density);
            tw2.setText(this.formatAppInfo(adinfo));
            tw2.setLines(1);
            Drawable icon = AssetBitmapLoader.loadDrawable(this.context, StringDecoder2.decryptString(new byte[]{}, 93));
            if (icon != null) {
               // The drawable's own width and height are passed to dip2px as dp values, so on
               // dense screens the icon is drawn larger than its raw pixel size.
               icon.setBounds(0, 0, DensityUtils.dip2px(this.getContext(), (float)icon.getMinimumWidth()), DensityUtils.dip2px(this.getContext(), (float)icon.getIntrinsicHeight()));
               tw2.setCompoundDrawables(icon, null, null, null);
               tw2.setCompoundDrawablePadding(labelSpacing);
            }

            appinfo.addView(tw2);
            view2 = new View(this.getContext());
            view2.setBackgroundColor(Color.parseColor(StringDecoder2.decryptString(new byte[]{}, 196)));
            divideLayoutParams = new LinearLayout.LayoutParams(
               DensityUtils.dip2px(this.getContext(), 1.0F), dividerMargin
            );
            divideLayoutParams.setMargins(dividerMargin, 0, dividerMargin, 0);
            appinfo.addView(view2, divideLayoutParams);
         }

         TextView sizeView = new TextView(this.context);
         sizeView.setTextColor(Color.parseColor(StringDecoder2.decryptString(new byte[]{}, 253)));
         sizeView.setTextSize(1, 10.0F * this.density);
         // Integer division by 1024 drops the remainder before a decoded suffix is appended: a
         // size of 5000 shows as 4.
         sizeView.setText(adinfo.getSize() / 1024L + StringDecoder2.decryptString(new byte[]{}, 243));
         sizeView.setLines(1);
         appinfo.addView(sizeView);
         return appinfo;
      }
   }

   /**
    * Non-empty corners give a rounded info layout with those radii; null or empty corners fall
    * back to createDefaultInfoLayout. The info row is fixed at 15 dp high, and the optional close
    * button sits after it with margins of 7 and 13.67 dp scaled by density.
    */
   public LinearLayout createAdInfoLayout(AdModel adModel, final AdParams adParams, boolean enableCloseButton, float[] corners) {
      LinearLayout layout = new LinearLayout(this.getContext());
      layout.setOrientation(0);
      // Orientation 0 is horizontal and gravity 16 centers children vertically.
      layout.setGravity(16);
      LinearLayout.LayoutParams adInfoRowParams = new LinearLayout.LayoutParams(-2, DensityUtils.dip2px(this.context, 15.0F));
      // Gravity 17 centers the row both ways inside the outer layout.
      adInfoRowParams.gravity = 17;
      if (corners != null && corners.length != 0) {
         LinearLayout adInfoRow = this.createRoundedInfoLayout(adModel, adParams, corners);
         layout.addView(adInfoRow, adInfoRowParams);
      } else {
         LinearLayout adInfoRow = this.createDefaultInfoLayout(adModel, adParams);
         layout.addView(adInfoRow, adInfoRowParams);
      }

      if (enableCloseButton) {
         int leftMargin = DensityUtils.dip2px(this.getContext(), 7.0F * this.density);
         int rightMargin = DensityUtils.dip2px(this.getContext(), 13.67F * this.density);
         RelativeLayout close = this.createCloseLayout(true);
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
         params.setMargins(leftMargin, 0, rightMargin, 0);
         layout.addView(close, params);
      }

      return layout;
   }

   @Override
   public GradientDrawable createRoundedBackground(float[] radii) {
      // Keeps the superclass shape and corners but overrides its fill with a decoded color.
      GradientDrawable background = super.createRoundedBackground(radii);
      background.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 200)));
      return background;
   }

   @Override
   public AdTagView createProgressView(Context context) {
      int fontSize = (int)(10.0F * this.density);
      AdTagView progressContent = new AdTagView(this.getContext());
      // The font size is 10 times density truncated to an int, so density 1.5 gives 15.
      progressContent.setTagTextStyle(fontSize, -1);
      int horizontalPadding = DensityUtils.dip2px(this.getContext(), 4.0F * this.density);
      // Padding is only horizontal; top and bottom stay 0 so the tag height comes from its text.
      progressContent.setPadding(horizontalPadding, 0, horizontalPadding, 0);
      return progressContent;
   }

   @Override
   public LinearLayout createDefaultInfoLayout(AdModel adModel, AdParams adParams) {
      // Same 4 dp radius on all four corners as the close button background.
      float radius = DensityUtils.dip2px(this.getContext(), 4.0F);
      float[] radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
      return this.createRoundedInfoLayout(adModel, adParams, radii);
   }

   public void loadImageInto(GifImageView imageView, String dynamicImageUrl) {
      // Loader callbacks may arrive off the UI thread, so each result is posted through View.post
      // to update the image view on the thread that owns it.
      ImageLoader.getInstance().load(dynamicImageUrl, new ImageLoadCallback() {
         @Override
         public void onDataLoaded(String url, final byte[] gifData, final File gifFile) {
            AppInfoView.this.post(new SafeRunnable() {
               @Override
               public void safelyRun() {
                  if (imageView != null) {
                     // GIF results set the rounding overlay color before the data, so the first
                     // frame is drawn with it.
                     imageView.setGifRoundWithOverlayColor(Color.parseColor(StringDecoder2.decryptString(new byte[]{}, 78)));
                     imageView.setGifData(gifData, gifFile);
                  }
               }
            });
         }

         @Override
         public void onBitmapLoaded(String url, final Bitmap bitmap) {
            AppInfoView.this.post(new SafeRunnable() {
               @Override
               public void safelyRun() {
                  if (imageView != null) {
                     // Plain bitmap results skip the overlay color and are set directly.
                     imageView.setImageBitmap(bitmap);
                  }
               }
            });
         }
      });
   }

   /**
    * Static accessor used by the anonymous link listeners; it returns the stored index unchanged.
    */
   public static int setPendingAction(AppInfoView appInfoView, int action) {
      appInfoView.pendingAction = action;
      return action;
   }

   /**
    * Entry point for the link listeners into the private showPopup, which reads the index stored
    * by setPendingAction.
    */
   public static void triggerPopup(AppInfoView appInfoView) {
      appInfoView.showPopup();
   }
}
