package com.jallarex.data.remote.response;

import com.jallarex.models.MaintenanceModel;

import pc.c_2;

/**
 * Fields are public as well as exposed by getters, so any code can change them directly.
 */
public class MaintenanceResponse {

    @c_2("Message")
    public String message;

    @c_2("MessageCode")
    public String messageCode;

    @c_2("HasError")
    public boolean hasError;

    @c_2("Data")
    public MaintenanceModel maintenanceModel;

    public String getMessage() {
        return message;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public boolean isHasError() {
        return hasError;
    }

    /**
     * May be null. There is no empty default.
     */
    public MaintenanceModel getMaintenanceModel() {
        return maintenanceModel;
    }

    @Override
    public String toString() {
        return "LoginSGAuthResponse{" +
                "message='" + message + '\'' +
                ", messageCode='" + messageCode + '\'' +
                ", hasError=" + hasError +
                ", data=" + maintenanceModel +
                '}';
    }
}
