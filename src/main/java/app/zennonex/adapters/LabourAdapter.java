/*
 * Fills a service-action labour row from each LabourItem's description, code, rate, hours, amount
 * and total. Whether the amount is empty decides if the row shows the amount text or an add button
 * in its place. A tap on that button sends the item's code, description, hours and rate, along
 * with its bound position, to the hosting activity. The item list is held by reference and read
 * again on each bind.
 */
package app.zennonex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.LabourItem;

import com.jallarex.R;
import com.jallarex.ui.ro.zennonex.menu.ZennoNexServiceActionDetails;

import java.util.ArrayList;

/**
 * Rows of LabourItem. The add button asks the hosting ZennoNexServiceActionDetails to fetch labour
 * for that row.
 */
public class LabourAdapter extends RecyclerView.Adapter<LabourAdapter.LabourViewHolder> {
    private final ArrayList<LabourItem> items;
    private final Context context;

    public LabourAdapter(Context context, ArrayList<LabourItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(LabourViewHolder holder, int position) {
        final LabourItem item = items.get(position);

        // Values go to views by their place in the row, not by view name: mandatoryFlag shows the
        // rate, releaseDate the hours, labourDesc the amount and stdHours the total.
        holder.labourGroup.setText(item.getDescription());
        holder.labourCode.setText(item.getCode());
        holder.mandatoryFlag.setText(item.getRate());
        holder.releaseDate.setText(item.getHours());
        holder.labourDesc.setText(item.getAmount());
        holder.stdHours.setText(item.getTotal());

        // Show the description once it exists, otherwise offer the add button.
        if (item.getAmount() != null && !item.getAmount().equalsIgnoreCase("")) {
            // A null or "" amount shows the add button; an amount of "120" shows the text instead.
            // A value of only spaces, such as " ", counts as present. Both branches set both
            // views, so a recycled row never keeps the previous item's choice.
            holder.addDescImage.setVisibility(View.GONE);
            holder.labourDesc.setVisibility(View.VISIBLE);
        } else {
            holder.addDescImage.setVisibility(View.VISIBLE);
            holder.labourDesc.setVisibility(View.GONE);
        }

        // On a tap, the context is cast to ZennoNexServiceActionDetails, so any other host throws
        // ClassCastException. The position is captured at bind time and goes stale if items move
        // without a rebind.
        holder.addDescImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ZennoNexServiceActionDetails) context).fetchLabour(item.getCode(), item.getDescription(),
                        item.getHours(), item.getRate(), position);
            }
        });
    }

    @Override
    public LabourAdapter.LabourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zennonex_item_service_action_labour, parent, false);
        // Inflated without attaching; RecyclerView adds the row itself.
        return new LabourAdapter.LabourViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class LabourViewHolder extends RecyclerView.ViewHolder {
        public TextView labourGroup;
        public TextView labourCode;
        public TextView mandatoryFlag;
        public TextView releaseDate;
        public TextView labourDesc;
        public AppCompatImageView addDescImage;
        public TextView stdHours;


        /**
         * The seven views are looked up once per holder. As a non-static inner class, the holder
         * also keeps a reference to its adapter.
         */
        public LabourViewHolder(View view) {
            super(view);
            labourGroup = (TextView) view.findViewById(R.id.tvLabrGroup);
            labourCode = (TextView) view.findViewById(R.id.tvLabrCOde);
            mandatoryFlag = (TextView) view.findViewById(R.id.tvMandFlag);
            releaseDate = (TextView) view.findViewById(R.id.tvReleaseDate);
            labourDesc = (TextView) view.findViewById(R.id.tvLabourDesc);
            addDescImage = (AppCompatImageView) view.findViewById(R.id.imgAddLabourDesc);
            stdHours = (TextView) view.findViewById(R.id.tvLabrStdHrs);

        }
    }
}
