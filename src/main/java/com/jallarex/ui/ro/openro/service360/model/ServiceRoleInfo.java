/*
 * Holds a role and its description as strings that Gson maps to "role" and "description"; the
 * constructor sets both and the getters return them unchanged.
 */
package com.jallarex.ui.ro.openro.service360.model;

import com.google.gson.annotations.SerializedName;

public class ServiceRoleInfo  {

    @SerializedName("role")
    String role;

    @SerializedName("description")
    String description;

    public ServiceRoleInfo(String role, String description) {
        this.role = role;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getRole() {
        return role;
    }
}
