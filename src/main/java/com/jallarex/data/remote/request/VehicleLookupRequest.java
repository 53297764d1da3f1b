package com.jallarex.data.remote.request;

import pc.c_2;

public class VehicleLookupRequest {
    public VehicleLookupRequest(String chassisNumber, String regNumber) {
        this.chassisNumber = chassisNumber;
        this.regNumber = regNumber;
    }

    @c_2("chassisNumber")
   String chassisNumber;

    @c_2("regNumber")
   String regNumber;
}
