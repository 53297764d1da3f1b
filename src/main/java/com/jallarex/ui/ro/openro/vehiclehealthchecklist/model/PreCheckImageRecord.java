/*
 * Links one stored precheck image to its check and sub-menu ids, repair order and chassis under
 * the JSON keys shown. The constructor is the only writer here and there are no getters, so values
 * leave through Gson or same-package access.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist.model;

import com.google.gson.annotations.SerializedName;

public class PreCheckImageRecord {

    @SerializedName("PreCheckId")
    int PreCheckId;

    @SerializedName("PreCheckSubMenuId")
    int PreCheckSubMenuId;

    @SerializedName("ImageName")
    String ImageName;

    @SerializedName("ImagePath")
    String ImagePath;

    @SerializedName("RoId")
    String RoId;


    @SerializedName("ChassisNo")
    String ChassisNo;

    public PreCheckImageRecord(int preCheckId, int preCheckSubMenuId, String imageName, String imagePath, String roId, String chassisNo) {
        PreCheckId = preCheckId;
        PreCheckSubMenuId = preCheckSubMenuId;
        ImageName = imageName;
        ImagePath = imagePath;
        RoId = roId;
        ChassisNo = chassisNo;
    }
}
