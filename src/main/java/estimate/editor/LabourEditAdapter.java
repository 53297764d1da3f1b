/*
 * Binds a list of CloseVerbatimAddLabour entries to rows of the adapter_estimate_labour_show
 * layout. Each row shows the labour description, the standard hours, the customer rate, and either
 * a billing code or the calculated amount. LabourEditHolder caches the four TextViews when a row
 * is inflated, and onBindViewHolder fills them per position. The list is held by reference, so its
 * size at each call sets getItemCount.
 */
package estimate.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.ArrayList;

import app.labour.CloseVerbatimAddLabour;
import app.util.AppUtils2;

public class LabourEditAdapter extends RecyclerView.Adapter<LabourEditAdapter.LabourEditHolder> {
    private ArrayList<CloseVerbatimAddLabour> items;

    public LabourEditAdapter(ArrayList<CloseVerbatimAddLabour> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull LabourEditHolder holder, int position) {
        final CloseVerbatimAddLabour verbatim = items.get(position);
        // A null or empty rate is normalized to an empty string, so the isEmpty check below never
        // sees null; an empty rate then displays as "0".
        String custRate = verbatim.getLabourCustomerRatePerHour();
        if(custRate==null||custRate.isEmpty()){
            custRate = "";
        }
        float calculatedAmount = verbatim.getCalculatedAmount();
        holder.descriptionView.setText(verbatim.getLabourDescription());
        // The hours string must parse as a float. Null throws NullPointerException and text such
        // as "abc" throws NumberFormatException, failing the bind.
        float hour= Float.parseFloat(verbatim.getLabourStdHours());
        holder.timeView.setText(AppUtils2.formatTwoDecimals(AppUtils2.roundToTwoDecimals(hour)));
        String a = custRate ;
        if(!custRate.isEmpty()){
            holder.priceView.setText(AppUtils2.formatTwoDecimals(Float.parseFloat(a)));
        }else {
            holder.priceView.setText("0");
        }
        // A billable type of F, W, G or D in any case is displayed as that letter; any other type
        // displays the calculated amount with two decimals. A null type throws here.
        if (verbatim.getLabourBillableType().equalsIgnoreCase("F") || verbatim.getLabourBillableType().equalsIgnoreCase("W") || verbatim.getLabourBillableType().equalsIgnoreCase("G") || verbatim.getLabourBillableType().equalsIgnoreCase("D")) {
            holder.calculatedPriceView.setText(verbatim.getLabourBillableType());
        } else {
            holder.calculatedPriceView.setText(AppUtils2.formatTwoDecimals(calculatedAmount));
        }
    }

    @NonNull
    @Override
    public LabourEditHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_estimate_labour_show, parent, false);
        return new LabourEditHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class LabourEditHolder extends RecyclerView.ViewHolder {
        public TextView descriptionView, timeView, priceView, calculatedPriceView;

        public LabourEditHolder(@NonNull View itemView) {
            super(itemView);
            descriptionView = itemView.findViewById(R.id.tvLaborDes);
            timeView = itemView.findViewById(R.id.tvLaborTime);
            priceView = itemView.findViewById(R.id.tvLaborPrice);
            calculatedPriceView = itemView.findViewById(R.id.tvLaborCalculatedPrice);
        }
    }
}
