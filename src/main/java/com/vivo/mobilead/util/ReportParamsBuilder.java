/*
 * Builds string maps of report parameters. basicParams holds apId and the position. locationParams
 * adds time, latitude, longitude and an optional Base64-encoded type, into the given map or a new
 * one. adParams gathers ad fields, two elapsed times and optional Base64-encoded interaction data,
 * then merges in basicParams.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.parser.BaseParser;

import java.util.HashMap;
import java.util.Map;

public class ReportParamsBuilder {
   public static Map<String, String> basicParams(String apId, int position) {
      Map<String, String> params = new HashMap<>();
      params.put(StringDecoder.decode(new byte[]{}, 69), apId);
      String positionStr = String.valueOf(position);
      params.put(StringDecoder2.decryptString(new byte[]{}, 44), positionStr);
      return params;
   }

   /**
    * Doubles are turned into text by string concatenation, so they use Java's default form; for
    * example, a time of 1.5e9 becomes "1.5E9".
    */
   public static Map<String, String> locationParams(double latitude, double longitude, double time, String type, Map<String, String> params) {
      if (params == null) {
         // A null map is replaced with a new one, which the caller receives only through the
         // return value.
         params = new HashMap<>();
      }

      String locationTime = time + "";
      params.put(StringDecoder2.decryptString(new byte[]{}, 107), locationTime);
      String lat = latitude + "";
      params.put(StringDecoder2.decryptString(new byte[]{}, 205), lat);
      String lng = longitude + "";
      params.put(StringDecoder2.decryptString(new byte[]{}, 1), lng);
      if (!TextUtils.isEmpty(type)) {
         // getBytes uses the platform default charset, and NO_WRAP keeps the Base64 text on one
         // line with no trailing newline.
         String encodedType = Base64.encodeToString(type.getBytes(), Base64.NO_WRAP);
         params.put(StringDecoder2.decryptString(new byte[]{}, 157), encodedType);
      }

      return params;
   }

   public static Map<String, String> adParams(AdModel adModel, int count, int type, String apId, int position, String interactData, boolean skipAdExtra) {
      HashMap<String, String> params = new HashMap<>();
      String adId = adModel.getAdId();
      params.put(StringDecoder.decode(new byte[]{}, 71), adId);
      String sign = adModel.getExtraText();
      params.put(StringDecoder.decode(new byte[]{}, 219), sign);
      String viewType = String.valueOf(type);
      params.put(StringDecoder2.decryptString(new byte[]{}, 10), viewType);
      String placementCode = adModel.getPlacementCode();
      params.put(StringDecoder2.decryptString(new byte[]{}, 157), placementCode);
      String adIndex = String.valueOf(adModel.getSequence());
      params.put(StringDecoder.decode(new byte[]{}, 237), adIndex);
      // Adds at most one of the two ids: the bid info id if present, else the deeplink info id.
      // With neither, no key is set.
      if (adModel.getBidInfo() != null) {
         String materialId = adModel.getBidInfo().getId();
         params.put(StringDecoder2.decryptString(new byte[]{}, 183), materialId);
      } else if (adModel.getDeeplinkInfo() != null) {
         String contentId = adModel.getDeeplinkInfo().getId();
         params.put(StringDecoder2.decryptString(new byte[]{}, 41), contentId);
      }

      // Falls back to -1 when the ad has no extra object.
      String mode = String.valueOf(adModel.getExtra() == null ? -1 : adModel.getExtra().getMode());
      params.put(StringDecoder.decode(new byte[]{}, 95), mode);
      String primaryId = String.valueOf(BaseParser.AdConfig.PRIMARY_ID);
      params.put(StringDecoder.decode(new byte[]{}, 91), primaryId);
      String fixedFlag = String.valueOf(1);
      params.put(StringDecoder.decode(new byte[]{}, 192), fixedFlag);
      String countStr = String.valueOf(count);
      params.put(StringDecoder2.decryptString(new byte[]{}, 88), countStr);
      if (!skipAdExtra) {
         String subType = String.valueOf(adModel.getSubType());
         params.put(StringDecoder.decode(new byte[]{}, 20), subType);
      }

      long currentTime = System.currentTimeMillis();
      // Milliseconds elapsed since the value AdReportHelper.parseFirstLong returns for the ad's
      // extra text.
      String loadingTimeStr = String.valueOf(currentTime - AdReportHelper.parseFirstLong(adModel.getExtraText()));
      params.put(StringDecoder.decode(new byte[]{}, 151), loadingTimeStr);
      // Milliseconds since the ad's request time; for example, a request time of 1000 and a
      // current time of 4500 give "3500".
      String requestTimeStr = String.valueOf(currentTime - adModel.getRequestTime());
      params.put(StringDecoder.decode(new byte[]{}, 180), requestTimeStr);
      // The interaction data is added only when it is non-empty, with the same encoding as the
      // type in locationParams.
      if (!TextUtils.isEmpty(interactData)) {
         String encodedData = Base64.encodeToString(interactData.getBytes(), Base64.NO_WRAP);
         params.put(StringDecoder2.decryptString(new byte[]{}, 13), encodedData);
      }

      // Merged last, so its two keys overwrite any equal keys set above.
      params.putAll(basicParams(apId, position));
      params.put(StringDecoder.decode(new byte[]{}, 150), StringDecoder2.decryptString(new byte[]{}, 141));
      return params;
   }
}
