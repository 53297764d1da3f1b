/*
 * Binds a list of ProfileItem to RecyclerView rows through view binding, setting title and
 * description and hiding the divider under the last row.
 */
package profilelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ProfileItemBinding;
import profilemodel.ProfileItem;

/**
 * The profile screen's rows (item_profile), one per ProfileItem; the last row has no divider.
 */
public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder> {
    /**
     * The caller's list itself, not a copy; after changing it the caller has to notify the adapter
     * for the rows to update.
     */
    private final List<ProfileItem> items;

    public ProfileAdapter(List<ProfileItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ProfileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new ProfileViewHolder(ProfileItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileViewHolder holder, int position) {
        ProfileItem item = items.get(position);
        holder.binding.title.setText(item.getTitle());
        holder.binding.description.setText(item.getDescription());
        // Set on every bind because rows are recycled: with 3 items, positions 0 and 1 show the
        // divider and position 2 hides it.
        holder.binding.divider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ProfileViewHolder extends RecyclerView.ViewHolder {
        final ProfileItemBinding binding;

        ProfileViewHolder(ProfileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
