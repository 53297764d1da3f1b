package com.jallarex.data.remote.response;

import pc.c_2;

public class WYHResponse {

    @c_2("isUserActive")
    private boolean isUserActive;

    /**
     * Typed as Object, so the code may arrive in any form and callers must check its type.
     */
    @c_2("ErrorCode")
    private Object errorCode;

    @c_2("ErrorMsg")
    private String errorMsg;

    @c_2("statusMessage")
    private String statusMessage;

    @c_2("serverTimeStamp")
    private String serverTimeStamp;

    @c_2("resonseObject")
    private Object responseObject;

    @c_2("ResponseData")
    private Object responseData;

    /**
     * Primitive booleans default to false, so a missing flag reads as unsuccessful and inactive.
     */
    @c_2("isSuccessfull")
    private boolean isSuccessful;

    public Object getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Object getResponseData() {
        return responseData;
    }

    public Object getResponseObject() {
        return responseObject;
    }

    public String getServerTimeStamp() {
        return serverTimeStamp;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public boolean isUserActive() {
        return isUserActive;
    }
}
