/*
 * Holds the user data under "data" plus a status string. Unlike the other replies it has no
 * ignoreUnknown annotation, so extra JSON keys follow the mapper's own setting.
 */
package com.solnezo.solnezo.response;

import com.solnezo.solnezo.model.DataUser;

public class UserResponse {

    private DataUser data;
    private String status;

    public DataUser getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataUser data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
