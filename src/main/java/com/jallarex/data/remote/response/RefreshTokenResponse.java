/*
 * Response envelope with the same four keys as ApiResponse: an error flag, a message code, a
 * message and an untyped Data payload.
 */
package com.jallarex.data.remote.response;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenResponse {

    @SerializedName("HasError")
    private boolean hasError;

    @SerializedName("MessageCode")
    private String messageCode;

    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private Object data;

    /**
     * Callers must cast or convert the payload; a JSON object arrives as a map, an array as a list
     * and a number as a Double.
     */
    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public boolean isHasError() {
        return hasError;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    @Override
    public String toString() {
        return "ApiResponse{" +
                "hasError=" + hasError +
                ", messageCode='" + messageCode + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
