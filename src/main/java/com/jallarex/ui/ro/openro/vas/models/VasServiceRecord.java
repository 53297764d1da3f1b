/*
 * Describes one Maxicare entry as shown by VasFragment: a service name, a status, a date and a
 * lifetime count, all strings, which Gson maps to the keys named in the annotations.
 */
package com.jallarex.ui.ro.openro.vas.models;

import com.google.gson.annotations.SerializedName;

public class VasServiceRecord {

    @SerializedName("serviceName")
    String serviceName;

    @SerializedName("status")
    String status;

    @SerializedName("date")
    String date;

    /**
     * Kept as a string, so a value such as "2" passes through as text and is never parsed as a
     * number.
     */
    @SerializedName("lifetimeCount")
    String lifetimeCount;

    public VasServiceRecord(String serviceName, String status, String date, String lifetimeCount) {
        this.serviceName = serviceName;
        this.status = status;
        this.date = date;
        this.lifetimeCount = lifetimeCount;
    }

    public String getDate() {
        return date;
    }

    public String getLifetimeCount() {
        return lifetimeCount;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getStatus() {
        return status;
    }
}
