/*
 * Groups a device_id string with a Proveedor object and a User object, although User itself keeps
 * proveedor only as a String.
 */
package com.solnezo.solnezo.model;

public class DataUser {

    private String device_id;
    /**
     * A full Proveedor object here, not the plain string stored in User.proveedor.
     */
    private Proveedor proveedor;
    private User user;

    public String getDevice_id() {
        return device_id;
    }

    public Proveedor getProveedor() {
        return proveedor;
    }

    public User getUser() {
        return user;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setProveedor(Proveedor proveedor) {
        this.proveedor = proveedor;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
