/*
 * Holds a status string and the established substitutions list read from the JSON key
 * "sustitutos", ignoring any other keys.
 */
package com.solnezo.solnezo.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solnezo.solnezo.model.EquivalenceEstablishedList;

@JsonIgnoreProperties(ignoreUnknown=true)
public class EstablishedEquivalenceResponse {

    private String status;
    /**
     * The field name is the JSON key itself, so it must stay "sustitutos" for Jackson to fill it.
     */
    private EquivalenceEstablishedList sustitutos;

    public String getStatus() {
        return status;
    }

    public EquivalenceEstablishedList getSustitutos() {
        return sustitutos;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSustitutos(EquivalenceEstablishedList sustitutos) {
        this.sustitutos = sustitutos;
    }
}
