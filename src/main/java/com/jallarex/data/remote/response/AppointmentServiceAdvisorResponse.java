/*
 * Response envelope whose Data holds a list of appointments and a list of drafts; the nested
 * model's getters turn a missing list into an empty one, so callers can iterate without null
 * checks.
 */
package com.jallarex.data.remote.response;

import com.jallarex.models.AppointmentModel;
import com.jallarex.models.DraftModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AppointmentServiceAdvisorResponse {

    @SerializedName("HasError")
    private boolean hasError;

    @SerializedName("MessageCode")
    private String messageCode;

    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private AppointmentDataModel data;

    public AppointmentDataModel getData() {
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

    @Override
    public String toString() {
        return "AppointmentServiceAdvisorResponse{" +
                "hasError=" + hasError +
                ", messageCode='" + messageCode + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Bound to the JSON object under Data; Gson fills the appointment and draft arrays into the
     * two lists, leaving a list null when its key is missing.
     */
    public static class AppointmentDataModel{

        @SerializedName("appointment")
        ArrayList<AppointmentModel> appointmentModelList;

        @SerializedName("draft")
        List<DraftModel> draftRoList;

        public AppointmentDataModel() {
        }

        /**
         * When appointment was absent, returns a new empty list on each call that is not stored,
         * so items added to it are lost; otherwise returns the stored list itself, and changes to
         * it are kept.
         */
        public ArrayList<AppointmentModel> getAppointmentModelList() {
            return (appointmentModelList == null)?new ArrayList<>():appointmentModelList;
        }

        /**
         * Same null handling as the appointment getter, applied to the draft array.
         */
        public List<DraftModel> getDraftRoList() {
            return (draftRoList ==null)?new ArrayList<>():draftRoList;
        }

        @Override
        public String toString() {
            return "AppointmentDataModel{" +
                    "appointmentModelList=" + appointmentModelList +
                    ", draftRoList=" + draftRoList +
                    '}';
        }
    }
}
