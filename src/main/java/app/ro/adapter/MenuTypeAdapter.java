/*
 * Shows a mixed list of StatusRecord rows, where done records become header rows labelled with
 * their code and the rest become tappable menu type rows showing title and note. getItemViewType
 * picks the row kind, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills it and wires the tap. A tap checks the repair order's stored verbatims
 * for that menu code. It either reports a duplicate to the VerbatimFragment or hands it the title,
 * code and note, and selectedPosition decides which row carries the selected background.
 */
package app.ro.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.verbatim.VerbatimFragment;

import session.RepairOrderSession;

import java.util.ArrayList;

import app.booking.StatusRecord;
import app.database.PaperLessRoDatabase;

public class MenuTypeAdapter extends RecyclerView.Adapter {


    //===================================================================================================================
    // Construction
    //===================================================================================================================

    public MenuTypeAdapter(Activity context, ArrayList<StatusRecord> items, VerbatimFragment fragment, PaperLessRoDatabase menuStore) {
        this.items = items;
        this.context = context;
        this.fragment = fragment;
        this.menuStore = menuStore;
    }


    //===================================================================================================================
    // Interface
    //===================================================================================================================

    @Override
    public int getItemCount() {
        // Header and menu rows both come from the same items list, so both count toward the total.
        return items.size();
    }


    // View type 0 is a header row, 1 a selectable menu type row
    @Override
    public int getItemViewType(int position) {
        StatusRecord record = items.get(position);
        // The done flag alone decides the row kind, so the type returned here must match the
        // holder cast in onBindViewHolder.
        return record.isDone() ? 0 : 1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatusRecord record = items.get(position);
        if (record == null) return;
        // Same test as getItemViewType, so the cast below matches the holder that
        // onCreateViewHolder built for this row.
        if (record.isDone()) {
            ((MenuHeaderViewHolder)holder).headerText.setText(record.getCode());
        }
        else {
            MenuTypeViewHolder h = (MenuTypeViewHolder)holder;

            h.nameText.setText(record.getTitle());
            h.descText.setText(record.getNote());
            // Only the row whose position equals selectedPosition gets the selected drawable; with
            // the initial -1 no row is highlighted. Every other row is set back to the unselected
            // drawable because holders are recycled.
            holder.itemView.setBackgroundResource(selectedPosition == position ? R.drawable.menutype_selected : R.drawable.menutype_unselected);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Recorded before the duplicate check, so it is set on both branches; only the
                    // accepted branch calls notifyDataSetChanged to redraw the highlight.
                    selectedPosition = position;
                    // Counts verbatims already stored for the current repair order, identified by
                    // the session's RO id, under this row's title used as menu code; a count of 1
                    // or more sends the duplicate message instead of selecting.
                    int verbatimCount = menuStore.countVerbatimsByMenuCode(RepairOrderSession.getInstance().getSettings().getRoId(), record.getTitle());
                    if(verbatimCount>0)
                    {
                        fragment.onMenuSelected("You have already added this Menu Code");
                    }
                    else
                    {
                        fragment.setVerbatimCodes(record.getTitle(), record.getCode(), record.getNote());
                        // Rebinds every row so the previous selection loses its selected
                        // background and the tapped row gains it.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each of the two values that getItemViewType returns gets its own layout and holder.
        switch (viewType) {
            case 0: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_menutype_header, parent, false); return new MenuHeaderViewHolder(v);
            }

            case 1: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_pick_menutype, parent, false);
                return new MenuTypeViewHolder(v);
            }
        }
        // Reached only for a view type other than 0 or 1.
        return null;
    }


    //===================================================================================================================
    // Viewholder
    //===================================================================================================================

    public class MenuHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView headerText;

        public MenuHeaderViewHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.tvHeaderModel);
        }
    }


    public class MenuTypeViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, descText;

        public LinearLayout layout;

        public MenuTypeViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tvMenuTypeName);
            layout = itemView.findViewById(R.id.llMenu);
            descText = itemView.findViewById(R.id.tvMenuTypeDesc);
        }
    }


    //===================================================================================================================
    // Data
    //===================================================================================================================

    private final Context context;
    private ArrayList<StatusRecord> items;

    private final VerbatimFragment fragment;
    /**
     * Queried on each tap to detect menu codes already stored for the repair order.
     */
    private final PaperLessRoDatabase menuStore;
    /**
     * -1 until a row is tapped; afterwards the adapter position recorded by the click listener.
     */
    private int selectedPosition = -1;

}
