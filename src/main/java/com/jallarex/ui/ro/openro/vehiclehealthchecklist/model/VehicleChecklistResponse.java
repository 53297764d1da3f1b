/*
 * Server reply carrying the checklist in Data, alongside an error flag and a message code and
 * text; only data and message have getters.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist.model;

import com.google.gson.annotations.SerializedName;

public class VehicleChecklistResponse {
    @SerializedName("HasError")
    private boolean hasError;

    @SerializedName("MessageCode")
    private String messageCode;

    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private ChecklistData data;

    public ChecklistData getData() { return data; }
    public String getMessage() { return message; }

    /**
     * Data prints through ChecklistData, which does not override toString, so only an Object
     * identity string appears.
     */
    @Override
    public String toString() {
        return "VehiclechecklistApiResponse{" +
                "hasError=" + hasError +
                ", messageCode='" + messageCode + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
