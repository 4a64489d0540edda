// Stands in for the account and payment SDK's start-up timing record (com.vivo.unionsdk.dynamic.stability.record.StabilityRecord).
package com.vivo.unionsdk.dynamic.stability.record;

public class StabilityRecord {
    public long clientLoadDuration;
    public long initDuration;
    public long totalDuration;

    @Override
    public String toString() {
        return "StabilityRecord{clientLoad=" + clientLoadDuration + ", init=" + initDuration
                + ", total=" + totalDuration + "}";
    }
}
