/*
 * Turns metadata entries into Module instances by reflection, registers them in the shared
 * ModuleRegistry, and then initializes every registered module.
 */
package com.vivo.unionsdk.module.init;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.dynamic.stability.StabilityMonitor;
import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

public class ModuleLoader {

  // Instantiates the module class named by each matching entry, then initializes all registered modules.
  public static void loadModules(Context context, Map<String, String> metaDataMap) {
    // Only keys with the fixed prefix are used. Their values must be fully qualified class names
    // with an accessible no-argument constructor.
    for (String key : metaDataMap.keySet()) {
      if (!TextUtils.isEmpty(key) && key.startsWith(StringDecoder2.decrypt(new byte[]{}, 183))) {
        String value = metaDataMap.get(key);
        if (!TextUtils.isEmpty(value)) {
          try {
            // A missing class, an inaccessible constructor, or a class that is not a Module ends
            // in the catch. There it is logged and reported, and the loop moves on to the next
            // key.
            Module module = (Module) Class.forName(value).newInstance();
            ModuleRegistry.getInstance().register(module);
          } catch (Exception e) {
            LOG.e(StringDecoder.decrypt(new byte[]{}, 124)
                , StringDecoder.decrypt(new byte[]{}, 101) + value + StringDecoder.decrypt(new byte[]{}, 160), e);
            StabilityMonitor.getInstance()
                .report(e, false);
          }
        }
      }
    }
    // Runs init on every module in the registry, including modules registered before this call.
    ModuleRegistry.getInstance()
        .initAll(context);
  }
}
