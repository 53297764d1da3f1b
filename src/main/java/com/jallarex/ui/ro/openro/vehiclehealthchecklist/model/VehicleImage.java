/*
 * One vehicle image, combining local upload state (source URI, status, message) with fields
 * exchanged with the server.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist.model;

import com.google.gson.annotations.SerializedName;

public class VehicleImage {

    /**
     * These carry no SerializedName, yet Gson still handles them as non-transient fields under
     * their Java names, the enum as its constant name.
     */
    private String sourceUri;
    private ImageUploadStatus status;
    private String statusMessage;

    // API fields
    @SerializedName("DmsRoId")
    String DmsRoId;

    @SerializedName("ChassisNo")
    String ChassisNo;

    @SerializedName("PreCheckId")
    int PreCheckId;

    @SerializedName("ImagePath")
    String ImagePath;

    @SerializedName("ImageName")
    String ImageName;

    @SerializedName("RoId")
    int RoId;

    @SerializedName("PreCheckSubMenuId")
    int PreCheckSubMenuId;

    @SerializedName("ImageData")
    String ImageData;

    /**
     * Sets up a locally picked image; the API fields stay 0 or null. Without a no-arg constructor,
     * Gson builds instances without running this, so images parsed from JSON have null sourceUri,
     * status and statusMessage.
     */
    public VehicleImage(String sourceUri, ImageUploadStatus status) {
        this.sourceUri = sourceUri;
        this.status = status;
        this.statusMessage = "";
    }

    public String getSourceUri() {
        return sourceUri;
    }

    public String getImageName() {
        return ImageName;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public int getPreCheckSubMenuId() {
        return PreCheckSubMenuId;
    }

    public ImageUploadStatus getStatus() {
        return status;
    }

    public void setImageData(String imageData) {
        ImageData = imageData;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public void setPreCheckSubMenuId(int preCheckSubMenuId) {
        PreCheckSubMenuId = preCheckSubMenuId;
    }

    public void setStatus(ImageUploadStatus status) {
        this.status = status;
    }

    /**
     * Upload state of an image, read by getStatus and changed by setStatus.
     */
    public enum ImageUploadStatus {
        UPLOADING, SUCCESS, FAILED
    }
}
