/*
 * Jackson-bound model of a cart: the cart id, its status, a ProductList of items, and three double
 * totals for the whole cart, the products and shipping. ShoppingService's addProduct forwards this
 * object as the OK payload only when its status equals "ok"; getCart forwards any non-null one.
 * Unknown JSON keys are skipped, and the class is Serializable.
 */
package com.solnezo.solnezo.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solnezo.solnezo.model.ProductList;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CartResponse implements Serializable {

    private String id;
    private ProductList products;
    private String status;
    private double total;
    /**
     * With Jackson's default naming, the getTotal_products/setTotal_products pair binds the JSON
     * key "total_products", so renaming these accessors to camelCase would change the expected
     * key.
     */
    private double total_products;
    private double total_shipping;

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

    public double getTotal_shipping() {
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

    public void setTotal_shipping(double total_shipping) {
        this.total_shipping = total_shipping;
    }
}
