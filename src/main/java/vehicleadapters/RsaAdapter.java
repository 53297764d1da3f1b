/*
 * Binds a list of RsaInfo to rows of item_vehicle_rsa, one per scheme, filling the scheme
 * description, start date and expiry date.
 */
package vehicleadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.List;

import app.booking.RsaInfo;

/**
 * One row per RSA scheme of the vehicle: its description, start and expiry dates.
 */
public class RsaAdapter extends RecyclerView.Adapter<RsaAdapter.RsaViewHolder> {
    private final Context context;
    /**
     * Must not be null: getItemCount calls size() on it directly.
     */
    private final List<RsaInfo> items;

    public RsaAdapter(Context context, List<RsaInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RsaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context and not attached, since RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_rsa, parent, false);
        return new RsaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RsaViewHolder holder, int position) {
        // The position here is always below items.size(), as RecyclerView asks only for positions
        // under getItemCount.
        RsaInfo item = items.get(position);
        holder.schemaName.setText(item.getRsaSchemDesc());
        holder.startDate.setText(item.getRsaStartDate());
        holder.expireDate.setText(item.getRsaExpryDate());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RsaViewHolder extends RecyclerView.ViewHolder {
        final TextView schemaName;
        final TextView startDate;
        final TextView expireDate;

        /**
         * Looks up the three TextViews once when the holder is made, so binding a recycled row
         * costs only the setText calls.
         */
        RsaViewHolder(View view) {
            super(view);
            schemaName = view.findViewById(R.id.tvRsaSchemaName);
            startDate = view.findViewById(R.id.tvRsaStartDate);
            expireDate = view.findViewById(R.id.tvRsaExpireDate);
        }
    }
}
