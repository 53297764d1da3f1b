package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.ArrayList;

import app.booking.KeyValueEntry;

/**
 * Check boxes labelled with each entry's right value. The checked state is neither set on bind nor
 * stored, so a recycled row keeps the state its previous entry left.
 */
public class InspectionAdapter extends RecyclerView.Adapter<InspectionAdapter.InspectionHolder> {
    private ArrayList<KeyValueEntry> items;
    Context context;

    public InspectionAdapter(Activity c, ArrayList<KeyValueEntry> arrayList) {
        // The list is kept by reference; changes in size show only after a notify call.
        this.items = arrayList;
        this.context = c;
    }

    @Override
    public void onBindViewHolder(final InspectionHolder holder, final int position) {
        final KeyValueEntry entry = items.get(position);
        holder.checkBox.setText(entry.getRight());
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
