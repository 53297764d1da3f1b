/*
 * Shows vehicle images in a RecyclerView, loading each item with Glide either from bytes decoded
 * out of its source URI or from its server image path. The adapter keeps the caller's list and
 * edits it in place through addOrReplace. Each bind first hides every view, then picks the byte or
 * server path, then sets enabled states from readOnly. Finally it wires the remove, preview and
 * retry taps back to the ImageActionListener with the bound position. readOnly also decides
 * whether the remove button appears once an image has loaded.
 */
package vehicle.checklist.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils2;

import com.bumptech.glide.Glide;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.VehicleImage;

import logging.ErrorLogger;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.engine.GlideException;

public class VehicleImagesAdapter extends RecyclerView.Adapter<VehicleImagesAdapter.ImageViewHolder> {

    private final Context context;
    /**
     * The list is held by reference, so addOrReplace changes the caller's list too; any outside
     * change must be followed by a notify call on this adapter.
     */
    private final ArrayList<VehicleImage> images;
    private final ImageActionListener listener;

    /**
     * Assigned only in the constructor; it controls the enabled states and whether the remove
     * button shows on success.
     */
    private boolean readOnly;

    public VehicleImagesAdapter(
            Context context,
            ArrayList<VehicleImage> images,
            ImageActionListener imageActionListener,
            boolean readOnly
    ) {
        this.context = context;
        this.images = images;
        this.listener = imageActionListener;
        this.readOnly = readOnly;
    }

    // Replaces the image with the same source, otherwise appends it.
    public void addOrReplace(VehicleImage image) {
        int index = -1;

        for (int i = 0; i < images.size(); i++) {
            VehicleImage img = images.get(i);
            // The null check guards only the stored image. An incoming image with a null source
            // URI never matches and is always appended, while two images with the same non-null
            // source replace each other.
            if (img.getSourceUri() != null
                    && img.getSourceUri().equals(image.getSourceUri())) {
                index = i;
                break;
            }
        }

        // A replacement moves no positions but redraws the whole list. An append notifies only the
        // new last slot: for example, a list that reaches size 3 reports an insert at position 2.
        if (index != -1) {
            images.set(index, image);
            notifyDataSetChanged();
        } else {
            images.add(image);
            notifyItemInserted(images.size() - 1);
        }
    }


    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
        View view = LayoutInflater
                .from(context)
                .inflate(
                        R.layout.item_vehicle_additionalimage,
                        parent,
                        false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

        VehicleImage image = images.get(position);
        ErrorLogger.log("VehicleImagesAdapter: Binding ViewHolder at position %d with status %s", position, image);

        // Holders are reused, so all views are hidden first; otherwise a recycled row could keep
        // the loader, buttons or image of the item it showed before.
        resetViews(holder);

        // The source URI takes priority over the image path, so an item with both shows the
        // decoded bytes. An item with neither stays fully hidden, with no buttons showing.
        if (image.getSourceUri() != null
                && !image.getSourceUri().isEmpty()) {

            ErrorLogger.log("handleBase64Image");

            bindBase64Image(holder, image);

        } else if (image.getImagePath() != null
                && !image.getImagePath().isEmpty()) {

            ErrorLogger.log("handleServerImage");

            bindServerImage(holder, image);

        } else {
            holder.image.setVisibility(View.GONE);
        }

        // Preview stays enabled in both modes, while remove and retry are enabled only when the
        // adapter is not read-only.
        if (readOnly) {
            holder.removeButton.setEnabled(false);
            holder.previewButton.setEnabled(true);
            holder.retryText.setEnabled(false);
        } else {
            holder.removeButton.setEnabled(true);
            holder.previewButton.setEnabled(true);
            holder.retryText.setEnabled(true);
        }

        // The listener receives the position captured at bind time, so after an insert or removal
        // the affected rows must be rebound for the reported indices to stay correct.
        holder.removeButton.setOnClickListener(v ->
                onCrossClicked(position, image, v)
        );

        holder.previewButton.setOnClickListener(v ->
                onPreviewClicked(position, image, v)
        );

        holder.retryText.setOnClickListener(v ->
                onRetryClicked(position, image, v)
        );
    }

    private void bindBase64Image(ImageViewHolder holder, VehicleImage image) {

        // If decoding returns null, the item stays in the all-hidden state left by resetViews.
        byte[] byteArray = AppUtils2.decodeBase64(image.getSourceUri());

        if (byteArray != null) {

            // Glide loads asynchronously, so the status switch below runs at once and sets the
            // final visibility without waiting for the load to finish.
            holder.loader.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);

            Glide
                    .with(context)
                    .load(byteArray)
                    .into(holder.image);

            // SUCCESS reveals the image, the preview button and, when editable, the remove button.
            // FAILED shows retry and remove but leaves the image hidden. UPLOADING and any other
            // status leave the loader showing.
            switch (image.getStatus()) {
                case SUCCESS:
                    showSuccessState(holder);
                    break;

                case FAILED:
                    holder.loader.setVisibility(View.GONE);
                    holder.retryText.setVisibility(View.VISIBLE);
                    holder.removeButton.setVisibility(View.VISIBLE);
                    break;

                case UPLOADING:
                    holder.loader.setVisibility(View.VISIBLE);
                    holder.image.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }
    }

    private void bindServerImage(ImageViewHolder holder, VehicleImage image) {

        // Unlike the byte path, visibility here follows the Glide callbacks rather than the item's
        // upload status.
        holder.loader.setVisibility(View.VISIBLE);
        ErrorLogger.log("handleServerImage%s", image.toString());

        Glide
                .with(holder.image.getContext())
                .load(image.getImagePath())
                .placeholder(R.drawable.ic_add_image)
                .error(R.drawable.ic_add_image)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(
                            GlideException e,
                            Object model,
                            com.bumptech.glide.request.target.Target<Drawable> target,
                            boolean isFirstResource) {

                        // Only the loader is hidden, so the image view keeps the GONE state set by
                        // resetViews. Returning false lets Glide go on to apply the error drawable
                        // to the target.
                        holder.loader.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(
                            Drawable resource,
                            Object model,
                            com.bumptech.glide.request.target.Target<Drawable> target,
                            com.bumptech.glide.load.DataSource dataSource,
                            boolean isFirstResource) {

                        // Returning false lets Glide set the drawable on the image view itself;
                        // showSuccessState only changes visibility.
                        showSuccessState(holder);
                        return false;
                    }

                })
                .into(holder.image);
    }

    /**
     * Sets the same enabled states that onBindViewHolder applies again after loading, and hides
     * all five child views.
     */
    private void resetViews(ImageViewHolder holder) {

        if (readOnly) {
            holder.removeButton.setEnabled(false);
            holder.previewButton.setEnabled(true);
            holder.retryText.setEnabled(false);
        } else {
            holder.removeButton.setEnabled(true);
            holder.previewButton.setEnabled(true);
            holder.retryText.setEnabled(true);
        }

        holder.image.setVisibility(View.GONE);

        holder.removeButton.setVisibility(View.GONE);
        holder.previewButton.setVisibility(View.GONE);

        holder.loader.setVisibility(View.GONE);
        holder.retryText.setVisibility(View.GONE);
    }

    /**
     * The two branches differ only in the remove button, which stays hidden when readOnly is set.
     */
    private void showSuccessState(ImageViewHolder holder) {

        if (readOnly) {
            holder.loader.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);

            holder.previewButton.setVisibility(View.VISIBLE);
            holder.removeButton.setVisibility(View.GONE);
        } else {
            holder.loader.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);

            holder.previewButton.setVisibility(View.VISIBLE);
            holder.removeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each of the three tap handlers forwards the position and image captured at bind time to its
     * matching listener callback.
     */
    private void onCrossClicked(int position,
                                VehicleImage image,
                                View v) {

        listener.onRemoveImage(position, image);
    }

    private void onPreviewClicked(int position,
                                  VehicleImage image,
                                  View v) {

        listener.onPreviewImage(position, image);
    }

    private void onRetryClicked(int position,
                                VehicleImage image,
                                View v) {

        listener.onRetryUpload(position, image);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so the count reflects addOrReplace at once.
        return images.size();
    }


    /**
     * Looks up the five child views of item_vehicle_additionalimage once per created view, so
     * later binds reuse these references.
     */
    public static class ImageViewHolder
            extends RecyclerView.ViewHolder {

        AppCompatImageView image;
        AppCompatImageView removeButton;
        AppCompatImageView previewButton;

        ProgressBar loader;
        TextView retryText;

        public ImageViewHolder(View itemView) {

            super(itemView);

            image =
                    itemView.findViewById(R.id.ivImage);

            removeButton =
                    itemView.findViewById(R.id.iv_Cross);

            previewButton =
                    itemView.findViewById(R.id.iv_Preview);

            loader =
                    itemView.findViewById(R.id.pb_loader);

            retryText =
                    itemView.findViewById(R.id.tvRetry);
        }
    }


    /**
     * The adapter itself never removes or retries an image, so the implementer must update the
     * list and notify the adapter after acting on a callback.
     */
    public interface ImageActionListener {

        void onRemoveImage(int index, VehicleImage image);

        void onPreviewImage(int index, VehicleImage image);

        void onRetryUpload(int index, VehicleImage image);
    }
}
