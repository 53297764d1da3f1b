/*
 * Lists RepairOrderHeader entries as protection-scheme rows, working out each row's dates and km
 * limit from the session settings' start date and start km. The chassis field is the scheme name.
 * The color and address fields are day counts added to the start date to give the valid-from and
 * expiry dates, and the phone field is a km count added to the start km. The regNo field is parsed
 * as the cost and rounded. Session settings are read through RepairOrderSession on every bind.
 */
package app.zennonex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.RepairOrderHeader;

import com.jallarex.R;

import logging.ErrorLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import session.RepairOrderSession;

public class ShieldAdapter extends RecyclerView.Adapter<ShieldAdapter.ShieldViewHolder> {
    private final ArrayList<RepairOrderHeader> schemeList;
    private final Context context;

    public ShieldAdapter(Context context, ArrayList<RepairOrderHeader> schemeList) {
        this.schemeList = schemeList;
        this.context = context;
    }

    // Adds the given number of days to a dd-MM-yyyy date; returns "" if either value can't be parsed.
    private String formatExpiryDate(String inputDate, String noOfDaysStr) {
        String expiryDt = "";
        try {
            // A new formatter is created on each call, so no SimpleDateFormat instance, which is
            // not thread-safe, is ever shared. Parsing is lenient by default, so a day such as 32
            // rolls over into the next month instead of failing.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Calendar c = Calendar.getInstance();
            c.setTime(sdf.parse(inputDate));
            // Calendar.add carries across month and year ends: day 28 plus 5 days moves into the
            // following month. A negative count moves the date back. A non-numeric count, or a
            // null or unparseable date, is caught below, and the method returns "".
            c.add(Calendar.DATE, Integer.parseInt(noOfDaysStr));
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
            String currentDateandTime1 = sdf1.format(new Date(c.getTimeInMillis()));
            expiryDt = currentDateandTime1;
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return expiryDt;
    }

    @Override
    public void onBindViewHolder(ShieldViewHolder holder, int position) {
        RepairOrderHeader scheme = schemeList.get(position);

        holder.schemaName.setText(scheme.getChassis());
        // When the session start date is null or empty, neither date view is set during this bind.
        if (RepairOrderSession.getInstance().getSettings().getStartDate() != null && !RepairOrderSession.getInstance().getSettings().getStartDate().equalsIgnoreCase("")) {
            holder.validFromDate.setText(formatExpiryDate(RepairOrderSession.getInstance().getSettings().getStartDate(), scheme.getColor()));
            holder.expireDate.setText(formatExpiryDate(RepairOrderSession.getInstance().getSettings().getStartDate(), scheme.getAddress()));
        }
        if (RepairOrderSession.getInstance().getSettings().getStartKm() != null && !RepairOrderSession.getInstance().getSettings().getStartKm().equalsIgnoreCase("")) {
            // Worked example: start km "12000" plus a phone field of "5000" shows "17000".
            // parseInt is not guarded here, so a non-integer start km or phone value throws out of
            // onBindViewHolder.
            holder.expireKm.setText((Integer.parseInt(RepairOrderSession.getInstance().getSettings().getStartKm())
                    + Integer.parseInt(scheme.getPhone())) + "");

        }

        // Math.round on a float returns an int: "1499.5" shows 1500 and "1499.4" shows 1499. A
        // regNo that is not numeric throws NumberFormatException.
        holder.cost.setText(context.getResources().getString(R.string.rs_symbol) + " " + Math.round(Float.parseFloat(scheme.getRegNo())));
    }

    @Override
    public ShieldAdapter.ShieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edit_ro_item_alert_other_shield, parent, false);
        return new ShieldAdapter.ShieldViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return schemeList.size();
    }

    public class ShieldViewHolder extends RecyclerView.ViewHolder {
        public TextView schemaName;
        public TextView validFromDate;
        public TextView expireDate;
        public TextView expireKm;
        public TextView cost;
        private final LinearLayout shieldContainer;

        public ShieldViewHolder(View view) {
            super(view);
            schemaName = (TextView) view.findViewById(R.id.tvSchemaName);
            validFromDate = (TextView) view.findViewById(R.id.tvValidFromDate);
            expireDate = (TextView) view.findViewById(R.id.tvExpireDate);
            expireKm = (TextView) view.findViewById(R.id.tvExpireKm);
            cost = (TextView) view.findViewById(R.id.tvCost);
            shieldContainer = (LinearLayout) view.findViewById(R.id.llAlertOtherShield);
        }
    }
}
