/*
 * Each bound row puts one LevelRecord's label and active flag on a CheckBox, and that CheckBox's
 * listener writes the user's choice straight back onto the same record object, so the list given
 * to the constructor always holds the current choices. Rows whose label begins with "other" also
 * drive the fragment's description field through setOtherDescVisible.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.prechecklist.PreCheckList;

import java.util.ArrayList;

import app.booking.LevelRecord;

/**
 * The non-genuine accessories as check boxes; a tap stores the choice on the item. The "Other"
 * accessory also shows (or hides and clears) the screen's description field.
 */
public class AccessoryAdapter extends RecyclerView.Adapter<AccessoryAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied: the records in the caller's list are the ones whose active
     * flag changes.
     */
    private final ArrayList<LevelRecord> items;
    private final PreCheckList fragment;

    public AccessoryAdapter(Context context, ArrayList<LevelRecord> items, PreCheckList fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zennonex_item_nongen_acc_cheklist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LevelRecord item = items.get(position);
        // A recycled holder may still carry the listener of the record it showed before; clearing
        // it first stops the setChecked below from writing this record's state into that old
        // record.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(item.getLabel());
        holder.checkBox.setChecked(item.isActive());
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> {
            item.setActive(checked);
            // The label is trimmed and lower-cased before the prefix test, so "Other", " OTHERS "
            // and "other (specify)" all match, while a null label never does; the fragment gets 1
            // when ticked and 0 when unticked.
            if (item.getLabel() != null && item.getLabel().trim().toLowerCase().startsWith("other")) {
                fragment.setOtherDescVisible(checked ? 1 : 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        ViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.checboxStandard);
        }
    }
}
