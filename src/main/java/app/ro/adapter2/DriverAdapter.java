package app.ro.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.ContactInfo;

import com.jallarex.R;
import com.jallarex.ui.ro.evledex.pickupDrop.EvleDexPickDropFragment;

import java.util.ArrayList;

/**
 * The drivers of the close-RO pick-up and drop dialog, one row per ContactInfo (the name in its
 * zip, the code in its city, as app.zennonex.adapters.DriverAdapter shows them). A tap asks the
 * fragment whether that driver is available for the mode given at construction.
 */
public class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.DriverViewHolder> {
    private final ArrayList<ContactInfo> drivers;
    private final EvleDexPickDropFragment fragment;
    private final String mode;

    public DriverAdapter(Activity context, ArrayList<ContactInfo> drivers, EvleDexPickDropFragment fragment, String mode) {
        this.drivers = drivers;
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public DriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DriverViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_driver_data, parent, false));
    }

    @Override
    public void onBindViewHolder(DriverViewHolder holder, int position) {
        ContactInfo driver = drivers.get(position);
        holder.driverName.setText(driver.getZip());
        holder.itemView.setOnClickListener(v -> fragment.fetchDriverAvailability(driver.getZip(), driver.getCity(), mode));
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    public static class DriverViewHolder extends RecyclerView.ViewHolder {
        final TextView driverName;

        DriverViewHolder(View itemView) {
            super(itemView);
            driverName = itemView.findViewById(R.id.tvDriverName);
        }
    }
}
