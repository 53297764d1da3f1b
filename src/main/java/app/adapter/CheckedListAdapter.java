/*
 * Shows each ScalarHolder as a labelled check box and writes the box's state back into that
 * holder's index: 1 for checked, 0 for unchecked. Rows are read from and written to the same list
 * object the caller passed in, so the caller sees the changes in its own entries. A flag fixed at
 * construction decides whether taps can toggle the boxes.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.ArrayList;

import app.model2.ScalarHolder;

public class CheckedListAdapter extends RecyclerView.Adapter<CheckedListAdapter.CheckedHolder> {
    private ArrayList<ScalarHolder> items;
    Context context;
    boolean clickable = true;

    public CheckedListAdapter(Activity c, ArrayList<ScalarHolder> arrayList) {
        this.items = arrayList;
        this.context = c;
    }

    /**
     * Passing false for lickable makes every bound box non-clickable, which gives a read-only view
     * of the same state. The two-argument constructor leaves it true.
     */
    public CheckedListAdapter(Activity c, ArrayList<ScalarHolder> arrayList, boolean lickable) {
        this.items = arrayList;
        this.context = c;
        clickable=lickable;
    }

    @Override
    public void onBindViewHolder(final CheckedHolder holder, final int position) {
        final ScalarHolder entry = items.get(position);
        // detach the listener of a recycled holder so it does not change the previous entry
        holder.checkBox.setOnCheckedChangeListener(null);
        // Only an index of exactly 1 shows as checked; 0 or any other value, such as 2, shows
        // unchecked.
        holder.checkBox.setChecked(entry.getIndex()==1?true:false);
        holder.checkBox.setText(entry.getText());
        holder.checkBox.setClickable(clickable);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling stores 1 or 0 on the entry captured at this bind, so the next bind of
                // this position reads the new state.
                entry.setIndex(isChecked?1:0);
                holder.checkBox.setChecked(isChecked?true:false);
            }
        });
    }

    @Override
    public CheckedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inventory_checked_list, parent, false);
        CheckedHolder viewHolder = new CheckedHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CheckedHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkBox;

        public CheckedHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checboxInventory);
        }
    }

}
