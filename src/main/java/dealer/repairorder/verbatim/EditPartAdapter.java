/*
 * Shows a list of ServiceAccount entries in rows, each with its account id as title and its
 * account status as description, and reports a tapped entry to ZennoNexVerbatimFragment through
 * setPartData. The constructor captures an index and a code that the adapter never reads itself;
 * every click passes them back unchanged together with the tapped item. A dialog handed in at
 * construction, if there is one, is closed on the tap before the fragment is called.
 */
package dealer.repairorder.verbatim;

import app.customer.ServiceAccount;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.zennonex.verbatim.views.ZennoNexVerbatimFragment;

import java.util.ArrayList;

public class EditPartAdapter extends RecyclerView.Adapter<EditPartAdapter.EditPartViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied, so the caller's later changes show up once the adapter is
     * notified; it must not be null because getItemCount reads its size on each call, and an empty
     * list simply gives no rows.
     */
    private final ArrayList<ServiceAccount> items;
    private final ZennoNexVerbatimFragment fragment;
    private final int index;
    private final String code;
    private final Dialog dialog;

    public EditPartAdapter(Activity context, ArrayList<ServiceAccount> items, int index, String code, Dialog dialog, ZennoNexVerbatimFragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        this.index = index;
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public void onBindViewHolder(@NonNull EditPartViewHolder holder, final int position) {
        final ServiceAccount item = this.items.get(position);
        holder.title.setText(item.getAccountId());
        holder.description.setText(item.getAccountStatus());

        // The listener is set again on every bind so that a recycled row reports the item it now
        // shows rather than the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The null and isShowing checks let the adapter work with no dialog at all or with
                // one that is already closed.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                fragment.setPartData(index, code, item);
            }
        });
    }


    @NonNull
    @Override
    public EditPartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_part_listing_data, parent, false);
        return new EditPartViewHolder(contactView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static class EditPartViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView description;

        public EditPartViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tvPartTitle);
            description = (TextView) itemView.findViewById(R.id.tvPartDes);
        }
    }
}
