package com.jallarex.data.remote.request;

import pc.c_2;

public class OtpVerifyRequest {

    @c_2("MobileNo")
    String mobileNo;

    @c_2("Otp")
    private String otp;

    /**
     * Takes otp first, then mobileNo, the reverse of field order.
     */
    public OtpVerifyRequest(String otp, String mobileNo) {
        this.mobileNo=mobileNo;
        this.otp = otp;
    }

    public OtpVerifyRequest() {
    }
}
