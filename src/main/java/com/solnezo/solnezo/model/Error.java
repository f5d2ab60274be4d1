/*
 * Carries the message of a refused response; Jackson fills it and skips any other properties of
 * the error object.
 */
package com.solnezo.solnezo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The error part of a refused response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Error implements Serializable {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
