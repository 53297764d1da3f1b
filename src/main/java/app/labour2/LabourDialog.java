/*
 * Builds and runs a non-cancelable Android dialog for editing one labour line of a repair order.
 * The constructor reads the job card's warranty and scheme expiry dates and km limits and the
 * repair order's date and kms. It also prepares the spinner adapters and looks up every view.
 * show2 must then be called to fill the fields from the labour record, attach the listeners and
 * show the dialog. Picking a billable type either runs a recall lookup over HTTP or checks the
 * warranty rules locally. It then resets the payer percentages and the discount controls.
 * Calculate and Save both need payer percentages that add up to 100 and price the labour through
 * LabourCalculator.percentValue. Save also passes every value to the listener's onSave and
 * dismisses the dialog. Most messages and the busy state reach the host only through the listener.
 */
package app.labour2;

import app.customer.CustomerVehicle;
import app.customer.RepairOrder;
import app.labour.CloseVerbatimAddLabour;
import app.booking.ValuePair;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.workshop.LabourCalculator;
import session.RepairOrderSession;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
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

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.models.master.EmployeeMasterModel;

import cz.msebera.android.httpclient.Header;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LabourDialog {

    /**
     * Set by the billable spinner listener from the ValuePair at the selected position, and
     * cleared to empty at position 0. These values are read by validation, by the Calculate and
     * Save handlers and by notifySave.
     */
    private String billableName;
    private String billableCode;
    /**
     * Allowed range for a percent discount rate, set by computeBaseAmount. Calculate and Save
     * accept a rate only when minDiscount <= rate <= maxDiscount.
     */
    private Double maxDiscount = 0.0, minDiscount = 0.0;
    /**
     * Result of LabourCalculator.checkRules for the RO date and kms. validateBillableType treats
     * "N" as the vehicle not being eligible for warranty.
     */
    private String warrantyType = "N";
    /**
     * Written only when a percent discount is applied. Otherwise it keeps its last value (empty at
     * first), and that value is still sent through onSave.
     */
    private String discountedPrice = "";

    /**
     * Parsed as 0 whenever the discount slab setting is an empty string.
     */
    private final String zeroText = "0";
    private Dialog dialog;
    private TextView titleView, addLabourView, addPartView, saveView, calculateView;
    ImageView closeIcon;
    EditText searchField, descriptionField, codeField, stdHoursField, discountRateField,amountField,customerPercentField,oemPercentField,dealerPercentField
            ,insurancePercentField,updatedPriceField,updatedPriceNoDiscount;
    Spinner groupSpinner,billableSpinner,discountSpinner,doneBySpinner;
    CheckBox deleteCheck,flagOutCheck,modifiedCheck,underAmcCheck;
    LinearLayout groupLayout,searchLayout,doneByLayout;
    RadioButton descriptionRadio,codeRadio;
    private final List<String> labourGroups;
    private final boolean editMode;
    private final List<String> billableNames;
    private final List<ValuePair> groups;
    /**
     * Filled in the constructor. dateOne holds the job card's original warranty expiry, and
     * dateTwo to dateFour hold the three scheme expiries. originalWarrantyStart is used only in
     * the date-order checks.
     */
    private Date  dateOne = null , originalWarrantyStart = null , dateTwo = null, dateThree = null, dateFour = null;
    private Date roDate = null;
    private final String fmCode;
    /**
     * Each km limit pairs with the expiry date of the same index for checkRules. An empty job card
     * value becomes 0.
     */
    private final int vehicleKms,kmsOne,kmsTwo,kmsThree,kmsFour;
    private final CloseVerbatimAddLabour labour;
    private final CustomerVehicle jobCard;
    private final RepairOrder repairOrder;
    private final ArrayList<EmployeeMasterModel> employees;

    private final boolean amcVisible;

    /**
     * The host's callback, and the only route for messages, busy state and saved values. When it
     * is null, those are silently dropped.
     */
    private LabourDialogListener listener;

    /**
     * True until the billable spinner first reports a non-zero selection. That first time restores
     * the saved calculated prices; every later change clears them so they must be recalculated.
     */
    private boolean updatePending = true;

    /**
     * Built in the constructor but attached to their spinners only in show2. The done-by adapter
     * is attached only when the order status is CLOSE.
     */
    private final ArrayAdapter  billableAdapter,discountAdapter,groupAdapter,doneByAdapter;

    private final Context context;

    /**
     * viewMode is stored as editMode. show2 uses it to choose the title and whether the AMC
     * checkbox visibility is set.
     */
    public LabourDialog(Context context, CloseVerbatimAddLabour labour, boolean viewMode, List<String> billabilityTypes, List<ValuePair> groups,
                        List<String> labourGroups, CustomerVehicle jobcard, RepairOrder repairOrder, boolean amcVisibility) {
        this.context = context;
        this.labour = labour;
        this.editMode = viewMode;
        this.billableNames = billabilityTypes;
        this.groups = groups;
        this.labourGroups = labourGroups;
        this.jobCard = jobcard;
        this.repairOrder = repairOrder;
        this.amcVisible = amcVisibility;

        this.fmCode = jobCard.getFamilyCd();
        // The done-by names start with a placeholder at index 0. Spinner position p therefore maps
        // to employees.get(p - 1), which show2 relies on when it preselects an employee.
        employees = RepairOrderSession.getInstance().getEmployees();
        List<String> doneByNames = new ArrayList<>();
        doneByNames.add("Select Done By 1");
        for (EmployeeMasterModel employee : employees) {
            doneByNames.add(employee.getFullName());
        }

        billableAdapter = new ArrayAdapter(context,R.layout.simple_spinner_item_pickdrop, billabilityTypes);
        discountAdapter = new ArrayAdapter(context,R.layout.simple_spinner_item_pickdrop,context.getResources().getStringArray(R.array.verbDiscount));
        groupAdapter= new ArrayAdapter(context,R.layout.simple_spinner_item_pickdrop, labourGroups);
        doneByAdapter = new ArrayAdapter(context,R.layout.simple_spinner_item_pickdrop, doneByNames);

        // The first three dates are parsed with parseDefaultDate and the last two with
        // parseShortMonthDate. The scheme 2 and 3 expiry strings are expected in the other format.
        String dateOneStr = jobcard.getOrgnlWarntyExpryDate();
        String dateTwoStr = jobcard.getOrgnlWarntyStartDate();
        String dateThreeStr = jobcard.getMfgSchem1ExpryDate();
        String dateFourStr = jobcard.getMfgSchem2ExpryDate();
        String dateFiveStr = jobcard.getMfgSchem3ExpryDate();

        dateOne = AppUtils2.parseDefaultDate(dateOneStr);
        originalWarrantyStart = AppUtils2.parseDefaultDate(dateTwoStr);
        dateTwo = AppUtils2.parseDefaultDate(dateThreeStr);
        dateThree = AppUtils2.parseShortMonthDate(dateFourStr);
        dateFour = AppUtils2.parseShortMonthDate(dateFiveStr);
        roDate = AppUtils2.parseDefaultDate(this.repairOrder.getRoDate());
        // The RO kms have no empty-string fallback, unlike the four km limits below. A blank or
        // non-numeric value makes Integer.parseInt throw NumberFormatException and the constructor
        // fails.
        vehicleKms = Integer.parseInt(this.repairOrder.getVehicleKms());
        kmsOne = jobcard.getOrgnlWarntyExpryKm().equalsIgnoreCase("") ? 0 : Integer.parseInt(jobcard.getOrgnlWarntyExpryKm());
        kmsTwo = jobcard.getMfgSchem1Km().equalsIgnoreCase("") ? 0 : Integer.parseInt(jobcard.getMfgSchem1Km());
        kmsThree = jobcard.getMfgSchem2Km().equalsIgnoreCase("") ? 0 : Integer.parseInt(jobcard.getMfgSchem2Km());
        kmsFour = jobcard.getMfgSchem3Km().equalsIgnoreCase("") ? 0 : Integer.parseInt(jobcard.getMfgSchem3Km());

        // Runs last so the dialog and its views exist before show2 reads from them.
        initViews();
    }

    /**
     * Dismisses without calling onSave, so any edits are discarded.
     */
    private void onCloseClicked(View v) {
        dialog.dismiss();
    }

    /**
     * Gathers the current field values into one onSave call. The updated price fields must already
     * hold parseable numbers, because Float.parseFloat throws on empty text. Each caller sets them
     * just before calling. When the done-by spinner has no adapter, its selected item is null and
     * the labour's stored done-by code is passed instead. Otherwise the chosen name is mapped back
     * to an employee code through the session. The amount field is sent twice, as the amount and
     * as the base amount.
     */
    private void notifySave() {
        if (listener != null) {
         listener.onSave(
                  labour,
                  descriptionField.getText().toString(),
                  codeField.getText().toString(),
                  stdHoursField.getText().toString(),
                  amountField.getText().toString(),
                  billableName,
                  billableCode,
                  ""+billableSpinner.getSelectedItemPosition(),
                 doneBySpinner.getSelectedItem() == null ? labour.getLabourDoneBy() : RepairOrderSession.getInstance().findEmployeeCodeByName(doneBySpinner.getSelectedItem().toString()),
                  ""+underAmcCheck.isChecked(),
                  discountSpinner.getSelectedItem().toString(),
                  ""+discountSpinner.getSelectedItemPosition(),
                  discountRateField.getText().toString(),
                  customerPercentField.getText().toString(),
                  oemPercentField.getText().toString(),
                  dealerPercentField.getText().toString(),
                  insurancePercentField.getText().toString(),
                  modifiedCheck.isChecked(),
                  Float.parseFloat(updatedPriceField.getText().toString()),
                  Float.parseFloat(updatedPriceNoDiscount.getText().toString()),
                  flagOutCheck.isChecked(),
                  deleteCheck.isChecked(),
                  labour.getLabourIsAuthorized(),
                  amountField.getText().toString(),
                  labour.getIsFetchedFromMest(),
                 discountedPrice
            );
        }
    }

    private void initViews()
    {
        // The layout is set before getWindow().setLayout, so the dialog fills the screen width and
        // wraps its height. Being non-cancelable, it closes only through the close icon or a
        // successful save.
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_verbatim_add_labour);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);

        amountField = dialog.findViewById(R.id.etLabourAmount);
        customerPercentField = dialog.findViewById(R.id.etLabourCust);
        dealerPercentField = dialog.findViewById(R.id.etLabourDir);
        oemPercentField = dialog.findViewById(R.id.etLabourOEM);

        titleView = dialog.findViewById(R.id.tvTitle);
        searchField = dialog.findViewById(R.id.etLabourSearch);
        closeIcon = dialog.findViewById(R.id.imgLabourCross);
        descriptionField = dialog.findViewById(R.id.etLabourDes);
        codeField = dialog.findViewById(R.id.etLabourCode);
        stdHoursField = dialog.findViewById(R.id.etLabourSTDHrs);
        groupLayout = dialog.findViewById(R.id.llSpnGroup);
        billableSpinner = dialog.findViewById(R.id.spnLabourBillableType);
        discountSpinner = dialog.findViewById(R.id.spnLabourDiscType);
        discountRateField = dialog.findViewById(R.id.etLabourDiscRate);
        customerPercentField = dialog.findViewById(R.id.etLabourCust);
        oemPercentField = dialog.findViewById(R.id.etLabourOEM);
        dealerPercentField = dialog.findViewById(R.id.etLabourDir);
        insurancePercentField = dialog.findViewById(R.id.etLabourIns);
        updatedPriceField = dialog.findViewById(R.id.etLabourUpdatedPrice);
        updatedPriceNoDiscount = dialog.findViewById(R.id.etLabourUpdatedPricewithoutDiscout);
        modifiedCheck = dialog.findViewById(R.id.checkLabourMod);
        flagOutCheck = dialog.findViewById(R.id.checkLabourFlagOut);
        deleteCheck = dialog.findViewById(R.id.checkLabourDelete);
        groupSpinner = dialog.findViewById(R.id.spnlabourGroupSpinner);
        addLabourView = dialog.findViewById(R.id.tvLabourAddOtherLabour);
        addPartView = dialog.findViewById(R.id.tvLabourAddPart);
        saveView = dialog.findViewById(R.id.tvLabourSave);
        calculateView = dialog.findViewById(R.id.tvLabourCalculate);
        descriptionRadio = dialog.findViewById(R.id.radioLabourDesc);
        codeRadio = dialog.findViewById(R.id.radioLabourCode);
        underAmcCheck = dialog.findViewById(R.id.checkLabourUnderAMC);
        searchLayout = dialog.findViewById(R.id.llLaborSearch);
        doneByLayout = dialog.findViewById(R.id.layout_doneByEmployee);
        doneBySpinner = dialog.findViewById(R.id.spnDoneBy);
    }


    /**
     * Checks the chosen billable code against the vehicle and labour flags. The branches are
     * tested in order and only the first match produces a message. When a message is produced, it
     * is shown and the spinner is reset to position 0, which clears billableName and billableCode
     * through the spinner listener.
     */
    private void validateBillableType(Spinner spinner, String billableCode, String warrantyInd, String custPadInd, String selectedLabourGroup) {
        String message = null;

        // Populate the date thresholds
        List<LabourCalculator.DateThreshold> dateThresholds = new ArrayList<>();
        // The four expiry dates with their km limits are what checkRules compares against the RO
        // date and vehicle kms.
        dateThresholds.add(new LabourCalculator.DateThreshold(dateOne, kmsOne));
        dateThresholds.add(new LabourCalculator.DateThreshold(dateTwo, kmsTwo));
        dateThresholds.add(new LabourCalculator.DateThreshold(dateThree, kmsThree));
        dateThresholds.add(new LabourCalculator.DateThreshold(dateFour, kmsFour));

        // Use LabourCalculator to check rules
        warrantyType = LabourCalculator.checkRules(roDate, vehicleKms, dateThresholds);

        ErrorLogger.logInfo("mDateKmExpiryWarrntyType:"+warrantyType+"mLabourWarrentyInd:"+warrantyInd+"mSelectedLabourBillableType:"+billableCode);
        // A total-damage indicator of Y, T, TD or Demo blocks codes G, F and P outright. It blocks
        // W only when the recall check setting is N.
        if ((jobCard.getTotlDamgdInd().equalsIgnoreCase("Y")
                || jobCard.getTotlDamgdInd().equalsIgnoreCase("T")
                || jobCard.getTotlDamgdInd().equalsIgnoreCase("TD")
                || jobCard.getTotlDamgdInd().equalsIgnoreCase("Demo"))
                && (billableCode.equalsIgnoreCase("G") || billableCode.equalsIgnoreCase("F") || billableCode.equalsIgnoreCase("P") ||
                ((billableCode.equalsIgnoreCase("W")&&RepairOrderSession.getInstance().getSettings().getRecallCheckInd().equalsIgnoreCase("N"))))) {
            message = "Damaged/Demo Re-sale Vehicle is not allowed for Warranty/Acme Goodwill/Recall Billable type";
        } else if ((billableCode.equalsIgnoreCase("G")) && (selectedLabourGroup.equalsIgnoreCase("MAT")) && warrantyInd.equalsIgnoreCase("N")) {
            message = "This Labour is not applicable for Warranty/Goodwill";
        } else if ((billableCode.equalsIgnoreCase("C") || billableCode.equalsIgnoreCase("I")) && custPadInd.equalsIgnoreCase("N")) {
            message = "This Labour is not applicable for Customer Paid/Insurance";
        } else if (billableCode.equalsIgnoreCase("W") && (jobCard.getOrgnlWarntyStartDate()) == null) {
            message = "Warranty is not Applicable as the Vehicle does not have Original Warranty Start Date";
        } else if (billableCode.equalsIgnoreCase("W") && originalWarrantyStart != null && roDate != null &&
                originalWarrantyStart.compareTo(roDate) > 0) {
            message = "Warranty  is not Applicable as RO date is less than Original Warranty Start Date";
        } else if (billableCode.equalsIgnoreCase("W") &&
                (warrantyType.equalsIgnoreCase("N") ||
                        warrantyInd.equalsIgnoreCase("N"))) {
            message = "Either vehicle or labour is not eligible for warranty, please select different billable type";
        } else if (warrantyInd.equalsIgnoreCase("N") && billableCode.equalsIgnoreCase("W") && (warrantyType.equalsIgnoreCase("N") ||

                warrantyInd.equalsIgnoreCase("N"))) {
            message = "Vehicle is out of warranty and selected Warranty Labour is not available for any Service Action";

        } else if (warrantyInd.equalsIgnoreCase("N") && billableCode.equalsIgnoreCase("G")) {
            message = "Either vehicle or labour is not eligible for goodwill warranty, please select different billable type";
        }else if (originalWarrantyStart == null && (billableCode.equalsIgnoreCase("G"))) {
                    message = "Goodwill is not Applicable as the Vehicle does not have Original Warranty Start Date";
        } else if (originalWarrantyStart!= null && (billableCode.equalsIgnoreCase("G")) && roDate != null && originalWarrantyStart.compareTo(roDate) > 0) {
            message = "Goodwill is not Applicable as RO date is less than Original Warranty Start Date";
        } else if((billableCode.equalsIgnoreCase("G") || billableCode.equalsIgnoreCase("W")) && jobCard.getTotlDamgdInd().equalsIgnoreCase("Y")&& RepairOrderSession.getInstance().getSettings().getRecallCheckInd().equalsIgnoreCase("N")){
            message = " Warranty is not applicable for this vehicle";
        }

        if (message != null) {
            displayMessage(message);
            spinner.setSelection(0);
        }
    }

    private void displayMessage(String message) {
        if (listener != null) {
            listener.onMessage(message);
        }
    }

    private void setProgress(boolean isBusy) {
        if (listener != null) {
            listener.onLoading(isBusy);
        }
    }

    /**
     * Looks up the labour master rate for the code, family, labour group and the session's part,
     * model group and line settings. The result is written into the amount field. The description
     * argument is not sent; LABRDESC goes out empty.
     */
    private void fetchLabourRate(String labourCode, String labourDescription, String labourGroup) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.connectTimeout);

        // The request uses basic auth from ApiConfig plus a subscription key taken from the
        // session.
        client.addHeader("Authorization", ApiConfig.basicAuthScheme+" "+ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));

        String strUrl = ApiConfig.getLabourMasterByCodeUrl +
                "L_CD=" + labourCode +
                "&FM_CD=" + fmCode +
                "&LABRDESC=" +
                "&Labr_GRP=" +labourGroup+
                "&PT_GROP=" + RepairOrderSession.getInstance().getSettings().getPartGroup() +
                "&ML_GROP_CD=" + RepairOrderSession.getInstance().getSettings().getModelGroupCode() +
                "&LN_CD=" + RepairOrderSession.getInstance().getSettings().getLineCode();
        client.get(context, strUrl, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                setProgress(true);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                setProgress(false);
                try
                {
                    // ACT01 marks a successful lookup, and only the first Data entry is used.
                    // Example: FIXD_AMNT 0 with CUSTMR_RATE_PER_HOUR 450 puts "450" in the field;
                    // FIXD_AMNT 800 puts "800". Any other code shows the server's Message.
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                        JSONArray data = response.getJSONArray("Data");
                        amountField.setText((data.getJSONObject(0).getDouble("FIXD_AMNT")==0)?data.getJSONObject(0).getString("CUSTMR_RATE_PER_HOUR"):data.getJSONObject(0).getString("FIXD_AMNT"));
                    } else {
                        displayMessage(response.getString("Message"));
                    }
                }catch (Exception e){
                    ErrorLogger.logException(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Each failure callback only ends the busy state; the user sees no message.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                setProgress(false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                setProgress(false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                setProgress(false);
            }
        });
    }

    // Checks whether the labour is under recall before validating the billable type
    private void fetchLabourType(String labourType, String labourCode, String selected_lbrGroup, Spinner spinner, String warrantyInd, String custPay, String selectedBillableType, int selectedBillableTypeIndex, boolean isAMC) {
        // Sends a recall lookup for the labour code, family and group. The answer decides whether
        // local billable validation runs at all.
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.connectTimeout);

        client.addHeader("Content-Type", "application/json");
        client.addHeader("Authorization",ApiConfig.basicAuthScheme+" "+ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        String strUrl = ApiConfig.getRecallUrl +
                "Type=" + labourType +
                "&Code=" + labourCode +
                "&FM_CD=" + fmCode+ "&Lbr_Grp="+ selected_lbrGroup;

        client.get(context, strUrl, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                setProgress(true);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                setProgress(false);
                try
                {
                    // ACT01 means the labour is under recall, and then only Warranty is accepted.
                    // Any other code resets the spinner to 0 with a prompt. When W is chosen,
                    // nothing more is checked.
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                        if(!selectedBillableType.equalsIgnoreCase("W")) {
                            spinner.setSelection(0);
                            displayMessage("Labour is available in recall,Kindly select billability type as Warranty");
                        }
                    } else {
                        // With no recall match, AMC labour skips local validation entirely, in
                        // line with the listener's own rule that AMC accepts only W.
                        if(!isAMC) {
                            validateBillableType(spinner, selectedBillableType, warrantyInd, custPay, selected_lbrGroup);
                        }
                    }
                }catch (Exception e){
                    ErrorLogger.logException(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                setProgress(false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                setProgress(false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                setProgress(false);
            }
        });
    }


    /**
     * Sets the percent discount range. Without a campaign, minDiscount is 0 and maxDiscount is the
     * session discount slab. With a campaign, minDiscount is the campaign discount (the MCT one
     * for group MCT, the labour one otherwise). maxDiscount is then the larger of that discount
     * and the slab. Example: slab 10 and campaign 5 give the range 5 to 10; campaign 15 gives 15
     * to 15. A blank campaign discount string makes parseDouble throw.
     */
    private void computeBaseAmount(RepairOrder repairOrder, String labourGroup) {
        double labPrice, discValue;

        // A null or empty campaign id counts as no campaign.
        if (repairOrder.getCampaignId() == null || repairOrder.getCampaignId().equalsIgnoreCase("")) {
            labPrice = 0;

            double discountedLabPrice = (RepairOrderSession.getInstance().getSettings().getDiscountSlab().equalsIgnoreCase("") ?
                    Double.parseDouble(zeroText) : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountSlab()));

            discValue = (RepairOrderSession.getInstance().getSettings().getDiscountSlab().equalsIgnoreCase("") ?
                    Double.parseDouble(zeroText) : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountSlab()));

            maxDiscount = discValue;

        }else{

            if (labourGroup.equalsIgnoreCase("MCT")) {
                discValue = (RepairOrderSession.getInstance().getSettings().getDiscountSlab().equalsIgnoreCase("") ?
                        Double.parseDouble(zeroText) : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountSlab()));

                labPrice = Double.parseDouble(repairOrder.getMctCampaignDiscount());

                double discountedLabPrice = Double.parseDouble(repairOrder.getMctCampaignDiscount()) > (RepairOrderSession.getInstance().getSettings().getDiscountSlab().equalsIgnoreCase("") ?
                        Double.parseDouble(zeroText) : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountSlab())) ?
                        Double.parseDouble(repairOrder.getMctCampaignDiscount()): RepairOrderSession.getInstance().getSettings().getDiscountSlab().equalsIgnoreCase("") ?
                        Double.parseDouble(zeroText) : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountSlab());

                maxDiscount = discountedLabPrice;

            } else {        //non mct

                discValue = (RepairOrderSession.getInstance().getSettings().getDiscountSlab().equalsIgnoreCase("") ?
                        Double.parseDouble(zeroText) : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountSlab()));

                labPrice = Double.parseDouble(repairOrder.getLabourCampaignDiscount());

                double discountedLabPrice = Double.parseDouble(repairOrder.getLabourCampaignDiscount()) > (RepairOrderSession.getInstance().getSettings().getDiscountSlab().equalsIgnoreCase("") ?
                        Double.parseDouble(zeroText) : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountSlab()))
                        ? Double.parseDouble(repairOrder.getLabourCampaignDiscount()): RepairOrderSession.getInstance().getSettings().getDiscountSlab().equalsIgnoreCase("") ?
                        Double.parseDouble(zeroText) : Double.parseDouble(RepairOrderSession.getInstance().getSettings().getDiscountSlab());

                maxDiscount = discountedLabPrice;
            }
        }
        minDiscount = labPrice;
    }


    /**
     * Attached to the AMC checkbox. Checking it needs a description first. If there is none, it
     * shows a message and unchecks the box, which re-enters here with false and resets the
     * billable type. With a description, the billable spinner is set to position 5. Unchecking
     * resets the billable spinner to position 0.
     */
    private void onCustomerToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            String strDes = descriptionField.getText().toString();
            if(strDes.equalsIgnoreCase("")) {
                String message = context.getResources().getString(R.string.add_labour_des);
                displayMessage(message);
                underAmcCheck.setChecked(false);
            }else{
                billableSpinner.setSelection(5);
            }
        } else {
            billableSpinner.setSelection(0);
        }
    }

    /**
     * Attached to the flag-out checkbox. It keeps flag-out and delete mutually exclusive: checking
     * flag-out unchecks delete.
     */
    private void onGoodwillToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            flagOutCheck.setChecked(true);
            deleteCheck.setChecked(false);
        } else {
            flagOutCheck.setChecked(false);
        }
    }

    /**
     * Attached to the delete checkbox. It is the mirror of onGoodwillToggled: checking delete
     * unchecks flag-out.
     */
    private void onDealerToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            deleteCheck.setChecked(true);
            flagOutCheck.setChecked(false);
        } else {
            deleteCheck.setChecked(false);
        }
    }

    /**
     * Previews the price without saving. It uses the same rules as onSaveClicked, but this version
     * formats every result to two decimals. Validation failures end in displayMessage through the
     * listener. The percentage check and the blank-amount case show a Toast directly instead.
     */
    private void onCalculateClicked(View v) {
        String message;

        if (billableSpinner.getSelectedItemPosition() == 0) {
            message = "Select Billable Type";
        } else {

            // Blank percentage fields count as 0. Example: Cust 60 and OEM 40 with Dealer blank
            // add up to 100 and pass.
            int custInt = (customerPercentField.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(customerPercentField.getText().toString()));
            int dirInt = (dealerPercentField.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(dealerPercentField.getText().toString()));
            int oemInt = (oemPercentField.getText().toString().equalsIgnoreCase("") ? 0 : Integer.parseInt(oemPercentField.getText().toString()));

            if (custInt + dirInt + oemInt != 100) {
                Toast.makeText(context, "Your sum value of Cust%, Dealer% and OEM% should be 100", Toast.LENGTH_SHORT).show();
                return;
            }

            // With no customer share, both prices are 0 and no calculation is run.
            if (custInt == 0) {
                updatedPriceField.setText("0");
                updatedPriceNoDiscount.setText("0");
                return;
            }

            float calculatedLabourAmount;


            // Only customer-paid labour (C) can take a discount. Every other code is priced by
            // percentValue at the customer share, with no discount.
            if (!billableCode.equalsIgnoreCase("C")) {
                calculatedLabourAmount = LabourCalculator.percentValue(billableCode,
                        amountField.getText().toString(), stdHoursField.getText().toString(),custInt);
                updatedPriceField.setText(AppUtils2.formatTwoDecimals(calculatedLabourAmount));
                updatedPriceNoDiscount.setText(AppUtils2.formatTwoDecimals(calculatedLabourAmount));
                return;


            } else if ((discountSpinner.getSelectedItemPosition() == 0) && (!discountRateField.getText().toString().equalsIgnoreCase(""))) {
                message = "Select discount Type";
            } else if ((discountSpinner.getSelectedItemPosition() != 0) && (discountRateField.getText().toString().equalsIgnoreCase(""))) {
                message = "Enter discount Rate";
            } else if (discountSpinner.getSelectedItemPosition() == 1) {
                if ((!amountField.getText().toString().equals("")) && (maxDiscount != null && minDiscount != null)) {
                    if ((Double.parseDouble(discountRateField.getText().toString()) >= minDiscount) && (Double.parseDouble(discountRateField.getText().toString()) <= maxDiscount)) {
                        calculatedLabourAmount = LabourCalculator.percentValue(billableCode,
                                amountField.getText().toString(), stdHoursField.getText().toString(),custInt);
                        // Example: a calculated 500.00 with rate 10 gives 500 - 5 * 10 = 450.00.
                        // The undiscounted 500.00 goes to the second field.
                        discountedPrice = AppUtils2.formatTwoDecimals(calculatedLabourAmount - (float)((calculatedLabourAmount/100) * (Double.parseDouble(discountRateField.getText().toString()))) );
                        updatedPriceField.setText(discountedPrice);
                        updatedPriceNoDiscount.setText(AppUtils2.formatTwoDecimals(calculatedLabourAmount));
                        return;
                    } else {
                        message = "Discount percent should within discount slab and campaign discount";
                    }
                } else {
                    // A blank amount resets the discount type to 0 and stops here with a Toast.
                    discountSpinner.setSelection(0);
                    message = "Amount and Discount shouldn't blank available";
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                calculatedLabourAmount = LabourCalculator.percentValue(billableCode,
                        amountField.getText().toString(), stdHoursField.getText().toString(),custInt);
                updatedPriceField.setText(AppUtils2.formatTwoDecimals(calculatedLabourAmount));
                updatedPriceNoDiscount.setText(AppUtils2.formatTwoDecimals(calculatedLabourAmount));
                return;
            }

        }
        displayMessage(message);
    }

    /**
     * Validates, prices and saves the labour. Every successful path sets both price fields, calls
     * notifySave and then dismisses. Every failed path keeps the dialog open.
     */
    private void onSaveClicked(View v) {
        String message;

        if (billableSpinner.getSelectedItemPosition() == 0) {
            message = "Select Billable Type";
        } else {

            // A Done By employee is required. When show2 gives this spinner no adapter, its
            // position is AdapterView's invalid position rather than 0, so this check passes.
            // notifySave then falls back to the stored done-by code.
            if (doneBySpinner.getSelectedItemPosition()!=0) {
                int custInt = (customerPercentField.getText().toString().equalsIgnoreCase("")?0:Integer.parseInt(customerPercentField.getText().toString()));
                int dirInt = (dealerPercentField.getText().toString().equalsIgnoreCase("")?0:Integer.parseInt(dealerPercentField.getText().toString()));
                int oemInt = (oemPercentField.getText().toString().equalsIgnoreCase("")?0:Integer.parseInt(oemPercentField.getText().toString()));

                if (custInt + dirInt + oemInt != 100) {
                    Toast.makeText(context,"Your sum value of Cust%, Dealer% and OEM% should be 100",Toast.LENGTH_SHORT).show();
                    return;
                }

                // A zero customer share saves straight away with both prices at 0.
                if(custInt==0){
                    updatedPriceField.setText("0");
                    updatedPriceNoDiscount.setText("0");
                    notifySave();
                    dialog.dismiss();
                    return;
                }


                float calculatedLabourAmount;
                String discRate = discountRateField.getText().toString();


                if(!billableCode.equalsIgnoreCase("C")) {
                    calculatedLabourAmount = LabourCalculator.percentValue(billableCode,
                            amountField.getText().toString(),stdHoursField.getText().toString(), custInt);
                    updatedPriceField.setText(AppUtils2.formatTwoDecimals(calculatedLabourAmount));
                    updatedPriceNoDiscount.setText(AppUtils2.formatTwoDecimals(calculatedLabourAmount));
                    notifySave();
                    dialog.dismiss();
                    return;

                } else if ((discountSpinner.getSelectedItemPosition() == 0) && (!discRate.equalsIgnoreCase(""))) {
                    message = "Select discount Type";
                } else if ((discountSpinner.getSelectedItemPosition() != 0) && (discRate.equalsIgnoreCase(""))) {
                    message = "Enter discount Rate";
                }else if (discountSpinner.getSelectedItemPosition() == 1) {                                                                                                         //Discount Applied

                    if ((!amountField.getText().toString().equals("")) && (maxDiscount != null && minDiscount != null)) {
                        // Unlike onCalculateClicked, these prices are written by string
                        // concatenation and not by formatTwoDecimals, so they keep the number's
                        // full digits. Float.parseFloat in notifySave still reads them.
                        if ((Double.parseDouble(discRate) >= minDiscount) && (Double.parseDouble(discRate) <= maxDiscount)) {
                            calculatedLabourAmount = LabourCalculator.percentValue(billableCode,
                                    amountField.getText().toString(),stdHoursField.getText().toString(), custInt);
                            discountedPrice = ""+(calculatedLabourAmount - calculatedLabourAmount/100*(Double.parseDouble(discRate)));
                            updatedPriceField.setText(discountedPrice);
                            updatedPriceNoDiscount.setText(""+calculatedLabourAmount);
                            notifySave();
                            dialog.dismiss();
                            return;
                        } else {
                            message = "Discount percent should within discount slab and campaign discount";
                        }
                    } else {
                        discountSpinner.setSelection(0);
                        message = "Amount and Discount shouldn't blank available";
                        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
                        return;
                    }
                }  else {
                    calculatedLabourAmount = LabourCalculator.percentValue(billableCode,
                            amountField.getText().toString(),stdHoursField.getText().toString(), custInt);
                    updatedPriceField.setText(""+calculatedLabourAmount);
                    updatedPriceNoDiscount.setText(""+calculatedLabourAmount);
                    notifySave();
                    dialog.dismiss();
                    return;
                }
            }else{
                message = "Select Done By 1";
            }
        }
        displayMessage(message);
    }

    /**
     * Should be called before show2, since the fetches and validations started there report only
     * through this listener.
     */
    public void setListener(LabourDialogListener dialogListener) {
        listener = dialogListener;
    }


    /**
     * Fills the dialog from the labour record, attaches all listeners and shows it. The order
     * matters here. Field values and the billable selection are set before the billable listener
     * is attached. The click handlers are attached last, just before the dialog is shown.
     */
    public void show2() {

        if(editMode){
            titleView.setText("Edit Labour Details");
        } else {
            if (amcVisible) {
                underAmcCheck.setVisibility(View.VISIBLE);
            } else {
                underAmcCheck.setVisibility(View.GONE);
            }
        }

        // The Done By section appears only when the order is being closed. The stored employee
        // code is matched against the session employees, and the spinner index is shifted by one
        // for the placeholder. An unknown code selects the placeholder.
        if (RepairOrderSession.getInstance().getOrderStatus() == ApiConfig.RoAction.CLOSE) {
            doneByLayout.setVisibility(View.VISIBLE);
            doneBySpinner.setAdapter(doneByAdapter);
            final String doneByEmployeeCode = labour.getLabourDoneBy();
            int index = -1;

            for (int i = 0; i < employees.size(); i++) {
                if (employees.get(i).getCode().equals(doneByEmployeeCode)) {
                    index = i;
                    break;
                }
            }

            if (index != -1) {
                doneBySpinner.setSelection(index+1);
            } else {
                doneBySpinner.setSelection(0);
            }
        }

        // The delete and flag-out boxes are hidden, but their states still go to onSave.
        deleteCheck.setVisibility(View.GONE);
        flagOutCheck.setVisibility(View.GONE);

        groupAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        billableAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        discountAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        doneByAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        groupSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
        billableSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);
        discountSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_light_theme_dull);

        groupSpinner.setAdapter(groupAdapter);
        billableSpinner.setAdapter(billableAdapter);
        discountSpinner.setAdapter(discountAdapter);

        searchField.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        addPartView.setVisibility(View.GONE);
        addLabourView.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
        // The group spinner stays hidden and disabled. Its selection still supplies the labour
        // group for recall and billable validation.
        groupSpinner.setEnabled(false);
        groupSpinner.setFocusable(false);
        groupSpinner.setClickable(false);
        groupLayout.setVisibility(View.GONE);

        descriptionField.setText(labour.getLabourDescription());
        codeField.setText(labour.getLabourCode());
        stdHoursField.setText(labour.getStdHours());
        amountField.setText(labour.getLabourAmount());

        // The saved discount index must parse as an int within the discount list's range.
        discountSpinner.setSelection(Integer.parseInt(labour.getDiscountIndex()));
        discountRateField.setText(labour.getDiscountRate());

        customerPercentField.setText(labour.getCustomerPercent());
        oemPercentField.setText(labour.getOemPercent());
        dealerPercentField.setText(labour.getDealerPercent());
        insurancePercentField.setText(labour.getInsurancePercent());

        // Runs before any pricing, so Calculate and Save see the correct discount range.
        computeBaseAmount(repairOrder, labour.getLabourGroup());


        // Search for the labour group in labourGroups
        int index = labourGroups.indexOf(labour.getLabourGroup());
        if (index != -1) {
            // Set the selection of the spinner to the found index
            groupSpinner.setSelection(index);
            System.out.println("Labour group found at index: " + index);
        } else {
            // Labour group not found: fall back to the first item
            groupSpinner.setSelection(0);
            System.out.println("Labour group not found in the list.");
        }

        // The billable type is selected by matching the saved name in billableNames. An unknown
        // name selects position 0.
        if (billableNames.contains(labour.getBillableName())) {
            billableSpinner.setSelection(billableNames.indexOf(labour.getBillableName()));
        } else {
            billableSpinner.setSelection(0);
        }
        amountField.setEnabled((labour.getIsAmountEditable().equalsIgnoreCase("Y")));

        // The AMC state is set before its listener is attached, so this does not change the
        // billable spinner. Setting the same value again after attaching fires no change.
        underAmcCheck.setChecked(labour.getIsUnderAmc().equalsIgnoreCase("true") || labour.getIsUnderAmc().equalsIgnoreCase("Y"));

        underAmcCheck.setOnCheckedChangeListener(this::onCustomerToggled);

        // An amount of "0.0", "0" or blank starts an asynchronous rate lookup. The result replaces
        // the amount field whenever it arrives.
        if (amountField.getText().toString().equalsIgnoreCase("0.0") || amountField.getText().toString().equalsIgnoreCase("0") ||  amountField.getText().toString().equalsIgnoreCase("")) {
            fetchLabourRate(labour.getLabourCode(), labour.getLabourDescription(), labour.getLabourGroup());
        }


        flagOutCheck.setOnCheckedChangeListener(this::onGoodwillToggled);
        deleteCheck.setOnCheckedChangeListener(this::onDealerToggled);

        underAmcCheck.setChecked(labour.getIsUnderAmc().equalsIgnoreCase("true") || labour.getIsUnderAmc().equalsIgnoreCase("Y"));
        // Any flag-out value other than "false" checks the box. Since the listener is already
        // attached, this also unchecks delete.
        flagOutCheck.setChecked(!labour.getFlagOut().equalsIgnoreCase("false"));

        // Reacts to each billable type choice. The selection made above is also delivered here
        // once the spinner lays out, which is when updatePending restores the saved prices.
        billableSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    billableName = "";
                    billableCode = "";
                } else {
                    // groups must be index-aligned with billableNames, including the placeholder
                    // at index 0, because the name and code are read from groups at the spinner's
                    // position.
                    billableName = groups.get(position).getFirst();
                    billableCode = groups.get(position).getSecond();
                    // Labour of menu type 2 is forced to position 5.
                    if(labour.getLabourIsMenuType() == 2){
                        billableSpinner.setSelection(5);
                    }
                    else if(underAmcCheck.isChecked() && !billableCode.equalsIgnoreCase("W")){
                        displayMessage("Vehicle is under AMC. Kindly select billable type as Warranty");
                        billableSpinner.setSelection(0);
                    }
                    else if (RepairOrderSession.getInstance().getSettings().getRecallCheckInd().equalsIgnoreCase("Y")){           //Recall validation for warranty labour
                        String labourCode = codeField.getText().toString();
                        String labourGroup = groupSpinner.getSelectedItem().toString();
                        fetchLabourType("Labour", labourCode, labourGroup,
                                billableSpinner, labour.getLabourWarrentyInd(), labour.getLabourCustPadInd(), billableCode,
                                billableSpinner.getSelectedItemPosition(), underAmcCheck.isChecked());

                    }
                    else if(!underAmcCheck.isChecked()){
                        validateBillableType(billableSpinner, billableCode, labour.getLabourWarrentyInd(), labour.getLabourCustPadInd(), groupSpinner.getSelectedItem().toString());
                    }
                    if (updatePending) {
                        updatedPriceField.setText(AppUtils2.formatTwoDecimals(labour.getCalculatedAmount()));
                        updatedPriceNoDiscount.setText(AppUtils2.formatTwoDecimals(labour.getCalculatedAmountWithoutDiscount()));
                        updatePending = false;
                    } else {
                        updatedPriceField.setText("");
                        updatedPriceNoDiscount.setText("");
                    }






                    // Sets the payer split for the chosen code. C gives the customer 100 and
                    // enables the discount. D gives the dealer 100. G, W and F give the OEM 100,
                    // with different fields left editable. Any other code keeps the current values
                    // and enables all three percentage fields. Every code except C clears and
                    // disables the discount controls.
                    if (billableCode.equalsIgnoreCase("C")) {
                        //cust - 100
                        customerPercentField.setText("100");
                        dealerPercentField.setText("");
                        oemPercentField.setText("");
                        customerPercentField.setEnabled(true);
                        dealerPercentField.setEnabled(false);
                        oemPercentField.setEnabled(false);
                        discountSpinner.setEnabled(true);
                        discountRateField.setEnabled(true);
                    } else {
                        if (billableCode.equalsIgnoreCase("D")) {
                            //dealer - 100
                            dealerPercentField.setText("100");
                            customerPercentField.setText("");
                            oemPercentField.setText("");
                            customerPercentField.setEnabled(false);
                            dealerPercentField.setEnabled(true);
                            oemPercentField.setEnabled(false);
                        } else if (billableCode.equalsIgnoreCase("G")) {
                            //oem - 100
                            oemPercentField.setText("100");
                            customerPercentField.setText("");
                            dealerPercentField.setText("");
                            customerPercentField.setEnabled(true);
                            dealerPercentField.setEnabled(true);
                            oemPercentField.setEnabled(true);
                        } else if (billableCode.equalsIgnoreCase("W")) {
                            //oem - 100
                            oemPercentField.setText("100");
                            customerPercentField.setText("");
                            dealerPercentField.setText("");
                            customerPercentField.setEnabled(true);
                            dealerPercentField.setEnabled(false);
                            oemPercentField.setEnabled(true);
                        } else if (billableCode.equalsIgnoreCase("F")) {
                            //oem - 100
                            oemPercentField.setText("100");
                            customerPercentField.setText("");
                            dealerPercentField.setText("");
                            customerPercentField.setEnabled(false);
                            dealerPercentField.setEnabled(false);
                            oemPercentField.setEnabled(true);
                        } else {
                            customerPercentField.setEnabled(true);
                            dealerPercentField.setEnabled(true);
                            oemPercentField.setEnabled(true);
                        }
                        discountSpinner.setSelection(0);
                        discountSpinner.setEnabled(false);
                        discountRateField.setText("");
                        discountRateField.setEnabled(false);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        calculateView.setOnClickListener(this::onCalculateClicked);
        saveView.setOnClickListener(this::onSaveClicked);
        closeIcon.setOnClickListener(this::onCloseClicked);
        dialog.show();
    }

    /**
     * Callbacks the host implements to show messages, receive the saved values and show busy
     * state.
     */
    public interface LabourDialogListener {
        void onMessage(String message);
        /**
         * Receives the edited labour. billableIndex and discountIndex are spinner positions given
         * as strings. isUnderAMC is the checkbox state as "true" or "false".
         */
        void onSave(
                CloseVerbatimAddLabour recommendation,
                String description,
                String code,
                String stdHrs,
                String amount,
                String billableName,
                String billableCode,
                String billableIndex,
                String labourDoneBy,
                String isUnderAMC,
                String discountType,
                String discountIndex,
                String discountRate,
                String customerPayPercent,
                String oemPayPercent,
                String dealerPayPercent,
                String insurancePayPercent,
                boolean modified,
                Float updatePrice,
                Float updatePriceNoDiscount,
                boolean flagOutCheck,
                boolean deleteCheck,
                String labourIsAuthorized,
                String baseAmount,
                String isFetchedFromMest,
                String discountedPrice
                        );
        /**
         * Called with true when a lookup starts, and with false on success or on any failure.
         */
        void onLoading(boolean isBusy);
    }
}
