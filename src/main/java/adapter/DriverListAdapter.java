/*
 * Each row shows one ContactInfo's name. Tapping anywhere on the row hands that driver's name and
 * city, with the adapter's type string, to the fragment's availability check. The adapter itself
 * neither selects nor stores anything.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.pickupdrop.PickDropFragment;

import java.util.ArrayList;

import app.booking.ContactInfo;

/**
 * The drivers of the pick-up and drop dialog; a tap asks the screen whether that driver is free
 * today, for pick-up ("0") or drop ("1").
 */
public class DriverListAdapter extends RecyclerView.Adapter<DriverListAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<ContactInfo> drivers;
    private final RadioButton radioButton;
    private final PickDropFragment fragment;
    /**
     * Passed through untouched on every tap; the adapter never inspects it.
     */
    private final String type;

    public DriverListAdapter(Context context, ArrayList<ContactInfo> drivers, RadioButton radioButton, PickDropFragment fragment, String type) {
        this.context = context;
        this.drivers = drivers;
        this.radioButton = radioButton;
        this.fragment = fragment;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_driver_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContactInfo driver = drivers.get(position);
        holder.driverName.setText(driver.getName());
        // Name and city come from the ContactInfo captured at bind, not from a position lookup, so
        // the call names the driver this row shows.
        holder.itemView.setOnClickListener(v -> fragment.checkDriverAvailability(driver.getName(), driver.getCity(), type));
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView driverName;

        ViewHolder(View view) {
            super(view);
            driverName = view.findViewById(R.id.tvDriverName);
        }
    }
}
