/*
 * Shows the view model's primary checklist in a RecyclerView and sends item changes to the server.
 * onViewCreated restores editmode, builds a ChecklistAdapter, then observes the repository
 * messages, which set roId, and the primary checklist, which replaces checklistItems and fills the
 * adapter, sorted by severity in edit mode. The adapter calls back into saveItemOption, submitItem
 * and startSpeechInput. The first two observe a view-model request whose result edits the item's
 * image list and redraws its row, while a speech result fills the description of the row at
 * micPosition. Both requests carry roId, which is 0 until a message arrives.
 */
package com.jallarex.ui.ro.openro.vehiclehealthchecklist.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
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

public class ExteriorChecklistFragment extends BaseFragment implements ChecklistActionListener, ChecklistItemListener {
    /**
     * Handed to the adapter as its option listener; it stays null when neither the constructor nor
     * a listener parent fragment supplies it.
     */
    public ChecklistAdapter.ChecklistOptionListener mode;
    private ChecklistBinding binding;
    private boolean isActive = true;
    private boolean editmode = false;
    private ChecklistAdapter adapter;
    /**
     * Starts as the empty list the adapter is built with and is then replaced by each non-empty
     * checklist emission in its received order; saveItemOption, submitItem and updateItemStatus
     * look items up here by adapter position.
     */
    private ArrayList<PreCheckItem> checklistItems;
    private VehicleChecklistViewModel viewModel;
    /**
     * Stays 0 until applyRoId parses a non-empty message, and is sent as a string with both the
     * option update and the image record.
     */
    private int roId = 0;
    /**
     * Row the next speech result belongs to; -1 means no row has started speech input, and
     * handleSpeechResult then drops the result.
     */
    private int micPosition = -1;
    private ActivityResultLauncher<Intent> speechLauncher;

    /**
     * No-argument form, also the one a recreation uses: onViewCreated takes editmode back from the
     * arguments and mode from a parent that is the listener; without them mode stays null and
     * editmode false.
     */
    public ExteriorChecklistFragment() {
    }

    /**
     * Writes editmode into the arguments as well as the field, so a recreation through the
     * no-argument constructor gets it back; mode has no such copy.
     */
    public ExteriorChecklistFragment(ChecklistAdapter.ChecklistOptionListener mode, boolean editmode) {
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
        ErrorLogger.f("onViewCreated");
        // The argument wins over the field, and getBoolean reads false if the key is absent.
        if (getArguments() != null) editmode = getArguments().getBoolean("isEditMode");
        // Fills mode only when none was passed in, and only from a parent fragment that implements
        // the listener.
        if (mode == null && getParentFragment() instanceof ChecklistAdapter.ChecklistOptionListener) mode = (ChecklistAdapter.ChecklistOptionListener) getParentFragment();
        ErrorLogger.f("EditModeExt %s", editmode);
        // Keyed to the activity, so every fragment of the same activity that asks for this class
        // shares one instance and its checklist data.
        viewModel = new ViewModelProvider(requireActivity()).get(VehicleChecklistViewModel.class);

        // The recognizer's reply comes back to handleSpeechResult, which relies on micPosition to
        // know which row asked.
        speechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleSpeechResult);

        checklistItems = new ArrayList<>();

        // The fragment fills three listener slots, which is how the adapter's save, submit and
        // speech calls reach the methods below.
        adapter = new ChecklistAdapter(checklistItems, this, viewModel, editmode, this, this, mode);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The loading state ends in showChecklistData on the first emission, whether that emission
        // holds items or not.
        adapter.setLoading(true);

        // Each message is taken as the id sent with requests and parsed into roId.
        viewModel.getRepository().getMessages().observe(getViewLifecycleOwner(), this::applyRoId);
        viewModel.getPrimaryChecklist().observe(getViewLifecycleOwner(), this::showChecklistData);
        viewModel.init(this);
    }

    private void applyRoId(String prefRoId) {
        ErrorLogger.f("preRoId getServiceGenieRepo %s", prefRoId);
        if (prefRoId != null && !prefRoId.isEmpty()) {
            // A non-numeric value such as "12a" makes parseInt throw NumberFormatException; "42"
            // sets roId to 42, while null or empty leaves the previous value.
            roId = Integer.parseInt(prefRoId);
        }
    }

    private void showChecklistData(ArrayList<PreCheckItem> data) {
        ErrorLogger.f("getExteriorChecklistData data%s", data);
        if (data != null && !data.isEmpty()) {
            // Kept in received order even in edit mode, where the adapter is handed the
            // severity-sorted result instead.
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
        // adapterPosition must lie within checklistItems, otherwise get throws
        // IndexOutOfBoundsException.
        PreCheckItem updatedItem = checklistItems.get(adapterPosition);
        // The first checked submenu wins and 0 means none is checked; for submenus 5 unchecked, 7
        // checked, 9 checked the id sent is 7.
        int selectedSubMenuId = 0;
        for (PreCheckSubMenu subMenu : updatedItem.getPrecheckSubMenus()) {
            if (subMenu.getIsCheck()) {
                selectedSubMenuId = subMenu.getPreCheckSubMenuId();
                break;
            }
        }
        item.setPreCheckSubMenuId(selectedSubMenuId);
        // Observed with the fragment rather than its view as lifecycle owner; the lambda carries
        // the image, position and item so handleSaveResult can update that row.
        viewModel.updateChecklistItem(updatedItem.getPreCheckId(), item.getPreCheckSubMenuId(), additionalDesc, String.valueOf(roId), PaperLessPrefs.getInstance().getChessisNo(), opt).observe(this, resource -> handleSaveResult(item, adapterPosition, updatedItem, resource));
    }

    @Override
    public void startSpeechInput(int adapterPosition) {
        // Saved before launching because the result callback receives no row index of its own.
        micPosition = adapterPosition;
        Intent intent = new Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL, android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Requests free-form recognition in the language tagged "en".
        intent.putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE, new Locale("en").toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech to Text");
        speechLauncher.launch(intent);
    }

    @Override
    public void submitItem(int adapterPosition, int imagePosition, VehicleImage vehicleImage) {
        PreCheckItem updatedItem = checklistItems.get(adapterPosition);
        // Takes the submenu id already on the image, not the checked one that saveItemOption looks
        // up, and sends roId and the chassis number like the option update.
        PreCheckImageRecord image = new PreCheckImageRecord(
                updatedItem.getPreCheckId(), vehicleImage.getPreCheckSubMenuId(), vehicleImage.getImageName(), vehicleImage.getImagePath(),
                String.valueOf(roId), PaperLessPrefs.getInstance().getChessisNo()
        );
        ArrayList<PreCheckImageRecord> images = new ArrayList<>();
        images.add(image);
        // A one-record list; when the reply carries actionCode07, handleImageDelete removes the
        // image at imagePosition from this item.
        viewModel.saveChecklist(images).observe(getViewLifecycleOwner(), resource -> handleImageDelete(updatedItem, imagePosition, adapterPosition, resource));
    }

    /**
     * LOADING shows the loader (only if attached). Every other status hides it.
     */
    private void handleImageDelete(PreCheckItem updatedItem, int imagePosition, int adapterPosition, Resource<BasicResponse> resource) {
        if (resource == null) return; // Guard against null resource
        switch (resource.status) {
            case LOADING -> hideLoaderIfAttached();
            case SUCCESS -> {
                hideLoader();
                // On SUCCESS resource.data must be non-null; only actionCode07 removes the image,
                // and any other code shows the server's message instead.
                if (resource.data.getMessageCode().equalsIgnoreCase(ApiConfig.actionCode07)) {
                    // Removal happens on a copy that is then set back, so the item ends up holding
                    // a new list.
                    List<VehicleImage> imageList = new ArrayList<>(updatedItem.getVehicleImageList());
                    // Validate imagePosition
                    if (imagePosition >= 0 && imagePosition < imageList.size()) {
                        // Reached only for 0 <= imagePosition < size; with 3 images, position 3 or
                        // -1 goes to the error log and the row is left unchanged.
                        imageList.remove(imagePosition);
                        updatedItem.setVehicleImageList(imageList);
                        ErrorLogger.f("ImageSize After Removal: %d", imageList.size());
                        // Redraws only this row, at the position the adapter reported.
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
        if (resource == null) return;
        switch (resource.status) {
            case SUCCESS -> {
                hideLoader();
                // Data null gives the generic text; data present with actionCode03 gives null;
                // otherwise the server message, so a reply with data and another code toasts its
                // own message.
                String message = resource.data.getData() != null ? (resource.data.getMessageCode().equalsIgnoreCase(ApiConfig.actionCode03) ? null : resource.data.getMessage()) : getString(R.string.something_went_wrong_message);
                // Both failure shapes toast; only data present together with actionCode03 reaches
                // the update branch.
                if (resource.data.getData() == null) showToast(message);
                else if (!resource.data.getMessageCode().equalsIgnoreCase(ApiConfig.actionCode03)) showToast(message);
                else {
                    // The status becomes SUCCESS and the returned name fills both image data and
                    // image name before updateItemStatus merges the image into the item.
                    item.setStatus(VehicleImage.ImageUploadStatus.SUCCESS);
                    item.setImagePath(resource.data.getData().getImagePath());
                    item.setImageData(resource.data.getData().getImageName());
                    item.setImageName(resource.data.getData().getImageName());
                    updateItemStatus(adapterPosition, updatedItem, item);
                }
            }
            case LOADING -> hideLoaderIfAttached();
            // Error and failure both show the generic message and drop the loader.
            case ERROR, FAILURE -> {
                showToast(getString(R.string.something_went_wrong_message));
                hideLoader();
            }
        }
    }

    private void handleSpeechResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // The recognizer orders matches by confidence, so the first one is taken as the text.
            ArrayList<String> matches = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            Log.d("TAG", "micposition" + micPosition);
            // Any exception while finding or updating the row is logged under the SpeechToText tag
            // instead of thrown.
            try {
                if (micPosition != -1 && matches != null && !matches.isEmpty()) {
                    String transcribedText = matches.get(0);
                    ErrorLogger.f("SpeechToText%s", transcribedText);
                    PreCheckItem updatedItem = adapter.getItem(micPosition);

                    if (updatedItem != null) {
                        updatedItem.setAdditionalDescription(transcribedText);
                        // Refreshes every row, not only the one at micPosition.
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                ErrorLogger.tag("SpeechToText").log(e, "Error processing speech input");
            }
        }
    }

    private void updateItemStatus(int adapterPosition, PreCheckItem updatedItem, VehicleImage updatedItemStatus) {
        // -1 is the no-position marker, so nothing changes.
        if (adapterPosition == -1) return; // No valid adapter position
        // originalItem only appears in the log, but the lookup still throws if adapterPosition is
        // past the end.
        PreCheckItem originalItem = checklistItems.get(adapterPosition);
        ErrorLogger.f("VehicleHealthChecklistModel" + updatedItem + "updatedItem" + originalItem + "updatedStatus" + updatedItemStatus);
        List<VehicleImage> imageList = new ArrayList<>(updatedItem.getVehicleImageList());
        boolean isImageUpdated = false;
        // Replaces the first image equal under VehicleImage.equals, else appends; for [a, b] with
        // an item equal to b, index 1 is replaced, otherwise the list becomes [a, b, item].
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
        // The copy is set back on the item, then only its row redraws.
        updatedItem.setVehicleImageList(imageList);
        adapter.notifyItemChanged(adapterPosition);
    }
}
