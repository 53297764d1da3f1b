/*
 * Binds a list of VasSubServiceStatus to rows of the Basic layout, one record per row, showing
 * sub-service, status and expiry date.
 */
package vasadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.ui.ro.openro.vas.models.VasSubServiceStatus;

import java.util.List;

import app.binding.VasBasicItemBinding;

/**
 * The rows of the VAS "Basic" tab: service, status and expiry date.
 */
public class VasServiceAdapter extends RecyclerView.Adapter<VasServiceAdapter.ViewHolder> {

    private final Context context;
    private final List<VasSubServiceStatus> items;

    /**
     * A null list is allowed: getItemCount returns 0, so no row is bound from it.
     */
    public VasServiceAdapter(Context context, List<VasSubServiceStatus> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's stored context, so rows take its theme rather than the
        // parent's; attachToParent is false because RecyclerView adds the view.
        return new ViewHolder(VasBasicItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every text is set on each bind because the holder may still carry a previous row's
        // values.
        VasSubServiceStatus item = items.get(position);
        holder.binding.tvService.setText(item.getSubService());
        holder.binding.tvStatus.setText(item.getStatus());
        holder.binding.tvExpiryDate.setText(item.getExpiryDate());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final VasBasicItemBinding binding;

        ViewHolder(VasBasicItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
