/*
 * Lists CodeDescriptor entries as code and description in a picker dialog. A tap closes the dialog
 * if it is showing and asks the VerbatimFragment to save a verbatim entry built from that code and
 * description, tagged with the adapter's list type and menu code.
 */
package app.ro.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.verbatim.VerbatimFragment;

import java.util.ArrayList;

import app.booking.CodeDescriptor;

public class PartDataAdapter extends RecyclerView.Adapter<PartDataAdapter.PartDataViewHolder> {

    /**
     * Stored by reference from the constructor; getItemCount and binding read it directly, so
     * changes made elsewhere show only after the adapter is notified.
     */
    private final ArrayList<CodeDescriptor> items;
    private final Context context;
    private final VerbatimFragment fragment;
    private final int listType;
    private final String menuCode;
    private final Dialog dialog;

    public PartDataAdapter(Activity context, ArrayList<CodeDescriptor> items, int type, String menuCode, Dialog dialog, VerbatimFragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        this.listType = type;
        this.menuCode = menuCode;
        this.dialog = dialog;
    }

    @Override
    public void onBindViewHolder(PartDataViewHolder holder, int position) {
        final CodeDescriptor item = items.get(position);

        holder.titleView.setText(item.getCode());
        holder.descView.setText(item.getDescription());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before saving so the picker is gone whatever saveVerbatimEntry does next;
                // a null dialog is skipped.
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The item is final and captured per bind, so each recycled row saves the item it
                // was last bound to.
                fragment.saveVerbatimEntry(item.getCode(), item.getDescription(), listType, menuCode);
            }
        });
    }

    @Override
    public PartDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the part listing row layout with the other picker adapters.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_part_listing_data, parent, false);
        return new PartDataViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PartDataViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;


        public PartDataViewHolder(View itemView) {
            super(itemView);
            titleView =  itemView.findViewById(R.id.tvPartTitle);
            descView = itemView.findViewById(R.id.tvPartDes);
        }
    }
}
