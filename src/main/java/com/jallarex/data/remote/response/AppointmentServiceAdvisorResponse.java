package com.jallarex.data.remote.response;

import com.jallarex.models.AppointmentModel;
import com.jallarex.models.DraftModel;

import java.util.ArrayList;
import java.util.List;

import pc.c_2;

public class AppointmentServiceAdvisorResponse {

    @c_2("HasError")
    private boolean hasError;

    @c_2("MessageCode")
    private String messageCode;

    @c_2("Message")
    private String message;

    @c_2("Data")
    private AppointmentDataModel data;

    /**
     * May return null. Only the lists inside AppointmentDataModel have empty defaults.
     */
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

    public static class AppointmentDataModel{

        @c_2("appointment")
        ArrayList<AppointmentModel> appointmentModelList;

        @c_2("draft")
        List<DraftModel> draftRoList;

        public AppointmentDataModel() {
        }

        /**
         * A null list yields a fresh empty ArrayList on every call, so items added to it are not
         * kept in this model.
         */
        public ArrayList<AppointmentModel> getAppointmentModelList() {
            return (appointmentModelList == null)?new ArrayList<>():appointmentModelList;
        }

        public List<DraftModel> getDraftRoList() {
            return (draftRoList ==null)?new ArrayList<>():draftRoList;
        }

        /**
         * Prints the raw fields, so a missing list shows as null here even though the getters
         * return empty lists.
         */
        @Override
        public String toString() {
            return "AppointmentDataModel{" +
                    "appointmentModelList=" + appointmentModelList +
                    ", draftRoList=" + draftRoList +
                    '}';
        }
    }
}
