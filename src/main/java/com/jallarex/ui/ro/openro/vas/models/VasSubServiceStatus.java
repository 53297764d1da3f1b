/*
 * Describes one row of VasFragment's Basic tab: a sub-service name, a status and an expiry date.
 * Each is a plain string that Gson reads from the annotated keys, and dates stay unparsed text
 * such as "24 Jan 2025".
 */
package com.jallarex.ui.ro.openro.vas.models;

import com.google.gson.annotations.SerializedName;

public class VasSubServiceStatus {
    @SerializedName("subService")
    String subService;

    @SerializedName("status")
    String status;

    @SerializedName("expiryDate")
    String expiryDate;

    public VasSubServiceStatus(String subService, String status, String expiryDate) {
        this.subService = subService;
        this.status = status;
        this.expiryDate = expiryDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getStatus() {
        return status;
    }

    public String getSubService() {
        return subService;
    }
}
