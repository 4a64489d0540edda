/*
 * Checks strings against two fixed regular expressions, each compiled anew on every call and
 * applied with a full match, so the whole string must fit the pattern.
 */
package com.vivo.sdkplugin.cache.check;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则校验相关工具类
 */
public class RegexUtils {

	public static boolean isValidFormat(String str) {
		// Empty input, or input lacking a required decoded substring, is rejected before any
		// pattern is compiled.
		if (TextUtils.isEmpty(str) || !str.contains(StringDecoder.decode(new byte[]{}, 97))) {
			return false;
		}
		Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, 208));
		Matcher m = p.matcher(str);
		return m.matches();
	}


	public static boolean matchesFormat(String str) {
		// Unlike isValidFormat there is no empty check, and a null string makes Pattern.matcher
		// throw.
		Pattern p = Pattern.compile(StringDecoder2.decode(new byte[]{}, 97));
		Matcher m = p.matcher(str);
		return m.matches();
	}

}
