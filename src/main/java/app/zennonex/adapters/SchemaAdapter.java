/*
 * Lists RepairPartInfo entries as scheme rows. The unit text is shown as the name, and the part
 * code, prefixed by the rs_symbol string and a space, is shown as the cost. For example, if
 * rs_symbol resolved to "Rs" and the part code were "500", the cost would read "Rs 500".
 */
package app.zennonex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.RepairPartInfo;

import com.jallarex.R;

import java.util.ArrayList;

public class SchemaAdapter extends RecyclerView.Adapter<SchemaAdapter.SchemaViewHolder> {
    private final ArrayList<RepairPartInfo> partInfos;
    private final Context context;

    public SchemaAdapter(Context context, ArrayList<RepairPartInfo> partInfos) {
        this.partInfos = partInfos;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SchemaViewHolder holder, int position) {
        RepairPartInfo part = partInfos.get(position);

        holder.schemaName.setText(part.getUnit());
        // The symbol is read from resources on every bind, so it follows the context's current
        // configuration. The part code is appended as it is, with no number formatting.
        holder.schemaCost.setText(context.getResources().getString(R.string.rs_symbol) + " " + part.getPartCode());
    }

    @Override
    public SchemaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edit_ro_item_alert_other_rsa_schema, parent, false);
        return new SchemaViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return partInfos.size();
    }

    public class SchemaViewHolder extends RecyclerView.ViewHolder {
        public TextView schemaName;
        public TextView schemaCost;
        private final LinearLayout schemaContainer;

        /**
         * Views are looked up once per holder. Binding writes only the name and cost texts.
         */
        public SchemaViewHolder(View view) {
            super(view);
            schemaName = (TextView) view.findViewById(R.id.tvSchemaName);
            schemaCost = (TextView) view.findViewById(R.id.tvSchemaCost);
            schemaContainer = (LinearLayout) view.findViewById(R.id.llAlertOtherRsa);
        }
    }
}
