/*
 * Shows customer records as menu code rows, with the dealer code as title and the phone number as
 * description. Binding only sets text and attaches no click handling. The constructor opens a
 * RoCloseDatabase on the given activity.
 */
package menu.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.evledex.verbatim.EvleDexVerbatimFragment;

import app.vehicle.model.CustomerRecord;

import app.database.RoCloseDatabase;

import java.util.ArrayList;

public class MenuCodeAdapter extends RecyclerView.Adapter<MenuCodeAdapter.MenuCodeViewHolder> {
    private final EvleDexVerbatimFragment fragment;
    private final Activity activity;
    private final RoCloseDatabase prefs;
    /**
     * Held by reference, so changes the owner makes to this list appear only after it notifies the
     * adapter.
     */
    private ArrayList<CustomerRecord> menuCodes;

    public MenuCodeAdapter(Activity activity, ArrayList<CustomerRecord> menuCodes, EvleDexVerbatimFragment fragment) {
        this.activity = activity;
        this.menuCodes = menuCodes;
        this.fragment = fragment;
        prefs = new RoCloseDatabase(activity);

    }

    @Override
    public void onBindViewHolder(final MenuCodeViewHolder holder, int position) {

        // The position comes from RecyclerView and must be within 0 to getItemCount() - 1.
        final CustomerRecord item = menuCodes.get(position);
        holder.titleView.setText(item.getDealerCode());

        holder.descView.setText(item.getPhoneNumber());

    }

    @Override
    public MenuCodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {


        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_menu_code_adapter, viewGroup, false);

        return new MenuCodeViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return menuCodes.size();
    }

    public class MenuCodeViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView descView;
        private final ImageView editButton;
        private final ImageView deleteButton;


        /**
         * Looks up the edit and delete icons along with the two text views; no listeners are set
         * on them in this adapter.
         */
        public MenuCodeViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tvMenuCode);
            this.descView = (TextView) view.findViewById(R.id.tvMenuCodeDesc);
            this.editButton = (ImageView) view.findViewById(R.id.imgMenuCodeEdit);
            this.deleteButton = (ImageView) view.findViewById(R.id.imgMenuCodeDelete);


        }
    }


}
