/*
 * Server reply whose Data holds a repair-order id as a string, with an error flag and a message
 * code and text.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist.model;

import com.google.gson.annotations.SerializedName;

public class VehicleListResponse {
    @SerializedName("HasError")
    private boolean hasError;

    public String getMessage() {
        return message;
    }

    public String getMessageCode() {
        return messageCode;
    }

    @Override
    public String toString() {
        return "VehicleListResponseModel{" +
                "hasError=" + hasError +
                ", messageCode='" + messageCode + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    @SerializedName("MessageCode")
    private String messageCode;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private VehicleListData data;

    /**
     * Nested holder for Data; roId has no getter and the outer class none for data, so it is seen
     * only through toString, which prints this class's default Object form.
     */
    public static class VehicleListData {
        @SerializedName("RoId")
        private String roId;

    }
}
