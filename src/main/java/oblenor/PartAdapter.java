/*
 * Lists the parts used on a repair order, one row per PartDetail with serial, part number,
 * description, quantity and billable type. The list passed to the constructor is kept by
 * reference, so the row count and the bound values follow its current contents. An empty list
 * yields no rows.
 */
package oblenor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.ArrayList;

import app.booking.PartDetail;

public class PartAdapter extends RecyclerView.Adapter<PartAdapter.PartViewHolder> {

    private final ArrayList<PartDetail> items;
    private final Context context;

    public PartAdapter(Context context, ArrayList<PartDetail> items) {
        this.items = items;
        this.context = context;

    }

    @Override
    public void onBindViewHolder(@NonNull final PartAdapter.PartViewHolder holder, int position) {
        final PartDetail partDetail = items.get(position);


        // The "" suffix makes the serial a String, so setText shows it as text and not through the
        // int overload that reads a resource id.
        holder.srNo.setText(partDetail.getSrl() + "");
        holder.partNumber.setText(partDetail.getPartNumber());
        holder.partDescription.setText(partDetail.getPartDescription());
        holder.partQuantity.setText(partDetail.getQuantity());
        holder.billType.setText(partDetail.getBillableType());
    }

    @NonNull
    @Override
    public PartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_service_history_part, parent, false);
        // Each holder wraps one inflated row, and RecyclerView reuses it for many positions
        // through onBindViewHolder.
        return new PartViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PartViewHolder extends RecyclerView.ViewHolder {
        /**
         * These public fields are set once in the constructor, and onBindViewHolder reads them
         * directly on every bind.
         */
        public TextView srNo, partNumber, partDescription,partQuantity,billType;

        public PartViewHolder(View view) {
            super(view);
            this.srNo = view.findViewById(R.id.tvSrNo);
            this.partNumber = view.findViewById(R.id.tvPartNo);
            this.partDescription = view.findViewById(R.id.tvPartDes);
            this.partQuantity = view.findViewById(R.id.tvPartQuantity);
            this.billType = view.findViewById(R.id.tvBillType);
        }
    }
}
