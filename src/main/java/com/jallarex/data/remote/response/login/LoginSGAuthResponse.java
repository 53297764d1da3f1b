/*
 * Maps a login reply made of a message, a message code, an error flag and a nested Data object,
 * using Gson keys that start with capital letters; values are only read through getters, and
 * toString prints all four.
 */
package com.jallarex.data.remote.response.login;

import login.LoginCallback;

import com.google.gson.annotations.SerializedName;

public class LoginSGAuthResponse {

    @SerializedName("Message")
    public String message;

    @SerializedName("MessageCode")
    public String messageCode;

    /**
     * A primitive boolean cannot be null, so a reply without HasError reads as false, the same as
     * no error.
     */
    @SerializedName("HasError")
    public boolean hasError;

    @SerializedName("Data")
    public LoginCallback loginSAModel;

    public LoginCallback getLoginSAModel() {
        return loginSAModel;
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

    @Override
    public String toString() {
        return "LoginSGAuthResponse{" +
                "message='" + message + '\'' +
                ", messageCode='" + messageCode + '\'' +
                ", hasError=" + hasError +
                ", loginSAModel=" + loginSAModel +
                '}';
    }
}
