/*
 * Request body for sending one precheck image, carrying its content as the string ImageData
 * together with check, sub-menu, repair-order and chassis identifiers.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist.model;

import com.google.gson.annotations.SerializedName;

public class PreCheckImageUpload {

    @SerializedName("PreCheckId")
    int PreCheckId;

    @SerializedName("PreCheckSubmenuId")
    int PreCheckSubmenuId;

    @SerializedName("ImageName")
    String ImageName;

    @SerializedName("RoId")
    String RoId;

    @SerializedName("ChassisNo")
    String ChassisNo;

    @SerializedName("ImageData")
    String ImageData;

    /**
     * Argument order differs from PreCheckImageRecord: there is no path, and image data comes
     * last, after chassis number.
     */
    public PreCheckImageUpload(int preCheckId, int preCheckSubmenuId, String imageName, String roId, String chassisNo, String imageData) {
        PreCheckId = preCheckId;
        PreCheckSubmenuId = preCheckSubmenuId;
        ImageName = imageName;
        RoId = roId;
        ChassisNo = chassisNo;
        ImageData = imageData;
    }
}
