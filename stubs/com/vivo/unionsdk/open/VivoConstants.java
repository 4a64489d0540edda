// Stands in for the account and payment SDK's constants (com.vivo.unionsdk.open.VivoConstants).
package com.vivo.unionsdk.open;

public final class VivoConstants {
    private VivoConstants() {
    }

    public enum JumpType {
        FORUM,
        SECRETARY
    }
}
