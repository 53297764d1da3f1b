/*
 * Holds a vehicle status response that uses the same HasError, Message and MessageCode keys as
 * CommonResponseSG, but with Data fixed to a list of VehicleData rows and without Parcel support.
 */
package com.jallarex.data.remote.response.securityguard;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetVehicleStatusResponse {
    /**
     * If the Data key is absent or null, getData returns null rather than an empty list, so
     * callers must check before iterating.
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

    /**
     * Each row carries a registration number, repair-order status text, a numeric status id with
     * its name, and an appointment flag; the primitive fields default to 0 and false when their
     * keys are missing.
     */
    public static class VehicleData {
        @SerializedName("RegNo")
        private String regNo;
        @SerializedName("RoStatus")
        private String roStatus;
        @SerializedName("StatusId")
        private int statusId;
        @SerializedName("StatusName")
        private String statusName;
        /**
         * The field name starts with a capital letter, but Gson uses the annotation key, so
         * parsing is unaffected; the accessors drop the Is prefix to give isAppointmentAvailable
         * and setAppointmentAvailable.
         */
        @SerializedName("IsAppointmentAvailable")
        private boolean IsAppointmentAvailable;

        public String getRegNo() {
            return regNo;
        }

        public String getRoStatus() {
            return roStatus;
        }

        public int getStatusId() {
            return statusId;
        }

        public String getStatusName() {
            return statusName;
        }

        public boolean isAppointmentAvailable() {
            return IsAppointmentAvailable;
        }

        /**
         * No this. prefix is needed because the parameter name differs in case from the field.
         */
        public void setAppointmentAvailable(boolean appointmentAvailable) {
            IsAppointmentAvailable = appointmentAvailable;
        }

        public void setRegNo(String regNo) {
            this.regNo = regNo;
        }

        public void setRoStatus(String roStatus) {
            this.roStatus = roStatus;
        }

        public void setStatusId(int statusId) {
            this.statusId = statusId;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }
    }

}
