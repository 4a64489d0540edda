// Stand-in for the ad SDK's source-result callback (com.vivo.mobilead.listener.SourceResultListener), which the
// tree lacks: each ad source reports what it got, as a SourceResult.
package com.vivo.mobilead.listener;

/**
 * Each ad source hands back one SourceResult: its id, success flag, code and message are fixed at
 * construction. Ad data, priority ids, extra info, report data and token are optional, start as
 * null and are set through setters that return the same object, so they can be chained.
 */
public interface SourceResultListener {
    void onSourceResult(SourceResult result);

    /** What one ad source answered. */
    class SourceResult {
        private final Integer sourceId;
        private final boolean success;
        private final int code;
        private final String message;
        private Object adData;
        private int[] priorityIds;
        private String extraInfo;
        private String reportData;
        private String token;

        public SourceResult(Integer sourceId, boolean success, int code, String message) {
            this.sourceId = sourceId;
            this.success = success;
            this.code = code;
            this.message = message;
        }

        public Integer getSourceId() {
            return sourceId;
        }

        public boolean isSuccess() {
            return success;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public Object getAdData() {
            return adData;
        }

        public SourceResult setAdData(Object adData) {
            this.adData = adData;
            return this;
        }

        public int[] getPriorityIds() {
            return priorityIds;
        }

        public SourceResult setPriorityIds(int[] priorityIds) {
            this.priorityIds = priorityIds;
            return this;
        }

        public String getExtraInfo() {
            return extraInfo;
        }

        public SourceResult setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public String getReportData() {
            return reportData;
        }

        public SourceResult setReportData(String reportData) {
            this.reportData = reportData;
            return this;
        }

        public String getToken() {
            return token;
        }

        public SourceResult setToken(String token) {
            this.token = token;
            return this;
        }
    }
}
