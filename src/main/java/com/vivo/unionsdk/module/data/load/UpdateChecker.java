/*
 * Starts an update check and, when UpdateRequest reports a newer module, hands it to
 * PluginInstaller to download and install. This happens only while the device is on Wi-Fi.
 */
package com.vivo.unionsdk.module.data.load;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;

import com.vivo.unionsdk.module.data.load.model.ModuleUpdateInfo;
import com.vivo.unionsdk.dynamic.install.PluginInstaller;
import com.vivo.unionsdk.dynamic.install.UpdateRequest;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.NetworkUnit;

public class UpdateChecker {


  /**
   * Goes straight to the installer. It can also be called directly for a known update without
   * running a new check.
   */
  public static void handleModule(Context context, ModuleUpdateInfo moduleInfo) {
    dispatch(context, moduleInfo);
  }

  private static void dispatch(Context context, ModuleUpdateInfo updateInfo) {
    PluginInstaller.downloadAndInstall(context, updateInfo);
  }

  public static void check(final Context context) {
    UpdateRequest.request(context, new UpdateRequest.ResultCallback() {
      @Override
      public void onResult(ModuleUpdateInfo moduleInfo) {
        // Guards against a null result before packageName is read below.
        if (moduleInfo == null) {
          LOG.d(StringDecoder2.decrypt(new byte[]{}, 145)
              , StringDecoder.decrypt(new byte[]{}, 202));
          return;
        }
        LOG.d(StringDecoder2.decrypt(new byte[]{}, 207),
            StringDecoder2.decrypt(new byte[]{}, 47) + moduleInfo.packageName);
        // Only proceed with the update over Wi-Fi
        if (NetworkUnit.isWifiConnected(context)) {
          // Without Wi-Fi the update is dropped after the log line above. This code does not
          // retry, so a later check call is needed.
          LOG.d(StringDecoder.decrypt(new byte[]{}, 205), StringDecoder.decrypt(new byte[]{}, 4));
          UpdateChecker.handleModule(context, moduleInfo);
        }
      }
    });
  }
}
