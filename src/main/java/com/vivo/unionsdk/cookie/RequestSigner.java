/*
 * Turns a parameter map into a signature string in a fixed pipeline: values are collected with
 * keys dropped, URL-decoded, sorted, joined behind a separator, stripped of four-byte sequences,
 * hashed with Wave.waveStringNet and URL-encoded behind a prefix. Most failure paths log and
 * return an empty string instead of throwing.
 */
package com.vivo.unionsdk.cookie;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;

import com.vivo.unionsdk.Wave;
import com.vivo.unionsdk.utils.LOG;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestSigner {

    public static String buildSignedUrl(Context context, HashMap<String, String> params) {
        if (params == null) {
            Throwable throwable = new Throwable();
            // The new Throwable exists only so the log entry carries the caller's stack trace; a
            // null map then yields "".
            LOG.e(StringDecoder.decode(new byte[]{}, 0xFD), StringDecoder2.decode(new byte[]{}, 0x59), throwable);
            return "";
        }

        // An empty map reaches joinSortedValues as an empty list, which also yields "".
        return joinSortedValues(context, collectValues(params, true));
    }

    /**
     * 收集参数值
     */
    private static ArrayList<String> collectValues(HashMap<String, String> params, boolean urlDecode) {
        ArrayList<String> values = new ArrayList<String>();
        if (params == null || params.isEmpty()) {
            return values;
        }

        // Iteration order does not matter because values are sorted later, and keys are never
        // read, so {a=1,b=2} and {x=1,y=2} produce the same signature.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue();
            if (value == null) {
                value = "";
            }

            if (urlDecode) {
                try {
                    // With an unsupported charset the value is kept undecoded; malformed percent
                    // escapes raise IllegalArgumentException, which this class does not catch.
                    value = URLDecoder.decode(value, StringDecoder.decode(new byte[]{}, 0x22));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            values.add(value);
        }

        return values;
    }

    /**
     * 字典序排列值并连接，计算认证字符串
     */
    private static String joinSortedValues(Context context, ArrayList<String> values) {
        String authString = "";

        if (values != null && values.size() > 0) {
            // Natural String order compares UTF-16 code units, so uppercase sorts first:
            // ["b","a","B"] becomes ["B","a","b"].
            Collections.sort(values);

            String[] sortedValues = new String[values.size()];
            for (int i = 0; i < values.size(); i++) {
                sortedValues[i] = values.get(i);
            }

            authString = computeSignature(context, sortedValues);
        }
        return authString;
    }

    /**
     * 使用参数数组计算URL编码认证字符串
     */
    private static String computeSignature(Context context, Object... parts) {
        // context is checked for null here but not otherwise read in this method.
        if (context == null || parts == null) {
            LOG.e(StringDecoder2.decode(new byte[]{}, 0xC2), StringDecoder2.decode(new byte[]{}, 0x9F));
            return "";
        }

        try {
            StringBuffer buffer = new StringBuffer();

            if (parts != null) {
                for(Object part : parts) {
                    if(part == null) part = "";
                    // The separator precedes every part, including the first: parts "a","b" give
                    // separator+"a"+separator+"b".
                    buffer.append(StringDecoder2.decode(new byte[]{}, 0x1D));
                    buffer.append(part.toString());
                }
            }

            long hash = Wave.waveStringNet(stripSupplementaryChars(buffer.toString()));
            String authString = URLEncoder.encode(StringDecoder2.decode(new byte[]{}, 0x2C) + hash, StringDecoder.decode(new byte[]{}, 0x5E));
            return authString;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return "";
    }

    private static String stripSupplementaryChars(String str) {
        try {
            //去除4个byte的字符
            List<Byte> byteList = new ArrayList<Byte>();
            byte[] param2ByteArray = str.getBytes(StringDecoder.decode(new byte[]{}, 0xE7));
            int byteArrayLen = param2ByteArray.length;
            for (int index = 0; index < byteArrayLen; index++) {
                byte tmpByte = param2ByteArray[index];
                // A byte whose top five bits are 11110 starts a four-byte sequence, and it and the
                // next three bytes are skipped only when at least four bytes remain; example: 61
                // F0 9F 98 80 62 becomes 61 62, while a lead byte too near the end is kept.
                if ((tmpByte & 0XF8) == 0XF0 && (byteArrayLen - index) >= 4) {
                    index += 3;
                } else {
                    byteList.add(tmpByte);
                }
            }

            int newByteArrayLen = byteList.size();
            byte newByteArray[] = new byte[newByteArrayLen];
            for(int index = 0; index < newByteArrayLen; index++) {
                newByteArray[index] = byteList.get(index);
            }
            // Encoding or decoding failures are logged and give "".
            return new String(newByteArray, StringDecoder2.decode(new byte[]{}, 0x56));
        } catch (Exception e) {
            String errMsg = e.getMessage();
            LOG.e(StringDecoder2.decode(new byte[]{}, 0x2A), errMsg, e);
        }
        return "";
    }
}
