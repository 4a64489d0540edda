/*
 * Provides two static startup checks. One schedules a ManifestChecker on a worker thread when the
 * SdkCore self-check flag is on and Helpers.isDynamicEnv is false. The other compares the
 * canonical names of ISdkClient and IClientPolicy against decoded expected names and throws a
 * RuntimeException if either differs.
 */
package com.vivo.unionsdk.check;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.account2.SdkCore;
import com.vivo.unionsdk.open.shared.IClientPolicy;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.ThreadUtils;

import lombok.val;

public class SdkStartupChecker {
    public static void startOnWorkerThread(Context context) {
        SdkCore sdkCore = SdkCore.getInstance();
        if (sdkCore.isSelfCheck() && !Helpers.isDynamicEnv()) {
            // Given the condition above, isDynamicEnv is false here, so the logged text always
            // ends with false.
            val info = StringDecoder2.decryptString(new byte[]{}, 253) + Helpers.isDynamicEnv();
            LOG.i(StringDecoder2.decryptString(new byte[]{}, 54), info);
            // Runs the manifest check off the calling thread so that parsing the manifest does not
            // block it.
            ThreadUtils.runOnWorkerThread(new ManifestChecker(context));
        }
    }

    public static void verifyClientInterfaces() {
        val actualClientInterface = ISdkClient.class.getCanonicalName();
        // TextUtils.equals is null-safe, so a null canonical name counts as a mismatch instead of
        // throwing.
        boolean clientIdentical = TextUtils.equals(StringDecoder2.decryptString(new byte[]{}, 128), actualClientInterface);
        val actualInternalInterface = IClientPolicy.class.getCanonicalName();
        boolean internalIdentical = TextUtils.equals(StringDecoder.decryptString(new byte[]{}, 159), actualInternalInterface);
        // A mismatch in either name is enough to throw, for example if either interface lives
        // under a different package than expected.
        if (!clientIdentical || !internalIdentical) {
            throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 44));
        }
    }
}
