/*
 * Singleton that runs configuration checks on the host app and fails with IllegalStateException
 * when one does not pass. runAllChecks has ManifestChecker check permissions and an activity
 * declaration, then compares an integer from the application's manifest metadata with an expected
 * value. Exceptions from these checks propagate to the caller.
 */
package com.vivo.mobilead.util.permission;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.content.pm.PackageManager;

import com.vivo.mobilead.util.LogUtil;

public class IntegrityChecker {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile IntegrityChecker instance;

    public static IntegrityChecker getInstance() {
        if (instance == null) {
            synchronized (IntegrityChecker.class) {
                if (instance == null) {
                    instance = new IntegrityChecker();
                }
            }
        }
        return instance;
    }

    private IntegrityChecker() {
    }


    /**
     * Reads the metadata integer, defaulting to 0 when the key is absent. If reading or the debug
     * log throws, the method only logs; otherwise any value other than 6244 is logged and throws
     * IllegalStateException.
     */
    private void checkMetaDataVersion(Context context) {
        boolean exceptionFlag = false;
        int i = -1;
        try {
            i = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
                    .getInt(StringDecoder2.decryptString(new byte[]{}, 67), 0);
        } catch (Exception e) {
            exceptionFlag = true;
        }

        if (!exceptionFlag) {
            String versionTag = StringDecoder.decodeString(new byte[]{}, 50);
            try {
                LogUtil.logDebug(versionTag, StringDecoder2.decryptString(new byte[]{}, 58) + i);
            } catch (Exception e) {
                exceptionFlag = true;
            }
        }

        if (exceptionFlag) {
            String TAG = StringDecoder.decodeString(new byte[]{}, 97);
            LogUtil.logDebug(TAG, StringDecoder.decodeString(new byte[]{}, 197));
        } else {
            if (i != 6244) {
                LogUtil.logDebug(StringDecoder.decodeString(new byte[]{}, 153), StringDecoder.decodeString(new byte[]{}, 197));
                throw new IllegalStateException(StringDecoder.decodeString(new byte[]{}, 187));
            }
        }
    }


    public void verifyPermissions(Context context) {
        ManifestChecker.checkPermissions(context);
    }

    /**
     * A missing permission throws before the activity or metadata are examined, so this order
     * decides which failure surfaces first.
     */
    public void runAllChecks(Context context) {
        verifyPermissions(context);
        verifyComponent(context);
        checkMetaDataVersion(context);
    }

    /**
     * Never returns false in practice, because checkComponent throws when the activity does not
     * resolve.
     */
    public boolean verifyComponent(Context context) {
        String activityName = StringDecoder.decodeString(new byte[]{}, 148);
        return ManifestChecker.checkComponent(context, activityName);
    }
}
