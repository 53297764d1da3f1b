/*
 * Lists KeyValueEntry items as check boxes and records which ones the user has ticked in a set
 * held by the adapter, leaving the entries themselves unchanged. Binding reads membership in that
 * set, and each box's listener adds or removes its own entry.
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
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import app.booking.KeyValueEntry;

/**
 * Check boxes labelled with each entry's right value. The checked state is stored per entry and
 * set on bind, so a recycled row shows the state of the entry it now holds.
 */
public class InspectionAdapter extends RecyclerView.Adapter<InspectionAdapter.InspectionHolder> {
    private ArrayList<KeyValueEntry> items;
    /**
     * Backed by an IdentityHashMap, so membership is by object reference. Two distinct entries
     * that compare equal are tracked separately, and an entry shows as ticked only while that same
     * instance is in the list.
     */
    private final Set<KeyValueEntry> checkedEntries = Collections.newSetFromMap(new IdentityHashMap<KeyValueEntry, Boolean>());
    Context context;

    public InspectionAdapter(Activity c, ArrayList<KeyValueEntry> arrayList) {
        this.items = arrayList;
        this.context = c;
    }

    @Override
    public void onBindViewHolder(final InspectionHolder holder, final int position) {
        final KeyValueEntry entry = items.get(position);
        holder.checkBox.setText(entry.getRight());
        // Clearing the old listener first stops the following setChecked from adding or removing
        // the entry this recycled holder showed before.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(checkedEntries.contains(entry));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedEntries.add(entry);
                } else {
                    checkedEntries.remove(entry);
                }
            }
        });
    }

    @Override
    public InspectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inspection_sheet, parent, false);
        InspectionHolder viewHolder = new InspectionHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class InspectionHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public InspectionHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }

}
