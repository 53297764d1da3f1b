/*
 * Request body looking up a vehicle by chassis number and registration number, sent under
 * lowercase camelCase keys unlike the PascalCase keys of the other requests.
 */
package com.jallarex.data.remote.request;

import com.google.gson.annotations.SerializedName;

public class VehicleLookupRequest {
    public VehicleLookupRequest(String chassisNumber, String regNumber) {
        this.chassisNumber = chassisNumber;
        this.regNumber = regNumber;
    }

    @SerializedName("chassisNumber")
   String chassisNumber;

    @SerializedName("regNumber")
   String regNumber;
}
