/*
 * Plain data record for an installed module, with ordering by versionCode and conversion to and
 * from a JSON string. toJson writes every field into one JSON object. fromJson builds a new
 * instance from a JSON string. Each method swallows any exception and signals failure with an
 * empty string or null, respectively.
 */
package com.vivo.unionsdk.module.data;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import org.json.JSONObject;

public class ModuleInfo implements Comparable<ModuleInfo>{


  public String url;

  public int versionCode;

  public int interval;

  public String md5;

  public String packageName;

  public int fileSize;

  public boolean enabled;

  /**
   * Returns an empty string if any put throws, so callers must treat "" as failure rather than as
   * an empty object.
   */
  public static String toJson(ModuleInfo moduleInfo) {
    JSONObject jsonObject;
    try {
      jsonObject = new JSONObject();
      try {
        jsonObject.put(StringDecoder2.decrypt(new byte[]{}, 111), moduleInfo.url);
        try {
          jsonObject.put(StringDecoder2.decrypt(new byte[]{}, 119), moduleInfo.versionCode);
          try {
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, 10), moduleInfo.interval);
            try {
              jsonObject.put(StringDecoder2.decrypt(new byte[]{}, 159), moduleInfo.md5);
              try {
                jsonObject.put(StringDecoder2.decrypt(new byte[]{}, 169), moduleInfo.packageName);
                try {
                  jsonObject.put(StringDecoder2.decrypt(new byte[]{}, 126), moduleInfo.fileSize);
                  try {
                    jsonObject.put(StringDecoder2.decrypt(new byte[]{}, 204), moduleInfo.enabled);
                    // The JSON text is returned only after all seven fields were written.
                    return jsonObject.toString();
                  } catch (Exception e) {
                  }
                } catch (Exception e) {
                }
              } catch (Exception e) {
              }
            } catch (Exception e) {
            }
          } catch (Exception e) {
          }
        } catch (Exception e) {
        }
      } catch (Exception e) {
      }
    } catch (Exception e) {
    }
    return "";
  }


  @Override
  public int compareTo(ModuleInfo o) {
    // A null argument sorts below this instance, so any module counts as newer than no module.
    if (o == null) {
      return 1;
    }
    // Example: versions 12 and 9 give 3, so in ascending order the higher version sorts last.
    return versionCode - o.versionCode;
  }

  @Override
  public String toString() {
    // Wraps toJson output in a fixed prefix and suffix. If toJson fails, only the two wrappers
    // appear.
    return StringDecoder.decrypt(new byte[]{}, 39) + toJson(this) + StringDecoder.decrypt(new byte[]{}, 6);
  }

  public static ModuleInfo fromJson(String json) {
    try {
      ModuleInfo moduleInfo = new ModuleInfo();
      // A malformed string, a missing key or a wrong type throws here or below and yields null,
      // never a partly filled instance.
      JSONObject jsonObject = new JSONObject(json);
      moduleInfo.url = jsonObject.getString(StringDecoder2.decrypt(new byte[]{}, 197));
      moduleInfo.versionCode = jsonObject.getInt(StringDecoder2.decrypt(new byte[]{}, 75));
      moduleInfo.interval = jsonObject.getInt(StringDecoder2.decrypt(new byte[]{}, 183));
      moduleInfo.md5 = jsonObject.getString(StringDecoder.decrypt(new byte[]{}, 236));
      moduleInfo.packageName = jsonObject.getString(StringDecoder2.decrypt(new byte[]{}, 155));
      moduleInfo.fileSize = jsonObject.getInt(StringDecoder2.decrypt(new byte[]{}, 197));
      moduleInfo.enabled = jsonObject.getBoolean(StringDecoder.decrypt(new byte[]{}, 236));
      return moduleInfo;
    } catch (Exception e) {
    }
    return null;
  }
}
