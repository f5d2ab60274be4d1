/*
 * Carries three counts, cart, noshows and substitutes, read from JSON as strings, skipping unknown
 * keys.
 */
package com.solnezo.solnezo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductCounts implements Serializable {

    /**
     * All three counts are stored as String, so a caller needing a number must parse it and handle
     * null when the key was absent.
     */
    private String cart;
    private String noshows;
    private String substitutes;

    public String getCart() {
        return cart;
    }

    public String getNoshows() {
        return noshows;
    }

    public String getSubstitutes() {
        return substitutes;
    }

    public void setCart(String cart) {
        this.cart = cart;
    }

    public void setNoshows(String noshows) {
        this.noshows = noshows;
    }

    public void setSubstitutes(String substitutes) {
        this.substitutes = substitutes;
    }
}
