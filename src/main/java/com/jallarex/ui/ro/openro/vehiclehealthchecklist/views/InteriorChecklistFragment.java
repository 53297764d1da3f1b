/*
 * Lists the view model's secondary checklist and sends each item change to the server.
 * onViewCreated restores editmode, attaches a ChecklistAdapter, and observes the repository
 * messages, parsed into roId, and the secondary checklist, which replaces checklistItems and is
 * shown severity-sorted in edit mode. Adapter callbacks enter through saveItemOption, submitItem
 * and startSpeechInput. The two requests are observed and their results rewrite an item's image
 * list and redraw its row, while a speech result sets the description of the row stored in
 * micPosition. roId stays 0 in both requests until a message arrives.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallarex.R;
import com.jallarex.base.BaseFragment;
import com.jallarex.data.remote.response.BasicResponse;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckImageRecord;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckItem;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckSubMenu;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.UploadImageResponse;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.VehicleImage;

import vehicle.checklist.adapters.ChecklistAdapter;
import app.util.ApiConfig;
import app.binding.ChecklistBinding;
import app.network.api.Resource;
import app.core.PaperLessPrefs;
import logging.ErrorLogger;
import vehicle.health.VehicleHealthSorter;
import vehiclehealth.VehicleChecklistViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listeners.ChecklistActionListener;
import listeners.ChecklistItemListener;
import listeners.ImageListener;

public class InteriorChecklistFragment extends BaseFragment implements ImageListener, ChecklistActionListener, ChecklistItemListener {
    private ChecklistBinding binding;
    /**
     * Option listener given to the adapter; null when neither the constructor nor a parent
     * fragment implementing the listener provides one.
     */
    public ChecklistAdapter.ChecklistOptionListener mode;
    private ChecklistAdapter adapter;
    /**
     * Replaced by every non-empty emission in received order; item lookups by adapter position in
     * saveItemOption, submitItem and updateItemStatus go through this list.
     */
    private ArrayList<PreCheckItem> checklistItems;
    private VehicleChecklistViewModel viewModel;
    private ActivityResultLauncher<Intent> speechLauncher;
    /**
     * 0 until a non-empty message is parsed, then sent as a string in both requests.
     */
    private int roId = 0;
    private boolean editmode = false;
    /**
     * Row waiting for a speech result; -1 means none, and a result then changes nothing.
     */
    private int micPosition = -1;

    /**
     * No-argument form, also the one a recreation uses: onViewCreated takes editmode back from the
     * arguments and mode from a parent that is the listener; without them mode stays null and
     * editmode false.
     */
    public InteriorChecklistFragment() {
    }

    /**
     * editmode also goes into the arguments so a no-argument recreation restores it; mode is kept
     * only in the field.
     */
    public InteriorChecklistFragment(ChecklistAdapter.ChecklistOptionListener mode, boolean editmode) {
        this.mode = mode;
        this.editmode = editmode;
        Bundle args = new Bundle();
        args.putBoolean("isEditMode", editmode);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ChecklistBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ErrorLogger.f("onDestroyView");
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The argument overrides the field; a missing key reads as false.
        if (getArguments() != null) editmode = getArguments().getBoolean("isEditMode");
        // Falls back to a parent fragment as listener only if no mode was supplied and the parent
        // implements it.
        if (mode == null && getParentFragment() instanceof ChecklistAdapter.ChecklistOptionListener) mode = (ChecklistAdapter.ChecklistOptionListener) getParentFragment();
        // Activity-scoped, so fragments of the same activity asking for this class get one shared
        // instance.
        viewModel = new ViewModelProvider(requireActivity()).get(VehicleChecklistViewModel.class);

        // Initialize speech recognizer launcher
        speechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleSpeechResult);

        checklistItems = new ArrayList<>();

        // Passing the fragment in three listener slots routes the adapter's save, submit and
        // speech calls to the methods below.
        adapter = new ChecklistAdapter(checklistItems, this, viewModel, editmode, this, this, mode);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // showChecklistData clears loading on the first emission, empty or not.
        adapter.setLoading(true);

        // Each message is parsed into roId, the id sent with requests.
        viewModel.getRepository().getMessages().observe(getViewLifecycleOwner(), this::applyRoId);
        viewModel.getSecondaryChecklist().observe(getViewLifecycleOwner(), this::showChecklistData);
        viewModel.init(this);
    }

    private void applyRoId(String prefRoId) {
        ErrorLogger.f("preRoId getServiceGenieRepo %s", prefRoId);
        if (prefRoId != null && !prefRoId.isEmpty()) {
            // "42" sets roId to 42, a non-numeric value such as "12a" throws
            // NumberFormatException, and null or empty keeps the previous value.
            roId = Integer.parseInt(prefRoId);
        }
    }

    private void showChecklistData(ArrayList<PreCheckItem> data) {
        ErrorLogger.f("getInteriorChecklistData data%s", data);
        if (data != null && !data.isEmpty()) {
            // Holds the received order even in edit mode, where the adapter shows the
            // severity-sorted list instead.
            checklistItems = data;
            adapter.setLoading(false);
            if (editmode) adapter.setItems(VehicleHealthSorter.sortBySeverity(data));
            else adapter.setItems(data);
        } else {
            adapter.setLoading(false);
            showToast("Checklist data not available");
        }
    }

    @Override
    public void saveItemOption(int adapterPosition, VehicleImage item, String additionalDesc, String opt) {
        // Throws IndexOutOfBoundsException unless adapterPosition is within checklistItems.
        PreCheckItem updatedItem = checklistItems.get(adapterPosition);
        // The first checked submenu is used and 0 means none; with 5 unchecked, 7 checked and 9
        // checked, 7 is sent.
        int selectedSubMenuId = 0;
        for (PreCheckSubMenu subMenu : updatedItem.getPrecheckSubMenus()) {
            if (subMenu.getIsCheck()) {
                selectedSubMenuId = subMenu.getPreCheckSubMenuId();
                break;
            }
        }
        item.setPreCheckSubMenuId(selectedSubMenuId);
        // Observed with the fragment as owner rather than its view; handleSaveResult gets the
        // image, position and item to update that row.
        viewModel.updateChecklistItem(updatedItem.getPreCheckId(), item.getPreCheckSubMenuId(), additionalDesc, String.valueOf(roId), PaperLessPrefs.getInstance().getChessisNo(), opt).observe(this, resource -> handleSaveResult(item, adapterPosition, updatedItem, resource));
    }

    @Override
    public void startSpeechInput(int adapterPosition) {
        // Stored first because the result arrives later with no row index.
        micPosition = adapterPosition;
        Intent intent = new Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL, android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Free-form recognition in the language tagged "en".
        intent.putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE, new Locale("en").toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech to Text");
        speechLauncher.launch(intent);
    }

    @Override
    public void onImagesReceived(List<String> list, int adapterPosition) {
    }

    @Override
    public void submitItem(int adapterPosition, int imagePosition, VehicleImage vehicleImage) {
        PreCheckItem updatedItem = checklistItems.get(adapterPosition);
        // Uses the submenu id already set on the image, not a lookup of checked submenus, plus
        // roId and the chassis number.
        PreCheckImageRecord image = new PreCheckImageRecord(
                updatedItem.getPreCheckId(), vehicleImage.getPreCheckSubMenuId(), vehicleImage.getImageName(), vehicleImage.getImagePath(),
                String.valueOf(roId), PaperLessPrefs.getInstance().getChessisNo()
        );
        ArrayList<PreCheckImageRecord> images = new ArrayList<>();
        images.add(image);
        // Single-record list; an actionCode07 reply makes handleImageDelete drop the image at
        // imagePosition from this item.
        viewModel.saveChecklist(images).observe(getViewLifecycleOwner(), resource -> handleImageDelete(updatedItem, imagePosition, adapterPosition, resource));
    }

    /**
     * LOADING shows the loader (only if attached). Other statuses hide it.
     */
    private void handleImageDelete(PreCheckItem updatedItem, int imagePosition, int adapterPosition, Resource<BasicResponse> resource) {
        if (resource == null) return; // Guard against null resource
        switch (resource.status) {
            case LOADING -> hideLoaderIfAttached();
            case SUCCESS -> {
                hideLoader();
                // SUCCESS needs non-null resource.data; only actionCode07 removes the image, and
                // other codes toast the server message.
                if (resource.data.getMessageCode().equalsIgnoreCase(ApiConfig.actionCode07)) {
                    // Works on a copy and sets it back, leaving the item with a new list.
                    List<VehicleImage> imageList = new ArrayList<>(updatedItem.getVehicleImageList());
                    // Validate imagePosition
                    if (imagePosition >= 0 && imagePosition < imageList.size()) {
                        // Runs only for 0 <= imagePosition < size; with 2 images, position 2 is
                        // logged as invalid and nothing changes.
                        imageList.remove(imagePosition);
                        updatedItem.setVehicleImageList(imageList);
                        ErrorLogger.f("ImageSize After Removal: %d", imageList.size());
                        // Only this row redraws.
                        adapter.notifyItemChanged(adapterPosition);
                    } else {
                        ErrorLogger.logError("Invalid imagePosition: %d", imagePosition);
                    }
                } else {
                    showToast(resource.data.getMessage());
                }
            }
            case ERROR, FAILURE -> {
                showToast(getString(R.string.something_went_wrong_message));
                hideLoader();
            }
        }
    }

    private void handleSaveResult(VehicleImage item, int adapterPosition, PreCheckItem updatedItem, Resource<UploadImageResponse> resource) {
        if (resource == null) return; // Guard against null resource
        switch (resource.status) {
            case SUCCESS -> {
                hideLoader();
                // No data gives the generic text; data with actionCode03 gives null; data with any
                // other code gives the server message.
                String message = resource.data.getData() != null ? (resource.data.getMessageCode().equalsIgnoreCase(ApiConfig.actionCode03) ? null : resource.data.getMessage()) : getString(R.string.something_went_wrong_message);
                // Toasts in both failure shapes; only data together with actionCode03 updates the
                // image.
                if (resource.data.getData() == null) showToast(message);
                else if (!resource.data.getMessageCode().equalsIgnoreCase(ApiConfig.actionCode03)) showToast(message);
                else {
                    // Marked SUCCESS, and the returned name is used for both image data and image
                    // name before the image is merged into the item.
                    item.setStatus(VehicleImage.ImageUploadStatus.SUCCESS);
                    item.setImagePath(resource.data.getData().getImagePath());
                    item.setImageData(resource.data.getData().getImageName());
                    item.setImageName(resource.data.getData().getImageName());
                    updateItemStatus(adapterPosition, updatedItem, item);
                }
            }
            case LOADING -> hideLoaderIfAttached();
            // Error and failure show the same generic message and hide the loader.
            case ERROR, FAILURE -> {
                showToast(getString(R.string.something_went_wrong_message));
                hideLoader();
            }
        }
    }

    private void handleSpeechResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // Matches come ordered by recognizer confidence, so index 0 is used as the text.
            ArrayList<String> matches = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Exceptions while locating or updating the row are logged under SpeechToText, not
            // rethrown.
            try {
                if (micPosition != -1 && matches != null && !matches.isEmpty()) {
                    String transcribedText = matches.get(0);
                    ErrorLogger.f("SpeechToText%s", transcribedText);
                    PreCheckItem updatedItem = adapter.getItem(micPosition);

                    if (updatedItem != null) {
                        updatedItem.setAdditionalDescription(transcribedText);
                        // Redraws every row rather than just micPosition.
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                ErrorLogger.tag("SpeechToText").log(e, "Error processing speech input");
            }
        }
    }

    private void updateItemStatus(int adapterPosition, PreCheckItem updatedItem, VehicleImage updatedItemStatus) {
        // -1 marks no position, so nothing is updated.
        if (adapterPosition == -1) return; // No valid adapter position
        // Used only for logging, yet get still throws if adapterPosition is out of range.
        PreCheckItem originalItem = checklistItems.get(adapterPosition);
        ErrorLogger.f("VehicleHealthChecklistModel" + updatedItem + "updatedItem" + originalItem);
        List<VehicleImage> imageList = new ArrayList<>(updatedItem.getVehicleImageList());
        boolean isImageUpdated = false;
        // The first image equal by VehicleImage.equals is replaced, else the image is appended;
        // for [a, b] and an item equal to a, index 0 is replaced, otherwise the list grows to [a,
        // b, item].
        for (int i = 0; i < imageList.size(); i++) {
            if (imageList.get(i).equals(updatedItemStatus)) {  // Compare with objects
                imageList.set(i, updatedItemStatus);
                isImageUpdated = true;
                break;
            }
        }
        if (!isImageUpdated) {
            imageList.add(updatedItemStatus);
        }
        // The updated copy goes back on the item and only that row is redrawn.
        updatedItem.setVehicleImageList(imageList);
        adapter.notifyItemChanged(adapterPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
