// Stands in for the account and payment SDK's verification step (com.vivo.sdkplugin.verify.VerifyStep),
// which the tree lacks: one check of the verification chain.
package com.vivo.sdkplugin.verify;

public interface VerifyStep {
    void execute(VerifyContext context);
}
