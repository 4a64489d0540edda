/*
 * Builds a dialog whose content is a ContentLayout and fills its title, content text and two
 * buttons. The constructor fixes the order: initView installs the layout and stores it in
 * contentLayout, bindViews then takes the child views from it, and clearIconBackground searches
 * for a view only after the content view exists. Subclasses override initView to choose a layout
 * style and use the shared clicked flag to ignore repeat taps.
 */
package com.vivo.sdkplugin.dialog;

import app.security.crypto.codec.text.StringDecoder2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

public class CustomDialog extends Dialog {

    private TextView titleView;
    private TextView contentText;
    private TextView leftButton;
    private TextView rightButton;

    public ContentLayout contentLayout;
    public boolean clicked = false;
    public Context context;

    public CustomDialog(Context context) {
        super(context);
        this.context = context;
        setCanceledOnTouchOutside(false);
        // initView can be overridden and runs inside this constructor, so an override may rely
        // only on fields this class has already set, such as context.
        initView();
        bindViews();
        clearIconBackground();
    }

    private void bindViews() {
        if (null != contentLayout) {
            titleView = contentLayout.getTitleTextView();
            contentText = contentLayout.getContentView();
            leftButton = contentLayout.getLeftButton();
            rightButton = contentLayout.getRightButton();
        }
    }

    private void clearIconBackground() {
        try {
            // The id is looked up by resource name at run time; if no such view exists, view is
            // null and the next line throws, which the catch below absorbs.
            View view = findViewById(getContext().getResources().getIdentifier(StringDecoder2.decryptString(new byte[]{}, 42), null, null));
            view.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            // The view may be absent; its background is then left as it is.
        }
    }

    public void setContentText(String text) {
        if (contentText != null) {
            // The text is parsed as HTML, so any markup in it is rendered rather than shown as
            // written.
            contentText.setText(Html.fromHtml(text));
        }
    }

    public TextView setLeftButtonText(String text) {
        leftButton.setText(text);
        return leftButton;
    }

    public void initView() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ContentLayout contentLayout = new ContentLayout(context);
        setContentView(contentLayout, contentLayout.getDefaultLayoutParams());
        this.contentLayout = contentLayout;
    }

    public void resetClicked() {
        clicked = false;
    }

    public View getContentText() {
        return contentText;
    }

    public Context getHostContext() {
        return context;
    }

    public void setTitleText(String text) {
        if (titleView != null) {
            titleView.setText(Html.fromHtml(text));
        }
    }

    public TextView setRightButtonText(String text) {
        rightButton.setText(text);
        return rightButton;
    }
}
