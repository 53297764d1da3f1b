/*
 * Lists the parts of the current repair order in a RecyclerView and lets the user delete a part or
 * edit it in a dialog. The constructor reads the vehicle and RO records from RoCloseDatabase once,
 * and parses the warranty and scheme dates and percentages that validateBillType checks later. In
 * the edit dialog, picking a billable type sets partCode and claimType from partOptions. It then
 * runs either the recall lookup in fetchPartPrice (when the session warranty flag is Y) or
 * validateBillType, and presets the Cust, Dealer and OEM split. Calculate and Save price the part
 * through PartsJson.parseRoundedAmount, and Save passes the result to addPartToRo, which updates
 * or deletes the database row. Recall state, claim type and discount bounds live in adapter fields
 * that every dialog this adapter opens shares and none resets.
 */
package menu.adapters;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.jallarex.ui.ro.evledex.verbatim.EvleDexVerbatimFragment;

import app.booking.ValuePair;
import callback.ActionCallback;
import app.customer.CustomerVehicle;
import app.customer.RepairOrder;
import cz.msebera.android.httpclient.Header;
import app.database.RoCloseDatabase;
import logging.ErrorLogger;
import app.vehicle.model.ServiceInvoice;
import session.RepairOrderSession;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.workshop.PartsJson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PartsAdapter extends RecyclerView.Adapter<PartsAdapter.PartViewHolder> {
    /**
     * Context for the spinner adapters, toasts, the dialog builder and the HTTP request; it is
     * also used to open RoCloseDatabase in the constructor.
     */
    private Activity activity;
    private List<ServiceInvoice> parts;
    /**
     * Labels for the billable-type spinner; position 0 is treated as nothing chosen by the spinner
     * listener and by Calculate and Save.
     */
    private ArrayList<String> billTypes;
    /**
     * Read by the spinner listener at the same position as the chosen label, so this list must
     * line up index for index with billTypes.
     */
    private ArrayList<ValuePair> partOptions;
    /**
     * Fragment that shows messages, deletes rows and is told when a part has been saved.
     */
    private EvleDexVerbatimFragment roFragment;
    private RoCloseDatabase roDatabase;
    /**
     * Vehicle record read once in the constructor; its dates, percentages, family code and damage
     * indicator are not re-read while the adapter lives.
     */
    private CustomerVehicle roInfo;
    private Calendar calendar;
    /**
     * May be null; onStart and notifyCallback check before use. It brackets each recall request
     * with onStart and onComplete.
     */
    private ActionCallback loadCallback;
    /**
     * One client reused for every recall lookup, so the timeout and headers set in fetchPartPrice
     * go onto this shared instance.
     */
    private AsyncHttpClient httpClient;
    /**
     * Turned true by the first non-zero billable-type pick and not reset afterwards, so only that
     * first pick in the adapter's life leaves the updated-price fields as loaded; every later pick
     * clears them.
     */
    private boolean partSelected;
    /**
     * Filled from the partOptions pair at the chosen spinner position and cleared to empty at
     * position 0. The claimType letters C, D, G, W and F select the split presets, the discount
     * path and the validation messages.
     */
    private String partCode = "", claimType = "";
    /**
     * Last discounted total as text, written by the percentage-discount path of Calculate and
     * Save.
     */
    private String discountedAmount = "";
    private String vehicleStatus = "";
    /**
     * Whether a recall part may change quantity: set from ALW_LES_QTY on a recall hit, and to N on
     * a miss while the AMC box is unchecked. The quantity buttons consult it only while listedQty
     * is 1.
     */
    private String recallFlag = "Y";
    /**
     * listedQty is 1 after a recall hit and 0 after a miss; on 1 the quantity buttons switch to
     * recall rules. recallQty comes from the RO record and is passed to PartsJson.hasPendingItem.
     */
    private int listedQty=0, recallQty ;
    /**
     * Recall quantity taken from PART_QTY; the plus button stops raising the quantity once it
     * reaches this value.
     */
    private int partQty=0;

    /**
     * Parsed from the vehicle's Km fields, with blank read as 0. Each is paired with one date in
     * validateBillType: custPercent with saleDate, dealerPercent with warrantyDate, oemPercent
     * with goodwillDate and warrantyPercent with amcDate.
     */
    private int custPercent, dealerPercent, oemPercent, warrantyPercent;
    /**
     * Set in the constructor. warrantyStartDate and roDate feed the date-order checks; the null
     * test on warrantyStartDate there treats a missing date as no original warranty.
     */
    private Date saleDate = null, warrantyStartDate = null, warrantyDate = null, goodwillDate = null, amcDate = null, roDate = null;
    /**
     * Result of PartsJson.hasPendingItem from the latest validateBillType run; the value N makes
     * warranty claims fail.
     */
    private String billType = "N";
    /**
     * Bounds for a percentage discount, set by computeRate each time the edit dialog opens: a
     * discount rate is accepted when ratePrice <= rate <= maxAmount.
     */
    private Double ratePrice = 0.0, maxAmount = 0.0;

    /**
     * Caches a row's text views and its edit and delete icons, so binding does not search the
     * layout again.
     */
    public class PartViewHolder extends RecyclerView.ViewHolder {
        private TextView descView, partNoView, vomView, qtyView, rateView, billTypeView;
        private ImageView editImg, deleteImg;

        public PartViewHolder(View view) {
            super(view);

            descView = view.findViewById(R.id.tvPartDesc);
            partNoView = view.findViewById(R.id.tvPartNo);
            vomView = view.findViewById(R.id.tvPartVOM);
            qtyView = view.findViewById(R.id.tvQuentity);
            rateView = view.findViewById(R.id.tvRate);
            billTypeView = view.findViewById(R.id.tvBillableType);
            editImg = view.findViewById(R.id.imgEdit);
            deleteImg = view.findViewById(R.id.imgDelete);
        }
    }

    /**
     * Needs a vehicle record and at least one RO row for the session's repair order id. An empty
     * RO list throws IndexOutOfBoundsException on get(0), and a non-numeric recall quantity or Km
     * value throws NumberFormatException. All of this parsing happens once here, not on each bind.
     */
    public PartsAdapter(Activity activity, ArrayList<String> billTypes, ArrayList<ValuePair> partOptions, List<ServiceInvoice> parts, EvleDexVerbatimFragment roFragment, ActionCallback loadCallback) {
        this.activity = activity;
        this.parts = parts;
        // Opened here and used for every vehicle, RO and part read and write the adapter makes.
        this.roDatabase = new RoCloseDatabase(activity);
        this.billTypes = billTypes;
        this.partOptions = partOptions;
        this.roFragment = roFragment;
        this.roInfo = roDatabase.getVehicleDetails();
        this.calendar = Calendar.getInstance();
        this.loadCallback = loadCallback;
        this.httpClient = new AsyncHttpClient();


        // Read once; changes to the vehicle saved to the database afterwards are not seen by this
        // adapter.
        String saleDateString = roInfo.getOrgnlWarntyExpryDate();
        String warrantyDateString = roInfo.getOrgnlWarntyStartDate();
        String warrantyScheme = roInfo.getMfgSchem1ExpryDate();
        String goodwillDateString = roInfo.getMfgSchem2ExpryDate();
        String amcDateString = roInfo.getMfgSchem3ExpryDate();

        // The first three strings go through the default date parser and the two scheme dates
        // through the short-month parser, so each source must be in the format its parser expects.
        saleDate = AppUtils2.parseDefaultDate(saleDateString);
        warrantyStartDate = AppUtils2.parseDefaultDate(warrantyDateString);
        warrantyDate = AppUtils2.parseDefaultDate(warrantyScheme);
        goodwillDate = AppUtils2.parseShortMonthDate(goodwillDateString);
        amcDate = AppUtils2.parseShortMonthDate(amcDateString);


        // Only the first RO row is used here, for the RO date and the recall quantity; the edit
        // dialog reads the same rows again for computeRate.
        ArrayList<RepairOrder> list = roDatabase.getRoDetails(RepairOrderSession.getInstance().getSettings().getRepairOrderId());
        roDate = AppUtils2.parseDefaultDate(list.get(0).getRoDate());
        recallQty = Integer.parseInt(list.get(0).getRecallQty());

        // A blank string gives 0 and any other text must be a whole number: "80" gives 80, while
        // "80.5" throws NumberFormatException and stops construction.
        custPercent = roInfo.getOrgnlWarntyExpryKm().equalsIgnoreCase("") ? 0 : Integer.parseInt(roInfo.getOrgnlWarntyExpryKm());
        dealerPercent = roInfo.getMfgSchem1Km().equalsIgnoreCase("") ? 0 : Integer.parseInt(roInfo.getMfgSchem1Km());
        oemPercent = roInfo.getMfgSchem2Km().equalsIgnoreCase("") ? 0 : Integer.parseInt(roInfo.getMfgSchem2Km());
        warrantyPercent = roInfo.getMfgSchem3Km().equalsIgnoreCase("") ? 0 : Integer.parseInt(roInfo.getMfgSchem3Km());


    }

    /**
     * Inflates one part row; attachToRoot is false because the RecyclerView adds the view itself.
     */
    @Override
    public PartViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_edit_verbatim_add_part, viewGroup, false);
        return new PartViewHolder(view);
    }

    /**
     * Asks the recall service whether the part code is in a recall for this vehicle family. On
     * MessageCode ACT01 with type Part, it fills the quantity from PART_QTY, prices it as quantity
     * times rates, and stores recallFlag, listedQty and partQty for the quantity buttons. If
     * msgType is not Warranty it then resets the billable type and asks for Warranty. Any other
     * code, with the AMC box unchecked, clears the recall state and falls back to
     * validateBillType. The reply arrives after the spinner listener has returned.
     */
    private void fetchPartPrice(final String type, final EditText price, final TextView qty, final String rates, final String code, String labour, final Spinner billType, final String bType, final String msgType, final int selectedItemPos, final boolean isChecked){
        // Timeout and headers are applied to the shared client before each request.
        httpClient.setTimeout(ApiConfig.connectTimeout);
        httpClient.addHeader("Content-Type", "application/json");
        httpClient.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        httpClient.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));

        // code and labour are percent-encoded so spaces or ampersands cannot split the query; type
        // and the family code go in as they are. For example, code "AB 12" is sent as "AB%2012".
        String url = ApiConfig.getRecallUrl + "Type=" + type + "&Code=" + Uri.encode(code) + "&FM_CD=" + roInfo.getFamilyCd() + "&Lbr_Grp=" + Uri.encode(labour);
        // Runs asynchronously with the activity as context; the handler methods below receive the
        // outcome.
        httpClient.get(activity, url, new JsonHttpResponseHandler() {

            // Each failure overload only ends the loading state through notifyCallback and shows
            // nothing, leaving the chosen billable type in place without validation.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                notifyCallback();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                notifyCallback();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                notifyCallback();
            }

            // Lets the host show progress before the request goes out.
            @Override
            public void onStart() {
                super.onStart();
                if (loadCallback != null)
                    loadCallback.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Called before parsing so loading ends even when the body is malformed and the
                // catch below is taken.
                notifyCallback();

                try {
                    // Data is read before MessageCode is checked, so a reply without a Data object
                    // lands in the catch and neither branch below runs.
                    JSONObject jsonObject = response.getJSONObject("Data");
                    if (response.getString("MessageCode").toString().equalsIgnoreCase("ACT01")) {
                        if (type.toString().equalsIgnoreCase("Part")) {
                            // Example: PART_QTY "2" and rates "150.5" set the quantity to 2 and
                            // the price to 301.00. PART_QTY must be a whole number, because both
                            // the price line and partQty parse it with Integer.parseInt.
                            qty.setText("" + jsonObject.getString("PART_QTY"));
                            recallFlag = jsonObject.getString("ALW_LES_QTY");
                            price.setText(String.format("%.2f", Integer.parseInt(qty.getText().toString()) * Double.parseDouble(rates)));
                            // listedQty 1 switches the quantity buttons to the recall rules.
                            listedQty = 1;
                            partQty = Integer.parseInt(jsonObject.getString("PART_QTY"));
                        }
                        // msgType is the selected spinner label at the call site. Resetting to
                        // position 0 fires the spinner listener again, which clears partCode and
                        // claimType.
                        if (!msgType.toString().equalsIgnoreCase("Warranty")) {
                            billType.setSelection(0);
                            roFragment.showMessage("Labour is available in recall,Kindly select billability type as Warranty");
                        }
                    } else {
                        // isChecked is the AMC box state; while it is checked, a miss keeps the
                        // previous recall state and runs no local validation.
                        if (!isChecked) {
                            listedQty = 0;
                            recallFlag = "N";
                            validateBillType(billType, bType);
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are only logged; the dialog keeps whatever was set before the
                    // failure.
                    ErrorLogger.log(e);
                }
            }
        });
    }

    // Works out the part rate for the RO's rate code and the highest allowed discount
    private void computeRate(ArrayList<RepairOrder> ro, String bType) {

        // Stays 0 when the RO has no rate code, so ratePrice becomes 0 and any discount up to the
        // campaign discount is accepted.
        double rate = 0;

        // Only the first RO row's rate code decides; null and blank both take the campaign-only
        // branch at the end.
        if (ro.get(0).getRateCode() != null && !ro.get(0).getRateCode().toString().equalsIgnoreCase("")) {
            // bType is the item's feedback text. O, MCO and MO use the MO rate; A, LA and L use
            // the alternate rate; MC uses the MC rate; anything else uses the default rate.
            // Comparisons ignore case, and the chosen rate string must parse as a double.
            if (bType.toString().equalsIgnoreCase("O") || bType.equalsIgnoreCase("MCO") || bType.equalsIgnoreCase("MO")) {
                Double slabPercent = RepairOrderSession.getInstance().getSettings().getCampaignDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getCampaignDiscount());
                Double dsrate = Double.parseDouble(ro.get(0).getRateMo());
                // maxAmount is the larger of the rate and the campaign discount, with a blank
                // campaign read as 0. Example: rate 5 and campaign 10 give ratePrice 5 and
                // maxAmount 10, so discounts from 5 to 10 pass. Rate 12 and campaign 10 give 12
                // and 12, so only 12 passes.
                Double percentage = (Double.parseDouble(ro.get(0).getRateMo()) > (RepairOrderSession.getInstance().getSettings().getCampaignDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getCampaignDiscount()))) ? Double.parseDouble(ro.get(0).getRateMo()) : (RepairOrderSession.getInstance().getSettings().getCampaignDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getCampaignDiscount()));
                maxAmount = percentage;
                rate = Double.parseDouble(ro.get(0).getRateMo());
            } else if (bType.equalsIgnoreCase("A") || bType.equalsIgnoreCase("LA") || bType.equalsIgnoreCase("L")) {
                Double slabPercent = RepairOrderSession.getInstance().getSettings().getCampaignDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getCampaignDiscount());
                Double dsrate = Double.parseDouble(ro.get(0).getRateAlt());
                Double percentage = (Double.parseDouble(ro.get(0).getRateAlt()) > (RepairOrderSession.getInstance().getSettings().getCampaignDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getCampaignDiscount()))) ? Double.parseDouble(ro.get(0).getRateAlt()) : (RepairOrderSession.getInstance().getSettings().getCampaignDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getCampaignDiscount()));
                maxAmount = percentage;
                rate = Double.parseDouble(ro.get(0).getRateAlt());
            } else if (bType.equalsIgnoreCase("MC")) {
                Double slabPercent = RepairOrderSession.getInstance().getSettings().getCampaignDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getCampaignDiscount());
                Double dsrate = Double.parseDouble(ro.get(0).getRateMc());
                Double percentage = (Double.parseDouble(ro.get(0).getRateMc()) > (RepairOrderSession.getInstance().getSettings().getCampaignDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getCampaignDiscount()))) ? Double.parseDouble(ro.get(0).getRateMc()) : (RepairOrderSession.getInstance().getSettings().getCampaignDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getCampaignDiscount()));
                maxAmount = percentage;
                rate = Double.parseDouble(ro.get(0).getRateMc());
            } else {
                Double slabPercent = RepairOrderSession.getInstance().getSettings().getCampaignDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getCampaignDiscount());
                Double dsrate = Double.parseDouble(ro.get(0).getRateDefault());
                Double percentage = (Double.parseDouble(ro.get(0).getRateDefault()) > (RepairOrderSession.getInstance().getSettings().getCampaignDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getCampaignDiscount()))) ? Double.parseDouble(ro.get(0).getRateDefault()) : (RepairOrderSession.getInstance().getSettings().getCampaignDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getCampaignDiscount()));
                maxAmount = percentage;
                rate = Double.parseDouble(ro.get(0).getRateDefault());
            }
        } else {
            Double slabPercent = RepairOrderSession.getInstance().getSettings().getCampaignDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getCampaignDiscount());
            // Without a rate code the upper bound is just the campaign discount: "8" gives
            // maxAmount 8, with ratePrice 0.
            maxAmount = RepairOrderSession.getInstance().getSettings().getCampaignDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getCampaignDiscount());
        }
        // Assigned on every path, so a previous dialog's value does not carry into this one.
        ratePrice = rate;
    }

    // Shows why the chosen billable type is not allowed and resets the selection; returns quietly when it is allowed
    private void validateBillType(final Spinner billType, String bType) {
        // The four date and percentage pairs go to PartsJson.hasPendingItem together with the RO
        // date and recall quantity, and its result becomes the computed billType. The checks below
        // run in order, and the first one that matches supplies the message.
        List<PartsJson.DateCount> dateCounts = new ArrayList<>();
        dateCounts.add(new PartsJson.DateCount(saleDate, custPercent));
        dateCounts.add(new PartsJson.DateCount(warrantyDate, dealerPercent));
        dateCounts.add(new PartsJson.DateCount(goodwillDate, oemPercent));
        dateCounts.add(new PartsJson.DateCount(amcDate, warrantyPercent));

        // The this prefix is needed because the parameter named billType is the Spinner.
        this.billType = PartsJson.hasPendingItem(roDate, recallQty, dateCounts);
        String msg = "";
        // Free service is refused for parts before any vehicle check is made.
        if (claimType.toString().equalsIgnoreCase("F")) {
            msg = "Free Service Selection not allowed for parts";
        } else if ((roInfo.getTotlDamgdInd().toString().equalsIgnoreCase("Y") || roInfo.getTotlDamgdInd().toString().equalsIgnoreCase("T") || roInfo.getTotlDamgdInd().toString().equalsIgnoreCase("TD") || roInfo.getTotlDamgdInd().toString().equalsIgnoreCase("Demo"))
                && (claimType.toString().equalsIgnoreCase("G") || claimType.toString().equalsIgnoreCase("F") || claimType.toString().equalsIgnoreCase("P") || (claimType.toString().equalsIgnoreCase("W") && RepairOrderSession.getInstance().getSettings().getWarrantyFlag().equalsIgnoreCase("N")))) {
            // Applies when the damage indicator is Y, T, TD or Demo and the claim is G or P, or W
            // while the session warranty flag is N; F has already been caught above.
            msg = "Damaged/Demo Re-sale Vehicle is not allowed for Warranty/Acme Goodwill/Recall Billable type";
        } else if ((bType.toString().equalsIgnoreCase("N") || this.billType.toString().equalsIgnoreCase("N")) && claimType.toString().equalsIgnoreCase("W")) {
            // Warranty is refused when either the passed type (the item's remarks at the call
            // sites) or the computed billType is N.
            msg = "Either vehicle or part is not eligible for warranty, please select different billable type";
        } else if ((bType.equalsIgnoreCase("N") || this.billType.toString().equalsIgnoreCase("N")) && claimType.toString().equalsIgnoreCase("W") && roInfo.getTotlDamgdInd().equalsIgnoreCase("Y")) {
            msg = "Vehicle is Damage so selected Warranty is not available";
        } else if (warrantyStartDate == null && claimType.toString().equalsIgnoreCase("W")) {
            // A missing original warranty start date rules out warranty.
            msg = "Warranty is not Applicable as the Vehicle does not have Original Warranty Start Date";
        } else if (claimType.toString().equalsIgnoreCase("W") && (warrantyStartDate != null && (warrantyStartDate.compareTo(roDate) > 0))) {
            // Refused when the warranty start date is later than the RO date; the same day gives
            // compareTo 0 and passes.
            msg = "Warranty  is not Applicable as RO date is less than Original Warranty Start Date";
        } else if (claimType.toString().equalsIgnoreCase("W") && (bType.equalsIgnoreCase("N") || this.billType.toString().equalsIgnoreCase("N"))) {
            msg = "Warranty has expired, please select a different billable type";
        } else if (claimType.toString().equalsIgnoreCase("G") && bType.equalsIgnoreCase("N")) {
            // Goodwill looks only at the passed type here, not at the computed billType.
            msg = "Either vehicle or part is not eligible for goodwill warranty, please select different billable type";
        } else if (claimType.toString().equalsIgnoreCase("G") && warrantyStartDate == null) {
            msg = "Goodwill is not Applicable as the Vehicle does not have Original Warranty Start Date";
        } else if (claimType.toString().equalsIgnoreCase("G") && (warrantyStartDate != null && roDate != null && (warrantyStartDate.compareTo(roDate) > 0))) {
            // This goodwill date check also requires roDate to be non-null before comparing.
            msg = "Goodwill is not Applicable as RO date is less than Original Warranty Start Date";
        } else if ((claimType.toString().equalsIgnoreCase("G") || claimType.toString().equalsIgnoreCase("W")) && (roInfo.getTotlDamgdInd().equalsIgnoreCase("Y") && RepairOrderSession.getInstance().getSettings().getWarrantyFlag().equalsIgnoreCase("N"))) {
            // Damaged vehicle with warranty flag N, for either a G or a W claim.
            msg = " Warranty is not applicable for this vehicle";
        } else {

            // Every check passed, so the spinner is left on the user's choice and no message is
            // shown.
            return;
        }

        roFragment.showMessage(msg);
        // Position 0 re-enters the spinner listener, which clears partCode and claimType, so a
        // rejected type leaves no claim behind.
        billType.setSelection(0);
    }

    /**
     * Ends the loading state started in onStart; every response handler calls it first.
     */
    private void notifyCallback() {
        if (loadCallback != null)
            loadCallback.onComplete();
    }

    /**
     * Fills one row from the ServiceInvoice at position i, whose fields carry part data:
     * description in customerPhone, part number in customerEmail, unit in vehicleRegNo, quantity
     * in pickupTime and price in jobStatusCode. It also builds the two spinner adapters and wires
     * the delete and edit icons. The listeners capture item, so they act on the part bound at that
     * moment.
     */
    @Override
    public void onBindViewHolder(PartViewHolder partViewHolder, int i) {
        final ServiceInvoice item = parts.get(i);
        partViewHolder.descView.setText(item.getCustomerPhone());
        partViewHolder.partNoView.setText(item.getCustomerEmail());
        partViewHolder.vomView.setText(item.getVehicleRegNo());
        partViewHolder.qtyView.setText(item.getPickupTime());
        // jobStatusCode holds the updated price that addPartToRo writes, shown here as an integer.
        partViewHolder.rateView.setText("" + item.getJobStatusCode());
        partViewHolder.billTypeView.setText(item.getServiceCenter());

        // Created on each bind and reused by every edit dialog opened from this row.
        ArrayAdapter<String> adapterBill = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item_pickdrop, billTypes);
        ArrayAdapter<String> adapterDisc = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item_pickdrop, activity.getResources().getStringArray(R.array.verbDiscount));

        partViewHolder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A non-blank pickup time blocks deletion. Otherwise the item's partsQuantity
                // value goes to the fragment; addPartToRo uses the same value as the row id.
                if( item.getPickupTime()!=null && !item.getPickupTime().equalsIgnoreCase("")){
                    roFragment.showMessage("Part can't delete. It already issue.");
                }else{
                    roFragment.deleteVerbatimPart(item.getPartsQuantity());
                }
            }
        });

        partViewHolder.editImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click builds a fresh dialog; the widget references are final so the inner
                // listeners can use them.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Looked up on the clicked icon, which has its own id and no children, so this
                // gives null and the layout is inflated with no parent.
                ViewGroup viewGroup = view.findViewById(android.R.id.content);
                View mView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_verbatim_add_part, viewGroup, false);
                builder.setView(mView);
                final AlertDialog dialog = builder.create();
                // show() comes before the findViewById calls because the AlertDialog installs the
                // view passed to setView only when it is created on show; looked up earlier, the
                // views would be null.
                dialog.show();
                final ImageView crossImg = (ImageView) dialog.findViewById(R.id.cross);
                final TextView tvTitle = dialog.findViewById(R.id.tvPartDialogTitle);
                final LinearLayout llPartSearch = dialog.findViewById(R.id.llPartSearch);
                final EditText etPartDes = (EditText) dialog.findViewById(R.id.etPartDes);
                final EditText etPartCode = (EditText) dialog.findViewById(R.id.etPartCode);
                final EditText etUom = (EditText) dialog.findViewById(R.id.etUOM);
                final EditText etRate = (EditText) dialog.findViewById(R.id.etRate);
                final EditText etQuantityWiseRate = (EditText) dialog.findViewById(R.id.etQuantityWiseRate);

                final TextView etQuantityMinus = dialog.findViewById(R.id.tvQuantityMinus);
                final TextView etQuentityPlus = dialog.findViewById(R.id.tvQuantityPlus);
                final TextView etQuantity = dialog.findViewById(R.id.tvPartQuantity);
                final Spinner spDiscountType = (Spinner) dialog.findViewById(R.id.spnDiscountType);
                final Spinner spBillType = (Spinner) dialog.findViewById(R.id.spnPartBilltype);
                final EditText etDiscRate = (EditText) dialog.findViewById(R.id.etDiscRate);
                final EditText etCust = (EditText) dialog.findViewById(R.id.etCust);
                final EditText etOem = (EditText) dialog.findViewById(R.id.etOEM);
                final EditText etDir = (EditText) dialog.findViewById(R.id.etDir);
                final EditText etIns = (EditText) dialog.findViewById(R.id.etIns);
                final EditText etSal = (EditText) dialog.findViewById(R.id.etSal);
                final EditText etUpdatedPrice = (EditText) dialog.findViewById(R.id.etUpdatedPrice);
                final EditText etUpdatedPriceNoDisc = (EditText) dialog.findViewById(R.id.etUpdatedPriceWithoutDiscount);
                final CheckBox checkOutFlag = (CheckBox) dialog.findViewById(R.id.checkPartFlagOut);
                final CheckBox checkPartDelete = (CheckBox) dialog.findViewById(R.id.checkPartDelete);
                final TextView tvAddOtherPart = dialog.findViewById(R.id.tvAddOtherPart);
                final TextView tvAddLabour = dialog.findViewById(R.id.tvAddLabour);
                final CheckBox checkUnderAmc = (CheckBox) dialog.findViewById(R.id.checkPartUnderAmc);
                final TextView tvSavePart = dialog.findViewById(R.id.tvSavePart);
                final TextView tvCalculatePart = dialog.findViewById(R.id.tvCalculatePart);

                // Both boxes are hidden, so in this dialog the delete box stays unchecked and the
                // out flag keeps its loaded state.
                checkPartDelete.setVisibility(View.GONE);
                checkOutFlag.setVisibility(View.GONE);

                // The adapters are attached before any setSelection call, so the stored positions
                // refer to these lists.
                adapterBill.setDropDownViewResource(R.layout.spinner_dropdown_item);
                adapterDisc.setDropDownViewResource(R.layout.spinner_dropdown_item);
                spDiscountType.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
                spBillType.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
                spDiscountType.setAdapter(adapterDisc);
                spBillType.setAdapter(adapterBill);
                tvTitle.setText("Edit Part Details");
                tvAddLabour.setVisibility(View.GONE);
                tvAddOtherPart.setVisibility(View.GONE);
                llPartSearch.setVisibility(View.GONE);
                // Re-reads the RO rows on each open so that computeRate sets ratePrice and
                // maxAmount from the current rate code and the item's feedback-text billing type.
                ArrayList<RepairOrder> list = roDatabase.getRoDetails(RepairOrderSession.getInstance().getSettings().getRepairOrderId());
                computeRate(list, item.getFeedbackText());

                etPartDes.setText(item.getCustomerPhone());
                etPartCode.setText(item.getCustomerEmail());
                etUom.setText(item.getVehicleRegNo());
                // A blank pickup time counts as 0; otherwise it must be numeric. Float.valueOf shows "2" as "2.0".
                etQuantity.setText(String.valueOf(Float.valueOf(item.getPickupTime().equalsIgnoreCase("") ? "0" : item.getPickupTime())));
                etRate.setText(item.getVehicleVariant());
                // Spinner positions are stored as text, the billable type in technicianName and
                // the discount type in dueDate, and addPartToRo writes both back. Each must parse
                // as an int.
                spBillType.setSelection(Integer.parseInt(item.getTechnicianName()));
                spDiscountType.setSelection(Integer.parseInt(item.getDueDate()));
                // Example: quantity "2.0" and rate "150" show 300.00. A blank rate leaves the
                // field empty, and the quantity buttons then do nothing.
                if (!etRate.getText().toString().equalsIgnoreCase("")) {
                    etQuantityWiseRate.setText(String.format("%.2f", Float.parseFloat(etQuantity.getText().toString()) * Double.parseDouble(etRate.getText().toString())));
                }
                etDiscRate.setText(item.getPaidDate());
                etCust.setText(item.getPromoText());
                etOem.setText(item.getWarrantyNote());
                etDir.setText(item.getInsurer());
                etIns.setText(item.getPolicyNumber());
                etSal.setText(item.getBayNumber());
                // The updated price is an int and the price without discount a double; both are
                // shown as text.
                etUpdatedPrice.setText(String.valueOf(item.getJobStatusCode()));
                etUpdatedPriceNoDisc.setText(String.valueOf(item.getAverageRating()));

                // Stored as text; "true" or "Y" in any case checks the box.
                checkUnderAmc.setChecked((item.getPaymentStatus().toString().equalsIgnoreCase("true") || item.getPaymentStatus().toString().equalsIgnoreCase("Y")) ? true : false);
                checkUnderAmc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking requires a description and otherwise undoes itself. When
                        // allowed, it moves the billable type to position 5, which runs the
                        // spinner listener. Unchecking returns to position 0 and so clears the
                        // claim.
                        if (isChecked) {
                            if (etPartDes.getText().toString().equalsIgnoreCase("")) {
                                roFragment.showMessage(activity.getResources().getString(R.string.add_part_des));
                                checkUnderAmc.setChecked(false);
                            } else {
                                spBillType.setSelection(5);
                            }
                        } else {
                            spBillType.setSelection(0);
                        }

                    }
                });

                // Any value other than "false" (ignoring case) checks the box; addPartToRo writes
                // the state back as "true" or "false" through setDropLocation2.
                checkOutFlag.setChecked(!item.getJobCardNumber().toString().equalsIgnoreCase("false"));

                checkOutFlag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // The two boxes exclude each other, so checking one unchecks the other.
                        // Calling setChecked with the state a box already has does not call its
                        // listener again, so the pair does not loop.
                        if (b) {
                            checkOutFlag.setChecked(true);
                            checkPartDelete.setChecked(false);
                        } else {
                            checkOutFlag.setChecked(false);
                        }
                    }
                });

                checkPartDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            checkPartDelete.setChecked(true);
                            checkOutFlag.setChecked(false);
                        } else {
                            checkPartDelete.setChecked(false);
                        }
                    }
                });

                etQuentityPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Needs a rate, and an item whose closedItems is 0 blocks any quantity
                        // change.
                        if (!etRate.getText().toString().equalsIgnoreCase("")) {
                            if(item.getClosedItems()==0){
                                roFragment.showMessage("Part added from Open RO So can't change Part Quantity");
                            }else {
                                // Outside a recall the quantity simply rises by 1. In a recall
                                // that allows changes, it rises only while below partQty: with
                                // partQty 3, "2.0" becomes 3.0, and at 3.0 a toast is shown and
                                // the value stays. A recall flag other than Y blocks the change.
                                float quantity = Float.parseFloat(etQuantity.getText().toString());
                                if (listedQty == 1) {
                                    if (recallFlag.toString().equalsIgnoreCase("Y")) {
                                        if (partQty > quantity) {
                                            quantity = quantity + 1;
                                        } else {
                                            Toast.makeText(activity, "Quantity should be less than give quantity in Recall", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(activity, "Quantity can't be changed related this indicator in Recall ", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    quantity = quantity + 1;
                                }
                                // The text comes from a float, so it reads "3.0"; the line total
                                // is recomputed from the rate even when the quantity did not
                                // change.
                                etQuantity.setText(String.valueOf(quantity));
                                etQuantityWiseRate.setText(String.format("%.2f", quantity * Double.parseDouble(etRate.getText().toString())));
                            }
                        }
                    }
                });

                etQuantityMinus.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (!etRate.getText().toString().equalsIgnoreCase("")) {
                            String quantity = etQuantity.getText().toString();
                            // the quantity may be shown as a decimal such as "2.0"
                            if (!quantity.toString().equalsIgnoreCase("0") && !quantity.equalsIgnoreCase("1")
                                    && !quantity.equalsIgnoreCase("0.0") && !quantity.equalsIgnoreCase("1.0")) {
                                // closedItems 0 blocks the change. In a recall, the decrease is
                                // allowed only while recallFlag is Y, with no comparison against
                                // partQty.
                                if(item.getClosedItems()==0){
                                    roFragment.showMessage("Part added from Open RO So can't change Part Quantity");
                                }else {
                                    if (listedQty == 1) {
                                        if (recallFlag.toString().equalsIgnoreCase("Y")) {
                                            // The cast applies to the parsed float before the
                                            // subtraction: "3.0" gives (int) 3.0f - 1 = 2, shown
                                            // as "2", so the Integer.parseInt on the next line
                                            // accepts it.
                                            etQuantity.setText(String.valueOf((int) Float.parseFloat(quantity) - 1));
                                            etQuantityWiseRate.setText(String.format("%.2f", Integer.parseInt(etQuantity.getText().toString()) * Double.parseDouble(etRate.getText().toString())));
                                        } else {
                                            Toast.makeText(activity, "Quantity can't be changed related this indicator in Recall ", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        etQuantity.setText(String.valueOf((int) Float.parseFloat(quantity) - 1));
                                        etQuantityWiseRate.setText(String.format("%.2f", Integer.parseInt(etQuantity.getText().toString()) * Double.parseDouble(etRate.getText().toString())));
                                    }
                                }
                            }
                        }
                    }
                });

                spBillType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Position 0 clears the claim and skips every check and preset. Other
                        // positions read partOptions at the same index.
                        if (i == 0) {
                            partCode = "";
                            claimType = "";
                        } else {
                            partCode = partOptions.get(i).getFirst();
                            claimType = partOptions.get(i).getSecond();
                            // An item with openItems 2 is moved to position 5, which re-enters
                            // this listener. The AMC and recall checks below are skipped on this
                            // pass, but the split presets still run for the current claim.
                            if (item.getOpenItems() == 2) {
                                spBillType.setSelection(5);
                            } else {
                            // Under AMC only a W claim is kept; any other claim resets the spinner
                            // to 0.
                            if (checkUnderAmc.isChecked() && !claimType.toString().equalsIgnoreCase("W")) {
                                roFragment.showMessage("Vehicle is under AMC. Kindly select billable type as Warrenty");
                                spBillType.setSelection(0);
                            } else {
                                // With warranty flag Y the recall service decides; its reply comes
                                // later and may itself reset the spinner or run validateBillType.
                                // With any other flag, validateBillType runs at once unless the
                                // AMC box is checked.
                                if (RepairOrderSession.getInstance().getSettings().getWarrantyFlag().toString().equalsIgnoreCase("Y")) {
                                    fetchPartPrice("Part", etQuantityWiseRate, etQuantity, etRate.getText().toString(), etPartCode.getText().toString(), "", spBillType, item.getRemarks().toString(), spBillType.getSelectedItem().toString(), spBillType.getSelectedItemPosition(), checkUnderAmc.isChecked());
                                } else {
                                    if (!checkUnderAmc.isChecked()) {
                                        validateBillType(spBillType, item.getRemarks().toString());
                                    }
                                }
                            }
                            }

                            // Keeps the loaded prices on the first pick in the adapter's life and
                            // clears them on later picks, so Calculate has to run again.
                            if (partSelected) {
                                etUpdatedPrice.setText("");
                                etUpdatedPriceNoDisc.setText("");
                            } else {
                                partSelected = true;
                            }

                            if (claimType.toString().equalsIgnoreCase("C")) {
                                // Customer pays 100%: only Cust% and the discount controls are
                                // editable, and C is the only claim type that enables the
                                // discount.
                                etCust.setText("" + 100);
                                etDir.setText("");
                                etOem.setText("");
                                etCust.setEnabled(true);
                                etDir.setEnabled(false);
                                etOem.setEnabled(false);
                                spDiscountType.setEnabled(true);
                                etDiscRate.setEnabled(true);
                            } else if (claimType.toString().equalsIgnoreCase("D")) {
                                // Dealer pays 100%: only Dealer% is editable, and the discount
                                // type is reset and locked with its rate cleared.
                                etDir.setText("" + 100);
                                etCust.setText("");
                                etOem.setText("");
                                etCust.setEnabled(false);
                                etDir.setEnabled(true);
                                etOem.setEnabled(false);
                                spDiscountType.setSelection(0);
                                spDiscountType.setEnabled(false);
                                etDiscRate.setText("");
                                etDiscRate.setEnabled(false);
                            } else if (claimType.toString().equalsIgnoreCase("G")) {
                                // Goodwill: OEM starts at 100, all three percentages stay
                                // editable, and the discount is locked.
                                etOem.setText("" + 100);
                                etCust.setText("");
                                etDir.setText("");
                                spDiscountType.setSelection(0);
                                etCust.setEnabled(true);
                                etDir.setEnabled(true);
                                etOem.setEnabled(true);
                                etDiscRate.setText("");
                                etDiscRate.setEnabled(false);
                                spDiscountType.setEnabled(false);
                            } else if (claimType.toString().equalsIgnoreCase("W")) {
                                // Warranty: OEM starts at 100, Cust% and OEM% are editable,
                                // Dealer% is locked, and the discount is locked.
                                etOem.setText("" + 100);
                                etCust.setText("");
                                etDir.setText("");
                                etCust.setEnabled(true);
                                etDir.setEnabled(false);
                                etOem.setEnabled(true);
                                spDiscountType.setSelection(0);
                                spDiscountType.setEnabled(false);
                                etDiscRate.setText("");
                                etDiscRate.setEnabled(false);
                            } else if (claimType.toString().equalsIgnoreCase("F")) {
                                // Free service: Cust% and Dealer% are cleared, and all three
                                // percentages and both price fields are locked. OEM% is not
                                // cleared, so its previous value counts in the 100 sum check.
                                etCust.setText("");
                                etDir.setText("");
                                spDiscountType.setSelection(0);
                                etCust.setEnabled(false);
                                etDir.setEnabled(false);
                                etOem.setEnabled(false);
                                etDiscRate.setText("");
                                etUpdatedPrice.setEnabled(false);
                                etUpdatedPriceNoDisc.setEnabled(false);
                                spDiscountType.setEnabled(false);
                                etDiscRate.setText("");
                                etDiscRate.setEnabled(false);
                            } else {
                                // Any other claim type unlocks the split with no preset and locks
                                // the discount.
                                etCust.setEnabled(true);
                                etDir.setEnabled(true);
                                etOem.setEnabled(true);
                                spDiscountType.setSelection(0);
                                spDiscountType.setEnabled(false);
                                etDiscRate.setText("");
                                etDiscRate.setEnabled(false);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                tvCalculatePart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks run in order. A billable type must be chosen. For openItems 2
                        // with warranty flag Y, the quantity must equal the stored pickup time.
                        // Then the three percentages must sum to 100, with blank read as 0: 60, 40
                        // and blank pass, while 60, 30 and blank fail.
                        if (spBillType.getSelectedItemPosition() == 0) {
                            roFragment.showMessage("Select Billable Type");
                        }else  if(item.getOpenItems() ==2 &&  RepairOrderSession.getInstance().getSettings().getWarrantyFlag().toString().equalsIgnoreCase("Y") && Float.parseFloat(item.getPickupTime())!=Float.parseFloat(etQuantity.getText().toString())){
                            roFragment.showMessage("For the Service Action Complaint code, mentioned Parts Qty. is not sufficient as per Service Action Part");
                        }
                        else {
                            int custPerParts = etCust.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(etCust.getText().toString());
                            int dealerPerParts = etDir.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(etDir.getText().toString());
                            int oemPerParts = etOem.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(etOem.getText().toString());
                            if (custPerParts + dealerPerParts + oemPerParts != 100) {
                                Toast.makeText(activity, "Your sum value of Cust%, Dealer% and OEM% should be 100", Toast.LENGTH_SHORT).show();
                            } else {
                                int updatedRate;
                                if (!claimType.toString().equalsIgnoreCase("C")) {
                                    // Non-C claims ignore the discount controls. The base amount
                                    // is passed as text built from quantity times rate, for
                                    // example "300.0", together with quantity times the item's
                                    // gross amount, and both price fields get the same rounded
                                    // result.
                                    updatedRate = PartsJson.parseRoundedAmount(claimType, "" + Float.parseFloat(etQuantity.getText().toString()) * Double.parseDouble(etRate.getText().toString()), Float.parseFloat(etQuantity.getText().toString()) * item.getGrossAmount(), custPerParts, dealerPerParts, oemPerParts);
                                    etUpdatedPrice.setText("" + updatedRate);
                                    etUpdatedPriceNoDisc.setText("" + updatedRate);

                                } else {
                                    // A discount rate needs a discount type, and a type needs a
                                    // rate; with neither, the undiscounted path below runs.
                                    if (spDiscountType.getSelectedItemPosition() == 0 && !etDiscRate.getText().toString().equalsIgnoreCase("")) {
                                        roFragment.showMessage("Select discount Type");
                                    } else  if (spDiscountType.getSelectedItemPosition() != 0 && etDiscRate.getText().toString().equalsIgnoreCase("")) {
                                        roFragment.showMessage("Enter discount Rate");
                                    } else {
                                        // Position 1 applies the rate as a percentage and must lie
                                        // between ratePrice and maxAmount from computeRate; the
                                        // other non-zero positions price the part with no
                                        // discount.
                                        if (spDiscountType.getSelectedItemPosition() == 1) {
                                            // maxAmount and ratePrice are boxed Doubles, so they
                                            // are tested for null before the range comparison
                                            // unboxes them.
                                            if(etQuantityWiseRate.getText().toString().equals("") || maxAmount==null || ratePrice==null){
                                                spDiscountType.setSelection(0);
                                                roFragment.showMessage("Amount and Discount shouldn't blank");
                                            }else if((Double.parseDouble(etDiscRate.getText().toString()) >= ratePrice) && (Double.parseDouble(etDiscRate.getText().toString()) <= maxAmount)){

                                                // Here the base is rounded first: quantity 2 and
                                                // rate 150.4 give Math.round(300.8) = 301, passed as
                                                // "301".
                                                int  afterDiscount = PartsJson.parseRoundedAmount(claimType, "" + Math.round(Float.parseFloat(etQuantity.getText().toString()) * Double.parseDouble(etRate.getText().toString())), Float.parseFloat(etQuantity.getText().toString()) * item.getGrossAmount(), custPerParts, dealerPerParts, oemPerParts);
                                                double per = Double.parseDouble(etDiscRate.getText().toString());
                                               int  originalPrice = afterDiscount;

                                                // The int divided by the float 100.00f gives a
                                                // float, which is then multiplied by the rate.
                                                // Example: if parseRoundedAmount returns 301, an 8%
                                                // rate takes 24.08 off, and Math.round(276.92) = 277
                                                // becomes the discounted price, while the
                                                // no-discount field keeps 301.
                                                double calcPercent = originalPrice /100.00f * per;

                                                 discountedAmount = "" + Math.round(originalPrice - calcPercent);
                                                etUpdatedPrice.setText("" + discountedAmount);
                                                etUpdatedPriceNoDisc.setText("" + afterDiscount);
                                            }else {
                                                roFragment.showMessage("Discount percent should within discount slab and campaign discount");
                                            }
                                        } else {
                                            // Same as non-C pricing, using the unrounded product
                                            // string.
                                            updatedRate = PartsJson.parseRoundedAmount(claimType, "" + Float.parseFloat(etQuantity.getText().toString()) * Double.parseDouble(etRate.getText().toString()), Float.parseFloat(etQuantity.getText().toString()) * item.getGrossAmount(), custPerParts, dealerPerParts, oemPerParts);
                                            etUpdatedPrice.setText("" + updatedRate);
                                            etUpdatedPriceNoDisc.setText("" + updatedRate);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

                // Repeats Calculate's checks and pricing, then saves through addPartToRo and
                // closes the dialog. Any failed check leaves the dialog open with the user's
                // input.
                tvSavePart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (spBillType.getSelectedItemPosition() == 0) {
                            roFragment.showMessage("Select Billable Type");
                        } else  if(item.getOpenItems() ==2 &&  RepairOrderSession.getInstance().getSettings().getWarrantyFlag().toString().equalsIgnoreCase("Y") && Float.parseFloat(item.getPickupTime())!=Float.parseFloat(etQuantity.getText().toString())){
                            roFragment.showMessage("For the Service Action Complaint code, mentioned Parts Qty. is not sufficient as per Service Action Part");
                        }else {
                            int custPerParts = etCust.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(etCust.getText().toString());
                            int dealerPerParts = etDir.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(etDir.getText().toString());
                            int oemPerParts = etOem.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(etOem.getText().toString());
                            if (custPerParts + dealerPerParts + oemPerParts != 100) {
                                Toast.makeText(activity, "Your sum value of Cust%, Dealer% and OEM% should be 100", Toast.LENGTH_SHORT).show();
                            } else {
                                if (claimType.toString().equalsIgnoreCase("C")) {
                                    if (spDiscountType.getSelectedItemPosition() == 0 && !etDiscRate.getText().toString().equalsIgnoreCase("")) {
                                        roFragment.showMessage("Select discount Type");
                                    } else if (spDiscountType.getSelectedItemPosition() != 0 && etDiscRate.getText().toString().equalsIgnoreCase("")) {
                                        roFragment.showMessage("Enter discount Rate");
                                    } else {
                                        if (spDiscountType.getSelectedItemPosition() == 1) {

                                            if(etQuantityWiseRate.getText().toString().equals("") || maxAmount==null || ratePrice==null){
                                                spDiscountType.setSelection(0);
                                                roFragment.showMessage("Amount and Discount shouldn't blank");
                                            }else if ((Double.parseDouble(etDiscRate.getText().toString()) >= ratePrice) && (Double.parseDouble(etDiscRate.getText().toString()) <= maxAmount)){
                                                int  afterDiscount = PartsJson.parseRoundedAmount(claimType, "" + Math.round(Float.parseFloat(etQuantity.getText().toString()) * Double.parseDouble(etRate.getText().toString())), Float.parseFloat(etQuantity.getText().toString()) * item.getGrossAmount(), custPerParts, dealerPerParts, oemPerParts);
                                                double per = Double.parseDouble(etDiscRate.getText().toString());
                                                int  originalPrice = afterDiscount;

                                                double calcPercent = originalPrice /100.00f * per;

                                                 discountedAmount = "" + Math.round(originalPrice - calcPercent);
                                                etUpdatedPrice.setText("" + discountedAmount);
                                                etUpdatedPriceNoDisc.setText("" + afterDiscount);
                                                // The updated-price text was just set to a whole
                                                // number, and the stored prices come from this
                                                // computation, not from an earlier Calculate press.
                                                addPartToRo(item, etPartDes.getText().toString(), etPartCode.getText().toString(), etUom.getText().toString(), etQuantity.getText().toString(), etRate.getText().toString(), item.getNetAmount(), item.getGrossAmount(), partCode, claimType, "" + spBillType.getSelectedItemPosition(), "" + checkUnderAmc.isChecked(), spDiscountType.getSelectedItem().toString(), "" + spDiscountType.getSelectedItemPosition(), etDiscRate.getText().toString(), etCust.getText().toString(), etOem.getText().toString(), etDir.getText().toString(), etIns.getText().toString(), etSal.getText().toString(), Integer.parseInt(etUpdatedPrice.getText().toString()), Float.parseFloat(etUpdatedPriceNoDisc.getText().toString()), item.getDropTime(), item.getPickupTime(), checkOutFlag.isChecked(), checkPartDelete.isChecked(), item.getFeedbackText());

                                                dialog.dismiss();
                                            }else {
                                                roFragment.showMessage("Discount percent should within discount slab and campaign discount");
                                            }
                                        } else {
                                            int afterDiscount = PartsJson.parseRoundedAmount(claimType, "" + Float.parseFloat(etQuantity.getText().toString()) * Double.parseDouble(etRate.getText().toString()), Float.parseFloat(etQuantity.getText().toString()) * item.getGrossAmount(), custPerParts, dealerPerParts, oemPerParts);

                                            etUpdatedPrice.setText("" + afterDiscount);
                                            etUpdatedPriceNoDisc.setText("" + afterDiscount);
                                            // Non-percentage discount types are saved with the
                                            // undiscounted price, while the chosen discount type
                                            // and rate are still stored.
                                            addPartToRo(item, etPartDes.getText().toString(), etPartCode.getText().toString(), etUom.getText().toString(), etQuantity.getText().toString(), etRate.getText().toString(), item.getNetAmount(), item.getGrossAmount(), partCode, claimType, "" + spBillType.getSelectedItemPosition(), "" + checkUnderAmc.isChecked(), spDiscountType.getSelectedItem().toString(), "" + spDiscountType.getSelectedItemPosition(), etDiscRate.getText().toString(), etCust.getText().toString(), etOem.getText().toString(), etDir.getText().toString(), etIns.getText().toString(), etSal.getText().toString(), Integer.parseInt(etUpdatedPrice.getText().toString()), Float.parseFloat(etUpdatedPriceNoDisc.getText().toString()), item.getDropTime(), item.getPickupTime(), checkOutFlag.isChecked(), checkPartDelete.isChecked(), item.getFeedbackText());

                                            dialog.dismiss();
                                        }
                                    }
                                } else {
                                    int afterDiscount = PartsJson.parseRoundedAmount(claimType, "" + Float.parseFloat(etQuantity.getText().toString()) * Double.parseDouble(etRate.getText().toString()), Float.parseFloat(etQuantity.getText().toString()) * item.getGrossAmount(), custPerParts, dealerPerParts, oemPerParts);

                                    etUpdatedPrice.setText("" + afterDiscount);
                                    etUpdatedPriceNoDisc.setText("" + afterDiscount);
                                    // Non-C claims save without a discount even if the discount
                                    // fields hold values.
                                    addPartToRo(item, etPartDes.getText().toString(), etPartCode.getText().toString(), etUom.getText().toString(), etQuantity.getText().toString(), etRate.getText().toString(), item.getNetAmount(), item.getGrossAmount(), partCode, claimType, "" + spBillType.getSelectedItemPosition(), "" + checkUnderAmc.isChecked(), spDiscountType.getSelectedItem().toString(), "" + spDiscountType.getSelectedItemPosition(), etDiscRate.getText().toString(), etCust.getText().toString(), etOem.getText().toString(), etDir.getText().toString(), etIns.getText().toString(), etSal.getText().toString(), Integer.parseInt(etUpdatedPrice.getText().toString()), Float.parseFloat(etUpdatedPriceNoDisc.getText().toString()), item.getDropTime(), item.getPickupTime(), checkOutFlag.isChecked(), checkPartDelete.isChecked(), item.getFeedbackText());

                                    dialog.dismiss();
                                }
                            }
                        }
                    }
                });

                crossImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closes without saving. The row is unchanged, though adapter fields such
                        // as claimType and the recall state keep what the dialog set.
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Builds a fresh ServiceInvoice from the edited values plus the identifiers and amounts
     * carried over from item, then writes it back or deletes the row. The field layout differs
     * from the one the edit dialog reads: quantity goes into vehicleModel and rate into
     * serviceType, while pickupTime, dropTime and vehicleVariant keep the item's values.
     */
    private void addPartToRo(final ServiceInvoice item, final String desc, final String code, final String vom, final String qty, final String rate, final Double netAmt, final Double grossAmt, final String partCode, final String claimType, final String billType, final String isUnderAmc, final String discountType, final String partDisType, final String partDisRate, final String partDiscritemRate, final String oem, final String dir, final String ins, final String salvage, final int updatedPrice, final double updatedPriceNoDisc, final String dropLocation1, final String dropLocation2, final boolean flag, final boolean partDelete, final String claimTypeOrBillType) {
        ServiceInvoice part = new ServiceInvoice();
        // partsQuantity carries the row id, which deletePartByRowId below also receives.
        part.setPartsQuantity(item.getPartsQuantity());
        part.setInvoiceCount(item.getInvoiceCount());
        part.setDiscountPercent(part.getDiscountPercent());
        part.setCustomerPhone(desc);
        part.setCustomerEmail(code);
        part.setVehicleRegNo(vom);
        part.setVehicleModel(qty);
        part.setDropTime(dropLocation1);
        part.setPickupTime(dropLocation2);
        part.setVehicleVariant(item.getVehicleVariant());
        part.setServiceType(rate);
        part.setServiceCenter(partCode);
        part.setServiceAdvisor(claimType);
        // Spinner positions are stored as text so the dialog can restore them with
        // Integer.parseInt the next time it opens.
        part.setTechnicianName(billType + "");
        part.setBody(isUnderAmc);
        part.setInvoiceDate(discountType);
        part.setDueDate(partDisType + "");
        part.setPaidDate(partDisRate);
        part.setRemarks(item.getRemarks());
        part.setCouponCode(item.getCouponCode());
        part.setPaymentMode(item.getPaymentMode());
        part.setNetAmount(netAmt);
        part.setTaxAmount(part.getTaxAmount());
        part.setGrossAmount(grossAmt);
        part.setPromoText(partDiscritemRate);
        part.setWarrantyNote(oem);
        part.setInsurer(dir);
        part.setPolicyNumber(ins);
        part.setBayNumber(salvage);
        // The updated price goes into jobStatusCode, which the row shows as its rate.
        part.setJobStatusCode(updatedPrice);
        part.setAverageRating(updatedPriceNoDisc);
        // The out flag is saved as "true" or "false", matching the text test the dialog uses when
        // loading it.
        part.setDropLocation2(flag + "");
        part.setPickupLocation(item.getPickupLocation());
        // The billing type that computeRate reads is passed through unchanged.
        part.setFeedbackText(claimTypeOrBillType);
        part.setClosedItems(item.getClosedItems());
        // The delete box is hidden in the edit dialog, so from there partDelete is false and the
        // update path runs.
        if(partDelete){
            roDatabase.deletePartByRowId(item.getPartsQuantity());
        }else {
            roDatabase.updateVerbatimPart(part);
        }
        // Redraws every row from the parts list this adapter holds; this method does not change
        // that list.
        this.notifyDataSetChanged();
        // Tells the fragment that a part was saved, passing these arguments as they stand.
        roFragment.showDeleteConfirm(1000,"PART");
    }


    @Override
    public int getItemCount() {
        // Size of the list passed to the constructor, which is held by reference, so the caller's
        // changes show up after a notify call.
        return parts.size();
    }

}
