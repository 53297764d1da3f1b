/*
 * Name and path of an image as the upload reply returns them, under lowercase-initial JSON keys
 * unlike the other models.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist.model;

import com.google.gson.annotations.SerializedName;

public class UploadedImage {

    @SerializedName("imageName")
    String imageName;

    @SerializedName("imagePath")
    String imagePath;

    public String getImageName() {
        return imageName;
    }

    public String getImagePath() {
        return imagePath;
    }

}
