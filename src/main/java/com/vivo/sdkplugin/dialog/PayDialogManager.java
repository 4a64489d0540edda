/*
 * Drives a page that reads an error code from the config map and then either shows one of two
 * dialogs or fails at once. Every outcome is passed to AuthenticManager as onVerifySuccess or as
 * onVerifyFailed with a code. BrowserDialog offers to open an address in the browser or to give
 * up. PayConfirmDialog offers to pay: it sends a PayCommand through SdkCore, runs payV2 with the
 * pay info it gets back and reports the result. The dialog is kept in currentDialog so onStart can
 * reset its clicked flag, and cancelling it finishes the page.
 */
package com.vivo.sdkplugin.dialog;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.vivo.sdkplugin.callback.PayCommandListener;
import com.vivo.sdkplugin.command.PayCommand;
import com.vivo.unionsdk.account2.AuthenticManager;
import com.vivo.unionsdk.account2.SdkCore;
import com.vivo.unionsdk.client.loader.SdkInitManager;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.params.ReportHelper;
import com.vivo.unionsdk.ui.BasePage;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

/**
 * 对话框管理器
 */
public class PayDialogManager extends BasePage {

    /**
     * This stays null until showDialog creates a dialog for a recognised code.
     */
    private CustomDialog currentDialog;

    public PayDialogManager(Activity activity, Map<String, String> config) {
        super(activity, config);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void onStart() {
        super.onStart();
        LOG.d(StringDecoder2.decryptString(new byte[]{}, 144), StringDecoder2.decryptString(new byte[]{}, 140));
        // Clears the one-tap guard, so BrowserDialog's browser button works again each time
        // onStart runs.
        if (currentDialog != null) {
            currentDialog.resetClicked();
        }

        String errCode = config.get(StringDecoder.decryptString(new byte[]{}, 248));
        // For this one code the page is finished at once and verification is reported as failed
        // with code 102.
        if (TextUtils.equals(errCode, StringDecoder2.decryptString(new byte[]{}, 229))) {
            finishPage();

            AuthenticManager.getInstance().onVerifyFailed(102);
        }
    }

    public static void reportEvent(Context context, String button, String viewname) {
        // Wraps the single view name in a one-element array, as ReportHelper expects.
        ReportHelper.reportEvent(context, button, new String[]{viewname});
    }

    @Override
    public void showDialog() {
        super.showDialog();

        final String errCode = config.get(StringDecoder2.decryptString(new byte[]{}, 157));
        LOG.d(StringDecoder2.decryptString(new byte[]{}, 102), StringDecoder.decryptString(new byte[]{}, 87) + errCode);
        // String.valueOf turns a missing code into the text "null", so the equals checks below
        // never throw.
        String code = String.valueOf(errCode);
        if (code.equals(StringDecoder.decryptString(new byte[]{}, 239))) {
            ReportHelper.reportEvent(activity, StringDecoder.decryptString(new byte[]{}, 139), new String[0]);
            currentDialog = new BrowserDialog(activity);
        } else if (code.equals(StringDecoder.decryptString(new byte[]{}, 123))) {
            ReportHelper.reportEvent(activity, StringDecoder2.decryptString(new byte[]{}, 133), new String[0]);
            currentDialog = new PayConfirmDialog(activity);
        } else {
            // Any other code ends the page and reports failure 107 without creating a dialog.
            finishPage();
            AuthenticManager.getInstance().onVerifyFailed(107);
        }
        if (currentDialog != null) {
            // Cancel covers the back key and every cancel() call below, so each of those paths
            // finishes the page. dismiss() alone does not fire this listener.
            currentDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    finishPage();
                }
            });
            currentDialog.show();
        }
    }

    @Override
    public boolean canShow() {
        LOG.d(StringDecoder.decryptString(new byte[]{}, 72), StringDecoder2.decryptString(new byte[]{}, 250));
        return super.canShow();
    }

    public static class BrowserDialog extends CustomDialog {

        public BrowserDialog(Context context) {
            super(context);
            setupViews();
        }

        @Override
        public void onBackPressed() {
            // super.onBackPressed cancels the dialog, and the cancel listener then finishes the
            // page. The event and failure 101 are reported after that.
            super.onBackPressed();
            reportEvent(getContext(), StringDecoder.decryptString(new byte[]{}, 195), StringDecoder.decryptString(new byte[]{}, 44));
            AuthenticManager.getInstance().onVerifyFailed(101);
        }

        public void setupViews() {
            setTitleText(StringDecoder2.decryptString(new byte[]{}, 232));
            setContentText(StringDecoder.decryptString(new byte[]{}, 76));

            setRightButtonText(StringDecoder.decryptString(new byte[]{}, 36)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One-tap guard: repeated taps open the browser only once, until onStart
                    // clears the flag.
                    if (clicked) {
                        return;
                    }
                    clicked = true;
                    reportEvent(getContext(), StringDecoder.decryptString(new byte[]{}, 30), StringDecoder.decryptString(new byte[]{}, 183));
                    // The host context can be cast to Activity because PayDialogManager builds
                    // this dialog with its page activity.
                    Helpers.openByBrowser((Activity) getHostContext(), StringDecoder2.decryptString(new byte[]{}, 42));
                }
            });
            setLeftButtonText(StringDecoder.decryptString(new byte[]{}, 172)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportEvent(getContext(), StringDecoder2.decryptString(new byte[]{}, 120), StringDecoder2.decryptString(new byte[]{}, 7));
                    // Giving up reports failure 101, the same code as the back key, and then
                    // cancels, which finishes the page.
                    AuthenticManager.getInstance().onVerifyFailed(101);
                    cancel();
                }
            });
            LOG.d(StringDecoder.decryptString(new byte[]{}, 48), StringDecoder.decryptString(new byte[]{}, 204));
        }
    }

    public static class PayConfirmDialog extends CustomDialog {

        public PayConfirmDialog(Context context) {
            super(context);
            setupViews();
        }

        @Override
        public void onBackPressed() {
            super.onBackPressed();
            reportEvent(getContext(), StringDecoder2.decryptString(new byte[]{}, 134), StringDecoder2.decryptString(new byte[]{}, 47));
            // Leaving with the back key is reported as failure 106, the same code as the left
            // button.
            AuthenticManager.getInstance().onVerifyFailed(106);
        }

        public void setupViews() {
            setTitleText(StringDecoder2.decryptString(new byte[]{}, 30));
            setContentText(StringDecoder.decryptString(new byte[]{}, 82));

            setRightButtonText(StringDecoder.decryptString(new byte[]{}, 2)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportEvent(getContext(), StringDecoder2.decryptString(new byte[]{}, 235), StringDecoder.decryptString(new byte[]{}, 91));
                    // dismiss rather than cancel: the cancel listener does not fire, so the page
                    // stays open while the payment runs, and the cancel() calls in the callbacks
                    // close it later.
                    dismiss();

                    PayCommand payCommand = new PayCommand();
                    // The command carries the parameters that AuthenticManager holds for the
                    // current verification.
                    payCommand.setParams(AuthenticManager.getInstance().getParams());
                    PayCommandListener payCallback = new PayCommandListener() {
                        @Override
                        public void onPayCommand(VivoPayInfo payInfo) {
                            if (payInfo == null) {
                                // A null result is reported as failure 105, and cancel() then
                                // finishes the page.
                                AuthenticManager.getInstance().onVerifyFailed(105);
                                cancel();
                            } else {
                                Activity activity = (Activity) getHostContext();

                                LOG.d(StringDecoder2.decryptString(new byte[]{}, 135), StringDecoder2.decryptString(new byte[]{}, 207));
                                SdkInitManager.getInstance().getProxyClient().payV2(activity, payInfo, new VivoPayCallback() {
                                    @Override
                                    public void onVivoPayResult(int code, OrderResultInfo info) {
                                        // Code 0 counts as success; any other code is passed on
                                        // unchanged as the failure code.
                                        if (code == 0) {
                                            AuthenticManager.getInstance().onVerifySuccess();
                                        } else {
                                            AuthenticManager.getInstance().onVerifyFailed(code);
                                        }
                                        // cancel() after the earlier dismiss still fires the
                                        // cancel listener, so the page is finished whatever the
                                        // result.
                                        cancel();
                                    }
                                });
                            }
                        }
                    };
                    // payCallback runs when SdkCore answers the command, which is sent under the
                    // package name of this dialog's context.
                    SdkCore.getInstance().sendCommandWithCallback(payCommand, payCallback, getContext().getPackageName());
                }
            });

            setLeftButtonText(StringDecoder.decryptString(new byte[]{}, 110)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportEvent(getContext(), StringDecoder2.decryptString(new byte[]{}, 213), StringDecoder.decryptString(new byte[]{}, 145));
                    // Cancelling finishes the page through the listener, and failure 106 is then
                    // reported.
                    cancel();
                    AuthenticManager.getInstance().onVerifyFailed(106);
                }
            });
            LOG.d(StringDecoder2.decryptString(new byte[]{}, 244), StringDecoder.decryptString(new byte[]{}, 181));
        }
    }

}
