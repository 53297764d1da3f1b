/*
 * Binds a list of VasServiceRecord to rows of the Maxicare layout, one record per row, showing
 * service name, status, date and lifetime count.
 */
package vasadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.ui.ro.openro.vas.models.VasServiceRecord;

import java.util.List;

import app.binding.VasMaxicareItemBinding;

/**
 * The rows of the VAS "Maxicare" tab: service, status, date and lifetime count.
 */
public class VasMaxicareAdapter extends RecyclerView.Adapter<VasMaxicareAdapter.ViewHolder> {

    private final Context context;
    private final List<VasServiceRecord> items;

    /**
     * The list is kept as given and may be null; getItemCount then reports no rows, so
     * onBindViewHolder is never reached with it.
     */
    public VasMaxicareAdapter(Context context, List<VasServiceRecord> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the adapter's own context rather than the parent's, so they take
        // that context's theme; attachToParent is false because RecyclerView adds the view.
        return new ViewHolder(VasMaxicareItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VasServiceRecord item = items.get(position);
        holder.binding.tvMaxService.setText(item.getServiceName());
        holder.binding.tvMaxStatus.setText(item.getStatus());
        // The record's date fills the expiry-date view.
        holder.binding.tvMaxExpiryDate.setText(item.getDate());
        holder.binding.tvMaxLifetimeCount.setText(item.getLifetimeCount());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final VasMaxicareItemBinding binding;

        ViewHolder(VasMaxicareItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
