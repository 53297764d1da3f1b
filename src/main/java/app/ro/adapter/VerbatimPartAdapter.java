/*
 * Lists the parts of the current repair order in a RecyclerView and opens an edit dialog when a
 * row is tapped. The constructor loads the vehicle settings from the local PaperLessRoDatabase and
 * turns the warranty, goodwill, dealer and insurance dates and quantities into fields.
 * validateBillable later checks these fields against the repair order date and kilometres. Each
 * dialog wires BillTypeSelectListener, SavePartClickListener, DialogCloseListener and the quantity
 * and calculate buttons to state shared on the adapter: typeName, typeCode, rateEntered, the
 * discount bounds and the recall fields. That state therefore reflects whichever dialog acted
 * last. Saving goes through persistPart, which writes to the database and asks the fragment to
 * refresh.
 */
package app.ro.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.ui.ro.openro.verbatim.VerbatimFragment;

import cz.msebera.android.httpclient.Header;

import app.booking.BookingForm;
import app.booking.CustomerVehicleRecord;
import app.booking.ServiceRecord;
import app.booking.ValuePair;
import app.database.PaperLessRoDatabase;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.workshop.PartsJson;
import app.workshop.PartsJson.DateCount;
import session.RepairOrderSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import callback.ActionCallback;
import logging.ErrorLogger;

/**
 * Edit state lives on the adapter instance rather than per row, and every dialog opened from it
 * reads and writes the same fields.
 */
public class VerbatimPartAdapter extends RecyclerView.Adapter<VerbatimPartAdapter.PartViewHolder> {

    private PaperLessRoDatabase db;
    private Activity activity;
    private AsyncHttpClient httpClient;
    /**
     * Rows in display order, read directly by getItemCount and onBindViewHolder and never modified
     * by this class.
     */
    private List<ServiceRecord> parts;
    /**
     * Tells BillTypeSelectListener whether the current dialog has already had its first bill-type
     * callback; showEditPartDialog sets it back to false.
     */
    boolean rateEntered = false;
    /**
     * A snapshot of the vehicle settings loaded once in the constructor; the eligibility dates and
     * quantities, damage status and FM code used later all come from it.
     */
    private CustomerVehicleRecord settings;
    private Calendar calendar;

    private VerbatimFragment fragment;
    private ArrayList<String> billTypes;
    /**
     * BillTypeSelectListener reads this list at the bill-type spinner position, so its order must
     * match billTypes.
     */
    private ArrayList<ValuePair> typeOptions;
    /**
     * May be null, in which case the loading indicators are skipped.
     */
    private ActionCallback callback;
    /**
     * Recall state is written by fetchPartRate and read by the quantity buttons. It lives on the
     * adapter and is cleared when a dialog opens, until another recall response overwrites it.
     */
    String recallIndicator="Y";
    /**
     * recallFlag 1 marks a matched recall and recallQty caps quantity increments, and both return
     * to 0 for each new dialog; roKm and the four quantities feed validateBillable, with an empty
     * setting counting as 0.
     */
    int recallFlag=0,recallQty=0,roKm,cycleQty,goodwillQty,dealerQty,insuranceQty;
    /**
     * typeName and typeCode hold the bill-type choice and stay empty until a non-placeholder type
     * is chosen; an empty typeCode counts as non-C when amounts are computed.
     */
    private String typeName="",typeCode="", discountAmount="";

    /**
     * Result of PartsJson.hasPendingItem from the last validateBillable call; "N" blocks warranty.
     */
    String eligibility = "N";

    /**
     * Each date stays null when its setting is empty or cannot be parsed.
     */
    Date cycleDate = null,warrantyStartDate = null,goodwillDate = null,dealerDate = null,insuranceDate = null,roDate = null;

    public VerbatimPartAdapter(Activity activity, ArrayList<String> billTypes, ArrayList<ValuePair> typeOptions, List<ServiceRecord> parts, VerbatimFragment fragment, ActionCallback callback) {
        this.activity = activity;
        this.parts = parts;
        this.db = new PaperLessRoDatabase(this.activity);
        this.billTypes = billTypes;
        this.typeOptions = typeOptions;
        this.fragment = fragment;
        this.settings = this.db.loadVehicleDetails();
        this.calendar = Calendar.getInstance();
        this.callback = callback;
        this.httpClient = new AsyncHttpClient();

        // Each date is parsed in its own try block, so an unparsable value is logged and leaves
        // only that one field null.
        try {
            if (this.settings.getCycleDate()!=null && !this.settings.getCycleDate().equalsIgnoreCase("")){
                this.cycleDate = AppUtils2.parseDefaultDate(this.settings.getCycleDate());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            if (this.settings.getWarrantyStartDate()!=null && !this.settings.getWarrantyStartDate().equalsIgnoreCase("")){
                this.warrantyStartDate = AppUtils2.parseDefaultDate(this.settings.getWarrantyStartDate());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            if (this.settings.getGoodwillDate()!=null && !this.settings.getGoodwillDate().equalsIgnoreCase("")){
                this.goodwillDate = AppUtils2.parseDefaultDate(this.settings.getGoodwillDate());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        // Dealer and insurance dates use a fixed day-month-two-digit-year pattern instead of the
        // default parser. SimpleDateFormat reads month names in English.
        try {
            if (this.settings.getDealerDate()!=null && !this.settings.getDealerDate().equalsIgnoreCase("")){
                this.dealerDate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).parse(this.settings.getDealerDate());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            if (this.settings.getInsuranceDate() !=null && !this.settings.getInsuranceDate().equalsIgnoreCase("")){
                this.insuranceDate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).parse(this.settings.getInsuranceDate());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        // Only the first repair order for the session's RO number supplies roDate and roKm; when
        // none is found they keep their defaults, null and 0.
        ArrayList<BookingForm> bookingForm = this.db.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getRoNumber());
        if (!bookingForm.isEmpty()){
            String tempx2 = bookingForm.get(0).getRoDate();
            String prusedkm = bookingForm.get(0).getUsedKm();
            this.roDate = AppUtils2.parseDefaultDate(tempx2);
            // An empty or null used-km value leaves roKm at 0.
            if (prusedkm!=null && !prusedkm.isEmpty()){
                this.roKm = Integer.parseInt(prusedkm);
            }
        }

        // Empty quantity settings become 0, e.g. "" gives 0 and "3" gives 3.
        this.cycleQty = (this.settings.getCycleQty().equalsIgnoreCase("") ? 0 : Integer.parseInt(this.settings.getCycleQty()));
        this.goodwillQty = (this.settings.getGoodwillQty().equalsIgnoreCase("") ? 0 : Integer.parseInt(this.settings.getGoodwillQty()));
        this.dealerQty = (this.settings.getDealerQty().equalsIgnoreCase("") ? 0 : Integer.parseInt(this.settings.getDealerQty()));
        this.insuranceQty = (this.settings.getInsuranceQty().equalsIgnoreCase("") ? 0 : Integer.parseInt(this.settings.getInsuranceQty()));
    }

    @Override
    public int getItemCount() {
        return this.parts.size();
    }

    @Override
    public void onBindViewHolder(PartViewHolder holder, int position) {
        // part is final so the click lambda edits the record bound at this position.
        final ServiceRecord part = this.parts.get(position);
        holder.descView.setText(part.getDescription());
        holder.partNoView.setText(part.getPartNo());
        holder.vomView.setText(part.getUom());
        holder.quantityView.setText(part.getQuantity());
        db.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getRoNumber());
        // The row shows the stored updated price, not the rate.
        holder.rateView.setText(""+part.getUpdatedPrice());
        holder.billTypeView.setText(part.getBillableType());

        // New spinner adapters are made on every bind and handed to the dialog opened from this
        // row.
        ArrayAdapter<String> itemAdapter = new ArrayAdapter<String>(this.activity, R.layout.simple_spinner_item_pickdrop, this.billTypes);
        final ArrayAdapter<String> discountAdapter = new ArrayAdapter<String>(this.activity, R.layout.simple_spinner_item_pickdrop, this.activity.getResources().getStringArray(R.array.verbDiscount));

        holder.itemView.setOnClickListener((arg0) -> showEditPartDialog(itemAdapter, discountAdapter, part, arg0));
    }

    @Override
    public PartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without being attached to the parent, because RecyclerView attaches
        // them itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_verbatim_add_part, parent, false);
        return new PartViewHolder(view);
    }

    /**
     * Caches the six row text views so that binding does not repeat the lookups.
     */
    public static class PartViewHolder extends RecyclerView.ViewHolder {

        private final TextView descView;
        private final TextView partNoView;
        private final TextView vomView;
        private final TextView quantityView;
        private final TextView rateView;
        private final TextView billTypeView;

        public PartViewHolder(View v) {
            super(v);
            this.descView = (TextView) v.findViewById(R.id.tvPartDesc);
            this.partNoView = (TextView) v.findViewById(R.id.tvPartNo);
            this.vomView = (TextView) v.findViewById(R.id.tvPartVOM);
            this.quantityView = (TextView) v.findViewById(R.id.tvQuentity);
            this.rateView = (TextView) v.findViewById(R.id.tvRate);
            this.billTypeView = (TextView) v.findViewById(R.id.tvBillableType);
        }
    }

    /**
     * Bounds for the percentage discount, both inclusive; applyCampaignDiscount rewrites them each
     * time a dialog opens.
     */
    Double minDiscount=0.0,maxDiscount = 0.0;
    /**
     * The first repair order's campaign discount for the part's bill-type group becomes
     * minDiscount: O, MCO and MO use the oil value, A, LA and L the labour value, MC its own, and
     * anything else the default. maxDiscount is the larger of that value and the session's
     * discount slab, with an empty slab counting as 0, e.g. campaign 5 with slab 10 allows 5 to
     * 10, while campaign 12 with slab 10 allows only 12. Without a campaign code or a repair
     * order, the range is 0 to the slab.
     */
    private void applyCampaignDiscount(ArrayList<BookingForm> repairOrders,String billTypeCode) {
        if (!repairOrders.isEmpty()){
            BookingForm model = repairOrders.get(0);
            if (model.getCampaignCode() != null && !model.getCampaignCode().equalsIgnoreCase("")) {
                if (billTypeCode.equalsIgnoreCase("O") || billTypeCode.equalsIgnoreCase("MCO") || billTypeCode.equalsIgnoreCase("MO")) {
                    if (Double.parseDouble(model.getOilCampaignDiscount()) > (RepairOrderSession.getInstance().getSettings().getDiscountSlab().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountSlab())))
                        maxDiscount = Double.parseDouble(model.getOilCampaignDiscount());
                    else
                        maxDiscount = (RepairOrderSession.getInstance().getSettings().getDiscountSlab().equalsIgnoreCase("") ? Double.parseDouble("0") :Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountSlab()));

                    minDiscount = Double.parseDouble(model.getOilCampaignDiscount());
                    ErrorLogger.logMessage("campaignxxxx Max Disc1- "+maxDiscount);
                }else if (billTypeCode.equalsIgnoreCase("A") || billTypeCode.equalsIgnoreCase("LA") || billTypeCode.equalsIgnoreCase("L")) {
                    if (Double.parseDouble(model.getLabourCampaignDiscount()) > (RepairOrderSession.getInstance().getSettings().getDiscountSlab().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountSlab())))
                        maxDiscount = Double.parseDouble(model.getLabourCampaignDiscount());
                    else
                        maxDiscount = (RepairOrderSession.getInstance().getSettings().getDiscountSlab().equalsIgnoreCase("") ? Double.parseDouble("0") :Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountSlab()));

                    minDiscount = Double.parseDouble(model.getLabourCampaignDiscount());
                    ErrorLogger.logMessage("campaignxxxx Max Disc2- "+maxDiscount);
                } else if (billTypeCode.equalsIgnoreCase("MC")) {
                    if (Double.parseDouble(model.getMcCampaignDiscount()) > (RepairOrderSession.getInstance().getSettings().getDiscountSlab().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountSlab())))
                        maxDiscount = Double.parseDouble(model.getMcCampaignDiscount());
                    else
                        maxDiscount = (RepairOrderSession.getInstance().getSettings().getDiscountSlab().equalsIgnoreCase("") ? Double.parseDouble("0") :Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountSlab()));

                    minDiscount = Double.parseDouble(model.getMcCampaignDiscount());
                    ErrorLogger.logMessage("campaignxxxx Max Disc3- "+maxDiscount);
                } else {
                    if (Double.parseDouble(model.getDefaultCampaignDiscount()) > (RepairOrderSession.getInstance().getSettings().getDiscountSlab().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountSlab())))
                        maxDiscount = Double.parseDouble(model.getDefaultCampaignDiscount());
                    else
                        maxDiscount = (RepairOrderSession.getInstance().getSettings().getDiscountSlab().equalsIgnoreCase("") ? Double .parseDouble("0") :Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountSlab()));

                    minDiscount = Double.parseDouble(model.getDefaultCampaignDiscount());
                    ErrorLogger.logMessage("campaignxxxx Max Disc4- "+maxDiscount);
                }
            } else {
                maxDiscount = (RepairOrderSession.getInstance().getSettings().getDiscountSlab().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountSlab()));
                minDiscount = 0D;
                ErrorLogger.logMessage("campaignxxxx Max Disc5- "+maxDiscount);
            }
        } else {
            maxDiscount = (RepairOrderSession.getInstance().getSettings().getDiscountSlab().equalsIgnoreCase("") ? Double.parseDouble("0") :Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountSlab()));
            minDiscount = 0D;
        }
    }

    /**
     * Opens the edit dialog for one part, fills it from the stored record and attaches all
     * listeners, after resetting the per-dialog state on the adapter.
     */
    private void showEditPartDialog(ArrayAdapter<String> itemAdapter, ArrayAdapter<String> discountAdapter, ServiceRecord part, View arg0) {

        // With rateEntered false, the first bill-type callback of this dialog keeps the stored
        // prices instead of clearing them.
        if (rateEntered)
            rateEntered = false;
        recallFlag = 0;
        recallQty = 0;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
        ViewGroup viewGroup = arg0.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(arg0.getContext()).inflate(R.layout.dialog_verbatim_add_part, viewGroup, false);
        alertDialogBuilder.setView(dialogView);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        final ImageView cross = (ImageView) alertDialog.findViewById(R.id.cross);
        final TextView tvPartDialogTitle = (TextView) alertDialog.findViewById(R.id.tvPartDialogTitle);
        final LinearLayout llPartSearch = (LinearLayout) alertDialog.findViewById(R.id.llPartSearch);
        final EditText etPartDes = (EditText) alertDialog.findViewById(R.id.etPartDes);
        final EditText etPartCode = (EditText) alertDialog.findViewById(R.id.etPartCode);
        final EditText etUOM = (EditText) alertDialog.findViewById(R.id.etUOM);
        final EditText etRate = (EditText) alertDialog.findViewById(R.id.etRate);
        final EditText etQuantityWiseRate = (EditText) alertDialog.findViewById(R.id.etQuantityWiseRate);
        final TextView tvPartQuantity = (TextView) alertDialog.findViewById(R.id.tvPartQuantity);
        final TextView tvQuantityMinus = (TextView) alertDialog.findViewById(R.id.tvQuantityMinus);
        final TextView tvQuantityPlus = (TextView) alertDialog.findViewById(R.id.tvQuantityPlus);
        final Spinner spnDiscountType = (Spinner) alertDialog.findViewById(R.id.spnDiscountType);
        final Spinner spnPartBilltype = (Spinner) alertDialog.findViewById(R.id.spnPartBilltype);
        final EditText etDiscRate = (EditText) alertDialog.findViewById(R.id.etDiscRate);
        final EditText etCust = (EditText) alertDialog.findViewById(R.id.etCust);
        final EditText etOEM = (EditText) alertDialog.findViewById(R.id.etOEM);
        final EditText etDir = (EditText) alertDialog.findViewById(R.id.etDir);
        final EditText etIns = (EditText) alertDialog.findViewById(R.id.etIns);
        final EditText etSal = (EditText) alertDialog.findViewById(R.id.etSal);
        final EditText etUpdatedPrice = (EditText) alertDialog.findViewById(R.id.etUpdatedPrice);
        final EditText etUpdatedPriceWithoutDiscount = (EditText) alertDialog.findViewById(R.id.etUpdatedPriceWithoutDiscount);
        final CheckBox checkPartFlagOut = (CheckBox) alertDialog.findViewById(R.id.checkPartFlagOut);
        final CheckBox checkPartDelete = (CheckBox) alertDialog.findViewById(R.id.checkPartDelete);
        final CheckBox checkPartUnderAmc = (CheckBox) alertDialog.findViewById(R.id.checkPartUnderAmc);
        final TextView tvAddOtherPart = (TextView) alertDialog.findViewById(R.id.tvAddOtherPart);
        final TextView tvAddLabour = (TextView) alertDialog.findViewById(R.id.tvAddLabour);
        final TextView tvSavePart = (TextView) alertDialog.findViewById(R.id.tvSavePart);
        final TextView tvCalculatePart = (TextView) alertDialog.findViewById(R.id.tvCalculatePart);

        itemAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        discountAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnDiscountType.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
        spnPartBilltype.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);

        spnDiscountType.setAdapter(discountAdapter);
        spnPartBilltype.setAdapter(itemAdapter);

        // The dialog layout is narrowed to edit mode: search, add-other-part, add-labour and the
        // flag-out box are hidden.
        tvPartDialogTitle.setText("Edit Part Details");
        tvAddLabour.setVisibility(View.GONE);
        tvAddOtherPart.setVisibility(View.GONE);
        llPartSearch.setVisibility(View.GONE);
        checkPartFlagOut.setVisibility(View.GONE);

        // The discount bounds depend on the record's stored bill type code, not on any type chosen
        // later in the spinner.
        applyCampaignDiscount(db.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getRoNumber()), part.getBillTypeCode());

        etPartDes.setText(part.getDescription());
        etPartCode.setText(part.getPartNo());
        etUOM.setText(part.getUom());
        // The stored quantity is parsed as a float and truncated, e.g. "2.0" and "2.7" both show
        // 2.
        tvPartQuantity.setText(String.valueOf(Float.valueOf(part.getQuantity()).intValue()));
        etRate.setText(part.getRate());
        // A billable name that is not in billTypes selects the placeholder at position 0.
        spnPartBilltype.setSelection(billTypes.contains(part.getBillableName()) ? billTypes.indexOf(part.getBillableName()) : 0);
        // The stored discount type position is a string index into the verbDiscount array.
        spnDiscountType.setSelection(Integer.parseInt(part.getDiscountTypePosition()));
        // The quantity-wise amount is quantity × rate to two decimals, e.g. 3 × 12.5 gives
        // "37.50"; it stays empty when no rate is stored.
        if (!etRate.getText().toString().equalsIgnoreCase(""))
            etQuantityWiseRate.setText(String.format("%.2f",Integer.parseInt(tvPartQuantity.getText().toString())*Double.parseDouble(etRate.getText().toString())));
        etDiscRate.setText(part.getDiscountRate());
        etCust.setText(part.getCustPercent());
        etOEM.setText(part.getOemPercent());
        etDir.setText(part.getDealerPercent());
        etIns.setText(part.getInsurancePercent());
        etSal.setText(part.getSalPercent());
        etUpdatedPrice.setText(String.valueOf(part.getUpdatedPrice()));
        etUpdatedPriceWithoutDiscount.setText(String.valueOf(part.getPriceWithoutDiscount()));

        // The AMC box is shown only when the session's AMC setting is "Y".
        checkPartUnderAmc.setVisibility(RepairOrderSession.getInstance().getSettings().getAmcEnabled().toString().equalsIgnoreCase("Y") ? View.VISIBLE : View.GONE);

        if (part.getUnderAmc().toString().equalsIgnoreCase("true"))
            checkPartUnderAmc.setChecked(true);
        else
            checkPartUnderAmc.setChecked(false);

        // Flag-out starts checked for any stored value other than "false".
        checkPartFlagOut.setChecked(!(part.getFlagOut().toString().equalsIgnoreCase("false")));

        // Flag-out and delete exclude each other
        checkPartFlagOut.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // Unchecking a box leaves the other one as it is, so both may end up unchecked.
            if (isChecked) {
                checkPartFlagOut.setChecked(true);
                checkPartDelete.setChecked(false);
            } else{
                checkPartFlagOut.setChecked(false);
            }
        });

        checkPartDelete.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                checkPartDelete.setChecked(true);
                checkPartFlagOut.setChecked(false);
            } else{
                checkPartDelete.setChecked(false);
            }
        });


        // Both quantity buttons recompute the quantity-wise amount and respect the recall limits.
        tvQuantityPlus.setOnClickListener((arg) -> incrementQuantity(etRate,tvPartQuantity, etQuantityWiseRate, arg));
        tvQuantityMinus.setOnClickListener((arg) -> decrementQuantity(etRate,tvPartQuantity, etQuantityWiseRate, arg));
        // The bill-type listener gets this dialog's views and writes the choice into typeName and
        // typeCode on the adapter.
        spnPartBilltype.setOnItemSelectedListener(new BillTypeSelectListener(this,
                part,
                spnPartBilltype,
                etQuantityWiseRate,
                tvPartQuantity,
                etRate,
                etPartCode,
                etUpdatedPrice,
                etUpdatedPriceWithoutDiscount,
                etCust,
                etDir,
                etOEM,
                spnDiscountType,
                etDiscRate
                ));
        // Calculate only fills the price fields, while save repeats the same checks and then
        // persists the record.
        tvCalculatePart.setOnClickListener((arg) -> calculatePartAmounts(spnPartBilltype, part, tvPartQuantity, etCust, etDir, etOEM, spnDiscountType, etDiscRate, etQuantityWiseRate, etRate, etUpdatedPrice, etUpdatedPriceWithoutDiscount, arg));
        tvSavePart.setOnClickListener(new SavePartClickListener(
                this,
                spnPartBilltype,
                part,
                tvPartQuantity,
                etCust, etDir,
                etOEM,
                spnDiscountType,
                etDiscRate,
                etQuantityWiseRate,
                etRate,
                etUpdatedPrice,
                etUpdatedPriceWithoutDiscount,
                etPartDes,
                etPartCode,
                etUOM,
                checkPartUnderAmc,
                etIns,
                etSal,
                checkPartFlagOut,
                checkPartDelete,
                alertDialog
        ));
        cross.setOnClickListener(new DialogCloseListener(this,alertDialog));
    }

    /**
     * Recomputes the two price fields from quantity, rate, the split percentages and, for type C,
     * the discount, without saving anything. SavePartClickListener repeats these checks and
     * formulas, so a change here needs the same change there.
     */
    private void calculatePartAmounts(Spinner spnPartBilltype, ServiceRecord part, TextView tvPartQuantity, EditText etCust, EditText etDir, EditText etOEM, Spinner spnDiscountType, EditText etDiscRate, EditText etQuantityWiseRate, EditText etRate, EditText etUpdatedPrice, EditText etUpdatedPriceWithoutDiscount, View arg) {

        int roundedTotalAmount = 0;
        // The placeholder type, or for recall complaint type 2 a quantity that differs from the
        // stored one, stops the calculation with a message.
        if (spnPartBilltype.getSelectedItemPosition() == 0)
            fragment.onMenuSelected("Select Billable Type");

        else if (part.getComplaintType()==2 && RepairOrderSession.getInstance().getSettings().getRecallEnabled().toString().equalsIgnoreCase("Y") && Float.valueOf(part.getQuantity()).intValue() != Integer.parseInt(tvPartQuantity.getText().toString()))
            fragment.onMenuSelected("For the Service Action Complaint code, mentioned Parts Qty. is not sufficient as per Service Action Part");

        else {
            int cust = 0, dealer = 0, oem = 0;

            // Empty percentages count as 0.
            if (etCust.getText().toString().equalsIgnoreCase(""))
                cust = 0;
            else
                cust = Integer.parseInt(etCust.getText().toString());

            if (etDir.getText().toString().equalsIgnoreCase(""))
                dealer = 0;
            else
                dealer = Integer.parseInt(etDir.getText().toString());

            if (etOEM.getText().toString().equalsIgnoreCase(""))
                oem = 0;
            else
                oem = Integer.parseInt(etOEM.getText().toString());

            // The three shares must add to exactly 100, e.g. 50 + 50 + 0.
            if (cust + dealer + oem != 100){
                Toast.makeText(activity,"Your sum value of Cust%, Dealer% and OEM% should be 100",Toast.LENGTH_SHORT).show();
                return;
            }

            // Types other than C, including an empty typeCode, get the undiscounted amount in both
            // fields, e.g. quantity 2 at rate 10.5 passes "21.0" to parseRoundedAmount.
            if (!typeCode.toString().equalsIgnoreCase("C")) {
                roundedTotalAmount = PartsJson.parseRoundedAmount(typeCode,""+(Integer.parseInt(tvPartQuantity.getText().toString())*Double.parseDouble(etRate.getText().toString())), Integer.parseInt(tvPartQuantity.getText().toString())*part.getCostPrice(),cust,dealer,oem);
                etUpdatedPrice.setText(""+roundedTotalAmount);
                etUpdatedPriceWithoutDiscount.setText(""+roundedTotalAmount);
                return;
            } else {
                if (spnDiscountType.getSelectedItemPosition() == 0 && !etDiscRate.getText().toString().equalsIgnoreCase("")) {
                    fragment.onMenuSelected("Select discount Type");
                    return;
                } else if (spnDiscountType.getSelectedItemPosition() != 0 && etDiscRate.getText().toString().equalsIgnoreCase("")) {
                    fragment.onMenuSelected("Enter discount Rate");
                    return;
                } else {
                    if (spnDiscountType.getSelectedItemPosition() == 1) {
                        // Unlike the save path, a blank amount, a missing bound or an out-of-range
                        // rate only shows a message and leaves the price fields unchanged.
                        if (etQuantityWiseRate.getText().toString().equals("") || maxDiscount==null || minDiscount==null){
                            spnDiscountType.setSelection(0);
                            fragment.onMenuSelected("Amount and Discount shouldn't blank");
                        }else if (Double.parseDouble(etDiscRate.getText().toString()) >=minDiscount && Double.parseDouble(etDiscRate.getText().toString()) <= maxDiscount) {
                            // Here quantity × rate is rounded first, then the discount is the
                            // total minus rate percent of it, e.g. 500 at 4 percent gives 480,
                            // which is kept in discountAmount.
                            roundedTotalAmount = PartsJson.parseRoundedAmount(typeCode,""+(Math.round(Integer.parseInt(tvPartQuantity.getText().toString()) * Double.parseDouble(etRate.getText().toString()))),Integer.parseInt(tvPartQuantity.getText().toString())*part.getCostPrice(), cust, dealer, oem);
                            discountAmount = ""+Math.round(roundedTotalAmount - roundedTotalAmount / 100.0F * Double.parseDouble(etDiscRate.getText().toString()));
                            etUpdatedPrice.setText(""+discountAmount);
                            etUpdatedPriceWithoutDiscount.setText(""+roundedTotalAmount);
                            return;
                        } else
                            fragment.onMenuSelected("Discount percent should within discount slab and campaign discount");
                    }
                    else {
                        roundedTotalAmount = PartsJson.parseRoundedAmount(typeCode, "" + (Integer.parseInt(tvPartQuantity.getText().toString()) * Double.parseDouble(etRate.getText().toString())), Integer.parseInt(tvPartQuantity.getText().toString())*part.getCostPrice(), cust, dealer, oem);
                        etUpdatedPrice.setText(""+roundedTotalAmount);
                        etUpdatedPriceWithoutDiscount.setText(""+roundedTotalAmount);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Lowers the quantity by one, never below 1, and rewrites the quantity-wise amount; nothing
     * happens when there is no rate.
     */
    private void decrementQuantity(EditText etRate, TextView tvPartQuantity, EditText etQuantityWiseRate, View arg) {

        if (!etRate.getText().toString().equalsIgnoreCase("")) {
            String quantity = tvPartQuantity.getText().toString();
            // Quantities of 0 or 1 are left unchanged, so a decrement never reaches 0.
            if (!quantity.toString().equalsIgnoreCase("0") && !quantity.equalsIgnoreCase("1")) {

                // During a matched recall the quantity may change only while recallIndicator is
                // "Y".
                if (recallFlag==1){
                    if (recallIndicator.toString().equalsIgnoreCase("Y")){
                        tvPartQuantity.setText(String.valueOf(Integer.parseInt(quantity) - 1));
                        etQuantityWiseRate.setText(String.format("%.2f",(Integer.parseInt(quantity) - 1) * Double.parseDouble(etRate.getText().toString())));
                    }else
                        Toast.makeText(activity,"Quantity can't be changed related this indicator in Recall ",Toast.LENGTH_SHORT).show();
                }else{
                    tvPartQuantity.setText(String.valueOf(Integer.parseInt(quantity) - 1));
                    // E.g. quantity 3 at rate 12.5 becomes 2 and "25.00".
                    etQuantityWiseRate.setText(String.format("%.2f",(Integer.parseInt(quantity) - 1) * Double.parseDouble(etRate.getText().toString())));
                }


            }

        }
    }

    /**
     * Raises the quantity by one unless a matched recall forbids it, then rewrites both fields
     * even when the quantity did not change.
     */
    private void incrementQuantity(EditText etRate, TextView tvPartQuantity, EditText etQuantityWiseRate, View arg) {

        if (!etRate.getText().toString().equalsIgnoreCase("")) {
            int quantity = Integer.parseInt(tvPartQuantity.getText().toString());
            if (recallFlag==1) {
                if (recallIndicator.toString().equalsIgnoreCase("Y")){
                    // The recall quantity is an upper bound: with recallQty 4 the quantity stops
                    // at 4 and further taps show the toast.
                    if (recallQty>quantity)
                        quantity++;
                    else
                        Toast.makeText(activity,"Quantity should be less than give quantity in Recall",Toast.LENGTH_SHORT).show();
                }else
                    Toast.makeText(activity,"Quantity can't be changed related this indicator in Recall ",Toast.LENGTH_SHORT).show();
            }else
                quantity++;
            tvPartQuantity.setText(String.valueOf(quantity));
            etQuantityWiseRate.setText(String.format("%.2f",quantity * Double.parseDouble(etRate.getText().toString())));

        }
    }

    // Shows why the chosen billable type is not allowed and resets the spinner; returns quietly when it is allowed
    void validateBillable(Spinner spnPartBilltype, String typeCode) {

        // Pairs each eligibility date with its quantity for PartsJson.hasPendingItem, which checks
        // them against the repair order date and kilometres.
        List<DateCount> billables = new ArrayList<DateCount>();

        billables.add(new DateCount(this.cycleDate, this.cycleQty));
        billables.add(new DateCount(this.goodwillDate, this.goodwillQty));
        billables.add(new DateCount(this.dealerDate, this.dealerQty));
        billables.add(new DateCount(this.insuranceDate, this.insuranceQty));

        // The result is stored on the adapter, and "N" blocks warranty in the rules below.
        this.eligibility = PartsJson.hasPendingItem(this.roDate, this.roKm, billables);

        // Rules are tried in order and only the first match shows its message; any match then
        // falls through to the spinner reset. Unqualified typeCode is the parameter, the part's
        // warranty eligibility passed by both callers, while this.typeCode is the chosen bill
        // type. E.g. W with eligibility "Y", damage status "N" and no warranty start date reaches
        // the missing-start-date message.
        if (this.typeCode.equalsIgnoreCase("F"))
            this.fragment.onMenuSelected("Free Service Selection not allowed for parts");
        else if ((this.settings.getDamageStatus().equalsIgnoreCase("Y") || this.settings.getDamageStatus().equalsIgnoreCase("T") || this.settings.getDamageStatus().equalsIgnoreCase("TD") || this.settings.getDamageStatus().equalsIgnoreCase("Demo")) && (this.typeCode.equalsIgnoreCase("G") || this.typeCode.equalsIgnoreCase("F") || this.typeCode.equalsIgnoreCase("P") || (this.typeCode.equalsIgnoreCase("W") && RepairOrderSession.getInstance().getSettings().getRecallEnabled().equalsIgnoreCase("N"))))
            this.fragment.onMenuSelected("Damaged/Demo Re-sale Vehicle is not allowed for Warranty/MnM Goodwill/Recall Billable type");
        else if ((typeCode.equalsIgnoreCase("N") || this.eligibility.equalsIgnoreCase("N")) && this.typeCode.equalsIgnoreCase("W"))
            fragment.onMenuSelected("Either vehicle or part is not eligible for warranty, please select different billable type");
        else if ((typeCode.equalsIgnoreCase("N") || this.eligibility.equalsIgnoreCase("N")) && this.typeCode.equalsIgnoreCase("W") && this.settings.getDamageStatus().equalsIgnoreCase("Y"))
            this.fragment.onMenuSelected("Vehicle is Damage so selected Warranty is not available");
        else if (this.warrantyStartDate == null && this.typeCode.equalsIgnoreCase("W"))
            this.fragment.onMenuSelected("Warranty is not Applicable as the Vehicle does not have Original Warranty Start Date");
        else if (this.typeCode.equalsIgnoreCase("W") && this.warrantyStartDate!=null && this.roDate!=null && this.warrantyStartDate.compareTo(this.roDate)>0)
            this.fragment.onMenuSelected("Warranty  is not Applicable as RO date is less than Original Warranty Start Date");
        else if ((typeCode.equalsIgnoreCase("N") || this.eligibility.equalsIgnoreCase("N")) && this.typeCode.equalsIgnoreCase("W"))
            this.fragment.onMenuSelected("Warranty has expired, please select a different billable type");
        else if (typeCode.equalsIgnoreCase("N") && this.typeCode.equalsIgnoreCase("G"))
            this.fragment.onMenuSelected("Either vehicle or part is not eligible for goodwill warranty, please select different billable type");
        else if (this.warrantyStartDate == null && this.typeCode.equalsIgnoreCase("G"))
            this.fragment.onMenuSelected("Goodwill is not Applicable as the Vehicle does not have Original Warranty Start Date");
        else if (this.typeCode.equalsIgnoreCase("G") && this.warrantyStartDate!=null && this.roDate!=null && this.warrantyStartDate.compareTo(this.roDate)>0)
            this.fragment.onMenuSelected("Goodwill is not Applicable as RO date is less than Original Warranty Start Date");
        else if ((this.typeCode.equalsIgnoreCase("G") || this.typeCode.equalsIgnoreCase("W")) && this.settings.getDamageStatus().equalsIgnoreCase("Y") && RepairOrderSession.getInstance().getSettings().getRecallEnabled().equalsIgnoreCase("N"))
            this.fragment.onMenuSelected(" Warranty is not applicable for this vehicle");
        else
            return;

        // BillTypeSelectListener ignores the placeholder position, so this reset does not start
        // another validation.
        spnPartBilltype.setSelection(0);
    }

    /**
     * Builds a new record from the dialog values plus fields kept from the original part, then
     * updates it by id or deletes the original; the stored rate is kept as the rate and the
     * dialog's rate becomes the edited rate.
     */
    void persistPart(ServiceRecord part, String description, String partCode, String uom, String quantity,
                             String rate, Double basePrice, Double costPrice, String typeName, String typeCode,
                             String billTypePosition, String underAmc, String discountType, String discountTypePosition,
                             String discountRate, String cust, String oem, String dealer, String ins, String sal,
                             int updatedPrice, int priceWithoutDiscount, boolean flagOut, boolean delete,
                             String billTypeCode) {
        ServiceRecord m = new ServiceRecord();
        m.setId(part.getId());
        m.setDescription(description);
        m.setPartNo(partCode);
        m.setUom(uom);
        m.setQuantity(quantity);
        m.setRate(part.getRate());
        m.setEditedRate(rate);
        m.setTypeName(typeName);
        m.setTypeCode(typeCode);
        m.setBillTypePosition(""+billTypePosition);
        m.setUnderAmc(underAmc);
        m.setDiscountType(discountType);
        m.setDiscountTypePosition(discountTypePosition);
        m.setDiscountRate(discountRate);
        m.setWarrantyEligible(part.getWarrantyEligible());
        m.setPartGroup(part.getPartGroup());
        m.setPartCategory(part.getPartCategory());
        m.setBasePrice(basePrice);
        m.setCostPrice(costPrice);
        m.setCustPercent(cust);
        m.setOemPercent(oem);
        m.setDealerPercent(dealer);
        m.setInsurancePercent(ins);
        m.setSalPercent(sal);
        m.setUpdatedPrice(updatedPrice);
        m.setPriceWithoutDiscount(priceWithoutDiscount);
        m.setFlagOut("" + flagOut);
        m.setComplaintCode(part.getComplaintCode());
        m.setBillTypeCode(billTypeCode);
        m.setMdsId(part.getMdsId());

        // With delete checked, the built record is discarded and the row is removed by id.
        if (delete){
            this.db.deletePart(part.getId());
        }else
            this.db.updatePart(m);
        // notifyDataSetChanged rebinds from the parts list as it stands, and this method does not
        // change that list; the fragment's refreshList is called afterwards.
        this.notifyDataSetChanged();
        this.fragment.refreshList();
    }

    /**
     * Asks the recall service whether the part has a recall for the vehicle's FM code.
     * BillTypeSelectListener passes the rate text as disc, the part code as code, an empty
     * partCode and the part's warranty eligibility as typecode. The answer arrives asynchronously
     * and either applies the recall quantity or falls back to validateBillable.
     */
    void fetchPartRate(String type, EditText etDiscPerc, TextView tvPartQuantity, String disc, String code, String partCode, Spinner spnPartBilltype, String typecode, String billType, int typ) {

        String url = ApiConfig.getRecallUrl;
        this.httpClient.setTimeout(ApiConfig.connectTimeout);
        this.httpClient.addHeader("Content-Type", "application/json");
        this.httpClient.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        this.httpClient.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        this.httpClient.get(this.activity, url + "Type=" +type + "&Code=" + code + "&FM_CD=" + this.settings.getFmCode() + "&Lbr_Grp=" + partCode, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String throwable, Throwable errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Every failure overload, like the success handler, hides the loading indicator
                // that onStart showed.
                endLoading();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable errorResponse, JSONArray errorResponse1) {
                super.onFailure(statusCode, headers, errorResponse, errorResponse1);
                endLoading();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable errorResponse, JSONObject errorResponse2) {
                super.onFailure(statusCode, headers, errorResponse, errorResponse2);
                endLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                startLoading();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                endLoading();
                try {
                    // Data is read before MessageCode, so a response without Data lands in the
                    // catch and neither branch below runs.
                    JSONObject data = response.getJSONObject("Data");
                    // ACT01 marks a recall match.
                    if (response.getString("MessageCode").toString().equalsIgnoreCase("ACT01")) {
                        if (type.toString().equalsIgnoreCase("Part")) {
                            // For parts, the recall quantity replaces the shown quantity and
                            // becomes the increment cap, e.g. PART_QTY "4" at rate "12.5" gives
                            // quantity 4, amount "50.00" and recallQty 4.
                            tvPartQuantity.setText(""+data.getString("PART_QTY"));
                            recallIndicator = data.getString("ALW_LES_QTY");
                            recallIndicator = "Y";
                            etDiscPerc.setText(String.format("%.2f",Integer.parseInt(tvPartQuantity.getText().toString())*Double.parseDouble(disc)));
                            recallFlag = 1;
                            recallQty = Integer.parseInt(data.getString("PART_QTY"));
                        }

                        // billType is the spinner text captured at call time; any type other than
                        // Warranty is reset to the placeholder with a message.
                        if (!billType.toString().equalsIgnoreCase("Warranty")){
                            spnPartBilltype.setSelection(0);
                            getFragment().onMenuSelected("Labour is available in recall,Kindly select billability type as Warranty");
                        }
                    }

                    else {
                        // With no recall, the recall limits are lifted and the normal billable
                        // rules decide.
                        recallFlag = 0;
                        recallIndicator = "N";
                        validateBillable(spnPartBilltype, typecode);
                    }
                } catch (Exception e) {
                    // Errors in the response are only logged.
                    ErrorLogger.logException(e);
                }
            }
        });
    }

    private void startLoading() {
        if (this.callback != null)
            this.callback.showLoading();
    }

    private void endLoading() {
        if (this.callback != null)
            this.callback.hideLoading();
    }

    VerbatimFragment getFragment() {
        return this.fragment;
    }

    ArrayList<ValuePair> getTypeOptions() {
        return this.typeOptions;
    }

    Activity getActivity() {
        return this.activity;
    }

    /**
     * Read and flipped by BillTypeSelectListener.
     */
    boolean isRateEntered() {
        return this.rateEntered;
    }

    void setRateEntered(boolean rateEntered) {
        this.rateEntered = rateEntered;
    }

    String getDiscountAmount() {
        return this.discountAmount;
    }

    void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * Returns the bound set by the last applyCampaignDiscount call; SavePartClickListener refuses
     * a percentage discount when either bound is null.
     */
    Double getMaxDiscount() {
        return this.maxDiscount;
    }

    Double getMinDiscount() {
        return this.minDiscount;
    }

    String getTypeName() {
        return this.typeName;
    }

    void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Empty until the first non-placeholder selection; it is not reset when a new dialog opens, so
     * it holds the last choice made in any dialog.
     */
    String getTypeCode() {
        return this.typeCode;
    }

    void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

}
