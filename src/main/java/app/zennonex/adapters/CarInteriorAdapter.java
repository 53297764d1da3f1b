/*
 * Binds a list of ServiceBundle sections to read-only rows: each row shows the section title and
 * rebuilds one disabled CheckBox per PreCheckSubMenu under it. The adapter keeps the list
 * reference it was given and counts rows from it, so the caller has to notify the adapter after
 * changing that list.
 */
package app.zennonex.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckSubMenu;

import java.util.ArrayList;

import app.customer.ServiceBundle;

/**
 * One pre-check section (car interior, exterior or engine compartment) of an RO being edited or
 * closed, as the pre-check list shows it read-only: each item's title with its sub-items, checked
 * as the RO holds them.
 */
public class CarInteriorAdapter extends RecyclerView.Adapter<CarInteriorAdapter.ItemViewHolder> {

    private final ArrayList<ServiceBundle> items;

    public CarInteriorAdapter(Activity context, ArrayList<ServiceBundle> items) {
        this.items = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zennonex_item_car_interior, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ServiceBundle item = items.get(position);
        holder.title.setText(item.getTitle());
        // Recycled holders still carry the previous row's checkboxes, so they are cleared before
        // the sub-items are added again.
        holder.subItems.removeAllViews();
        // A section with a null item list shows only its title.
        if (item.getItems() != null) {
            for (PreCheckSubMenu subMenu : item.getItems()) {
                CheckBox box = new CheckBox(holder.itemView.getContext());
                box.setText(subMenu.getPreCheckSubMeneName());
                box.setChecked(subMenu.getIsCheck());
                // Disabled so the stored state is visible but can't be toggled; no listener is
                // attached, so nothing is written back.
                box.setEnabled(false);
                holder.subItems.addView(box);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final LinearLayout subItems;

        ItemViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvCarInteriorTitle);
            subItems = view.findViewById(R.id.llCarInteriorItems);
        }
    }
}
