/*
 * Holds one delivery address as Jackson reads it from a shop response: an id, an alias, the street
 * address, the city and the postal code. Unknown JSON properties are skipped instead of failing
 * the read. Being Serializable lets it travel inside CheckoutResponse in a Bundle. Any field
 * missing from the JSON stays null.
 */
package com.solnezo.solnezo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A delivery address of the user's shop account.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Address implements Serializable {

    private String id;
    private String alias;
    private String address;
    private String city;
    private String postalcode;

    public String getId() {
        return id;
    }

    public String getAlias() {
        return alias;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

}
