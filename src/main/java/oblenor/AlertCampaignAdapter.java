/*
 * Shows campaign records in a RecyclerView, one inflated alert_campaign_details card per
 * VehicleRepairRecord. RecyclerView calls onCreateViewHolder to inflate a card, and
 * CampaignViewHolder looks up the card's views once. onBindViewHolder then copies each record's
 * fields into those views for its position. Two of the fields are parsed as date-times and printed
 * in a day-first format, and the more-info icon opens and closes the extra detail section.
 */
package oblenor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import app.booking.VehicleRepairRecord;

public class AlertCampaignAdapter extends RecyclerView.Adapter<AlertCampaignAdapter.CampaignViewHolder> {

    /**
     * The constructor keeps the caller's list itself and makes no copy, so getItemCount and
     * onBindViewHolder always read its current size and contents.
     */
    private final ArrayList<VehicleRepairRecord> campaigns;
    /**
     * Used only to load the two arrow drawables when the info section is toggled.
     */
    private final Context context;

    public class CampaignViewHolder extends RecyclerView.ViewHolder {
        public TextView detailNo;

        public TextView detailDesc;
        public TextView partDiscount;
        public TextView labourDiscount;
        public TextView oilDiscount;
        public TextView accessoriesDiscount;
        public TextView mxcrDiscount;
        public TextView labourMxcrDiscount;
        public TextView startDate;
        public TextView endDate;
        ImageView moreInfoIcon;
        public LinearLayout infoLayout;

        /**
         * Each child view is found once per inflated card, so binding a recycled card reuses these
         * references instead of searching the view tree again.
         */
        public CampaignViewHolder(View view) {
            super(view);
            detailNo = view.findViewById(R.id.tv_campaign_detail_no);
            detailDesc = view.findViewById(R.id.tv_campaign_detail_desc);
            partDiscount = view.findViewById(R.id.tv_camp_part_disc);
            labourDiscount = view.findViewById(R.id.tv_camp_labour_disc);
            oilDiscount = view.findViewById(R.id.tv_camp_oil_disc);
            accessoriesDiscount = view.findViewById(R.id.tv_camp_accessories_disc);
            mxcrDiscount = view.findViewById(R.id.tv_camp_mxcr_disc);
            labourMxcrDiscount = view.findViewById(R.id.tv_camp_labour_mxcr_disc);
            startDate = view.findViewById(R.id.tv_camp_start_date);
            endDate = view.findViewById(R.id.tv_camp_end_date);
            moreInfoIcon = view.findViewById(R.id.iv_campaign_more_info);
            infoLayout = view.findViewById(R.id.llCampaignInfo);
        }
    }

    public AlertCampaignAdapter(Context context, ArrayList<VehicleRepairRecord> campaigns) {
        this.campaigns = campaigns;
        this.context = context;
    }

    @Override
    public AlertCampaignAdapter.CampaignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView adds item views to the parent itself; passing
        // parent still lets the layout's own size parameters apply.
        View contactView = inflater.inflate(R.layout.alert_campaign_details, parent, false);

        AlertCampaignAdapter.CampaignViewHolder viewHolder = new AlertCampaignAdapter.CampaignViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AlertCampaignAdapter.CampaignViewHolder holder, final int position) {
        final VehicleRepairRecord camp = campaigns.get(position);
        holder.detailNo.setText(camp.getInvoiceNo());

        holder.detailDesc.setText(camp.getCustomerName());

        // Each of the six discount values becomes text through string concatenation with a space
        // and a percent sign appended, so a value of 10 shows as "10 %".
        holder.partDiscount.setText(camp.getVehicleNo() + " %");

        holder.labourDiscount.setText(camp.getVehicleModel() + " %");

        holder.oilDiscount.setText(camp.getEngineNo() + " %");

        holder.accessoriesDiscount.setText(camp.getMileage()+ " %");

        holder.mxcrDiscount.setText(camp.getFuelType() + " %");

        holder.labourMxcrDiscount.setText(camp.getColor() + " %");

        // Both values must be ISO local date-time text of the form yyyy-MM-ddTHH:mm with optional
        // seconds. Any other text throws DateTimeParseException and null throws
        // NullPointerException, and neither is caught here, so binding that row fails.
        LocalDateTime date = LocalDateTime.parse(camp.getInsurer());
        LocalDateTime date2 = LocalDateTime.parse(camp.getRemarks());
        // HH is the 24-hour clock, so 14:05 and 02:05 print as written.
        DateTimeFormatter fmt = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");

        holder.startDate.setText(date.format(fmt));

        holder.endDate.setText(date2.format(fmt));

        ImageView imgMore = holder.moreInfoIcon;
        // Toggles the extra campaign info and swaps the arrow icon
        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only GONE counts as collapsed, so a section that is VISIBLE or INVISIBLE is set
                // to GONE and gets the drop-down arrow.
                if (holder.infoLayout.getVisibility() == View.GONE) {
                    holder.infoLayout.setVisibility(View.VISIBLE);
                    imgMore.setImageDrawable(context.getDrawable(R.drawable.up_arrow));

                } else {
                    holder.infoLayout.setVisibility(View.GONE);
                    imgMore.setImageDrawable(context.getDrawable(R.drawable.ic_drop_down_arrow));

                }


            }
        });





    }

    @Override
    public int getItemCount() {
        return campaigns.size();
    }
}
