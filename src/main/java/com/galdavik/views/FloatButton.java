/*
 * Shows a draggable image as a window-manager overlay that also acts as a button. The constructor
 * inflates the layout, finds the image view and listens to its touches. show adds the view at a
 * given top-left position and hide removes it. onTouch dims the image while it is pressed, and
 * moves the window once the finger is more than 10 pixels from the press point. On release it
 * calls the click listener only if no move happened. setOnClickListener has to be called before
 * the first release, because the listener is invoked without a null check.
 */
package com.galdavik.views;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;
import app.nativebridge2.Analytics;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class FloatButton implements View.OnTouchListener {
    private String TAG;
    private Context mContext;
    private View mFloatView;
    private ImageView mImageView;
    private float mLastX;
    private float mLastY;
    private android.view.View.OnClickListener mClickListener;
    private boolean isMove;
    private WindowManager mWindowManager;
    private int mStatusBarHeight;

    public FloatButton(Context context, int layoutResId, int imgResId)
    {
        this.TAG = StringDecoder2.decryptString(new byte[0], 119);
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(StringDecoder.decryptString(new byte[0], 152));
        // Read once here and subtracted from the raw touch y during drags, so the window top
        // follows the finger in screen coordinates.
        this.mStatusBarHeight = this.getStatusBarHeight();

        mFloatView = LayoutInflater.from(mContext).inflate(layoutResId, null);
        mImageView = (ImageView) mFloatView.findViewById(imgResId);
        mImageView.setOnTouchListener(this);
    }

    private int getStatusBarHeight()
    {
        int statusBarHeight = 0;
        int resourceId = mContext.getResources().getIdentifier(StringDecoder.decryptString(new byte[0], 190), StringDecoder.decryptString(new byte[0], 118), StringDecoder.decryptString(new byte[0], 26));
        // getIdentifier returns 0 when the resource is absent, which leaves the height at 0.
        if (resourceId > 0)
        {
            statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
        }

        return statusBarHeight;
    }

    private void updateViewPosition(int x, int y)
    {
        // Reads back the params that show attached, so this only works after the view has been
        // added.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) mFloatView.getLayoutParams();
        params.x = x;
        params.y = y;

        mWindowManager.updateViewLayout(mFloatView, params);
    }

    public ImageView getmImageView()
    {
        return mImageView;
    }

    public void hide()
    {
        mWindowManager.removeView(mFloatView);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so the view moving under the finger does not
                // affect them.
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                mImageView.setAlpha(0.5f);
                isMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getRawX();
                // Example: with a 60-pixel status bar, a touch at raw y 300 puts the window top at
                // 240.
                int y = (int) event.getRawY() - mStatusBarHeight;
                float dx = event.getRawX() - mLastX;
                float dy = event.getRawY() - mLastY;
                // The distance is measured from the press point, not from the last move. So dx 12
                // moves the window while dx 8 alone does not, and once past 10 pixels every later
                // move updates the position.
                if (Math.abs(dx) > 10 || Math.abs(dy) > 10)
                {
                    updateViewPosition(x, y);
                    isMove = true;

                }
                break;
            case MotionEvent.ACTION_UP:
                mImageView.setAlpha(1f);
                if (!isMove)
                {
                    mClickListener.onClick(v);
                }
                break;
        }
        // Returning true consumes the gesture, so the following move and up events keep arriving
        // here.
        return true;

    }

    public void setOnClickListener(android.view.View.OnClickListener listener)
    {
        mClickListener = listener;

    }

    public void show(int x, int y)
    {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        String model = Build.MODEL;
        Analytics.logDebug(TAG, StringDecoder.decryptString(new byte[0], 161) + model);

        // Only one device model gets the overlay window type; every other model uses the ordinary
        // application window type.
        if (model.equalsIgnoreCase(StringDecoder2.decryptString(new byte[0], 51)))
        {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        else
        {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        }

        params.format = 1;

        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE; // 不能抢占聚焦点

        params.gravity = Gravity.LEFT | Gravity.TOP; // 调整悬浮窗口至左上角
        // 以屏幕左上角为原点，设置x、y初始值
        params.x = x;
        params.y = y;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // addView attaches these params to the view, and updateViewPosition later fetches and
        // changes them.
        mWindowManager.addView(mFloatView, params);

    }
}
