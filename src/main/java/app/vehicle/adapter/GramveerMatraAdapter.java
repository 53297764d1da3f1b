/*
 * Presents a single-choice list of StringQuad entries, each row showing the first value as an id
 * and the second as a title, with a radio button. The adapter keeps the chosen row in
 * selectedPosition. Tapping a row or its radio button records that position and rebinds every row
 * so only that one stays checked. It then hands the entry's first and second values, plus the
 * selectedValue given at construction, to BasicInformationNew.onMemberSelected.
 */
package app.vehicle.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.basicinformation.BasicInformationNew;

import java.util.ArrayList;

import app.booking.StringQuad;

public class GramveerMatraAdapter extends RecyclerView.Adapter<GramveerMatraAdapter.GramveerMatraViewHolder> {

    private final Context context;
    private final RadioButton radioButton = null;
    private final ArrayList<StringQuad> items;
    /**
     * -1 means no row is checked; the field is public so the owner can read or preset the choice.
     */
    public int selectedPosition = -1;
    private final BasicInformationNew basicInfo;
    private String selectedValue;

    public GramveerMatraAdapter(Activity context, ArrayList<StringQuad> items, BasicInformationNew basicInfo, String selectedValue) {
        this.context = context;
        this.items = items;
        this.basicInfo = basicInfo;
        this.selectedValue = selectedValue;
    }

    @Override
    public void onBindViewHolder(final GramveerMatraViewHolder holder, final int position) {
        final StringQuad item = items.get(position);
        holder.idView.setText(item.getFirst());
        holder.titleView.setText(item.getSecond());

        // Checked state is reset on each bind because holders are reused, so a recycled row never
        // keeps a stale check.
        holder.radioButton.setChecked(position == selectedPosition);
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the radio tap to the row so both routes run the same selection listener
                // below.
                holder.itemView.performClick();
            }
        });

        // Set selection change
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind is recorded, and notifyDataSetChanged then rebinds
                // all rows; with row 2 checked, a tap on row 5 unchecks 2 and checks 5.
                selectedPosition = position;
                notifyDataSetChanged();

                basicInfo.onMemberSelected(item.getFirst(), item.getSecond(), selectedValue);
            }
        });
    }

    @Override
    public GramveerMatraViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_gramveer_matra, parent, false);
        final GramveerMatraViewHolder viewHolder = new GramveerMatraViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static class GramveerMatraViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView idView;
        public RadioButton radioButton;

        public GramveerMatraViewHolder(View view) {
            super(view);
            radioButton = (RadioButton) view.findViewById(R.id.radiobtnGM);
            titleView = (TextView) view.findViewById(R.id.tvGramveerMatraTitle);
            idView = (TextView) view.findViewById(R.id.tvGramveerMatraId);
        }

    }
}
