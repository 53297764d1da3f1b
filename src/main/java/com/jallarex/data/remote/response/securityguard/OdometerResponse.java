/*
 * Holds an odometer response: the common HasError, Message and MessageCode keys, with Data as a
 * list of OdometerData rows that each carry one reading as text.
 */
package com.jallarex.data.remote.response.securityguard;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OdometerResponse {
    /**
     * This is null when Data is absent, so callers check it before reading the first entry.
     */
    @SerializedName("Data")
    private List<OdometerData> data;
    @SerializedName("HasError")
    private boolean hasError;
    @SerializedName("Message")
    private String message;
    @SerializedName("MessageCode")
    private String messageCode;

    public List<OdometerData> getData() {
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

    public void setData(List<OdometerData> data) {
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

    public static class OdometerData {

        /**
         * The reading is a String, so numeric use needs parsing by the caller, and
         * Integer.parseInt would throw NumberFormatException on text such as an empty value.
         */
        @SerializedName("OdometerValue")
        private String odometerValue;

        public String getOdometerValue() {
            return odometerValue;
        }

        public void setOdometerValue(String odometerValue) {
            this.odometerValue = odometerValue;
        }
    }
}
