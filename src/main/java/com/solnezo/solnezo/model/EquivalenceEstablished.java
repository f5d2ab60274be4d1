/*
 * Links two Product objects, producto and elegido, under an id with an integer prioridad; unknown
 * JSON keys are skipped, and lists of these form EquivalenceEstablishedList.
 */
package com.solnezo.solnezo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EquivalenceEstablished implements Serializable {

    private Product  elegido;
    private String   id;
    /**
     * A primitive int, so a missing prioridad in the JSON reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    private int      prioridad;
    private Product producto;

    public Product getElegido() {
        return elegido;
    }

    public String getId() {
        return id;
    }

    public int getPrioridad() {
        return prioridad;
    }

    public Product getProducto() {
        return producto;
    }

    public void setElegido(Product elegido) {
        this.elegido = elegido;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrioridad(int prioridad) {
        this.prioridad = prioridad;
    }

    public void setProducto(Product producto) {
        this.producto = producto;
    }
}
