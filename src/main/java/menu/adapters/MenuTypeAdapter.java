/*
 * Shows menu types as a mix of header rows and selectable rows, chosen per item by isDone. A done
 * record becomes a header with its middle name, and any other becomes a row with its first and
 * last names. Tapping a selectable row checks the local database for that first name under the
 * current repair order's settings record id. If it is found, the fragment shows a message;
 * otherwise the fragment adds the menu code and the list redraws with the tapped row highlighted.
 * selectedIndex is the only state shared between clicks and binding.
 */
package menu.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.evledex.verbatim.EvleDexVerbatimFragment;

import session.RepairOrderSession;

import app.customer.ServiceRecord;

import app.database.RoCloseDatabase;

import java.util.ArrayList;

public class MenuTypeAdapter extends RecyclerView.Adapter {

    private final EvleDexVerbatimFragment fragment;
    private final Context context;
    private final RoCloseDatabase prefs;
    /**
     * -1 means no row is highlighted; a tap sets it to that row's adapter position.
     */
    private int selectedIndex = -1;
    private ArrayList<ServiceRecord> menuTypes;

    public MenuTypeAdapter(Activity context, ArrayList<ServiceRecord> menuTypes, EvleDexVerbatimFragment fragment) {
        this.menuTypes = menuTypes;
        this.context = context;
        this.fragment = fragment;
        prefs = new RoCloseDatabase(context);
    }

    @Override
    public int getItemCount() {
        return menuTypes.size();
    }

    // 0: header row, 1: selectable menu type row
    @Override
    public int getItemViewType(int position) {
        if(menuTypes.get(position).isDone()){
            return 0;
        }else
            return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ServiceRecord serviceRecord = menuTypes.get(position);
        if (serviceRecord == null) {
            return;
        }
        // The type is worked out again from the record, so the cast below matches the holder that
        // onCreateViewHolder built for the same type.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                ((MenuTypeHeaderViewHolder) holder).modelText.setText(serviceRecord.getMiddleName());
                break;

            case 1:
                MenuTypeViewHolder menuHolder = (MenuTypeViewHolder) holder;
                menuHolder.nameText.setText(serviceRecord.getFirstName());
                menuHolder.descText.setText(serviceRecord.getLastName());
                // Both branches set a background because holders are recycled; without the else, a
                // reused view could keep another row's selected background.
                if (selectedIndex == position) {
                    holder.itemView.setBackgroundResource(R.drawable.menutype_selected);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.menutype_unselected);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This is set before the duplicate check, but the list is redrawn only in
                        // the add branch below.
                        selectedIndex = position;
                        // A count above zero means this first name is already stored for the
                        // current settings record; for example, a count of 1 shows the message and
                        // adds nothing.
                        if(prefs.countMenuType(RepairOrderSession.getInstance().getSettings().getRecordId(),serviceRecord.getFirstName())>0){
                            fragment.showMessage("You have already added this Menu Code");

                        }else {
                            fragment.addMenuCode(serviceRecord.getFirstName(),serviceRecord.getMiddleName(),serviceRecord.getLastName());
                            // Redrawing every row moves the highlight to the new selectedIndex.
                            notifyDataSetChanged();
                        }

                    }
                });
                break;
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // getItemViewType only produces 0 and 1; for any other value the holder stays null.
        switch (type) {
            case 1:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.adapter_pick_menutype, viewGroup, false);
                holder = new MenuTypeViewHolder(view);
                break;
            case 0:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.adapter_menutype_header, viewGroup, false);
                holder = new MenuTypeHeaderViewHolder(view);
                break;
        }
        return holder;
    }


    public class MenuTypeViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView descText;
        public LinearLayout menuLayout;

        public MenuTypeViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tvMenuTypeName);
            menuLayout = (LinearLayout) view.findViewById(R.id.llMenu);
            descText = (TextView) view.findViewById(R.id.tvMenuTypeDesc);

        }
    }
    public class MenuTypeHeaderViewHolder extends RecyclerView.ViewHolder{

        TextView modelText;

        public MenuTypeHeaderViewHolder(View itemView) {
            super(itemView);
            modelText = (TextView)itemView.findViewById(R.id.tvHeaderModel);
        }
    }
}
