/*
 * Lists a vehicle's TekAlerts, one card per alert with its id, a reformatted date, its text and a
 * status spinner. A single ArrayAdapter, built from a string array in the constructor, is shared
 * by every row's spinner, and each bind picks a spinner position from the alert's status. Taps on
 * the view-details text and on the info icon are passed to the host AlertTekAlertsFragment, which
 * shows the alert's details or text in a dialog.
 */
package oblenor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.menu.views.AlertTekAlertsFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.booking.TekAlert;
import logging.ErrorLogger;
import app.util.ApiConfig;

public class TekAlertAdapter extends RecyclerView.Adapter<TekAlertAdapter.AlertViewHolder> {

    private final ArrayList<TekAlert> items;
    Context context;

    /**
     * Built once in the constructor and set on every row's spinner, so all spinners share the same
     * entries and drop-down layout.
     */
    ArrayAdapter spinnerAdapter;
    private final AlertTekAlertsFragment fragment;

    public TekAlertAdapter(Context context, ArrayList<TekAlert> items, AlertTekAlertsFragment fragment) {
        this.items = items;
        this.context = context;
        this.fragment = fragment;

        spinnerAdapter = ArrayAdapter.createFromResource(context,
                R.array.tech_alert_array, R.layout.simple_spinner_item_pickdrop);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    }


    /**
     * Parses the API date with ApiConfig.dateFormat and rewrites it as a three-letter month, a
     * two-digit day, a comma, then a four-digit year, with no space after the comma. Any exception
     * from parsing or formatting is logged, and the empty initial value is returned, which leaves
     * the date view blank.
     */
    private String formatDate(String data) {
        String finalDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd,yyyy");
            finalDate = sdf.format(ApiConfig.dateFormat.parse(data));
        } catch (Exception e) {
            ErrorLogger.d(e);
        }
        return finalDate;
    }

    @Override
    public void onBindViewHolder(@NonNull final TekAlertAdapter.AlertViewHolder holder, int position) {
        final TekAlert alert = items.get(position);
        holder.insuranceId.setText(alert.getInsId());

        holder.insuranceDate.setText(formatDate(alert.getInsDate()));
        holder.insuranceText.setText(alert.getInsText());
        // the adapter must be set first, since setting it resets the selection
        holder.spinner.setAdapter(spinnerAdapter);
        // A status equal to "Not Verified" in any letter case selects position 1; every other
        // status selects position 2.
        if (alert.getStatus().equalsIgnoreCase("Not Verified")) {
            holder.spinner.setSelection(1);
        } else {
            holder.spinner.setSelection(2);
        }
        holder.spinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);

        // The listeners are replaced on each bind and capture this position's alert, so a recycled
        // card opens the dialog for the alert it now shows.
        holder.viewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragment().showDialog(alert.getDetails());
            }
        });

        holder.infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The info icon shows the alert text already on the card, while the view-details
                // text shows getDetails.
                getFragment().showDialog(alert.getInsText());
            }
        });
    }

    @NonNull
    @Override
    public AlertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tekalerts_item, parent, false);

        spinnerAdapter = spinnerAdapter;
        return new AlertViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AlertViewHolder extends RecyclerView.ViewHolder {

        private final CardView alertCard, carImageCard, carImageCard2;
        public TextView insuranceId, insuranceDate, viewDetails, statusTitle, instructionTitle, text, insuranceText;
        private final LinearLayout bottomLayout, statusLayout;
        private final RelativeLayout instructionLayout;
        public ImageView infoIcon;
        Spinner spinner;

        /**
         * Every view is resolved once, when the card is inflated. onBindViewHolder writes only the
         * id, date, text and spinner and sets the two click targets.
         */
        public AlertViewHolder(View view) {
            super(view);
            this.text = view.findViewById(R.id.text);
            this.spinner = view.findViewById(R.id.spinner);
            this.insuranceId = view.findViewById(R.id.tvInsId);
            this.insuranceDate = view.findViewById(R.id.tvInsDate);
            this.viewDetails = view.findViewById(R.id.tvViewDetails);
            this.insuranceText = view.findViewById(R.id.tvInsText);
            this.infoIcon = view.findViewById(R.id.inf_icon);
            this.alertCard = view.findViewById(R.id.cardTekAlertItem);
            this.carImageCard = view.findViewById(R.id.cardviewCarImage);
            this.carImageCard2 = view.findViewById(R.id.cardviewCarImage2);
            this.bottomLayout = view.findViewById(R.id.llTeckAlertBottom);
            this.instructionLayout = view.findViewById(R.id.rlInstruction);
            this.instructionTitle = view.findViewById(R.id.tvInstructionTitle);
            this.statusLayout = view.findViewById(R.id.llStatus);
            this.statusTitle = view.findViewById(R.id.tvStatusTitle);
        }
    }

    /**
     * Gives the click listeners the fragment passed to the constructor, through which they open
     * dialogs.
     */
    public AlertTekAlertsFragment getFragment() {
        return fragment;
    }
}
