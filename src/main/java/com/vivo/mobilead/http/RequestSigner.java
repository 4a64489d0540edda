/*
 * Computes a request signature as a hex digest of the upper-cased first argument, the URL path and
 * a canonical parameter string, joined by carriage returns. encodeParams builds that parameter
 * string by sorting the keys, so the input map's iteration order never changes the digest.
 */
package com.vivo.mobilead.http;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import com.vivo.mobilead.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class RequestSigner {
    public static String sign(String str, String str2, Map<String, String> map) throws Exception {
        // An address that URL cannot parse throws MalformedURLException, which sign passes on to
        // its caller.
        URL url = new URL(str2);
        String decryptString = StringDecoder2.decryptString(new byte[0], 156);
        LogUtil.logInfo(StringDecoder.decode(new byte[0], 148), decryptString + url.getPath());
        // Upper-casing makes inputs such as post and POST produce the same signature.
        String upperCase = str.toUpperCase();
        return HexDigestUtils.toHexDigest(upperCase + "\r" + url.getPath() + "\r" + encodeParams(map));
    }

    // Builds the sorted, URL-encoded parameter string used in the signature.
    private static String encodeParams(Map<String, String> map) throws Exception {
        String str;
        // TreeMap orders entries by key, so keys b then a are emitted as a then b; a null key
        // would throw here.
        SortedMap<String, String> sortedMap = new TreeMap<>();
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> next : map.entrySet()) {
                // Null or empty values bypass URLEncoder and are stored unchanged.
                if (TextUtils.isEmpty(next.getValue())) {
                    str = next.getValue();
                } else {
                    str = URLEncoder.encode(next.getValue(), StringDecoder.decode(new byte[0], 113));
                }
                sortedMap.put(next.getKey(), str);
            }
            for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
                // The separator goes only between pairs, never before the first one.
                if (sb.length() > 0) {
                    sb.append(StringDecoder2.decryptString(new byte[0], 215));
                }
                sb.append(entry.getKey());
                sb.append(StringDecoder2.decryptString(new byte[0], 121));
                sb.append(entry.getValue());
            }
            // A fixed suffix follows the pairs, so it is still part of the digest when the map is
            // empty.
            sb.append(StringDecoder.decode(new byte[0], 155)).append(StringDecoder2.decryptString(new byte[0], 72)).append(StringDecoder2.decryptString(new byte[0], 17)).append(StringDecoder2.decryptString(new byte[0], 16));
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            // Encoding failure is rethrown wrapped in a plain Exception, matching the method's
            // declared throws clause.
            throw new Exception(e);
        }
    }
}
