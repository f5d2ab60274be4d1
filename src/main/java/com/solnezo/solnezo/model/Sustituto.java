/*
 * Pairs an id with a single Product held in reemplazo; lists of these form SustitutoList, and
 * unknown JSON keys are skipped.
 */
package com.solnezo.solnezo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Sustituto implements Serializable {

    private String id;
    private Product reemplazo;

    public String getId() {
        return id;
    }

    public Product getReemplazo() {
        return reemplazo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReemplazo(Product reemplazo) {
        this.reemplazo = reemplazo;
    }

}
