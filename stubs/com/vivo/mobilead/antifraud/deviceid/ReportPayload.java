// Stand-in for the anti-fraud SDK's event report (com.vivo.mobilead.antifraud.deviceid.ReportPayload): the event,
// the device, the ids known and a stack trace, under a report id of its own.
package com.vivo.mobilead.antifraud.deviceid;

import java.util.UUID;

public class ReportPayload {
    private final String reportId = UUID.randomUUID().toString();
    private String eventName;
    private String eventType;
    private String eventVersion;
    private String osVersion;
    private String model;
    private String appId;
    private String channel;
    private String cachedId;
    private String primaryId;
    private String fallbackId;
    private String stackTrace;

    public String getReportId() {
        return reportId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventVersion(String eventVersion) {
        this.eventVersion = eventVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCachedId(String cachedId) {
        this.cachedId = cachedId;
    }

    public void setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
    }

    public void setFallbackId(String fallbackId) {
        this.fallbackId = fallbackId;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }
}
