/*
 * Decides whether to show a privacy-consent dialog and remembers the answer per app version.
 * check() reads a consent flag and a saved version code from shared preferences, compares them
 * with the installed version code, and either calls the confirm listener at once or opens the
 * dialog. The dialog body gets two colored, enlarged, clickable ranges that open the user
 * agreement and privacy policy through ActivityBridge. Pressing OK calls the confirm listener,
 * dismisses the dialog and stores the current version code with a true flag, so the next check()
 * on that version skips the dialog.
 */
package com.galdavik.views;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;
import app.nativebridge2.Analytics;
import app.activity.bridge.ActivityBridge;
import Oo0o.ooO0oooo.util.SharedPrefs;
import Oo0o.ooO0oooo.util.ResourceIds;
import Oo0o.ooO0oooo.util.AppInfo;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class PrivicyHelper {
    private Context act;
    private OnSweetClickListener mConfirmClickListener, mCancelClickListener;
    /**
     * These are static, so every instance shares them; the OK handler saves whatever
     * currentVersionCode the last check() set, or 0 if check() never ran.
     */
    private static boolean isCheckPrivacy = false;
    private static long currentVersionCode, savedVersionCode;
    private static String SP_VERSION_CODE;
    private static String SP_PRIVACY;

    public PrivicyHelper(Context act) {
        this.act = act;
    }

    /**
     * The dialog is skipped only when consent was given for this exact build. For example, a saved
     * flag of true with a saved code of 5 and an installed code of 6 still shows the dialog again.
     */
    public void check() {
        currentVersionCode = AppInfo.getAppVersionCode(act);
        // When nothing is stored, the defaults are 0L and false, so the first run always reaches
        // showPrivacy().
        savedVersionCode = (Long) SharedPrefs.get(act, SP_VERSION_CODE, 0L);
        isCheckPrivacy = (boolean) SharedPrefs.get(act, SP_PRIVACY, false);

        if (isCheckPrivacy && savedVersionCode == currentVersionCode) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick();
            }
        } else {
            showPrivacy();
        }
    }


    public PrivicyHelper setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    /**
     * Returns this so the setters can be chained before check() or showPrivacy().
     */
    public PrivicyHelper setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    /**
     * Logs a debug event, then builds the dialog through the overload.
     */
    public void showPrivacy() {
        Analytics.logDebug(StringDecoder.decryptString(new byte[]{}, 23), StringDecoder2.decryptString(new byte[]{}, 170));
        showPrivacy(true);
    }

    public void showPrivacy(final boolean positive) {
        Analytics.logDebug(StringDecoder2.decryptString(new byte[]{}, 154), StringDecoder2.decryptString(new byte[]{}, 192));

        final PrivacyDialog dialog = new PrivacyDialog(act);
        TextView tvContent = dialog.findViewById(ResourceIds.getId(act.getApplicationContext(), StringDecoder.decryptString(new byte[]{}, 6)));
        TextView TextView_Title = dialog.findViewById(ResourceIds.getId(act.getApplicationContext(), StringDecoder.decryptString(new byte[]{}, 216)));
        TextView OK = dialog.findViewById(ResourceIds.getId(act.getApplicationContext(), StringDecoder2.decryptString(new byte[]{}, 132)));

        // The dialog is shown before its text and window size are set, and the changes below apply
        // to the visible window.
        dialog.show();

        String content = act.getResources().getString(ResourceIds.getStringId(act.getApplicationContext(), StringDecoder.decryptString(new byte[]{}, 236)));
        String userAgreement = act.getResources().getString(ResourceIds.getStringId(act.getApplicationContext(), StringDecoder.decryptString(new byte[]{}, 236)));
        String privacyPolicy = act.getResources().getString(ResourceIds.getStringId(act.getApplicationContext(), StringDecoder2.decryptString(new byte[]{}, 152)));
        // Both strings must occur inside content. Otherwise indexOf returns -1 and the setSpan
        // calls below get a negative start, which SpannableString rejects with an exception.
        int ua = content.indexOf(userAgreement);
        int pp = content.indexOf(privacyPolicy);


        SpannableString spannableString = new SpannableString(content);
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after a range would extend that span,
        // while text inserted before it would not.
        spannableString.setSpan(new ForegroundColorSpan(act.getResources().getColor(ResourceIds.getColorId(act.getApplicationContext(), StringDecoder2.decryptString(new byte[]{}, 121)))), ua, ua + userAgreement.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(act.getResources().getColor(ResourceIds.getColorId(act.getApplicationContext(), StringDecoder.decryptString(new byte[]{}, 37)))), pp, pp + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        // The true flag makes 18 a dip value, so the link text scales with screen density.
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), ua, ua + userAgreement.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), pp, pp + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Overriding updateDrawState without calling super skips ClickableSpan's default link
        // color and underline, so the color comes only from the ForegroundColorSpan set above.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                ActivityBridge.getInstance().openUserAgreement();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, ua, ua + userAgreement.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                ActivityBridge.getInstance().openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, pp, pp + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);



        // The transparent highlight hides the press flash on a link, and LinkMovementMethod is
        // required for the ClickableSpans to receive taps at all.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableString);

        WindowManager m = (WindowManager) act.getSystemService(StringDecoder.decryptString(new byte[]{}, 83));
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The dialog takes 80% of the display width and is moved up by 15% of its height. On a
        // 1080×1920 display, the width is 864 and y is -288.
        p.width = (int) (d.getWidth() * 0.8);
        p.y = -(int) ((d.getHeight() * 0.15));
        dialog.getWindow().setAttributes(p);


        // The listener runs before the dialog closes and before consent is persisted, so it sees
        // the old stored values.
        OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick();
                }
                dialog.dismiss();
                SharedPrefs.put(act, SP_VERSION_CODE, currentVersionCode);
                SharedPrefs.put(act, SP_PRIVACY, true);
            }
        });
    }


    public interface OnSweetClickListener {
        /**
         * Callback invoked when a dialog button is clicked.
         */
        void onClick();
    }
}
