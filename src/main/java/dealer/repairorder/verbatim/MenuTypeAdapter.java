/*
 * Shows ServiceRecord entries as a mixed list of headers and selectable rows for VerbatimFragment:
 * records whose isDone is true become headers showing the middle name, and all others become rows
 * showing first and last name. Tapping a row asks RoEditDatabaseHelper how many entries for that
 * first name already exist under the current repair order, whose id comes from RepairOrderSession.
 * A positive count makes the fragment show an error; otherwise the fragment receives the three
 * names and the whole list is redrawn so only the tapped row carries the selected background.
 */
package dealer.repairorder.verbatim;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.customer.ServiceRecord;
import app.database.RoEditDatabaseHelper;
import com.jallarex.R;
import com.jallarex.ui.ro.openro.verbatim.VerbatimFragment;

import session.RepairOrderSession;

import java.util.ArrayList;

public class MenuTypeAdapter extends RecyclerView.Adapter {

    private final VerbatimFragment fragment;
    private final RoEditDatabaseHelper store;
    private ArrayList<ServiceRecord> items;
    /**
     * Position of the highlighted row; -1 matches no position, so no row starts out highlighted.
     */
    private int selected = -1;

    public MenuTypeAdapter(ArrayList<ServiceRecord> items, VerbatimFragment fragment, RoEditDatabaseHelper store) {
        this.items = items;
        this.fragment = fragment;
        this.store = store;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 picks the header layout and 1 the selectable row layout; onBindViewHolder uses the
        // same isDone test, so its cast matches the holder that onCreateViewHolder built for that
        // type.
        return items.get(position).isDone() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final ServiceRecord item = this.items.get(position);
        if (item != null) {
            if (item.isDone()) {
                MenuTypeAdapter.MenuTypeHeaderViewHolder headerHolder = (MenuTypeAdapter.MenuTypeHeaderViewHolder) holder;
                headerHolder.headerTitle.setText(item.getMiddleName());
            } else {
                MenuTypeAdapter.MenuTypeViewHolder mtHolder = (MenuTypeAdapter.MenuTypeViewHolder) holder;
                mtHolder.name.setText(item.getFirstName());
                mtHolder.description.setText(item.getLastName());

                // The background is set on both branches because recycled views keep the previous
                // row's background; with selected at 2, row 2 gets the selected drawable while
                // rows 0 and 5 get the unselected one.
                if (selected == position)
                    holder.itemView.setBackgroundResource(R.drawable.menutype_selected);
                else
                    holder.itemView.setBackgroundResource(R.drawable.menutype_unselected);

                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // selected is updated before the duplicate check, so it changes even when
                        // a positive count blocks the pick; with no notify call on that path, the
                        // highlight is not redrawn until the rows rebind.
                        selected = position;
                        int count = store.countMenuTypes(RepairOrderSession.getInstance().getSettings().getRepairOrderId(), item.getFirstName());

                        if (count>0) {
                            fragment.showError("You have already added this Menu Code");
                        } else {
                            fragment.setCodes(item.getFirstName(), item.getMiddleName(), item.getLastName());
                            // notifyDataSetChanged rebinds every row, which is how the earlier
                            // highlight is cleared: picking row 5 after row 3 repaints row 3
                            // unselected and row 5 selected.
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View contactView;
        // getItemViewType only ever returns 0 or 1, so these two cases cover every type this
        // adapter produces.
        switch (viewType) {
            case 0:
                contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_menutype_header, parent, false);
                holder = new MenuTypeHeaderViewHolder(contactView);
                break;
            case 1:
                contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pick_menutype, parent, false);
                holder = new MenuTypeViewHolder(contactView);
                break;
        }
        return holder;
    }

    public class MenuTypeViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView description;
        public LinearLayout layout;

        public MenuTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tvMenuTypeName);
            layout = (LinearLayout) itemView.findViewById(R.id.llMenu);
            description = (TextView) itemView.findViewById(R.id.tvMenuTypeDesc);
        }

    }


    public class MenuTypeHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView headerTitle;

        public MenuTypeHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            headerTitle = (TextView) itemView.findViewById(R.id.tvHeaderModel);
        }
    }
}
