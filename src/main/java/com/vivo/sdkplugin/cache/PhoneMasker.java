/*
 * Masks a phone number for display by picking a shape from which RegexUtils format it matches,
 * falling back to length-based masking. Only the first matching branch runs, and null or empty
 * input returns an empty string rather than null.
 */
package com.vivo.sdkplugin.cache;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import com.vivo.sdkplugin.cache.check.RegexUtils;

public class PhoneMasker {

    /**
     * 脱敏手机号
     * 规则：
     * 1. 符合 RegexUtils.isValidFormat：按分隔符拆分，前段长度>3 时保留前段开头至多4位(长度-3) + 掩码 + 前段末1位 + 分隔 + 后段
     * 2. 符合 RegexUtils.matchesFormat：前3位 + 掩码 + 第8位起的部分
     * 3. 长度>3：开头至多4位(长度-3) + 掩码 + 后1位
     * 4. 长度=3：前1位 + 掩码 + 后1位
     * 5. 长度=2：前1位 + 掩码
     * 6. 其他情况：不脱敏，直接返回原字符串
     *
     * @param phone 原始手机号
     * @return 脱敏后的手机号
     */
    public static String maskSensitive(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }

        String masked;

        // 情况1：带分隔符的格式
        if (RegexUtils.isValidFormat(phone)) {
            // split takes a regular expression; only parts[0] and parts[1] are used, so any
            // further parts are dropped.
            String[] parts = phone.split(StringDecoder2.decryptString(new byte[]{}, 101));
            String prefix = parts[0];

            int prefixLen = prefix.length();
            // A prefix of 3 or fewer characters leaves the whole input unmasked, and parts[1] is
            // then never read.
            if (prefixLen > 3) {
                String suffix = parts[1];
                // All but the last 3 prefix characters are shown, at most 4: a 6-character prefix
                // shows 3, a 9-character prefix shows 4, followed by the mask and the last prefix
                // character.
                int showLen = prefixLen - 3;
                if (showLen > 4) {
                    showLen = 4;
                }

                masked = prefix.substring(0, showLen) + StringDecoder2.decryptString(new byte[]{}, 186) + prefix.substring(
                        prefix.length() - 1) + StringDecoder.decryptString(new byte[]{},179) + suffix;
            } else {
                masked = phone;
            }
        } else if (RegexUtils.matchesFormat(phone)) {
            // 前3位 + 掩码 + 第8位起的部分
            masked = phone.substring(0, 3) +  StringDecoder.decryptString(new byte[]{},215) + phone.substring(7);
        } else {
            int len = phone.length();
            if (len > 3) {
                // e.g. length 5 shows 2 leading characters and length 11 shows 4, each followed by
                // the mask and the final character.
                int showLen = len - 3;
                if (showLen > 4) {
                    showLen = 4;
                }

                masked = phone.substring(0, showLen) + StringDecoder2.decryptString(new byte[]{},19) + phone.substring(
                        phone.length() - 1);
            } else if (len == 3) {
                masked = phone.substring(0, 1) + StringDecoder.decryptString(new byte[]{},180) + phone.substring(
                        phone.length() - 1);
            } else if (len == 2) {
                masked = phone.substring(0, 1) + StringDecoder2.decryptString(new byte[]{},81);
            } else {
                // A single character is returned unchanged.
                masked = phone;
            }
        }

        return masked;
    }

}
