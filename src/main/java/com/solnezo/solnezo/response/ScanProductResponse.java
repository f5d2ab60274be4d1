package com.solnezo.solnezo.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * What a scan became: type product, substitute or noshow, or a message when refused.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class ScanProductResponse {

    private String status;
    private String type;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
