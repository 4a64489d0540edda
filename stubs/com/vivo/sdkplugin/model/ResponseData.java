// Stands in for the account and payment SDK's response model (com.vivo.sdkplugin.model.ResponseData), which
// the tree lacks: the fields that parser/ResponseParser reads from a response, beside DataResult's code and data.
package com.vivo.sdkplugin.model;

import com.vivo.unionsdk.network.DataResult;

public class ResponseData extends DataResult {
    private String message;
    private int count;
    private String title;
    private int status;
    private int type;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
