// Stand-in for the ad SDK's virtual image base, which the tree lacks: its scale types by number, the
// number being the ImageView.ScaleType's position.
package com.vivo.advv.vaf.virtualview.view.image;

import android.util.SparseArray;
import android.widget.ImageView;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

public abstract class ImageBase extends ViewBase {
    public static final SparseArray<ImageView.ScaleType> IMAGE_SCALE_TYPE = new SparseArray<>();

    static {
        for (ImageView.ScaleType type : ImageView.ScaleType.values()) {
            IMAGE_SCALE_TYPE.put(type.ordinal(), type);
        }
    }

    public ImageBase(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
    }
}
