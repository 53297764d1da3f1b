/*
 * Binds a list of CloseVerbatimAddLabour entries to rows of the adapter_estimate_labour_show
 * layout, one row per list element. Each row shows the description, the standard hours, the
 * customer rate, and either a billing code or the calculated amount. LabourHolder looks up the
 * four TextViews once per inflated row, and onBindViewHolder fills them for each position. The
 * list is held by reference, so getItemCount reflects its size at each call.
 */
package adapters;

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

public class LabourAdapter extends RecyclerView.Adapter<LabourAdapter.LabourHolder> {
    private ArrayList<CloseVerbatimAddLabour> items;

    public LabourAdapter(ArrayList<CloseVerbatimAddLabour> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull LabourHolder holder, int position) {
        final CloseVerbatimAddLabour verbatim = items.get(position);
        // A null or empty customer rate is normalized to an empty string, so the isEmpty test
        // below never meets null; an empty rate is then shown as "0".
        String custRate = verbatim.getLabourCustomerRatePerHour();
        if(custRate==null||custRate.isEmpty()){
            custRate = "";
        }
        float calculatedAmount = verbatim.getCalculatedAmount();
        holder.descriptionView.setText(verbatim.getLabourDescription());
        // The standard hours string must parse as a float: null throws NullPointerException and
        // non-numeric text throws NumberFormatException, so the bind fails.
        float hour= Float.parseFloat(verbatim.getLabourStdHours());
        holder.timeView.setText(AppUtils2.formatTwoDecimals(AppUtils2.roundToTwoDecimals(hour)));
        String a = custRate ;
        if(!custRate.isEmpty()){
            holder.priceView.setText(AppUtils2.formatTwoDecimals(Float.parseFloat(a)));
        }else {
            holder.priceView.setText("0");
        }
        // A billable type of F, W, G or D in any case is shown as that letter in place of the
        // amount; any other value shows the calculated amount formatted to two decimals. A null
        // type throws here.
        if (verbatim.getLabourBillableType().equalsIgnoreCase("F") || verbatim.getLabourBillableType().equalsIgnoreCase("W") || verbatim.getLabourBillableType().equalsIgnoreCase("G") || verbatim.getLabourBillableType().equalsIgnoreCase("D")) {
            holder.calculatedPriceView.setText(verbatim.getLabourBillableType());
        } else {
            holder.calculatedPriceView.setText(AppUtils2.formatTwoDecimals(calculatedAmount));
        }
    }

    @NonNull
    @Override
    public LabourHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_estimate_labour_show, parent, false);
        return new LabourHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class LabourHolder extends RecyclerView.ViewHolder {
        public TextView descriptionView, timeView, priceView, calculatedPriceView;

        public LabourHolder(@NonNull View itemView) {
            super(itemView);
            descriptionView = itemView.findViewById(R.id.tvLaborDes);
            timeView = itemView.findViewById(R.id.tvLaborTime);
            priceView = itemView.findViewById(R.id.tvLaborPrice);
            calculatedPriceView = itemView.findViewById(R.id.tvLaborCalculatedPrice);
        }
    }
}
