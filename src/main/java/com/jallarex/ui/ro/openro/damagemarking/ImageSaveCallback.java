/*
 * Receives the result of one image upload for a DamageMarking screen: in both outcomes it hides
 * that screen's loader first, then on failure shows a short toast naming the image type, and on
 * success logs the URL and passes it with the type to DamageMarking.onImageSaved.
 */
package com.jallarex.ui.ro.openro.damagemarking;

import android.widget.Toast;

import logging.ErrorLogger;

import app.upload.ImageUploader;

class ImageSaveCallback implements ImageUploader.UploadCallback {
    final DamageMarking damageMarking;
    final String imageType;

    ImageSaveCallback(DamageMarking damageMarking, String imageType) {
        this.damageMarking = damageMarking;
        this.imageType = imageType;
    }

    @Override
    public void onFailure(Exception e) {
        damageMarking.hideLoader();

        Toast.makeText(damageMarking.getActivity(),
                "Failed to save " + imageType + " Image", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String imageUrl) {
        damageMarking.hideLoader();
        ErrorLogger.logFormat("%s Image Saved: %s", imageType, imageUrl);
        DamageMarking.onImageSaved(damageMarking, imageUrl, imageType);
    }
}
