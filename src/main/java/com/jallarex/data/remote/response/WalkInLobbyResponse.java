/*
 * Response envelope whose Data is a single appointment object from the lobbyHs package; every
 * field carries @Expose, so each is still read when Gson is built to exclude fields without that
 * annotation.
 */
package com.jallarex.data.remote.response;

import com.jallarex.lobbyHs.network.api.response.AppointmentModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalkInLobbyResponse {

    @Expose
    @SerializedName("HasError")
    private boolean HasError;

    @Expose
    @SerializedName("MessageCode")
    private String MessageCode;

    @Expose
    @SerializedName("Message")
    private String Message;

    /**
     * This AppointmentModel comes from the lobbyHs package, not com.jallarex.models. It is a
     * different type from the one in AppointmentServiceAdvisorResponse.
     */
    @Expose
    @SerializedName("Data")
    private AppointmentModel Data;

    /**
     * Returns one appointment, not a list, or null when Data is absent.
     */
    public AppointmentModel getData() {
        return Data;
    }

    /**
     * False when HasError is missing, because the primitive keeps its default.
     */
    public boolean isHasError() {
        return HasError;
    }

    public String getMessage() {
        return Message;
    }

    public String getMessageCode() {
        return MessageCode;
    }

    public void setHasError(boolean hasError) {
        HasError = hasError;
    }

    public void setMessageCode(String messageCode) {
        MessageCode = messageCode;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setData(AppointmentModel data) {
        Data = data;
    }
}
