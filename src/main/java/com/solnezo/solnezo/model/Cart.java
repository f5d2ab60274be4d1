/*
 * Holds a cart as Jackson reads it from JSON: an id, the products as a ProductList, a status
 * string and three totals, with unknown JSON keys skipped because of the class annotation.
 */
package com.solnezo.solnezo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Cart implements Serializable {
    private String id;
    private ProductList products;
    private String status;
    /**
     * The two double totals stay 0.0 when the JSON omits them, since Java leaves unset double
     * fields at zero.
     */
    private double total;
    private double total_products;
    /**
     * Kept as a String, unlike the two double totals, so any arithmetic with it needs a parse
     * first.
     */
    private String total_shipping;

    public String getId() {
        return id;
    }

    public ProductList getProducts() {
        return products;
    }

    public String getStatus() {
        return status;
    }

    public double getTotal() {
        return total;
    }

    public double getTotal_products() {
        return total_products;
    }

    public String getTotal_shipping() {
        return total_shipping;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProducts(ProductList products) {
        this.products = products;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setTotal_products(double total_products) {
        this.total_products = total_products;
    }

    public void setTotal_shipping(String total_shipping) {
        this.total_shipping = total_shipping;
    }
}
