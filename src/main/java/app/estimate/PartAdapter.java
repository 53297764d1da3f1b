/*
 * Binds one row per part record: the subtitle as description, the suffix as quantity, a rounded
 * rate from the tag, and either a unit letter or a rounded amount as price.
 */
package app.estimate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.List;

import app.booking.ServiceRecord;

public class PartAdapter extends RecyclerView.Adapter<PartAdapter.PartViewHolder> {
    private final List<ServiceRecord> items;
    private final Context context;

    public PartAdapter(Context context, List<ServiceRecord> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public PartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_estimate_part_show, parent, false);
        return new PartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PartViewHolder holder, int position) {
        ServiceRecord item = items.get(position);

        holder.description.setText(item.getSubtitle());
        holder.quantity.setText(item.getSuffix());
        // The tag must be a numeric string. Math.round on the parsed double gives a long, so
        // "249.5" shows "250" and "249.4" shows "249".
        holder.rate.setText(Math.round(Double.parseDouble(item.getTag())) + "");

        // getDigest must not be null. The letters F, W, G and D, matched in either case, replace
        // the price. For any other digest the start count is rounded half up, so 12.5 shows 13.
        if (item.getDigest().equalsIgnoreCase("F") || item.getDigest().equalsIgnoreCase("W") || item.getDigest().equalsIgnoreCase("G") || item.getDigest().equalsIgnoreCase("D"))
            holder.price.setText(item.getDigest());
        else
            holder.price.setText(Math.round(item.getStartCount()) + "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PartViewHolder extends RecyclerView.ViewHolder {
        public TextView description;
        public TextView quantity;
        public TextView rate;
        public TextView price;
        private final LinearLayout itemLayout;

        public PartViewHolder(View view) {
            super(view);
            description = view.findViewById(R.id.tvEstimatePartDes);
            quantity = view.findViewById(R.id.tvPartQty);
            rate = view.findViewById(R.id.tvPartRate);
            price = view.findViewById(R.id.tvPartPrice);
            itemLayout = view.findViewById(R.id.llPartItem);
        }
    }
}
