/*
 * Builds and parses URL query strings. encodeParams URL-encodes each key and value, joins them in
 * the map's iteration order, and then encodes the whole joined string a second time. parseParams
 * takes the text after a decoded marker in a URL and splits it into an insertion-ordered
 * name-to-value map, returning null when a name repeats or parsing throws.
 */
package com.vivo.secboxsdk.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import com.vivo.secboxsdk.SecBoxCipherException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public final class QueryStringUtils {
    /**
     * 首先对健值对进行URL编码之后在组合成URL串，最后再对整个URL串进行编码
     */
    public static String encodeParams(Map<String, String> params)
            throws UnsupportedEncodingException {
        List<String> keys = new ArrayList<String>(params.keySet());
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = params.get(key);
            // Empty keys and values are left as they are; a null value stays null and
            // StringBuilder appends it as the text "null".
            if (!TextUtils.isEmpty(key)) {
                key = URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, 234));
            }
            if (!TextUtils.isEmpty(value)) {
                value = URLEncoder.encode(value, StringDecoder.decode(new byte[]{}, 152));
            }
            // Only the last pair omits the trailing delimiter, so with keys a and b the delimiter
            // appears after the a pair only.
            if (i == keys.size() - 1) {
                builder.append(key).append(StringDecoder2.decode(new byte[]{}, 87)).append(value);
            } else {
                builder.append(key).append(StringDecoder2.decode(new byte[]{}, 100)).append(value)
                        .append(StringDecoder.decode(new byte[]{}, 141));
            }
        }
        return URLEncoder.encode(builder.toString(), StringDecoder2.decode(new byte[]{}, 123));
    }

    /**
     * 解析URL中的参数，返回参数键值对Map；出现重复的参数名或解析失败时返回null
     */
    public static Map<String, String> parseParams(String url) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (TextUtils.isEmpty(url)) {
            // An empty or null URL returns an empty map, not null; so does a URL without the
            // decoded marker, since params then stays null.
            return map;
        }
        String params = null;
        if (url.contains(StringDecoder2.decode(new byte[]{}, 101))) {
            String[] arr = url.split(StringDecoder2.decode(new byte[]{}, 129), 2);
            if (arr != null && 2 == arr.length) {
                params = arr[1];
            }
        }
        if (!TextUtils.isEmpty(params)) {
            Scanner scanner = null;
            try {
                scanner = new Scanner(params);
                scanner.useDelimiter(StringDecoder.decode(new byte[]{}, 95));
                while (scanner.hasNext()) {
                    String nv = scanner.next();
                    String[] arr = nv.split(StringDecoder.decode(new byte[]{}, 255), 2); // limit = 2, 只分割一次
                    if (arr.length > 2) {
                        throw new SecBoxCipherException(StringDecoder.decode(new byte[]{}, 96), -1000);
                    }
                    String name = arr[0];
                    // A token with no separator maps to an empty value; the limit of 2 keeps any
                    // further separators inside the value.
                    String val = (1 == arr.length ? "" : arr[1]);
                    // A repeated name throws, and the catch below turns that into a null result
                    // rather than keeping either value.
                    if (map.containsKey(name)) {
                        throw new SecBoxCipherException(StringDecoder2.decode(new byte[]{}, 88), -1000);
                    }
                    map.put(name, val);
                }
            } catch (Exception e) {
                SecLog.logError(StringDecoder2.decode(new byte[]{}, 68), StringDecoder.decode(new byte[]{}, 53) + e.getMessage());
                map = null;
            } finally {
                if (scanner != null) {
                    scanner.close();
                }
            }
        }
        return map;
    }
}
