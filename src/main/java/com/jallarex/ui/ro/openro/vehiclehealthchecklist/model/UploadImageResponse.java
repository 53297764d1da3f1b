package com.jallarex.ui.ro.openro.vehiclehealthchecklist.model;

import com.google.gson.annotations.SerializedName;

/**
 * Server reply to an image upload: error flag, message code and text, and the uploaded image's
 * name and path in Data.
 */
public class UploadImageResponse {

    /**
     * No getter reads this flag; it shows only in toString.
     */
    @SerializedName("HasError")
    boolean HasError;

    @SerializedName("MessageCode")
    String MessageCode;

    @SerializedName("Message")
    String Message;

    public UploadedImage getData() {
        return Data;
    }

    @SerializedName("Data")
    UploadedImage Data;


    public String getMessage() {
        return Message;
    }

    public String getMessageCode() {
        return MessageCode;
    }

    /**
     * Data prints through UploadedImage, which does not override toString, so only its default
     * Object form appears.
     */
    @Override
    public String toString() {
        return "UploadImageApiResponse{" +
                "HasError=" + HasError +
                ", MessageCode='" + MessageCode + '\'' +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                '}';
    }
}
