/*
 * Drives a vertical list of vehicle checklist rows. Each row shows a numbered name, an optional
 * safety tag, a nested OptionsAdapter of sub-options, a notes field and a horizontal
 * VehicleImagesAdapter of up to three photos. While loading is true, the adapter reports five rows
 * of view type 0; these inflate a shimmer layout and are never bound, and setItems clears loading
 * and swaps in the real list. Row edits write straight into the PreCheckItem objects, and upload,
 * deletion, speech and option events go to the listeners passed to the constructor. Image retries
 * are marked successful through the view model.
 */
package vehicle.checklist.adapters;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.dialog.ShowImageDialog;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.dialog.ShowImageUploadDialog;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.dialog.showDeleteImageDialog;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckItem;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckSubMenu;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.VehicleImage;

import app.binding.VehicleChecklistItemBinding;
import app.util.AppUtils;

import logging.ErrorLogger;

import listeners.ChecklistActionListener;
import listeners.ChecklistItemListener;
import listeners.ImageListener;

import vehiclehealth.VehicleChecklistViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChecklistAdapter
        extends RecyclerView.Adapter<ChecklistAdapter.ChecklistItemViewHolder>
        implements ImageListener {

    /**
     * Backing rows, replaced by a copy in setItems and read by onBindViewHolder and
     * onImagesReceived; the row holders edit entries in place.
     */
    private ArrayList<PreCheckItem> items;
    private final Fragment fragment;
    private final VehicleChecklistViewModel controller;
    /**
     * Row whose image retry was requested most recently; markUploadSuccess reads this field when
     * its delayed callback fires instead of capturing the row itself.
     */
    private PreCheckItem selectedItem;
    private final ChecklistActionListener uploadCallbacks;
    private final ChecklistOptionListener optionListener;
    private final ChecklistItemListener removeCallbacks;
    private int itemCount = 1;
    /**
     * Starts true, so until setItems or setLoading(false) runs, the list shows shimmer
     * placeholders only.
     */
    private boolean loading = true;
    /**
     * When true, rows disable notes, hide the speech and add-image controls, list only checked
     * options, and pass the flag on to the child adapters.
     */
    private boolean readOnly;


    public ChecklistAdapter(ArrayList<PreCheckItem> items, Fragment fragment,
                            VehicleChecklistViewModel controller, boolean readOnly,
                            ChecklistActionListener uploadCallbacks, ChecklistItemListener removeCallbacks,
                            ChecklistOptionListener optionListener) {
        this.items = items;
        this.fragment = fragment;
        this.controller = controller;
        this.readOnly = readOnly;
        this.uploadCallbacks = uploadCallbacks;
        this.removeCallbacks = removeCallbacks;
        this.optionListener = optionListener;
    }

    /**
     * Receives the picked option and the checklist row position it belongs to; OptionsAdapter
     * calls it after updating the option flags.
     */
    public interface ChecklistOptionListener {
        void onOptionChanged(PreCheckSubMenu submenu, int position);
    }


    /**
     * Returns null instead of throwing for a position outside the current list, e.g. -1 or
     * items.size().
     */
    public PreCheckItem getItem(int position) {
        return (position >= 0 && position < items.size()) ? items.get(position) : null;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Holds either a shimmer placeholder built with the View constructor (binding and fragment are
     * null) or a real checklist row built from the binding. Only real rows reach bindItem, because
     * onBindViewHolder returns early while loading.
     */
    public class ChecklistItemViewHolder extends RecyclerView.ViewHolder {
        private final Fragment fragment;
        private final VehicleChecklistItemBinding binding;
        private VehicleImagesAdapter imageAdapter;
        /**
         * Adapter position recorded at bind time; the upload and delete callbacks receive this
         * value.
         */
        private int position;

        public ChecklistItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = null;
            this.fragment = null;
        }

        public ChecklistItemViewHolder(VehicleChecklistItemBinding binding, Fragment fragment) {
            super(binding.getRoot());
            this.binding = binding;
            this.fragment = fragment;
        }

        /**
         * Rebinds a recycled row to item: it sets the read-only state, number and name, swaps the
         * notes watcher, builds fresh option and image adapters for this item, and wires the
         * add-image button.
         */
        public void bindItem(PreCheckItem item, int position) {
            this.position = position;
            if (readOnly) {
                binding.notesInput.setEnabled(false);
                binding.speechIcon.setVisibility(View.GONE);
                binding.addImageText.setVisibility(View.GONE);
            } else {
                binding.notesInput.setEnabled(true);
                binding.speechIcon.setVisibility(View.VISIBLE);
                binding.addImageText.setVisibility(View.VISIBLE);
            }
            // Numbers are one-based, so position 0 shows "1.".
            binding.numberText.setText(String.format("%d.", position + 1));
            binding.listNameText.setText(item.getPreCheckName());

            // Safety tag
            binding.tagText.setVisibility(item.getIsSafety() ? View.VISIBLE : View.GONE);

            // A recycled row still carries the previous item's watcher in its tag. Removing it
            // before setText keeps the new text from being written into that other item's
            // description.
            if (binding.notesInput.getTag() instanceof TextWatcher) {
                binding.notesInput.removeTextChangedListener((TextWatcher) binding.notesInput.getTag());
            }

            // Set before the new watcher is attached, so loading the stored text does not write
            // back into the item.
            binding.notesInput.setText(item.getAdditionalDescription());

            // Setup speech icon
            binding.speechIcon.setOnClickListener(v -> onDeleteClicked(position, v));
            // The image adapter gets a copy of the item's list, so new images are added to the
            // item and to the adapter separately.
            ArrayList<VehicleImage> images = new ArrayList<>(item.getVehicleImageList());
            // Setup desc edittext
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Caps notes at 50 characters: a 60-character paste is cut to its first 50 and
                    // the cursor moves to the end. The setText call re-enters this watcher, which
                    // then sees 50 characters and stops.
                    if (charSequence != null && charSequence.length() > 50) {
                        binding.notesInput.setText(charSequence.subSequence(0, 50));
                        binding.notesInput.setSelection(50);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Collapses every run of two or more whitespace characters to one space, e.g.
                    // "a   b" becomes "a b". Rewriting the field re-enters the watcher, and the
                    // second pass finds nothing to change, so it ends.
                    String finalText = editable.toString().replaceAll("\\s{2,}", " ");
                    if (!finalText.equals(editable.toString())) {
                        binding.notesInput.setText(finalText);
                        binding.notesInput.setSelection(finalText.length());
                    }

                    // Every change, including a truncated or collapsed result, is stored on the
                    // item directly.
                    item.setAdditionalDescription(finalText);
                    ErrorLogger.debug("Updated description in adapter for position %d: %s", position, finalText);
                }
            };
            binding.notesInput.addTextChangedListener(textWatcher);
            binding.notesInput.setTag(textWatcher);

            // Additional section visibility
            boolean hasSelectedOption = false;
            // The notes section starts open only when some checked option is not named "Ok". An
            // item with only "Ok" checked, or nothing checked, keeps it hidden.
            for (PreCheckSubMenu subMenu : item.getPrecheckSubMenus()) {
                if (subMenu.getIsCheck() && !"Ok".equals(subMenu.getPreCheckSubMeneName())) {
                    hasSelectedOption = true;
                    break;
                }
            }
            binding.additionalNotesSection.setVisibility(hasSelectedOption ? View.VISIBLE : View.GONE);
            //Options adapter
            List<PreCheckSubMenu> optionsToShow;
            // Read-only rows list just the checked options. Editable rows get the item's own list,
            // so OptionsAdapter's flag changes land in the model.
            if (readOnly) {
                optionsToShow = new ArrayList<>();
                for (PreCheckSubMenu option : item.getPrecheckSubMenus()) {
                    if (option.getIsCheck()) optionsToShow.add(option);
                }
            } else {
                optionsToShow = item.getPrecheckSubMenus();  // full list
            }
            // The first callback toggles this row's notes section, optionListener also receives
            // the option with this row position, and readOnly becomes OptionsAdapter's editMode
            // flag.
            OptionsAdapter optionsAdapter = new OptionsAdapter(
                    binding.getRoot().getContext(),
                    optionsToShow,
                    (option, pos) -> onOptionChanged(option, pos),
                    optionListener, position,
                    readOnly
            );
            binding.optionsList.setAdapter(optionsAdapter);
            binding.optionsList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
            // ===== Image Adapter Setup =====
            VehicleImagesAdapter.ImageActionListener imageActionListener = new VehicleImagesAdapter.ImageActionListener() {

                @Override
                public void onRemoveImage(int imagePosition, VehicleImage imageItem) {
                    ErrorLogger.log("imageUploadStatus%s", imageItem.toString());
                    // Deletion waits for confirmation. Only onConfirm passes the row position,
                    // image position and image to submitItem; nothing is removed from the lists
                    // here.
                    showDeleteImageDialog dialog = new showDeleteImageDialog();
                    dialog.setListener(new com.jallarex.ui.ro.openro.vehiclehealthchecklist.dialog.DeleteConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (uploadCallbacks != null) {
                                uploadCallbacks.submitItem(position, imagePosition, imageItem);
                            }
                        }

                        @Override
                        public void onCancel() {
                            ErrorLogger.log("Image deletion canceled by user");
                        }
                    });
                    // The cast needs the fragment to be attached to a FragmentActivity in order to
                    // show the dialog.
                    dialog.show(((FragmentActivity) getFragment().getActivity()).getSupportFragmentManager(), "DeleteImageDialog");
                }

                @Override
                public void onPreviewImage(int imagePosition, VehicleImage imageItem) {

                    String sourceUri = imageItem.getSourceUri();
                    String imagePath = imageItem.getImagePath();
                    AppUtils.showImagePreview(fragment.requireContext(), sourceUri, imagePath);
                }

                @Override
                public void onRetryUpload(int imagePosition, VehicleImage imageItem) {
                    // Remembers this row for markUploadSuccess, which runs three seconds later and
                    // marks the image at imagePosition as SUCCESS.
                    selectedItem = item;
                    markUploadSuccessDelayed(imageItem.getSourceUri(), imagePosition);
                }
            };

            imageAdapter = new VehicleImagesAdapter(
                    fragment.getActivity(),
                    images,
                    imageActionListener,
                    readOnly
            );

            binding.imagesList.setAdapter(imageAdapter);
            binding.imagesList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));

            // Add image button
            binding.addImageText.setOnClickListener(v -> onAddClicked(item, v));
        }

        /**
         * The speech icon's click lands here and asks removeCallbacks to start speech input for
         * this row.
         */
        private void onDeleteClicked(int position, View view) {
            if (removeCallbacks != null) {
                removeCallbacks.startSpeechInput(position);
            }
        }

        /**
         * showUploadDialog passes the list the upload dialog returned as selected, and the
         * originally chosen URIs as images; the returned list is what gets counted and uploaded.
         * With 2 stored images and 2 returned, 2 + 2 > 3 shows the limit toast and nothing is
         * added.
         */
        private void onImagesPicked(PreCheckItem item, List<String> images, List<String> selected, int pos) {
                if (item.getVehicleImageList().size() + selected.size() > 3) {
                    showLimitToast();
                } else {
                    List<VehicleImage> uploadItems = createUploadItems(item, selected);
                    uploadGalleryImages(uploadItems, selected, item);
                }
            }

        /**
         * Matches the bind-time rule for the notes section: picking "Ok" hides it, while any other
         * option shows it and focuses the notes field.
         */
        private void onOptionChanged(PreCheckSubMenu option, int position) {
            ErrorLogger.log("DynamicOptionsAdapter callback" + option.toString() + "Position"+position);
            if ("Ok".equals(option.getPreCheckSubMeneName())) {
                binding.additionalNotesSection.setVisibility(View.GONE);
            } else {
                binding.additionalNotesSection.setVisibility(View.VISIBLE);
                // Focus the notes input
                binding.notesInput.requestFocus();
            }
        }

        private void onAddClicked(PreCheckItem item, View view) {
            showAddImageDialog(item);
        }

        /**
         * Each URI becomes an UPLOADING image that is appended to the item and shown in the image
         * adapter before any upload is requested. The returned list keeps the order of selected.
         */
        private List<VehicleImage> createUploadItems(PreCheckItem item, List<String> selected) {
            List<VehicleImage> uploadItems = new ArrayList<>();
            for (String uri : selected) {
                VehicleImage vi = new VehicleImage(uri, VehicleImage.ImageUploadStatus.UPLOADING);
                item.getVehicleImageList().add(vi);
                imageAdapter.addOrReplace(vi);
                uploadItems.add(vi);
            }
            return uploadItems;
        }

        private void addImageItem(PreCheckItem item, VehicleImage imageItem) {
            item.getVehicleImageList().add(imageItem);
            imageAdapter.addOrReplace(imageItem);
        }

        private void uploadCapturedImage(PreCheckItem item, String uri) {
            // Captures are dropped without a message once the item already holds three images.
            if (item.getVehicleImageList().size() >= 3) return;

            // The current time in milliseconds tells captures apart by name.
            String imageName = "camera_" + System.currentTimeMillis() + "_.jpg";
            VehicleImage imageItem = new VehicleImage(uri, VehicleImage.ImageUploadStatus.UPLOADING);
            imageItem.setImageName(imageName);
            addImageItem(item, imageItem);

            // The image already shows as uploading when saveItemOption receives the row position,
            // image, name and URI.
            if (uploadCallbacks != null) {

                uploadCallbacks.saveItemOption(position, imageItem, imageName, uri);
            }else
            showLimitToast();
        }

        /**
         * Passes the chosen URIs to the upload dialog under the key selectedImages; the dialog's
         * callback returns to onImagesPicked.
         */
        private void showUploadDialog(PreCheckItem item, List<String> selected) {
            ShowImageUploadDialog dialog = new ShowImageUploadDialog();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("selectedImages", new ArrayList<>(selected));
            dialog.setArguments(bundle);
            dialog.setSelectedPosition(1);
            dialog.setListener((images, initialPosition) -> onImagesPicked(item, selected, images, initialPosition));

            dialog.show(fragment.getChildFragmentManager(), "ShowImageUploadDialog");
        }

        /**
         * Reads the image at position1 from the most recently retried row, asks the view model to
         * mark it SUCCESS, and redraws this row's images. An index outside that row's image list
         * throws.
         */
        private void markUploadSuccess(int position1) {
            PreCheckItem updatedItem = ChecklistAdapter.this.selectedItem;
            VehicleImage imageItem = updatedItem.getVehicleImageList().get(position1);
            controller.updateEditableItem(imageItem, VehicleImage.ImageUploadStatus.SUCCESS);
            imageAdapter.notifyDataSetChanged();
        }

        /**
         * Posts markUploadSuccess to the main looper after 3000 ms, so the status change happens
         * on the UI thread.
         */
        private void markUploadSuccessDelayed(String uri, int position1) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> markUploadSuccess(position1), 3000);
        }

        /**
         * Refuses to open the picker once the item holds three images. Gallery picks then go
         * through the upload dialog, and camera captures are uploaded directly.
         */
        private void showAddImageDialog(PreCheckItem item) {
            if (item.getVehicleImageList().size() >= 3) {
                showLimitToast();
                return;
            }

            ShowImageDialog dialog = new ShowImageDialog();
            dialog.setListener(new ShowImageDialog.ImageSelectionListener() {
                @Override
                public void onImagesSelected(List<String> uris) {
                    showUploadDialog(item, uris);
                }

                @Override
                public void onImageCaptured(String uri) {
                    uploadCapturedImage(item, uri);
                }
            });
            dialog.show(fragment.getChildFragmentManager(), "AddImageDialog");
        }

        private void showLimitToast() {
            Toast.makeText(fragment.getActivity(), "Only 3 images are allowed.", Toast.LENGTH_SHORT).show();
        }

        /**
         * Names follow the order of selected, so the second of three images gets suffix _2. Each
         * image goes to saveItemOption with this row's position. uploadItems must be at least as
         * long as selected, which createUploadItems ensures.
         */
        private void uploadGalleryImages(List<VehicleImage> uploadItems, List<String> selected, PreCheckItem item) {
            for (int i = 0; i < selected.size(); i++) {
                String uri = selected.get(i);
                VehicleImage imageItem = uploadItems.get(i);
                String imageName = "gallery" + System.currentTimeMillis() + "_" + (i + 1) + ".jpg";
                imageItem.setImageName(imageName);
                if (uploadCallbacks != null) {

                    uploadCallbacks.saveItemOption(position, imageItem, imageName, uri);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChecklistItemViewHolder holder, int position) {
        // Shimmer holders have no binding, so nothing is bound while loading.
        if (loading) return;
        PreCheckItem item = items.get(position);
        holder.bindItem(item, position);
    }

    @NonNull
    @Override
    public ChecklistItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 occurs only while loading and yields a placeholder holder with no binding.
        if (viewType == 0) {
            View shimmerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vehicle_shimmer_layout, parent, false);
            return new ChecklistItemViewHolder(shimmerView);
        }
        VehicleChecklistItemBinding binding = VehicleChecklistItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ChecklistItemViewHolder(binding, fragment);
    }

    /**
     * Copies the list so later changes to the caller's list don't reach the adapter, ends the
     * loading state and redraws every row.
     */
    public void setItems(List<PreCheckItem> newItems) {
        this.itemCount = newItems.size();
        this.loading = false;
        this.items = new ArrayList<>(newItems);
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Five placeholder rows while loading; otherwise the real list size, or 0 if no list was
        // given.
        return loading ? 5 : (items != null ? items.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        ErrorLogger.log("isLoading: %b", loading);
        return loading ? 0 : 1;
    }

    @Override
    public void onImagesReceived(List<String> base64Images, int id) {
        ErrorLogger.tag("ImageSelection").log("Received base64Images: %s", base64Images);
        for (PreCheckItem item : items) {
            if (item.getPreCheckId() != id) continue;

            List<VehicleImage> uploadList = item.getVehicleImageList();
            for (String base64 : base64Images) {
                VehicleImage item1 = new VehicleImage(base64, VehicleImage.ImageUploadStatus.UPLOADING);
                uploadList.add(item1);
            }
            notifyDataSetChanged();
            break;
        }

    }
}
