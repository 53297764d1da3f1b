/*
 * Shows the parts of the current repair order as list rows and lets the user edit or delete each
 * one through a dialog. The constructor reads the vehicle's validity dates and km limits, and the
 * RO date and km, once from the presenter. The edit dialog sets the discount slab through
 * computeDiscountLimits. Picking a billable type then starts either the remote recall lookup in
 * requestPartRate or the local rules in validateBillableType. Calculate previews the price, and
 * Save repeats the same checks before createAndSavePart updates or deletes the stored part.
 * partCategory, recallMode, recallFlag, recallQty and the discount limits are adapter fields, so
 * every row and dialog shares them.
 */
package dealer.repairorder.verbatim;

import app.booking.ValuePair;
import app.customer.CustomerVehicle;
import app.customer.RepairOrder;
import app.customer.VehicleRecord;
import app.database.RoEditDatabaseHelper;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.workshop.PartsJson;

import android.app.Activity;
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

import callback.ActionCallback;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.ui.ro.zennonex.verbatim.views.ZennoNexVerbatimFragment;

import cz.msebera.android.httpclient.Header;

import logging.ErrorLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import session.RepairOrderSession;

/**
 * Rows are drawn from partList as passed in, and the adapter keeps that reference. Edits are
 * written through the presenter, not into this list.
 */
public class RepairOrderPartsAdapter extends RecyclerView.Adapter<RepairOrderPartsAdapter.PartViewHolder> {
    private Activity activity;

    private List<VehicleRecord> partList;
    private ArrayList<String> partNames;
    private ZennoNexVerbatimFragment fragment;
    private RoEditDatabaseHelper presenter;
    private CustomerVehicle roDetails;
    /**
     * Read at the same index as partNames, which feeds the billable spinner. Index N of one list
     * must therefore describe item N of the other, with index 0 being the "nothing selected"
     * entry.
     */
    private ArrayList<ValuePair> partLookupItems;
    /**
     * Set by the billable spinner listener from the selected lookup pair and cleared to "" at
     * position 0. The category letter (C, D, G, W, F or other) drives the share defaults, the
     * discount checks and the eligibility rules.
     */
    private String partCode = "", partCategory = "";
    /**
     * Start at 0.0 and are recomputed each time an edit dialog opens. Save and Calculate accept a
     * percentage discount only when it lies in [minDiscount, maxDiscount].
     */
    private Double maxDiscount, minDiscount;
    /**
     * Each date stays null when its source string is blank or fails to parse. validateBillableType
     * reads these as they are.
     */
    private Date purchaseDate, warrantyStartDate, goodwillStartDate, saleDate, deliveryDate, roDate;
    /**
     * Blank km strings become 0. Each km value is paired with the date of the same scheme in
     * validateBillableType.
     */
    private int purchaseKms, goodwillKms, saleKms, deliveryKms, roDistance;
    /**
     * Overwritten by validateBillableType with the result of PartsJson.hasPendingItem, where "N"
     * means not eligible. The parameter of the same name in requestPartRate hides this field
     * inside that method.
     */
    private String billableType = "N";
    private Calendar calendar;
    /**
     * Lets the first selection callback after the dialog opens keep the stored prices. Every later
     * change of billable type clears both updated price fields so they must be recalculated.
     */
    private boolean selectionMade;
    private ActionCallback callback;
    private AsyncHttpClient httpClient;
    /**
     * Rounded price after a percentage discount, held as text. For example, 1000 at 5% gives
     * "950".
     */
    private String discountedAmount = "";
    private String pendingRemark = "";
    /**
     * recallFlag, recallMode and recallQty are written only by requestPartRate and read by the
     * quantity buttons. They are not reset when a new dialog opens, so the last lookup's values
     * apply until the next lookup.
     */
    private String recallFlag = "Y";
    private int recallMode = 0, recallQty = 0;

    /**
     * lookupAction may be null; progress show and hide calls are skipped in that case. Every
     * vehicle-level value is captured here, so later changes to the stored vehicle or RO are not
     * seen by this adapter instance.
     */
    public RepairOrderPartsAdapter(Activity activity, ArrayList<String> partNames, ArrayList<ValuePair> partLookupItems, List<VehicleRecord> partList,
                                   ZennoNexVerbatimFragment fragment, RoEditDatabaseHelper presenter, ActionCallback lookupAction) {
        minDiscount = maxDiscount = 0.0;
        this.activity = activity;
        this.partList = partList;
        this.presenter = presenter;
        this.partNames = partNames;
        this.partLookupItems = partLookupItems;
        this.fragment = fragment;

        // Dereferenced right away by every validity block, so the presenter must already hold
        // vehicle details when the adapter is built.
        roDetails = presenter.getVehicleDetails();
        calendar = Calendar.getInstance();

        callback = lookupAction;

        // One client per adapter, reused by every recall lookup from any row's dialog.
        httpClient = new AsyncHttpClient();

        // region Validity
        try {
            // Each date is parsed in its own try, so a bad value leaves only that field null and
            // the others are still read.
            if (roDetails.getOrgnlWarntyExpryDate() != null && !roDetails.getOrgnlWarntyExpryDate().equalsIgnoreCase("")) {
                purchaseDate = AppUtils2.parseDefaultDate(roDetails.getOrgnlWarntyExpryDate());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            if (roDetails.getOrgnlWarntyStartDate() != null && !roDetails.getOrgnlWarntyStartDate().equalsIgnoreCase("")) {
                // Read by validateBillableType: a null value rejects warranty (W) and goodwill
                // (G), and a value later than roDate rejects them too.
                warrantyStartDate = AppUtils2.parseDefaultDate(roDetails.getOrgnlWarntyStartDate());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            if (roDetails.getMfgSchem1ExpryDate() != null && !roDetails.getMfgSchem1ExpryDate().equalsIgnoreCase("")) {
                // goodwillStartDate is taken from the scheme 1 expiry date, not from a start date.
                goodwillStartDate = AppUtils2.parseDefaultDate(roDetails.getMfgSchem1ExpryDate());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            if (roDetails.getMfgSchem2ExpryDate() != null && !roDetails.getMfgSchem2ExpryDate().equalsIgnoreCase("")) {
                // These two expiry dates use the "dd-MMM-yy" pattern, for example "05-Mar-24",
                // instead of parseDefaultDate, so their source strings must be in that form. Month
                // names are read in English.
                saleDate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).parse(roDetails.getMfgSchem2ExpryDate());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            if (roDetails.getMfgSchem3ExpryDate() != null && !roDetails.getMfgSchem3ExpryDate().equalsIgnoreCase("")) {
                deliveryDate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).parse(roDetails.getMfgSchem3ExpryDate());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        // Stays "" if the lookup throws, in which case roDate is left null.
        String date = "";
        try {
            // Only the first RO record for the session RO id is used. If this fails, roDate stays
            // null: validateBillableType then refuses warranty and skips the goodwill date rule.
            date = ((RepairOrder) presenter.getRoDetails(RepairOrderSession.getInstance().getSettings().getRoId()).get(0)).getRoDate();
            if (date != null && !date.equalsIgnoreCase("")) {
                roDate = AppUtils2.parseDefaultDate(date);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        // endregion

        // region Distance
        roDistance = Integer.parseInt(((RepairOrder) presenter.getRoDetails(RepairOrderSession.getInstance().getSettings().getRoId()).get(0)).getRoKm());
        // These getters are dereferenced directly, so they must not return null. Non-blank values
        // must be integer text. For example, "" gives 0 and "40000" gives 40000.
        purchaseKms = roDetails.getOrgnlWarntyExpryKm().equalsIgnoreCase("") ? 0 : Integer.parseInt(roDetails.getOrgnlWarntyExpryKm());
        goodwillKms = roDetails.getMfgSchem1Km().equalsIgnoreCase("") ? 0 : Integer.parseInt(roDetails.getMfgSchem1Km());
        saleKms = roDetails.getMfgSchem2Km().equalsIgnoreCase("") ? 0 : Integer.parseInt(roDetails.getMfgSchem2Km());
        deliveryKms = roDetails.getMfgSchem3Km().equalsIgnoreCase("") ? 0 : Integer.parseInt(roDetails.getMfgSchem3Km());
        // endregion
    }

    /**
     * Asks the recall service whether the selected item is under recall for this vehicle family.
     * billableType here is the spinner's visible text. The only caller passes etQuantityWiseRate
     * as rateEdit, the rate field's text as itemPrice and "" as lbrGrpCd. The request is
     * asynchronous: the caller's code after the call runs before any response arrives.
     */
    private void requestPartRate(String type, EditText rateEdit,TextView partQty, String itemPrice, String itemCode, String lbrGrpCd,
                          Spinner billableSpinner, String recordStatusCode, String billableType, int billableType2) {
        // Timeout and headers are set on the shared client before each request, so every lookup
        // goes out with the same configuration.
        httpClient.setTimeout(ApiConfig.connectTimeout);

        httpClient.addHeader("Content-Type", "application/json");
        httpClient.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        httpClient.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));

        // Query values are appended as plain text. The response handler runs later, on whatever
        // dialog state exists at that moment.
        httpClient.get(activity, ApiConfig.getRecallUrl + "Type=" + type + "&Code=" + itemCode + "&FM_CD=" + roDetails.getFamilyCd() + "&Lbr_Grp=" + lbrGrpCd, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // All three failure overloads only hide progress. recallMode, recallFlag and the
                // spinner stay as they were, and no validation runs.
                invokeCallback();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                invokeCallback();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                invokeCallback();
            }

            // Shows progress when the request starts; each failure overload and onSuccess hide it
            // through invokeCallback.
            @Override
            public void onStart() {
                super.onStart();

                if (callback != null) {
                    callback.showProgress();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Progress is hidden before parsing, so it is gone even when the parsing below
                // throws.
                invokeCallback();
                try {
                    // "Data" is read before MessageCode is checked. A response without a Data
                    // object therefore ends in the catch, and neither branch below runs.
                    JSONObject dataObj = response.getJSONObject("Data");
                    // "ACT01" is the only code treated as a recall hit. Any other code goes to the
                    // else branch and the ordinary eligibility rules.
                    if (response.getString("MessageCode").toString().equalsIgnoreCase("ACT01")) {
                        if (type.toString().equalsIgnoreCase("Part")) {

                            // The recall quantity replaces the user's quantity, and ALW_LES_QTY
                            // decides whether the plus and minus buttons may change it later.
                            partQty.setText("" + dataObj.getString("PART_QTY"));
                            recallFlag = dataObj.getString("ALW_LES_QTY");

                            // The quantity-wise total is rebuilt from the new quantity and the
                            // rate captured when the lookup started. For example, PART_QTY "3" and
                            // rate "120.5" give "361.50".
                            rateEdit.setText(String.format("%.2f", (Integer.parseInt(partQty.getText().toString()) * Double.parseDouble(itemPrice))));

                            // recallMode 1 makes the plus button cap the quantity at recallQty and
                            // subjects both buttons to recallFlag.
                            recallMode = 1;
                            recallQty = Integer.parseInt(dataObj.getString("PART_QTY"));
                        }

                        // Compares the spinner text captured at request time. Resetting to
                        // position 0 re-enters the spinner listener, which clears partCode and
                        // partCategory.
                        if (!billableType.toString().equalsIgnoreCase("Warranty")) {
                            billableSpinner.setSelection(0);
                            fragment.showError("Labour is available in recall,Kindly select billability type as Warranty");
                        }

                    } else {
                        // The recall state from any earlier lookup is dropped, so the quantity
                        // buttons work freely again before the local rules run.
                        recallMode = 0;
                        recallFlag = "N";
                        validateBillableType(billableSpinner, recordStatusCode);
                    }

                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }
        });
    }

    // The upper limit is the larger of the campaign discount and the configured discount.
    private void computeDiscountLimits(ArrayList<RepairOrder> roList, String billableType) {
        // Only the first RO record is read, and its campaign code decides whether a campaign
        // discount applies. The chosen campaign discount also becomes the lower limit. For
        // example, campaign "5" with settings "10" gives min 5 and max 10; campaign "12" with
        // settings "10" gives min 12 and max 12.
        if (roList.get(0).getCampaignCode() != null && !roList.get(0).getCampaignCode().toString().equalsIgnoreCase("")) {
            // Billable codes O, MCO and MO use the other discount; A, LA and L use the accessory
            // discount; MC uses the MC discount; every other code uses the standard discount. Each
            // of these strings must parse as a number.
            if (billableType.toString().equalsIgnoreCase("O") || billableType.equalsIgnoreCase("MCO") || billableType.equalsIgnoreCase("MO")) {
                if (Double.parseDouble(roList.get(0).getOtherDiscount()) > (RepairOrderSession.getInstance().getSettings().getMaxDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getMaxDiscount()))) {
                    maxDiscount = Double.parseDouble(roList.get(0).getOtherDiscount());
                } else {
                    maxDiscount = RepairOrderSession.getInstance().getSettings().getMaxDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getMaxDiscount());
                }

                minDiscount = Double.parseDouble(roList.get(0).getOtherDiscount());

                ErrorLogger.debug("campaignxxxx Max Disc1- " + maxDiscount);
            } else if (billableType.equalsIgnoreCase("A") || billableType.equalsIgnoreCase("LA") || billableType.equalsIgnoreCase("L")) {
                if (Double.parseDouble(roList.get(0).getAccessoryDiscount()) > (RepairOrderSession.getInstance().getSettings().getMaxDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getMaxDiscount()))) {
                    maxDiscount = Double.parseDouble(roList.get(0).getAccessoryDiscount());
                } else {
                    maxDiscount = RepairOrderSession.getInstance().getSettings().getMaxDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getMaxDiscount());
                }

                minDiscount = Double.parseDouble(roList.get(0).getAccessoryDiscount());

                ErrorLogger.debug("campaignxxxx Max Disc2- " + maxDiscount);
            } else if (billableType.equalsIgnoreCase("MC")) {
                if (Double.parseDouble(roList.get(0).getMcDiscount()) > (RepairOrderSession.getInstance().getSettings().getMaxDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getMaxDiscount()))) {
                    maxDiscount = Double.parseDouble(roList.get(0).getMcDiscount());
                } else {
                    maxDiscount = RepairOrderSession.getInstance().getSettings().getMaxDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getMaxDiscount());
                }

                minDiscount = Double.parseDouble(roList.get(0).getMcDiscount());

                ErrorLogger.debug("campaignxxxx Max Disc3- " + maxDiscount);
            } else {
                if (Double.parseDouble(roList.get(0).getStandardDiscount()) > (RepairOrderSession.getInstance().getSettings().getMaxDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getMaxDiscount()))) {
                    maxDiscount = Double.parseDouble(roList.get(0).getStandardDiscount());
                } else {
                    maxDiscount = RepairOrderSession.getInstance().getSettings().getMaxDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getMaxDiscount());
                }

                minDiscount = Double.parseDouble(roList.get(0).getStandardDiscount());

                ErrorLogger.debug("campaignxxxx Max Disc4- " + maxDiscount);
            }
        } else {
            // Without a campaign code, any discount from 0 up to the configured maximum is
            // accepted. A blank setting gives max 0, so only a 0% percentage discount can pass.
            maxDiscount = RepairOrderSession.getInstance().getSettings().getMaxDiscount().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getMaxDiscount());
            minDiscount = Double.valueOf(0);

            ErrorLogger.debug("campaignxxxx Max Disc5- " + maxDiscount);
        }
    }

    /**
     * Runs the local eligibility rules for the selected category. statusCode comes from the row's
     * record, where "N" blocks warranty and goodwill. The rules are checked top to bottom, and
     * only the first match shows its message and resets the spinner to position 0. That reset
     * re-enters the spinner listener, which clears partCode and partCategory.
     */
    private void validateBillableType(Spinner billableTypeSpinner, String statusCode) {
        List<PartsJson.DateCount> validityList = new ArrayList<>();
        // Four (date, km) pairs in a fixed order: the warranty expiry, then schemes 1, 2 and 3.
        // The order in which hasPendingItem receives them is kept as is.
        validityList.add(new PartsJson.DateCount(purchaseDate, purchaseKms));
        validityList.add(new PartsJson.DateCount(goodwillStartDate, goodwillKms));
        validityList.add(new PartsJson.DateCount(saleDate, saleKms));
        validityList.add(new PartsJson.DateCount(deliveryDate, deliveryKms));

        // The billableType field is set here on every call, including calls that go on to reject
        // the selection.
        billableType = PartsJson.hasPendingItem(roDate, roDistance, validityList);

        // Category F is rejected for parts before any other rule. This also happens after the
        // recall lookup, because its else branch calls this method.
        if (partCategory.toString().equalsIgnoreCase("F")) {
            fragment.showError("Free Service Selection not allowed for parts");
            billableTypeSpinner.setSelection(0);
        } else if ((roDetails.getTotlDamgdInd().toString().equalsIgnoreCase("Y") || roDetails.getTotlDamgdInd().toString().equalsIgnoreCase("T") || roDetails.getTotlDamgdInd().toString().equalsIgnoreCase("TD")
                || roDetails.getTotlDamgdInd().toString().equalsIgnoreCase("Demo"))
                && (partCategory.toString().equalsIgnoreCase("G") || partCategory.toString().equalsIgnoreCase("F") || partCategory.toString().equalsIgnoreCase("P") ||
                (partCategory.toString().equalsIgnoreCase("W") && RepairOrderSession.getInstance().getSettings().getRecallFlag().equalsIgnoreCase("N")))) {
            // Damaged indicators Y, T, TD and Demo block categories G, F and P outright. They
            // block W only when the session recall flag is "N".
            fragment.showError("Damaged/Demo Re-sale Vehicle is not allowed for Warranty/MnM Goodwill/Recall Billable type");
            billableTypeSpinner.setSelection(0);
        } else if ((statusCode.toString().equalsIgnoreCase("N") || billableType.toString().equalsIgnoreCase("N")) && partCategory.toString().equalsIgnoreCase("W")) {
            // W is refused when either the row's status code or the computed eligibility is "N",
            // whatever the dates say.
            fragment.showError("Either vehicle or part is not eligible for warranty, please select different billable type");
            billableTypeSpinner.setSelection(0);
        } else if ((statusCode.equalsIgnoreCase("N") || billableType.toString().equalsIgnoreCase("N")) && partCategory.toString().equalsIgnoreCase("W") && roDetails.getTotlDamgdInd().toString().equalsIgnoreCase("Y")) {
            fragment.showError("Vehicle is Damage so selected Warranty is not available");
            billableTypeSpinner.setSelection(0);
        } else if ((warrantyStartDate == null) && partCategory.toString().equalsIgnoreCase("W")) {
            // A W selection on a vehicle with no original warranty start date is refused here.
            fragment.showError("Warranty is not Applicable as the Vehicle does not have Original Warranty Start Date");
            billableTypeSpinner.setSelection(0);
        } else if (partCategory.toString().equalsIgnoreCase("W") && warrantyStartDate != null && warrantyStartDate.compareTo(roDate) > 0) {
            // A warranty start later than the RO date means the repair order predates the
            // warranty, so W is refused.
            fragment.showError("Warranty  is not Applicable as RO date is less than Original Warranty Start Date");
            billableTypeSpinner.setSelection(0);
        } else if (partCategory.toString().equalsIgnoreCase("W") && (statusCode.equalsIgnoreCase("N") || billableType.toString().equalsIgnoreCase("N"))) {
            fragment.showError("Warranty has expired, please select a different billable type");
            billableTypeSpinner.setSelection(0);
        } else if (partCategory.toString().equalsIgnoreCase("G") && statusCode.equalsIgnoreCase("N")) {
            // Goodwill checks only the row's status code; the computed eligibility in billableType
            // is not part of this rule.
            fragment.showError("Either vehicle or part is not eligible for goodwill warranty, please select different billable type");
            billableTypeSpinner.setSelection(0);
        } else if (partCategory.toString().equalsIgnoreCase("G") && (warrantyStartDate == null)) {
            fragment.showError("Goodwill is not Applicable as the Vehicle does not have Original Warranty Start Date");
            billableTypeSpinner.setSelection(0);
        } else if (partCategory.toString().equalsIgnoreCase("G") && warrantyStartDate != null && roDate != null && warrantyStartDate.compareTo(roDate) > 0) {
            // Checks roDate for null first, so a failed RO date lookup skips this rule instead of
            // comparing against null.
            fragment.showError("Goodwill is not Applicable as RO date is less than Original Warranty Start Date");
            billableTypeSpinner.setSelection(0);
        } else if ((partCategory.toString().equalsIgnoreCase("G") || partCategory.toString().equalsIgnoreCase("W")) && roDetails.getTotlDamgdInd().equalsIgnoreCase("Y") && RepairOrderSession.getInstance().getSettings().getRecallFlag().equalsIgnoreCase("N")) {
            // Warranty and goodwill on a vehicle with damaged indicator "Y" are refused while the
            // session recall flag is "N".
            fragment.showError(" Warranty is not applicable for this vehicle");
            billableTypeSpinner.setSelection(0);
        }
    }

    /**
     * Hides the progress indicator. Every response path calls it so the indicator started in
     * onStart does not stay on screen.
     */
    private void invokeCallback() {
        if (callback != null) {
            callback.hideProgress();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list held by reference, so it reflects whatever that list holds when the
        // RecyclerView asks.
        return partList.size();
    }

    @Override
    public void onBindViewHolder(PartViewHolder partViewHolder, int i) {
        // Row text comes straight from the record: label2 is the description, category the part
        // number, header the unit and code the quantity. startIndex is the updated price and
        // address the billable text.
        VehicleRecord vehicleRecord = partList.get(i);
        partViewHolder.partDescView.setText(vehicleRecord.getLabel2());
        partViewHolder.partNoView.setText(vehicleRecord.getCategory());
        partViewHolder.partVomView.setText(vehicleRecord.getHeader());
        partViewHolder.quantityView.setText(vehicleRecord.getCode());
        partViewHolder.rateView.setText(vehicleRecord.getStartIndex() + "");
        partViewHolder.billableTypeView.setText(vehicleRecord.getAddress());
        ErrorLogger.debug("iiiuuii Name- " + vehicleRecord.getAddress());
        ErrorLogger.debug("iiiuuii Type- " + vehicleRecord.getPhone());
        ErrorLogger.debug("iiiuuii Post- " + vehicleRecord.getEmail());
        // Both spinner adapters are built on every bind and used only by the edit dialog opened
        // from this row.
        ArrayAdapter<String> spinnerBillableItemAdapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item_pickdrop, partNames);
        ArrayAdapter<String> spinnerDiscountAdapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item_pickdrop, activity.getResources().getStringArray(R.array.verbDiscount));
        partViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty statusText marks the part as issued, and such a part cannot be
                // deleted. Otherwise the fragment handles the delete confirmation for this record
                // id.
                if (vehicleRecord.getStatusText() != null && !vehicleRecord.getStatusText().toString().equalsIgnoreCase("")) {
                    fragment.showError("Part can't delete. It already issue.");
                } else {
                    fragment.confirmDeletePart(vehicleRecord.getId());
                }

            }
        });
        // Each tap builds a new dialog whose listeners capture this row's record and write into
        // the shared adapter fields.
        partViewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                ViewGroup viewGroup = v.findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_verbatim_add_part, viewGroup, false);
                dialogBuilder.setView(dialogView);
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();

                final ImageView imageCross = (ImageView) alertDialog.findViewById(R.id.cross);
                TextView tvPartDialogTitle = (TextView) alertDialog.findViewById(R.id.tvPartDialogTitle);
                LinearLayout llPartSearch = (LinearLayout) alertDialog.findViewById(R.id.llPartSearch);
                final EditText etPartDes = (EditText) alertDialog.findViewById(R.id.etPartDes);
                final EditText etPartCode = (EditText) alertDialog.findViewById(R.id.etPartCode);
                final EditText etUOM = (EditText) alertDialog.findViewById(R.id.etUOM);
                final EditText etRate = (EditText) alertDialog.findViewById(R.id.etRate);
                final EditText etQuantityWiseRate = (EditText) alertDialog.findViewById(R.id.etQuantityWiseRate);
                final TextView tvPartQuantity = (TextView) alertDialog.findViewById(R.id.tvPartQuantity);
                TextView tvQuantityMinus = (TextView) alertDialog.findViewById(R.id.tvQuantityMinus);
                TextView tvQuantityPlus = (TextView) alertDialog.findViewById(R.id.tvQuantityPlus);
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

                CheckBox checkPartUnderAmc = (CheckBox) alertDialog.findViewById(R.id.checkPartUnderAmc);
                final TextView tvAddOtherPart = (TextView) alertDialog.findViewById(R.id.tvAddOtherPart);
                final TextView tvAddLabour = (TextView) alertDialog.findViewById(R.id.tvAddLabour);
                TextView tvSavePart = (TextView) alertDialog.findViewById(R.id.tvSavePart);
                TextView tvCalculatePart = (TextView) alertDialog.findViewById(R.id.tvCalculatePart);
                // Both boxes are hidden here. The user cannot tick delete, so Save passes its
                // unticked state and the part is updated, not deleted.
                checkPartDelete.setVisibility(View.GONE);
                checkPartFlagOut.setVisibility(View.GONE);

                // Only the list styling is set here; the adapters themselves were created in
                // onBindViewHolder for this row.
                spinnerBillableItemAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                spinnerDiscountAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                spnDiscountType.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
                spnPartBilltype.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
                spnDiscountType.setAdapter(spinnerDiscountAdapter);
                spnPartBilltype.setAdapter(spinnerBillableItemAdapter);

                tvPartDialogTitle.setText("Edit Part Details");
                tvAddLabour.setVisibility(View.GONE);
                tvAddOtherPart.setVisibility(View.GONE);
                llPartSearch.setVisibility(View.GONE);

                // Limits come from the current session RO and the row's region, which serves as
                // the billable code. They are fixed for the whole dialog, even if a different
                // billable type is picked later.
                computeDiscountLimits(presenter.getRoDetails(RepairOrderSession.getInstance().getSettings().getRoId()), vehicleRecord.getRegion());

                etPartDes.setText(vehicleRecord.getLabel2());
                etPartCode.setText(vehicleRecord.getCategory());
                etUOM.setText(vehicleRecord.getHeader());
                // Quantity is kept as decimal text and shown as a whole number, truncated. For
                // example, "2.0" shows as "2" and "2.7" as "2".
                tvPartQuantity.setText(String.valueOf(Float.valueOf(vehicleRecord.getCode()).intValue()));
                etRate.setText(vehicleRecord.getSubCode());
                selectionMade = false;
                // The stored billable text picks the matching spinner entry, or position 0 if it
                // is not in partNames.
                spnPartBilltype.setSelection(partNames.contains(vehicleRecord.getAddress()) ? partNames.indexOf(vehicleRecord.getAddress()) : 0);
                // code2 must hold integer text; it is the discount spinner position that
                // createAndSavePart writes back.
                spnDiscountType.setSelection(Integer.parseInt(vehicleRecord.getCode2()));

                // The total is shown only when a rate is present. For example, quantity 2 and rate
                // "150.5" give "301.00".
                if (!etRate.getText().toString().equalsIgnoreCase("")) {
                    etQuantityWiseRate.setText(String.format("%.2f", (Integer.parseInt(tvPartQuantity.getText().toString()) * Double.parseDouble(etRate.getText().toString()))));
                }

                etDiscRate.setText(vehicleRecord.getCategory2());
                etCust.setText(vehicleRecord.getZone());
                etOEM.setText(vehicleRecord.getSubCategory());
                etDir.setText(vehicleRecord.getStatus());
                etIns.setText(vehicleRecord.getStatusText2());
                etSal.setText(vehicleRecord.getCategoryName());
                etUpdatedPrice.setText(String.valueOf(vehicleRecord.getStartIndex()));
                etUpdatedPriceWithoutDiscount.setText(String.valueOf(vehicleRecord.getEndIndex()));
                checkPartUnderAmc.setVisibility(RepairOrderSession.getInstance().getSettings().getAmcFlag().toString().equalsIgnoreCase("Y") ? View.VISIBLE : View.GONE);

                // unit holds "true" or "false" as text, matching what createAndSavePart saves from
                // the AMC box.
                if (vehicleRecord.getUnit().toString().equalsIgnoreCase("true")) {
                    checkPartUnderAmc.setChecked(true);
                } else {
                    checkPartUnderAmc.setChecked(false);
                }

                // Any value other than "false", ignoring case, ticks flag-out. createAndSavePart
                // saves it back as "true" or "false".
                checkPartFlagOut.setChecked(vehicleRecord.getSubCode2().toString().equalsIgnoreCase("false") ? false : true);


                // Flag-out and delete are kept mutually exclusive: ticking one unticks the other.
                // setChecked with an unchanged state does not fire the listener again.
                checkPartFlagOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            checkPartFlagOut.setChecked(true);
                            checkPartDelete.setChecked(false);
                        } else {
                            checkPartFlagOut.setChecked(false);
                        }
                    }
                });

                checkPartDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            checkPartDelete.setChecked(true);
                            checkPartFlagOut.setChecked(false);
                        } else {
                            checkPartDelete.setChecked(false);
                        }
                    }
                });

                // Does nothing without a rate, and refuses changes for parts with rating 0. In
                // recall mode the quantity rises only while below recallQty and only when
                // recallFlag is "Y". For example, recallQty 3 and quantity 3 shows a toast and
                // leaves 3.
                tvQuantityPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!etRate.getText().toString().equalsIgnoreCase("")) {
                            if (vehicleRecord.getRating() == 0) {
                                fragment.showError("Part added from Open RO So can't change Part Quantity");
                            } else {
                                int qty = Integer.parseInt((tvPartQuantity.getText().toString()));
                                if (recallMode == 1) {
                                    if (recallFlag.toString().equalsIgnoreCase("Y")) {
                                        if (recallQty > qty) {
                                            qty++;
                                        } else {
                                            Toast.makeText(activity, "Quantity should be less than give quantity in Recall", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(activity, "Quantity can't be changed related this indicator in Recall ", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    qty++;
                                }

                                // Runs on every allowed tap, so the total is rewritten even when
                                // the quantity did not change.
                                tvPartQuantity.setText(String.valueOf(qty));
                                etQuantityWiseRate.setText(String.format("%.2f", (qty * Double.parseDouble(etRate.getText().toString()))));
                            }
                        }
                    }
                });

                // Quantities "0" and "1" are left alone, so this button never takes the quantity
                // below 1. Recall mode with flag "Y" lowers it without checking recallQty.
                tvQuantityMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!etRate.getText().toString().equalsIgnoreCase("")) {
                            String qtty = tvPartQuantity.getText().toString();
                            if (!qtty.toString().equalsIgnoreCase("0") && !qtty.equalsIgnoreCase("1")) {
                                if (vehicleRecord.getRating() == 0) {
                                    fragment.showError("Part added from Open RO So can't change Part Quantity");
                                } else {
                                    if (recallMode == 1) {
                                        if (recallFlag.toString().equalsIgnoreCase("Y")) {
                                            int qtyy = Integer.parseInt(qtty);
                                            qtyy -= 1;
                                            tvPartQuantity.setText(String.valueOf(qtyy));
                                            etQuantityWiseRate.setText(String.format("%.2f", ((qtyy) * Double.parseDouble(etRate.getText().toString()))));
                                        } else {
                                            Toast.makeText(activity, "Quantity can't be changed related this indicator in Recall ", Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        int qty = Integer.parseInt(qtty);
                                        qty -= 1;
                                        tvPartQuantity.setText(String.valueOf(qty));
                                        etQuantityWiseRate.setText(String.format("%.2f", (qty) * Double.parseDouble(etRate.getText().toString())));
                                    }
                                }
                            }
                        }
                    }
                });

                // Fires for the initial selection as well as for user changes, and again whenever
                // the code resets the spinner.
                spnPartBilltype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 only clears the selection. It does not reset the shares, the
                        // discount fields or the prices.
                        if (position == 0) {
                            partCode = "";
                            partCategory = "";
                        } else {
                            partCode = partLookupItems.get(position).getFirst();
                            partCategory = partLookupItems.get(position).getSecond();
                            // Rows with counterValue 2 are forced to index 5, which re-enters this
                            // listener with that position.
                            if (vehicleRecord.getCounterValue() == 2) {
                                spnPartBilltype.setSelection(5);
                            } else {
                                // With the session recall flag "Y" the server decides first and
                                // the local rules run only when no recall is found. Because the
                                // lookup is asynchronous, the share defaults below are applied
                                // before its response.
                                if (RepairOrderSession.getInstance().getSettings().getRecallFlag().toString().equalsIgnoreCase("Y")) {
                                    requestPartRate("Part", etQuantityWiseRate, tvPartQuantity, etRate.getText().toString(), etPartCode.getText().toString(),
                                            "", spnPartBilltype, vehicleRecord.getStatusCode().toString(), spnPartBilltype.getSelectedItem().toString(), spnPartBilltype.getSelectedItemPosition());
                                } else {
                                    validateBillableType(spnPartBilltype, vehicleRecord.getStatusCode().toString());
                                }
                            }

                            // Skips the first selection so the prices loaded from the record
                            // survive opening the dialog.
                            if (selectionMade) {
                                etUpdatedPrice.setText("");
                                etUpdatedPriceWithoutDiscount.setText("");
                            } else {
                                selectionMade = true;
                            }

                            // Each category sets default shares that sum to 100. C gives the
                            // customer 100% and is the only category with the discount enabled. D
                            // gives the dealer (etDir) 100%. G and W give OEM 100%, and W also
                            // locks the dealer share.
                            if (partCategory.toString().equalsIgnoreCase("C")) {
                                etCust.setText("100");
                                etDir.setText("");
                                etOEM.setText("");

                                etCust.setEnabled(true);
                                etDir.setEnabled(false);
                                etOEM.setEnabled(false);
                                spnDiscountType.setEnabled(true);
                                etDiscRate.setEnabled(true);
                            } else if (partCategory.toString().equalsIgnoreCase("D")) {
                                // D locks the customer and OEM shares and clears any discount, so
                                // the dealer pays the whole amount.
                                etDir.setText("100");
                                etCust.setText("");
                                etOEM.setText("");

                                etCust.setEnabled(false);
                                etDir.setEnabled(true);
                                etOEM.setEnabled(false);
                                spnDiscountType.setSelection(0);
                                spnDiscountType.setEnabled(false);
                                etDiscRate.setText("");
                                etDiscRate.setEnabled(false);
                            } else if (partCategory.toString().equalsIgnoreCase("G")) {
                                // G leaves all three shares editable so the 100 can be split.
                                etOEM.setText("100");
                                etCust.setText("");
                                etDir.setText("");

                                etCust.setEnabled(true);
                                etDir.setEnabled(true);
                                etOEM.setEnabled(true);

                                spnDiscountType.setSelection(0);
                                spnDiscountType.setEnabled(false);
                                etDiscRate.setText("");
                                etDiscRate.setEnabled(false);
                            } else if (partCategory.toString().equalsIgnoreCase("W")) {
                                // W leaves the dealer share disabled and empty, so only customer
                                // and OEM can share the amount.
                                etOEM.setText("100");
                                etCust.setText("");
                                etDir.setText("");

                                etCust.setEnabled(true);
                                etDir.setEnabled(false);
                                etOEM.setEnabled(true);

                                spnDiscountType.setSelection(0);
                                spnDiscountType.setEnabled(false);
                                etDiscRate.setText("");
                                etDiscRate.setEnabled(false);
                            } else if (partCategory.toString().equalsIgnoreCase("F")) {
                                // F clears the customer and dealer shares and locks every field,
                                // including both prices. validateBillableType rejects F for parts
                                // anyway.
                                etCust.setText("");
                                etDir.setText("");
                                etCust.setEnabled(false);
                                etDir.setEnabled(false);
                                etOEM.setEnabled(false);

                                spnDiscountType.setSelection(0);
                                spnDiscountType.setEnabled(false);
                                etDiscRate.setText("");
                                etDiscRate.setEnabled(false);

                                etUpdatedPrice.setEnabled(false);
                                etUpdatedPriceWithoutDiscount.setEnabled(false);
                            } else {
                                // Any other category keeps the current share values and allows
                                // editing all three, but turns the discount off.
                                etCust.setEnabled(true);
                                etDir.setEnabled(true);
                                etOEM.setEnabled(true);

                                spnDiscountType.setSelection(0);
                                spnDiscountType.setEnabled(false);
                                etDiscRate.setText("");
                                etDiscRate.setEnabled(false);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Shows the price without saving. The same checks and formulas are repeated in the
                // Save listener below.
                tvCalculatePart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Rows with counterValue 2 under recall must keep their stored quantity
                        // exactly; any other quantity is refused.
                        if (spnPartBilltype.getSelectedItemPosition() == 0) {
                            fragment.showError("Select Billable Type");
                        } else if (vehicleRecord.getCounterValue() == 2 &&
                                RepairOrderSession.getInstance().getSettings().getRecallFlag().toString().equalsIgnoreCase("Y") &&
                                (Float.valueOf(vehicleRecord.getCode()).intValue() != Integer.parseInt(tvPartQuantity.getText().toString()))) {
                            fragment.showError("For the Service Action Complaint code, mentioned Parts Qty. is not sufficient as per Service Action Part");
                        } else {
                            // Blank shares count as 0; non-blank shares must be integer text.
                            int cust = etCust.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(etCust.getText().toString());
                            int dir = etDir.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(etDir.getText().toString());
                            int oem = etOEM.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(etOEM.getText().toString());

                            // Shares must add up to exactly 100. For example, 60, 40 and blank
                            // passes, while 60 and 30 is refused.
                            if (cust + dir + oem != 100) {
                                Toast.makeText(activity, "Your sum value of Cust%, Dealer% and OEM% should be 100", Toast.LENGTH_SHORT).show();
                            } else {
                                // Only category C can take a discount. Every other category is
                                // priced without one.
                                if (partCategory.toString().equalsIgnoreCase("C")) {
                                    // A rate without a discount type, or a type without a rate, is
                                    // refused. Discount type position 1 is the only one that
                                    // applies a percentage.
                                    if (spnDiscountType.getSelectedItemPosition() == 0 && !etDiscRate.getText().toString().equalsIgnoreCase("")) {
                                        fragment.showError("Select discount Type");
                                    } else if (spnDiscountType.getSelectedItemPosition() != 0 && etDiscRate.getText().toString().equalsIgnoreCase("")) {
                                        fragment.showError("Enter discount Rate");
                                    } else if (spnDiscountType.getSelectedItemPosition() == 1) {
                                        // Needs a computed quantity-wise total and both limits.
                                        // The entered percentage must lie inside the inclusive
                                        // slab set when the dialog opened.
                                        if (!etQuantityWiseRate.getText().toString().equals("") && maxDiscount != null && minDiscount != null) {
                                            if (Double.parseDouble(etDiscRate.getText().toString()) >= minDiscount && Double.parseDouble(etDiscRate.getText().toString()) <= maxDiscount) {
                                                // The quantity times rate is rounded before being
                                                // passed to parseRoundedAmount. The other branches
                                                // pass it unrounded.
                                                int amount = PartsJson.parseRoundedAmount(partCategory, "" + Math.round((Integer.parseInt(tvPartQuantity.getText().toString()) * Double.parseDouble(etRate.getText().toString()))), Integer.parseInt(tvPartQuantity.getText().toString()) * vehicleRecord.getTotal(), cust, dir, oem);
                                                // The discount is the percentage of the integer
                                                // amount, and the result is rounded to a whole
                                                // number. For example, 1000 at 5% gives 50, shown as
                                                // "950".
                                                double discAmount = (amount / 100.0f) * Double.parseDouble(etDiscRate.getText().toString());
                                                discountedAmount = "" + Math.round(amount - discAmount);
                                                etUpdatedPrice.setText("" + discountedAmount);
                                                etUpdatedPriceWithoutDiscount.setText("" + amount);
                                            } else {
                                                fragment.showError("Discount percent should within discount slab and campaign discount");
                                            }
                                        } else {
                                            spnDiscountType.setSelection(0);
                                            fragment.showError("Amount and Discount shouldn't blank");
                                        }
                                    } else {
                                        // Covers discount position 0 with a blank rate, and any
                                        // discount position above 1; both give the plain amount.
                                        int amount = PartsJson.parseRoundedAmount(partCategory, "" + (Integer.parseInt(tvPartQuantity.getText().toString()) * Double.parseDouble(etRate.getText().toString())), Integer.parseInt(tvPartQuantity.getText().toString()) * vehicleRecord.getTotal(), cust, dir, oem);
                                        etUpdatedPrice.setText("" + amount);
                                        etUpdatedPriceWithoutDiscount.setText("" + amount);
                                    }
                                } else {
                                    // For categories other than C, the discount fields are ignored
                                    // and both prices get the same amount.
                                    int amount = PartsJson.parseRoundedAmount(partCategory, "" + (Integer.parseInt(tvPartQuantity.getText().toString()) * Double.parseDouble(etRate.getText().toString())), Integer.parseInt(tvPartQuantity.getText().toString()) * vehicleRecord.getTotal(), cust, dir, oem);
                                    etUpdatedPrice.setText("" + amount);
                                    etUpdatedPriceWithoutDiscount.setText("" + amount);
                                }
                            }
                        }
                    }
                });

                // Save does not rely on a prior Calculate. It recomputes the amount, writes it to
                // the price fields and parses it back before saving.
                tvSavePart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (spnPartBilltype.getSelectedItemPosition() == 0) {
                            fragment.showError("Select Billable Type");
                        } else if (vehicleRecord.getCounterValue() == 2 &&
                                RepairOrderSession.getInstance().getSettings().getRecallFlag().toString().equalsIgnoreCase("Y") &&
                                (Float.valueOf(vehicleRecord.getCode()).intValue() != Integer.parseInt(tvPartQuantity.getText().toString()))) {
                            fragment.showError("For the Service Action Complaint code, mentioned Parts Qty. is not sufficient as per Service Action Part");
                        } else {
                            int cust = etCust.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(etCust.getText().toString());
                            int dir = etDir.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(etDir.getText().toString());
                            int oem = etOEM.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(etOEM.getText().toString());

                            if (cust + dir + oem != 100) {
                                Toast.makeText(activity, "Your sum value of Cust%, Dealer% and OEM% should be 100", Toast.LENGTH_SHORT).show();
                            } else {
                                if (partCategory.toString().equalsIgnoreCase("C")) {
                                    if (spnDiscountType.getSelectedItemPosition() == 0 && !etDiscRate.getText().toString().equalsIgnoreCase("")) {
                                        fragment.showError("Select discount Type");
                                    } else if (spnDiscountType.getSelectedItemPosition() != 0 && etDiscRate.getText().toString().equalsIgnoreCase("")) {
                                        fragment.showError("Enter discount Rate");
                                    } else if (spnDiscountType.getSelectedItemPosition() == 1) {
                                        if (!etQuantityWiseRate.getText().toString().equals("") && maxDiscount != null && minDiscount != null) {
                                            if (Double.parseDouble(etDiscRate.getText().toString()) >= minDiscount && Double.parseDouble(etDiscRate.getText().toString()) <= maxDiscount) {
                                                // Same slab check and formula as Calculate; the
                                                // dialog closes only after a successful save.
                                                int amount = PartsJson.parseRoundedAmount(partCategory, "" + Math.round((Integer.parseInt(tvPartQuantity.getText().toString()) * Double.parseDouble(etRate.getText().toString()))), Integer.parseInt(tvPartQuantity.getText().toString()) * vehicleRecord.getTotal(), cust, dir, oem);
                                                double discAmount = (amount / 100.0f) * Double.parseDouble(etDiscRate.getText().toString());
                                                discountedAmount = "" + Math.round(amount - discAmount);
                                                etUpdatedPrice.setText("" + discountedAmount);
                                                etUpdatedPriceWithoutDiscount.setText("" + amount);

                                                // The record's stored discount and total pass
                                                // through unchanged. The quantity, rate, shares,
                                                // discount choice and prices come from the dialog,
                                                // and partCode and partCategory from the shared
                                                // fields.
                                                createAndSavePart(vehicleRecord, etPartDes.getText().toString(), etPartCode.getText().toString(),
                                                        etUOM.getText().toString(), tvPartQuantity.getText().toString(), etRate.getText().toString(),
                                                        vehicleRecord.getDiscount(), vehicleRecord.getTotal(), partCode, partCategory,
                                                        spnPartBilltype.getSelectedItemPosition() + "", checkPartUnderAmc.isChecked() + "", spnDiscountType.getSelectedItem().toString(),
                                                        spnDiscountType.getSelectedItemPosition() + "", etDiscRate.getText().toString(), etCust.getText().toString(),
                                                        etOEM.getText().toString(), etDir.getText().toString(), etIns.getText().toString(), etSal.getText().toString(),
                                                        Integer.parseInt(etUpdatedPrice.getText().toString()), Integer.parseInt(etUpdatedPriceWithoutDiscount.getText().toString()),
                                                        vehicleRecord.getStatusCode2(), vehicleRecord.getStatusText(), checkPartFlagOut.isChecked(), checkPartDelete.isChecked(), vehicleRecord.getRegion());

                                                // Out-of-slab or blank-amount cases keep the dialog
                                                // open with an error instead.
                                                alertDialog.dismiss();
                                            } else {
                                                fragment.showError("Discount percent should within discount slab and campaign discount");
                                            }
                                        } else {
                                            spnDiscountType.setSelection(0);
                                            fragment.showError("Amount and Discount shouldn't blank");
                                        }
                                    } else {
                                        int amount = PartsJson.parseRoundedAmount(partCategory, "" + (Integer.parseInt(tvPartQuantity.getText().toString()) * Double.parseDouble(etRate.getText().toString())), Integer.parseInt(tvPartQuantity.getText().toString()) * vehicleRecord.getTotal(), cust, dir, oem);
                                        etUpdatedPrice.setText("" + amount);
                                        etUpdatedPriceWithoutDiscount.setText("" + amount);

                                        createAndSavePart(vehicleRecord, etPartDes.getText().toString(), etPartCode.getText().toString(),
                                                etUOM.getText().toString(), tvPartQuantity.getText().toString(), etRate.getText().toString(),
                                                vehicleRecord.getDiscount(), vehicleRecord.getTotal(), partCode, partCategory,
                                                spnPartBilltype.getSelectedItemPosition() + "", checkPartUnderAmc.isChecked() + "", spnDiscountType.getSelectedItem().toString(),
                                                spnDiscountType.getSelectedItemPosition() + "", etDiscRate.getText().toString(), etCust.getText().toString(),
                                                etOEM.getText().toString(), etDir.getText().toString(), etIns.getText().toString(), etSal.getText().toString(),
                                                Integer.parseInt(etUpdatedPrice.getText().toString()), Integer.parseInt(etUpdatedPriceWithoutDiscount.getText().toString()),
                                                vehicleRecord.getStatusCode2(), vehicleRecord.getStatusText(), checkPartFlagOut.isChecked(), checkPartDelete.isChecked(), vehicleRecord.getRegion());

                                        alertDialog.dismiss();
                                    }
                                } else {
                                    int amount = PartsJson.parseRoundedAmount(partCategory, "" + (Integer.parseInt(tvPartQuantity.getText().toString()) * Double.parseDouble(etRate.getText().toString())), Integer.parseInt(tvPartQuantity.getText().toString()) * vehicleRecord.getTotal(), cust, dir, oem);
                                    etUpdatedPrice.setText("" + amount);
                                    etUpdatedPriceWithoutDiscount.setText("" + amount);

                                    createAndSavePart(vehicleRecord, etPartDes.getText().toString(), etPartCode.getText().toString(),
                                            etUOM.getText().toString(), tvPartQuantity.getText().toString(), etRate.getText().toString(),
                                            vehicleRecord.getDiscount(), vehicleRecord.getTotal(), partCode, partCategory,
                                            spnPartBilltype.getSelectedItemPosition() + "", checkPartUnderAmc.isChecked() + "", spnDiscountType.getSelectedItem().toString(),
                                            spnDiscountType.getSelectedItemPosition() + "", etDiscRate.getText().toString(), etCust.getText().toString(),
                                            etOEM.getText().toString(), etDir.getText().toString(), etIns.getText().toString(), etSal.getText().toString(),
                                            Integer.parseInt(etUpdatedPrice.getText().toString()), Integer.parseInt(etUpdatedPriceWithoutDiscount.getText().toString()),
                                            vehicleRecord.getStatusCode2(), vehicleRecord.getStatusText(), checkPartFlagOut.isChecked(), checkPartDelete.isChecked(), vehicleRecord.getRegion());

                                    alertDialog.dismiss();
                                }
                            }
                        }

                    }
                });

                // Closes the dialog without saving. Any recall state or discount limits already
                // set on the adapter stay as they are.
                imageCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public PartViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // One row layout for every position; the row views are looked up once by the holder.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_edit_verbatim_add_part, viewGroup, false);
        return new PartViewHolder(itemView);
    }

    /**
     * Builds a new record from the edits instead of changing the row's record. Identity and fields
     * the dialog does not touch are copied from record. When resetFlag is true the stored part is
     * deleted by id, and the built record is not used.
     */
    private void createAndSavePart(VehicleRecord record, String desc, String code, String vom, String qty,
                                   String rate, Double discountVal, Double totalVal, String selectedPartCode, String selectedPartCategory,
                                   String billablePosition, String underAmc, String discountType, String discountPosition, String discountRate,
                                   String custShare, String oemShare, String dirShare, String insShare, String salShare,
                                   int startMeter, int endEm, String code2, String statusText, boolean flagOut, boolean resetFlag, String region) {
        // Field roles follow onBindViewHolder: label2 is the description, category the part
        // number, header the unit, and code the quantity.
        VehicleRecord vehicleRecord = new VehicleRecord();
        vehicleRecord.setId(record.getId());
        vehicleRecord.setRating2(record.getRating2());
        vehicleRecord.setWeight(record.getWeight());
        vehicleRecord.setLabel2(desc);
        vehicleRecord.setCategory(code);
        vehicleRecord.setHeader(vom);
        vehicleRecord.setCode(qty);
        vehicleRecord.setStatusCode2(code2);
        vehicleRecord.setStatusText(statusText);
        // subCode keeps the original rate, and the dialog's rate goes into nickname.
        vehicleRecord.setSubCode(record.getSubCode());
        vehicleRecord.setNickname(rate);
        // Address gets the selected part code, phone the category letter and email the billable
        // spinner position.
        vehicleRecord.setAddress(selectedPartCode);
        vehicleRecord.setPhone(selectedPartCategory);
        vehicleRecord.setEmail("" + billablePosition);
        vehicleRecord.setUnit(underAmc);
        vehicleRecord.setSubCategory2(discountType);
        vehicleRecord.setCode2(discountPosition);
        vehicleRecord.setCategory2(discountRate);
        vehicleRecord.setStatusCode(record.getStatusCode());
        vehicleRecord.setExtra(record.getExtra());
        vehicleRecord.setRemarks(record.getRemarks());
        vehicleRecord.setDiscount(discountVal);
        vehicleRecord.setTotal(totalVal);
        vehicleRecord.setZone(custShare);
        vehicleRecord.setSubCategory(oemShare);
        vehicleRecord.setStatus(dirShare);
        vehicleRecord.setStatusText2(insShare);
        vehicleRecord.setCategoryName(salShare);
        vehicleRecord.setStartIndex(startMeter);
        vehicleRecord.setEndIndex(endEm);
        // Saved as "true" or "false" text, which the edit dialog reads back when it opens.
        vehicleRecord.setSubCode2("" + flagOut);
        vehicleRecord.setExtra2(record.getExtra2());
        vehicleRecord.setRegion(region);
        vehicleRecord.setRating(record.getRating());
        vehicleRecord.setTax(record.getTax());

        // Only one presenter write happens per save: a delete when the reset flag is set,
        // otherwise an update.
        if (resetFlag) {
            presenter.deletePartById(record.getId());
        } else {
            presenter.updatePart(vehicleRecord);
        }
        // partList is not changed here, so rows are rebound from the list as it is held.
        notifyDataSetChanged();
        // Hands control back to the fragment once the presenter write is done.
        fragment.selectTab(1000, "PART");
    }

    /**
     * Holds the row's views, found once per inflated row and reused on each bind.
     */
    public class PartViewHolder extends RecyclerView.ViewHolder {

        private TextView partDescView, partNoView, partVomView, quantityView, rateView, billableTypeView;
        private ImageView editButton, deleteButton;

        /**
         * All ids must exist in the row layout; the bind code uses each view without a null check.
         */
        public PartViewHolder(View itemView) {
            super(itemView);
            partDescView = (TextView) itemView.findViewById(R.id.tvPartDesc);
            partNoView = (TextView) itemView.findViewById(R.id.tvPartNo);
            partVomView = (TextView) itemView.findViewById(R.id.tvPartVOM);
            quantityView = (TextView) itemView.findViewById(R.id.tvQuentity);
            rateView = (TextView) itemView.findViewById(R.id.tvRate);
            billableTypeView = (TextView) itemView.findViewById(R.id.tvBillableType);
            editButton = (ImageView) itemView.findViewById(R.id.imgEdit);
            deleteButton = (ImageView) itemView.findViewById(R.id.imgDelete);
        }
    }
}
