/*
 * Holds the checkout reply as Jackson reads it: a status string plus the cart, the delivery slot
 * and the address as nested objects. Unknown properties are ignored. Java serialization writes the
 * nested objects too, so every nested type must be Serializable before this object can be put in a
 * Bundle.
 */
package com.solnezo.solnezo.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solnezo.solnezo.model.Address;
import com.solnezo.solnezo.model.Cart;
import com.solnezo.solnezo.model.Slot;

import java.io.Serializable;

/**
 * The checkout: the cart, the delivery slot and the address. It travels in a Bundle.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class CheckoutResponse implements Serializable {

    private String status;
    private Cart cart;
    private Slot slot;
    private Address address;

    public String getStatus() {
        return status;
    }

    public Cart getCart() {
        return cart;
    }

    public Slot getSlot() {
        return slot;
    }

    public Address getAddress() {
        return address;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    public void setSlot(Slot slot) {
        this.slot = slot;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

}
