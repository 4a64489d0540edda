/*
 * Sends the user of a login screen to a web page, then records a report event. Both steps take
 * their Activity from the LoginWorker held by the given LoginUiTask. That worker and its activity
 * must therefore be set before doTask runs, or the jump and the report have no Activity to use.
 */
package com.vivo.unionsdk.account;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;

import com.vivo.unionsdk.account2.AccountManager;
import com.vivo.unionsdk.params.ReportHelper;
import com.vivo.unionsdk.utils.SafetyTask;

public class LoginPromptTask extends SafetyTask {

    /**
     * Source of the loginWorker whose activity is used for both the page jump and the report.
     */
    private final LoginUiTask loginUiTask;

    public LoginPromptTask(LoginUiTask loginUiTask) {
        this.loginUiTask = loginUiTask;
    }

    @Override
    public void doTask() {
        AccountManager accountManager = AccountManager.getInstance();
        LoginWorker loginWorker = this.loginUiTask.loginWorker;
        Activity activity = loginWorker.activity;
        accountManager.jumpToWebPage(activity, StringDecoder2.decode(new byte[]{}, 47), 0);
        LoginWorker reportWorker = this.loginUiTask.loginWorker;
        Activity reportActivity = reportWorker.activity;
        // The event carries a single decoded parameter.
        String[] reportParams = new String[]{StringDecoder.decode(new byte[]{}, 4)};
        ReportHelper.reportEvent(reportActivity, StringDecoder.decode(new byte[]{}, 148), reportParams);
    }
}
