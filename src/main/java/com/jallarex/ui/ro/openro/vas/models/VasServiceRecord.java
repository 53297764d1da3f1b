package com.jallarex.ui.ro.openro.vas.models;

import pc.c_2;

/**
 * All four values are strings, lifetimeCount too (for example "1"). It must be parsed before any
 * arithmetic is done on it.
 */
public class VasServiceRecord {

    @c_2("serviceName")
    String serviceName;

    @c_2("status")
    String status;

    @c_2("date")
    String date;

    @c_2("lifetimeCount")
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
