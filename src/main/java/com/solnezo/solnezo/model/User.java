/*
 * Holds one user's profile as read from JSON: id, username, nombre, apellidos, email, address,
 * lang, lastPush, an int importeEntrega, proveedor as a plain String and a HorariList of horarios;
 * unknown keys are skipped. DataUser places it beside a full Proveedor object, while this class
 * keeps proveedor only as a String.
 */
package com.solnezo.solnezo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class User implements Serializable {
    private String address;
    private String apellidos;
    private String email;
    /**
     * Null when the JSON has no horarios key, so iterate only after a null check.
     */
    private HorariList horarios;
    private String id;
    /**
     * A primitive int, so a missing importeEntrega reads as 0 rather than null.
     */
    private int importeEntrega;
    private String lang;
    /**
     * Kept as a raw String with no date parsing.
     */
    private String lastPush;
    private String nombre;
    private String proveedor;
    private String username;

    public String getAddress() {
        return address;
    }

    public String getApellidos() {
        return apellidos;
    }

    public String getEmail() {
        return email;
    }

    public HorariList getHorarios() {
        return horarios;
    }

    public String getId() {
        return id;
    }

    public int getImporteEntrega() {
        return importeEntrega;
    }

    public String getLang() {
        return lang;
    }

    public String getLastPush() {
        return lastPush;
    }

    public String getNombre() {
        return nombre;
    }

    public String getProveedor() {
        return proveedor;
    }

    public String getUsername() {
        return username;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApellidos(String apellidos) {
        this.apellidos = apellidos;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHorarios(HorariList horarios) {
        this.horarios = horarios;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImporteEntrega(int importeEntrega) {
        this.importeEntrega = importeEntrega;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLastPush(String lastPush) {
        this.lastPush = lastPush;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setProveedor(String proveedor) {
        this.proveedor = proveedor;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
