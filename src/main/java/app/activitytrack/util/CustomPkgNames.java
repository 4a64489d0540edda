/*
 * Supplies the names of the portrait ad activity, the download service and the ad activity. Each
 * one prefers the value from the SDK's CustomPkgConstants and falls back to a built-in name when
 * that value is null.
 */
package app.activitytrack.util;

import com.qq.e.comm.constants.CustomPkgConstants;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

public class CustomPkgNames {

    public static String getPortraitActivityName(){
        String activityName = CustomPkgConstants.getPortraitADActivityName();
        // Only null triggers the fallback. An empty name from CustomPkgConstants is returned as it
        // is.
        if (activityName == null) {
            activityName = StringDecoder2.decryptString(new byte[]{}, 74);
        }
        return activityName;
    }

    public static String getDownloadServiceName(){
        String servicename = CustomPkgConstants.getDownLoadServiceName();
        if (null == servicename) {
            servicename = StringDecoder.decode(new byte[]{}, 146);
        }
        return servicename;
    }

    public static String getAdActivityName(){
        String activityName = CustomPkgConstants.getADActivityName();
        if (activityName == null) {
            activityName = StringDecoder.decode(new byte[]{}, 242);
        }
        return activityName;
    }

}
