/*
 * Lists ContactInfo entries as tappable rows whose text is the entry's zip value. A tap refreshes
 * the whole list and then passes that entry's zip and city, together with the key given at
 * construction, to the hosting ZennoNexPickDropFragment's checkDriverAvailability. Nothing in this
 * class keeps track of which row was tapped.
 */
package app.zennonex.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.ContactInfo;

import com.jallarex.R;
import com.jallarex.ui.ro.zennonex.pickupdrop.views.ZennoNexPickDropFragment;

import java.util.ArrayList;

public class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.DriverViewHolder> {
    private final ArrayList<ContactInfo> drivers;
    private final Context context;
    private final ZennoNexPickDropFragment fragment;
    /**
     * Set once by the constructor and forwarded unchanged with every tap.
     */
    private String key;
    private final RadioButton radioButton = null;
    public int selectedIndex = -1;

    public DriverAdapter(Activity context, ArrayList<ContactInfo> driverArrayList, ZennoNexPickDropFragment fragment, String key) {
        this.context = context;
        this.drivers = driverArrayList;
        this.fragment = fragment;
        this.key = key;

    }

    @Override
    public void onBindViewHolder(DriverAdapter.DriverViewHolder holder, final int position) {
        final ContactInfo currentDriver = drivers.get(position);
        // The row label comes from getZip, and the tap handler sends the same zip along with the
        // city.
        holder.driverName.setText(currentDriver.getZip());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rebinds every row before the fragment is called; each rebind replaces the row's
                // click listener with a new one.
                notifyDataSetChanged();
                fragment.checkDriverAvailability(currentDriver.getZip(), currentDriver.getCity(), key);

            }
        });
    }

    @Override
    public DriverAdapter.DriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's layout params but not attached, since RecyclerView attaches
        // it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_driver_data, parent, false);
        return new DriverViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    public static class DriverViewHolder extends RecyclerView.ViewHolder {
        public TextView driverName;

        public DriverViewHolder(View itemView) {
            super(itemView);
            driverName = (TextView) itemView.findViewById(R.id.tvDriverName);
        }
    }
}
