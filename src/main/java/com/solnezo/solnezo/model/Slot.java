/*
 * Wraps a DataSlot under data next to a status string, matching a JSON object whose slot details
 * sit one level down; unknown keys are skipped.
 */
package com.solnezo.solnezo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Slot implements Serializable {
    private DataSlot data;
    private String status;

    public DataSlot getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataSlot data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
