// Stand-in for the ad SDK's template star rating, which the tree lacks: a virtual view drawn by the
// rating bar of the tree (com.vivo.ad.view.rating.StarRatingView), which it hands the rating.
package com.vivo.mobilead.unified.base.nativeview;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

public class StarRatingView extends NativeViewBase {
    private final com.vivo.ad.view.rating.StarRatingView ratingView;

    public StarRatingView(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
        ratingView = new com.vivo.ad.view.rating.StarRatingView(context.forViewConstruction());
        __mNative = ratingView;
    }

    public void setRating(float rating) {
        ratingView.setRating(rating);
    }
}
