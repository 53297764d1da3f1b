/*
 * Binds a list of SchemeDetails to rows of item_vehicle_shield, one per scheme, filling the scheme
 * description, expiry date and expiry km.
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

import app.booking.SchemeDetails;

/**
 * One row per shield scheme of the vehicle: its description, expiry date and expiry km.
 */
public class ShieldAdapter extends RecyclerView.Adapter<ShieldAdapter.ShieldViewHolder> {
    private final Context context;
    /**
     * Must not be null: getItemCount calls size() on it with no check, unlike the VAS adapters.
     */
    private final List<SchemeDetails> items;

    public ShieldAdapter(Context context, List<SchemeDetails> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ShieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context and not attached, since RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_shield, parent, false);
        return new ShieldViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShieldViewHolder holder, int position) {
        SchemeDetails item = items.get(position);
        holder.schemaName.setText(item.getShldSchemaDes());
        holder.expireDate.setText(item.getSchemeExpDate());
        // The expiry km goes to setText as the getter returns it; no unit or formatting is added
        // here.
        holder.expireKm.setText(item.getSchemeExpKm());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ShieldViewHolder extends RecyclerView.ViewHolder {
        final TextView schemaName;
        final TextView expireDate;
        final TextView expireKm;

        /**
         * The three views are found once per holder and reused for every row bound to it.
         */
        ShieldViewHolder(View view) {
            super(view);
            schemaName = view.findViewById(R.id.tvShieldSchemaName);
            expireDate = view.findViewById(R.id.tvShieldExpireDate);
            expireKm = view.findViewById(R.id.tvShieldExpireKm);
        }
    }
}
