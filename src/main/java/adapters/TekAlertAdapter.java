/*
 * Each row shows three UserProfile fields as text, along with a status spinner, a details link and
 * an info icon. A spinner change goes to the fragment's updateAlertStatus. The details link shows
 * the held details, or asks the fragment to check the alert when none are held, and the icon shows
 * the alert text. The statuses list is read once in the constructor and serves both to fill each
 * spinner and to turn a selected position back into its string.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.evledex.menu.views.EvleDexAlertTekAlerts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.vehicle.model.UserProfile;

/**
 * The tek alerts of the RO being closed (EvleDexAlertTekAlerts), held as UserProfile rows: the
 * instruction id in its locale, the date in its status, the text in its email, the details in its
 * phone and the alert status in its time zone. Each row's status spinner (tech_alert_array) sets
 * the status; "view details" shows the details, asking the server for them first; the info icon
 * shows the text.
 */
public class TekAlertAdapter extends RecyclerView.Adapter<TekAlertAdapter.AlertViewHolder> {

    private final ArrayList<UserProfile> items;
    private final EvleDexAlertTekAlerts fragment;
    /**
     * Arrays.asList gives a fixed-size view over the resource array; spinner positions map one to
     * one to its indices.
     */
    private final List<String> statuses;

    public TekAlertAdapter(Context context, ArrayList<UserProfile> items, EvleDexAlertTekAlerts fragment) {
        this.items = items;
        this.fragment = fragment;
        this.statuses = Arrays.asList(context.getResources().getStringArray(R.array.tech_alert_array));
    }

    @NonNull
    @Override
    public AlertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlertViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tekalerts_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AlertViewHolder holder, int position) {
        UserProfile alert = items.get(position);
        holder.insuranceId.setText(alert.getUserLocale());
        holder.insuranceDate.setText(alert.getUserStatus());
        holder.insuranceText.setText(alert.getUserEmail());
        // A fresh ArrayAdapter is made on each bind; all of them share the same statuses list.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(holder.itemView.getContext(), R.layout.simple_spinner_item_pickdrop, statuses);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // Dropping the recycled spinner's listener first stops setAdapter and setSelection from
        // reporting this row's status through the old listener. That listener would otherwise
        // update the alert this holder showed before.
        holder.spinner.setOnItemSelectedListener(null);
        holder.spinner.setAdapter(spinnerAdapter);
        // indexOf gives -1 when the stored status is empty or is not one of the array's entries;
        // Math.max turns that into 0, so the first status is shown. Animation is off for this
        // programmatic change.
        holder.spinner.setSelection(Math.max(0, statuses.indexOf(alert.getUserTimezone())), false);
        holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selected, long id) {
                // selected indexes the same list the spinner was built from, so
                // statuses.get(selected) is the text on screen.
                fragment.updateAlertStatus(alert, alert.getUserLocale(), statuses.get(selected));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        holder.viewDetails.setOnClickListener(v -> {
            // A null or empty phone field means no details are held yet, so the fragment is asked
            // to check the alert at the row's current position instead of showing text.
            if (alert.getUserPhone() == null || alert.getUserPhone().isEmpty()) {
                fragment.checkAlertStatus(alert, holder.getAdapterPosition());
            } else {
                fragment.showAlertDescription(alert.getUserPhone());
            }
        });
        // Shows the email field's text directly; no request is made.
        holder.infoIcon.setOnClickListener(v -> fragment.showAlertDescription(alert.getUserEmail()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AlertViewHolder extends RecyclerView.ViewHolder {
        final TextView insuranceId, insuranceDate, insuranceText, viewDetails;
        final View infoIcon;
        final Spinner spinner;

        AlertViewHolder(View view) {
            super(view);
            insuranceId = view.findViewById(R.id.tvInsId);
            insuranceDate = view.findViewById(R.id.tvInsDate);
            insuranceText = view.findViewById(R.id.tvInsText);
            viewDetails = view.findViewById(R.id.tvViewDetails);
            infoIcon = view.findViewById(R.id.inf_icon);
            spinner = view.findViewById(R.id.spinner);
        }
    }
}
