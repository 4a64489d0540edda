// Stands in for the account and payment SDK's sign-in UI step (com.vivo.unionsdk.account.LoginUiTask): on the
// UI thread, hands over to LoginPromptTask, which opens the sign-in page.
package com.vivo.unionsdk.account;

import com.vivo.unionsdk.utils.SafetyTask;

public class LoginUiTask extends SafetyTask {
    public final LoginWorker loginWorker;

    public LoginUiTask(LoginWorker loginWorker) {
        this.loginWorker = loginWorker;
    }

    @Override
    public void doTask() {
        new LoginPromptTask(this).run();
    }
}
