/*
 * Generic response envelope with an error flag, message code, message text and an untyped Data
 * payload, matching ApiResponse except that its message getter replaces null with an empty string.
 */
package com.jallarex.data.remote.response;

import com.google.gson.annotations.SerializedName;

public class BasicResponse {

    @SerializedName("HasError")
    private boolean hasError;

    @SerializedName("MessageCode")
    private String messageCode;

    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private Object data;

    public Object getData() {
        return data;
    }

    /**
     * Returns an empty string when Message was missing or null, so callers can call string methods
     * on the result directly; toString still reads the raw field and prints null.
     */
    public String getMessage() {
        return message==null?"":message;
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
        return "BasicResponse{" +
                "hasError=" + hasError +
                ", messageCode='" + messageCode + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
