/*
 * Lists ServiceMeta entries in rows with the owner id as title and the owner name as description,
 * inflated from the part listing layout. A tap on a row closes the optional dialog if it is
 * showing and then calls saveSelection on ZennoNexVerbatimFragment with the owner id, the owner
 * name, and the index and code captured at construction. The adapter reads index and code only to
 * pass them on.
 */
package dealer.repairorder.verbatim;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.customer.ServiceMeta;
import com.jallarex.R;
import com.jallarex.ui.ro.zennonex.verbatim.views.ZennoNexVerbatimFragment;

import java.util.ArrayList;

public class PartListAdapter extends RecyclerView.Adapter<PartListAdapter.PartListViewHolder> {

    private final Context context;
    private final ArrayList<ServiceMeta> items;
    private final int index;
    private final String code;
    private final Dialog dialog;
    private final ZennoNexVerbatimFragment fragment;

    public PartListAdapter(Activity context, ArrayList<ServiceMeta> items, int index, String code, Dialog dialog, ZennoNexVerbatimFragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        this.index = index;
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public void onBindViewHolder(@NonNull PartListViewHolder holder, final int position) {
        final ServiceMeta item = this.items.get(position);
        holder.title.setText(item.getOwnerId());
        holder.description.setText(item.getOwnerName());

        // Set anew on each bind so a recycled row saves the entry it currently shows; the id and
        // name are read from the item at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Dismissal comes before saveSelection, and the checks let a null or already
                // closed dialog pass without error.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                fragment.saveSelection(item.getOwnerId(), item.getOwnerName(), index, code);
            }
        });
    }


    @NonNull
    @Override
    public PartListAdapter.PartListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_part_listing_data, parent, false);
        return new PartListAdapter.PartListViewHolder(contactView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static class PartListViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView description;

        public PartListViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tvPartTitle);
            description = (TextView) itemView.findViewById(R.id.tvPartDes);
        }
    }
}
