/*
 * Lists shield scheme entries in a RecyclerView, one adapter_alert_other_shield_data row per
 * RepairOrderHeader. Binding combines each item with the current date and mileage held in the
 * RepairOrderSession singleton. Day offsets are added to the date through addDays, a kilometre
 * offset is added to the mileage, and a cost string is rounded to a whole number. The session's
 * settings must be available before any row is bound.
 */
package oblenor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.booking.RepairOrderHeader;
import logging.ErrorLogger;
import session.RepairOrderSession;

public class AlertShieldAdapter extends RecyclerView.Adapter<AlertShieldAdapter.ShieldViewHolder> {

    private final ArrayList<RepairOrderHeader> items;
    private final Context context;

    public class ShieldViewHolder extends RecyclerView.ViewHolder {
        public TextView schemaName;
        public TextView validFromDate;
        public TextView expireDate;
        public TextView expireKm;
        public TextView cost;
        private final LinearLayout container;


        public ShieldViewHolder(View view) {
            super(view);

            this.schemaName = view.findViewById(R.id.tvSchemaName);
            this.validFromDate = view.findViewById(R.id.tvValidFromDate);
            this.expireDate = view.findViewById(R.id.tvExpireDate);

            this.expireKm = view.findViewById(R.id.tvExpireKm);
            this.cost = view.findViewById(R.id.tvCost);
            this.container = view.findViewById(R.id.llAlertOtherShield);

        }
    }

    public AlertShieldAdapter(Context context, ArrayList<RepairOrderHeader> items) {
        this.items = items;
        this.context =context;
    }

    @Override
    public AlertShieldAdapter.ShieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View contactView = inflater.inflate(R.layout.adapter_alert_other_shield_data, parent, false);

        AlertShieldAdapter.ShieldViewHolder viewHolder = new AlertShieldAdapter.ShieldViewHolder(contactView);
        return viewHolder;
    }

    // Adds the given number of days to a dd-MM-yyyy date; returns "" if parsing fails
    private String addDays(String date,String dayToBeAdd){
        String returnDate = "";
        try {
            // Parsing and output both use the dd-MM-yyyy pattern. SimpleDateFormat is lenient by
            // default, so an out-of-range day such as 32 rolls into the next month instead of
            // failing.
            DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            Calendar c = Calendar.getInstance();
            c.setTime(format.parse(date));
            // Calendar.add carries across month and year ends, so adding 10 days to the 25th of a
            // 30-day month gives the 5th of the next month. A negative count moves backwards, and
            // a non-numeric count throws NumberFormatException, which the catch turns into "".
            c.add(Calendar.DATE, Integer.parseInt(dayToBeAdd));
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date resultDate = new Date(c.getTimeInMillis());
            returnDate = sdf.format(resultDate);
        }catch (Exception e){
            ErrorLogger.d(e);
            returnDate = "";
        }
        return returnDate;
    }

    @Override
    public void onBindViewHolder(AlertShieldAdapter.ShieldViewHolder holder, final int position) {
        final RepairOrderHeader scheme = items.get(position);
        holder.schemaName.setText(scheme.getChassis());


        // Both date fields are set only when the session holds a non-null, non-empty current date;
        // otherwise this method does not touch them.
        if(RepairOrderSession.getInstance().getSettings().getCurrentDate() != null
                && !RepairOrderSession.getInstance()
                .getSettings().getCurrentDate().equalsIgnoreCase("")) {
            holder.validFromDate.setText(addDays(RepairOrderSession.getInstance()
                    .getSettings().getCurrentDate(),scheme.getColor()));

            // getColor() supplies the day offset for the valid-from date above, and getAddress()
            // supplies the offset for the expiry date.
            holder.expireDate.setText(addDays(RepairOrderSession.getInstance()
                    .getSettings().getCurrentDate(),scheme.getAddress()));
        }

        if(RepairOrderSession.getInstance()
                .getSettings().getCurrentMileage() != null &&
                !RepairOrderSession.getInstance().getSettings().getCurrentMileage().equalsIgnoreCase("")){

            // Expiry kilometres are the current mileage plus getPhone(), both parsed as int
            // outside any try. "12000" and "5000" show "17000", while a non-numeric value throws
            // NumberFormatException out of onBindViewHolder.
            holder.expireKm.setText("" +(Integer.parseInt(RepairOrderSession.getInstance()
                    .getSettings().getCurrentMileage()) +
                    Integer.parseInt(scheme.getPhone())));
        }
        // getRegNo() is parsed as a float, and Math.round gives the nearest whole number with
        // halves rounded up. After the symbol and a space, "1499.5" shows as 1500 and "1499.4" as
        // 1499.
        holder.cost.setText(context.getResources().getString(R.string.rs_symbol)+ " " + Math.round(Float.parseFloat(scheme.getRegNo())));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
