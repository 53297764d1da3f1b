package com.jallarex.data.remote.response;

import pc.c_2;

public class ApiResponse {

    @c_2("HasError")
    private boolean hasError;

    @c_2("MessageCode")
    private String messageCode;

    @c_2("Message")
    private String message;

    /**
     * Typed as Object, so callers must check and convert it themselves. This class does not fix
     * its shape.
     */
    @c_2("Data")
    private Object data;

    public Object getData() {
        return data;
    }

    /**
     * Unlike BasicResponse.getMessage, this returns null when no message is set.
     */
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
