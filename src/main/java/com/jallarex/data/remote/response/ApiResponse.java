/*
 * Generic response envelope holding an error flag, a message code and text, and a Data payload
 * typed as Object, so Gson fills it with whatever the JSON holds: a JSON object arrives as a map,
 * an array as a list, a number as a Double.
 */
package com.jallarex.data.remote.response;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("HasError")
    private boolean hasError;

    @SerializedName("MessageCode")
    private String messageCode;

    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private Object data;

    /**
     * Callers must cast or convert the payload themselves according to the structure they expect.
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

    /**
     * Returns false when HasError is absent from the JSON, since the primitive keeps its default.
     */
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
