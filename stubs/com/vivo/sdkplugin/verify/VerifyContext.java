// Stands in for the account and payment SDK's verification context (com.vivo.sdkplugin.verify.VerifyContext),
// which the tree lacks: what a verification step hands on to when it passes.
package com.vivo.sdkplugin.verify;

public interface VerifyContext {
    /** Runs the next step, or ends the verification when none is left. */
    void proceed();
}
