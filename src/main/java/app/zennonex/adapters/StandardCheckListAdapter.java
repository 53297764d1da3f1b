/*
 * Lists AccessoryItem entries as checkboxes labelled with each item's name. A box is visible and
 * ticked only when its item is checked. Binding detaches the previous listener, sets visibility
 * and the checked state, and then attaches a listener that ticks the box again and shows a toast,
 * so the user cannot change the list.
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

import app.customer.AccessoryItem;

import com.jallarex.R;

import java.util.ArrayList;

public class StandardCheckListAdapter extends RecyclerView.Adapter<StandardCheckListAdapter.StandardCheckListViewHolder> {

    private ArrayList<AccessoryItem> items;
    /**
     * Used only to show the toast when the user tries to change a box.
     */
    Context context;


    public StandardCheckListAdapter(Activity context, ArrayList<AccessoryItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(StandardCheckListViewHolder holder, int position) {
        final AccessoryItem item = items.get(position);

        // The unchecked branch does not reset the checked state. A recycled holder can keep a
        // checked box, hidden, from the item it showed before.
        holder.checkBox.setOnCheckedChangeListener(null);
        // Because the listener was cleared just above, the setChecked call below cannot trigger
        // the previous item's listener and toast while binding.
        if (item.isChecked()) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        // The label is set whether or not the box is visible.
        holder.checkBox.setText(item.getName());


        // The list is read-only: any change is reverted and the user is told.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Visible boxes are always bound ticked, so unticking is the only change a user
                // can make, and this line undoes it.
                holder.checkBox.setChecked(true);
                Toast.makeText(context, "You can not edit these details",
                        Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public StandardCheckListAdapter.StandardCheckListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, because RecyclerView adds the row itself.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zennonex_item_nongen_acc_cheklist, parent, false);
        StandardCheckListAdapter.StandardCheckListViewHolder viewHolder = new StandardCheckListAdapter.StandardCheckListViewHolder(itemLayoutView);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class StandardCheckListViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private, so the outer adapter reads the box directly; it is looked up once per
         * holder.
         */
        CheckBox checkBox;

        public StandardCheckListViewHolder(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(R.id.checboxStandard);
        }
    }
}
