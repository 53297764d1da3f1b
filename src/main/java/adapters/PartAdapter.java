/*
 * Binds ServiceInvoice entries to part rows of the adapter_estimate_edit_part_show layout. Each
 * row shows a description, a quantity, a whole-number rate, and either a billing code or a rounded
 * price. PartHolder finds the four TextViews once per inflated row and onBindViewHolder fills them
 * per position. The list is held by reference, so its size at each call sets getItemCount.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.List;

import app.vehicle.model.ServiceInvoice;

public class PartAdapter extends RecyclerView.Adapter<PartAdapter.PartHolder> {
    private final Context context;
    private final List<ServiceInvoice> parts;

    public PartAdapter(Context context, List<ServiceInvoice> parts) {
        this.context = context;
        this.parts = parts;
    }

    @Override
    public void onBindViewHolder(@NonNull PartHolder holder, int position) {
        ServiceInvoice part = parts.get(position);

        holder.descView.setText(part.getCustomerPhone());
        holder.qtyView.setText(part.getPickupTime());
        // The rate text is parsed as a double and rounded to the nearest whole number, so "249.5"
        // becomes "250" and "12.4" becomes "12". Text that does not parse throws
        // NumberFormatException.
        holder.rateView.setText(""+Math.round(Double.parseDouble(part.getVehicleVariant())));

        // F, W, G or D in any case is shown unchanged in the price column; any other value shows
        // the job status value rounded to a whole number.
        if(part.getServiceAdvisor().equalsIgnoreCase("F")||part.getServiceAdvisor().equalsIgnoreCase("W")||part.getServiceAdvisor().equalsIgnoreCase("G")||part.getServiceAdvisor().equalsIgnoreCase("D")){
            holder.priceView.setText(part.getServiceAdvisor());
        }else {
            holder.priceView.setText(""+Math.round(part.getJobStatusCode()));
        }

    }

    @NonNull
    @Override
    public PartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_estimate_edit_part_show, parent, false);
        return new PartHolder(view);
    }

    @Override
    public int getItemCount() {
        return parts.size();
    }

    public class PartHolder extends RecyclerView.ViewHolder {
        public TextView descView, qtyView, rateView, priceView;
        private final LinearLayout itemLayout;

        public PartHolder(@NonNull View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.tvEstimatePartDes);
            qtyView = itemView.findViewById(R.id.tvPartQty);
            rateView = itemView.findViewById(R.id.tvPartRate);
            priceView = itemView.findViewById(R.id.tvPartPrice);

            itemLayout = itemView.findViewById(R.id.llPartItem);
        }
    }
}
