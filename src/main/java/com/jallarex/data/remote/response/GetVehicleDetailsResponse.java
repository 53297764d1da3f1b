/*
 * Holds only the IsSuccessful result of a vehicle-details call, kept as a string so callers
 * compare its text rather than a boolean.
 */
package com.jallarex.data.remote.response;

import com.google.gson.annotations.SerializedName;

public class GetVehicleDetailsResponse {
    @SerializedName("IsSuccessful")
    String IsSuccess;

    public String getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        IsSuccess = isSuccess;
    }
}
