/*
 * Decides whether a URL may be allowed: isAllowedUrl applies a first prefix test, builds a
 * two-entry domain list and delegates to matchesWhitelist, which applies its own prefix test,
 * rewrites characters through ESCAPE_MAP, parses the result with java.net.URI and requires the
 * host to end with a listed domain. Any exception during matching counts as rejection.
 */
package com.vivo.unionsdk.cookie;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import com.vivo.unionsdk.utils.LOG;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * URL白名单管理
 *
 */
public final class UrlWhitelist {
    /** 字符替换映射表 */
    private static final HashMap<Character, String> ESCAPE_MAP = new HashMap<>();

    static {
        // Apart from '%', each key is a character java.net.URI rejects unescaped, so unescapeUrl
        // swaps them out before parsing.
        ESCAPE_MAP.put('|', StringDecoder.decode(new byte[]{}, 0x13));
        ESCAPE_MAP.put('>', StringDecoder.decode(new byte[]{}, 0xB1));
        ESCAPE_MAP.put('<', StringDecoder2.decode(new byte[]{}, 0xF7));
        ESCAPE_MAP.put('%', StringDecoder.decode(new byte[]{}, 0xD9));
        ESCAPE_MAP.put('{', StringDecoder2.decode(new byte[]{}, 0x57));
        ESCAPE_MAP.put('}', StringDecoder.decode(new byte[]{}, 0xD5));
        ESCAPE_MAP.put('^', StringDecoder2.decode(new byte[]{}, 0xD7));
        ESCAPE_MAP.put('`', StringDecoder2.decode(new byte[]{}, 0x16));
        ESCAPE_MAP.put(' ', StringDecoder.decode(new byte[]{}, 0x37));
        ESCAPE_MAP.put('"', StringDecoder.decode(new byte[]{}, 0x8B));
    }

    /**
     * 检查URL是否在白名单中
     *
     * @param url 要检查的URL
     * @return true表示URL被允许，false表示被阻止
     */
    public static boolean isAllowedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // 检查URL前缀
        if (!url.startsWith(StringDecoder.decode(new byte[]{}, 0xE6))
                && !url.startsWith(StringDecoder2.decode(new byte[]{}, 0xAA))) {
            return false;
        }

        // 替换特殊字符后检查域名
        ArrayList<String> allowedDomains = new ArrayList<>();
        allowedDomains.add(StringDecoder.decode(new byte[]{}, 0x20));
        allowedDomains.add(StringDecoder.decode(new byte[]{}, 0xE3));

        // URISyntaxException or any other exception from matching is logged and treated as not
        // allowed.
        try {
            return matchesWhitelist(url, allowedDomains);
        } catch (Exception e) {
            LOG.e(StringDecoder.decode(new byte[]{}, 0x18), StringDecoder2.decode(new byte[]{}, 0x29), e);
            return false;
        }
    }

    /**
     * 检查URL是否匹配白名单规则
     *
     * @param url 待检查的URL
     * @param allowedDomains 允许的域名列表
     * @return 是否匹配
     */
    public static boolean matchesWhitelist(String url, ArrayList<String> allowedDomains)
            throws URISyntaxException {
        // This public method repeats a prefix gate of its own, so direct callers are held to it as
        // well.
        if (!url.startsWith(StringDecoder2.decode(new byte[]{}, 0x3C))) {
            return false;
        }

        // 替换特殊字符
        String decodedUrl = unescapeUrl(url);

        // 提取主机名
        URI uri = new URI(decodedUrl);
        String host = uri.getHost();

        if (TextUtils.isEmpty(host)) {
            return false;
        }

        // The host gets a fixed prefix, and a domain lacking the checked leading string gets one
        // prepended, so the test below is a plain suffix comparison.
        String fullHost = StringDecoder2.decode(new byte[]{}, 0x36) + host;

        // 主机名须以白名单中某一域名结尾
        for (String domain : allowedDomains) {
            String domainWithDot = domain;
            if (!domain.startsWith(StringDecoder.decode(new byte[]{}, 0x92))) {
                domainWithDot = StringDecoder.decode(new byte[]{}, 0x93) + domain;
            }

            // 检查是否以域名结尾
            if (fullHost.endsWith(domainWithDot)) {
                if (domainWithDot.length() >= 2) {
                    return true;
                }
            }
        }

        // Reached only when no domain in the list matches.
        return false;
    }

    /**
     * 按映射表替换URL中的特殊字符
     *
     * @param url 原始URL
     * @return 替换后的URL
     */
    private static String unescapeUrl(String url) {
        // Characters outside ESCAPE_MAP are copied unchanged, so "ab" stays "ab" while each mapped
        // character becomes its replacement string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            if (ESCAPE_MAP.containsKey(c)) {
                sb.append(ESCAPE_MAP.get(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
