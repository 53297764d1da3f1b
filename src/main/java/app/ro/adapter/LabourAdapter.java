/*
 * Shows a repair order's labour lines in a RecyclerView and lets the user edit, reprice or delete
 * one through a dialog. The constructor loads the vehicle's warranty periods and the order's date
 * and odometer once. Tapping a row opens showEditLabourDialog, which restores the record's values
 * and attaches the listener classes. Those listeners share state kept here through package-level
 * static accessors, so the state reflects only the dialog opened last. Billable types are checked
 * in validateBillableType, optionally after a remote recall lookup; saveLabour writes to the
 * repository and refreshes the fragment's list.
 */
package app.ro.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.BookingForm;
import app.booking.CustomerVehicleRecord;
import app.booking.ValuePair;
import app.booking.VehicleJobDetails;
import app.database.PaperLessRoDatabase;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.workshop.LabourCalculator;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.ui.ro.openro.verbatim.VerbatimFragment;
import cz.msebera.android.httpclient.Header;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import listener.LabourListener;
import logging.ErrorLogger;
import org.json.JSONArray;
import org.json.JSONObject;
import session.RepairOrderSession;

public class LabourAdapter extends RecyclerView.Adapter<LabourAdapter.LabourViewHolder> {
    private final Activity activity;
    private final List<ValuePair> lookupItems;
    private final List<String> groupNames;
    private final List<String> discountTypes;
    private final PaperLessRoDatabase repository;
    private final VerbatimFragment verbatimFragment;
    private final CustomerVehicleRecord repairOrder;
    /**
     * Bounds for a discount of type position 1. applyCampaignLimits sets them each time a dialog
     * opens, and the calculate and save listeners read the fields directly.
     */
    Double maxDiscount = 0.0, minDiscount = 0.0;
    private final Calendar calendar;
    /**
     * Kilometre limits paired with the four period dates in validateBillableType; an empty source
     * value becomes 0.
     */
    private final int firstPeriodKm;
    private final int secondPeriodKm;
    private final int thirdPeriodKm;
    private final int fourthPeriodKm;
    private final AsyncHttpClient httpClient;
    private final LabourListener listener;
    /**
     * Odometer reading from the first booking. It stays 0 when no booking exists or the booking
     * has no odometer.
     */
    private int odometer;

    /**
     * Reset to false at the start of each dialog; BillableSelectListener sets it after the first
     * selection event.
     */
    private boolean selectionMade;
    /**
     * Set by a discount calculation with discount type position 1. Each new dialog resets it to
     * that record's detail, and saveLabour stores it as the record's detail.
     */
    private String discountedAmount = "";
    /**
     * Set from the lookup pair of the last non-zero billable-type selection and kept across
     * dialogs. A dialog whose restored selection is position 0 therefore still sees the previous
     * dialog's values.
     */
    private String labourCode = "";
    private String billableType = "";

    /**
     * Each date stays null when its source field is empty or fails to parse. A null original
     * warranty start date blocks goodwill, and the start-after-RO-date checks apply only when both
     * dates are set.
     */
    private Date firstPeriodDate = null, originalWarrantyStartDate = null, secondPeriodDate = null, thirdPeriodDate = null, fourthPeriodDate = null, roDate = null;
    /**
     * Result of LabourCalculator.checkRules, recomputed on each local check. "N" makes warranty
     * fail.
     */
    private String eligibility = "N";
    /**
     * Rows shown by this adapter; binding and the item count read it by position.
     */
    private ArrayList<VehicleJobDetails> labours = null;

    public LabourAdapter(Activity activity, ArrayList<String> groupNames, ArrayList<ValuePair> lookupItems, ArrayList<VehicleJobDetails> labours, ArrayList<String> discountTypes, VerbatimFragment verbatimFragment, PaperLessRoDatabase repository, LabourListener listener) {
        this.activity = activity;
        this.labours = labours;
        this.groupNames = groupNames;
        this.lookupItems = lookupItems;
        this.verbatimFragment = verbatimFragment;
        this.repository = repository;
        this.listener = listener;
        this.discountTypes = discountTypes;

        this.repairOrder = repository.loadVehicleDetails();
        this.calendar = Calendar.getInstance();
        this.httpClient = new AsyncHttpClient();

        // Each date is parsed in its own try block, so a bad value leaves only that date null and
        // logs the exception.
        try {
            if (repairOrder.getOrgnlWarntyExpryDate() != null && !(repairOrder.getOrgnlWarntyExpryDate().equalsIgnoreCase(""))) {
                firstPeriodDate = AppUtils2.parseDefaultDate(repairOrder.getOrgnlWarntyExpryDate());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        try {
            if (repairOrder.getOrgnlWarntyStartDate() != null && !(repairOrder.getOrgnlWarntyStartDate().equalsIgnoreCase(""))) {
                originalWarrantyStartDate = AppUtils2.parseDefaultDate(repairOrder.getOrgnlWarntyStartDate());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        try {
            if (repairOrder.getMfgSchem1ExpryDate() != null && !(repairOrder.getMfgSchem1ExpryDate().equalsIgnoreCase(""))) {
                secondPeriodDate = AppUtils2.parseDefaultDate(repairOrder.getMfgSchem1ExpryDate());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        try {
            if (repairOrder.getMfgSchem2ExpryDate() != null && !(repairOrder.getMfgSchem2ExpryDate().equalsIgnoreCase(""))) {
                // The second and third scheme dates use a pattern of day, three-letter English
                // month and two-digit year instead of AppUtils2.parseDefaultDate.
                thirdPeriodDate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).parse(repairOrder.getMfgSchem2ExpryDate());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            if (repairOrder.getMfgSchem3ExpryDate() != null && !(repairOrder.getMfgSchem3ExpryDate().equalsIgnoreCase(""))) {
                fourthPeriodDate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).parse(repairOrder.getMfgSchem3ExpryDate());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        // Only the first booking for the session's order key supplies the RO date and odometer.
        ArrayList<BookingForm> booking = repository.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getOrderKey());

        if (!booking.isEmpty()) {
            String appointment_date = booking.get(0).getAppointmentDate();
            String odometerBooking = booking.get(0).getOdometer();

            roDate = AppUtils2.parseDefaultDate(appointment_date);

            if (odometerBooking != null && !odometerBooking.isEmpty()) {
                // This parse sits outside any try block, so a non-numeric odometer throws
                // NumberFormatException out of the constructor.
                odometer = Integer.parseInt(odometerBooking);
            }
        }

        this.firstPeriodKm = repairOrder.getOrgnlWarntyExpryKm().equalsIgnoreCase("") ? 0 : Integer.parseInt(repairOrder.getOrgnlWarntyExpryKm());
        this.secondPeriodKm = repairOrder.getMfgSchem1Km().equalsIgnoreCase("") ? 0 : Integer.parseInt(repairOrder.getMfgSchem1Km());
        this.thirdPeriodKm = repairOrder.getMfgSchem2Km().equalsIgnoreCase("") ? 0 : Integer.parseInt(repairOrder.getMfgSchem2Km());
        this.fourthPeriodKm =  repairOrder.getMfgSchem3Km().equalsIgnoreCase("") ? 0 : Integer.parseInt(repairOrder.getMfgSchem3Km());
    }

    /**
     * Static accessors give the listener classes in this package read and write access to the
     * private dialog state.
     */
    static List<ValuePair> getLookupItems(LabourAdapter adapter) {
        return adapter.lookupItems;
    }

    static Activity getActivity(LabourAdapter adapter) {
        return adapter.activity;
    }

    static boolean isSelectionMade(LabourAdapter adapter) {
        return adapter.selectionMade;
    }

    static String getDiscountedAmount(LabourAdapter adapter) {
        return adapter.discountedAmount;
    }

    static String getLabourCode(LabourAdapter adapter) {
        return adapter.labourCode;
    }

    static String getBillableType(LabourAdapter adapter) {
        return adapter.billableType;
    }

    static VerbatimFragment getVerbatimFragment(LabourAdapter adapter) {
        return adapter.verbatimFragment;
    }

    static void setSelectionMade(LabourAdapter adapter, boolean selectionMade) {
        adapter.selectionMade = selectionMade;
    }

    static void setDiscountedAmount(LabourAdapter adapter, String discountedAmount) {
        adapter.discountedAmount = discountedAmount;
    }

    static void setLabourCode(LabourAdapter adapter, String labourCode) {
        adapter.labourCode = labourCode;
    }

    static void setBillableType(LabourAdapter adapter, String billableType) {
        adapter.billableType = billableType;
    }

    /**
     * Pass-throughs that let the listener classes call the private recall lookup, pricing, local
     * check and save.
     */
    static void checkLabourAvailability(LabourAdapter adapter, String type, String code, String group, Spinner spnLabourBillableType, String text, String source, String billableType, int lastPosition) {
        adapter.requestLabourAvailability(type, code, group, spnLabourBillableType, text, source, billableType, lastPosition);
    }

    static float computeDiscount(LabourAdapter adapter, String billableType, String billableRate, String labourAmount, String laboursHrs, int cust, int dir, int oem) {
        return adapter.calculateDiscount(billableType, billableRate, labourAmount, laboursHrs, cust, dir, oem);
    }

    static void checkBillableType(LabourAdapter adapter, Spinner spnLabourBillableType, String billableType, String text, String source, String memo) {
        adapter.validateBillableType(spnLabourBillableType, billableType, text, source, memo);
    }

    static void persistLabour(LabourAdapter adapter, VehicleJobDetails labour, String desc, String code, String hrs, String amount, String labCode, String billableType, String pos, String isAmc, String discountRate, String discRate, String discrateV, String cust, String oem, String dir, String ins, boolean mod, float updatedPrice, float upd, boolean flg, boolean del, String gap, String amountForGapApp, String inset) {
        adapter.saveLabour(labour, desc, code, hrs, amount, labCode, billableType, pos, isAmc, discountRate, discRate, discrateV, cust, oem, dir, ins, mod, updatedPrice, upd, flg, del, gap, amountForGapApp, inset);
    }

    @Override
    public LabourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_verbatim_add_labour, parent, false);
        return new LabourViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LabourViewHolder holder, int position) {
        VehicleJobDetails labour = labours.get(position);

        holder.description.setText(labour.getDescription());
        holder.group.setText(labour.getNote());
        holder.code.setText(labour.getCode());
        // Hours come from the record's unit text, parsed as a float and rounded and formatted to
        // two decimals by AppUtils2. The amount column shows the weight, which saveLabour sets to
        // the updated price.
        holder.hours.setText(AppUtils2.formatTwoDecimals(AppUtils2.roundToTwoDecimals(Float.parseFloat(labour.getUnit()))));
        holder.amount.setText(AppUtils2.formatTwoDecimals(labour.getWeight()));
        holder.billableType.setText(labour.getReference());

        // Spinner adapters are rebuilt on every bind. They hold groupNames, the verbDiscount
        // string array and discountTypes, and are passed to the dialog in the order discount,
        // group, billable.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.simple_spinner_item_pickdrop, groupNames);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, R.layout.simple_spinner_item_pickdrop, activity.getResources().getStringArray(R.array.verbDiscount));

        ArrayAdapter<String> discountAdapter = new ArrayAdapter<>(activity, R.layout.simple_spinner_item_pickdrop, discountTypes);

        // The lambda captures this position's record, so the dialog edits the labour shown in the
        // tapped row.
        holder.itemView.setOnClickListener(v -> showEditLabourDialog(discountAdapter, adapter, arrayAdapter, labour, v));
    }

    private void showEditLabourDialog(ArrayAdapter<String> discountAdapter, ArrayAdapter<String> groupAdapter, ArrayAdapter<String> billableAdapter, VehicleJobDetails labour, View v) {
        // Clearing the flag makes BillableSelectListener treat the spinner's first selection event
        // in this dialog as the restored value, not a user change.
        if (selectionMade) {
            selectionMade = false;
        }
        discountedAmount = labour.getDetail();

        final Dialog dialog = new Dialog(activity);

        dialog.setContentView(R.layout.dialog_verbatim_add_labour);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Back presses and outside taps do not close the dialog; in this code only the cross icon
        // or a successful save dismisses it.
        dialog.setCancelable(false);

        final TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        final EditText etSearch = dialog.findViewById(R.id.etLabourSearch);
        final ImageView imgCancel = dialog.findViewById(R.id.imgLabourCross);
        final EditText etAddLabourDesc = dialog.findViewById(R.id.etLabourDes);
        final EditText etLabourCode = dialog.findViewById(R.id.etLabourCode);
        final EditText etLabourHrs = dialog.findViewById(R.id.etLabourSTDHrs);
        final EditText etLabourAmount = dialog.findViewById(R.id.etLabourAmount);
        final LinearLayout spnGroupLayout = dialog.findViewById(R.id.llSpnGroup);
        final Spinner spnLabourBillableType = dialog.findViewById(R.id.spnLabourBillableType);
        final Spinner spnLabourDiscType = dialog.findViewById(R.id.spnLabourDiscType);
        final EditText etDiscRate = dialog.findViewById(R.id.etLabourDiscRate);
        final EditText etLabourCustomer = dialog.findViewById(R.id.etLabourCust);
        final EditText etLabourOEM = dialog.findViewById(R.id.etLabourOEM);
        final EditText etLabourDirect = dialog.findViewById(R.id.etLabourDir);
        final EditText etLabourInsurance = dialog.findViewById(R.id.etLabourIns);
        final EditText etLabourUpdatedPrice = dialog.findViewById(R.id.etLabourUpdatedPrice);
        final EditText etLabourUpdatedPriceWithoutDiscount = dialog.findViewById(R.id.etLabourUpdatedPricewithoutDiscout);
        final CheckBox checkBoxMod = dialog.findViewById(R.id.checkLabourMod);
        final CheckBox checkBoxFlagOut = dialog.findViewById(R.id.checkLabourFlagOut);
        final CheckBox checkBoxDelete = dialog.findViewById(R.id.checkLabourDelete);
        final Spinner labourGroupSpinner = dialog.findViewById(R.id.spnlabourGroupSpinner);
        final TextView tvAddLabour = dialog.findViewById(R.id.tvLabourAddOtherLabour);
        final TextView tvAddPart = dialog.findViewById(R.id.tvLabourAddPart);
        final TextView tvSave = dialog.findViewById(R.id.tvLabourSave);
        final TextView tvCalculate = dialog.findViewById(R.id.tvLabourCalculate);
        final RadioButton radioLabourDesc = dialog.findViewById(R.id.radioLabourDesc);
        final RadioButton radioLabourCode = dialog.findViewById(R.id.radioLabourCode);
        final CheckBox checkUnderAmcDialog = dialog.findViewById(R.id.checkLabourUnderAMC);
        final LinearLayout searchLayout = dialog.findViewById(R.id.llLaborSearch);

        groupAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        billableAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        discountAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        labourGroupSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
        spnLabourBillableType.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
        spnLabourDiscType.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
        // The group spinner gets the discountTypes adapter, the billable-type spinner lists
        // groupNames, and the discount-type spinner lists the verbDiscount array.
        // BillableSelectListener also reads the billable spinner's positions as lookupItems
        // indices.
        labourGroupSpinner.setAdapter(discountAdapter);
        spnLabourBillableType.setAdapter(groupAdapter);
        spnLabourDiscType.setAdapter(billableAdapter);
        etSearch.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});

        // Edit mode hides the add, search and group controls and the flag-out box, and locks the
        // group spinner.
        tvTitle.setText("Edit Labour Details");
        tvAddPart.setVisibility(View.GONE);
        tvAddLabour.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
        labourGroupSpinner.setEnabled(false);
        labourGroupSpinner.setFocusable(false);
        labourGroupSpinner.setClickable(false);
        spnGroupLayout.setVisibility(View.GONE);
        checkBoxFlagOut.setVisibility(View.GONE);

        ArrayList<BookingForm> booking = repository.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getOrderKey());

        // The discount limits must be set before any listener reads them. The record's note
        // decides whether the MCT discount or the campaign discount applies.
        applyCampaignLimits(booking, labour.getNote());

        etAddLabourDesc.setText(labour.getDescription());
        etLabourCode.setText(labour.getCode());
        etLabourHrs.setText(labour.getUnit());
        etLabourAmount.setText(labour.getExtra());

        if (labour.getMemo() != null && !labour.getMemo().equalsIgnoreCase("")) {
            // Memo holds the group spinner position as text; an empty memo leaves the default
            // selection.
            labourGroupSpinner.setSelection(Integer.parseInt(labour.getMemo()));
        }

        // A reference not found in groupNames restores position 0, which BillableSelectListener
        // ignores, so labourCode and billableType keep their previous values.
        spnLabourBillableType.setSelection(groupNames.contains(labour.getReference()) ? groupNames.indexOf(labour.getReference()) : 0);
        // Prefix is the discount-type position that saveLabour stored and qualifier is the rate
        // text, so these restore the last saved discount. A non-numeric prefix throws
        // NumberFormatException here.
        spnLabourDiscType.setSelection(Integer.parseInt(labour.getPrefix()));
        etDiscRate.setText(labour.getQualifier());
        etLabourCustomer.setText(labour.getValue());
        etLabourOEM.setText(labour.getWidth());
        etLabourDirect.setText(labour.getExtension());
        etLabourInsurance.setText(labour.getYear());
        etLabourAmount.setEnabled(labour.getEntry().equalsIgnoreCase("Y"));
        // Weight and height hold the saved updated price and the price without discount.
        etLabourUpdatedPrice.setText(String.valueOf(labour.getWeight()));
        etLabourUpdatedPriceWithoutDiscount.setText(String.valueOf(labour.getHeight()));
        checkUnderAmcDialog.setVisibility(RepairOrderSession.getInstance().getSettings().getAmcFlag().equalsIgnoreCase("Y") ? View.VISIBLE : View.GONE);

        // The checkbox listeners are attached before the boxes are restored, so the flag-out
        // restore below also clears delete through FlagOutCheckListener.
        checkBoxFlagOut.setOnCheckedChangeListener(new FlagOutCheckListener(this, checkBoxFlagOut, checkBoxDelete));
        checkBoxDelete.setOnCheckedChangeListener(new DeleteCheckListener(this, checkBoxDelete, checkBoxFlagOut));
        // saveLabour stores booleans as "true"/"false" text; any color value other than "false"
        // restores flag-out as ticked.
        checkUnderAmcDialog.setChecked(labour.getSummary().equalsIgnoreCase("true"));
        checkBoxFlagOut.setChecked(!labour.getColor().equalsIgnoreCase("false"));

        // This listener is attached after setSelection, but the spinner still reports its restored
        // selection once laid out. That report is the first event that selectionMade absorbs.
        spnLabourBillableType.setOnItemSelectedListener(new BillableSelectListener(this, labour, spnLabourBillableType, etLabourCode, labourGroupSpinner, etLabourUpdatedPrice, etLabourUpdatedPriceWithoutDiscount, etLabourCustomer, etLabourDirect, etLabourOEM, spnLabourDiscType, etDiscRate));
        tvCalculate.setOnClickListener(new CalculateClickListener(this, etLabourCustomer, etLabourDirect, etLabourOEM, etLabourUpdatedPrice, etLabourUpdatedPriceWithoutDiscount, spnLabourDiscType, etDiscRate, etLabourAmount, etLabourHrs));
        tvSave.setOnClickListener(new SaveClickListener(this, etLabourCustomer, etLabourDirect, etLabourOEM, etLabourUpdatedPrice, etLabourUpdatedPriceWithoutDiscount, labour, etAddLabourDesc, etLabourCode, etLabourHrs, etLabourAmount, spnLabourBillableType, checkUnderAmcDialog, spnLabourDiscType, etDiscRate, etLabourInsurance, checkBoxMod, checkBoxFlagOut, checkBoxDelete, dialog));
        imgCancel.setOnClickListener(new CancelClickListener(this, dialog));
    }

    private void applyCampaignLimits(ArrayList<BookingForm> booking, String campaignType) {
        // An empty max discount limit in settings counts as 0.
        double maxLabour = Double.parseDouble(RepairOrderSession.getInstance().getSettings().getMaxDiscountLimit().equalsIgnoreCase("") ? "0" : RepairOrderSession.getInstance().getSettings().getMaxDiscountLimit());

        if (!booking.isEmpty()) {
            if (booking.get(0).getCampaignType() != null && !(booking.get(0).getCampaignType().equalsIgnoreCase(""))) {
                // When the booking has a campaign, the range runs from the campaign discount up to
                // the larger of that discount and the settings limit. For example, campaign 5 with
                // limit 10 gives [5, 10], and campaign 15 with limit 10 gives [15, 15]. MCT labour
                // uses the MCT discount instead.
                if (campaignType.equalsIgnoreCase("MCT")) {
                    maxDiscount = Double.parseDouble(booking.get(0).getMctDiscount()) > maxLabour ? Double.parseDouble(booking.get(0).getMctDiscount()) : maxLabour;
                    minDiscount = Double.parseDouble(booking.get(0).getMctDiscount());
                } else {
                    maxDiscount = Double.parseDouble(booking.get(0).getCampaignDiscount()) > maxLabour ? Double.parseDouble(booking.get(0).getCampaignDiscount()) : maxLabour;
                    minDiscount = Double.parseDouble(booking.get(0).getCampaignDiscount());
                    ErrorLogger.logDebug("campaignxxxx Max Disc4- " + maxDiscount);
                }
            } else {
                // Without a campaign, or with no booking at all, the range is [0, settings limit].
                maxDiscount = maxLabour;
                minDiscount = 0.0;
                ErrorLogger.logDebug("campaignxxxx Max Disc5- " + maxDiscount);
            }
        } else {
            maxDiscount = maxLabour;
            minDiscount = 0.0;
            ErrorLogger.logDebug("campaignxxxx Max Disc5- " + maxDiscount);
        }
    }

    // Only customer-paid labour is priced; every other billable type stays at zero.
    private float calculateDiscount(String billableType, String billableRate, String labourAmount, String laboursHrs, int cust, int dir, int oem) {
        // billableRate carries the amount field's text, and the price is rate times hours times
        // the customer share. For example, 500 × 2 × 60 / 100 = 600. An empty rate returns 0.
        float updatedPrice = 0;

        if (billableRate != null && !billableRate.isEmpty()) {
            float billableAmount = Float.parseFloat(billableRate) * Float.parseFloat(laboursHrs);

            if (billableType.equalsIgnoreCase("C")) {
                updatedPrice = billableAmount * cust / 100;
            } else if (billableType.equalsIgnoreCase("D")) {

            } else if (billableType.equalsIgnoreCase("W")) {

            } else if (billableType.equalsIgnoreCase("G")) {

            } else if (billableType.equalsIgnoreCase("F")) {

            }
        }

        return updatedPrice;
    }

    private void validateBillableType(Spinner spnLabourBillableType, String billableType, String text, String source, String memo) {
        // The four period dates are paired with their kilometre limits in order and passed,
        // together with the RO date and odometer, to LabourCalculator.checkRules.
        List<LabourCalculator.DateThreshold> thresholds = new ArrayList<>();
        thresholds.add(new LabourCalculator.DateThreshold(firstPeriodDate, firstPeriodKm));
        thresholds.add(new LabourCalculator.DateThreshold(secondPeriodDate, secondPeriodKm));
        thresholds.add(new LabourCalculator.DateThreshold(thirdPeriodDate, thirdPeriodKm));
        thresholds.add(new LabourCalculator.DateThreshold(fourthPeriodDate, fourthPeriodKm));

        eligibility = LabourCalculator.checkRules(roDate, odometer, thresholds);

        // Rules are tried in order, and only the first match shows its message and resets the
        // spinner to 0, so moving a rule changes which message wins. Damaged or demo vehicles
        // (indicator Y, T, TD or Demo) may not use G, F or P, and may not use W while the campaign
        // flag is "N". Later rules tie G with a MAT memo, and C or I, to the labour's text and
        // source flags.
        if ((repairOrder.getTotlDamgdInd().equalsIgnoreCase("Y") || repairOrder.getTotlDamgdInd().equalsIgnoreCase("T") || repairOrder.getTotlDamgdInd().equalsIgnoreCase("TD") || repairOrder.getTotlDamgdInd().equalsIgnoreCase("Demo")) && (billableType.equalsIgnoreCase("G") || billableType.equalsIgnoreCase("F") || billableType.equalsIgnoreCase("P") || (billableType.equalsIgnoreCase("W") && RepairOrderSession.getInstance().getSettings().getCampaignFlag().equalsIgnoreCase("N")))) {
            ((VerbatimFragment) verbatimFragment).onMenuSelected("Damaged/Demo Re-sale Vehicle is not allowed for Warranty/MnM Goodwill/Recall Billable type");
            spnLabourBillableType.setSelection(0);
        } else if (billableType.equalsIgnoreCase("G") && memo.equalsIgnoreCase("MAT") && text.equalsIgnoreCase("N")) {
            ((VerbatimFragment) verbatimFragment).onMenuSelected("This Labour is not applicable for Warranty/Goodwill");
            spnLabourBillableType.setSelection(0);
        } else if ((billableType.equalsIgnoreCase("C") || billableType.equalsIgnoreCase("I")) && source.equalsIgnoreCase("N")) {
            ((VerbatimFragment) verbatimFragment).onMenuSelected("This Labour is not applicable for Customer Paid/Insurance");
            spnLabourBillableType.setSelection(0);
        } else if (billableType.equalsIgnoreCase("W") && repairOrder.getOrgnlWarntyStartDate() == null) {
            ((VerbatimFragment) verbatimFragment).onMenuSelected("Warranty is not Applicable as the Vehicle does not have Original Warranty Start Date");
            // This warranty rule tests the raw start-date string for null, while the goodwill rule
            // below tests the parsed date. An empty or unparseable start date therefore blocks
            // goodwill but not this rule.
            spnLabourBillableType.setSelection(0);
        } else if (billableType.equalsIgnoreCase("W") && (originalWarrantyStartDate != null && roDate != null && originalWarrantyStartDate.compareTo(roDate) > 0)) {
            ((VerbatimFragment) verbatimFragment).onMenuSelected("Warranty  is not Applicable as RO date is less than Original Warranty Start Date");
            spnLabourBillableType.setSelection(0);
        } else if (billableType.equalsIgnoreCase("W") && (eligibility.equalsIgnoreCase("N") || text.equalsIgnoreCase("N"))) {
            ((VerbatimFragment) verbatimFragment).onMenuSelected("Either vehicle or labour is not eligible for warranty, please select different billable type");
            spnLabourBillableType.setSelection(0);
        } else if (text.equalsIgnoreCase("N") && billableType.equalsIgnoreCase("W") && (eligibility.equalsIgnoreCase("N") || text.equalsIgnoreCase("N"))) {
            ((VerbatimFragment) verbatimFragment).onMenuSelected("Vehicle is out of warranty and selected Warranty Labour is not available for any Service Action");
            spnLabourBillableType.setSelection(0);
        } else if (text.equalsIgnoreCase("N") && billableType.equalsIgnoreCase("G")) {
            ((VerbatimFragment) verbatimFragment).onMenuSelected("Either vehicle or labour is not eligible for goodwill warranty, please select different billable type");
            spnLabourBillableType.setSelection(0);
        } else if (originalWarrantyStartDate == null && billableType.equalsIgnoreCase("G")) {
            ((VerbatimFragment) verbatimFragment).onMenuSelected("Goodwill is not Applicable as the Vehicle does not have Original Warranty Start Date");
            spnLabourBillableType.setSelection(0);
        } else if (billableType.equalsIgnoreCase("G") && (originalWarrantyStartDate != null && roDate != null && originalWarrantyStartDate.compareTo(roDate) > 0)) {
            ((VerbatimFragment) verbatimFragment).onMenuSelected("Goodwill is not Applicable as RO date is less than Original Warranty Start Date");
            spnLabourBillableType.setSelection(0);
        } else if (((billableType.equalsIgnoreCase("G") || billableType.equalsIgnoreCase("W")) && repairOrder.getTotlDamgdInd().equalsIgnoreCase("Y") && RepairOrderSession.getInstance().getSettings().getCampaignFlag().equalsIgnoreCase("N"))) {
            ((VerbatimFragment) verbatimFragment).onMenuSelected(" Warranty is not applicable for this vehicle");
            spnLabourBillableType.setSelection(0);
        }
    }

    private void requestLabourAvailability(String type, String code, String group, Spinner spnLabourBillableType, String text, String source, String billableType, int lastPosition) {
        // Timeout and headers are set on the shared client before every request.
        httpClient.setTimeout(ApiConfig.connectTimeout);
        httpClient.addHeader("Content-Type", "application/json");
        httpClient.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        httpClient.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));

        // Looks up the labour code, group and vehicle family. onStart shows the loading state and
        // every result path hides it, through the optional LabourListener.
        httpClient.get(activity, ApiConfig.getRecallUrl + "Type=" + type + "&Code=" + code + "&FM_CD=" + repairOrder.getFamilyCd() + "&Lbr_Grp=" + group, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoading();

                try {
                    // MessageCode ACT01 accepts only W, with no further local checks; any other
                    // code runs the local rules with the group as memo.
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                        if (!billableType.equalsIgnoreCase("W")) {
                            spnLabourBillableType.setSelection(0);
                            ((VerbatimFragment) verbatimFragment).onMenuSelected("Labour is available in recall,Kindly select billability type as Warranty");
                        }
                    } else {
                        validateBillableType(spnLabourBillableType, billableType, text, source, group);
                    }
                } catch (Exception e) {
                    // A missing MessageCode, or an exception during the local checks, is logged
                    // and the selection is left as it is.
                    ErrorLogger.logException(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure no check runs, so the chosen billable type stays selected.
                super.onFailure(statusCode, headers, responseString, throwable);
                hideLoading();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoading();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }
        });
    }

    private void saveLabour(VehicleJobDetails labour, String desc, String code, String hrs, String amount, String labCode, String billableType, String pos, String isAmc, String discountRate, String discRate, String discrateV, String cust, String oem, String dir, String ins, boolean mod, float updatedPrice, float upd, boolean flg, boolean del, String gap, String amountForGapApp, String inset) {
        // Builds a fresh record. Identity fields (count, note, record, source, text, entry, upper,
        // day count, footer) come from the original; the rest come from the dialog. Booleans are
        // stored as "true"/"false" text, which showEditLabourDialog reads back.
        VehicleJobDetails newLabour = new VehicleJobDetails();

        newLabour.setCount(labour.getCount());
        newLabour.setDescription(desc);
        newLabour.setCode(code);
        newLabour.setUnit(hrs);
        newLabour.setExtra(amount);
        newLabour.setDetail(this.discountedAmount);
        newLabour.setHeight(upd);
        newLabour.setNote(labour.getNote());
        newLabour.setReference(labCode);
        newLabour.setRemark(billableType);
        newLabour.setStatus(pos);
        newLabour.setSummary(isAmc);
        newLabour.setOrigin(discountRate);
        newLabour.setPrefix(discRate);
        newLabour.setQualifier(discrateV);
        newLabour.setRecord(labour.getRecord());
        newLabour.setSource(labour.getSource());
        newLabour.setText(labour.getText());
        newLabour.setEntry(labour.getEntry());
        newLabour.setUpper(labour.getUpper());
        newLabour.setCustomerDiscount(cust);
        newLabour.setWidth(oem);
        newLabour.setExtension(dir);
        newLabour.setYear(ins);
        newLabour.setWeight(updatedPrice);
        newLabour.setBarcode(mod + "");
        newLabour.setColor(flg + "");
        newLabour.setDayCount(labour.getDayCount());
        newLabour.setFooter(labour.getFooter());
        newLabour.setGap(gap);
        newLabour.setHeader(amountForGapApp);
        newLabour.setInset(inset);

        // A ticked delete removes the row by its count and ignores the built record; otherwise the
        // built record is passed to updateLabour. In both cases the fragment is then asked to
        // refresh its list.
        if (del) {
            repository.deleteLabour(labour.getCount());
        } else {
            repository.updateLabour(newLabour);
        }

        ((VerbatimFragment) verbatimFragment).refreshList();
    }

    public void showLoading() {
        // The loading listener is optional; with none, loading changes are ignored.
        if (listener != null) listener.onLoadingStarted();
    }

    public void hideLoading() {
        if (listener != null) listener.onLoadingFinished();
    }

    @Override
    public int getItemCount() {
        return labours.size();
    }

    /**
     * Holds the row's text views. They only display values; editing happens in the dialog.
     */
    public static class LabourViewHolder extends RecyclerView.ViewHolder {
        private final TextView description;
        private final TextView group;
        private final TextView code;
        private final TextView hours;
        private final TextView amount;
        private final TextView billableType;

        public LabourViewHolder(View view) {
            super(view);

            this.description = view.findViewById(R.id.tvLabourDesc);
            this.group = view.findViewById(R.id.tvLabourGroup);
            this.code = view.findViewById(R.id.tvLabourCode);
            this.hours = view.findViewById(R.id.tvLabourHrs);
            this.amount = view.findViewById(R.id.tvLabourAmount);
            this.billableType = view.findViewById(R.id.tvBillableType);
        }
    }
}
