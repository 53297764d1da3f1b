/*
 * Shows a repair order's labour lines in a RecyclerView and lets each line be deleted through the
 * fragment or edited in a dialog that reprices it and writes it back to the local store. The
 * constructor reads the vehicle's warranty and scheme dates, their km limits, and the RO date and
 * km reading once; validateBillableType checks a chosen billable type against them. Picking a
 * billable type in the dialog sets the shared fields labourGroupCode and billableTypeCode, which
 * calculateAmount and saveLabour then read. amountInput and the discount bounds are also adapter
 * fields, set each time a dialog opens, so they belong to the most recently opened dialog. Saving
 * builds a fresh labour object, updates or deletes the stored row, and asks the fragment to
 * reselect its labour tab.
 */
package dealer.repairorder.verbatim;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputFilter;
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
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.ui.ro.zennonex.verbatim.views.ZennoNexVerbatimFragment;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.booking.ValuePair;
import app.customer.CustomerVehicle;
import app.customer.RepairOrder;
import app.database.RoEditDatabaseHelper;
import app.labour.CloseVerbatimAddLabour;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.workshop.LabourCalculator;
import session.RepairOrderSession;
import listener.LabourListener;
import logging.ErrorLogger;

public class LabourEditAdapter extends RecyclerView.Adapter<LabourEditAdapter.LabourViewHolder> {

    /**
     * Context for the dialogs, spinner adapters, toasts and HTTP requests; resources for the
     * discount-type list are also read through it.
     */
    private Activity activity;
    private ZennoNexVerbatimFragment verbatimFragment;
    /**
     * Backing list for the rows, held by reference; getItemCount and onBindViewHolder read it
     * directly, so changes to it only show after the adapter is notified.
     */
    private ArrayList<CloseVerbatimAddLabour> labours = null;
    /**
     * Set from the first value of the selected typeItems pair, or "" when spinner position 0 is
     * picked; storeLabour saves it as the labour's billable name.
     */
    private String labourGroupCode = "";
    /**
     * Set from the second value of the selected typeItems pair, or "" for position 0; it picks the
     * pricing branch in calculateAmount and saveLabour, where only "C" allows a discount.
     */
    private String billableTypeCode = "";
    /**
     * Discounted price as text; saveLabour blanks it first and only the percent-discount branch
     * fills it again before storeLabour reads it.
     */
    private String discountedAmount = "";
    /**
     * Inclusive bounds for the discount rate on the percent-discount path; updateDiscountLimits
     * sets both each time an edit dialog opens.
     */
    private Double maxDiscount = 0d, minDiscount = 0d;
    private String defaultAmount = "0";
    /**
     * Entries of the billable-type spinner. BillableTypeSelectListener looks up typeItems by the
     * same position, so both lists must line up entry for entry.
     */
    private List<String> groupCodes;
    /**
     * Code pairs per billable spinner position: getFirst feeds labourGroupCode and getSecond feeds
     * billableTypeCode.
     */
    private List<ValuePair> typeItems;
    /**
     * Vehicle record from the local store; it supplies the warranty and scheme dates and km
     * limits, the damaged or demo indicator, and the family code sent in both HTTP requests.
     */
    private CustomerVehicle repairOrder;
    /**
     * Parsed in the constructor from the vehicle's original warranty expiry and start dates and
     * its three scheme expiry dates; each stays null when its string is blank or cannot be parsed.
     */
    private Date deliveryDate = null, warrantyStartDate = null, invoiceDate = null, claimDate = null, lastServiceDate = null;
    /**
     * RO date from the first RO record of the session's RO; stays null when blank or unparsable,
     * and the start-date comparisons in validateBillableType then do not fire.
     */
    private Date roDate = null;
    /**
     * Result of LabourCalculator.checkRules, recomputed at the start of each validateBillableType
     * call; a value of "N" blocks billable type "W".
     */
    private String warrantyStatus = "N";
    /**
     * roCategory holds the RO's km reading; the four counts are the km limits paired with the four
     * dates, with a blank limit read as 0.
     */
    private int roCategory, deliveryCount, invoiceCount, claimCount, serviceCount;
    private Calendar calendar;
    /**
     * Shared client for checkLabourType; it is created once in the constructor and gets its
     * timeout and headers set again before each request.
     */
    private AsyncHttpClient httpClient;
    /**
     * Local database helper: it supplies the vehicle and RO records and receives the update or
     * delete when a labour is saved.
     */
    private RoEditDatabaseHelper labourStore;
    /**
     * False until the first billable-type selection event after a dialog opens. That event comes
     * from restoring the saved labour and keeps the stored prices, and later events clear them.
     */
    private boolean selectionMade;
    /**
     * Amount field of the most recently opened dialog. The fetchLabourRate callback writes the
     * fetched rate here, and the pricing code reads it as the customer rate.
     */
    private EditText amountInput;
    /**
     * May be null; showProgress and hideProgress check for that before calling it.
     */
    private LabourListener progressListener;
    /**
     * Entries for the labour-group spinner, which the dialog keeps hidden and disabled.
     */
    private List<String> groupLabels;

    /**
     * Every list and callback is kept by reference. The date parses below are each wrapped so a
     * bad value only logs and leaves that date null, while the km values are parsed unguarded, so
     * a non-numeric value there throws out of the constructor.
     */
    public LabourEditAdapter(Activity context, ArrayList<String> groupCodes, ArrayList<ValuePair> typeItems, ArrayList<CloseVerbatimAddLabour> labours, ArrayList<String> labourGroups, ZennoNexVerbatimFragment verbatimFragment, RoEditDatabaseHelper loginDatabaseHelper, LabourListener progressListener) {
        this.activity = context;
        this.labours = labours;
        this.groupCodes = groupCodes;
        this.typeItems = typeItems;
        this.verbatimFragment = verbatimFragment;
        this.labourStore = loginDatabaseHelper;
        this.progressListener = progressListener;
        this.groupLabels = labourGroups;
        // Loaded first because every date and km limit read below comes from this record.
        repairOrder = labourStore.getVehicleDetails();
        calendar = Calendar.getInstance();
        httpClient = new AsyncHttpClient();

        try {
            // A null or blank original warranty expiry string leaves deliveryDate null; any
            // exception from parseDefaultDate is logged and also leaves it null, because it skips
            // the assignment.
            if (repairOrder.getOrgnlWarntyExpryDate() != null && !repairOrder.getOrgnlWarntyExpryDate().equalsIgnoreCase(""))
                deliveryDate = AppUtils2.parseDefaultDate(repairOrder.getOrgnlWarntyExpryDate());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            // Same null, blank and failure handling as above, for the original warranty start
            // date; validateBillableType uses this date in both its W and its G checks.
            if (repairOrder.getOrgnlWarntyStartDate() != null && !repairOrder.getOrgnlWarntyStartDate().equalsIgnoreCase(""))
                warrantyStartDate = AppUtils2.parseDefaultDate(repairOrder.getOrgnlWarntyStartDate());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            // invoiceDate takes the first scheme's expiry date through the same guarded parse.
            if (repairOrder.getMfgSchem1ExpryDate() != null && !repairOrder.getMfgSchem1ExpryDate().equalsIgnoreCase(""))
                invoiceDate = AppUtils2.parseDefaultDate(repairOrder.getMfgSchem1ExpryDate());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            // The second and third scheme dates use a fixed pattern of two-digit day, three-letter
            // English month and two-digit year instead of parseDefaultDate; text in any other
            // shape throws ParseException, which is logged and leaves the date null.
            if (repairOrder.getMfgSchem2ExpryDate() != null && !repairOrder.getMfgSchem2ExpryDate().equalsIgnoreCase(""))
                claimDate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).parse(repairOrder.getMfgSchem2ExpryDate());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            if (repairOrder.getMfgSchem3ExpryDate() != null && !repairOrder.getMfgSchem3ExpryDate().equalsIgnoreCase(""))
                lastServiceDate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).parse(repairOrder.getMfgSchem3ExpryDate());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            // Reads the first RO record for the session's RO id; an empty record list throws,
            // which is caught here and leaves roDate null.
            String dateString = labourStore.getRoDetails(RepairOrderSession.getInstance().getSettings().getRoId()).get(0).getRoDate();
            if (dateString != null && !dateString.equalsIgnoreCase(""))
                roDate = AppUtils2.parseDefaultDate(dateString);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        // Parsed outside any try block, so a blank or non-numeric km reading, or an empty RO list,
        // makes the constructor throw.
        roCategory = Integer.parseInt(labourStore.getRoDetails(RepairOrderSession.getInstance().getSettings().getRoId()).get(0).getKmReading());
        // A blank km limit becomes 0, so "" gives 0 and "40000" gives 40000; a null string would
        // throw on equalsIgnoreCase, and non-numeric text throws NumberFormatException.
        deliveryCount = repairOrder.getOrgnlWarntyExpryKm().equalsIgnoreCase("") ? 0 : Integer.parseInt(repairOrder.getOrgnlWarntyExpryKm());
        invoiceCount = repairOrder.getMfgSchem1Km().equalsIgnoreCase("") ? 0 : Integer.parseInt(repairOrder.getMfgSchem1Km());
        claimCount = repairOrder.getMfgSchem2Km().equalsIgnoreCase("") ? 0 : Integer.parseInt(repairOrder.getMfgSchem2Km());
        serviceCount = repairOrder.getMfgSchem3Km().equalsIgnoreCase("") ? 0 : Integer.parseInt(repairOrder.getMfgSchem3Km());
    }

    /**
     * Called from the HTTP callbacks to end the progress display that their onStart began.
     */
    public void hideProgress() {
        if (null != progressListener)
            progressListener.hideProgress();
    }

    @Override
    public void onBindViewHolder(final LabourViewHolder labourViewHolder, int position) {
        // Fills the row from the labour at this position; the edit and delete handlers capture
        // this labour object, not the position.
        final CloseVerbatimAddLabour labour = labours.get(position);
        labourViewHolder.descView.setText(labour.getLabourDescription());
        labourViewHolder.groupView.setText(labour.getLabourGroup());
        labourViewHolder.codeView.setText(labour.getLabourCode());
        // Standard hours are stored as text and parsed as a float before rounding and formatting,
        // so a blank or non-numeric value throws while binding.
        labourViewHolder.hoursView.setText(AppUtils2.formatTwoDecimals(AppUtils2.roundToTwoDecimals(Float.parseFloat(labour.getLabourStdHours()))));
        labourViewHolder.amountView.setText(AppUtils2.formatTwoDecimals(labour.getCalculatedAmount()));

        labourViewHolder.billableView.setText(labour.getLabourBillableName());

        // The adapter does not remove the row itself; the fragment confirms the delete by labour
        // id and is left to refresh the list.
        labourViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verbatimFragment.confirmDeleteLabour(labour.getLabourId());
            }
        });

        // Built on each bind and passed to the dialog. The billable spinner lists groupCodes, the
        // discount-type spinner lists the verbDiscount string array, and the group spinner lists
        // groupLabels.
        ArrayAdapter<String> groupAdapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item_pickdrop, groupCodes);
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item_pickdrop, activity.getResources().getStringArray(R.array.verbDiscount));
        final ArrayAdapter<String> labourGroupAdapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item_pickdrop, groupLabels);
        labourViewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditLabourDialog(labourGroupAdapter, groupAdapter, typeAdapter, labour, v);
            }
        });
    }

    @Override
    public LabourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent; the RecyclerView attaches the row itself.
        final View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_verbatim_add_labour, parent, false);
        return new LabourViewHolder(rowView);
    }

    public void showProgress() {
        if (null != progressListener)
            progressListener.showProgress();
    }

    @Override
    public int getItemCount() {
        return labours.size();
    }

    /**
     * Caches the row's views once per holder, so onBindViewHolder only sets text and click
     * handlers.
     */
    public class LabourViewHolder extends RecyclerView.ViewHolder {
        private TextView descView;
        private TextView groupView;
        private TextView codeView;
        private TextView hoursView;
        public TextView amountView;
        private TextView billableView;
        private ImageView deleteButton;
        private ImageView editButton;

        public LabourViewHolder(View itemView) {
            super(itemView);
            descView = (TextView) itemView.findViewById(R.id.tvLabourDesc);
            groupView = (TextView) itemView.findViewById(R.id.tvLabourGroup);
            codeView = (TextView) itemView.findViewById(R.id.tvLabourCode);
            hoursView = (TextView) itemView.findViewById(R.id.tvLabourHrs);
            amountView = (TextView) itemView.findViewById(R.id.tvLabourAmount);
            billableView = (TextView) itemView.findViewById(R.id.tvBillableType);
            deleteButton = (ImageView) itemView.findViewById(R.id.imgLaboursDelete);
            editButton = (ImageView) itemView.findViewById(R.id.imgLaboursEdit);
        }
    }

    /**
     * Builds the edit dialog for one labour. The order matters: views and adapters are set up, the
     * discount limits are computed, the stored values are restored, a rate fetch starts if no
     * amount is stored, and only then are the listeners attached. The billable spinner's first
     * selection event therefore reaches BillableTypeSelectListener with selectionMade false and
     * keeps the restored prices. Closing happens only through the cross or a successful save.
     */
    private void showEditLabourDialog(final ArrayAdapter<String> labourGroupAdapter, final ArrayAdapter<String> groupAdapter, final ArrayAdapter<String> typeAdapter, final CloseVerbatimAddLabour labour, View v) {

        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_verbatim_add_labour);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The dialog is shown before its fields are filled, and setCancelable(false) blocks
        // back-press and outside-touch dismissal, so only the cross or a save closes it.
        dialog.show();
        dialog.setCancelable(false);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        EditText editSearch = (EditText) dialog.findViewById(R.id.etLabourSearch);
        ImageView imgCross = (ImageView) dialog.findViewById(R.id.imgLabourCross);
        final EditText editDesc = (EditText) dialog.findViewById(R.id.etLabourDes);
        final CheckBox checkMod = (CheckBox) dialog.findViewById(R.id.checkLabourMod);
        final CheckBox checkFlagOut = (CheckBox) dialog.findViewById(R.id.checkLabourFlagOut);
        final CheckBox checkDelete = (CheckBox) dialog.findViewById(R.id.checkLabourDelete);
        EditText editCode = (EditText) dialog.findViewById(R.id.etLabourCode);
        EditText editStdHours = (EditText) dialog.findViewById(R.id.etLabourSTDHrs);
        // Stored in the adapter field rather than a local, because fetchLabourRate's callback,
        // calculateAmount and saveLabour all read or write this field.
        amountInput = (EditText) dialog.findViewById(R.id.etLabourAmount);
        LinearLayout llSpnGroup = (LinearLayout) dialog.findViewById(R.id.llSpnGroup);
        Spinner spnLabourBillableType = (Spinner) dialog.findViewById(R.id.spnLabourBillableType);
        Spinner spnLabourDiscType = (Spinner) dialog.findViewById(R.id.spnLabourDiscType);
        EditText etLabourDiscRate = (EditText) dialog.findViewById(R.id.etLabourDiscRate);
        EditText editCust = (EditText) dialog.findViewById(R.id.etLabourCust);
        EditText editOEM = (EditText) dialog.findViewById(R.id.etLabourOEM);
        EditText editDir = (EditText) dialog.findViewById(R.id.etLabourDir);
        final EditText editIns = (EditText) dialog.findViewById(R.id.etLabourIns);
        final EditText editPrice = (EditText) dialog.findViewById(R.id.etLabourUpdatedPrice);
        final EditText editPriceWithoutDiscount = (EditText) dialog.findViewById(R.id.etLabourUpdatedPricewithoutDiscout);
        Spinner spnlabourGroupSpinner = (Spinner) dialog.findViewById(R.id.spnlabourGroupSpinner);
        TextView tvLabourAddOtherLabour = (TextView) dialog.findViewById(R.id.tvLabourAddOtherLabour);
        TextView tvLabourAddPart = (TextView) dialog.findViewById(R.id.tvLabourAddPart);
        TextView tvLabourSaveButton = (TextView) dialog.findViewById(R.id.tvLabourSave);
        TextView tvLabourCalculateAmount = (TextView) dialog.findViewById(R.id.tvLabourCalculate);
        RadioButton radioDesc = (RadioButton) dialog.findViewById(R.id.radioLabourDesc);
        RadioButton radioCode = (RadioButton) dialog.findViewById(R.id.radioLabourCode);
        final CheckBox checkAmc = (CheckBox) dialog.findViewById(R.id.checkLabourUnderAMC);
        LinearLayout labour_search_layout = (LinearLayout) dialog.findViewById(R.id.llLaborSearch);

        // Hidden here, but saveLabour still reads both boxes; flag-out is restored from the labour
        // below, while delete keeps its layout default.
        checkDelete.setVisibility(View.GONE);
        checkFlagOut.setVisibility(View.GONE);

        groupAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        typeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        labourGroupAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnlabourGroupSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
        spnLabourBillableType.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
        spnLabourDiscType.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
        spnlabourGroupSpinner.setAdapter(labourGroupAdapter);
        spnLabourBillableType.setAdapter(groupAdapter);
        spnLabourDiscType.setAdapter(typeAdapter);


        editSearch.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});

        tvTitle.setText("Edit Labour Details");

        tvLabourAddPart.setVisibility(View.GONE);
        tvLabourAddOtherLabour.setVisibility(View.GONE);
        // The search row, the add-part and add-other-labour links and the group spinner are
        // hidden, since this dialog only edits an existing line; the group spinner's selection is
        // still read by BillableTypeSelectListener.
        labour_search_layout.setVisibility(View.GONE);
        spnlabourGroupSpinner.setEnabled(false);
        spnlabourGroupSpinner.setFocusable(false);
        spnlabourGroupSpinner.setClickable(false);
        llSpnGroup.setVisibility(View.GONE);

        // The discount bounds depend on the RO's campaign and this labour's group, so they are
        // computed before any price can be calculated or saved.
        ArrayList<RepairOrder> jobCardList = labourStore.getRoDetails(RepairOrderSession.getInstance().getSettings().getRoId());
        updateDiscountLimits(jobCardList, labour.getLabourGroup());

        editDesc.setText(labour.getLabourDescription());
        editCode.setText(labour.getLabourCode());
        editStdHours.setText(labour.getLabourStdHours());
        amountInput.setText(labour.getLabourAmount());

        // getLabourGroupPos is dereferenced before the null test runs, so a null position throws
        // here; a non-numeric position throws from parseInt.
        if (!labour.getLabourGroupPos().toString().equalsIgnoreCase("") && labour.getLabourGroupPos() != null)
            spnlabourGroupSpinner.setSelection(Integer.parseInt(labour.getLabourGroupPos()));

        // The billable spinner is matched by the stored billable name; a name missing from
        // groupCodes falls back to position 0, which clears both type codes when the listener
        // fires.
        if (groupCodes.contains(labour.getLabourBillableName()))
            spnLabourBillableType.setSelection(groupCodes.indexOf(labour.getLabourBillableName()));
        else
            spnLabourBillableType.setSelection(0);

        // The stored discount-type position must be numeric text; it is used as a spinner index
        // directly.
        spnLabourDiscType.setSelection(Integer.parseInt(labour.getLabourDiscountTypePos()));
        etLabourDiscRate.setText(labour.getLabourDiscRate());
        editCust.setText(labour.getLabourCust());
        editOEM.setText(labour.getLabourOem());
        editDir.setText(labour.getLabourDir());
        editIns.setText(labour.getLabourIns());
        // The amount can be edited only when the labour's modifiable indicator is "Y"; any other
        // value locks it.
        amountInput.setEnabled(labour.getLabourModfblInd().toString().equalsIgnoreCase("Y") ? true : false);
        // The stored calculated prices are shown as they are, and the first billable selection
        // event leaves them untouched.
        editPrice.setText(String.valueOf(labour.getCalculatedAmount()));
        editPriceWithoutDiscount.setText(String.valueOf(labour.getCalculatedAmountWithoutDiscount()));
        // The AMC box is visible only when the session's AMC flag is "Y".
        checkAmc.setVisibility(RepairOrderSession.getInstance().getSettings().getAmcFlag().toString().equalsIgnoreCase("Y") ? View.VISIBLE : View.GONE);

        // Without a stored amount the rate is fetched from the labour master
        if (amountInput.getText().toString().equalsIgnoreCase("0.0") || amountInput.getText().toString().equalsIgnoreCase("0") || amountInput.getText().toString().equalsIgnoreCase("")) {
            // Only exact "0.0", "0" or blank trigger the fetch, so a stored "0.00" does not. The
            // fetch is asynchronous and later overwrites amountInput.
            fetchLabourRate(labour.getLabourCode(), labour.getLabourDescription(), labour.getLabourGroup());
        }

        // The two listeners make flag-out and delete exclusive: checking one unchecks the other.
        checkFlagOut.setOnCheckedChangeListener(new FlagOutCheckListener(this, checkFlagOut, checkDelete));
        checkDelete.setOnCheckedChangeListener(new DeleteCheckListener(this, checkDelete, checkFlagOut));

        // The AMC state is stored as text, and only "true" in any letter case checks the box.
        if (labour.getLabourAmcFlag().toString().equalsIgnoreCase("true"))
            checkAmc.setChecked(true);
        else
            checkAmc.setChecked(false);

        // Only "false" leaves flag-out unchecked, so any other stored text, blank included, checks
        // it.
        if (labour.getLabourFlagOut().toString().equalsIgnoreCase("false"))
            checkFlagOut.setChecked(false);
        else
            checkFlagOut.setChecked(true);

        // Reset before the listener is attached, so the selection event raised by restoring the
        // billable spinner counts as the first one and keeps the stored prices.
        selectionMade = false;
        spnLabourBillableType.setOnItemSelectedListener(new BillableTypeSelectListener(this, labour, spnLabourBillableType, editCode, spnlabourGroupSpinner, editPrice, editPriceWithoutDiscount, editCust, editDir, editOEM, spnLabourDiscType, etLabourDiscRate));

        // Recomputes the prices in the dialog without saving.
        tvLabourCalculateAmount.setOnClickListener(v1 -> calculateAmount(editCust, editDir, editOEM, editPrice, editPriceWithoutDiscount, spnLabourDiscType, etLabourDiscRate, editStdHours, v1));

        tvLabourSaveButton.setOnClickListener(new SaveLabourListener(this, editCust, editDir, editOEM, editPrice, editPriceWithoutDiscount, labour, editDesc, editCode, editStdHours, spnLabourBillableType, checkAmc, spnLabourDiscType, etLabourDiscRate, editIns, checkMod, checkFlagOut, checkDelete, dialog));

        // Closes the dialog without saving; fields already changed on the screen are lost.
        imgCross.setOnClickListener(new DialogDismissListener(this, dialog));
    }

    // A campaign on the RO sets the lower discount limit and may raise the upper one
    private void updateDiscountLimits(ArrayList<RepairOrder> jobCardList, String labourGroup) {

        // With no campaign on the RO, the upper bound is the session discount limit (blank read as
        // 0) and the lower bound is 0; a limit of "10" allows rates from 0 to 10.
        if (jobCardList.get(0).getCampaignCode() == null || jobCardList.get(0).getCampaignCode().toString().equalsIgnoreCase("")) {
            if (RepairOrderSession.getInstance().getSettings().getDiscountLimit().equalsIgnoreCase(""))
                Double.parseDouble("0");
            else
                Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountLimit());
            maxDiscount = (RepairOrderSession.getInstance().getSettings().getDiscountLimit().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountLimit()));
            minDiscount = 0d;
            ErrorLogger.logDebug("campaignxxxx Max Disc5- "+maxDiscount);
        } else if (labourGroup.toString().equalsIgnoreCase("MCT")) {
            if (RepairOrderSession.getInstance().getSettings().getDiscountLimit().equalsIgnoreCase(""))
                Double.parseDouble("0");
            else
                Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountLimit());
            Double.parseDouble(jobCardList.get(0).getMctDiscount());
            // For group MCT, the upper bound is the larger of the RO's MCT discount and the
            // session limit, and the lower bound is the MCT discount. MCT "5" with limit "10"
            // allows 5 to 10; MCT "15" with limit "10" gives 15 to 15, so only 15 passes.
            maxDiscount = (Double.parseDouble(jobCardList.get(0).getMctDiscount()) > (RepairOrderSession.getInstance().getSettings().getDiscountLimit().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountLimit())) ? Double.parseDouble(jobCardList.get(0).getMctDiscount()) : (RepairOrderSession.getInstance().getSettings().getDiscountLimit().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountLimit())));
            minDiscount = Double.parseDouble(jobCardList.get(0).getMctDiscount());
        } else {
            if (RepairOrderSession.getInstance().getSettings().getDiscountLimit().equalsIgnoreCase(""))
                Double.parseDouble("0");
            else
                Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountLimit());
            Double.parseDouble(jobCardList.get(0).getLabourDiscount());
            // Other groups do the same with the RO's labour discount: labour discount "8" with
            // limit "12" allows 8 to 12, and "20" with "12" allows only 20.
            maxDiscount = (Double.parseDouble(jobCardList.get(0).getLabourDiscount()) > (RepairOrderSession.getInstance().getSettings().getDiscountLimit().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountLimit())) ? Double.parseDouble(jobCardList.get(0).getLabourDiscount()) : (RepairOrderSession.getInstance().getSettings().getDiscountLimit().equalsIgnoreCase("") ? Double.parseDouble("0") : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountLimit())));
            minDiscount = Double.parseDouble(jobCardList.get(0).getLabourDiscount());
            ErrorLogger.logDebug("campaignxxxx Max Disc4- "+maxDiscount);
        }

    }

    /**
     * Runs the vehicle and labour rules for the chosen billable type in a fixed order. The first
     * rule that matches shows its message and resets the spinner to position 0; when none match it
     * returns without changing anything. The order decides which message is shown when several
     * rules apply.
     */
    private void validateBillableType(Spinner spnLabourBillableType, String billableType, String warrantyInd, String custPadInd, String labourGroup) {
        // Each threshold pairs a date with its km limit: original warranty expiry, then the three
        // scheme expiries. Null dates are passed as they are, and checkRules turns the list into
        // warrantyStatus.
        List<LabourCalculator.DateThreshold> warrantyLimits = new ArrayList<>();
        warrantyLimits.add(new LabourCalculator.DateThreshold(deliveryDate, deliveryCount));
        warrantyLimits.add(new LabourCalculator.DateThreshold(invoiceDate, invoiceCount));
        warrantyLimits.add(new LabourCalculator.DateThreshold(claimDate, claimCount));
        warrantyLimits.add(new LabourCalculator.DateThreshold(lastServiceDate, serviceCount));
        warrantyStatus = LabourCalculator.checkRules(roDate, roCategory, warrantyLimits);

        String message;
        // A vehicle whose damaged or demo indicator is "Y", "T", "TD" or "Demo" cannot take types
        // "G", "F" or "P", nor "W" while the session warranty flag is "N".
        if ((repairOrder.getDamagedDemoInd().equalsIgnoreCase("Y") || repairOrder.getDamagedDemoInd().equalsIgnoreCase("T")
                || repairOrder.getDamagedDemoInd().equalsIgnoreCase("TD") || repairOrder.getDamagedDemoInd().equalsIgnoreCase("Demo"))
                && (billableType.equalsIgnoreCase("G") || billableType.equalsIgnoreCase("F") || billableType.equalsIgnoreCase("P")
                || (billableType.equalsIgnoreCase("W") && RepairOrderSession.getInstance().getSettings().getWarrantyFlag().equalsIgnoreCase("N")))) {
            message = "Damaged/Demo Re-sale Vehicle is not allowed for Warranty/Acme Goodwill/Recall Billable type";
        } else if (billableType.equalsIgnoreCase("G") && labourGroup.equalsIgnoreCase("MAT") && warrantyInd.equalsIgnoreCase("N")) {
            // Type "G" is refused for group "MAT" when the labour's warranty indicator is "N".
            message = "This Labour is not applicable for Warranty/Goodwill";
        } else if ((billableType.equalsIgnoreCase("C") || billableType.equalsIgnoreCase("I")) && custPadInd.equalsIgnoreCase("N")) {
            // Types "C" and "I" need the labour's customer-paid indicator to be other than "N".
            message = "This Labour is not applicable for Customer Paid/Insurance";
        } else if (billableType.equalsIgnoreCase("W") && (repairOrder.getOrgnlWarntyStartDate() == null || repairOrder.getOrgnlWarntyStartDate().equalsIgnoreCase(""))) {
            // Type "W" needs a non-blank original warranty start date string on the vehicle.
            message = "Warranty is not Applicable as the Vehicle does not have Original Warranty Start Date";
        } else if (billableType.equalsIgnoreCase("W") && warrantyStartDate != null && roDate != null && warrantyStartDate.compareTo(roDate) > 0) {
            // compareTo above 0 means the warranty start date is after the RO date; both dates
            // must have parsed for this rule to apply.
            message = "Warranty  is not Applicable as RO date is less than Original Warranty Start Date";
        } else if (billableType.equalsIgnoreCase("W") && (warrantyStatus.equalsIgnoreCase("N") || warrantyInd.equalsIgnoreCase("N"))) {
            // Type "W" is refused when checkRules gave "N" or the labour's warranty indicator is
            // "N".
            message = "Either vehicle or labour is not eligible for warranty, please select different billable type";
        } else if (warrantyInd.equalsIgnoreCase("N") && billableType.equalsIgnoreCase("W") && (warrantyStatus.equalsIgnoreCase("N") || warrantyInd.equalsIgnoreCase("N"))) {
            message = "Vehicle is out of warranty and selected Warranty Labour is not available for any Service Action";
        } else if (warrantyInd.equalsIgnoreCase("N") && billableType.equalsIgnoreCase("G")) {
            // Type "G" is refused when the labour's warranty indicator is "N".
            message = "Either vehicle or labour is not eligible for goodwill warranty, please select different billable type";
        } else if (warrantyStartDate == null && billableType.equalsIgnoreCase("G")) {
            // warrantyStartDate is null when the start string was blank or failed to parse, and
            // either case refuses "G".
            message = "Goodwill is not Applicable as the Vehicle does not have Original Warranty Start Date";
        } else if (billableType.equalsIgnoreCase("G") && warrantyStartDate != null && roDate != null && warrantyStartDate.compareTo(roDate) > 0) {
            // Same date-order rule as for "W", applied to "G".
            message = "Goodwill is not Applicable as RO date is less than Original Warranty Start Date";
        } else if ((billableType.equalsIgnoreCase("G") || billableType.equalsIgnoreCase("W")) && repairOrder.getDamagedDemoInd().equalsIgnoreCase("Y")
                && RepairOrderSession.getInstance().getSettings().getWarrantyFlag().equalsIgnoreCase("N")) {
            // "G" or "W" on a vehicle with damaged indicator "Y" while the session warranty flag
            // is "N".
            message = " Warranty is not applicable for this vehicle";
        } else {
            return;
        }
        verbatimFragment.showError(message);
        // Moving to position 0 raises the listener again with position 0, which clears
        // labourGroupCode and billableTypeCode.
        spnLabourBillableType.setSelection(0);
    }

    /**
     * Prices the labour in the dialog without saving. The customer, dealer and OEM shares must add
     * up to 100. A customer share of 0 gives a price of 0, types other than "C" are priced without
     * discount, and "C" may take a discount checked against the adapter's bounds. Share text must
     * be whole numbers; blank counts as 0.
     */
    private void calculateAmount(EditText editCust, EditText editDir, EditText editOEM, EditText editPrice, EditText editPriceWithoutDiscount, Spinner spnLabourDiscType, EditText etLabourDiscRate, EditText editStdHours, View v1) {
        int custPercent, dirPercent, oemPercent;
        custPercent = editCust.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(editCust.getText().toString());
        dirPercent = editDir.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(editDir.getText().toString());
        oemPercent = editOEM.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(editOEM.getText().toString());

        // Shares 60, 40 and blank sum to 100 and go on to pricing; 60, 30 and blank sum to 90 and
        // only show the toast.
        if ((custPercent + dirPercent + oemPercent) == 100) {
            // No customer share means both price fields become 0 without calling the calculator.
            if (custPercent == 0) {
                editPrice.setText("0");
                editPriceWithoutDiscount.setText("0");
                return;
            }

            // For any type but "C" the discount controls were cleared and disabled by the billable
            // listener, so both fields get the same undiscounted value.
            if (!billableTypeCode.equalsIgnoreCase("C")) {
                float percentageValue = LabourCalculator.percentValue(billableTypeCode, amountInput.getText().toString(), editStdHours.getText().toString(), custPercent);
                editPrice.setText(percentageValue + "");
                editPriceWithoutDiscount.setText(percentageValue + "");
                return;
            }

            // A rate entered with discount-type position 0, or a non-zero position with no rate,
            // is refused with a message and no price change.
            if (spnLabourDiscType.getSelectedItemPosition() == 0 && !etLabourDiscRate.getText().toString().equalsIgnoreCase("")) {
                verbatimFragment.showError("Select discount Type");
            } else if (spnLabourDiscType.getSelectedItemPosition() != 0 && etLabourDiscRate.getText().toString().equalsIgnoreCase("")) {
                verbatimFragment.showError("Enter discount Rate");
            } else {
                // Position 1 is the only discount type that lowers the price here; other non-zero
                // positions are priced without discount.
                if (spnLabourDiscType.getSelectedItemPosition() == 1) {
                    if (amountInput.getText().toString().isEmpty() || maxDiscount == null || maxDiscount == null) {
                        spnLabourDiscType.setSelection(0);
                        Toast.makeText(activity, "Amount and Discount shouldn't blank available", Toast.LENGTH_SHORT).show();
                    } else {
                        // The rate must lie within minDiscount and maxDiscount, both ends
                        // included; rate text that is not a number throws NumberFormatException.
                        if ((Double.parseDouble(etLabourDiscRate.getText().toString()) >= minDiscount) && (Double.parseDouble(etLabourDiscRate.getText().toString()) <= maxDiscount)) {

                            float percentageValue = LabourCalculator.percentValue(billableTypeCode, amountInput.getText().toString(), editStdHours.getText().toString(), custPercent);
                            // The discount is taken off the customer-share price: a price of 1000
                            // with rate 10 gives 1000 - 100 = 900.0, and the field shows "900.0".
                            discountedAmount = (percentageValue - (float) ((percentageValue / 100.0F) * Double.parseDouble(etLabourDiscRate.getText().toString()))) + "";
                            editPrice.setText(discountedAmount + "");
                            editPriceWithoutDiscount.setText(percentageValue + "");
                        } else {
                            verbatimFragment.showError("Discount percent should within discount slab and campaign discount");
                        }
                    }
                } else {
                    // Discount types other than position 1 leave the price undiscounted.
                    float percentageValue = LabourCalculator.percentValue(billableTypeCode, amountInput.getText().toString(), editStdHours.getText().toString(), custPercent);
                    editPrice.setText(percentageValue + "");
                    editPriceWithoutDiscount.setText(percentageValue + "");
                }
            }
        } else {
            // Shown when the shares do not sum to exactly 100; both price fields keep their old
            // values.
            Toast.makeText(activity, "Your sum value of Cust%, Dealer% and OEM% should be 100", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the labour master rate for this code, the vehicle family and the session's group
     * codes, and writes it into amountInput. It uses its own client, so its headers are
     * independent of the shared httpClient. Progress starts in onStart and ends in every outcome.
     */
    private void fetchLabourRate(String labourCode, String labourDesc, String labourGroup) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));

        ErrorLogger.logDebug("opopopopo  "+ApiConfig.getLabourMasterByCodeUrl + "L_CD=" + labourCode + "&FM_CD=" + repairOrder.getFamilyCd() + "&LABRDESC=" + labourDesc + "&Labr_GRP=" + labourGroup + "&PT_GROP=" + RepairOrderSession.getInstance().getSettings().getPartGroup() + "&ML_GROP_CD=" + RepairOrderSession.getInstance().getSettings().getModelGroupCode() + "&LN_CD=" + RepairOrderSession.getInstance().getSettings().getLineCode());
        // The request sends LABRDESC empty while the debug line above logs the description; the
        // other parameters match.
        client.get(activity, ApiConfig.getLabourMasterByCodeUrl + "L_CD=" + labourCode + "&FM_CD=" + repairOrder.getFamilyCd() + "&LABRDESC=" + "" + "&Labr_GRP=" + labourGroup + "&PT_GROP=" + RepairOrderSession.getInstance().getSettings().getPartGroup() + "&ML_GROP_CD=" + RepairOrderSession.getInstance().getSettings().getModelGroupCode() + "&LN_CD=" + RepairOrderSession.getInstance().getSettings().getLineCode(), new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideProgress();
                try {
                    // Only MessageCode "ACT01" reads Data; any other code shows the server's
                    // Message through the fragment.
                    if (response.getString("MessageCode").toString().equalsIgnoreCase("ACT01")) {
                        ErrorLogger.logDebug("poipoipopoipo " + response);
                        JSONArray jsonArray = response.getJSONArray("Data");
                        // Data[0] decides the rate. A FIXD_AMNT of 0 means the per-hour customer
                        // rate is used; otherwise the fixed amount is used as sent, fraction
                        // included.
                        if (jsonArray.getJSONObject(0).getDouble("FIXD_AMNT") == 0) {
                            // Writes into amountInput as it stands when the response arrives,
                            // which is the amount field of the most recently opened dialog.
                            amountInput.setText(jsonArray.getJSONObject(0).getString("CUSTMR_RATE_PER_HOUR"));
                        } else {
                            amountInput.setText(jsonArray.getJSONObject(0).getString("FIXD_AMNT"));
                        }
                    } else {
                        verbatimFragment.showError(response.getString("Message"));
                    }

                } catch (Exception e) {
                    // Missing keys, an empty Data array or a non-numeric FIXD_AMNT end here, and
                    // the amount keeps its previous text.
                    ErrorLogger.logException(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Failures only end the progress display, so the amount stays blank or zero and no
                // message is shown.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                super.onFailure(statusCode, headers, errorResponse, throwable);
                hideProgress();
            }
        });
    }

    private void checkLabourType(String labourType, final String labourCode, String labourGrop, final Spinner spnLabourBillableType, final String warrantyInd, final String custPadInd, final String selectedItem, final int position) {
        // The timeout and headers are set on the shared client before each request; addHeader
        // replaces a header of the same name rather than adding a second one.
        httpClient.setTimeout(ApiConfig.connectTimeout);
        httpClient.addHeader("Content-Type", "application/json");
        httpClient.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        httpClient.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);

        // Looks up the labour by type, code, vehicle family and group; the result decides whether
        // the local rule check runs.
        String url = ApiConfig.getRecallUrl + "Type=" + labourType + "&Code=" + labourCode + "&FM_CD=" + repairOrder.getFamilyCd() + "&Lbr_Grp=" + labourGrop;
        httpClient.get(activity, url, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                if (null != progressListener)
                    progressListener.showProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideProgress();

                try {

                    // A labour found in recall may only be billed as warranty
                    if (response.getString("MessageCode").toString().equalsIgnoreCase("ACT01")) {
                        // With "ACT01", a selected "W" is accepted without running
                        // validateBillableType; any other type is reset to position 0 with a
                        // message.
                        if (!selectedItem.toString().equalsIgnoreCase("W")) {
                            spnLabourBillableType.setSelection(0);
                            verbatimFragment.showError("Labour is available in recall,Kindly select billability type as Warranty");
                        }

                    } else {
                        // Any other MessageCode falls back to the local rule check with the same
                        // inputs.
                        validateBillableType(spnLabourBillableType, selectedItem, warrantyInd, custPadInd, labourGrop);
                    }

                } catch (Exception e) {
                    // A response without MessageCode ends here, and neither the recall rule nor
                    // the local rules run.
                    ErrorLogger.logException(e);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // On failure no check runs, so the chosen billable type stays selected.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                super.onFailure(statusCode, headers, errorResponse, throwable);
                hideProgress();
            }
        });
    }

    /**
     * Static entry that forwards every dialog view to the instance's saveLabour.
     */
    public static void saveLabourFromDialog(LabourEditAdapter adapter, EditText editCust, EditText editDir, EditText editOEM, EditText editPrice, EditText editPriceWithoutDiscount, CloseVerbatimAddLabour labour, EditText editDesc, EditText editCode, EditText editStdHours, Spinner spnLabourBillableType, CheckBox checkAmc, Spinner spnLabourDiscType, EditText etLabourDiscRate, EditText editIns, CheckBox checkMod, CheckBox checkFlagOut, CheckBox checkDelete, Dialog dialog, View v) {
        adapter.saveLabour(editCust, editDir, editOEM, editPrice, editPriceWithoutDiscount, labour, editDesc, editCode, editStdHours, spnLabourBillableType, checkAmc, spnLabourDiscType, etLabourDiscRate, editIns, checkMod, checkFlagOut, checkDelete, dialog, v);
    }

    /**
     * Prices the labour as calculateAmount does and then stores it. The price fields are rewritten
     * first and parsed back, so the stored calculated amounts equal what the dialog shows.
     * Validation errors return with the dialog still open, and every successful path stores and
     * then dismisses it. Shares that do not sum to 100 only show a toast.
     */
    private void saveLabour(EditText editCust, EditText editDir, EditText editOEM, EditText editPrice, EditText editPriceWithoutDiscount, CloseVerbatimAddLabour labour, EditText editDesc, EditText editCode, EditText editStdHours, Spinner spnLabourBillableType, CheckBox checkAmc, Spinner spnLabourDiscType, EditText etLabourDiscRate, EditText editIns, CheckBox checkMod, CheckBox checkFlagOut, CheckBox checkDelete, Dialog dialog, View v) {
        int custPercent, dirPercent, oemPercent;

        custPercent = editCust.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(editCust.getText().toString());
        dirPercent = editDir.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(editDir.getText().toString());
        oemPercent = editOEM.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(editOEM.getText().toString());
        // Cleared so that only the percent-discount branch below passes a discounted amount to
        // storeLabour.
        discountedAmount = "";

        if ((custPercent + dirPercent + oemPercent) == 100) {
            // A customer share of 0 stores prices of 0 and closes the dialog straight away.
            if (custPercent == 0) {
                editPrice.setText("0");
                editPriceWithoutDiscount.setText("0");
                storeLabour(labour, editDesc.getText().toString(), editCode.getText().toString(), editStdHours.getText().toString(), amountInput.getText().toString(), labourGroupCode, billableTypeCode, spnLabourBillableType.getSelectedItemPosition() + "", checkAmc.isChecked() + "", spnLabourDiscType.getSelectedItem().toString(), spnLabourDiscType.getSelectedItemPosition() + "", etLabourDiscRate.getText().toString(), editCust.getText().toString(), editOEM.getText().toString(), editDir.getText().toString(), editIns.getText().toString(), checkMod.isChecked(), Float.parseFloat(editPrice.getText().toString()), Float.parseFloat(editPriceWithoutDiscount.getText().toString()), checkFlagOut.isChecked(), checkDelete.isChecked(), labour.getLabourWarrntyRatePerHour(), amountInput.getText().toString(), labour.getLabourRecomndCustomerRatePerHour());
                dialog.dismiss();
                return;
            }

            float percentageValue;
            // Types other than "C" store the undiscounted price in both fields; amountInput's text
            // is saved as both the amount and the customer rate per hour.
            if (!billableTypeCode.toString().equalsIgnoreCase("C")) {
                percentageValue = LabourCalculator.percentValue(billableTypeCode, amountInput.getText().toString(), editStdHours.getText().toString(), custPercent);

                editPrice.setText(percentageValue + "");
                editPriceWithoutDiscount.setText(percentageValue + "");
                String desc = editDesc.getText().toString();
                String code = editCode.getText().toString();
                String stdHours = editStdHours.getText().toString();
                String amount = amountInput.getText().toString();
                String group = labourGroupCode;
                String type = billableTypeCode;
                String spnPos = spnLabourBillableType.getSelectedItemPosition() + "";
                String checkAmcValue = checkAmc.isChecked() + "";
                String discType = spnLabourDiscType.getSelectedItem().toString();
                String discTypePos = spnLabourDiscType.getSelectedItemPosition() + "";
                String discRate = etLabourDiscRate.getText().toString();
                String cust = editCust.getText().toString();
                String OEM = editOEM.getText().toString();
                String Dir = editDir.getText().toString();
                String Ins = editIns.getText().toString();
                boolean Mod = checkMod.isChecked();
                // Parsed back from the fields just written, so the stored float is the value the
                // user sees.
                float calculatedAmount = Float.parseFloat(editPrice.getText().toString());
                float calculatedAmountWithoutDis = Float.parseFloat(editPriceWithoutDiscount.getText().toString());
                boolean FlagOut = checkFlagOut.isChecked();
                boolean delete = checkDelete.isChecked();
                String warrantyRatePerHour = labour.getLabourWarrntyRatePerHour();
                String customerRatePerRour = amountInput.getText().toString();
                String customerRecomendedRate = labour.getLabourRecomndCustomerRatePerHour();

                storeLabour(labour, desc, code, stdHours, amount, group, type, spnPos, checkAmcValue, discType, discTypePos, discRate, cust, OEM, Dir, Ins, Mod, calculatedAmount, calculatedAmountWithoutDis, FlagOut, delete, warrantyRatePerHour, customerRatePerRour, customerRecomendedRate);
            } else {
                // Validation failures return before dismiss, so the user can fix the discount and
                // save again.
                if (spnLabourDiscType.getSelectedItemPosition() == 0 && !etLabourDiscRate.getText().toString().equalsIgnoreCase("")) {
                    verbatimFragment.showError("Select discount Type");
                    return;
                } else if (spnLabourDiscType.getSelectedItemPosition() != 0 && etLabourDiscRate.getText().toString().equalsIgnoreCase("")) {
                    verbatimFragment.showError("Enter discount Rate");
                    return;
                } else {
                    if (spnLabourDiscType.getSelectedItemPosition() == 1) {
                        // Any blank amount stops the save and resets the discount type to position
                        // 0.
                        if (amountInput.getText().toString().isEmpty() || maxDiscount == null || minDiscount == null) {
                            spnLabourDiscType.setSelection(0);
                            Toast.makeText(activity, "Amount and Discount shouldn't blank available", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // Same inclusive range check as calculateAmount: with bounds 5 to 10,
                            // a rate of 12 shows the slab message, while 10 is stored.
                            if ((Double.parseDouble(etLabourDiscRate.getText().toString()) >= minDiscount) && (Double.parseDouble(etLabourDiscRate.getText().toString()) <= maxDiscount)) {
                                percentageValue = LabourCalculator.percentValue(billableTypeCode, amountInput.getText().toString(), editStdHours.getText().toString(), custPercent);
                                // For price 1000 and rate 10, discountedAmount becomes "900.0";
                                // storeLabour reads it from the field.
                                discountedAmount = (percentageValue - percentageValue / 100.0F * Double.parseDouble(etLabourDiscRate.getText().toString())) + "";
                                editPrice.setText(discountedAmount + "");
                                editPriceWithoutDiscount.setText(percentageValue + "");
                                String desc = editDesc.getText().toString();
                                String code = editCode.getText().toString();
                                String stdHours = editStdHours.getText().toString();
                                String amount = amountInput.getText().toString();
                                String group = labourGroupCode;
                                String type = billableTypeCode;
                                String spnPos = spnLabourBillableType.getSelectedItemPosition() + "";
                                String checkAmcValue = checkAmc.isChecked() + "";
                                String discType = spnLabourDiscType.getSelectedItem().toString();
                                String discTypePos = spnLabourDiscType.getSelectedItemPosition() + "";
                                String discRate = etLabourDiscRate.getText().toString();
                                String cust = editCust.getText().toString();
                                String OEM = editOEM.getText().toString();
                                String Dir = editDir.getText().toString();
                                String Ins = editIns.getText().toString();
                                boolean Mod = checkMod.isChecked();
                                float calculatedAmount = Float.parseFloat(editPrice.getText().toString());
                                float calculatedAmountWithoutDis = Float.parseFloat(editPriceWithoutDiscount.getText().toString());
                                boolean FlagOut = checkFlagOut.isChecked();
                                boolean delete = checkDelete.isChecked();
                                String warrantyRatePerHour = labour.getLabourWarrntyRatePerHour();
                                String customerRate = amountInput.getText().toString();
                                String customerRecomendedRate = labour.getLabourRecomndCustomerRatePerHour();

                                storeLabour(labour, desc, code, stdHours, amount, group, type, spnPos, checkAmcValue, discType, discTypePos, discRate, cust, OEM, Dir, Ins, Mod, calculatedAmount, calculatedAmountWithoutDis, FlagOut, delete, warrantyRatePerHour, customerRate, customerRecomendedRate);
                            } else {
                                verbatimFragment.showError("Discount percent should within discount slab and campaign discount");
                                return;
                            }
                        }
                    } else {
                        // Discount types other than position 1 store the undiscounted price even
                        // when a rate was entered.
                        percentageValue = LabourCalculator.percentValue(billableTypeCode, amountInput.getText().toString(), editStdHours.getText().toString(), custPercent);
                        editPrice.setText(percentageValue + "");
                        editPriceWithoutDiscount.setText(percentageValue + "");
                        String desc = editDesc.getText().toString();
                        String code = editCode.getText().toString();
                        String stdHours = editStdHours.getText().toString();
                        String amount = amountInput.getText().toString();
                        String group = labourGroupCode;
                        String type = billableTypeCode;
                        String spnPos = spnLabourBillableType.getSelectedItemPosition() + "";
                        String checkAmcValue = checkAmc.isChecked() + "";
                        String discType = spnLabourDiscType.getSelectedItem().toString();
                        String discTypePos = spnLabourDiscType.getSelectedItemPosition() + "";
                        String discRate = etLabourDiscRate.getText().toString();
                        String cust = editCust.getText().toString();
                        String OEM = editOEM.getText().toString();
                        String Dir = editDir.getText().toString();
                        String Ins = editIns.getText().toString();
                        boolean Mod = checkMod.isChecked();
                        float calculatedAmount = Float.parseFloat(editPrice.getText().toString());
                        float calculatedAmountWithoutDis = Float.parseFloat(editPriceWithoutDiscount.getText().toString());
                        boolean FlagOut = checkFlagOut.isChecked();
                        boolean delete = checkDelete.isChecked();
                        String warrantyRatePerHour = labour.getLabourWarrntyRatePerHour();
                        String customerRate = amountInput.getText().toString();
                        String customerRecomendedRate = labour.getLabourRecomndCustomerRatePerHour();

                        storeLabour(labour, desc, code, stdHours, amount, group, type, spnPos, checkAmcValue, discType, discTypePos, discRate, cust, OEM, Dir, Ins, Mod, calculatedAmount, calculatedAmountWithoutDis, FlagOut, delete, warrantyRatePerHour, customerRate, customerRecomendedRate);
                    }
                }
            }
            // Reached only after one of the three branches above has stored the labour.
            dialog.dismiss();
        } else
            Toast.makeText(activity, "Your sum value of Cust%, Dealer% and OEM% should be 100", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a new labour from the original and the edited values and writes it to the local
     * store. The id, menu and service-action type ids, group and indicator fields come from the
     * original labour; the edited text, shares, prices and flags come from the parameters. A
     * checked delete removes the row by id instead of updating it. Either way the fragment is then
     * asked to select its "LABOUR" tab.
     */
    private void storeLabour(CloseVerbatimAddLabour labour, String desc, String code, String stdHours, String amount, String labourGroupCode, String billableTypeCode, String billableSpinnerPosition, String labourAMCChecked, String discType, String discTypePos, String discRate, String cust, String OEM, String Dir, String Ins, boolean Mod, float calculatedAmount, float calculatedAmountWithoutDis, boolean FlagOut, boolean delete, String warRate, String customerRatePerHour, String customerRecomendedRate) {
        CloseVerbatimAddLabour cvvl = new CloseVerbatimAddLabour();
        // The original id is copied so updateLabour and deleteLabourById address the same stored
        // row.
        cvvl.setLabourId(labour.getLabourId());
        cvvl.setLabourAddedThruMenuTypeId(labour.getLabourAddedThruMenuTypeId());
        cvvl.setLabourAddedThruServiceActionTypeId(labour.getLabourAddedThruServiceActionTypeId());
        cvvl.setLabourDescription(desc);
        cvvl.setLabourCode(code);
        cvvl.setLabourStdHours(stdHours);
        cvvl.setLabourAmount(amount);
        // discountedAmount comes from the adapter field, not from the parameters. Only the
        // percent-discount path of saveLabour sets it; saveLabour clears it first, so other
        // paths save it blank.
        cvvl.setLabourDiscountedAmount(discountedAmount);
        cvvl.setCalculatedAmountWithoutDiscount(calculatedAmountWithoutDis);

        // The group comes from the original labour, not from the dialog's group spinner.
        cvvl.setLabourGroup(labour.getLabourGroup());
        // The parameters labourGroupCode and billableTypeCode hide the adapter fields of the same
        // name; saveLabour passes the field values in.
        cvvl.setLabourBillableName(labourGroupCode);
        cvvl.setLabourBillableType(billableTypeCode);
        cvvl.setLabourBillableTypePos(billableSpinnerPosition + "");

        cvvl.setLabourAmcFlag(labourAMCChecked + "");

        cvvl.setLabourDiscountType(discType);
        cvvl.setLabourDiscountTypePos(discTypePos + "");
        cvvl.setLabourDiscRate(discRate);
        // The minimum discount rate and the customer-paid, warranty and modifiable indicators are
        // carried over unchanged from the original labour.
        cvvl.setLabourMinDiscRate(labour.getLabourMinDiscRate());
        cvvl.setLabourCustPadInd(labour.getLabourCustPadInd());
        cvvl.setLabourWarrentyInd(labour.getLabourWarrentyInd());
        cvvl.setLabourModfblInd(labour.getLabourModfblInd());
        cvvl.setLabourServiceActionMandatoryFlag(labour.getLabourServiceActionMandatoryFlag());
        cvvl.setLabourCust(cust);
        cvvl.setLabourOem(OEM);
        cvvl.setLabourDir(Dir);
        cvvl.setLabourIns(Ins);
        cvvl.setCalculatedAmount(calculatedAmount);
        cvvl.setLabourMod(Mod + "");
        cvvl.setLabourFlagOut(FlagOut + "");
        cvvl.setLabourIsMenuType(labour.getLabourIsMenuType());
        cvvl.setLabourInsUpdateInd(labour.getLabourInsUpdateInd());
        cvvl.setLabourWarrntyRatePerHour(warRate);
        ErrorLogger.logDebug("labour rate on zennoNex add labour adapter : "+customerRatePerHour);
        cvvl.setLabourCustomerRatePerHour(customerRatePerHour);
        cvvl.setLabourRecomndCustomerRatePerHour(customerRecomendedRate);
        cvvl.setLabourAddFromCreateOrEdit(labour.getLabourAddFromCreateOrEdit());

        // When delete is checked the new object is discarded and no update is written.
        if (delete)
            labourStore.deleteLabourById(labour.getLabourId());
        else
            labourStore.updateLabour(cvvl);

        // Asks the fragment to reselect its labour tab with the argument 100, so it can show the
        // changed list.
        verbatimFragment.selectTab(100, "LABOUR");
    }

    /**
     * Checking flag-out unchecks delete; unchecking it leaves delete as it is.
     */
    static class FlagOutCheckListener implements CheckBox.OnCheckedChangeListener {
        final LabourEditAdapter outer;
        final CheckBox checkFlagOut;
        final CheckBox checkDelete;

        FlagOutCheckListener(LabourEditAdapter target, CheckBox checkFlagOut, CheckBox checkDelete) {
            outer = target;
            this.checkFlagOut = checkFlagOut;
            this.checkDelete = checkDelete;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // setChecked on a box already in that state raises no event, and the false sent to
                // delete only makes DeleteCheckListener set delete false again, so the two
                // listeners do not loop.
                checkFlagOut.setChecked(true);
                checkDelete.setChecked(false);
            } else
                checkFlagOut.setChecked(false);
        }
    }

    /**
     * Mirror of FlagOutCheckListener: checking delete unchecks flag-out, and unchecking it changes
     * nothing else.
     */
    static class DeleteCheckListener implements CheckBox.OnCheckedChangeListener {
        final LabourEditAdapter outer;
        final CheckBox checkDelete;
        final CheckBox checkFlagOut;

        DeleteCheckListener(LabourEditAdapter target, CheckBox checkDelete, CheckBox checkFlagOut) {
            outer = target;
            this.checkDelete = checkDelete;
            this.checkFlagOut = checkFlagOut;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                checkDelete.setChecked(true);
                checkFlagOut.setChecked(false);
            } else
                checkDelete.setChecked(false);
        }
    }

    /**
     * Dismisses the dialog it was built with and stores nothing.
     */
    static class DialogDismissListener implements View.OnClickListener {
        final LabourEditAdapter outer;
        final Dialog dialog;

        DialogDismissListener(LabourEditAdapter target, Dialog dialog) {
            outer = target;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }

    /**
     * Non-static so it can write the adapter's labourGroupCode, billableTypeCode and
     * selectionMade, and call its checks.
     */
    class BillableTypeSelectListener implements AdapterView.OnItemSelectedListener {
        final LabourEditAdapter outer;
        final CloseVerbatimAddLabour labour;
        final Spinner spnLabourBillableType;
        final EditText editCode;
        final Spinner spnlabourGroupSpinner;
        final EditText editPrice;
        final EditText editPriceWithoutDiscount;
        final EditText editCust;
        final EditText editDir;
        final EditText editOEM;
        final Spinner spnLabourDiscType;
        final EditText etLabourDiscRate;

        BillableTypeSelectListener(LabourEditAdapter target, CloseVerbatimAddLabour labour, Spinner spnLabourBillableType, EditText editCode, Spinner spnlabourGroupSpinner, EditText editPrice, EditText editPriceWithoutDiscount, EditText editCust, EditText editDir, EditText editOEM, Spinner spnLabourDiscType, EditText etLabourDiscRate) {
            outer = target;
            this.labour = labour;
            this.spnLabourBillableType = spnLabourBillableType;
            this.editCode = editCode;
            this.spnlabourGroupSpinner = spnlabourGroupSpinner;
            this.editPrice = editPrice;
            this.editPriceWithoutDiscount = editPriceWithoutDiscount;
            this.editCust = editCust;
            this.editDir = editDir;
            this.editOEM = editOEM;
            this.spnLabourDiscType = spnLabourDiscType;
            this.etLabourDiscRate = etLabourDiscRate;
        }

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {

            // Position 0 only clears the two codes; the shares, prices and discount controls keep
            // whatever they held.
            if (position == 0) {
                labourGroupCode = "";
                billableTypeCode = "";
            } else {
                // typeItems is indexed by the same position as the billable spinner, so the two
                // lists must have the same order.
                labourGroupCode = typeItems.get(position).getFirst();
                billableTypeCode = typeItems.get(position).getSecond();

                // A labour whose menu type is 2 is forced to position 5, which raises this
                // listener again for that position unless it is already there; the recall and rule
                // checks are skipped for this event.
                if (labour.getLabourIsMenuType() == 2) {
                    spnLabourBillableType.setSelection(5);
                } else {
                    // With the session warranty flag "Y", the recall lookup runs first and the
                    // local rules run only from its response; otherwise the local rules run
                    // straight away.
                    if (RepairOrderSession.getInstance().getSettings().getWarrantyFlag().toString().equalsIgnoreCase("Y")) {

                        checkLabourType("Labour", editCode.getText().toString(), spnlabourGroupSpinner.getSelectedItem().toString(), spnLabourBillableType, labour.getLabourWarrentyInd().toString(), labour.getLabourCustPadInd(), billableTypeCode, spnLabourBillableType.getSelectedItemPosition());
                    } else {
                        validateBillableType(spnLabourBillableType, billableTypeCode, labour.getLabourWarrentyInd().toString(), labour.getLabourCustPadInd(), spnlabourGroupSpinner.getSelectedItem().toString());
                    }
                }
                // The first selection comes from restoring the saved labour and keeps its prices
                if (selectionMade) {
                    // saveLabour recomputes both prices from the shares anyway, so this only
                    // clears what is shown until calculate or save.
                    editPrice.setText("");
                    editPriceWithoutDiscount.setText("");
                } else {
                    selectionMade = true;
                }
                // "C" puts the whole share on the customer and is the only type that enables the
                // discount controls.
                if (billableTypeCode.toString().equalsIgnoreCase("C")) {
                    editCust.setText("100");
                    editDir.setText("");
                    editOEM.setText("");
                    editCust.setEnabled(true);
                    editDir.setEnabled(false);
                    editOEM.setEnabled(false);
                    spnLabourDiscType.setEnabled(true);
                    etLabourDiscRate.setEnabled(true);
                } else {
                    // "D" puts the whole share on the dealer field; only that field stays
                    // editable, and the OEM field is re-enabled below.
                    if (billableTypeCode.toString().equalsIgnoreCase("D")) {
                        editDir.setText("100");
                        editCust.setText("");
                        editOEM.setText("");
                        editCust.setEnabled(false);
                        editDir.setEnabled(true);
                        editOEM.setEnabled(false);
                    } else {
                        if (billableTypeCode.toString().equalsIgnoreCase("G")) {
                            // "G" puts the whole share on OEM and leaves the customer and dealer
                            // fields editable for a split.
                            editOEM.setText("100");
                            editCust.setText("");
                            editDir.setText("");
                            editCust.setEnabled(true);
                            editDir.setEnabled(true);
                        } else if (billableTypeCode.toString().equalsIgnoreCase("W")) {
                            // "W" puts the whole share on OEM and allows a customer share but no
                            // dealer share.
                            editOEM.setText("100");
                            editCust.setText("");
                            editDir.setText("");
                            editCust.setEnabled(true);
                            editDir.setEnabled(false);
                        } else if (billableTypeCode.toString().equalsIgnoreCase("F")) {
                            // "F" locks both the customer and dealer fields, leaving OEM at 100.
                            editOEM.setText("100");
                            editCust.setText("");
                            editDir.setText("");
                            editCust.setEnabled(false);
                            editDir.setEnabled(false);
                        } else {
                            // Other types keep the previous share values and make both fields
                            // editable.
                            editCust.setEnabled(true);
                            editDir.setEnabled(true);
                        }
                        // The OEM field is enabled for every type except "C", including "D".
                        editOEM.setEnabled(true);
                    }
                    // Every type except "C" resets the discount type to position 0, clears the
                    // rate and disables both, which matches the undiscounted pricing in
                    // calculateAmount and saveLabour.
                    spnLabourDiscType.setSelection(0);
                    spnLabourDiscType.setEnabled(false);
                    etLabourDiscRate.setText("");
                    etLabourDiscRate.setEnabled(false);
                }

            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

}
