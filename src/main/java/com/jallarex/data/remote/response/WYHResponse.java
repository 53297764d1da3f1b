/*
 * Response envelope of a different shape: boolean success and user-active flags, an error code and
 * message, a status message, a server timestamp, and two untyped payloads read from resonseObject
 * and ResponseData.
 */
package com.jallarex.data.remote.response;

import com.google.gson.annotations.SerializedName;

public class WYHResponse {

    @SerializedName("isUserActive")
    private boolean isUserActive;

    @SerializedName("ErrorCode")
    private Object errorCode;

    @SerializedName("ErrorMsg")
    private String errorMsg;

    @SerializedName("statusMessage")
    private String statusMessage;

    @SerializedName("serverTimeStamp")
    private String serverTimeStamp;

    /**
     * The annotated key is spelled resonseObject, and only a reply key spelled exactly that way
     * binds to this field.
     */
    @SerializedName("resonseObject")
    private Object responseObject;

    @SerializedName("ResponseData")
    private Object responseData;

    /**
     * Bound to the key isSuccessfull; a missing key leaves it false, which reads the same as a
     * failed call.
     */
    @SerializedName("isSuccessfull")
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
