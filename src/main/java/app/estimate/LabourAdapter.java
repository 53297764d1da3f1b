/*
 * Binds one row per labour detail in the list it is given, with no click handling and no state
 * beyond that list.
 */
package app.estimate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.ArrayList;

import app.booking.VehicleJobDetails;
import app.util.AppUtils2;

/**
 * Binds one labour row: the description, a time from the standard hours, a price from the header, and
 * either the unit letter or the weight.
 */
public class LabourAdapter extends RecyclerView.Adapter<LabourAdapter.LabourViewHolder> {

    /**
     * Read on each bind and for the count. The adapter never changes it.
     */
    private ArrayList<VehicleJobDetails> items;

    public LabourAdapter(ArrayList<VehicleJobDetails> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public LabourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_estimate_labour_show, parent, false);
        return new LabourViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull LabourViewHolder holder, int position) {
        VehicleJobDetails item = items.get(position);

        // A null header is treated as empty, so the price field is blanked rather than parsed. A
        // non-empty header must parse as a float, or Float.parseFloat throws
        // NumberFormatException.
        String headerValue = item.getHeader() != null
                ? item.getHeader()
                : "";
        float weightValue = item.getWeight();

        holder.description.setText(item.getDescription());
        // getStdHrs must return a numeric string. It is rounded to two decimals before
        // formatting.
        holder.time.setText(AppUtils2.formatTwoDecimals(AppUtils2.roundToTwoDecimals(Float.parseFloat(item.getStdHrs()))));

        if (!headerValue.isEmpty())
            holder.price.setText(AppUtils2.formatTwoDecimals(Float.parseFloat(headerValue)));
        else holder.price.setText("");

        // getUnit must not be null. The letters F, W, G and D match in either case and are shown
        // as given, so a unit of "w" shows "w". Any other unit shows the weight through
        // formatTwoDecimals instead.
        if (item.getUnit().equalsIgnoreCase("F") || item.getUnit().equalsIgnoreCase("W") || item.getUnit().equalsIgnoreCase("G") || item.getUnit().equalsIgnoreCase("D"))
            holder.calculatedPrice.setText(item.getUnit());
        else
            holder.calculatedPrice.setText(AppUtils2.formatTwoDecimals(weightValue));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class LabourViewHolder extends RecyclerView.ViewHolder {
        public TextView description;
        public TextView price;
        public TextView time;
        public TextView calculatedPrice;

        public LabourViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.tvLaborDes);
            time = itemView.findViewById(R.id.tvLaborTime);
            price = itemView.findViewById(R.id.tvLaborPrice);
            calculatedPrice = itemView.findViewById(R.id.tvLaborCalculatedPrice);
        }
    }
}
