/*
 * Holds one saved draft as decoded by Gson. It carries scalar details about the customer, the
 * creator and the location, a nested MTraqDataModel decoded through that class's own key
 * annotations, and a free-form JsonData payload. There are getters only, so values arrive by
 * Gson's reflective field writes, and toString prints every field with the nested model rendered
 * by its own toString.
 */
package com.jallarex.models;

import com.google.gson.annotations.SerializedName;

public class DraftModel {

    @SerializedName("Status")
    private String status;

    @SerializedName("UserId")
    private String userId;

    /**
     * Decoded recursively as MTraqDataModel. A missing MTraqData key leaves it null, so callers of
     * getmTraqData must check for null before reading its fields.
     */
    @SerializedName("MTraqData")
    private MTraqDataModel mTraqData;

    /**
     * Declared as Object, so Gson builds a generic tree in which objects become maps, arrays
     * become lists and every JSON number becomes a Double; for example, {"Km":12} gives a map
     * whose Km entry is 12.0.
     */
    @SerializedName("JsonData")
    private Object draftData;

    @SerializedName("CustomerName")
    private String customerName;

    @SerializedName("CustomerMobileNo")
    private String customerMobileNo;

    @SerializedName("CreatedDate")
    private String createdDate;

    @SerializedName("MODL_GROP_CD")
    private String modelGroupCode;

    @SerializedName("Accompained_by")
    private String accompaniedBy;

    @SerializedName("Accompained_id")
    private String accompaniedId;

    @SerializedName("QC_Name")
    private String qcName;

    @SerializedName("QC_MILE_ID")
    private String qcMileId;

    /**
     * These camel-case keys differ from the PARNT_GROP and LOCTN_CD keys used by MTraqDataModel
     * and AppointmentModel, so the same kind of value arrives under different names in each
     * payload.
     */
    @SerializedName("parntGrop")
    private String parentGroup;

    @SerializedName("loctnCode")
    private String locationCode;

    @SerializedName("UserName")
    private String userName;

    /**
     * A missing key leaves false, and the value is read through isDelete() rather than a
     * get-prefixed getter.
     */
    @SerializedName("IsDelete")
    private boolean isDelete;

    //Getter methods
    public String getAccompaniedBy() {
        return accompaniedBy;
    }

    public String getAccompaniedId() {
        return accompaniedId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCustomerMobileNo() {
        return customerMobileNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Object getDraftData() {
        return draftData;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getModelGroupCode() {
        return modelGroupCode;
    }

    public String getParentGroup() {
        return parentGroup;
    }

    public String getQcMileId() {
        return qcMileId;
    }

    public String getQcName() {
        return qcName;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public MTraqDataModel getmTraqData() {
        return mTraqData;
    }

    public boolean isDelete() {
        return isDelete;
    }

    //Override toString()
    @Override
    public String toString() {
        // draftData is appended last, after the scalar fields, and a map payload prints through
        // its own toString in the form {key=value}.
        return "DraftModel{" +
                "status='" + status + '\'' +
                ", userId='" + userId + '\'' +
                ", mTraqData=" + mTraqData +
                ", customerName='" + customerName + '\'' +
                ", customerMobileNo='" + customerMobileNo + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", modelGroupCode='" + modelGroupCode + '\'' +
                ", accompaniedBy='" + accompaniedBy + '\'' +
                ", accompaniedId='" + accompaniedId + '\'' +
                ", qcName='" + qcName + '\'' +
                ", qcMileId='" + qcMileId + '\'' +
                ", parentGroup='" + parentGroup + '\'' +
                ", locationCode='" + locationCode + '\'' +
                ", userName='" + userName + '\'' +
                ", isDelete=" + isDelete +
                ", draftData=" + draftData +
                '}';
    }
}
