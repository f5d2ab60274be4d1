/*
 * Wraps a login-check reply: the JSON "data" object becomes a CheckLogin, next to a status string,
 * and keys not mapped here are ignored.
 */
package com.solnezo.solnezo.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.solnezo.solnezo.model.CheckLogin;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CheckLoginResponse {

    /**
     * The annotation binds JSON "data" to this field, so the getter and setter below work under
     * the name checkLogin while the wire key stays "data".
     */
    @JsonProperty("data")
    private CheckLogin checkLogin;

    private String status;

    public CheckLogin getCheckLogin() {
        return checkLogin;
    }

    public String getStatus() {
        return status;
    }

    public void setCheckLogin(CheckLogin checkLogin) {
        this.checkLogin = checkLogin;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
