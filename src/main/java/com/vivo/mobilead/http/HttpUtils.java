/*
 * Static helpers for building and reading HTTP requests and responses. Query strings are parsed
 * into maps by parseQueryParams, and values are encoded by urlEncode and base64Encode. Three
 * methods parse parameters and pass them to RequestSigner.sign: fetchAndAppendResult adds the
 * signature to the URL, requestWithMergedParams returns it, and postAndStoreResult puts it into a
 * caller's map. Other helpers copy or collect stream bytes, flatten and inspect response headers,
 * fill placeholder markers in tracking URLs, and set the TLS socket factory on a connection. Most
 * methods catch their own exceptions and fall back to an empty string, the input unchanged, or a
 * default.
 */
package com.vivo.mobilead.http;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecryptor;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.ad.model.AdInteractionInfo;
import com.vivo.mobilead.cache.IoUtils;
import com.vivo.mobilead.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public class HttpUtils extends BaseHttp{

    // Keeps only the first value of every non-null header key.
    public static Map<String, String> flattenHeaders(Map<String, List<String>> map) {
        Map hashMap = new HashMap();
        if (map == null || map.size() == 0) {
            return hashMap;
        }
        for (Map.Entry entry : map.entrySet()) {
            // Entries with a null key are skipped; HttpURLConnection uses that key for its status
            // line.
            if (entry.getKey() != null) {
                // The value list must hold at least one element, since get(0) throws on an empty
                // list.
                hashMap.put(entry.getKey(), ((List) entry.getValue()).get(0));
            }
        }
        return hashMap;
    }

    public static String base64Encode(String str) {
        try {
            // Flag 2 is Base64.NO_WRAP, so the output has no line breaks. The bytes are turned
            // back into text with the charset whose name is returned by decryptString.
            return new String(Base64.encode(str.getBytes(), 2), StringDecryptor.decryptString(new byte[]{}, 114));
        } catch (Exception e) {
            LogUtil.logWarningWithThrowable(StringDecryptor.decryptString(new byte[]{}, 125), StringDecoder.decryptString(new byte[]{}, 136), e);
            return "";
        }
    }

    public static String urlEncode(String str) {
        try {
            // The charset name is looked up on every call. Any exception, null input included, is
            // logged and turns into an empty string.
            return URLEncoder.encode(str, StringDecoder.decryptString(new byte[]{}, 44));
        } catch (Exception e) {
            LogUtil.logWarningWithThrowable(StringDecryptor.decryptString(new byte[]{}, 192), StringDecryptor.decryptString(new byte[]{}, 231), e);
            return "";
        }
    }

    public static String fetchAndAppendResult(String str) {
        // Query values are URL-decoded before signing, so the signer sees plain values.
        HashMap parseQueryParams = parseQueryParams(str, true);
        String sign;
        try {
            sign = RequestSigner.sign(StringDecryptor.decryptString(new byte[]{}, 156), str, parseQueryParams);
        } catch (Exception e) {
            e.printStackTrace();
            // If signing fails, the URL is returned unchanged, without a signature parameter.
            return str;
        }
        String tag = StringDecryptor.decryptString(new byte[]{}, 157);
        try {
            LogUtil.logInfo(tag, StringDecryptor.decryptString(new byte[]{}, 30) + sign);
            // appendQueryParam URL-encodes the signature before it is appended.
            return appendQueryParam(str, StringDecryptor.decryptString(new byte[]{}, 177), sign);
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    // Looks up a key=value attribute after the first ';'-separated part of a header, else returns the fallback.
    public static String findCookieValue(Map<String, String> map, String cookieV) {
        String cookie = map.get(StringDecryptor.decryptString(new byte[]{}, 141));
        if (cookie != null) {
            String[] split = cookie.split(StringDecryptor.decryptString(new byte[]{}, 36));
            // The loop starts at index 1, so the first ';'-separated segment is never checked as
            // an attribute.
            for (int i = 1; i < split.length; i++) {
                String[] pair = split[i].trim().split(StringDecryptor.decryptString(new byte[]{}, 143));
                // Only exact two-part pairs match, so a segment such as "k=v=w" is ignored. The
                // first match wins.
                if (pair.length == 2 && pair[0].equals(StringDecryptor.decryptString(new byte[]{}, 204))) {
                    return pair[1];
                }
            }
        }
        return cookieV;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (true) {
                // Reads in 8 KB chunks until end of stream. The input stream is not closed here;
                // the caller keeps ownership of it.
                int read = inputStream.read(buffer, 0, 8192);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        } finally {
            byteArrayOutputStream.flush();
        }
        if (byteArrayOutputStream.toByteArray() != null) {
            return byteArrayOutputStream.toByteArray();
        }
        return new byte[0];
    }

    public static void applySslSocketFactory(HttpsURLConnection httpsURLConnection) {
        try {
            SSLContext instance = SSLContext.getInstance(StringDecoder.decryptString(new byte[]{}, 28));
            // Null arguments make SSLContext use the default key managers, trust managers and
            // random source.
            instance.init(null, null, null);
            httpsURLConnection.setSSLSocketFactory(instance.getSocketFactory());
        } catch (NoSuchAlgorithmException e) {
            // If the context cannot be created, the connection keeps the socket factory it already
            // had.
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
    }

    /**
     * Copies in 1 KB chunks. The output stream is flushed and closed when the method ends,
     * normally or not, but the input stream is left open.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        try {
            while (true) {
                int read = inputStream.read(buffer, 0, 1024);
                if (read != -1) {
                    outputStream.write(buffer, 0, read);
                } else {
                    return;
                }
            }
        } finally {
            if (outputStream != null) {
                try {
                    // A failed flush is ignored so that the close below still runs.
                    outputStream.flush();
                } catch (Exception e) {
                }
                IoUtils.closeQuietly(outputStream);
            }
        }
    }

    public static String requestWithMergedParams(String url, boolean decode, String extraQuery, boolean decodeExtra) {
        HashMap params = parseQueryParams(url, decode);
        HashMap extraParams = parseQueryParams(extraQuery, decodeExtra);
        String signResult = "";
        try {
            if (!(params == null || extraParams == null)) {
                // Keys from extraQuery overwrite the same keys from the URL before signing.
                params.putAll(extraParams);
            }
            // Returns the signature itself rather than a URL, or an empty string if signing
            // throws.
            signResult = RequestSigner.sign(StringDecryptor.decryptString(new byte[]{}, 196), url, params);
        } catch (Exception e) {
            e.printStackTrace();
            return signResult;
        }
        String tag = StringDecoder.decryptString(new byte[]{}, 211);
        try {
            LogUtil.logInfo(tag, StringDecoder.decryptString(new byte[]{}, 144) + signResult);
            return signResult;
        } catch (Exception e) {
            e.printStackTrace();
            return signResult;
        }
    }

    public static void postAndStoreResult(String str, Map<String, String> map) {
        String sign;
        try {
            // The map is signed as given; nothing is parsed from the URL here.
            sign = RequestSigner.sign(StringDecryptor.decryptString(new byte[]{}, 179), str, map);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        String tag = StringDecoder.decryptString(new byte[]{}, 103);
        try {
            LogUtil.logInfo(tag, StringDecryptor.decryptString(new byte[]{}, 78) + sign);
            // The signature is written into the caller's map, so the map must be mutable. Any
            // existing value under that key is replaced.
            map.put(StringDecoder.decryptString(new byte[]{}, 78), sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String appendQueryParam(String url, String key, String raw) {
        String encoded = urlEncode(raw);
        // The two branches differ only in the separator strings placed before the key and between
        // key and value. Which pair is used depends on whether the URL already contains the marker
        // tested first.
        return url.contains(StringDecryptor.decryptString(new byte[]{}, 59)) ? new StringBuilder(String.valueOf(url)).append(StringDecryptor.decryptString(new byte[]{}, 220)).append(key).append(StringDecoder.decryptString(new byte[]{}, 56)).append(encoded).toString() : new StringBuilder(String.valueOf(url)).append(StringDecoder.decryptString(new byte[]{}, 216)).append(key).append(StringDecryptor.decryptString(new byte[]{}, 52)).append(encoded).toString();
    }

    public static HashMap parseQueryParams(String raw, boolean decode) {
        HashMap hashMap = new HashMap();
        // Null or empty input gives an empty map, never null.
        if (TextUtils.isEmpty(raw)) {
            return hashMap;
        }
        if (raw.contains(StringDecryptor.decryptString(new byte[]{}, 222))) {
            try {
                // When the marker is present, only the text after its first split point is kept.
                // split takes a regular expression, and if nothing follows the marker the index
                // fails and raw becomes empty.
                raw = raw.split(StringDecryptor.decryptString(new byte[]{}, 5))[1];
            } catch (Exception e) {
                e.printStackTrace();
                raw = "";
            }
        }
        // Input without the pair separator is logged and yields an empty map.
        if (TextUtils.isEmpty(raw) || !raw.contains(StringDecryptor.decryptString(new byte[]{}, 90))) {
            LogUtil.logWarning(StringDecoder.decryptString(new byte[]{}, 240), StringDecryptor.decryptString(new byte[]{}, 234));
        } else {
            for (String param : raw.split(StringDecoder.decryptString(new byte[]{}, 157))) {
                // split drops trailing empty strings, so "a=" becomes ["a"] and takes the length-1
                // branch below, storing a with "". Parts after the second one, as in "a=b=c", are
                // dropped.
                String[] pair = param.split(StringDecoder.decryptString(new byte[]{}, 150));
                if (pair.length > 1) {
                    if (TextUtils.isEmpty(pair[1])) {
                        pair[1] = "";
                    }
                    String value = pair[1];
                    if (decode) {
                        try {
                            // If decoding fails, the raw value is kept.
                            value = URLDecoder.decode(value, StringDecoder.decryptString(new byte[]{}, 209));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A key that appears twice keeps its last value.
                    hashMap.put(pair[0], value);
                } else if (pair.length == 1) {
                    hashMap.put(pair[0], "");
                }
            }
        }
        return hashMap;
    }

    // Substitutes the given values for the macros found in the URL.
    public static String fillUrlMacros(String url, long downRX, int turned, float pressX, float pressY, float releaseX, float releaseY, float y1, float x1, float x2, float y2, AdInteractionInfo info, int posId, String encodedValue, String packageName, String packageVer, String channel, String ua, String rawValue, String optionalRawValue, String optionalEncodedValue) {
        String value;
        // The first five markers are only filled when posId is 2. Those values are URL-encoded
        // first.
        if (posId == 2) {
            if (url.contains(StringDecryptor.decryptString(new byte[]{}, 172))) {
                value = urlEncode(String.valueOf(posId));
                url = url.replace(StringDecryptor.decryptString(new byte[]{}, 240), value);
            }
            if (url.contains(StringDecoder.decryptString(new byte[]{}, 226))) {
                value = urlEncode(encodedValue);
                url = url.replace(StringDecoder.decryptString(new byte[]{}, 216), value);
            }
            if (url.contains(StringDecryptor.decryptString(new byte[]{}, 101))) {
                value = urlEncode(packageName);
                url = url.replace(StringDecryptor.decryptString(new byte[]{}, 60), value);
            }
            if (url.contains(StringDecoder.decryptString(new byte[]{}, 234))) {
                value = urlEncode(packageVer);
                url = url.replace(StringDecoder.decryptString(new byte[]{}, 190), value);
            }
            if (url.contains(StringDecryptor.decryptString(new byte[]{}, 224))) {
                value = urlEncode(channel);
                url = url.replace(StringDecoder.decryptString(new byte[]{}, 203), value);
            }
        }
        // Each step tests for one marker string and then replaces every occurrence of a marker
        // string. The steps run in this order on the URL produced by the step before.
        if (url.contains(StringDecoder.decryptString(new byte[]{}, 213))) {
            // The ua and rawValue arguments are inserted as they are, without URL encoding.
            url = url.replace(StringDecryptor.decryptString(new byte[]{}, 8), ua);
        }
        if (url.contains(StringDecryptor.decryptString(new byte[]{}, 217))) {
            url = url.replace(StringDecryptor.decryptString(new byte[]{}, 153), rawValue);
        }
        if (url.contains(StringDecryptor.decryptString(new byte[]{}, 125))) {
            // The two whole-number values are URL-encoded. The float values below are inserted as
            // String.valueOf text, for example 12.5f becomes "12.5".
            value = urlEncode(String.valueOf(downRX));
            url = url.replace(StringDecryptor.decryptString(new byte[]{}, 211), value);
        }
        if (url.contains(StringDecoder.decryptString(new byte[]{}, 50))) {
            value = urlEncode(String.valueOf(turned));
            url = url.replace(StringDecryptor.decryptString(new byte[]{}, 250), value);
        }
        if (url.contains(StringDecryptor.decryptString(new byte[]{}, 81))) {
            value = String.valueOf(releaseX);
            url = url.replace(StringDecoder.decryptString(new byte[]{}, 137), value);
        }
        if (url.contains(StringDecryptor.decryptString(new byte[]{}, 14))) {
            value = String.valueOf(releaseY);
            url = url.replace(StringDecoder.decryptString(new byte[]{}, 153), value);
        }
        if (url.contains(StringDecryptor.decryptString(new byte[]{}, 115))) {
            value = String.valueOf(pressX);
            url = url.replace(StringDecryptor.decryptString(new byte[]{}, 93), value);
        }
        if (url.contains(StringDecoder.decryptString(new byte[]{}, 54))) {
            value = String.valueOf(pressY);
            url = url.replace(StringDecoder.decryptString(new byte[]{}, 245), value);
        }
        if (url.contains(StringDecryptor.decryptString(new byte[]{}, 115))) {
            value = String.valueOf(y1);
            url = url.replace(StringDecryptor.decryptString(new byte[]{}, 124), value);
        }
        if (url.contains(StringDecoder.decryptString(new byte[]{}, 128))) {
            value = String.valueOf(x1);
            url = url.replace(StringDecryptor.decryptString(new byte[]{}, 233), value);
        }
        if (url.contains(StringDecryptor.decryptString(new byte[]{}, 59))) {
            value = String.valueOf(x2);
            url = url.replace(StringDecryptor.decryptString(new byte[]{}, 57), value);
        }
        if (url.contains(StringDecryptor.decryptString(new byte[]{}, 37))) {
            value = String.valueOf(y2);
            url = url.replace(StringDecoder.decryptString(new byte[]{}, 131), value);
        }
        // Without interaction info, only one marker is filled, with "false"; the other info
        // markers stay in the URL.
        if (info != null) {
            if (url.contains(StringDecoder.decryptString(new byte[]{}, 176))) {
                value = Boolean.toString(info.isEligible());
                url = url.replace(StringDecryptor.decryptString(new byte[]{}, 100), value);
            }
            if (url.contains(StringDecryptor.decryptString(new byte[]{}, 255))) {
                value = String.valueOf(info.getScore());
                url = url.replace(StringDecoder.decryptString(new byte[]{}, 26), value);
            }
            if (url.contains(StringDecryptor.decryptString(new byte[]{}, 235))) {
                value = String.valueOf(info.getText());
                url = url.replace(StringDecoder.decryptString(new byte[]{}, 117), value);
            }
            if (url.contains(StringDecoder.decryptString(new byte[]{}, 178))) {
                value = String.valueOf(info.getHeight());
                url = url.replace(StringDecoder.decryptString(new byte[]{}, 153), value);
            }
            if (url.contains(StringDecryptor.decryptString(new byte[]{}, 124))) {
                value = String.valueOf(info.getWidth());
                url = url.replace(StringDecoder.decryptString(new byte[]{}, 189), value);
            }
        } else if (url.contains(StringDecoder.decryptString(new byte[]{}, 220))) {
            value = Boolean.toString(false);
            url = url.replace(StringDecryptor.decryptString(new byte[]{}, 153), value);
        }
        if (url.contains(StringDecryptor.decryptString(new byte[]{}, 140))) {
            // The optional values are only substituted when non-empty; otherwise their markers
            // stay in the URL.
            if (!TextUtils.isEmpty(optionalRawValue)) {
                url = url.replace(StringDecryptor.decryptString(new byte[]{}, 192), optionalRawValue);
            }
        }
        if (url.contains(StringDecryptor.decryptString(new byte[]{}, 128))) {
            if (!TextUtils.isEmpty(optionalEncodedValue)) {
                value = urlEncode(optionalEncodedValue);
                url = url.replace(StringDecryptor.decryptString(new byte[]{}, 180), value);
            }
        }
        return url;
    }

    public static String toJsonString(HashMap<String, String> hashMap) {
        JSONObject jsonObject = new JSONObject();
        // A null or empty map gives "" rather than "{}".
        if (hashMap == null || hashMap.size() == 0) {
            return "";
        }
        try {
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Entries with an empty or null key or value are left out of the JSON.
                if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                    try {
                        jsonObject.put(key, value);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If one put fails, the whole result becomes "" instead of partial JSON.
                        return "";
                    }
                }
            }
        } catch (Exception e) {
        }
        return jsonObject.toString();
    }

    // Returns the given string unchanged.
    public static String identity(String str) {
        return str;
    }

    /** The charset that the Content-Type header names, or the default when it names none. */
    public static String extractCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = null;
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // Header names are matched ignoring case. If several match, the one iterated last
                // wins.
                if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                    contentType = header.getValue();
                }
            }
        }
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                // The limit of 2 keeps any later '=' inside the value. For "text/html;
                // charset=UTF-8" this returns "UTF-8". Quotes around the value are not removed.
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && "charset".equalsIgnoreCase(pair[0].trim())) {
                    return pair[1].trim();
                }
            }
        }
        return defaultCharset;
    }
}
