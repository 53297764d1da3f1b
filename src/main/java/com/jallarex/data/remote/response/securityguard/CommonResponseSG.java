/*
 * Wraps a response envelope made of an error flag, a message code, a message and a generic
 * payload, and defines the payload shapes used with it as nested classes. The envelope and the
 * nested VehicleUpdateData can be sent through an Android Parcel: writeToParcel writes the fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Gson fills the envelope from JSON using capitalized keys.
 */
package com.jallarex.data.remote.response.securityguard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * T is erased at runtime, so Gson can only build the right nested class for data when the caller
 * deserializes with the full generic type, such as a TypeToken of
 * CommonResponseSG<RegNoStatusData>; with the raw class, data gets Gson's default map or list
 * form.
 */
public class CommonResponseSG<T> implements Parcelable {
    /**
     * Because hasError is a primitive, a payload without the HasError key leaves it false.
     */
    @SerializedName("HasError")
    private boolean hasError;
    @SerializedName("MessageCode")
    private String messageCode;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private T data;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and changing either side
     * alone shifts every later read. The flag travels as a byte, so any nonzero value reads back
     * as true.
     */
    protected CommonResponseSG(Parcel in) {
        hasError = in.readByte() != 0;
        messageCode = in.readString();
        message = in.readString();
        // readValue rebuilds whatever writeValue tagged and uses this class's loader to resolve
        // Parcelable classes. The cast to T is unchecked, so a mismatch shows up only as a
        // ClassCastException where the caller uses the value.
        data = (T) in.readValue(getClass().getClassLoader());
    }

    public boolean isHasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public T getData() {
        return data;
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

    public void setData(T data) {
        this.data = data;
    }


    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (hasError ? 1 : 0));
        dest.writeString(messageCode);
        dest.writeString(message);
        // writeValue handles only types Parcel knows, such as strings, boxed primitives, lists,
        // maps and Parcelable objects, and throws at runtime for any other type; a null data is
        // written as a null marker and reads back as null.
        dest.writeValue(data);
    }

    /**
     * Declared with the raw type, so createFromParcel returns an envelope whose T is unknown and
     * the caller has to cast data.
     */
    public static final Creator<CommonResponseSG> CREATOR = new Creator<CommonResponseSG>() {
        @Override
        public CommonResponseSG createFromParcel(Parcel in) {
            return new CommonResponseSG<>(in);
        }

        @Override
        public CommonResponseSG[] newArray(int size) {
            return new CommonResponseSG[size];
        }
    };

    /**
     * Payload holding a registration number, a numeric status id with its name and a tracker id;
     * the int fields read as 0 when their keys are missing.
     */
    public static class RegNoStatusData {
        @SerializedName("RegNo")
        private String regNo;
        @SerializedName("StatusId")
        private int statusId;
        @SerializedName("StatusName")
        private String statusName;
        @SerializedName("VehTrackerId")
        private int vehTrackerId;

        public String getRegNo() {
            return regNo;
        }

        public int getStatusId() {
            return statusId;
        }

        public String getStatusName() {
            return statusName;
        }

        public int getVehTrackerId() {
            return vehTrackerId;
        }

        public void setRegNo(String regNo) {
            this.regNo = regNo;
        }

        public void setStatusId(int statusId) {
            this.statusId = statusId;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setVehTrackerId(int vehTrackerId) {
            this.vehTrackerId = vehTrackerId;
        }
    }

    /**
     * A narrower variant with only the registration number and the status id.
     */
    public static class StatusData {
        @SerializedName("RegNo")
        private String regNo;
        @SerializedName("StatusId")
        private int statusId;

        public String getRegNo() {
            return regNo;
        }

        public int getStatusId() {
            return statusId;
        }

        public void setRegNo(String regNo) {
            this.regNo = regNo;
        }

        public void setStatusId(int statusId) {
            this.statusId = statusId;
        }
    }

    /**
     * The odometer is an int here, while OdometerData below carries the reading as a String, so
     * the two payloads are not interchangeable.
     */
    public static class OdometerStatus {
        @SerializedName("Odometer")
        private int odometer;
        @SerializedName("Status")
        private String status;

        public int getOdometer() {
            return odometer;
        }

        public String getStatus() {
            return status;
        }

        public void setOdometer(int odometer) {
            this.odometer = odometer;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public static class RegistrationData {
        @SerializedName("RegNo")
        private String regNo;

        public String getRegNo() {
            return regNo;
        }

        public void setRegNo(String regNo) {
            this.regNo = regNo;
        }
    }

    /**
     * This is the only nested payload that implements Parcelable, so it is the only one here that
     * writeValue can write inside the envelope.
     */
    public static class VehicleUpdateData implements Parcelable {
        @SerializedName("Message")
        private String message;
        @SerializedName("VehTrackerId")
        private int vehTrackerId;
        @SerializedName("RegistrationNumber")
        private String registrationNumber;
        @SerializedName("NewStatus")
        private int newStatus;
        /**
         * The update date stays as text, and no date parsing happens here.
         */
        @SerializedName("UpdatedDate")
        private String updatedDate;

        /**
         * Reads message, tracker id, registration number, new status and updated date in the same
         * order writeToParcel writes them. Since the ints sit between strings, any reordering on
         * one side misreads the types.
         */
        protected VehicleUpdateData(Parcel in) {
            message = in.readString();
            vehTrackerId = in.readInt();
            registrationNumber = in.readString();
            newStatus = in.readInt();
            updatedDate = in.readString();
        }

        public static final Creator<VehicleUpdateData> CREATOR = new Creator<VehicleUpdateData>() {
            @Override
            public VehicleUpdateData createFromParcel(Parcel in) {
                return new VehicleUpdateData(in);
            }

            @Override
            public VehicleUpdateData[] newArray(int size) {
                return new VehicleUpdateData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getMessage() {
            return message;
        }

        public int getNewStatus() {
            return newStatus;
        }

        public String getRegistrationNumber() {
            return registrationNumber;
        }

        public String getUpdatedDate() {
            return updatedDate;
        }

        public int getVehTrackerId() {
            return vehTrackerId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setNewStatus(int newStatus) {
            this.newStatus = newStatus;
        }

        public void setRegistrationNumber(String registrationNumber) {
            this.registrationNumber = registrationNumber;
        }

        public void setUpdatedDate(String updatedDate) {
            this.updatedDate = updatedDate;
        }

        public void setVehTrackerId(int vehTrackerId) {
            this.vehTrackerId = vehTrackerId;
        }

        /**
         * The write order must stay identical to the read order in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(message);
            dest.writeInt(vehTrackerId);
            dest.writeString(registrationNumber);
            dest.writeInt(newStatus);
            dest.writeString(updatedDate);
        }
    }

    /**
     * It has the same single OdometerValue string as OdometerResponse.OdometerData, but the two
     * are separate classes and cannot be assigned to each other.
     */
    public static class OdometerData {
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
