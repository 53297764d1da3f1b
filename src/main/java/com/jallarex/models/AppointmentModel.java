/*
 * Holds one appointment record decoded from JSON by Gson, whose @SerializedName keys bind each
 * server key to a readable field. Dates, times, codes and names are kept as raw strings. The rates
 * are doubles and the identifiers ints, and these fall to zero when a key is missing, while
 * strings stay null. Three unannotated fields carry display state set through their own setters.
 * getAssignVehInStatus turns an arrival code into a label, and toString writes most fields into
 * one line of text.
 */
package com.jallarex.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable so whole instances can go through Java object serialization, which
 * handles every field here because each is a String or a primitive. No serialVersionUID is
 * declared, so the runtime derives one from the class shape. Adding, removing or retyping a field
 * changes that value and makes copies serialized earlier unreadable.
 */
public class AppointmentModel implements Serializable {

    /**
     * Gson matches JSON keys exactly and case-sensitively, so each annotation value must equal the
     * server key character for character. A mismatch raises no error and leaves the field at its
     * default, which is 0 for this int.
     */
    @SerializedName("ID")
    private int id;

    @SerializedName("PARNT_GROP")
    private String parentGroup;

    @SerializedName("LOCTN_CD")
    private String locationCode;

    /**
     * Kept as a String even though the key suggests a key column, so any format the server sends,
     * numeric or not, is stored unchanged.
     */
    @SerializedName("SV_APNTMNT_TRN_SK")
    private String serviceAppointmentTransactionSK;

    @SerializedName("APNTMNT_ID")
    private String appointmentId;

    @SerializedName("APNTMNT_SORC")
    private String appointmentSource;

    /**
     * Dates and times in this class are stored as the server's strings with no parsing or
     * validation, so code that compares or formats them must parse them first.
     */
    @SerializedName("CALL_RECVD_DATE")
    private String callReceivedDate;

    @SerializedName("APNTMNT_FOR_DATE")
    private String appointmentForDate;

    @SerializedName("APPOINTMENT_CREATION_DATE")
    private String appointmentCreationDate;

    @SerializedName("APPOINTMENT_CREATION_TIME")
    private String appointmentCreationTime;

    /**
     * Customer code and name are separate keys with nothing tying them together here, so one can
     * be present while the other is null.
     */
    @SerializedName("CUSTMR_CD")
    private String customerCode;

    @SerializedName("CUSTMR_NAME")
    private String customerName;

    @SerializedName("REG_NUMBR")
    private String registrationNumber;

    @SerializedName("SERVC_TYPE")
    private String serviceType;

    @SerializedName("PICKUP_TYPE")
    private String pickupType;

    @SerializedName("PICKUP_DATE")
    private String pickupDate;

    @SerializedName("PICKUP_LOCTN")
    private String pickupLocation;

    @SerializedName("PICKUP_DRIVR_STATS")
    private String pickUpDriverStatus;

    /**
     * A missing or null PICKUP_RATE leaves 0.0, which cannot be told apart from a real rate of
     * zero; DROP_RATE behaves the same way.
     */
    @SerializedName("PICKUP_RATE")
    private double pickupRate;

    @SerializedName("DROP_DATE")
    private String dropDate;

    @SerializedName("DROP_LOCTN")
    private String dropLocation;

    /**
     * The field, its getter and its setter all share the spelling dropDiverStatus, so renaming one
     * means renaming all three to keep the accessors matching.
     */
    @SerializedName("DROP_DRIVR_STATS")
    private String dropDiverStatus;

    @SerializedName("DROP_RATE")
    private double dropRate;

    @SerializedName("DROP_TYPE")
    private String dropType;

    @SerializedName("MODL_GROP_CD")
    private String modelGroupCode;

    @SerializedName("FAMLY_CD")
    private String familyCode;

    @SerializedName("MODL_CD")
    private String modelCode;

    /**
     * STATS and the mixed-case Status key used for statusInt are different keys because Gson
     * compares them case-sensitively. This one is read into a String, so a payload can carry both
     * values at once.
     */
    @SerializedName("STATS")
    private String status;

    @SerializedName("USER_CD")
    private String userCode;

    @SerializedName("USER_NAME")
    private String userName;

    @SerializedName("USER_MOBL_NUMBR")
    private String userMobileNumber;

    @SerializedName("USER_RES_MOBL_NUMBR")
    private String userResMobileNumber;

    @SerializedName("CONTCT_MOBL_NUMBR")
    private String contactMobileNumber;

    /**
     * Keys in this class mix upper-snake, mixed and camel case, and each must be matched exactly
     * as written.
     */
    @SerializedName("Mode")
    private String mode;

    @SerializedName("CHASSIS_NO")
    private String chassisNumber;

    @SerializedName("SERVICE_ADVISOR_NAME")
    private String serviceAdvisorName;

    /**
     * Pickup and drop each have a start and an end time kept as separate strings, and nothing in
     * this class checks that the end follows the start.
     */
    @SerializedName("PICKUP_TIME")
    private String pickupTime;

    @SerializedName("PICKUP_TO_TIME")
    private String pickupToTime;

    @SerializedName("DROP_TIME")
    private String dropTime;

    @SerializedName("DROP_TO_TIME")
    private String dropToTime;

    @SerializedName("PC_Status")
    private String pcStatus;

    /**
     * PC_ID is an int, so it reads 0 when absent, while the neighbouring pcStatus is a String that
     * stays null in the same case.
     */
    @SerializedName("PC_ID")
    private int pcId;

    /**
     * The odometer reading is kept as a String, so any arithmetic on it needs parsing first and
     * can fail on non-numeric text.
     */
    @SerializedName("SG_Odometer")
    private String sgOdometer;

    @SerializedName("CreatedBy")
    private String createdBy;

    @SerializedName("CreatedDate")
    private String createdDate;

    @SerializedName("ModifiedBy")
    private String modifiedBy;

    @SerializedName("ModifiedDate")
    private String modifiedDate;

    @SerializedName("Status")
    private int statusInt;

    @SerializedName("ModelName")
    private String modelName;

    @SerializedName("ModelImage")
    private String modelImage;

    @SerializedName("VehModlUrl")
    private String vehicleModelUrl;

    /**
     * Numeric arrival code that getAssignVehInStatus can turn into a label. vehArrivalStatusName
     * holds a name sent separately by the server, and nothing here keeps the two in step.
     */
    @SerializedName("VehArrivalStatusCode")
    private int vehArrivalStatusCode;

    @SerializedName("IN_DATETIME")
    private String inDateTime;

    @SerializedName("VehArrivalStatusName")
    private String vehArrivalStatusName;

    @SerializedName("CUST_VERBTM")
    private String custVerbtm;

    /**
     * Has no key annotation and is changed only by setSectionHeader, which can set it only to
     * true. Unlike the server fields, it is not given a value under a server-chosen name.
     */
    private boolean isSectionHeader = false;

    /**
     * mDayType and mOrder likewise have no annotation, are filled only through their setters, and
     * are never read by this class itself.
     */
    private String mDayType;
    private int mOrder;

    //Maps a vehicle arrival status code to its display label
    public String getAssignVehInStatus(int code) {
        // Works only from the argument, not from the instance's vehArrivalStatusCode, so the
        // caller supplies the code; for example, getAssignVehInStatus(3) returns "Delay < 15min".
        switch (code) {
            case 1:
                return "Before Time";
            case 2:
                return "On Time";
            case 3:
                return "Delay < 15min";
            case 4:
                return "Delay > 15min";
            // Any other code, including the 0 left by a missing VehArrivalStatusCode key, maps to
            // the empty string rather than null, so the result can be shown or compared without a
            // null check.
            default:
                return "";
        }
    }

    //Getter methods
    public String getAppointmentCreationDate() {
        // Each getter returns the field as decoded or as last set, which is null for a string that
        // was never supplied.
        return appointmentCreationDate;
    }

    public String getAppointmentCreationTime() {
        return appointmentCreationTime;
    }

    public String getAppointmentForDate() {
        return appointmentForDate;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getAppointmentSource() {
        return appointmentSource;
    }

    public String getCallReceivedDate() {
        return callReceivedDate;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public String getContactMobileNumber() {
        return contactMobileNumber;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * custVerbtm, inDateTime, modelName, modelImage, userResMobileNumber and the two
     * vehicle-arrival fields have getters but no setters. They receive values only through Gson's
     * reflective decoding.
     */
    public String getCustVerbtm() {
        return custVerbtm;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDropDate() {
        return dropDate;
    }

    public String getDropDiverStatus() {
        return dropDiverStatus;
    }

    public String getDropLocation() {
        return dropLocation;
    }

    public double getDropRate() {
        return dropRate;
    }

    public String getDropTime() {
        return dropTime;
    }

    public String getDropToTime() {
        return dropToTime;
    }

    public String getDropType() {
        return dropType;
    }

    public String getFamilyCode() {
        return familyCode;
    }

    public int getId() {
        return id;
    }

    public String getInDateTime() {
        return inDateTime;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getMode() {
        return mode;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getModelGroupCode() {
        return modelGroupCode;
    }

    public String getModelImage() {
        return modelImage;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getParentGroup() {
        return parentGroup;
    }

    public int getPcId() {
        return pcId;
    }

    public String getPcStatus() {
        return pcStatus;
    }

    public String getPickUpDriverStatus() {
        return pickUpDriverStatus;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public String getPickupLocation() {
        return pickupLocation;
    }

    public double getPickupRate() {
        return pickupRate;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public String getPickupToTime() {
        return pickupToTime;
    }

    public String getPickupType() {
        return pickupType;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getServiceAdvisorName() {
        return serviceAdvisorName;
    }

    public String getServiceAppointmentTransactionSK() {
        return serviceAppointmentTransactionSK;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSgOdometer() {
        return sgOdometer;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusInt() {
        return statusInt;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserMobileNumber() {
        return userMobileNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getVehicleModelUrl() {
        return vehicleModelUrl;
    }

    /**
     * Shares its name with the field, which the language allows because one is a method and one a
     * field. The JavaBean-style name matters only to callers.
     */
    public boolean isSectionHeader() {
        return isSectionHeader;
    }

    /**
     * The accessor names keep the m prefix of their fields, as in getmDayType and setmOrder, so
     * callers must use these exact spellings.
     */
    public String getmDayType() {
        return mDayType;
    }

    public int getmOrder() {
        return mOrder;
    }

    public String getUserResMobileNumber() {
        return userResMobileNumber;
    }

    /**
     * Returns 0 when the key was absent, a value that getAssignVehInStatus maps to the empty
     * string.
     */
    public int getVehArrivalStatusCode() {
        return vehArrivalStatusCode;
    }

    public String getVehArrivalStatusName() {
        return vehArrivalStatusName;
    }

    //Setters methods
    public void setAppointmentCreationDate(String appointmentCreationDate) {
        // Setters store the argument as given, with no validation or trimming, and passing null
        // clears a string field.
        this.appointmentCreationDate = appointmentCreationDate;
    }

    public void setAppointmentCreationTime(String appointmentCreationTime) {
        this.appointmentCreationTime = appointmentCreationTime;
    }

    public void setAppointmentForDate(String appointmentForDate) {
        this.appointmentForDate = appointmentForDate;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setAppointmentSource(String appointmentSource) {
        this.appointmentSource = appointmentSource;
    }

    public void setCallReceivedDate(String callReceivedDate) {
        this.callReceivedDate = callReceivedDate;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public void setContactMobileNumber(String contactMobileNumber) {
        this.contactMobileNumber = contactMobileNumber;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDropDate(String dropDate) {
        this.dropDate = dropDate;
    }

    public void setDropDiverStatus(String dropDiverStatus) {
        this.dropDiverStatus = dropDiverStatus;
    }

    public void setDropLocation(String dropLocation) {
        this.dropLocation = dropLocation;
    }

    /**
     * Rate setters accept any double, since no range check is made before storing.
     */
    public void setDropRate(double dropRate) {
        this.dropRate = dropRate;
    }

    public void setDropTime(String dropTime) {
        this.dropTime = dropTime;
    }

    public void setDropToTime(String dropToTime) {
        this.dropToTime = dropToTime;
    }

    public void setDropType(String dropType) {
        this.dropType = dropType;
    }

    public void setFamilyCode(String familyCode) {
        this.familyCode = familyCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setModelGroupCode(String modelGroupCode) {
        this.modelGroupCode = modelGroupCode;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setParentGroup(String parentGroup) {
        this.parentGroup = parentGroup;
    }

    public void setPcId(int pcId) {
        this.pcId = pcId;
    }

    public void setPcStatus(String pcStatus) {
        this.pcStatus = pcStatus;
    }

    public void setPickUpDriverStatus(String pickUpDriverStatus) {
        this.pickUpDriverStatus = pickUpDriverStatus;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public void setPickupLocation(String pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public void setPickupRate(double pickupRate) {
        this.pickupRate = pickupRate;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setPickupToTime(String pickupToTime) {
        this.pickupToTime = pickupToTime;
    }

    public void setPickupType(String pickupType) {
        this.pickupType = pickupType;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    /**
     * Takes no argument and sets the flag only to true, so an instance marked as a header keeps
     * that state, and an ordinary row needs a fresh instance.
     */
    public void setSectionHeader() {
        this.isSectionHeader = true;
    }

    public void setServiceAdvisorName(String serviceAdvisorName) {
        this.serviceAdvisorName = serviceAdvisorName;
    }

    public void setServiceAppointmentTransactionSK(String serviceAppointmentTransactionSK) {
        this.serviceAppointmentTransactionSK = serviceAppointmentTransactionSK;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSgOdometer(String sgOdometer) {
        this.sgOdometer = sgOdometer;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusInt(int statusInt) {
        this.statusInt = statusInt;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserMobileNumber(String userMobileNumber) {
        this.userMobileNumber = userMobileNumber;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVehicleModelUrl(String vehicleModelUrl) {
        this.vehicleModelUrl = vehicleModelUrl;
    }

    public void setmDayType(String mDayType) {
        this.mDayType = mDayType;
    }

    public void setmOrder(int mOrder) {
        this.mOrder = mOrder;
    }

    //Override toString()
    @Override
    public String toString() {
        // Follows declaration order from id through statusInt, skipping userResMobileNumber, and
        // then appends vehicleModelUrl. modelName, modelImage, the arrival fields, inDateTime,
        // custVerbtm and the three display fields do not appear. Null strings print inside the
        // quotes, as in customerName='null', and rates print as doubles, as in pickupRate=0.0.
        return "AppointmentModel{" +
                "id=" + id +
                ", parentGroup='" + parentGroup + '\'' +
                ", locationCode='" + locationCode + '\'' +
                ", serviceAppointmentTransactionSK='" + serviceAppointmentTransactionSK + '\'' +
                ", appointmentId='" + appointmentId + '\'' +
                ", appointmentSource='" + appointmentSource + '\'' +
                ", callReceivedDate='" + callReceivedDate + '\'' +
                ", appointmentForDate='" + appointmentForDate + '\'' +
                ", appointmentCreationDate='" + appointmentCreationDate + '\'' +
                ", appointmentCreationTime='" + appointmentCreationTime + '\'' +
                ", customerCode='" + customerCode + '\'' +
                ", customerName='" + customerName + '\'' +
                ", registrationNumber='" + registrationNumber + '\'' +
                ", serviceType='" + serviceType + '\'' +
                ", pickupType='" + pickupType + '\'' +
                ", pickupDate='" + pickupDate + '\'' +
                ", pickupLocation='" + pickupLocation + '\'' +
                ", pickUpDriverStatus='" + pickUpDriverStatus + '\'' +
                ", pickupRate=" + pickupRate +
                ", dropDate='" + dropDate + '\'' +
                ", dropLocation='" + dropLocation + '\'' +
                ", dropDiverStatus='" + dropDiverStatus + '\'' +
                ", dropRate=" + dropRate +
                ", dropType='" + dropType + '\'' +
                ", modelGroupCode='" + modelGroupCode + '\'' +
                ", familyCode='" + familyCode + '\'' +
                ", modelCode='" + modelCode + '\'' +
                ", status='" + status + '\'' +
                ", userCode='" + userCode + '\'' +
                ", userName='" + userName + '\'' +
                ", userMobileNumber='" + userMobileNumber + '\'' +
                ", contactMobileNumber='" + contactMobileNumber + '\'' +
                ", mode='" + mode + '\'' +
                ", chassisNumber='" + chassisNumber + '\'' +
                ", serviceAdvisorName='" + serviceAdvisorName + '\'' +
                ", pickupTime='" + pickupTime + '\'' +
                ", pickupToTime='" + pickupToTime + '\'' +
                ", dropTime='" + dropTime + '\'' +
                ", dropToTime='" + dropToTime + '\'' +
                ", pcStatus='" + pcStatus + '\'' +
                ", pcId=" + pcId +
                ", sgOdometer='" + sgOdometer + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", modifiedBy='" + modifiedBy + '\'' +
                ", modifiedDate='" + modifiedDate + '\'' +
                ", statusInt=" + statusInt +
                ", vehicleModelUrl='" + vehicleModelUrl + '\'' +
                '}';
    }
}
