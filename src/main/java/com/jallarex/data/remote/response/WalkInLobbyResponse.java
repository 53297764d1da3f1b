package com.jallarex.data.remote.response;

import com.jallarex.lobbyHs.network.api.response.AppointmentModel;

import pc.a_2;
import pc.c_2;

public class WalkInLobbyResponse {

    @a_2
    @c_2("HasError")
    private boolean HasError;

    @a_2
    @c_2("MessageCode")
    private String MessageCode;

    @a_2
    @c_2("Message")
    private String Message;

    /**
     * This AppointmentModel comes from the lobbyHs package, not com.jallarex.models. It is a
     * different type from the one in AppointmentServiceAdvisorResponse.
     */
    @a_2
    @c_2("Data")
    private AppointmentModel Data;

    public AppointmentModel getData() {
        return Data;
    }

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
