/*
 * Offers a camera button and a gallery button. Each starts an activity through a launcher
 * registered in onCreate, and the pictures that come back are turned into base64 JPEG text for the
 * listener given to setListener. The camera path reads one bitmap from the result's extras and
 * calls onImageCaptured. The gallery path decodes every picked Uri through the content resolver
 * and calls onImagesSelected once with all that decoded. A result that passes the early checks
 * closes the dialog even when nothing reached the listener; a cancelled or empty result leaves it
 * open.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.binding.AddImageDialogBinding;
import logging.ErrorLogger;

/**
 * The add-image chooser of a checklist row: the camera gives one picture, the gallery one or more.
 * Each picture goes back to the listener as base64 JPEG text, and the chooser closes.
 */
public class ShowImageDialog extends DialogFragment {

    /** The pictures chosen, as base64 text. */
    public interface ImageSelectionListener {
        /**
         * Called only with a non-empty list, in the order the picker returned the items.
         */
        void onImagesSelected(List<String> uris);

        /**
         * The argument is the base64 text made by toBase64, not a URI.
         */
        void onImageCaptured(String uri);
    }

    private ImageSelectionListener listener;
    private AddImageDialogBinding binding;
    private ActivityResultLauncher<Intent> cameraLauncher;
    private ActivityResultLauncher<Intent> galleryLauncher;

    public void setListener(ImageSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launchers must be registered before the fragment starts, so they are created here rather
        // than in the click handlers.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCameraResult);
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGalleryResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AddImageDialogBinding.inflate(inflater, container, false);
        // No output Uri is given, so the camera returns a small bitmap in the "data" extra, which
        // onCameraResult reads.
        binding.btnCamera.setOnClickListener(v -> cameraLauncher.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)));
        binding.btnGallery.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            galleryLauncher.launch(intent);
        });
        binding.ivCloseDialog.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    private void onCameraResult(ActivityResult result) {
        // Returning before dismiss keeps the chooser open after a cancel, so the user can try
        // again.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || result.getData().getExtras() == null) {
            return;
        }
        Bitmap bitmap = (Bitmap) result.getData().getExtras().get("data");
        if (bitmap != null && listener != null) {
            listener.onImageCaptured(toBase64(bitmap));
        }
        // The result may arrive after the host has saved its state, when a plain dismiss would
        // throw.
        dismissAllowingStateLoss();
    }

    private void onGalleryResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = result.getData().getClipData();
        // Several picks arrive as ClipData, and a single pick may come only as the intent's data
        // Uri. If neither is present, nothing is sent.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (result.getData().getData() != null) {
            uris.add(result.getData().getData());
        }
        List<String> images = new ArrayList<>();
        for (Uri uri : uris) {
            // An unreadable Uri is logged and skipped so the rest still go through; a stream that
            // does not decode to a bitmap is dropped.
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    images.add(toBase64(bitmap));
                }
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
        if (!images.isEmpty() && listener != null) {
            listener.onImagesSelected(images);
        }
        dismissAllowingStateLoss();
    }

    private static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 of 100. NO_WRAP keeps the base64 on one line, without the line breaks the
        // default flag inserts.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
