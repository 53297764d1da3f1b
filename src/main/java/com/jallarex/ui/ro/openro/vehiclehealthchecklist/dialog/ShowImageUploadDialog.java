/*
 * Fills a three-column grid with the base64 pictures from the "selectedImages" argument. When
 * either submit control is tapped, it sends the list to the listener together with the position
 * set through setSelectedPosition. The grid adapter is handed this fragment's own list rather than
 * a copy, so submit sends whatever that list holds at that moment.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.binding.UploadImageDialogBinding;
import vehicle.checklist.adapters.ImageGridAdapter;

/**
 * Shows the pictures picked from the gallery (the "selectedImages" argument, base64); each can be
 * taken out, and submit hands the ones kept to the listener.
 */
public class ShowImageUploadDialog extends DialogFragment implements ImageGridAdapter.ImageGridListener {

    /** The pictures kept, and the position the dialog was opened with. */
    public interface UploadListener {
        void onUpload(List<String> images, int initialPosition);
    }

    private UploadListener listener;
    /**
     * Stays 0 unless setSelectedPosition is called; it is only passed through to onUpload.
     */
    private int selectedPosition;
    private final List<String> images = new ArrayList<>();

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UploadImageDialogBinding binding = UploadImageDialogBinding.inflate(inflater, container, false);
        // Cleared first so a view rebuilt for the same fragment does not add the argument's
        // pictures a second time.
        images.clear();
        if (getArguments() != null && getArguments().getStringArrayList("selectedImages") != null) {
            images.addAll(getArguments().getStringArrayList("selectedImages"));
        }
        binding.rvUploadImage.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.rvUploadImage.setAdapter(new ImageGridAdapter(requireContext(), images, this));
        binding.btnSubmit.setOnClickListener(this::onSubmit);
        binding.btnSubmitText.setOnClickListener(this::onSubmit);
        binding.ivCancel.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    private void onSubmit(View view) {
        if (listener != null && !images.isEmpty()) {
            // A copy is sent so the listener does not share the list the adapter shows. With an
            // empty list the callback is skipped, but the dialog still closes.
            listener.onUpload(new ArrayList<>(images), selectedPosition);
        }
        dismiss();
    }

    @Override
    public void onImageLoaded(int position) {
    }

    @Override
    public void onImageRemoved(int position) {
    }

    @Override
    public void onImageFailed(int position) {
    }
}
