/*
 * Binds VehicleRecord entries to part rows of the adapter_estimate_edit_part_show layout. Each row
 * shows a label, a code, a whole-number rate, and either a billing code or a rounded start index.
 * PartEditHolder finds the four TextViews once per inflated row and onBindViewHolder fills them
 * per position. The list is held by reference, so its size sets getItemCount.
 */
package estimate.editor;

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

import app.customer.VehicleRecord;

public class PartEditAdapter extends RecyclerView.Adapter<PartEditAdapter.PartEditHolder> {
    private final Context context;
    private final List<VehicleRecord> parts;

    public PartEditAdapter(Context context, List<VehicleRecord> parts) {
        this.context = context;
        this.parts = parts;
    }

    @Override
    public void onBindViewHolder(@NonNull PartEditHolder holder, int position) {
        VehicleRecord part = parts.get(position);

        holder.descView.setText(part.getLabel2());
        holder.qtyView.setText(part.getCode());
        // The sub code is parsed as a double and rounded to the nearest whole number, so "99.5"
        // shows "100" and "7.2" shows "7". Unparseable text throws NumberFormatException.
        holder.rateView.setText(""+Math.round(Double.parseDouble(part.getSubCode())));

        // A phone value of F, W, G or D in any case is shown unchanged as the price; anything else
        // shows the start index rounded to a whole number.
        if(part.getPhone().equalsIgnoreCase("F")||part.getPhone().equalsIgnoreCase("W")||part.getPhone().equalsIgnoreCase("G")||part.getPhone().equalsIgnoreCase("D")){
            holder.priceView.setText(part.getPhone());
        }else {
            holder.priceView.setText(""+Math.round(part.getStartIndex()));
        }

    }

    @NonNull
    @Override
    public PartEditHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_estimate_edit_part_show, parent, false);
        return new PartEditHolder(view);
    }

    @Override
    public int getItemCount() {
        return parts.size();
    }

    public class PartEditHolder extends RecyclerView.ViewHolder {
        public TextView descView, qtyView, rateView, priceView;
        private final LinearLayout itemLayout;

        public PartEditHolder(@NonNull View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.tvEstimatePartDes);
            qtyView = itemView.findViewById(R.id.tvPartQty);
            rateView = itemView.findViewById(R.id.tvPartRate);
            priceView = itemView.findViewById(R.id.tvPartPrice);

            itemLayout = itemView.findViewById(R.id.llPartItem);
        }
    }
}
