/*
 * Request body pairing an OTP with its mobile number under the keys MobileNo and Otp.
 */
package com.jallarex.data.remote.request;

import com.google.gson.annotations.SerializedName;

public class OtpVerifyRequest {

    @SerializedName("MobileNo")
    String mobileNo;

    @SerializedName("Otp")
    private String otp;

    /**
     * Takes the OTP first and the mobile number second.
     */
    public OtpVerifyRequest(String otp, String mobileNo) {
        this.mobileNo=mobileNo;
        this.otp = otp;
    }

    public OtpVerifyRequest() {
    }
}
