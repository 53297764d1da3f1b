/*
 * Lists the labour lines of a repair order, one row per LabourDetail showing serial, labour code,
 * description and billable type. The holder resolves its four TextViews once, when the row is
 * inflated. Each bind then only copies the entry's values into them, so a recycled row is fully
 * overwritten.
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

import app.booking.LabourDetail;

public class LabourAdapter extends RecyclerView.Adapter<LabourAdapter.LabourViewHolder> {

    private final ArrayList<LabourDetail> items;
    private final Context context;

    public LabourAdapter(Context context, ArrayList<LabourDetail> items) {
        this.items = items;
        this.context = context;

    }

    @Override
    public void onBindViewHolder(@NonNull final LabourAdapter.LabourViewHolder holder, int position) {
        final LabourDetail labourDetail = items.get(position);


        // Concatenating "" makes the serial a String, so it is shown as text and not looked up as
        // a resource id by the int overload of setText.
        holder.srNo.setText(labourDetail.getSrl() + "");
        holder.labourCode.setText(labourDetail.getLaborCode());
        holder.labourDescription.setText(labourDetail.getLaborDescription());
        holder.billType.setText(labourDetail.getBillableType());
    }

    @NonNull
    @Override
    public LabourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while
        // passing parent still gives the row the right layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_service_history_labour, parent, false);
        return new LabourViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class LabourViewHolder extends RecyclerView.ViewHolder {
        public TextView srNo, labourCode, labourDescription,billType;

        public LabourViewHolder(View view) {
            super(view);
            this.srNo = view.findViewById(R.id.tvSNo);
            this.labourCode = view.findViewById(R.id.tvLabourCode);
            this.labourDescription = view.findViewById(R.id.tvLabourDes);
            this.billType = view.findViewById(R.id.tvBillType);
        }
    }
}
