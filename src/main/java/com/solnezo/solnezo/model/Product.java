/*
 * Holds a catalogue product as Jackson reads it from the shop: identity, name, brand, image, a
 * price with its currency, a quantity and a nested list of substitutes. Unknown properties are
 * ignored. A price or quantity missing from the JSON stays 0, and missing strings or substitutes
 * stay null. Being Serializable, a product can be stored in a Bundle with the rest of a cart.
 */
package com.solnezo.solnezo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A catalogue product; marked is set on screen when it is the chosen substitute.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Product implements Serializable {

    private String id;
    private String ean;
    private String name;
    private String brand;
    private String image;
    /**
     * If the price is shown with StringUtils.setAsMoneyAmount, currency must be an ISO 4217 code
     * that Currency.getInstance accepts, or that call throws IllegalArgumentException.
     */
    private double price;
    private String currency;
    private int quantity;
    /**
     * Starts false on each product that is read, unless the JSON carries it.
     */
    private boolean marked;
    /**
     * This is null when the response has no substitutes, so readers must check for it before
     * iterating.
     */
    private SustitutoList sustitutos;

    public String getId() {
        return id;
    }

    public String getEan() {
        return ean;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isMarked() {
        return marked;
    }

    public SustitutoList getSustitutos() {
        return sustitutos;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public void setSustitutos(SustitutoList sustitutos) {
        this.sustitutos = sustitutos;
    }

}
