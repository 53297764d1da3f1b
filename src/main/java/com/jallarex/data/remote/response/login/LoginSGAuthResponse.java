package com.jallarex.data.remote.response.login;

import model.LoginCallback;

import pc.c_2;

public class LoginSGAuthResponse {

    @c_2("Message")
    public String message;

    @c_2("MessageCode")
    public String messageCode;

    /**
     * This is a primitive boolean, so it reads false when never assigned. The class has no
     * setters; values arrive only through the public fields.
     */
    @c_2("HasError")
    public boolean hasError;

    @c_2("Data")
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
