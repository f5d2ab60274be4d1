/*
 * Reply to a scan-style request: a status string with either a ScanList or an Error.
 * ShoppingService.addEquivalence reads the status, then sends the scan on "ok" and the error
 * otherwise, so both fields may be present in the type but only one is used per outcome.
 */
package com.solnezo.solnezo.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solnezo.solnezo.model.Error;
import com.solnezo.solnezo.model.ScanList;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ScanResponse {

    private Error error;
    private ScanList scan;
    private String status;

    public Error getError() {
        return error;
    }

    public ScanList getScan() {
        return scan;
    }

    public String getStatus() {
        return status;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setScan(ScanList scan) {
        this.scan = scan;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
