/*
 * Lists ServiceStatus entries in rows that reuse the edit-part layout and view ids, with the
 * amount in the title view and the title in the description view. A tap closes the optional dialog
 * first, then routes the item by its status label: a label equal to MCT in any letter case goes to
 * submitLabour with the captured index and code, and any other label goes to openLabourItem with
 * the index only. Index and code are fixed at construction and are read only to pass them on.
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

import app.customer.ServiceStatus;
import com.jallarex.R;
import com.jallarex.ui.ro.zennonex.verbatim.views.ZennoNexVerbatimFragment;

import java.util.ArrayList;

public class EditPartListAdapter extends RecyclerView.Adapter<EditPartListAdapter.EditPartListViewHolder> {

    private final Context context;
    private final ArrayList<ServiceStatus> items;
    private final int index;
    private final String code;
    private final Dialog dialog;
    private final ZennoNexVerbatimFragment fragment;

    public EditPartListAdapter(Activity context, ArrayList<ServiceStatus> items, int index, String code, Dialog dialog, ZennoNexVerbatimFragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        this.index = index;
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public void onBindViewHolder(@NonNull EditPartListViewHolder holder, final int position) {
        // The item is captured as final so the click listener below keeps the entry that was shown
        // when this row was bound, even after the holder is later recycled.
        final ServiceStatus item = this.items.get(position);
        holder.title.setText(item.getAmount());
        holder.description.setText(item.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                // equalsIgnoreCase sends mct, Mct and MCT alike to the submitLabour branch; the
                // captured code reaches the fragment only on this branch, while openLabourItem
                // receives just the index and the item.
                if (item.getStatusLabel().equalsIgnoreCase("MCT"))
                    fragment.submitLabour(index, code,item);
                else
                    fragment.openLabourItem(index, item);
            }
        });
    }


    @NonNull
    @Override
    public EditPartListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_part_listing_data, parent, false);
        return new EditPartListViewHolder(contactView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static class EditPartListViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView description;

        public EditPartListViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tvPartTitle);
            description = (TextView) itemView.findViewById(R.id.tvPartDes);
        }
    }
}
