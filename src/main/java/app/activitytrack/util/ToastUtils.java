/*
 * Builds and shows a short, centered toast whose view is a padded TextView with white text on a
 * rounded black background, using the app context from AppHolder. showToastInBackground posts the
 * work to the main thread and swallows any Throwable. showToast and showToastNow run on the
 * caller's thread.
 */
package app.activitytrack.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import app.activitytrack.core.AppHolder;

public class ToastUtils {

    public static void showToastInBackground(final String info){
        // Creating a Toast needs a Looper thread, so the background variant moves the work to the
        // main thread.
        MainThreadHandler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Errors are thrown away, so a failed toast gives the caller no sign.
                try {
                    showToastNow(info);
                } catch (Throwable e) {}
            }
        });
    }

    public static void showToast(String info){
        Toast toast = createToast(info);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static Toast createToast(String info){
        Context context = AppHolder.getInstance().getContext();
        TextView tv = new TextView(context);
        tv.setText(info);
        // 20 dp of horizontal and 12 dp of vertical padding, converted to pixels for the screen
        // density.
        tv.setPadding(ScreenSize.dpToPx(context, 20), ScreenSize.dpToPx(context, 12),
                ScreenSize.dpToPx(context, 20), ScreenSize.dpToPx(context, 12));
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Rounded black background with a corner radius of 60.
        Drawable drawable = DrawableUtils.createRoundedBackground(60.0F, Color.BLACK, 0x64);
        tv.setBackgroundDrawable(drawable);

        Toast toast = new Toast(context);
        // Centered on screen with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(tv);
        return toast;
    }

    public static void showToastNow(String info){
        showToast(info);
    }

}
