/*
 * Lists ServiceFlags entries as checkboxes labelled with each flag's label; only active flags are
 * visible, and they are always shown ticked. Binding detaches the previous listener, sets
 * visibility and the checked state, and then attaches a listener that ticks the box again and
 * shows a toast. The result is a list the user can look at but not change. The nested holder
 * exposes its box through a static getter that takes the holder itself.
 */
package app.zennonex.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.customer.ServiceFlags;

import com.jallarex.R;

import java.util.ArrayList;

public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.CheckListViewHolder> {

    private ArrayList<ServiceFlags> items;
    /**
     * Used only to show the toast when the user tries to change a box.
     */
    Context context;

    public CheckListAdapter(Activity context, ArrayList<ServiceFlags> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CheckListViewHolder holder, int position) {
        final ServiceFlags item = items.get(position);

        // Active flags are shown checked, while inactive ones hide the box. A recycled holder may
        // keep a checked state left by its earlier item, but the box is hidden for inactive flags.
        holder.getCheckBox(holder).setOnCheckedChangeListener(null);
        // Because the listener was cleared just above, the setChecked call below cannot fire the
        // previous item's listener and its toast while the row is being bound.
        if (item.isActive()) {
            holder.getCheckBox(holder).setVisibility(View.VISIBLE);
            holder.getCheckBox(holder).setChecked(true);
        } else {
            holder.getCheckBox(holder).setVisibility(View.GONE);
        }
        // The label is set in both branches, including for hidden boxes.
        holder.getCheckBox(holder).setText(item.getLabel());

        // The list is read-only: any change is reverted and the user is told.
        holder.getCheckBox(holder).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Visible boxes are always bound ticked, so the only change a user can make is to
                // untick one, and this line ticks it again.
                holder.getCheckBox(holder).setChecked(true);
                Toast.makeText(context, "You can not edit these details",
                        Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public CheckListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but left unattached for RecyclerView to
        // add.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zennonex_inventory_checklist_item, parent, false);
        CheckListViewHolder viewHolder = new CheckListViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CheckListViewHolder extends RecyclerView.ViewHolder {

        private final CheckBox checkBox;

        public CheckListViewHolder(View view) {
            super(view);

            checkBox = (CheckBox) view.findViewById(R.id.checboxInventory);
        }

        /**
         * The outer adapter reaches the private box through this getter, which takes the holder as
         * an argument instead of being an instance method.
         */
        static CheckBox getCheckBox(CheckListViewHolder checkListViewHolder) {
            return checkListViewHolder.checkBox;
        }
    }
}
