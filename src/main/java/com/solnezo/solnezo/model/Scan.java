/*
 * Records one scan of a Product with an id, a fecha string, a cantidad string and a pendiente
 * flag, read from JSON with unknown keys skipped.
 */
package com.solnezo.solnezo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Scan implements Serializable {
    /**
     * cantidad is a String, not a number, so summing quantities needs parsing first.
     */
    private String cantidad;
    private String fecha;
    private String id;
    /**
     * A boxed Boolean that is null when the JSON omits pendiente; unboxing it into a boolean would
     * then throw NullPointerException.
     */
    private Boolean pendiente;
    private Product producto;

    public String getCantidad() {
        return cantidad;
    }

    public String getFecha() {
        return fecha;
    }

    public String getId() {
        return id;
    }

    public Boolean getPendiente() {
        return pendiente;
    }

    public Product getProducto() {
        return producto;
    }

    public void setCantidad(String cantidad) {
        this.cantidad = cantidad;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPendiente(Boolean pendiente) {
        this.pendiente = pendiente;
    }

    public void setProducto(Product producto) {
        this.producto = producto;
    }

}
