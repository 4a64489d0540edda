/*
 * Maps integer error codes to message strings held in a static SparseArray that is filled on the
 * first lookup. getMessage and getMessageOrDefault both call initMessages while the array is
 * empty. When a code has no text, they fall back to a fixed string or to the caller's default. The
 * parseCode helpers put a prefix before the decimal text of a code and parse the result.
 */
package com.vivo.mobilead.unified.base.errors;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;
import android.util.SparseArray;

public class ErrorMessages {
    private static SparseArray<String> messages;

    static {
        ErrorMessages.messages = new SparseArray<>();
    }

    // Each parseCode method prefixes the code and parses the result, falling back to the code itself.
    public static int parseCodeA(final int i) {
        try {
            // Overflow also triggers the fallback: for example, a two-digit prefix before a
            // nine-digit code is beyond int range, so parseInt throws and i is returned unchanged.
            return Integer.parseInt(StringDecoder2.decryptString(new byte[]{}, 186) + i);
        } catch (Exception ex) {
            return i;
        }
    }

    public static int parseCodeB(final int i) {
        try {
            return Integer.parseInt(StringDecoder.decryptString(new byte[]{}, 80) + i);
        } catch (Exception ex) {
            return i;
        }
    }

    public static int parseCodeC(final int i) {
        try {
            return Integer.parseInt(StringDecoder2.decryptString(new byte[]{}, 254) + i);
        } catch (Exception ex) {
            return i;
        }
    }

    public static int parseCodeD(final int i) {
        try {
            return Integer.parseInt(StringDecoder.decryptString(new byte[]{}, 147) + i);
        } catch (Exception ex) {
            return i;
        }
    }

    public static String getMessage(final int i) {
        // The empty check is the only guard, so the table is loaded on the first call to either
        // lookup method.
        if (ErrorMessages.messages.size() == 0) {
            initMessages();
        }
        final String s = ErrorMessages.messages.get(i);
        // isEmpty covers both an unmapped code, where get returns null, and an empty stored text.
        return TextUtils.isEmpty(s) ? StringDecoder.decryptString(new byte[]{}, 224) : s;
    }

    public static int parseCodeF(final int i) {
        try {
            return Integer.parseInt(StringDecoder2.decryptString(new byte[]{}, 137) + i);
        } catch (Exception ex) {
            return i;
        }
    }

    public static String getMessageOrDefault(final int i, final String s) {
        if (ErrorMessages.messages.size() == 0) {
            initMessages();
        }
        final String s2 = ErrorMessages.messages.get(i);
        return TextUtils.isEmpty(s2) ? s : s2;
    }

    private static void initMessages() {
        // Nine codes are registered. Any other code, such as 20004, gets the fallback from the
        // lookup methods.
        ErrorMessages.messages.put(2, StringDecoder2.decryptString(new byte[]{}, 250));
        ErrorMessages.messages.put(4, StringDecoder2.decryptString(new byte[]{}, 175));
        ErrorMessages.messages.put(5, StringDecoder2.decryptString(new byte[]{}, 122));
        ErrorMessages.messages.put(20001, StringDecoder.decryptString(new byte[]{}, 136));
        ErrorMessages.messages.put(20002, StringDecoder2.decryptString(new byte[]{}, 65));
        ErrorMessages.messages.put(20003, StringDecoder.decryptString(new byte[]{}, 80));
        ErrorMessages.messages.put(20005, StringDecoder.decryptString(new byte[]{}, 14));
        ErrorMessages.messages.put(20006, StringDecoder.decryptString(new byte[]{}, 249));
        ErrorMessages.messages.put(20007, StringDecoder.decryptString(new byte[]{}, 70));
    }
}
