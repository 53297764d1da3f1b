/*
 * Lists ContentItem entries as a title plus last-updated text in a picker. A tap closes the
 * hosting dialog if it is showing and hands the chosen item to the VerbatimFragment through
 * setPart, along with the list type and menu code the adapter was built with.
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

import app.booking.ContentItem;

public class OpenRoPartAdapter extends RecyclerView.Adapter<OpenRoPartAdapter.OpenRoPartViewHolder> {

    private final ArrayList<ContentItem> items;
    private final Context context;
    private final VerbatimFragment fragment;
    /**
     * listType and menuCode are fixed for this adapter and passed unchanged to setPart for
     * whichever row is tapped.
     */
    private final int listType;
    private final String menuCode;
    private final Dialog dialog;

    public OpenRoPartAdapter(Activity context, ArrayList<ContentItem> items, int type, String menuCode, Dialog dialog, VerbatimFragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        this.listType = type;
        this.menuCode = menuCode;
        this.dialog = dialog;
    }

    @Override
    public void onBindViewHolder(OpenRoPartViewHolder holder, int position) {
        final ContentItem item = items.get(position);

        holder.titleView.setText(item.getTitle());
        // The second line shows the item's updated-at value rather than a description.
        holder.descView.setText(item.getUpdatedAt());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog may be null or already closed; dismiss is only called when it is
                // present and showing, and the fragment is notified either way.
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The item is final and captured per bind, so a recycled row passes the item it
                // was last bound to.
                fragment.setPart(listType, menuCode, item);
            }
        });
    }

    @Override
    public OpenRoPartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the other part pickers, so the view IDs read by the holder
        // are shared with them.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_part_listing_data, parent, false);
        return new OpenRoPartViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class OpenRoPartViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;


        public OpenRoPartViewHolder(View itemView) {
            super(itemView);
            titleView =  itemView.findViewById(R.id.tvPartTitle);
            descView = itemView.findViewById(R.id.tvPartDes);
        }
    }
}
