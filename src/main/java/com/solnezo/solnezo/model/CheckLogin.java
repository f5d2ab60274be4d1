/*
 * Carries four string values, cfgDevice, idApp, id_usuario and token, bound to JSON keys of the
 * same names, with unknown keys ignored.
 */
package com.solnezo.solnezo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckLogin {

    private String cfgDevice;
    private String idApp;
    /**
     * Jackson derives the JSON key from the setter name, so this field binds to id_usuario with
     * the underscore, while idApp and cfgDevice stay camelCase.
     */
    private String id_usuario;
    private String token;

    public String getCfgDevice() {
        return cfgDevice;
    }

    public String getIdApp() {
        return idApp;
    }

    public String getId_usuario() {
        return id_usuario;
    }

    public String getToken() {
        return token;
    }

    public void setCfgDevice(String cfgDevice) {
        this.cfgDevice = cfgDevice;
    }

    public void setIdApp(String idApp) {
        this.idApp = idApp;
    }

    public void setId_usuario(String id_usuario) {
        this.id_usuario = id_usuario;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
