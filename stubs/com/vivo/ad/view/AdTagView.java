// Stand-in for the ad SDK's ad tag, which the tree lacks: a row with the ad source's icon, its label
// and a title, over a background, in one text size and colour. In compact form it shows the label only.
package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdTagView extends LinearLayout {
    private final ImageView iconView;
    private final TextView labelView;
    private final TextView titleView;

    public AdTagView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        labelView = new TextView(context);
        titleView = new TextView(context);
        addView(iconView);
        addView(labelView);
        addView(titleView);
        iconView.setVisibility(View.GONE);
    }

    public void setTagBackground(Drawable background) {
        setBackground(background);
    }

    /** Text size in sp and colour of the label and title. */
    public void setTagTextStyle(int sizeSp, int color) {
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        labelView.setTextColor(color);
        titleView.setTextColor(color);
    }

    public void setTagData(Bitmap icon, String label, String title, boolean compact) {
        iconView.setImageBitmap(icon);
        iconView.setVisibility(icon == null || compact ? View.GONE : View.VISIBLE);
        labelView.setText(label);
        titleView.setText(title);
        titleView.setVisibility(compact || TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }
}
