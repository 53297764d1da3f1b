/*
 * Represents one service action for a vehicle: a complaint description, an id, a recall number and
 * type, and lists of labour and part lines that Gson reads from JSON. Three more fields have both
 * @Expose directions off and hold client-side state: a ServiceActionsResponse, an added flag and a
 * selected ApiConfig.AttendanceStatus value. These start as null or false and change only through
 * their setters. The scalar JSON fields have getters but no setters, so after parsing only the two
 * lists and the client-side state can be replaced.
 */
package com.jallarex.models;

import com.jallarex.data.remote.response.rodetails.ServiceActionsResponse;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.util.ApiConfig;

public class VehicleServiceActionsModel {

    /**
     * The JSON key "compaintDescription" is not the field name. Parsing fills this field only from
     * a key spelled exactly as in the annotation, so editing the annotation to match the field
     * name would leave the field null.
     */
    @SerializedName("compaintDescription")
    private String complaintDescription;
    @SerializedName("id")
    private String id;
    @SerializedName("labourDetails")
    private List<VehicleServiceActionsLabourDetailsModel> labourDetails;
    @SerializedName("partDetails")
    private List<VehicleServiceActionsPartsDetailsModel> partDetails;
    @SerializedName("recallNo")
    private String recallNo;
    @SerializedName("recallType")
    private String recallType;
    @Expose(deserialize = false, serialize = false)
    private ServiceActionsResponse serviceActionsResponse;
    @Expose(deserialize = false, serialize = false)
    private boolean serviceActionAdded;
    @Expose(deserialize = false, serialize = false)
    private ApiConfig.AttendanceStatus serviceActionTypeSelected;

    public String getComplaintDescription() {
        return complaintDescription;
    }

    public String getId() {
        return id;
    }

    /**
     * Unlike getPartDetails, this returns null when the key was absent, so callers that iterate
     * labour lines must check for null.
     */
    public List<VehicleServiceActionsLabourDetailsModel> getLabourDetails() {
        return labourDetails;
    }

    /**
     * A missing list yields a new empty ArrayList that is not stored, so items added to the
     * returned list are lost; use setPartDetails to attach a list. Two calls on a null field
     * return two different lists.
     */
    public List<VehicleServiceActionsPartsDetailsModel> getPartDetails() {
        return partDetails == null ? new ArrayList<>() : partDetails;
    }

    public String getRecallNo() {
        return recallNo;
    }

    public String getRecallType() {
        return recallType;
    }

    public ApiConfig.AttendanceStatus getServiceActionTypeSelected() {
        return serviceActionTypeSelected;
    }

    public ServiceActionsResponse getServiceActionsResponse() {
        return serviceActionsResponse;
    }

    public boolean isServiceActionAdded() {
        return serviceActionAdded;
    }

    public void setLabourDetails(List<VehicleServiceActionsLabourDetailsModel> labourDetails) {
        this.labourDetails = labourDetails;
    }

    public void setPartDetails(List<VehicleServiceActionsPartsDetailsModel> partDetails) {
        this.partDetails = partDetails;
    }

    public void setServiceActionAdded(boolean serviceActionAdded) {
        this.serviceActionAdded = serviceActionAdded;
    }

    public void setServiceActionTypeSelected(ApiConfig.AttendanceStatus serviceActionTypeSelected) {
        this.serviceActionTypeSelected = serviceActionTypeSelected;
    }

    public void setServiceActionsResponse(ServiceActionsResponse serviceActionsResponse) {
        this.serviceActionsResponse = serviceActionsResponse;
    }

    @Override
    public String toString() {
        // The nested lists print through each element's own toString, so one action expands into
        // every labour and part line it holds.
        return "VehicleServiceActionsModel{" +
                "complaintDescription='" + complaintDescription + '\'' +
                ", id='" + id + '\'' +
                ", labourDetails=" + labourDetails +
                ", partDetails=" + partDetails +
                ", recallNo='" + recallNo + '\'' +
                ", recallType='" + recallType + '\'' +
                ", serviceActionsResponse=" + serviceActionsResponse +
                ", serviceActionAdded=" + serviceActionAdded +
                ", serviceActionTypeSelected=" + serviceActionTypeSelected +
                '}';
    }
}
