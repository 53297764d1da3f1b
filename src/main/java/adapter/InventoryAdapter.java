/*
 * Each row shows a PreCheckCategory's name on a CheckBox whose state mirrors the item's
 * checkSelectedType flag. Ticking writes the new value back to that same object in the list passed
 * in. The adapter keeps no selection state of its own.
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

import app.booking.PreCheckCategory;

/**
 * The inventory items of the pre-check list as check boxes; a tap stores the choice on the item,
 * where the save reads it back.
 */
public class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<PreCheckCategory> items;
    private final PreCheckList fragment;

    public InventoryAdapter(Context context, ArrayList<PreCheckCategory> items, PreCheckList fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zennonex_inventory_checklist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PreCheckCategory item = items.get(position);
        // Dropping the recycled holder's listener first keeps setChecked from writing this item's
        // state into the item the holder showed earlier.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(item.getPreCheckName());
        holder.checkBox.setChecked(item.isCheckSelectedType());
        // Only the model is updated; no notify call is needed because the check box already shows
        // the new state.
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> item.setCheckSelectedType(checked));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        ViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.checboxInventory);
        }
    }
}
