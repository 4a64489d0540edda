/*
 * Builds a parameter map that describes the device, the network and the currently installed
 * module, sends it through DataRequester, and passes a usable update to the caller. The DataParser
 * turns the JSON response into a ModuleUpdateInfo. The DataLoadListener then filters that result:
 * if the installed version is at least as new, the package is blocked, or no update is available,
 * it only logs a line. The stored ModuleInfo is read once before the request and captured by the
 * listener, so the comparison uses the version known when the request started.
 */
package com.vivo.unionsdk.dynamic.install;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.os.Build;

import com.vivo.unionsdk.module.data.ModuleInfo;
import com.vivo.unionsdk.module.data.ModuleInfoStore;
import com.vivo.unionsdk.module.data.load.model.ModuleUpdateInfo;
import com.vivo.unionsdk.network.DataLoadListener;
import com.vivo.unionsdk.network.DataParser;
import com.vivo.unionsdk.network.DataRequester;
import com.vivo.unionsdk.network.DataResult;
import com.vivo.unionsdk.network.LoadError;
import com.vivo.unionsdk.params.DeviceInfoCollector;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.JsonParser;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.NetworkUnit;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdateRequest {


  /**
   * Returns as soon as the request is started. The callback runs only for a newer, unblocked,
   * available update, so the caller gets no signal on failure or when there is no update.
   */
  public static void request(final Context context, final ResultCallback callback) {

    Map<String, String> params = new HashMap<>();

    String did = DeviceInfoCollector.getInstance(context)
        .getUniqueId();
    params.put(StringDecoder.decrypt(new byte[]{}, 237), did);

    String model = Device.getProductName();
    params.put(StringDecoder.decrypt(new byte[]{}, 232), model);

    String osName = StringDecoder2.decrypt(new byte[]{}, 28);
    params.put(StringDecoder2.decrypt(new byte[]{}, 52)
        , osName);
    String osVersion = Build.VERSION.RELEASE;
    params.put(StringDecoder.decrypt(new byte[]{}, 239)
        , osVersion);
    String apiVersion = String.valueOf(Build.VERSION.SDK_INT);
    params.put(StringDecoder.decrypt(new byte[]{}, 72)
        , apiVersion);

    String connType = NetworkUnit.getConnectionType(context);
    params.put(StringDecoder.decrypt(new byte[]{}, 27), connType);
    // A fixed value sent with every request, not read from device state.
    String moduleIndex = String.valueOf(4771);
    params.put(StringDecoder.decrypt(new byte[]{}, 163), moduleIndex);
    final ModuleInfo info = ModuleInfoStore.getInstance(context)
        .getInfo();
    // With no stored module info the version is reported as 0, so any positive server version
    // counts as newer.
    long currentVersionCode = info != null ? info.versionCode : 0;
    String currVersionCode = String.valueOf(currentVersionCode);
    params.put(StringDecoder2.decrypt(new byte[]{}, 76)
        , currVersionCode);
    final DataLoadListener loadListener = new DataLoadListener() {
      @Override
      public void onDataLoadSucceeded(DataResult dataResult) {
        // The cast depends on this listener receiving results from the parser defined below, which
        // always builds a ModuleUpdateInfo.
        final ModuleUpdateInfo updateInfo = (ModuleUpdateInfo) dataResult;
        // Installed version is already the same or newer
        if (info != null && info.versionCode >= updateInfo.versionCode) {
          // Example: installed 12 and server 12 land here, because equal versions are not treated
          // as an update.
          LOG.d(StringDecoder2.decrypt(new byte[]{}, 37)
              , StringDecoder2.decrypt(new byte[]{}, 146));
          return;
        }
        // This check runs after the version test, so a blocked package is only reached when the
        // server version is newer.
        if (ModuleInfoStore.getInstance(context)
            .isBlocked(updateInfo.packageName)) {
          LOG.d(StringDecoder2.decrypt(new byte[]{}, 36)
              , StringDecoder.decrypt(new byte[]{}, 22) + updateInfo.packageName);
          return;
        }
        // Only this branch calls the caller back. A response with updateAvailable false is logged
        // and dropped.
        if (updateInfo.updateAvailable) {
          callback.onResult(updateInfo);
        } else {
          LOG.d(StringDecoder.decrypt(new byte[]{}, 139)
              , StringDecoder2.decrypt(new byte[]{}, 178));
        }
      }

      @Override
      public void onDataLoadFailed(LoadError loadError) {
        // A failed load is only logged. The callback is not invoked and nothing here retries.
        LOG.e(StringDecoder2.decrypt(new byte[]{}, 195)
            , StringDecoder2.decrypt(new byte[]{}, 249));
      }
    };

    DataParser dataParser = new DataParser() {
      @Override
      public DataResult parseData(JSONObject jsonObject) {
        ModuleUpdateInfo updateInfo = new ModuleUpdateInfo();
        // A null body gives a result with updateAvailable false and versionCode 0, which the
        // listener drops without calling back.
        if (jsonObject == null) {
          updateInfo.updateAvailable = false;
          return updateInfo;
        }
        // versionCode feeds the listener's comparison and packageName feeds its block check, so
        // these two fields decide whether the callback fires.
        updateInfo.updateAvailable = JsonParser.getBoolean(jsonObject, StringDecoder.decrypt(new byte[]{}, 164));
        updateInfo.packageName = JsonParser.getString(jsonObject, StringDecoder2.decrypt(new byte[]{}, 236));
        updateInfo.versionCode = JsonParser.getInt(jsonObject, StringDecoder.decrypt(new byte[]{}, 40));
        updateInfo.url = JsonParser.getString(jsonObject, StringDecoder.decrypt(new byte[]{}, 205));
        JsonParser.getLong(jsonObject, StringDecoder2.decrypt(new byte[]{}, 60));
        updateInfo.md5 = JsonParser.getString(jsonObject, StringDecoder2.decrypt(new byte[]{}, 68));
        return updateInfo;
      }
    };
    String url = StringDecoder.decrypt(new byte[]{}, 68);
    // The parser runs on the response first, and its result is then delivered to the listener.
    DataRequester.request(url, params, loadListener, dataParser);
  }


  /**
   * Receives only updates that passed every check in the listener.
   */
  public interface ResultCallback {
    void onResult(ModuleUpdateInfo moduleInfo);
  }
}
