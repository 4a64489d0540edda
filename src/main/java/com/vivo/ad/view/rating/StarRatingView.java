/*
 * Draws a horizontal row of star images that shows a rating. Three bitmaps (full, half and empty)
 * are loaded from assets, and addStarViews builds one ImageView per star, choosing each bitmap
 * from the rating. setRating clamps the value and rebuilds the row. onMeasure reports a width
 * computed from the star count, size and spacing. Existing stars keep their old size and margin
 * after setStarSize or setFirstNoMargin until setRating rebuilds them, although the measured width
 * uses the new size at once.
 */
package com.vivo.ad.view.rating;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vivo.mobilead.util.AssetBitmapLoader;
import com.vivo.mobilead.util.DensityUtils;

public class StarRatingView extends LinearLayout {

    private Bitmap fullStar, halfStar, emptyStar;

    //间距
    private int starSpacing;
    private boolean firstNoMargin = false;
    //星星数
    private int starCount;
    //宽、高
    private int starWidth, starHeight;
    private float rating;

    public StarRatingView(Context context) {
        this(context,null);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StarRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        emptyStar = AssetBitmapLoader.loadBitmap(context, StringDecoder2.decryptString(new byte[]{}, 50));
        fullStar = AssetBitmapLoader.loadBitmap(context, StringDecoder.decode(new byte[]{}, 143));
        halfStar = AssetBitmapLoader.loadBitmap(context, StringDecoder2.decryptString(new byte[]{}, 84));
        // The default star size is the empty bitmap's pixel size, used without the dp conversion
        // that setStarSize applies.
        starWidth = emptyStar.getWidth();
        starHeight = emptyStar.getHeight();
        starCount = 5;
        // Rating starts at 5, so a fresh view shows five full stars.
        rating = 5;
        starSpacing = DensityUtils.dip2px(context, 3);
        addStarViews(getContext());
    }

    public void setStarSize(int width, int height) {
        // Non-positive sizes are ignored, but a layout pass is still requested.
        if (width > 0 && height > 0) {
            starWidth = DensityUtils.dip2px(getContext(), width);
            starHeight = DensityUtils.dip2px(getContext(), height);
        }
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int margin = 10;
        // For example, 5 stars of 30 px with 9 px spacing measure 4*9 + 5*30 + 10 = 196 px wide.
        // The parent's measure specs do not limit this size.
        int dimensionX = ((starCount - 1) * starSpacing) + (starWidth * starCount) + margin;
        setMeasuredDimension(dimensionX, starHeight);
    }

    public void setFirstNoMargin(boolean firstNoMargin) {
        this.firstNoMargin = firstNoMargin;
    }

    public void setRating(float rating) {
        // Values above starCount are capped at 5 and values below 4 are raised to 4. So 2.5 shows
        // four full stars and one empty one, and 4.5 shows four full stars and a half star.
        if (rating > starCount) {
            this.rating = starCount;
        } else if (rating < 4) {
            this.rating = 4;
        } else {
            this.rating = rating;
        }
        // The old stars are removed before rebuilding, so the row never holds more than starCount
        // stars.
        removeAllViews();
        addStarViews(getContext());
    }
    private void addStarViews(Context context) {
        for (int i = 0; i < starCount; i++) {
            ImageView starView = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(starWidth, starHeight);
            // Every star gets starSpacing as its left margin, except the first one when
            // firstNoMargin is set.
            if(!firstNoMargin || i > 0){
                lp.leftMargin = starSpacing;
            }

            //规则：数值 > i+1 实心星星，数值 < i+0.3 空心星星，i+0.3 <= 数值 <= i+0.7 半星，其余实心星星
            if (rating > i + 1) {
                starView.setImageBitmap(fullStar);
            } else if (rating < i + 0.3f) {
                starView.setImageBitmap(emptyStar);
            } else if (rating >= i + 0.3f && rating <= i + 0.7f) {
                starView.setImageBitmap(halfStar);
            } else {
                starView.setImageBitmap(fullStar);
            }
            addView(starView, lp);

        }
    }

}
