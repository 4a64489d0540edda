package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.util.TB6U4N8Xq;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.ad.callback.CompleteCallback;
import app.ad.callback.TouchListener;

/**
 * 触摸事件拦截器
 */
public class TouchInterceptLayout extends FrameLayout {

    private float downX, downY;
    private int touchSlop;
    private PopupConfig config;
    private boolean moving;

    public CompleteCallback dismissListener;
    public TouchListener touchListener;

    static {
        TB6U4N8Xq.classes2Init0(137);
    }

    public TouchInterceptLayout(@NonNull Context context) {
        super(context);
    }

    public TouchInterceptLayout(@NonNull Context context, PopupConfig config) {
        super(context);
        this.config = config;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public native boolean onInterceptTouchEvent(MotionEvent ev);


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public native boolean onTouchEvent(MotionEvent event);


    @Override
    public native void onLayout(boolean changed, int left, int top, int right, int bottom);




    private native View[] Oo0oO();

    private native boolean OoOOoo(View[] views, MotionEvent event);

    @Override
    public native void onDetachedFromWindow();
}
