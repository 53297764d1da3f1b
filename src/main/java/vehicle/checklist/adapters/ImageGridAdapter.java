/*
 * Shows a grid of base64-encoded images, each with a timed upload indicator. Binding a row starts
 * a background thread that waits about three seconds and then, on the main thread, replaces the
 * progress bar and cancel icon with a green tick and reports onImageLoaded. The cancel icon stops
 * that wait through the shared cancelled array and the holder's loader field, removes the path and
 * reports onImageRemoved. An interrupted wait reports onImageFailed.
 */
package vehicle.checklist.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import app.binding.ImageUploadItemBinding;

import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {

    public interface ImageGridListener {
        void onImageLoaded(int position);
        void onImageRemoved(int position);
        void onImageFailed(int position);
    }

    private List<String> paths;
    private Context context;

    private ImageGridListener listener;
    /**
     * One flag per position, sized from the initial list; loader threads read it to stop early.
     */
    private boolean[] cancelled;

    public ImageGridAdapter(Context context,
                            List<String> paths,
                            ImageGridListener listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
        cancelled = new boolean[paths.size()];
    }

    /**
     * Drops any prefix up to the first comma, as in a data URI, before decoding. A decoding error
     * gives null, as does data BitmapFactory cannot read; onBindViewHolder then shows the
     * add-image icon.
     */
    private Bitmap decodeBase64(String b64) {
        try {
            if (b64.contains(",")) {
                b64 = b64.split(",")[1];
            }

            byte[] data = Base64.decode(b64, Base64.DEFAULT);

            return BitmapFactory.decodeByteArray(
                    data,
                    0,
                    data.length
            );

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                              int viewType) {
        ImageUploadItemBinding binding =
                ImageUploadItemBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                );

        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {

        Bitmap bitmap = decodeBase64(paths.get(position));

        if (bitmap != null) {
            holder.binding.uploadImage.setImageBitmap(bitmap);
        } else {
            holder.binding.uploadImage.setImageResource(
                    R.drawable.ic_add_image
            );
        }

        holder.binding.progressBar.setVisibility(View.VISIBLE);
        holder.binding.cancelIcon.setVisibility(View.VISIBLE);
        holder.binding.greenTickIcon.setVisibility(View.GONE);

        // Rebinding resets the flag, so a position reused after a cancel starts loading again.
        cancelled[position] = false;

        startLoading(holder, position);

        holder.binding.cancelIcon.setOnClickListener(v ->
                onRemoveClicked(position, holder, v)
        );
    }

    private void startLoading(ImageViewHolder holder, int position) {

        // Storing the thread on the holder lets an older thread notice it has been replaced when
        // the holder is rebound.
        Thread loader = new Thread(() -> waitForImage(position, holder));
        holder.loader = loader;
        loader.start();
    }

    private void waitForImage(int position, ImageViewHolder holder) {
        Thread self = Thread.currentThread();
        try {
            // Polls 30 times at 100 ms, about 3 seconds, and quits once the row is cancelled or
            // the holder has a different loader.
            for (int i = 0; i < 30; i++) {
                if (cancelled[position] || holder.loader != self) {
                    return;
                }
                Thread.sleep(100);
            }

            if (!cancelled[position]) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Checked again on the main thread, since a rebind or removal may happen
                    // between posting and running.
                    if (holder.loader == self) {
                        showImage(holder, position);
                    }
                });
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(() -> showPlaceholder(holder, position));
        }
    }

    private void showImage(ImageViewHolder holder, int position) {
        holder.binding.progressBar.setVisibility(View.GONE);
        holder.binding.cancelIcon.setVisibility(View.GONE);
        holder.binding.greenTickIcon.setVisibility(View.VISIBLE);
        listener.onImageLoaded(position);
    }

    private void showPlaceholder(ImageViewHolder holder, int position) {
        holder.binding.progressBar.setVisibility(View.GONE);
        holder.binding.cancelIcon.setVisibility(View.VISIBLE);
        listener.onImageFailed(position);
    }

    private void onRemoveClicked(int position,
                                 ImageViewHolder holder,
                                 View v) {
        // Stops the loader and notifies the listener while the path is still present, then removes
        // it. The range update rebinds the later rows so their captured positions shift down by
        // one.
        cancelled[position] = true;
        holder.loader = null;
        holder.binding.progressBar.setVisibility(View.GONE);
        holder.binding.cancelIcon.setVisibility(View.GONE);

        listener.onImageRemoved(position);
        paths.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, paths.size());
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageUploadItemBinding binding;
        /**
         * Written on the main thread and read by the loader thread, hence volatile.
         */
        volatile Thread loader;
        public ImageViewHolder(ImageUploadItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
