/*
 * Lists purple coupons for the current repair order, each row showing a name, a code and a toggle,
 * and keeps each toggle in step with verbatim records in the local database. On bind it loads the
 * verbatims for the session's chassis number. When one carries a matching coupon type, it shows
 * the row as checked and stores that verbatim's row id in the coupon's count. Tapping a checked
 * row deletes that verbatim with its labour and parts, and tapping an unchecked one inserts a new
 * verbatim unless its coupon category is already present. Either change ends by asking the host
 * KeyAlertPuplCouponActivity to reload its coupons.
 */
package app.vehicle.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.basicinformation.views.KeyAlertPuplCouponActivity;

import app.database.PaperLessRoDatabase;

import session.RepairOrderSession;

import java.util.ArrayList;

import app.booking.VerbatimModel;
import app.booking.ClaimDetail;

import app.util.ApiConfig;

public class KeyAlertCouponAdapter extends RecyclerView.Adapter<KeyAlertCouponAdapter.KeyAlertCouponViewHolder> {

    private final Context context;
    private final RadioButton radioButton = null;
    private final ArrayList<ClaimDetail> items;
    public int selectedPosition = -1;
    private final PaperLessRoDatabase dbHelper;

    /**
     * The context must be a KeyAlertPuplCouponActivity, since the click handler casts it to call
     * displayMessage and reloadCoupons.
     */
    public KeyAlertCouponAdapter(Activity context, ArrayList<ClaimDetail> items) {
        this.context = context;
        this.items = items;
        dbHelper = new PaperLessRoDatabase(context);
    }

    @Override
    public void onBindViewHolder(final KeyAlertCouponViewHolder holder, final int position) {
        final ClaimDetail item = items.get(position);
        holder.couponNoView.setText(item.getName());
        holder.couponCodeView.setText(item.getCode());
        // Queried on every bind, so the checked state always reflects the database rather than
        // earlier clicks.
        ArrayList<VerbatimModel> verbatimModels = dbHelper.loadVerbatims(RepairOrderSession.getInstance().getSettings().getChassisNo());

        // Reset to unchecked with count 0 first, so a recycled holder, or a coupon whose verbatim
        // was removed, shows as unselected.
        holder.selectedView.setBackgroundResource(R.drawable.ic_coupon_unchecked);
        item.setCount(0);
        if(verbatimModels != null && verbatimModels.size() > 0) {
            // There is no break, so if several verbatims match the code, the row id of the last
            // one is kept.
            for(int i=0; i < verbatimModels.size(); i++) {
                if(verbatimModels.get(i).getPurpleCouponType()!= null && verbatimModels.get(i).getPurpleCouponType().equalsIgnoreCase(item.getCode())){
                        holder.selectedView.setBackgroundResource(R.drawable.ic_coupon_checked);
                        item.setCount(verbatimModels.get(i).getRowId());
                }
            }
        }

        holder.selectedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count holds the linked verbatim row id, with 0 meaning the coupon is not
                // selected.
                int count = item.getCount();
                if (count != 0) {
                    holder.selectedView.setBackgroundResource(R.drawable.ic_coupon_unchecked);
                    // If already selected then again click it will delete the verbatim, associated labour and part
                    dbHelper.deleteVerbatim(count);
                    dbHelper.deleteLabourByVerbatimRowId(count);
                    dbHelper.deletePartsByVerbatimRowId(count);
                    // Clearing count sends the next tap down the insert branch.
                    item.setCount(0);
                } else {
                    holder.selectedView.setBackgroundResource(R.drawable.ic_coupon_unchecked);
                    // If not selected then click for verbatim selection
                    String couponName = "";
                    // Maps the code, ignoring case, to the description stored on the verbatim; an
                    // unlisted code gets an empty description.
                    if (item.getCode().equalsIgnoreCase("CARSP")) {
                        couponName = "Car Spa";
                    } else if (item.getCode().equalsIgnoreCase("HVAC1")) {
                        couponName = "H-VAC 1";
                    } else if (item.getCode().equalsIgnoreCase("HVAC2")) {
                        couponName = "H-VAC 2";
                    } else if (item.getCode().equalsIgnoreCase("PUC1")) {
                        couponName = "PUC 1";
                    } else if (item.getCode().equalsIgnoreCase("PUC2")) {
                        couponName = "PUC 2";
                    } else if (item.getCode().equalsIgnoreCase("MWAS1")) {
                        couponName = "Monsoon Wash 1";
                    } else if (item.getCode().equalsIgnoreCase("MWAS2")) {
                        couponName = "Monsoon Wash 2";
                    } else if (item.getCode().equalsIgnoreCase("MWAS3")) {
                        couponName = "Monsoon Wash 3";
                    } else if (item.getCode().equalsIgnoreCase("MWAS4")) {
                        couponName = "Monsoon Wash 4";
                    } else {
                        couponName = "";
                    }

                    VerbatimModel model = new VerbatimModel();
                    model.setChessisNo(RepairOrderSession.getInstance().getSettings().getChassisNo());
                    model.setRODescription(couponName);
                    model.setServiceActionComplainNo("");
                    model.setVerRemark("");
                    model.setROSource("");
                    model.setROSourcePos(0);
                    model.setROSourceType("");
                    model.setStatus("");
                    model.setStatusPos(0);
                    model.setStatusType("");
                    model.setInsUpdateInd("I");
                    model.setVerbatimAddFrom(ApiConfig.stepValue);
                    // The coupon code saved here is what bind matches against to show the row as
                    // checked.
                    model.setPurpleCouponType(item.getCode());

                    // The category is the code minus its last character, so HVAC1 and HVAC2 both
                    // count as HVAC and only one of them can be added per chassis; CARSP is
                    // checked as CARS.
                    int couponTypeCount = dbHelper.countVerbatimsByPurplCoupon(RepairOrderSession.getInstance().getSettings().getChassisNo(), item.getCode().substring(0, item.getCode().length() - 1));
                    if (couponTypeCount > 0) {
                        ((KeyAlertPuplCouponActivity) context).displayMessage("This Category Coupon already added");
                        // Returning here skips reloadCoupons, and the row stays unchecked from the
                        // earlier reset.
                        return;
                    } else {
                        Long insert = dbHelper.insertVerbatim(RepairOrderSession.getInstance().getSettings().getChassisNo(), model);
                        // The new row id is kept as count so a later tap can delete exactly this
                        // verbatim.
                        item.setCount(insert.intValue());
                        holder.selectedView.setBackgroundResource(R.drawable.ic_coupon_checked);
                    }
                }
                ((KeyAlertPuplCouponActivity) context).reloadCoupons();
            }
        });
    }

    @Override
    public KeyAlertCouponViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_key_alert_purpl_coupon, parent, false);
        final KeyAlertCouponViewHolder viewHolder = new KeyAlertCouponViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static class KeyAlertCouponViewHolder extends RecyclerView.ViewHolder {

        public TextView couponNoView;
        public TextView couponCodeView;
        public TextView selectedView;

        public KeyAlertCouponViewHolder(View view) {
            super(view);
            couponNoView = (TextView) view.findViewById(R.id.tvPurplCouponNo);
            couponCodeView = (TextView) view.findViewById(R.id.tvPurplCouponCode);
            selectedView = (TextView) view.findViewById(R.id.tvSelected);
        }

    }
}
