// Stand-in for the ad SDK's native ad load error (com.vivo.ad.model.AdError), which a native ad
// listener is handed: its code and message, and the request, token and show priority it
// came with.
package com.vivo.ad.model;

/**
 * Holds a native ad's load error; the four-argument constructor leaves the token null, and adid
 * and materialsIDs start null, the latter with no setter.
 */
public class AdError {
    private int errorCode;
    private String errorMsg;
    private String requestId;
    private String token;
    private int[] showPriority;
    private String adid;
    private String materialsIDs;

    public AdError(int errorCode, String errorMsg, String requestId, int[] showPriority) {
        this(errorCode, errorMsg, requestId, null, showPriority);
    }

    public AdError(int errorCode, String errorMsg, String requestId, String token, int[] showPriority) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.requestId = requestId;
        this.token = token;
        this.showPriority = showPriority;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setShowPriority(int[] showPriority) {
        this.showPriority = showPriority;
    }

    public String getADID() {
        return adid;
    }

    public void setADID(String adid) {
        this.adid = adid;
    }

    public String getMaterialsIDs() {
        return materialsIDs;
    }
}
