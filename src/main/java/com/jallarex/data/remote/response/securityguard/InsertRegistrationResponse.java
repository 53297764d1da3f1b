/*
 * Holds the response to a registration insert: the usual HasError, Message and MessageCode keys
 * plus a list of VehicleData rows with registration number, status id and tracker id.
 */
package com.jallarex.data.remote.response.securityguard;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InsertRegistrationResponse {
    /**
     * The element type is this file's own VehicleData, which is a different class from the one in
     * GetVehicleStatusResponse despite the shared name, so an import must pick the right one.
     */
    @SerializedName("Data")
    private List<VehicleData> data;
    @SerializedName("HasError")
    private boolean hasError;
    @SerializedName("Message")
    private String message;
    @SerializedName("MessageCode")
    private String messageCode;

    public List<VehicleData> getData() {
        return data;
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

    public void setData(List<VehicleData> data) {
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

    public static class VehicleData {
        @SerializedName("RegNo")
        private String regNo;
        @SerializedName("StatusId")
        private int statusId;
        /**
         * This key is spelled VehicleTrackerID, unlike VehTrackerId in CommonResponseSG; the
         * annotation must match the payload, or the field stays 0.
         */
        @SerializedName("VehicleTrackerID")
        private int vehicletrackerId;

        public String getRegNo() {
            return regNo;
        }

        public int getStatusId() {
            return statusId;
        }

        /**
         * The getter keeps the field's lowercase t, so callers must write getVehicletrackerId.
         */
        public int getVehicletrackerId() {
            return vehicletrackerId;
        }

        public void setRegNo(String regNo) {
            this.regNo = regNo;
        }

        public void setStatusId(int statusId) {
            this.statusId = statusId;
        }

        public void setVehicletrackerId(int vehicletrackerId) {
            this.vehicletrackerId = vehicletrackerId;
        }
    }

}
