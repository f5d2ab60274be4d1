/*
 * Holds one Proveedor record read from JSON: id and proveedorId, nombre, moneda, an int
 * importeEnvioGratis, the Url-suffixed strings, newAddress, remeberPass and website; unknown keys
 * are ignored. Nothing validates or cross-links the values; each is a plain field with a getter
 * and setter.
 */
package com.solnezo.solnezo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Proveedor implements Serializable {
    private String checkoutModUrl;
    private String checkoutUrl;
    /**
     * id and proveedorId are stored separately, and nothing here ties one to the other, so code
     * must pick the one its JSON source fills.
     */
    private String id;
    /**
     * A primitive int that stays 0 when the JSON omits it, unlike the String fields, which stay
     * null.
     */
    private int importeEnvioGratis;
    private String moneda;
    private String newAddress;
    private String nombre;
    private String proveedorId;
    private String registerUrl;
    /**
     * The spelling remeberPass sets both the accessor names and the JSON key, so renaming it
     * changes which key is read.
     */
    private String remeberPass;
    private String website;

    public String getCheckoutModUrl() {
        return checkoutModUrl;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public String getId() {
        return id;
    }

    public int getImporteEnvioGratis() {
        return importeEnvioGratis;
    }

    public String getMoneda() {
        return moneda;
    }

    public String getNewAddress() {
        return newAddress;
    }

    public String getNombre() {
        return nombre;
    }

    public String getProveedorId() {
        return proveedorId;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    public String getRemeberPass() {
        return remeberPass;
    }

    public String getWebsite() {
        return website;
    }

    public void setCheckoutModUrl(String checkoutModUrl) {
        this.checkoutModUrl = checkoutModUrl;
    }

    public void setCheckoutUrl(String checkoutUrl) {
        this.checkoutUrl = checkoutUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImporteEnvioGratis(int importeEnvioGratis) {
        this.importeEnvioGratis = importeEnvioGratis;
    }

    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public void setNewAddress(String newAddress) {
        this.newAddress = newAddress;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setProveedorId(String proveedorId) {
        this.proveedorId = proveedorId;
    }

    public void setRegisterUrl(String registerUrl) {
        this.registerUrl = registerUrl;
    }

    public void setRemeberPass(String remeberPass) {
        this.remeberPass = remeberPass;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
