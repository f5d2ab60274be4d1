/*
 * Serializable news reply: a NewList under "data" and a status string, with unmapped JSON keys
 * ignored.
 */
package com.solnezo.solnezo.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solnezo.solnezo.model.NewList;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class NewsResponse implements Serializable {

    private NewList data;
    private String status;

    public NewList getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(NewList data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
