// Stands in for the account and payment SDK's dialog content view (com.vivo.sdkplugin.dialog.ContentLayout),
// which the tree lacks: a title, a text and two buttons, laid out in code.
package com.vivo.sdkplugin.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ContentLayout extends LinearLayout {

    public enum Style {
        DEFAULT
    }

    private final TextView titleTextView;
    private final TextView contentView;
    private final TextView leftButton;
    private final TextView rightButton;

    public ContentLayout(Context context) {
        this(context, Style.DEFAULT);
    }

    public ContentLayout(Context context, Style style) {
        super(context);
        setOrientation(VERTICAL);
        titleTextView = new TextView(context);
        titleTextView.setGravity(Gravity.CENTER);
        addView(titleTextView);
        contentView = new TextView(context);
        addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        leftButton = new TextView(context);
        rightButton = new TextView(context);
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(buttons);
    }

    public ViewGroup.LayoutParams getDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getLeftButton() {
        return leftButton;
    }

    public TextView getRightButton() {
        return rightButton;
    }
}
