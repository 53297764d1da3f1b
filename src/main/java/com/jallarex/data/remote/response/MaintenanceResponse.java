/*
 * Response envelope whose Data object is bound directly to a MaintenanceModel; its fields are
 * public, so callers may read them directly or through the getters.
 */
package com.jallarex.data.remote.response;

import com.jallarex.models.MaintenanceModel;

import com.google.gson.annotations.SerializedName;

public class MaintenanceResponse {

    @SerializedName("Message")
    public String message;

    @SerializedName("MessageCode")
    public String messageCode;

    @SerializedName("HasError")
    public boolean hasError;

    @SerializedName("Data")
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
     * Null when Data is absent or JSON null; an object whose keys don't match MaintenanceModel
     * still yields an instance, with the unmatched fields left unset.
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
