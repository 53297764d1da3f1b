/*
 * Lists RSA scheme entries in a RecyclerView, one adapter_alert_other_rsa_schema row per
 * RepairPartInfo. onCreateViewHolder inflates a row, and RsaViewHolder caches its two text views.
 * onBindViewHolder writes the item's unit as the scheme name and its part code as the cost.
 */
package oblenor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.ArrayList;

import app.booking.RepairPartInfo;

public class AlertRsaAdapter extends RecyclerView.Adapter<AlertRsaAdapter.RsaViewHolder> {

    private final ArrayList<RepairPartInfo> items;
    /**
     * Used to read the rs_symbol string resource that prefixes every cost.
     */
    private final Context context;

    public class RsaViewHolder extends RecyclerView.ViewHolder {
        public TextView schemaName;
        public TextView schemaCost;
        private final LinearLayout container;


        public RsaViewHolder(View view) {
            super(view);

            this.schemaName = view.findViewById(R.id.tvSchemaName);
            this.schemaCost = view.findViewById(R.id.tvSchemaCost);
            this.container = view.findViewById(R.id.llAlertOtherRsa);


        }
    }

    public AlertRsaAdapter(Context context, ArrayList<RepairPartInfo> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RsaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View contactView = inflater.inflate(R.layout.adapter_alert_other_rsa_schema, parent, false);

        RsaViewHolder viewHolder = new RsaViewHolder(contactView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RsaViewHolder holder, final int position) {
        final RepairPartInfo scheme = items.get(position);
        holder.schemaName.setText(scheme.getUnit());


        // The cost text is the rs_symbol string, one space, then getPartCode() exactly as
        // returned, so a part code of 450 shows as the symbol followed by " 450"; no number
        // parsing happens here.
        holder.schemaCost.setText(context.getResources().getString(R.string.rs_symbol)+ " " +scheme.getPartCode());


    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
