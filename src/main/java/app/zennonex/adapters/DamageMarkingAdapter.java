/*
 * Shows each path as a full-width, 100 dp tall, centre-cropped ImageView loaded by Glide from the
 * blob store base URL, and reports taps to an optional listener by adapter position. The listener
 * can be set or replaced at any time because it is read when the tap happens.
 */
package app.zennonex.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.util.ApiConfig;

/**
 * The optional pictures of the damage marking screen, each a path under the blob store; a tap
 * tells the listener the picture's position.
 */
public class DamageMarkingAdapter extends RecyclerView.Adapter<DamageMarkingAdapter.ImageHolder> {

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    private final Context context;
    private final ArrayList<String> images;
    private OnImageClickListener listener;

    public DamageMarkingAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // Converts 100 dp to pixels by the display density and truncates, e.g. density 2.75 gives
        // 275 px and 1.5 gives 150 px.
        int size = (int) (100 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        Glide.with(context).load(ApiConfig.blobStoreBaseUrl + images.get(position)).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is looked up at tap time instead of using the bound position, so it
                // follows moves made since binding; it is -1 (NO_POSITION) while the row is being
                // removed.
                listener.onImageClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
