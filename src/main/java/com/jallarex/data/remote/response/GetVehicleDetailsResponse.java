package com.jallarex.data.remote.response;

import pc.c_2;

public class GetVehicleDetailsResponse {
    /**
     * Success is kept as text, not a boolean, so checks compare strings.
     */
    @c_2("IsSuccessful")
    String IsSuccess;

    public String getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        IsSuccess = isSuccess;
    }
}
