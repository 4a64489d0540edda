// Stands in for the account and payment SDK's text table (com.vivo.unionsdk.TextResources); the table is
// not part of this build, so a key stands for itself.
package com.vivo.unionsdk;

public final class TextResources {
    private TextResources() {
    }

    public static String get(String key) {
        return key == null ? "" : key;
    }
}
