/*
 * Runs the basic-information step of opening an RO. It fills the dropdowns from stored JSON and
 * master data, and on each resume it validates the vehicle, fetches its details, may ask for
 * mobile OTP verification, and then stores the vehicle, restores any saved form and loads
 * campaigns, coupons and scheme data. The network steps chain through their success handlers:
 * validateVehicle, fetchVehicleDetails, handleVehicleDetailsLogic, fetchWarrantySchemes,
 * fetchShieldScheme. They share results through fields, the activity-scoped RepairOrderViewModel
 * with its preferences, and the local PaperLessRoDatabase. onViewCreated must build the lists,
 * views and dropdowns before onResume starts the chain, because restoring a saved form selects
 * positions in those lists. Save & Next checks the odometer and the required choices, writes one
 * BookingForm locally and then posts the RO to the server.
 */
package com.jallarex.ui.ro.openro.basicinformation;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.ServiceGenieApplication;
import com.jallarex.base.BaseFragment;
import com.jallarex.data.remote.response.master.ServiceCategoryResponse;
import com.jallarex.models.AppointmentModel;
import com.jallarex.models.master.VehicleBroughtByModel;
import com.jallarex.ui.home.MainActivity;
import com.jallarex.ui.ro.openro.basicinformation.views.KeyAlertPuplCouponActivity;
import com.jallarex.ui.ro.openro.customerdetails.CustomerDetails;
import com.jallarex.ui.ro.openro.vehicleInfo.views.VehicleDetailsActivity;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import app.database.PaperLessRoDatabase;

import app.booking.AppointmentRecord;
import app.booking.BookingForm;
import app.booking.CustomerAddress;
import app.booking.CustomerVehicleRecord;
import app.booking.StringQuad;
import app.booking.StringTriple;
import app.booking.ValuePair;
import app.booking.VehicleRepairRecord;
import app.booking.VehicleServiceInfo;

import app.listener.FormListener;

import logging.ErrorLogger;

import otp.OtpDialogController;

import app.repairorder.RepairOrderViewModel;

import session.RepairOrderSession;

import app.util.ApiConfig;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.DialogHelper;
import app.util.NetworkChecker;

import app.repair.VerbatimViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every list this class builds for a dropdown puts a prompt at index 0. Its label list and its
 * item list are filled in the same loop, so a spinner position indexes both lists directly, and
 * position 0 means nothing was chosen.
 */
public class BasicInformation extends BaseFragment {
    private View rootView;
    private TextView userNameView;
    private TextView userMobileView;
    private TextView vehicleModelView;
    private TextView regNumberView;
    private TextView vehicleDetailsView;
    private TextView ownerDetailsView;
    private TextView saveNextView;
    private LinearLayout backLayout;
    private EditText odometerEditText;
    private EditText chassisEditText;
    private EditText engineEditText;
    private EditText engine4DigitEditText;
    private EditText boughtByPhoneEditText;
    private LinearLayout gramveerLayout;
    private LinearLayout campaignLayout;
    private TextView gramveerNameView;
    private LinearLayout matraLayout;
    private TextView matraNameView;
    private TextView campaignView;
    private TextView verifyMobileView;
    private Spinner serviceSourceSpinner;
    private Spinner serviceCategorySpinner;
    private Spinner serviceTypeSpinner;
    private Spinner jobCategorySpinner;
    private Spinner saleTypeSpinner;
    private Spinner boughtBySpinner;
    private Spinner menuTypeSpinner;
    private Spinner campaignSpinner;
    private CheckBox spotCareCheckBox;
    private LinearLayout vehicleLayout;
    private LinearLayout digitalCouponLayout;
    private LinearLayout purpleCouponLayout;
    private RecyclerView couponRecycler;
    private LinearLayout keyAlertChildLayout;
    private LinearLayout userLayout;
    private CheckBox replaceCheckBox;
    private TextView digitalCouponCountView;
    private TextView purpleCouponCountView;
    private RelativeLayout mobileLayout;
    private Spinner taxTypeSpinner;
    /**
     * Type code of the service source, set in loadDropdownData or loadSavedRoData.
     * validateAndSubmit needs a Gramveer id when it is "G" and an MMT id when it is "MMT".
     * submitRoData keeps the Gramveer fields only for "G" and the MMT fields only for "T" or
     * "MMT".
     */
    private String roSourceType = "";
    /**
     * Type code of the chosen service category, or "" at the prompt. It filters the service-type
     * and job-category lists. The job-category listener also refuses job type "NC" while this is
     * "R" and the service type is "RR".
     */
    private String serviceCategoryType = "";
    /**
     * Warranty limit in km, parsed in handleVehicleDetailsLogic and set to 0 when the vehicle has
     * none. A category of type "F" is refused when the odometer reading is above it, so with 0
     * every non-zero reading refuses "F".
     */
    private int warrantyKm = 0;
    /**
     * Display name (the primary value) of the selected service type, or "" at the prompt. The
     * listeners and validateAndSubmit compare it with "T", "PRSL", "CMP" and "RR".
     */
    private String serviceType = "";
    /**
     * Type code (the secondary value) of the selected service type, saved into the BookingForm by
     * submitRoData.
     */
    private String serviceTypeCode = "";
    /**
     * Job category type code. It is "" for the prompt and after a refused "NC" choice.
     */
    private String jobCategoryType = "";
    private String saleType = "";
    /**
     * Code of the selected tax type, or "" for the prompt.
     */
    private String customerTaxType = "";
    /**
     * Last four characters of the last string passed to maskMobileNumber. In this class that
     * string is the engine number, from the vehicle or from the saved form.
     */
    private String chassisLast4 = "";
    /**
     * Taken from the view model's journey source id in onViewCreated. loadSavedRoData replaces it
     * with the saved form's value, and submitRoData stores "" when it is null.
     */
    private String pcId = "";
    private String locationCode = "";
    private String pcRejectionReason = "";
    /**
     * Raw "purpleCoupon" value from the validation response. "Y" makes handleVehicleDetailsLogic
     * show the key-alert block and request the coupon counts.
     */
    private String purpleCouponValue = "";
    private String remarkText = "";
    private String secondaryRemark = "";
    /**
     * Previous visit km reading as text, from validation, or "0" when the server sends "". It is
     * prefilled into the odometer field and compared with the new reading on Save & Next and in
     * the service-type listener.
     */
    private String previousOdometerText = "";
    /**
     * This field, engineCode and modelCode hold the km values getOdomtReplcKM, getOdomtResetKM and
     * getTotKmReading from validation. Each is "0" when blank, and each is copied unchanged into
     * the BookingForm.
     */
    private String vehicleCode = "";
    private String engineCode = "";
    private String modelCode = "";
    /**
     * The VIN from validation, or "0" when blank.
     */
    private String vehicleVariant = "";
    /**
     * Remark typed in the odometer dialog or restored from the saved form. While it is "", a large
     * jump over the previous reading opens the remark dialog instead of saving.
     */
    private String odometerRemark = "";
    private String vehicleUsername = "";
    private String ownerName = "";
    private String driverName = "";
    /**
     * "Y" when fewer than 5000 km were clocked since the last visit and at most one month has
     * passed since delivery; otherwise "N". It is recomputed each time a service type is chosen.
     */
    private String underFiveThousandFlag = "N";
    private String driverPhone = "";
    /**
     * Manufacturer invoice date as dd-MM-yy text from validation, or "" when absent. An empty
     * value refuses free service at category position 2.
     */
    private String mfgInvoiceDate = "";
    /**
     * Damage indicator from the vehicle record. The values Y, T, TD and DEMO, in any case, block
     * type "F" categories and the F/M/D combination check.
     */
    private String damageStatus = "";
    /**
     * Copied from the validation record's getIsSuccessful(). The service-type listener treats "Y"
     * as in transit and "NA" as not received.
     */
    private String vehicleStatus = "";
    /**
     * Appointment id of the RO being opened, or "" when there is none. An empty id selects service
     * source index 2, and a non-empty one selects index 1.
     */
    private String appointmentId = "";
    private String deliveryStatus = "";
    private String gramveerName = "";
    private String gramveerId = "";
    private String mmtName = "";
    private String mmtId = "";
    /**
     * Delivery note date from the vehicle record. When it is "", every "F" category is refused.
     */
    private String deliveryNoteDate = "";
    /**
     * Warranty start date as dd-MM-yy text from validation. Its only use is counting the months
     * since delivery in the service-type listener.
     */
    private String deliveryDate;
    private String discountRate = "";
    private String customerMobile = "";
    private String customerEmail = "";
    private String pdDriverName = "";
    private String extraRemark = "";
    /**
     * Mobile number from the fetched vehicle. Every OTP dialog opened here gets it.
     */
    private String mobileNumber;
    private Dialog gramveerDialog;
    private Dialog campaignDialog;
    private ImageView verifyIcon;
    /**
     * Holds the latest network-availability check. Each network step re-reads it just before
     * choosing between sending a request and showing the no-internet snackbar.
     */
    private Boolean otpRequired = Boolean.FALSE;
    private LinearLayoutManager couponLayoutManager;
    private LinearLayout boughtByLayout;
    private EditText boughtByEditText;
    private LinearLayout campaignSpinnerLayout;
    private int selectionIndex = 0;
    private int serviceTypePosition = 0;
    private int jobCategoryPosition = 0;
    private TextView pcRejectionView;
    /**
     * Count of service actions, tech alerts and RO alerts from the last validation.
     * fetchWarrantySchemes adds the scheme count to it when it updates the tab selection.
     */
    private int couponCount;
    /**
     * Set once in onViewCreated from the PcYesNo preference ("yes" in any case). When true, Save &
     * Next saves and posts without the odometer and field checks.
     */
    private boolean pcMode;
    private LinearLayout keyAlertLayout;
    private RepairOrderViewModel viewModel;
    /**
     * Request body shared by every request method. Each POST method rebuilds it before sending.
     * loadCampaigns and loadPersonList only set its content type, so they need an earlier POST to
     * have created it; a null body throws NullPointerException there. When building a body fails,
     * the previous body stays.
     */
    private StringEntity requestBody;
    /**
     * RO selected in the view model. When present, it supplies the appointment id and, in
     * submitRoData, all pickup and drop details.
     */
    private AppointmentRecord roDetails;
    /**
     * Vehicle parsed from the details response. updateFormData, handleVehicleDetailsLogic and the
     * brought-by listener read it.
     */
    private CustomerVehicleRecord vehicleDetails;
    /**
     * Numeric forms of previousOdometerText and of the entered reading. Save & Next parses both,
     * and the service-category listener also sets odometerReading.
     */
    private long previousOdometer;
    private long odometerReading;
    /**
     * Local database taken from the view model. It holds the single current vehicle row and the
     * BookingForms saved per chassis number.
     */
    private PaperLessRoDatabase dataStore;
    private VerbatimViewModel basicInfoViewModel;
    private AppointmentModel appointmentModel;
    private OtpDialogController otpDialogHelper;
    private NetworkChecker connectionChecker;
    /**
     * These label lists feed the spinner adapters. Each has a matching item list below, so index i
     * of a label list and index i of its item list describe the same choice.
     */
    private ArrayList<String> sourceLabels;
    private ArrayList<ValuePair> sourceItems;
    private ArrayList<ValuePair> taxTypeItems;
    private ArrayList<ValuePair> serviceCategoryItems;
    private ArrayList<StringTriple> serviceTypeItems;
    private ArrayList<ValuePair> jobCategoryItems;
    private ArrayList<ValuePair> saleTypeItems;
    /**
     * Rows of the last Gramveer or Mitra lookup, holding ID, Name, Type and ACTV_IND in first,
     * second, third and fourth.
     */
    private ArrayList<StringQuad> searchItems;
    private LinearLayout boughtByPhoneLayout;
    private ArrayList<String> taxTypeLabels;
    private ArrayList<String> serviceCategoryLabels;
    private ArrayList<String> serviceTypeLabels;
    private ArrayList<String> jobCategoryLabels;
    private ArrayList<String> saleTypeLabels;
    private ArrayList<String> campaignLabels;
    /**
     * Campaign records index-aligned with campaignLabels, with an all-blank record at index 0 for
     * the "Select Campaign" prompt.
     */
    private ArrayList<VehicleRepairRecord> campaignList;
    /**
     * Campaign currently chosen, created blank in onViewCreated. loadSavedRoData fills it from the
     * saved form so loadCampaigns can reselect it, and submitRoData copies it into the form.
     */
    private VehicleRepairRecord selectedCampaign;
    private String[] taxTypeOptions = {
            "Select Customer Tax Type", "GEN", "SEZ", "GOVT"
    };
    /**
     * Brought-by spinner labels. Index 0 is the prompt and index i + 1 is
     * vehicleBroughtByList().get(i), so code that maps a spinner position back to the list
     * subtracts one.
     */
    private String[] vehicleBroughtByOptions = {};
    /**
     * Tags of the child dialog fragments that isOtpDialogShowing looks for.
     */
    private List<String> otpDialogTags = Arrays.asList(ApiConfig.otpDialogTag, ApiConfig.otpVerifyDialogTag);

    /**
     * Looks the views up in rootView, so it must run after onCreateView. onViewCreated calls it
     * after its own lookups from the view it is given.
     */
    public void bindViews() {
        userNameView = rootView.findViewById(R.id.user_name);
        userMobileView = rootView.findViewById(R.id.user_mobile);
        vehicleModelView = rootView.findViewById(R.id.vehical_model);
        regNumberView = rootView.findViewById(R.id.vehicalReg_number);
        replaceCheckBox = rootView.findViewById(R.id.r1c1);
        engineEditText = rootView.findViewById(R.id.edt_enginNumber);
        engine4DigitEditText = rootView.findViewById(R.id.edt_enginNumber4Digit);
        vehicleDetailsView = rootView.findViewById(R.id.vehicle_detail);
        ownerDetailsView = rootView.findViewById(R.id.owner_detail);
        saveNextView = rootView.findViewById(R.id.save_next);
        backLayout = rootView.findViewById(R.id.back_image);
        odometerEditText = rootView.findViewById(R.id.edt_odometer);
        chassisEditText = rootView.findViewById(R.id.edt_chasis);
        boughtByPhoneEditText = rootView.findViewById(R.id.edt_bought_by_phonenumber);
        gramveerLayout = rootView.findViewById(R.id.llGramveer);
        campaignLayout = rootView.findViewById(R.id.llCampaign);
        gramveerNameView = rootView.findViewById(R.id.tvGramveerName);
        matraLayout = rootView.findViewById(R.id.llMatra);
        matraNameView = rootView.findViewById(R.id.tvMatraName);
        campaignView = rootView.findViewById(R.id.tvCampaign);
        verifyMobileView = rootView.findViewById(R.id.tvverifymblnum);
        serviceSourceSpinner = rootView.findViewById(R.id.service_source_spinner);
        serviceCategorySpinner = rootView.findViewById(R.id.service_categoryg_spinner);
        serviceTypeSpinner = rootView.findViewById(R.id.service_type_spinnerinner);
        jobCategorySpinner = rootView.findViewById(R.id.job_category_spinner);
        saleTypeSpinner = rootView.findViewById(R.id.sale_type_spinner);
        boughtBySpinner = rootView.findViewById(R.id.vehicle_bought_spinner);
        menuTypeSpinner = rootView.findViewById(R.id.menu_type_spinner);
        campaignSpinner = rootView.findViewById(R.id.spnCampNo);
        boughtByEditText = rootView.findViewById(R.id.edt_bought_by);
        boughtByLayout = rootView.findViewById(R.id.ln_boutView);
        spotCareCheckBox = rootView.findViewById(R.id.checkSpotCare);
        campaignSpinnerLayout = rootView.findViewById(R.id.llCampaignSpn);
        pcRejectionView = rootView.findViewById(R.id.tv_pc_deny);
        // The replace and spot-care boxes start hidden. loadSavedRoData still sets their checked
        // state, and submitRoData still saves them as "true" or "false".
        replaceCheckBox.setVisibility(View.GONE);
        spotCareCheckBox.setVisibility(View.GONE);
    }

    /**
     * A "Not_found" dialog (vehicle missing from the master) closes the screen from either button.
     */
    @Override
    public void onSecondaryAction(String tag) {
        super.onSecondaryAction(tag);
        if (tag.equalsIgnoreCase("Not_found")) {
            requireActivity().finish();
        }
    }

    /**
     * Posts the chassis and registration numbers, user ids, parent group and location after the
     * form has been saved locally. Message code ACT03 completes the submission in the view model;
     * any other code shows the server's message. submitRoData calls this only when the network is
     * available.
     */
    public void postVehicleDetailsRequest() {
        AsyncHttpClient client = new AsyncHttpClient();
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("ChassisNo", viewModel.getPrefs().getChessisNo());
            jsonParams.put("Reg_No", viewModel.getPrefs().getRegistrationNo());
            jsonParams.put("UserId", viewModel.getPrefs().getUserId());
            jsonParams.put("UserName", viewModel.getPrefs().getSaUserName());
            // The parent group comes from the vehicle row that handleVehicleDetailsLogic stored.
            jsonParams.put("parntGrop", dataStore.loadVehicleDetails().getParentGp());
            jsonParams.put("loctnCode", viewModel.getPrefs().getLocationCd());
            // If any value fails, the exception is logged and requestBody keeps the body of the
            // previous request.
            requestBody = new StringEntity(jsonParams.toString());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        client.post(
                getActivity(), ApiConfig.roProcessDatetimeUrl, requestBody, "application/json", new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        hideLoader();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        hideLoader();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        hideLoader();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        hideLoaderIfAttached();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        hideLoader();
                        // The response arrives asynchronously, so handling is skipped when the
                        // fragment is no longer attached to an activity.
                        if (isAdded() && getActivity() != null) {
                            try {
                                String saveMsgCode = response.getString("MessageCode");
                                // A missing "MessageCode" or "Message" key throws JSONException,
                                // which is only logged.
                                if (saveMsgCode.equalsIgnoreCase("ACT03")) {
                                    viewModel.completePcSubmission();
                                } else {
                                    showOkDialog("" + response.getString("Message"));
                                }
                            } catch (Exception e) {
                                ErrorLogger.logException(e);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Routes the positive button of each dialog by the tag it was opened with. Unknown tags get
     * only the base handling.
     */
    @Override
    public void onPrimaryAction(String tag) {
        super.onPrimaryAction(tag);
        if (tag.equalsIgnoreCase("Not_found")) {
            requireActivity().finish();
        } else if (tag.equalsIgnoreCase("CAMPAIGN_SHOW")) {
            campaignDialog.dismiss();
        } else if (tag.equalsIgnoreCase("ERROR_CHESSIS")) {
            requireActivity().finish();
        } else if (tag.equalsIgnoreCase("VERIFY")) {
            Toast.makeText(getActivity(), "verify feature will be available soon", Toast.LENGTH_SHORT).show();
        } else if (tag.equalsIgnoreCase("OTP_MANDATORY")) {
            // This dialog opens when the OTP sheet closes unverified on an RO that is already
            // saved, so OK starts verification again.
            showOtpVerifyDialog();
        } else if (tag.equalsIgnoreCase("VEHICLE_DETAILS_VALIDATION_FAIL")) {
            requireActivity().finish();
        } else if (tag.equalsIgnoreCase("ERROR_Master")) {
            // Missing configuration sends the user to a fresh home-screen task and clears this
            // activity stack.
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Called before the coupon, vehicle or customer screens open. The flag becomes true again at
     * the end of handleVehicleDetailsLogic, which runs again after onResume revalidates.
     */
    void resetVehicleState() {
        viewModel.setVehicleDataReady(false);
    }

    /**
     * Rebuilds the job-category lists from the stored JSON array and keeps entries whose
     * Service_Cat_Code contains catSelectedItem, ignoring case. It then reapplies
     * jobCategoryPosition. With "" every entry matches, so the category prompt lists all job
     * categories.
     */
    public void loadJobCategories(String catSelectedItem) {
        try {
            if (!jobCategoryLabels.isEmpty()) {
                jobCategoryLabels.clear();
            }
            if (!jobCategoryItems.isEmpty()) {
                jobCategoryItems.clear();
            }
            // A parse error jumps to the catch, keeping the entries already added. The adapter
            // below is still built from them.
            JSONArray jobCatJSONArray = new JSONArray(viewModel.getPrefs().getJobCatDropArray());
            // Index -1 adds the prompt, so each matching JSON entry lands after it in both lists.
            for (int i = -1; i < jobCatJSONArray.length(); i++) {
                if (i == -1) {
                    ValuePair pair = new ValuePair();
                    pair.setFirst("");
                    pair.setSecond("");
                    jobCategoryItems.add(pair);
                    jobCategoryLabels.add("Job Category");
                } else {
                    JSONObject jobCatJSON = jobCatJSONArray.getJSONObject(i);
                    ValuePair pair = new ValuePair();
                    // This is a substring test, so "F" also matches a code such as "FM".
                    if (jobCatJSON.getString("Service_Cat_Code").toLowerCase().contains(catSelectedItem.toLowerCase())) {
                        pair.setFirst(jobCatJSON.getString("Name"));
                        pair.setSecond(jobCatJSON.getString("Type"));
                        jobCategoryItems.add(pair);
                        jobCategoryLabels.add(jobCatJSON.getString("Name"));
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }
        if (jobCategoryLabels != null) {
            ArrayAdapter<String> adapter3 = new ArrayAdapter<>(requireActivity(), R.layout.simple_spinner_item_darktheme, jobCategoryLabels);
            adapter3.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);

            jobCategorySpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            jobCategorySpinner.setAdapter(adapter3);
            ErrorLogger.log("mArrayListjobCat" + jobCategoryLabels);
            ErrorLogger.log("mArrayListjobCat mEditJobCatSelection" + jobCategoryPosition);
            // The saved position is applied only when it exists in the new list. For example,
            // position 3 is skipped when the list holds only the prompt and two jobs, and the
            // spinner keeps its default.
            if (jobCategoryPosition <= jobCategoryLabels.size() - 1) {
                jobCategorySpinner.setSelection(jobCategoryPosition);
            }
        }
    }

    /**
     * Rebuilds the service-type lists for one category code, using an exact SERVC_CATGRY match
     * that ignores case. It then selects either the saved type or the prompt.
     */
    public void loadServiceTypes(String serViceCtgType) {
        try {
            // The JSON is parsed before the lists are cleared, so an unreadable array leaves the
            // old lists in place to be shown again.
            JSONArray serviceTypeJSONArray = new JSONArray(viewModel.getPrefs().getServiceTypeDropArray());
            if (!serviceTypeLabels.isEmpty()) {
                serviceTypeLabels.clear();
            }
            if (!serviceTypeItems.isEmpty()) {
                serviceTypeItems.clear();
            }
            for (int i = -1; i < serviceTypeJSONArray.length(); i++) {
                if (i == -1) {
                    StringTriple pair = new StringTriple();
                    pair.setPrimary("");
                    pair.setSecondary("");
                    pair.setTertiary("");
                    serviceTypeItems.add(pair);
                    serviceTypeLabels.add("Service Type");
                } else {
                    JSONObject serviceTypeJSON = serviceTypeJSONArray.getJSONObject(i);
                    StringTriple pair = new StringTriple();
                    // Unlike the job-category filter, this is an exact match: "" keeps only
                    // entries whose category is empty.
                    if (serviceTypeJSON.getString("SERVC_CATGRY").toString().equalsIgnoreCase(serViceCtgType)) {
                        pair.setPrimary(serviceTypeJSON.getString("Name"));
                        pair.setSecondary(serviceTypeJSON.getString("Type"));
                        pair.setTertiary(serviceTypeJSON.getString("SERVC_CATGRY"));
                        serviceTypeItems.add(pair);
                        serviceTypeLabels.add(serviceTypeJSON.getString("Name"));
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }
        if (serviceTypeLabels != null) {
            ArrayAdapter<String> adapter4 = new ArrayAdapter<>(requireActivity(), R.layout.simple_spinner_item_darktheme, serviceTypeLabels);
            adapter4.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);

            serviceTypeSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            serviceTypeSpinner.setAdapter(adapter4);
            // The saved service type is reused only when the form's saved category position equals
            // the category selected now. After the user picks another category, the prompt is
            // selected instead.
            ArrayList<BookingForm> dbServiceForms = dataStore.loadRepairOrders(viewModel.getPrefs().getChessisNo());
            if (dbServiceForms != null && !dbServiceForms.isEmpty()) {
                BookingForm basicForm = dbServiceForms.get(0);
                if (basicForm.getServiceCategoryPosition() == serviceCategorySpinner.getSelectedItemPosition()) {
                    serviceTypeSpinner.setSelection(basicForm.getServiceTypePosition());
                    return;
                }
            }
            serviceTypeSpinner.setSelection(0);
        }
    }

    /**
     * Writes the fetched vehicle into the header and text fields. It also records the mobile
     * number, discount and model-group values that submitRoData later saves.
     */
    void updateFormData() {
        ErrorLogger.log("updateFormData called!!!");
        vehicleModelView.setText(vehicleDetails.getModel());
        regNumberView.setText(vehicleDetails.getRegNo());
        if (vehicleDetails.getFirstName() != null) {
            // Every "%" is dropped, so "10%" becomes "10".
            discountRate = vehicleDetails.getFirstName().replace("%", "");
        }
        customerMobile = vehicleDetails.getUserMobileNo();
        customerEmail = vehicleDetails.getModelGrup();
        userNameView.setText(vehicleDetails.getVehicleUsername());
        viewModel.setRegNo(vehicleDetails.getRegNo());
        if (vehicleDetails.getUserMobileNo() != null && vehicleDetails.getUserMobileNo().equalsIgnoreCase("")) {
            mobileLayout.setVisibility(View.VISIBLE);
        } else {
            mobileLayout.setVisibility(View.VISIBLE);
            // The number is shown in full in PC mode, or when it is null, empty or not ten
            // characters long. Otherwise only the last four digits stay, so "1234567890" shows as
            // "xxxxxx7890".
            if (viewModel.getPrefs().getPcYesNo().equalsIgnoreCase("Yes") || vehicleDetails.getUserMobileNo() == null || vehicleDetails.getUserMobileNo().toString().equalsIgnoreCase("") || vehicleDetails.getUserMobileNo().length() != 10) {
                userMobileView.setText(vehicleDetails.getUserMobileNo());
            } else {
                String mobileNo = "xxxxxx" + (vehicleDetails.getUserMobileNo()).substring(6);
                userMobileView.setText(mobileNo);
            }
        }

        chassisEditText.setText(vehicleDetails.getChassisNumber());
        // The engine number is masked to all but its last four characters, which also updates
        // chassisLast4.
        engineEditText.setText(maskMobileNumber(vehicleDetails.getEnginenumber()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept because bindViews looks the views up in it.
        rootView = inflater.inflate(R.layout.basic_information, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Requests the vehicle record by chassis number, or by registration number when no chassis is
     * stored. On success it parses the record, validates the customer data, and then either asks
     * for OTP verification or continues with handleVehicleDetailsLogic. validateVehicle calls it
     * on success, and the OTP back action calls it again.
     */
    public void fetchVehicleDetails() {
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            try {
                JSONObject jsonParams = new JSONObject();
                // Exactly one of the two identifiers is sent, and the other goes as "".
                if (viewModel.getPrefs().getChessisNo() != null && !viewModel.getPrefs().getChessisNo().equalsIgnoreCase("")) {
                    jsonParams.put("chassisnumber", viewModel.getPrefs().getChessisNo());
                    jsonParams.put("regNumber", "");
                } else {
                    jsonParams.put("chassisnumber", "");
                    jsonParams.put("regNumber", viewModel.getPrefs().getRegistrationNo());
                }
                jsonParams.put("mobilenumber", "");
                requestBody = new StringEntity(jsonParams.toString());
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
            client.setTimeout(ApiConfig.readTimeout);
            client.addHeader("Content-Type", "application/json");
            client.addHeader("client_skey", ApiConfig.subscriptionKey);
            client.addHeader("client_id", ApiConfig.roSourceCode);
            client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
            // If building the body failed, this uses the previous request's body, or a null body
            // whose exception the outer catch logs.
            requestBody.setContentType(new BasicHeader("Content-Type", "application/json"));
            client.post(
                    getActivity(), ApiConfig.getVehicleDetailsUrl, requestBody, "application/json", new JsonHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            hideLoader();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            hideLoader();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            hideLoader();
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            hideLoaderIfAttached();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            hideLoader();
                            // A response without "IsSuccessful" is ignored once the loader is
                            // hidden.
                            if (isAdded() && getActivity() != null && response.has("IsSuccessful")) {
                                try {
                                    if (response.getString("IsSuccessful").equalsIgnoreCase("1")) {
                                        FirebaseCrashlytics.getInstance().setCustomKey("vehicle_details_fetched", true);
                                        Gson gson = new GsonBuilder().create();
                                        // Gson maps the whole response object onto
                                        // CustomerVehicleRecord.
                                        vehicleDetails = gson.fromJson(String.valueOf(response), CustomerVehicleRecord.class);
                                        basicInfoViewModel.setVehicle(vehicleDetails);
                                        viewModel.setRegNo(vehicleDetails.getRegNo());
                                        viewModel.setChassisNo(vehicleDetails.getChassisNumber());
                                        // A non-null message means the customer data failed
                                        // validation. The dialog's tag closes the screen, and
                                        // nothing is saved.
                                        String customerValidationMessage = basicInfoViewModel.getCustomerValidationMessage(vehicleDetails);
                                        if (customerValidationMessage != null) {
                                            showTwoButtonDialogWithFlag(getActivity(), "Error!", customerValidationMessage, "OK", "", "VEHICLE_DETAILS_VALIDATION_FAIL", false); // Don't show OTP if it fails to validate the vehicle-details
                                            return;
                                        }
                                        // The vehicle is handed to the view model and shown before
                                        // verification, so the header is filled even while the OTP
                                        // dialog is up.
                                        viewModel.saveVehicle(vehicleDetails);
                                        viewModel.setPartsList(vehicleDetails.getCustmrAddressDetails());
                                        updateFormData();
                                        mobileNumber = vehicleDetails.getUserMobileNo();
                                        verifyIcon.setVisibility(View.VISIBLE);

                                        // An unverified vehicle shows the verify link and the
                                        // not-verified icon. OTP is required unless QC is done or
                                        // verification is already under way (isPickupDone). In
                                        // that case handleVehicleDetailsLogic runs later from the
                                        // OTP callbacks rather than here.
                                        if (basicInfoViewModel.hasValidVehicle()) {
                                            verifyMobileView.setVisibility(View.GONE);
                                            verifyIcon.setImageDrawable(requireActivity().getDrawable(R.drawable.verified));
                                        } else {
                                            verifyMobileView.setVisibility(View.VISIBLE);
                                            verifyIcon.setImageDrawable(requireActivity().getDrawable(R.drawable.not_verified));
                                            if (!viewModel.isQcCompleted() && !viewModel.isPickupDone()) {
                                                showOtpVerifyDialog();
                                                return;
                                            }
                                        }

                                        handleVehicleDetailsLogic();
                                    } else {
                                        // Reached when "IsSuccessful" holds anything other than
                                        // "1".
                                        showErrorDialog("No Value find");
                                    }
                                } catch (JSONException e) {
                                    showErrorDialog(getString(R.string.something_went_wrong_message));
                                }
                            }
                        }
                    }
            );
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Checks the vehicle against the master for this location. On success it stores warranty, AMC,
     * recall, service-action and alert data in preferences, prefills the odometer with the
     * previous reading and then fetches the vehicle details. onResume starts it whenever no OTP
     * verification is pending.
     */
    public void validateVehicle() {
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            try {
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("loctnCode", viewModel.getPrefs().getUserLocation());
                // As in fetchVehicleDetails, the chassis number wins over the registration number
                // when both are stored.
                if (viewModel.getPrefs().getChessisNo() != null && !viewModel.getPrefs().getChessisNo().toString().equalsIgnoreCase("")) {
                    jsonParams.put("chasNumbr", viewModel.getPrefs().getChessisNo());
                    jsonParams.put("regNumbr", "");
                } else {
                    jsonParams.put("chasNumbr", "");
                    jsonParams.put("regNumbr", viewModel.getPrefs().getRegistrationNo());
                }
                jsonParams.put("parntGrop", viewModel.getPrefs().getParentCode());
                requestBody = new StringEntity(jsonParams.toString());
                ErrorLogger.log("GetVehicleValidation :%s", jsonParams.toString());
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
            client.setTimeout(ApiConfig.readTimeout);
            client.addHeader("Content-Type", "application/json");
            client.addHeader("client_skey", ApiConfig.subscriptionKey);
            client.addHeader("client_id", ApiConfig.roSourceCode);
            client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
            requestBody.setContentType(new BasicHeader("Content-Type", "application/json"));
            client.post(
                    getActivity(), ApiConfig.vehicleRoValidationUrl, requestBody, "application/json", new JsonHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            hideLoader();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            hideLoader();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            hideLoader();
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            hideLoaderIfAttached();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            hideLoader();
                            if (isAdded() && getActivity() != null) {
                                System.out.println("oioioioioi  Resp  " + response);
                                // This response spells the key "isSuccessful" in lower case.
                                // JSONObject.has() is case-sensitive, so a response spelling it
                                // otherwise is ignored.
                                if (response.has("isSuccessful")) {
                                    try {
                                        if (response.getString("isSuccessful").equalsIgnoreCase("1")) {
                                            JSONObject jsonObject = new JSONObject(response.toString());
                                            // The date is set to "" when the key is missing, so a
                                            // previous vehicle's date is never kept.
                                            if (jsonObject.has("mfgInvoiceDate")) {
                                                mfgInvoiceDate = jsonObject.getString("mfgInvoiceDate");
                                            } else {
                                                mfgInvoiceDate = "";
                                            }
                                            VehicleServiceInfo vehicleServiceInfo = new GsonBuilder().create().fromJson(String.valueOf(response), VehicleServiceInfo.class);
                                            vehicleStatus = vehicleServiceInfo.getIsSuccessful();
                                            deliveryDate = vehicleServiceInfo.getMfgWarStartDate();
                                            viewModel.getPrefs().setAmcSchemaMst(vehicleServiceInfo.getAmcSchemeMst());
                                            viewModel.getPrefs().setFscCustGroupCd(vehicleServiceInfo.getFscCustGroupCd());
                                            viewModel.getPrefs().setRecallInd(vehicleServiceInfo.getRecallInd());
                                            viewModel.getPrefs().setAdditionalInfo(vehicleServiceInfo.getAdditionalInfo());
                                            // Blank or whitespace-only values are stored as "".
                                            if (vehicleServiceInfo.getIndentPresent() != null && !vehicleServiceInfo.getIndentPresent().trim().isEmpty()) {
                                                viewModel.getPrefs().setMfgWarrntyStartDate(vehicleServiceInfo.getIndentPresent());
                                            } else {
                                                viewModel.getPrefs().setMfgWarrntyStartDate("");
                                            }
                                            // Blank km values become "0", so the later
                                            // Long.parseLong and Integer.parseInt calls on
                                            // previousOdometerText get digits.
                                            previousOdometerText = vehicleServiceInfo.getPrevKmReading().equalsIgnoreCase("") ? "0" : vehicleServiceInfo.getPrevKmReading();
                                            vehicleCode = vehicleServiceInfo.getOdomtReplcKM().equalsIgnoreCase("") ? "0" : vehicleServiceInfo.getOdomtReplcKM();
                                            engineCode = vehicleServiceInfo.getOdomtResetKM().equalsIgnoreCase("") ? "0" : vehicleServiceInfo.getOdomtResetKM();
                                            modelCode = vehicleServiceInfo.getTotKmReading().equalsIgnoreCase("") ? "0" : vehicleServiceInfo.getTotKmReading();
                                            vehicleVariant = !vehicleServiceInfo.getVin().equalsIgnoreCase("") ? vehicleServiceInfo.getVin() : "0";
                                            viewModel.getPrefs().setVehicleUnderAmc(vehicleServiceInfo.getVehicleUnderAmc());

                                            // The previous reading is prefilled. Left unchanged,
                                            // Save & Next refuses it, because the new reading must
                                            // be strictly greater.
                                            odometerEditText.setText(previousOdometerText);
                                            // Each alert list is stored as JSON text, or as ""
                                            // when it is missing. The counts below treat "" as
                                            // zero entries.
                                            if (response.has("serviceAction")) {
                                                JSONArray serviceActionArray = response.getJSONArray("serviceAction");
                                                if (serviceActionArray != null && serviceActionArray.length() > 0) {
                                                    viewModel.getPrefs().setServiceAction(response.getJSONArray("serviceAction").toString());
                                                } else {
                                                    viewModel.getPrefs().setServiceAction("");
                                                }
                                            } else {
                                                viewModel.getPrefs().setServiceAction("");
                                            }
                                            if (response.has("techAlerts")) {
                                                viewModel.getPrefs().setTectAlert(response.getJSONArray("techAlerts").toString());
                                            } else {
                                                viewModel.getPrefs().setTectAlert("");
                                            }
                                            if (response.has("roAlert")) {
                                                viewModel.getPrefs().setRoAlert(response.getJSONArray("roAlert").toString());
                                            } else {
                                                viewModel.getPrefs().setRoAlert("");
                                            }
                                            // A missing "purpleCoupon" key throws JSONException
                                            // here. The catch logs it, and the count and the
                                            // vehicle-details request are skipped.
                                            purpleCouponValue = response.getString("purpleCoupon");
                                            int actionLength = 0;
                                            int techAlertLength = 0;
                                            int roAlertLength = 0;
                                            if (!viewModel.getPrefs().getServiceAction().equalsIgnoreCase("")) {
                                                actionLength = (new JSONArray(viewModel.getPrefs().getServiceAction()).length());
                                            }
                                            if (!viewModel.getPrefs().getTectAlert().equalsIgnoreCase("")) {
                                                techAlertLength = (new JSONArray(viewModel.getPrefs().getTectAlert())).length();
                                            }
                                            if (!viewModel.getPrefs().getRoAlert().equalsIgnoreCase("")) {
                                                roAlertLength = (new JSONArray(viewModel.getPrefs().getRoAlert())).length();
                                            }
                                            // For example, two service actions, one tech alert and
                                            // no RO alerts give 3, which becomes the tab
                                            // selection.
                                            couponCount = actionLength + techAlertLength + roAlertLength;
                                            viewModel.setTabSelection(couponCount);
                                            // Vehicle details are fetched only after validation,
                                            // because handleVehicleDetailsLogic reads
                                            // purpleCouponValue, and the dropdown listeners read
                                            // the dates set here.
                                            otpRequired = connectionChecker.isNetworkAvailable();
                                            if (otpRequired) {
                                                fetchVehicleDetails();
                                            } else {
                                                showNoInternetSnackbar();
                                            }
                                        } else {
                                            // The "Not_found" tag makes either button close the
                                            // screen.
                                            showTwoButtonDialogWithFlag(getActivity(), "Error!", "Entered Vehicle not available in Vehicle Master", "OK", "", "Not_found", false);
                                        }
                                    } catch (JSONException e) {
                                        ErrorLogger.logException(e);
                                    }
                                }
                            }
                        }
                    }
            );
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Requests the campaigns for the vehicle's family, model group, parent and location, and
     * rebuilds the campaign spinner with a blank first record. It reselects the saved campaign if
     * it is still offered, and locks the spinner once an RO for this chassis is stored.
     */
    public void loadCampaigns() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);

        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));

        // Needs requestBody from an earlier POST. By the time handleVehicleDetailsLogic calls
        // this, validateVehicle and fetchVehicleDetails have set it.
        requestBody.setContentType(new BasicHeader("Content-Type", "application/json"));
        // The family and model group codes come from the preferences set in
        // handleVehicleDetailsLogic.
        String url = ApiConfig.getCampaignDetailsUrl + "FAMLYCD=" + viewModel.getPrefs().getFamilyCd() + "&MODLGROPCD=" + viewModel.getPrefs().getModelGroupCd() + "&PARNTGROP=" + viewModel.getPrefs().getParentCode() + "&LOCTNCD=" + viewModel.getPrefs().getUserLocation();
        client.get(
                getActivity(), url, new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        hideLoader();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        hideLoader();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        hideLoader();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        hideLoaderIfAttached();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        hideLoader();
                        if (isAdded() && getActivity() != null) {
                            try {
                                String campaignMsgCode = response.getString("MessageCode");
                                // Only ACT01 is handled, so any other code leaves the spinner as
                                // it was.
                                if (campaignMsgCode.equalsIgnoreCase("ACT01")) {
                                    if (!campaignList.isEmpty()) {
                                        campaignList.clear();
                                    }
                                    JSONArray campaignArray = response.getJSONArray("Data");
                                    if (campaignArray != null && campaignArray.length() > 0) {
                                        campaignLabels = new ArrayList<>();
                                        // j == -1 adds the blank record and the prompt label,
                                        // which keeps campaignList and campaignLabels
                                        // index-aligned for the campaign listener.
                                        for (int j = -1; j < campaignArray.length(); j++) {
                                            VehicleRepairRecord record = new VehicleRepairRecord();
                                            if (j == -1) {
                                                record.setInvoiceNo("");
                                                record.setCustomerName("");
                                                record.setVehicleNo("");
                                                record.setVehicleModel("");
                                                record.setEngineNo("");
                                                record.setMileage("");
                                                record.setFuelType("");
                                                record.setColor("");
                                                record.setInsurer("");
                                                record.setRemarks("");
                                                campaignLabels.add("Select Campaign");
                                            } else {
                                                // The campaign number goes into invoiceNo and the
                                                // description into customerName. The discount
                                                // percentages and the start and end dates fill the
                                                // remaining setters in order, and submitRoData reads
                                                // them back through the same getters.
                                                record.setInvoiceNo(campaignArray.getJSONObject(j).getString("CAMPGN_NUMBR"));
                                                record.setCustomerName(campaignArray.getJSONObject(j).getString("CAMPGN_DESC"));
                                                record.setVehicleNo(campaignArray.getJSONObject(j).getString("DISCNT_PERCNTG_PART"));
                                                record.setVehicleModel(campaignArray.getJSONObject(j).getString("DISCNT_PERCNTG_LABR"));
                                                record.setEngineNo(campaignArray.getJSONObject(j).getString("DISCNT_PERCNTG_OIL"));
                                                record.setMileage(campaignArray.getJSONObject(j).getString("DISCNT_PERCNTG_ACCESSRS"));
                                                record.setFuelType(campaignArray.getJSONObject(j).getString("DISCNT_PERCNTG_MAXCR"));
                                                record.setColor(campaignArray.getJSONObject(j).getString("DISCNT_PERCNTG_LABR_MAXCR"));
                                                record.setInsurer(campaignArray.getJSONObject(j).getString("CAMPGN_START_DATE"));
                                                record.setRemarks(campaignArray.getJSONObject(j).getString("CAMPGN_END_DATE"));
                                                campaignLabels.add(campaignArray.getJSONObject(j).getString("CAMPGN_NUMBR"));
                                            }
                                            campaignList.add(record);
                                        }
                                        if (campaignLabels != null && campaignList != null) {
                                            ArrayAdapter<String> adapter9 = new ArrayAdapter<>(requireContext(), R.layout.simple_spinner_item_darktheme, campaignLabels);
                                            adapter9.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);

                                            campaignSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
                                            campaignSpinner.setAdapter(adapter9);
                                            // Reselection runs only when a campaign was saved. The
                                            // search starts at 0, but the blank record can't match
                                            // because the saved number is non-empty.
                                            if (!selectedCampaign.getInvoiceNo().equalsIgnoreCase("")) {
                                                int pos = -1;
                                                for (int i = 0; i < campaignList.size(); i++) {
                                                    if (campaignList.get(i).getInvoiceNo().equalsIgnoreCase(selectedCampaign.getInvoiceNo())) {
                                                        pos = i;
                                                        break;
                                                    }
                                                }
                                                if (pos != -1) {
                                                    campaignSpinner.setSelection(pos);
                                                } else {
                                                    // A saved campaign that is no longer offered is
                                                    // cleared, so validateAndSubmit asks for a campaign
                                                    // again when the service type is "CMP".
                                                    selectedCampaign.setInvoiceNo("");
                                                    selectedCampaign.setCustomerName("");
                                                    selectedCampaign.setVehicleNo("");
                                                    selectedCampaign.setVehicleModel("");
                                                    selectedCampaign.setEngineNo("");
                                                    selectedCampaign.setMileage("");
                                                    selectedCampaign.setFuelType("");
                                                    selectedCampaign.setColor("");
                                                    campaignSpinner.setSelection(0);
                                                }
                                            }
                                            // Once either count query finds an RO saved for this
                                            // chassis, the campaign choice is locked.
                                            if (dataStore.countRepairOrdersByChassis(viewModel.getPrefs().getChessisNo()) > 0
                                                    || dataStore.countRepairOrdersByChassisNo(viewModel.getPrefs().getChessisNo()) > 0) {
                                                campaignSpinner.setEnabled(false);
                                            }
                                        }
                                    } else {
                                        // An empty "Data" array hides the campaign spinner.
                                        campaignSpinnerLayout.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                ErrorLogger.logException(e);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Looks up the people of one source type, such as "Gramveer" or "Mitra", for the vehicle's
     * parent group and shows them in the search dialog. When no rows come back, the user sees
     * "<type> data not available".
     */
    public void loadPersonList(String sourceType, String designationCd) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.connectTimeout);
        // Like loadCampaigns, this needs requestBody from an earlier POST.
        requestBody.setContentType(new BasicHeader("Content-Type", "application/json"));
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        String url = ApiConfig.getServiceSourceUrl + "PARNTGROP=" + dataStore.loadVehicleDetails().getParentGp() + "&Type=" + sourceType + "&DESGNTNCD=" + designationCd;
        client.get(
                getActivity(), url, new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        hideLoader();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        hideLoader();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        hideLoader();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        hideLoaderIfAttached();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        hideLoader();
                        if (isAdded() && getActivity() != null) {
                            try {
                                String partnerLevelMsgCode = response.getString("MessageCode");
                                if (partnerLevelMsgCode.equalsIgnoreCase("ACT01")) {
                                    if (!searchItems.isEmpty()) {
                                        searchItems.clear();
                                    }
                                    JSONArray partnerLevelArray = response.getJSONArray("Data");
                                    if (partnerLevelArray != null && partnerLevelArray.length() > 0) {
                                        // The list was cleared above, so repeated lookups do not
                                        // duplicate rows.
                                        for (int k = 0; k < partnerLevelArray.length(); k++) {
                                            StringQuad quad = new StringQuad();
                                            quad.setFirst(partnerLevelArray.getJSONObject(k).getString("ID"));
                                            quad.setSecond(partnerLevelArray.getJSONObject(k).getString("Name"));
                                            quad.setFourth(partnerLevelArray.getJSONObject(k).getString("ACTV_IND"));
                                            quad.setThird(partnerLevelArray.getJSONObject(k).getString("Type"));

                                            searchItems.add(quad);
                                        }

                                        if (searchItems != null) {
                                            showSearchList(searchItems, sourceType);
                                        }
                                    } else {
                                        // For example, an empty list for "Mitra" shows "Mitra data
                                        // not available".
                                        showOkDialog(sourceType + " data not available");
                                    }
                                } else {
                                    showOkDialog(sourceType + " data not available");
                                }
                            } catch (Exception e) {
                                ErrorLogger.logException(e);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Fetches the purple and digital coupons for the VIN and parent group and shows their counts.
     * The coupon click handlers later read those count texts.
     */
    public void loadCouponCounts(String vin, String parntGrp) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        String url = ApiConfig.getCouponsUrl + "?Vin=" + vin + "&PARNT_GROUP=" + parntGrp;
        client.get(
                getActivity(), url, null, new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        hideLoader();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        hideLoader();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        hideLoader();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        hideLoaderIfAttached();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        hideLoader();
                        if (isAdded() && getActivity() != null) {
                            try {
                                // A missing "Data", "Purpl" or "Digital" key throws and is logged,
                                // which leaves the block as handleVehicleDetailsLogic set it.
                                JSONObject jsonObjectData = response.getJSONObject("Data");
                                JSONArray jsonArrayPurpal = jsonObjectData.getJSONArray("Purpl");
                                JSONArray jsonArrayDigital = jsonObjectData.getJSONArray("Digital");
                                // When both lists are empty, the whole key-alert block is hidden.
                                // Otherwise each non-empty list shows its layout and count, and an
                                // empty one only gets "0" as its count. For example, three digital
                                // and no purple coupons show "3", and the purple text becomes "0"
                                // with its layout left as it was.
                                if ((jsonArrayPurpal == null || jsonArrayPurpal.length() == 0) && (jsonArrayDigital == null || jsonArrayDigital.length() == 0)) {
                                    keyAlertLayout.setVisibility(View.GONE);
                                } else {
                                    if (jsonArrayDigital != null && jsonArrayDigital.length() > 0) {
                                        digitalCouponLayout.setVisibility(View.VISIBLE);
                                        digitalCouponCountView.setText("" + jsonArrayDigital.length());
                                    } else {
                                        digitalCouponCountView.setText("0");
                                    }
                                    if (jsonArrayPurpal != null && jsonArrayPurpal.length() > 0) {
                                        purpleCouponCountView.setText("" + jsonArrayPurpal.length());
                                        purpleCouponLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        purpleCouponCountView.setText("0");
                                    }
                                }
                            } catch (Exception ex) {
                                ErrorLogger.logException(ex);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Requests the warranty schemes for the chassis and the stored mobile number, stores them as
     * RSA details and raises the tab selection by their count. Every outcome, success or failure,
     * then moves on to fetchShieldScheme when the network is available.
     */
    public void fetchWarrantySchemes() {
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            try {
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("chassisNumber", viewModel.getPrefs().getChessisNo());
                jsonParams.put("mobileNumber", dataStore.loadVehicleDetails().getUserMobileNo());
                requestBody = new StringEntity(jsonParams.toString());
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
            client.setTimeout(ApiConfig.connectTimeout);
            client.addHeader("Content-Type", "application/json");
            client.addHeader("client_skey", ApiConfig.subscriptionKey);
            client.addHeader("client_id", ApiConfig.roSourceCode);
            client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
            client.post(
                    requireActivity(), ApiConfig.postPcUrl, requestBody, "application/json", new JsonHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            hideLoader();
                            // A failed request still continues to the shield lookup, so one
                            // failing service does not stop the chain.
                            otpRequired = connectionChecker.isNetworkAvailable();
                            if (otpRequired) {
                                fetchShieldScheme();
                            } else {
                                showNoInternetSnackbar();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            hideLoader();
                            otpRequired = connectionChecker.isNetworkAvailable();
                            if (otpRequired) {
                                fetchShieldScheme();
                            } else {
                                showNoInternetSnackbar();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            hideLoader();
                            otpRequired = connectionChecker.isNetworkAvailable();
                            if (otpRequired) {
                                fetchShieldScheme();
                            } else {
                                showNoInternetSnackbar();
                            }
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            hideLoaderIfAttached();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            hideLoader();
                            if (isAdded() && getActivity() != null) {
                                try {
                                    // A missing key throws and is logged, which also skips the
                                    // shield request below.
                                    if (response.getString("IsSuccessful").toString().equalsIgnoreCase("1")) {
                                        JSONArray jsonArray = response.getJSONArray("ApplicableSchemes");
                                        // An empty scheme list leaves the RSA details unchanged;
                                        // resetLoadState cleared them when the view was created.
                                        if (jsonArray != null && jsonArray.length() > 0) {
                                            viewModel.getPrefs().setRsaDetails(jsonArray.toString());
                                            // For example, couponCount 3 plus two schemes sets the
                                            // tab selection to 5, and fetchShieldScheme later adds
                                            // to this value.
                                            viewModel.setTabSelection(couponCount + jsonArray.length());
                                        }
                                    } else {
                                        // Any flag other than "1" clears the RSA details.
                                        viewModel.getPrefs().setRsaDetails("");
                                    }
                                    otpRequired = connectionChecker.isNetworkAvailable();
                                    if (otpRequired) {
                                        fetchShieldScheme();
                                    } else {
                                        showNoInternetSnackbar();
                                    }

                                } catch (Exception ex) {
                                    ErrorLogger.logException(ex);
                                }
                            }
                        }
                    }
            );
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
    }

    /**
     * Checks shield-scheme eligibility for the chassis and the stored mobile number, using fixed
     * request values. It stores the applicable schemes and adds their count to the current tab
     * selection. It is the last step of the chain started in handleVehicleDetailsLogic.
     */
    public void fetchShieldScheme() {
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            try {
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("mobileNumber", dataStore.loadVehicleDetails().getUserMobileNo());
                jsonParams.put("chassisNumber", viewModel.getPrefs().getChessisNo());
                // The km, scheme type and warranty type are fixed values, not taken from the form.
                jsonParams.put("enteredKm", "50000");
                jsonParams.put("emailId", "");
                jsonParams.put("schemeType", "SHLD");
                jsonParams.put("warrantyType", "Paid within warranty");
                requestBody = new StringEntity(jsonParams.toString());
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
            client.addHeader("Content-Type", "application/json");
            client.addHeader("client_skey", ApiConfig.subscriptionKey);
            client.addHeader("client_id", ApiConfig.roSourceCode);
            client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
            client.setTimeout(ApiConfig.readTimeout);
            client.post(
                    getActivity(), ApiConfig.schemeValidityCheckUrl, requestBody, "application/json", new JsonHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            hideLoader();
                            // Every failure is passed to logRequestFailure with the request body
                            // and the response text, or "" when there is none.
                            logRequestFailure("", basicInfoViewModel.getVehicle(), ApiConfig.schemeValidityCheckUrl, requestBody, statusCode, responseString, throwable);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            hideLoader();
                            logRequestFailure("", basicInfoViewModel.getVehicle(), ApiConfig.schemeValidityCheckUrl, requestBody, statusCode, (errorResponse == null ? "" : errorResponse.toString()), throwable);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            hideLoader();
                            logRequestFailure("", basicInfoViewModel.getVehicle(), ApiConfig.schemeValidityCheckUrl, requestBody, statusCode, (errorResponse == null ? "" : errorResponse.toString()), throwable);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            hideLoaderIfAttached();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            // Success is logged through the same call, with the response text and
                            // a null throwable.
                            logRequestFailure("", basicInfoViewModel.getVehicle(), ApiConfig.schemeValidityCheckUrl, requestBody, statusCode, (response == null ? "" : response.toString()), null);
                            hideLoader();
                            if (isAdded() && getActivity() != null) {
                                try {
                                    if (response.getString("IsSuccessful").equalsIgnoreCase("1")) {
                                        // A pending service action is reported here, once the last
                                        // lookup in the chain has answered.
                                        if (viewModel.getPrefs().getServiceAction() != null && !viewModel.getPrefs().getServiceAction().toString().equalsIgnoreCase("") && new JSONArray(viewModel.getPrefs().getServiceAction()).length() > 0) {
                                            showOkDialog("Kindly check the pending Service Action");
                                        }
                                        JSONArray jsonArray = response.getJSONArray("ApplicableSchemes");
                                        if (jsonArray != null && jsonArray.length() > 0) {
                                            viewModel.getPrefs().setShieldDetails(jsonArray.toString());
                                            // Adds to the tab selection that fetchWarrantySchemes
                                            // left. This relies on the LiveData holding an
                                            // Integer.
                                            viewModel.setTabSelection(Integer.parseInt(((Integer) viewModel.getTabSelectionLive().getValue()).toString()) + jsonArray.length());
                                        } else {
                                            viewModel.getPrefs().setShieldDetails("");
                                        }
                                    }
                                } catch (JSONException e) {
                                    ErrorLogger.logException(e);
                                }
                            }
                        }
                    }
            );
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
    }

    /**
     * Runs only while the DMS flag is off. It stores the fetched vehicle as the only local vehicle
     * row and copies codes, addresses and warranty km into preferences and fields. It then shows
     * the coupon block when needed, restores any saved form and starts the campaign and scheme
     * requests. It is reached from fetchVehicleDetails, from the OTP listener when the RO is not
     * saved, and from the thank-you dialog after a failed OTP.
     */
    void handleVehicleDetailsLogic() {
        ErrorLogger.log("handleGetVehicleDetailsLogic" + viewModel.isDmsEnabledFlag());
        if (!viewModel.isDmsEnabledFlag()) {
            if (vehicleDetails != null) {
                viewModel.setPartsList(vehicleDetails.getCustmrAddressDetails());
                // Any vehicle row already stored is cleared before the new vehicle is inserted.
                if (dataStore.countVehicles() > 0) {
                    dataStore.clearVehicles();
                }
                // loadPersonList, postVehicleDetailsRequest and both scheme lookups read this row
                // back through loadVehicleDetails().
                dataStore.insertVehicle(vehicleDetails);
                viewModel.getPrefs().setFamilyCd(vehicleDetails.getFamilyCd());
                viewModel.getPrefs().setModelGroupCd(vehicleDetails.getModelGroup());
                try {
                    List<CustomerAddress> addressList = vehicleDetails.getCustmrAddressDetails();
                    String addressDetails = "";
                    // The address list goes into preferences as JSON, or as "" when it is null or
                    // empty.
                    if (addressList != null && !vehicleDetails.getCustmrAddressDetails().isEmpty()) {
                        addressDetails = new Gson().toJson(addressList);
                    }
                    viewModel.getPrefs().setUserAddressDetails(addressDetails);
                } catch (Exception ex) {
                    ErrorLogger.logException(ex);
                }
                // A missing or empty value, or the text "null", stores "0" and sets warrantyKm to
                // 0. Any other value must be plain digits, because Integer.parseInt throws
                // NumberFormatException otherwise. For example, "20000" gives 20000.
                if (vehicleDetails.getOrgnlWarntyExpryKm() != null && !vehicleDetails.getOrgnlWarntyExpryKm().isEmpty() && !vehicleDetails.getOrgnlWarntyExpryKm().equals("null")) {
                    viewModel.getPrefs().setWarantyExpKm(vehicleDetails.getOrgnlWarntyExpryKm());
                    warrantyKm = Integer.parseInt(vehicleDetails.getOrgnlWarntyExpryKm());
                } else {
                    viewModel.getPrefs().setWarantyExpKm("0");
                    warrantyKm = 0;
                }
                // These copies feed the brought-by listener (the owner and user names) and the
                // category and service-type checks (delivery note date, damage status and
                // delivery).
                vehicleUsername = vehicleDetails.getVehicleUsername();
                ownerName = vehicleDetails.getVehicleOwnerName();
                deliveryNoteDate = vehicleDetails.getVdnDate();
                damageStatus = vehicleDetails.getTotlDamgdInd();
                deliveryStatus = vehicleDetails.getPurchasedt();
                deliveryStatus = vehicleDetails.getDeliveryDate();

                // purpleCouponValue was set earlier by validateVehicle.
                if (purpleCouponValue.equalsIgnoreCase("Y")) {
                    keyAlertLayout.setVisibility(View.VISIBLE);
                    loadCouponCounts(vehicleDetails.getVin(), vehicleDetails.getParentGp());
                } else {
                    keyAlertLayout.setVisibility(View.GONE);
                }
                // The saved form is restored before the campaigns load, so selectedCampaign
                // already holds the saved campaign when loadCampaigns looks for it.
                loadSavedRoData();
                loadCampaigns();
                // fetchWarrantySchemes chains on to fetchShieldScheme, so both scheme lookups
                // start here.
                fetchWarrantySchemes();
                // The ready flag is set while these requests are still running. It marks the
                // vehicle as loaded, not the lookups as finished.
                viewModel.setVehicleDataReady(true);
            } else {
                Toast.makeText(getActivity(), "No Value find", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Replaces the last four characters with "****" and saves the real last four in chassisLast4.
     * For example, "ABC12345" returns "ABC1****" and sets chassisLast4 to "2345". Null, empty or
     * shorter-than-four input returns "" and leaves chassisLast4 unchanged.
     */
    private String maskMobileNumber(String mobileNumber) {
        String masked = "";
        if (mobileNumber != null) {
            try {
                if (!mobileNumber.equalsIgnoreCase("") && mobileNumber.length() >= 4) {
                    chassisLast4 = mobileNumber.substring(mobileNumber.length() - 4);
                    masked = mobileNumber.substring(0, (mobileNumber.length() - 4)) + "****";
                }
            } catch (Exception ex) {
                ErrorLogger.logException(ex);
            }
        }
        return masked;
    }

    /**
     * Restores the first BookingForm saved for the current chassis into the fields, spinners and
     * state that submitRoData reads. When no form is saved it only clears selectedCampaign. An
     * empty chassis number opens an error that closes the screen.
     */
    private void loadSavedRoData() {
        ErrorLogger.log("getDataFromDatabase called!!!");
        if (viewModel.getPrefs().getChessisNo().isEmpty()) {
            showTwoButtonDialogWithFlag(getActivity(), "", "Something went wrong....Please try again", "OK", "", "ERROR_CHESSIS", false);
        } else {
            // Only the first saved form is read.
            ArrayList<BookingForm> serviceForms = dataStore.loadRepairOrders(viewModel.getPrefs().getChessisNo());
            if (serviceForms != null && !serviceForms.isEmpty()) {
                BookingForm basicForm = serviceForms.get(0);
                chassisEditText.setText(basicForm.getChassisNo());
                engineEditText.setText(maskMobileNumber(basicForm.getEngineNo()));
                odometerEditText.setText(basicForm.getOdometerReading());
                odometerRemark = basicForm.getOdometerRemark();
                serviceSourceSpinner.setSelection(basicForm.getServiceSourcePosition());
                // Selecting a category runs its listener, which rebuilds the service types
                // (reapplying the saved type when the category position matches) and the job
                // categories.
                serviceCategorySpinner.setSelection(basicForm.getServiceCategoryPosition());
                serviceTypePosition = basicForm.getServiceTypePosition();
                // Kept in a field because loadJobCategories reapplies it whenever the category
                // listener rebuilds the job list.
                jobCategoryPosition = basicForm.getJobCategoryPosition();
                jobCategorySpinner.setSelection(jobCategoryPosition);
                locationCode = basicForm.getLocationCode();
                pcId = basicForm.getPcId();
                pcRejectionReason = basicForm.getPcRejectionReason();
                if (pcRejectionReason != null && !pcRejectionReason.equals("")) {
                    pcRejectionView.setVisibility(View.VISIBLE);
                    pcRejectionView.setText("PC rejection reason : " + pcRejectionReason);
                } else {
                    pcRejectionView.setVisibility(View.GONE);
                }
                saleTypeSpinner.setSelection(basicForm.getSaleTypePosition());
                taxTypeSpinner.setSelection(basicForm.getCustomerTaxTypePosition());
                menuTypeSpinner.setSelection(basicForm.getMenuTypePosition());
                remarkText = basicForm.getRemarkText();
                secondaryRemark = basicForm.getSecondaryRemark();
                gramveerId = basicForm.getGramveerId();
                gramveerName = basicForm.getGramveerName();
                appointmentId = basicForm.getAppointmentId();
                String vehicleBrought = basicForm.getVehicleBroughtBy();
                // First tries the saved value as a brought-by code. A match at list index i
                // selects spinner index i + 1 because of the prompt, so a match on list item 1's
                // key selects spinner index 2.
                for (int i = 0; i < vehicleBroughtByList().size(); i++) {
                    if (vehicleBroughtByList().get(i).getKey().equals(vehicleBrought)) { // Check by code
                        boughtBySpinner.setSelection(i + 1); // Adjust for the "Select Vehicle Brought By" offset
                        break;
                    }
                }

                // Fallback: match by display name when no code matched
                if (boughtBySpinner.getSelectedItemPosition() == 0) {
                    for (int i = 0; i < vehicleBroughtByOptions.length; i++) {
                        if (vehicleBroughtByOptions[i].equals(vehicleBrought)) {
                            boughtBySpinner.setSelection(i); // No adjustment since "Select Vehicle Brought By" is at index 0
                            break;
                        }
                    }
                }
                // driverPhone is reset first, so only the two driver choices, matched by their
                // saved display text, restore a phone number.
                driverPhone = "";
                if (basicForm.getVehicleBroughtBy().equalsIgnoreCase("Customer Driver")) {
                    driverName = basicForm.getDriverName();
                    driverPhone = basicForm.getDriverPhone();
                    boughtByPhoneEditText.setText(driverPhone);
                    boughtByPhoneLayout.setVisibility(View.VISIBLE);

                } else if (basicForm.getVehicleBroughtBy().equalsIgnoreCase("P&D Driver")) {
                    pdDriverName = basicForm.getDriverName();
                    driverPhone = basicForm.getDriverPhone();
                    boughtByPhoneEditText.setText(driverPhone);
                    boughtByPhoneLayout.setVisibility(View.VISIBLE);
                }
                // The saved campaign fields are put back so loadCampaigns can reselect the
                // campaign by its number.
                selectedCampaign.setInvoiceNo(basicForm.getInvoiceNo());
                selectedCampaign.setCustomerName(basicForm.getCustomerName());
                selectedCampaign.setVehicleNo(basicForm.getVehicleNo());
                selectedCampaign.setVehicleModel(basicForm.getVehicleModel());
                selectedCampaign.setEngineNo(basicForm.getEngineNumber());
                selectedCampaign.setMileage(basicForm.getMileage());
                selectedCampaign.setFuelType(basicForm.getFuelType());
                selectedCampaign.setColor(basicForm.getColor());
                // Same rule as in loadDropdownData: no appointment means source index 2, and an
                // appointment means index 1. The spinner is then locked, and this needs at least
                // three entries in sourceItems.
                if (appointmentId.isEmpty()) {
                    roSourceType = sourceItems.get(2).getSecond();
                    serviceSourceSpinner.setSelection(2);
                } else {
                    roSourceType = sourceItems.get(1).getSecond();
                    serviceSourceSpinner.setSelection(1);
                }
                serviceSourceSpinner.setEnabled(false);
                serviceSourceSpinner.setFocusable(false);
                serviceSourceSpinner.setClickable(false);
                // The Gramveer and MMT rows are shown only when a name was saved.
                if (basicForm.getGramveerName().equalsIgnoreCase("")) {
                    gramveerLayout.setVisibility(View.GONE);
                } else {
                    gramveerNameView.setText("Gramveer Id- " + basicForm.getGramveerName());
                    gramveerLayout.setVisibility(View.VISIBLE);
                }
                mmtId = basicForm.getMmtId();
                mmtName = basicForm.getMmtName();
                if (basicForm.getMmtName().equalsIgnoreCase("")) {
                    matraLayout.setVisibility(View.GONE);
                } else {
                    matraNameView.setText("MMT Id- " + basicForm.getMmtName());
                    matraLayout.setVisibility(View.VISIBLE);
                }
                // The check boxes are stored as the strings "true" and "false".
                if (basicForm.getSpotCare().toString().equalsIgnoreCase("true")) {
                    spotCareCheckBox.setChecked(true);
                } else {
                    spotCareCheckBox.setChecked(false);
                }
                if (basicForm.getReplace().toString().equalsIgnoreCase("true")) {
                    replaceCheckBox.setChecked(true);
                } else {
                    replaceCheckBox.setChecked(false);
                }
            } else {
                // With no saved form, the campaign is cleared so nothing is preselected.
                selectedCampaign.setInvoiceNo("");
                selectedCampaign.setCustomerName("");
                selectedCampaign.setVehicleNo("");
                selectedCampaign.setVehicleModel("");
                selectedCampaign.setEngineNo("");
                selectedCampaign.setMileage("");
                selectedCampaign.setFuelType("");
                selectedCampaign.setColor("");
            }
        }
    }

    /**
     * Builds every dropdown on this screen and attaches their listeners. onViewCreated calls it
     * once, before any vehicle data loads. If the stored customer tax type JSON is null, it
     * returns at once, and none of the other dropdowns or listeners are set up.
     */
    private void loadDropdownData() {
        try {
            System.out.println("value of customer tax type : " + viewModel.getPrefs().getCustomerTaxType());
            String json = viewModel.getPrefs().getCustomerTaxType();
            if (json == null) {
                FirebaseCrashlytics.getInstance().setCustomKey("customerTaxType", false);
                return;
            }
            FirebaseCrashlytics.getInstance().setCustomKey("customerTaxType", true);
            JSONArray customerTaxTypes = new JSONArray(json);
            // An empty array keeps the lists from an earlier call.
            if (customerTaxTypes.length() > 0) {
                if (!taxTypeLabels.isEmpty()) {
                    taxTypeLabels.clear();
                }
                if (!taxTypeItems.isEmpty()) {
                    taxTypeItems.clear();
                }
                // The Name is shown, and the Code is kept as both values of the pair.
                for (int i = -1; i < customerTaxTypes.length(); i++) {
                    if (i == -1) {
                        ValuePair pair = new ValuePair();
                        pair.setFirst("");
                        pair.setSecond("");
                        taxTypeItems.add(pair);
                        taxTypeLabels.add("Select Customer Tax Type");
                    } else {
                        JSONObject taxTypeJson = customerTaxTypes.getJSONObject(i);
                        ValuePair pair = new ValuePair();
                        pair.setFirst(taxTypeJson.getString("Code"));
                        pair.setSecond(taxTypeJson.getString("Code"));
                        taxTypeItems.add(pair);
                        taxTypeLabels.add(taxTypeJson.getString("Name"));
                    }
                }
            }
            if (taxTypeLabels != null) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.simple_spinner_item_darktheme, taxTypeLabels);
                adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
                taxTypeSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
                taxTypeSpinner.setAdapter(adapter);
                // Index 1, the first tax type after the prompt, is chosen by default.
                taxTypeSpinner.setSelection(1);
                taxTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        if (odometerEditText.isFocused() || engine4DigitEditText.isFocused() || chassisEditText.isFocused()) {
                            AppUtils.hideViewKeyboard(view);
                        }

                        // The prompt maps to "", and every other position maps to that item's
                        // Code.
                        customerTaxType = position == 0 ? "" : taxTypeItems.get(position).getSecond();
                        FirebaseCrashlytics.getInstance().setCustomKey("customer_tax_type", customerTaxType);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });
            }

            // The service source list is read from a different preference than the sale types
            // further down.
            JSONArray jsonArray = new JSONArray(viewModel.getPrefs().getSaleTypeDropArraySource());
            if (jsonArray.length() > 0) {
                if (!sourceLabels.isEmpty()) {
                    sourceLabels.clear();
                }
                if (!sourceItems.isEmpty()) {
                    sourceItems.clear();
                }
                for (int i = -1; i < jsonArray.length(); i++) {
                    if (i == -1) {
                        ValuePair pair = new ValuePair();
                        pair.setFirst("");
                        pair.setSecond("");
                        sourceItems.add(pair);
                        sourceLabels.add("Service Source");
                    } else {
                        JSONObject sourceJSON = jsonArray.getJSONObject(i);
                        ValuePair pair = new ValuePair();
                        pair.setFirst(sourceJSON.getString("Name"));
                        pair.setSecond(sourceJSON.getString("Type"));
                        sourceItems.add(pair);
                        sourceLabels.add(sourceJSON.getString("Name"));
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }
        if (!serviceCategoryItems.isEmpty()) {
            serviceCategoryItems.clear();
        }
        if (!serviceCategoryLabels.isEmpty()) {
            serviceCategoryLabels.clear();
        }
        // Service categories come from the master data in VerbatimViewModel rather than from
        // preferences, and unlike the JSON lists they are rebuilt even when empty.
        List<ServiceCategoryResponse> serviceCategoryList = basicInfoViewModel.getMasterData().getServiceCategories();
        for (int i = -1; i < serviceCategoryList.size(); i++) {
            if (i == -1) {
                ValuePair pair = new ValuePair();
                pair.setFirst("");
                pair.setSecond("");
                serviceCategoryItems.add(pair);
                serviceCategoryLabels.add("Service Category");
            } else {
                ServiceCategoryResponse serviceCategorySingle = serviceCategoryList.get(i);
                ValuePair pair = new ValuePair();
                pair.setFirst(serviceCategorySingle.getName());
                pair.setSecond(serviceCategorySingle.getType());
                serviceCategoryItems.add(pair);
                serviceCategoryLabels.add(serviceCategorySingle.getName());
            }
        }
        try {
            JSONArray jsonArray = new JSONArray(viewModel.getPrefs().getSaleType());
            if (jsonArray.length() > 0) {
                if (!saleTypeLabels.isEmpty()) {
                    saleTypeLabels.clear();
                }
                if (!saleTypeItems.isEmpty()) {
                    saleTypeItems.clear();
                }
                for (int i = -1; i < jsonArray.length(); i++) {
                    if (i == -1) {
                        ValuePair pair = new ValuePair();
                        pair.setFirst("");
                        pair.setSecond("");
                        saleTypeItems.add(pair);
                        saleTypeLabels.add("Sale Type");
                    } else {
                        JSONObject sourceJSON = jsonArray.getJSONObject(i);
                        ValuePair pair = new ValuePair();
                        pair.setFirst(sourceJSON.getString("Name"));
                        pair.setSecond(sourceJSON.getString("Type"));
                        saleTypeItems.add(pair);
                        saleTypeLabels.add(sourceJSON.getString("Name"));
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }
        if (sourceLabels != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.simple_spinner_item_darktheme, sourceLabels);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);

            serviceSourceSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            serviceSourceSpinner.setAdapter(adapter);
            // appointmentId was set from roDetails in onViewCreated, before this method runs.
            if (appointmentId.isEmpty()) {
                roSourceType = sourceItems.get(2).getSecond();
                serviceSourceSpinner.setSelection(2);
            } else {
                roSourceType = sourceItems.get(1).getSecond();
                serviceSourceSpinner.setSelection(1);
            }
            // The user can't change the service source; only the appointment decides it.
            serviceSourceSpinner.setEnabled(false);
            serviceSourceSpinner.setFocusable(false);
            serviceSourceSpinner.setClickable(false);
        }
        if (serviceCategoryLabels != null) {
            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(requireActivity(), R.layout.simple_spinner_item_darktheme, serviceCategoryLabels);
            adapter2.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);

            serviceCategorySpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            serviceCategorySpinner.setAdapter(adapter2);
            serviceCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    if (odometerEditText.isFocused() || engine4DigitEditText.isFocused() || chassisEditText.isFocused()) {
                        AppUtils.hideViewKeyboard(view);
                    }
                    // An empty odometer field counts as 0 for the warranty check below.
                    String odometerText = String.valueOf(odometerEditText.getText());
                    String selectedCategoryType = "";
                    odometerText = odometerText.equalsIgnoreCase("") ? "0" : odometerText;
                    odometerReading = Long.parseLong(odometerText);
                    // The prompt clears the category, reloads the service types for "", and below
                    // reloads the job categories for "", which lists every job category.
                    if (position == 0) {
                        serviceCategoryType = "";
                        loadServiceTypes(serviceCategoryItems.get(position).getSecond());
                    } else {
                        // Three checks guard a category of type "F". A delivery note date must
                        // exist, the vehicle must not be damaged or demo (Y, T, TD or DEMO), and
                        // the reading must not exceed warrantyKm. For example, warrantyKm 20000
                        // with a reading of 25000 is refused. Each refusal resets the spinner to
                        // the prompt.
                        if (serviceCategoryItems.get(position).getSecond().equalsIgnoreCase("F") && deliveryNoteDate.equals("")) {
                            showErrorDialog("Free service is not allowed as delivery note date is not available");
                            serviceCategorySpinner.setSelection(0);
                        } else if (serviceCategoryItems.get(position).getSecond().equalsIgnoreCase("F") && (damageStatus.equalsIgnoreCase("Y") || damageStatus.equalsIgnoreCase("T") || damageStatus.equalsIgnoreCase("TD") || damageStatus.equalsIgnoreCase("DEMO"))) {
                            showErrorDialog("Vehicle is Damaged/Demo Re-sale. Free Service is not Allowed.");
                            serviceCategorySpinner.setSelection(0);
                        } else if (serviceCategoryItems.get(position).getSecond().equalsIgnoreCase("F") && odometerReading > warrantyKm) {
                            showErrorDialog("Vehicle is not Falling Under Warranty.");
                            serviceCategorySpinner.setSelection(0);
                        } else if (!serviceCategoryItems.get(position).getSecond().equalsIgnoreCase("F") && !serviceCategoryItems.get(position).getSecond().equalsIgnoreCase("M") && !serviceCategoryItems.get(position).getSecond().equalsIgnoreCase("D")
                                || !damageStatus.equalsIgnoreCase("Y") && !damageStatus.equalsIgnoreCase("T") && !damageStatus.equalsIgnoreCase("TD") && !damageStatus.equalsIgnoreCase("DEMO")) {
                            // Allowed: not a PDI/Free/FMS category, or the vehicle is not damaged/demo
                            if (!serviceCategoryItems.get(position).getSecond().toString().equalsIgnoreCase("F") && !serviceCategoryItems.get(position).getSecond().toString().equalsIgnoreCase("M") && !serviceCategoryItems.get(position).getSecond().toString().equalsIgnoreCase("P") && !serviceCategoryItems.get(position).getSecond().toString().equalsIgnoreCase("R")) {
                                // The replace box is hidden for any category other than F, M, P
                                // and R.
                                replaceCheckBox.setVisibility(View.GONE);
                            }
                        } else {
                            // Reached when the category is F, M or D and the vehicle is damaged or
                            // demo. F was already refused above, so this refuses M or D, such as
                            // category "M" with damage status "T".
                            showErrorDialog("Damaged/Demo Re-sale Vehicle is not allowed for PDI/Free Service/FMS Service Category");
                            serviceCategorySpinner.setSelection(0);
                        }
                        // The job adapter is reset with the current labels, and loadJobCategories
                        // below then rebuilds them for the new category.
                        if (jobCategoryLabels != null) {
                            ArrayAdapter<String> adapter3 = new ArrayAdapter<>(requireActivity(), R.layout.simple_spinner_item_darktheme, jobCategoryLabels);
                            adapter3.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);

                            jobCategorySpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
                            jobCategorySpinner.setAdapter(adapter3);
                        }
                        // The category code is recorded, and it drives both the service-type list
                        // and the job-category filter.
                        serviceCategoryType = serviceCategoryItems.get(position).getSecond();
                        FirebaseCrashlytics.getInstance().setCustomKey("service_category_type", serviceCategoryType);
                        loadServiceTypes(serviceCategoryType);
                        selectedCategoryType = serviceCategoryType;
                    }
                    // selectedCategoryType stays "" for the prompt, so every job category is
                    // listed then.
                    loadJobCategories(selectedCategoryType);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
        }
        // Service-type listener. It works out the months since delivery, applies the transit,
        // delivery and free-service rules, and sets underFiveThousandFlag from the km clocked
        // since the last visit.
        serviceTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                try {
                    if (odometerEditText.isFocused() || engine4DigitEditText.isFocused() || chassisEditText.isFocused()) {
                        AppUtils.hideViewKeyboard(view);
                    }

                    // Months since delivery run from deliveryDate (dd-MM-yy) to today. The count
                    // is 0 when the date is blank or can't be parsed.
                    int diffInMonths = 0;
                    Date warantyStartDate = null;
                    Date invoicedate = null;
                    try {
                        DateFormat sDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        DateFormat dlvDateFormat = new SimpleDateFormat("dd-MM-yy");
                        invoicedate = AppUtils2.parseDefaultDate(sDateFormat.format(new Date()));
                        if (mfgInvoiceDate != null && !mfgInvoiceDate.equalsIgnoreCase("")) {
                            // The invoice date is converted from dd-MM-yy to dd-MM-yyyy before
                            // AppUtils2.parseDefaultDate reads it.
                            warantyStartDate = AppUtils2.parseDefaultDate(sDateFormat.format(dlvDateFormat.parse(mfgInvoiceDate)));
                        }
                        if (deliveryDate != null && !deliveryDate.equalsIgnoreCase("")) {
                            diffInMonths = AppUtils.monthsBetween(AppUtils2.parseDefaultDate(sDateFormat.format(dlvDateFormat.parse(deliveryDate))), invoicedate);
                        } else {
                            diffInMonths = 0;
                        }
                    } catch (Exception ex) {
                        ErrorLogger.logException(ex);
                        diffInMonths = 0;
                    }
                    // Every change of service type hides the campaign row.
                    if (position == 0) {
                        serviceType = "";
                        serviceTypeCode = "";
                        campaignLayout.setVisibility(View.GONE);
                    } else {
                        serviceType = serviceTypeItems.get(position).getPrimary();
                        serviceTypeCode = serviceTypeItems.get(position).getSecondary();
                        FirebaseCrashlytics.getInstance().setCustomKey("service_type", serviceType);
                        campaignLayout.setVisibility(View.GONE);
                        // A vehicle in transit (status "Y") allows only service type "T", and
                        // anything else is refused.
                        if (vehicleStatus.equalsIgnoreCase("Y") && !serviceType.equalsIgnoreCase("T")) {
                            showOkDialog("Vehicle is in transit. Only En-route service can be selected");
                            serviceTypeSpinner.setSelection(0);
                        } else if (!serviceType.equalsIgnoreCase("PRSL") && !serviceType.equalsIgnoreCase("PRSL")
                                || deliveryStatus.equalsIgnoreCase("")
                                || deliveryNoteDate.equalsIgnoreCase("")) {
                            // This block runs unless the type is "PRSL" and both delivery values
                            // are filled. Inside it, status "NA" is refused. Category position 2
                            // is refused when there is no invoice date or when the warranty start
                            // is after today. The empty-date test comes first, so warantyStartDate
                            // is read only when mfgInvoiceDate is non-empty.
                            if (vehicleStatus.equalsIgnoreCase("NA")) {
                                showOkDialog("Vehicle is not received");
                                serviceTypeSpinner.setSelection(0);
                            } else if (serviceCategorySpinner.getSelectedItemPosition() == 2 && (mfgInvoiceDate.equalsIgnoreCase("") || warantyStartDate.after(invoicedate))) {
                                showOkDialog("Free service is not allowed for this vehicle");
                                serviceTypeSpinner.setSelection(0);
                            }
                        } else {
                            // A "PRSL" type on a vehicle with both delivery values filled is
                            // refused.
                            showOkDialog("Vehicle has been delivered, Selected Service type is not allowed");
                            serviceTypeSpinner.setSelection(0);
                        }
                        // For example, a reading of 12000 against a previous 8000 clocks 4000 km,
                        // and with one month since delivery the flag becomes "Y". The odometer
                        // watcher keeps readings to eight digits, so they fit in an int.
                        if (!odometerEditText.getText().toString().isEmpty() && !previousOdometerText.isEmpty()) {
                            int kmsClocked = Integer.parseInt(odometerEditText.getText().toString()) - Integer.parseInt(previousOdometerText);
                            if (kmsClocked < 5000 && diffInMonths <= 1) {
                                underFiveThousandFlag = "Y";
                            } else {
                                underFiveThousandFlag = "N";
                            }
                        }
                    }
                } catch (Exception ex) {
                    ErrorLogger.logException(ex);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // Job-category listener. Position 0 and the refused combination both leave jobCategoryType
        // as "".
        jobCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (odometerEditText.isFocused() || engine4DigitEditText.isFocused() || chassisEditText.isFocused()) {
                    AppUtils.hideViewKeyboard(view);
                }
                try {
                    if (position == 0) {
                        jobCategoryType = "";
                    } else if (serviceCategoryType.toString().equalsIgnoreCase("R") && serviceType.toString().equalsIgnoreCase("RR") && jobCategoryItems.get(position).getSecond().toString().equalsIgnoreCase("NC")) {
                        // Category "R" with service type "RR" can't take job type "NC", so the
                        // choice is cleared and the spinner reset.
                        jobCategoryType = "";
                        showOkDialog("If Service Category is Repair and Serice Type is Running Repair then can't select No Complaint Job Category");
                        jobCategorySpinner.setSelection(0);
                    } else {
                        jobCategoryType = jobCategoryItems.get(position).getSecond();
                        FirebaseCrashlytics.getInstance().setCustomKey("job_category_type", jobCategoryType);
                    }
                } catch (Exception ex) {
                    ErrorLogger.logException(ex);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        if (saleTypeLabels != null) {
            ArrayAdapter<String> adapter6 = new ArrayAdapter<>(requireActivity(), R.layout.simple_spinner_item_darktheme, saleTypeLabels);
            adapter6.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);

            saleTypeSpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            saleTypeSpinner.setAdapter(adapter6);
            // The sale type starts at index 3.
            saleTypeSpinner.setSelection(3);
            saleTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    if (position == 0) {
                        saleType = "";
                    } else {
                        saleType = saleTypeItems.get(position).getSecond();
                        FirebaseCrashlytics.getInstance().setCustomKey("sale_type", saleType);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
        }

        // The brought-by spinner uses the options array built in onViewCreated from
        // vehicleBroughtByList().
        if (vehicleBroughtByOptions != null) {
            ArrayAdapter<String> adapter9 = new ArrayAdapter<>(requireActivity(), R.layout.simple_spinner_item_darktheme, vehicleBroughtByOptions);
            adapter9.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);

            boughtBySpinner.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
            boughtBySpinner.setAdapter(adapter9);

            boughtBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    if (odometerEditText.isFocused() || engine4DigitEditText.isFocused() || chassisEditText.isFocused()) {
                        AppUtils.hideViewKeyboard(view);
                    }

                    // The chosen label is matched back to its model by name, ignoring case. That
                    // model decides whether the phone row shows and whether the name can be
                    // edited.
                    if (position != 0) {
                        String selectedValue = boughtBySpinner.getSelectedItem().toString();
                        FirebaseCrashlytics.getInstance().setCustomKey("vehicle_brought_by", selectedValue);
                        for (VehicleBroughtByModel model : vehicleBroughtByList()) {
                            if (model.getName().equalsIgnoreCase(selectedValue)) {
                                boughtByPhoneLayout.setVisibility(model.isShowPhoneField() ? View.VISIBLE : View.GONE);
                                boughtByLayout.setVisibility(View.VISIBLE);
                                // The name field is disabled first and enabled again only for
                                // editable models.
                                disableEditText(boughtByEditText);
                                if (model.isNameFieldEditable()) {
                                    enableEditText(boughtByEditText);
                                }
                                // The model key picks the prefill. "vehicleOwnerName" gives the
                                // owner name and "vehicleUsername" the vehicle user name, both
                                // with an empty phone. Any other key gives the driver name and
                                // phone restored from the saved form.
                                if (model.getKey() != null) {
                                    if (model.getKey().equalsIgnoreCase("vehicleOwnerName")) {
                                        boughtByEditText.setText(ownerName);
                                        boughtByPhoneEditText.setText("");
                                    } else if (model.getKey().equalsIgnoreCase("vehicleUsername")) {
                                        boughtByEditText.setText(vehicleUsername);
                                        boughtByPhoneEditText.setText("");
                                    } else {
                                        boughtByPhoneEditText.setText(driverPhone);
                                        boughtByEditText.setText(driverName);
                                    }
                                }
                            }
                        }
                    } else {
                        // The prompt hides both the name row and the phone row.
                        boughtByPhoneLayout.setVisibility(View.GONE);
                        boughtByLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
        }

        campaignSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                if (odometerEditText.isFocused() || engine4DigitEditText.isFocused() || chassisEditText.isFocused()) {
                    AppUtils.hideViewKeyboard(view);
                }

                // The position indexes campaignList directly. Position 0 gives the blank record,
                // whose empty number validateAndSubmit treats as no campaign.
                selectedCampaign = campaignList.get(position);
                FirebaseCrashlytics.getInstance().setCustomKey("campaign_selected", selectedCampaign.getCustomerName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // The menu types come from a string resource.
        String[] menuTypes = getResources().getStringArray(R.array.menu_type);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireActivity(), R.layout.simple_spinner_item, menuTypes) {
            @Override
            public boolean isEnabled(int position) {
                // Position 0 is disabled in the dropdown, so it is shown but can't be picked.
                return !(position == 0);
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView;
                mView = super.getDropDownView(position, convertView, parent);
                TextView mTv = (TextView) mView;
                return mView;
            }
        };
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        menuTypeSpinner.setAdapter(adapter);

    }

    /**
     * Clears the service actions, shield details and RSA details so each visit starts without
     * them. validateVehicle and the scheme lookups fill them again.
     */
    private void resetLoadState() {
        viewModel.getPrefs().setServiceAction("");
        viewModel.getPrefs().setShieldDetails("");
        viewModel.getPrefs().setRsaDetails("");
    }

    /**
     * Shows the Gramveer or Mitra search dialog. Back and outside touches don't close it; only its
     * close button does.
     */
    private void showSearchList(ArrayList<StringQuad> searchList, String sourceType) {
        gramveerDialog = new Dialog(getActivity());
        gramveerDialog.setContentView(R.layout.diaog_grambeer_matra);
        gramveerDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        gramveerDialog.show();
        gramveerDialog.setCancelable(false);
        RecyclerView customer_rv = (RecyclerView) gramveerDialog.findViewById(R.id.rvGramveerMatra);
        TextView header = (TextView) gramveerDialog.findViewById(R.id.tvTitle);
        TextView close = (TextView) gramveerDialog.findViewById(R.id.tvGramvMatraClose);
        EditText search_query = (EditText) gramveerDialog.findViewById(R.id.etSearch);
        header.setText("Select " + sourceType);
        search_query.setHint("Search " + sourceType + " Name / " + sourceType + " Id");

        search_query.setHint("Search " + sourceType + " Name / " + sourceType + " Id");
        // The search field uses the same character filter as the form fields.
        search_query.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        customer_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gramveerDialog.dismiss();
            }
        });
        search_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A row matches when its lower-case "name id" contains the typed text. For
                // example, typing "ram 1" matches name "Ram" with id "12". Matching rows are
                // collected into queryList.
                ArrayList<StringQuad> queryList = new ArrayList<>();
                for (int i = 0; i < searchList.size(); i++) {
                    String searchQuery = searchList.get(i).getSecond().toLowerCase() + " " + searchList.get(i).getFirst().toLowerCase();
                    if (searchQuery.contains(s.toString().toLowerCase())) {
                        queryList.add(searchList.get(i));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Opens the send-OTP dialog for mobileNumber as a child fragment, but only while the fragment
     * is attached.
     */
    private void requestOtp() {
        if (isAdded() && getActivity() != null) {
            otpDialogHelper.showSendOtpDialog(false, mobileNumber, getChildFragmentManager(), "ROBasicInformation");
        }
    }

    /**
     * Checks the form in a fixed order and shows the first missing item. Only a complete form
     * reaches submitRoData.
     */
    private void validateAndSubmit() {
        if (odometerEditText.getText().toString().equalsIgnoreCase("")) {
            showOkDialog("Enter Odometer Reading");
        } else if (serviceSourceSpinner.getSelectedItemPosition() == 0) {
            showOkDialog("Select RO Source");
        } else if (serviceCategorySpinner.getSelectedItemPosition() == 0) {
            showOkDialog("Select Service Category");
        } else if (serviceTypeSpinner.getSelectedItemPosition() == 0) {
            showOkDialog("Select Service Type");
        } else if (jobCategorySpinner.getSelectedItemPosition() == 0) {
            showOkDialog("Select Job Category");
        } else if (saleTypeSpinner.getSelectedItemPosition() == 0) {
            showOkDialog("Select Sale Type");
        } else if (roSourceType.equalsIgnoreCase("G") && gramveerId.toString().equalsIgnoreCase("")) {
            // Source "G" needs a Gramveer id, source "MMT" needs an MMT id, and service type "CMP"
            // needs a campaign.
            showOkDialog("Select Gramveer Name/Id");
        } else if (roSourceType.equalsIgnoreCase("MMT") && mmtId.toString().equalsIgnoreCase("")) {
            showOkDialog("Select MMT Name/Id");
        } else if (serviceType.equalsIgnoreCase("CMP") && selectedCampaign.getInvoiceNo().equalsIgnoreCase("")) {
            showOkDialog("Select Campaign");
        } else if (boughtBySpinner.getSelectedItemPosition() == 0) {
            showOkDialog("Select Vehicle Brought By");
        } else {
            // The phone number is checked only when one was typed. AppUtils2.validatePhoneNumber
            // returns a message together with a false flag for a bad number.
            if (!boughtByPhoneEditText.getText().toString().isEmpty()) {
                Pair<String, Boolean> phoneValidation = AppUtils2.validatePhoneNumber(boughtByPhoneEditText.getText().toString());
                if (!phoneValidation.second) {
                    showOkDialog(phoneValidation.first);
                    return;
                }
            }
            // The tax type is checked only after all earlier checks and the phone check pass.
            if (taxTypeSpinner.getSelectedItemPosition() == 0) {
                showOkDialog("Select Customer Tax Type");
            } else if (viewModel.getPrefs().getChessisNo().toString().equalsIgnoreCase("")) {
                showTwoButtonDialogWithFlag(getActivity(), "", "Something went wrong....Please try again", "OK", "", "ERROR_CHESSIS", false);
            } else {
                submitRoData();
            }
        }
    }

    /**
     * Builds a BookingForm from the fields, the spinners and the RO or appointment, and inserts it
     * into the local database. It then adds verbatims for the chosen category and type, and posts
     * the RO when online. In PC mode, Save & Next calls it directly, without validateAndSubmit.
     */
    private void submitRoData() {
        viewModel.getPrefs().setSelectedRoId("1111111111");
        BookingForm basicForm = new BookingForm();
        basicForm.setChassisNo(viewModel.getPrefs().getChessisNo());
        basicForm.setRegistrationNo(viewModel.getPrefs().getRegistrationNo());
        basicForm.setEngineNo(viewModel.getPrefs().getEngineNo());
        basicForm.setOdometerReading(odometerEditText.getText().toString());
        basicForm.setOdometerRemark(odometerRemark);
        basicForm.setServiceSource(serviceSourceSpinner.getSelectedItem().toString());
        basicForm.setRoSourceType(roSourceType);
        basicForm.setServiceSourcePosition(serviceSourceSpinner.getSelectedItemPosition());
        basicForm.setServiceCategory(serviceCategorySpinner.getSelectedItem().toString());
        basicForm.setServiceCategoryType(serviceCategoryType);
        basicForm.setServiceCategoryPosition(serviceCategorySpinner.getSelectedItemPosition());
        basicForm.setServiceType(serviceTypeSpinner.getSelectedItem().toString());
        basicForm.setServiceTypeCode(serviceTypeCode);
        basicForm.setServiceTypePosition(serviceTypeSpinner.getSelectedItemPosition());
        basicForm.setJobCategory(jobCategorySpinner.getSelectedItem().toString());
        basicForm.setJobCategoryType(jobCategoryType);
        basicForm.setJobCategoryPosition(jobCategorySpinner.getSelectedItemPosition());
        basicForm.setSaleTypeName(saleTypeSpinner.getSelectedItem().toString());
        basicForm.setSaleType(saleType);
        basicForm.setSaleTypePosition(saleTypeSpinner.getSelectedItemPosition());
        basicForm.setCustomerTaxType(customerTaxType);
        basicForm.setCustomerTaxTypePosition(taxTypeSpinner.getSelectedItemPosition());
        basicForm.setUnderFiveThousandFlag(underFiveThousandFlag);
        // The code is looked up at the spinner position minus one because of the prompt at index
        // 0. Position 0 stores no code.
        if (boughtBySpinner.getSelectedItemPosition() != 0) {
            String code = vehicleBroughtByList().get(boughtBySpinner.getSelectedItemPosition() - 1).getKey();
            basicForm.setVehicleBroughtByCode(code);
            viewModel.setVehicleBroughtByCode(code);
        }
        basicForm.setVehicleBroughtByPosition(boughtBySpinner.getSelectedItemPosition());
        basicForm.setBoughtBy(boughtByEditText.getText().toString());
        basicForm.setBoughtByPhone(boughtByPhoneEditText.getText().toString().trim());
        basicForm.setMenuType(menuTypeSpinner.getSelectedItem().toString());
        basicForm.setMenuTypePosition(menuTypeSpinner.getSelectedItemPosition());
        basicForm.setRemarkText(remarkText);
        basicForm.setSecondaryRemark(secondaryRemark);
        basicForm.setDiscountRate(discountRate);
        basicForm.setCustomerMobile(customerMobile);
        basicForm.setCustomerEmail(customerEmail);
        System.out.println("Pc id on Basic info sending to db : " + pcId);
        // A null id, location code or rejection reason is saved as "".
        if (pcId != null) {
            basicForm.setPcId(pcId);
        } else {
            basicForm.setPcId("");
        }
        if (locationCode != null) {
            basicForm.setLocationCode(locationCode);
        } else {
            basicForm.setLocationCode("");
        }
        if (pcRejectionReason != null) {
            basicForm.setPcRejectionReason(pcRejectionReason);
        } else {
            basicForm.setPcRejectionReason("");
        }

        // RO data wins over appointmentModel. With neither, only today's date is set as the
        // creation date.
        if (roDetails != null) {
            basicForm.setAppointmentId(roDetails.getAppointmentId());
            basicForm.setPickupType(roDetails.getPickupType());
            // Null, empty and the text "null" are all saved as "".
            if (roDetails.getTransactionSk() == null || roDetails.getTransactionSk().isEmpty() || roDetails.getTransactionSk().equalsIgnoreCase("null")) {
                basicForm.setTransactionSk("");
            } else {
                basicForm.setTransactionSk(roDetails.getTransactionSk());
            }
            if (roDetails.getPickupDate() == null || roDetails.getPickupDate().isEmpty() || roDetails.getPickupDate().equals("null")) {
                basicForm.setPickupDate("");
            } else {
                basicForm.setPickupDate(AppUtils.toDayMonthYear(roDetails.getPickupDate()));
            }
            if (roDetails.getPickupTime() == null || roDetails.getPickupTime().isEmpty() || roDetails.getPickupTime().equalsIgnoreCase("null")) {
                basicForm.setPickupTime("");
            } else {
                basicForm.setPickupTime(roDetails.getPickupTime());
            }
            if (roDetails.getPickupToTime() == null || roDetails.getPickupToTime().isEmpty() || roDetails.getPickupToTime().equalsIgnoreCase("null")) {
                basicForm.setPickupToTime("");
            } else {
                basicForm.setPickupToTime(roDetails.getPickupToTime());
            }
            if (roDetails.getPickUpDriverStatus() == null || roDetails.getPickUpDriverStatus().isEmpty() || roDetails.getPickUpDriverStatus().equalsIgnoreCase("null")) {
                basicForm.setPickUpDriverStatus("");
            } else {
                basicForm.setPickUpDriverStatus(roDetails.getPickUpDriverStatus());
                basicForm.setPickupStatusIndex(0);
            }
            if (roDetails.getDropTime() == null || roDetails.getDropTime().isEmpty() || roDetails.getDropTime().equalsIgnoreCase("null")) {
                basicForm.setDropTime("");
            } else {
                basicForm.setDropTime(roDetails.getDropTime());
            }
            if (roDetails.getDropToTime() == null || roDetails.getDropToTime().isEmpty() || roDetails.getDropToTime().equalsIgnoreCase("null")) {
                basicForm.setDropToTime("");
            } else {
                basicForm.setDropToTime(roDetails.getDropToTime());
            }
            // A missing drop driver status is saved as "Accept", while the other missing values
            // become "".
            if (roDetails.getDropDriverStatus() == null || roDetails.getDropDriverStatus().isEmpty() || roDetails.getDropDriverStatus().equalsIgnoreCase("null")) {
                basicForm.setDropDriverStatus("Accept");
            } else {
                basicForm.setDropDriverStatus(roDetails.getDropDriverStatus());
                basicForm.setDropStatusIndex(0);
            }
            basicForm.setPickupLocation(roDetails.getPickupLocation());
            basicForm.setPickupRate(roDetails.getPickupRate());
            basicForm.setDropType(roDetails.getDropType());
            if (roDetails.getDropDate() == null || roDetails.getDropDate().isEmpty() || roDetails.getDropDate().equals("null")) {
                basicForm.setDropDate("");
            } else {
                basicForm.setDropDate(AppUtils.toDayMonthYear(roDetails.getDropDate()));
            }
            basicForm.setDropLocation(roDetails.getDropLocation());
            basicForm.setDropDateRaw(roDetails.getDropDateRaw());
            // The sentinel creation date means none was set, so today's date is used in dd-MM-yyyy
            // form.
            if (roDetails.getCreationDate().toString().equalsIgnoreCase("0001-01-01T00:00:00")) {
                Date date = Calendar.getInstance().getTime();
                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                String todayDateStr = dateFormat.format(date);
                basicForm.setCreationDate(todayDateStr);
            } else {
                try {
                    // Otherwise the server timestamp is reformatted to dd-MM-yyyy. A parse failure
                    // is logged and leaves the creation date unset.
                    Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(roDetails.getCreationDate());
                    basicForm.setCreationDate(new SimpleDateFormat("dd-MM-yyyy").format(date));
                } catch (Exception ex) {
                    ErrorLogger.logException(ex);
                }
            }
        } else {
            if (appointmentModel == null) {
                Date date = Calendar.getInstance().getTime();
                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                String todayDateStr = dateFormat.format(date);
                basicForm.setCreationDate(todayDateStr);
            } else {
                basicForm.setAppointmentId(appointmentModel.getAppointmentId());
                basicForm.setPickupType(appointmentModel.getPickupType());
                if (appointmentModel.getServiceAppointmentTransactionSK() == null || appointmentModel.getServiceAppointmentTransactionSK().isEmpty() || appointmentModel.getServiceAppointmentTransactionSK().equalsIgnoreCase("null")) {
                    basicForm.setTransactionSk("");
                } else {
                    basicForm.setTransactionSk(appointmentModel.getServiceAppointmentTransactionSK());
                }
                if (appointmentModel.getPickupDate() == null || appointmentModel.getPickupDate().isEmpty() || appointmentModel.getPickupDate().equals("null")) {
                    basicForm.setPickupDate("");
                } else {
                    basicForm.setPickupDate(AppUtils.toDayMonthYear(appointmentModel.getPickupDate()));
                }
                if (appointmentModel.getPickupTime() == null || appointmentModel.getPickupTime().isEmpty() || appointmentModel.getPickupTime().equalsIgnoreCase("null")) {
                    basicForm.setPickupTime("");
                } else {
                    basicForm.setPickupTime(appointmentModel.getPickupTime());
                }
                if (appointmentModel.getPickupToTime() == null || appointmentModel.getPickupToTime().isEmpty() || appointmentModel.getPickupToTime().equalsIgnoreCase("null")) {
                    basicForm.setPickupToTime("");
                } else {
                    basicForm.setPickupToTime(appointmentModel.getPickupToTime());
                }
                if (appointmentModel.getPickUpDriverStatus() == null || appointmentModel.getPickUpDriverStatus().isEmpty() || appointmentModel.getPickUpDriverStatus().equalsIgnoreCase("null")) {
                    basicForm.setPickUpDriverStatus("");
                } else {
                    basicForm.setPickUpDriverStatus(appointmentModel.getPickUpDriverStatus());
                    basicForm.setPickupStatusIndex(0);
                }
                if (appointmentModel.getDropTime() == null || appointmentModel.getDropTime().isEmpty() || appointmentModel.getDropTime().equalsIgnoreCase("null")) {
                    basicForm.setDropTime("");
                } else {
                    basicForm.setDropTime(appointmentModel.getDropTime());
                }
                if (appointmentModel.getDropToTime() == null || appointmentModel.getDropToTime().isEmpty() || appointmentModel.getDropToTime().equalsIgnoreCase("null")) {
                    basicForm.setDropToTime("");
                } else {
                    basicForm.setDropToTime(appointmentModel.getDropToTime());
                }
                if (appointmentModel.getDropDiverStatus() == null || appointmentModel.getDropDiverStatus().isEmpty() || appointmentModel.getDropDiverStatus().equalsIgnoreCase("null")) {
                    basicForm.setDropDriverStatus("Accept");
                } else {
                    basicForm.setDropDriverStatus(appointmentModel.getDropDiverStatus());
                    basicForm.setDropStatusIndex(0);
                }
                basicForm.setPickupLocation(appointmentModel.getPickupLocation());
                basicForm.setPickupRate(String.valueOf(appointmentModel.getPickupRate()));
                basicForm.setDropType(appointmentModel.getDropType());
                if (appointmentModel.getDropDate() == null || appointmentModel.getDropDate().isEmpty() || appointmentModel.getDropDate().equals("null")) {
                    basicForm.setDropDate("");
                } else {
                    basicForm.setDropDate(AppUtils.toDayMonthYear(appointmentModel.getDropDate()));
                }
                basicForm.setDropLocation(appointmentModel.getDropLocation());
                basicForm.setDropDateRaw(appointmentModel.getDropDate());
                if (appointmentModel.getAppointmentCreationDate().equalsIgnoreCase("0001-01-01T00:00:00")) {
                    Date date = Calendar.getInstance().getTime();
                    DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    String todayDateStr = dateFormat.format(date);
                    basicForm.setCreationDate(todayDateStr);
                } else {
                    try {
                        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(appointmentModel.getAppointmentCreationDate());
                        basicForm.setCreationDate(new SimpleDateFormat("dd-MM-yyyy").format(date));
                    } catch (Exception ex) {
                        ErrorLogger.logException(ex);
                    }
                }
            }
        }
        // The km readings and the VIN from validateVehicle are saved unchanged.
        basicForm.setPreviousOdometer(previousOdometerText);
        basicForm.setVehicleCode(vehicleCode);
        basicForm.setEngineCode(engineCode);
        basicForm.setModelCode(modelCode);
        basicForm.setVehicleVariant(vehicleVariant);
        if (replaceCheckBox.isChecked()) {
            basicForm.setReplace("true");
        } else {
            basicForm.setReplace("false");
        }
        if (spotCareCheckBox.isChecked()) {
            basicForm.setSpotCare("true");
        } else {
            basicForm.setSpotCare("false");
        }
        // Gramveer fields are kept only for source type "G" and MMT fields only for "T" or "MMT". Every
        // other source stores "".
        if (roSourceType.toString().equalsIgnoreCase("G")) {
            basicForm.setGramveerName(gramveerName);
            basicForm.setGramveerId(gramveerId);
        } else {
            basicForm.setGramveerName("");
            basicForm.setGramveerId("");
        }
        if (roSourceType.toString().equalsIgnoreCase("T") || roSourceType.toString().equalsIgnoreCase("MMT")) {
            basicForm.setMmtName(mmtName);
            basicForm.setMmtId(mmtId);
        } else {
            basicForm.setMmtName("");
            basicForm.setMmtId("");
        }
        basicForm.setInvoiceNo(selectedCampaign.getInvoiceNo());
        basicForm.setCustomerName(selectedCampaign.getCustomerName());
        basicForm.setVehicleNo(selectedCampaign.getVehicleNo());
        basicForm.setVehicleModel(selectedCampaign.getVehicleModel());
        basicForm.setEngineNumber(selectedCampaign.getEngineNo());
        basicForm.setMileage(selectedCampaign.getMileage());
        basicForm.setFuelType(selectedCampaign.getFuelType());
        basicForm.setColor(selectedCampaign.getColor());

        // The form is written locally before the server post, so it stays saved even when the post
        // fails or is skipped, and loadSavedRoData can restore it.
        dataStore.insertRepairOrder(basicForm);
        // Verbatims are added for the labels of the chosen category and service type.
        basicInfoViewModel.addDynamicVerbatims(serviceCategorySpinner.getSelectedItem().toString(), serviceTypeSpinner.getSelectedItem().toString());
        // The post runs only when online. Offline, the form stays saved locally and a snackbar is
        // shown.
        otpRequired = connectionChecker.isNetworkAvailable();
        if (otpRequired) {
            postVehicleDetailsRequest();
        } else {
            showNoInternetSnackbar();
        }
    }

    /**
     * Stops the field from taking focus or input. enableEditText undoes all three settings.
     */
    private void disableEditText(EditText editText) {
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
        editText.setEnabled(false);
    }

    private void showOtpVerifyDialog() {
        // The flag is set before the dialog shows. isOtpDialogShowing treats it as verification in
        // progress, so onResume() skips re-validation while it is set. Each OTP callback clears it.
        viewModel.setPickupDone(true);
        // The callbacks work as follows. Success shows the send-OTP dialog in its true mode,
        // cancel asks for a new OTP, and failure shows a thank-you dialog that continues with
        // handleVehicleDetailsLogic. The last callback returns to home. Each of the first three
        // clears the flag set above.
        DialogHelper.showMobileVerificationDialog(
                requireActivity(),
                mobileNumber,
                viewModel.getRoState().isSaved(),
                this::onOtpSuccess,
                this::onOtpCancelled,
                this::onOtpFailed,
                this::navigateToHome
        );
    }

    private void enableEditText(EditText editText) {
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.setEnabled(true);
    }

    /**
     * Reports verification as in progress when the pickup flag is set or when any dialog fragment
     * tagged in otpDialogTags is showing. onResume uses it to avoid restarting the vehicle chain.
     */
    private boolean isOtpDialogShowing() {
        if (viewModel.isPickupDone()) {
            return true;
        }

        FragmentManager fragmentManager = getChildFragmentManager();

        // Only a DialogFragment whose dialog exists and is showing counts.
        for (String tag : otpDialogTags) {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                if (dialog != null && dialog.isShowing()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Verification succeeded: the flag is cleared and the send-OTP dialog opens with its first
     * argument set to true.
     */
    private void onOtpSuccess() {
        viewModel.setPickupDone(false);
        otpDialogHelper.showSendOtpDialog(true, mobileNumber, getChildFragmentManager(), "ROBasicInformation");
    }

    /**
     * Cancelled: the flag is cleared and a new OTP is requested.
     */
    private void onOtpCancelled() {
        viewModel.setPickupDone(false);
        requestOtp();
    }

    /**
     * Failed: the RO state is marked loaded and, if the fragment is still attached, a thank-you
     * dialog continues to handleVehicleDetailsLogic, so loading goes on without verification.
     */
    private void onOtpFailed() {
        viewModel.setPickupDone(false);
        viewModel.getRoState().setDataLoaded(true);
        if (isAdded() && getActivity() != null) {
            DialogHelper.showThankYouDialog(requireContext(), Boolean.FALSE, this::handleVehicleDetailsLogic, false);
        }
    }

    /**
     * Logs the go-to-home choice with the journey status, then restarts the home screen in a new
     * task.
     */
    private void navigateToHome() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("clicked_go_to_home", true);
        bundle.putString("journey", viewModel.getRoState().getOrderStatus().toString());
        viewModel.trackEvent("otp_event", bundle);
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        startActivity(intent);
    }

    private void onVerifyMobileClick(View view) {
        requestOtp();
    }

    private void onBackClicked(View view) {
        requireActivity().finish();
    }

    /**
     * The Gramveer lookup sends designation code "176", and the Mitra lookup below sends none.
     */
    private void onGramveerClick(View view) {
        loadPersonList("Gramveer", "176");
    }

    private void onMitraClick(View view) {
        loadPersonList("Mitra", "");
    }

    private void onCampaignClick(View view) {
        loadCampaigns();
    }

    /**
     * A count text of "0" means there are no coupons. Otherwise the coupon screen opens with
     * COUPON_TYPE 1 for digital coupons.
     */
    private void onDigitalCouponClick(View view) {
        if (digitalCouponCountView.getText() != null && !digitalCouponCountView.getText().toString().equalsIgnoreCase("0")) {
            resetVehicleState();
            Intent myIntent = new Intent(getActivity(), KeyAlertPuplCouponActivity.class);
            myIntent.putExtra("COUPON_TYPE", 1);
            startActivity(myIntent);
        } else {
            Toast.makeText(getActivity(), "No Digital Coupon Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as the digital handler, but with COUPON_TYPE 2.
     */
    private void onPurpleCouponClick(View view) {
        if (purpleCouponCountView.getText() != null && !purpleCouponCountView.getText().toString().equalsIgnoreCase("0")) {
            resetVehicleState();
            Intent myIntent = new Intent(getActivity(), KeyAlertPuplCouponActivity.class);
            myIntent.putExtra("COUPON_TYPE", 2);
            startActivity(myIntent);
        } else {
            Toast.makeText(getActivity(), "No Purpol Coupon Available", Toast.LENGTH_SHORT).show();
        }
    }

    private void onBackButtonClick(View view) {
        requireActivity().finish();
    }

    /**
     * The vehicle details screen opens only when online.
     */
    private void onVehicleDetailsClick(View view) {
        otpRequired = connectionChecker.isNetworkAvailable();
        if (otpRequired) {
            resetVehicleState();
            startActivity(new Intent(requireContext(), VehicleDetailsActivity.class));
        } else {
            showNoInternetSnackbar();
        }
    }

    private void onCustomerDetailsClick(View view) {
        resetVehicleState();
        Intent myIntent = new Intent(getActivity(), CustomerDetails.class);
        startActivity(myIntent);
    }

    /**
     * Does nothing unless isAdded() holds. The keyboard is hidden before any dialog can open.
     */
    private void onSaveNextClicked(View view) {
        if (!isAdded()) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(saveNextView.getWindowToken(), 0);
        ErrorLogger.log("PC status" + viewModel.getPrefs().getPcYesNo());

        // PC mode saves and posts at once. Otherwise the odometer is checked before
        // validateAndSubmit.
        if (!pcMode) {
            ErrorLogger.log("Start Saving RO Data");

            // Unparsable text is only printed, and odometerReading keeps its previous value.
            try {
                if (odometerEditText.getText().toString().trim().equalsIgnoreCase("")) {
                    odometerReading = 0L;
                } else {
                    odometerReading = Long.parseLong(odometerEditText.getText().toString().trim());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                if (previousOdometerText.equalsIgnoreCase("")) {
                    previousOdometer = 0L;
                } else {
                    previousOdometer = Long.parseLong(previousOdometerText);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            String popUp;
            // A missing reading asks for one, and too many digits are refused. A reading not above
            // the previous one is refused, such as 10000 against a previous 10000. A jump above
            // AppConstants.requestTimeoutMs km with no remark opens the remark dialog. Otherwise
            // validateAndSubmit runs.
            if (odometerReading != 0 && !odometerEditText.getText().toString().trim().equalsIgnoreCase("")) {
                // The field length is compared with AppConstants.maxRetryCount.
                if (odometerEditText.length() > AppConstants.maxRetryCount) {
                    popUp = "You can't enter more than 8 digits in the odometer reading";
                } else {
                    if (odometerReading > previousOdometer) {
                        // Once a remark is saved, the next tap passes this check and goes on to
                        // validation.
                        if (odometerReading - previousOdometer > AppConstants.requestTimeoutMs && odometerRemark.equalsIgnoreCase("")) {
                            showOdometerMoreIssueDialog();
                            return;
                        }
                        validateAndSubmit();
                        return;
                    }
                    popUp = "Kilometre reading is less than previous visit kilometre";
                }
            } else {
                popUp = "Enter Odometer Reading";
            }
            showErrorDialog(popUp);

        } else {
            ErrorLogger.log("Start Saving RO PreConsultancyData");
            submitRoData();
        }
    }

    /**
     * A long press copies the shown mobile text, but only in PC mode, where updateFormData shows
     * the number unmasked. Returning false leaves the event unconsumed.
     */
    private boolean copyVehicleNumber(View view) {
        if (viewModel.getPrefs().getPcYesNo().equalsIgnoreCase("Yes")) {
            ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", userMobileView.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getActivity(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * The two dialog boxes work as a pair: ticking one unticks the other.
     */
    private static void checkOtherOption(CheckBox replaceCheck, CheckBox otherCheck, View v) {
        replaceCheck.setChecked(false);
        otherCheck.setChecked(true);
    }

    private static void checkReplaceOption(CheckBox replaceCheck, CheckBox otherCheck, View v) {
        replaceCheck.setChecked(true);
        otherCheck.setChecked(false);
    }

    /**
     * Dialog for a remark that explains a large odometer jump, prefilled with the current remark.
     * Only Done stores the text.
     */
    private void showOdometerMoreIssueDialog() {
        Dialog odometerDialog = new Dialog(requireActivity());
        odometerDialog.setContentView(R.layout.odometer_reading_more_issue_dialog);
        if (odometerDialog.getWindow() != null) {
            odometerDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            ImageView close = (ImageView) odometerDialog.findViewById(R.id.imgClose);
            TextView tvClear = (TextView) odometerDialog.findViewById(R.id.tvClear);
            TextView tvDone = (TextView) odometerDialog.findViewById(R.id.tvDone);
            CheckBox replaceCheck = (CheckBox) odometerDialog.findViewById(R.id.checkReplace);
            CheckBox otherCheck = (CheckBox) odometerDialog.findViewById(R.id.checkOther);
            EditText etDesc = (EditText) odometerDialog.findViewById(R.id.etDesc);
            etDesc.setText(odometerRemark);
            etDesc.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
            replaceCheck.setOnClickListener(v -> checkReplaceOption(replaceCheck, otherCheck, v));
            otherCheck.setOnClickListener(v -> checkOtherOption(replaceCheck, otherCheck, v));
            close.setOnClickListener(v -> dismissDialog(odometerDialog, v));
            tvClear.setOnClickListener(v -> cancelDialog(odometerDialog, v));
            // Close dismisses and Clear cancels; neither changes odometerRemark.
            tvDone.setOnClickListener(v -> saveOdometerRemark(etDesc, odometerDialog, v));
            odometerDialog.show();
        }
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private static void cancelDialog(Dialog dialog, View v) {
        dialog.cancel();
    }

    /**
     * Stores the remark even when it is empty, in which case the next Save & Next opens this
     * dialog again.
     */
    private void saveOdometerRemark(EditText editText, Dialog dialog, View v) {
        odometerRemark = editText.getText().toString();
        dialog.dismiss();
    }

    /**
     * Runs the whole vehicle load chain on every resume, such as after returning from the coupon,
     * vehicle or customer screens, unless OTP verification is in progress. Without fetched
     * configuration it only offers a way back home.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean masterDataFetched = viewModel.getRoState().isReady();
        ErrorLogger.log("onResume isOtpDialogFragmentDisplayed()" + isOtpDialogShowing() + "isMasterFetched" + masterDataFetched);
        if (masterDataFetched) {
            // fetch data only when the OTP dialog is not displayed
            if (!isOtpDialogShowing()) {
                otpRequired = connectionChecker.isNetworkAvailable();
                if (otpRequired) {
                    validateVehicle();
                } else {
                    showNoInternetSnackbar();
                }
            }
        } else {
            showTwoButtonDialog(
                    getActivity(),
                    getResources().getString(R.string.dialog_header),
                    "Config not fetched, please click on refresh button on home page",
                    "Ok", "", "ERROR_Master"
            );
        }
    }

    /**
     * Creates the lists, gets the view models and the database, builds the brought-by options and
     * the dropdowns, and wires every click and text listener. Vehicle data loads later, from
     * onResume.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ErrorLogger.log("onViewCreated");

        // The lists are created before the isAdded() check, so the dropdown code never finds them
        // null.
        sourceLabels = new ArrayList<>();
        taxTypeLabels = new ArrayList<>();
        serviceCategoryLabels = new ArrayList<>();
        serviceTypeLabels = new ArrayList<>();
        jobCategoryLabels = new ArrayList<>();
        saleTypeLabels = new ArrayList<>();
        campaignLabels = new ArrayList<>();

        sourceItems = new ArrayList<>();
        taxTypeItems = new ArrayList<>();
        serviceCategoryItems = new ArrayList<>();
        serviceTypeItems = new ArrayList<>();
        jobCategoryItems = new ArrayList<>();
        saleTypeItems = new ArrayList<>();
        searchItems = new ArrayList<>();
        campaignList = new ArrayList<>();
        // All setup, listeners and the OTP helper below exist only when isAdded() holds at this point.
        if (isAdded()) {
            viewModel = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);
            basicInfoViewModel = new ViewModelProvider(this).get(VerbatimViewModel.class);
            // The appointment id comes from the selected RO, so loadDropdownData can pick the
            // service source.
            roDetails = viewModel.getSelectedRo();
            if (roDetails != null) {
                appointmentId = roDetails.getAppointmentId();
            }
            if (appointmentModel != null) {
                appointmentId = appointmentModel.getAppointmentId();
            }
            // The PC id, location code and rejection reason come from the journey values, and
            // loadSavedRoData may replace them.
            pcId = viewModel.getJourneySourceId();
            locationCode = viewModel.getJourneyTargetId();
            pcRejectionReason = viewModel.getJourneyRef();

            pcMode = viewModel.getPrefs().getPcYesNo().equalsIgnoreCase("yes");
            // One extra slot holds the prompt, so a list of three models gives four options.
            vehicleBroughtByOptions = new String[vehicleBroughtByList().size() + 1];
            vehicleBroughtByOptions[0] = getString(R.string.select_vehicle_brought_by);
            for (int i = 0; i < vehicleBroughtByList().size(); i++) {
                vehicleBroughtByOptions[i + 1] = vehicleBroughtByList().get(i).getName();
            }

            FirebaseCrashlytics.getInstance().setCustomKey("VehicleBroughtBy", vehicleBroughtByList().size());
            keyAlertLayout = view.findViewById(R.id.llKeyAlert);
            digitalCouponLayout = view.findViewById(R.id.llDigitalCoupon);
            purpleCouponLayout = view.findViewById(R.id.llPurplCoupon);
            keyAlertChildLayout = view.findViewById(R.id.llKeyAlertCouponChild);
            digitalCouponCountView = view.findViewById(R.id.tvDigitalCOuponCOunt);
            purpleCouponCountView = view.findViewById(R.id.tvPurpalCOuponCOunt);
            mobileLayout = view.findViewById(R.id.rlMobile);

            taxTypeSpinner = view.findViewById(R.id.spnCustTax);
            vehicleLayout = view.findViewById(R.id.llVehicle);
            userLayout = view.findViewById(R.id.llUser);
            boughtByPhoneLayout = view.findViewById(R.id.ln_brought_by_phonenumber);

            connectionChecker = new NetworkChecker(getActivity());
            couponRecycler = view.findViewById(R.id.rvPurpmCupon);
            couponLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            couponRecycler.setLayoutManager(couponLayoutManager);
            couponRecycler.setNestedScrollingEnabled(false);
            selectedCampaign = new VehicleRepairRecord();
            // bindViews needs rootView from onCreateView. dataStore is set next, before
            // loadDropdownData, whose service-type code reads it.
            bindViews();
            dataStore = viewModel.getRepository3();
            basicInfoViewModel.setDatabase(dataStore);
            if (pcRejectionReason != null && !pcRejectionReason.isEmpty()) {
                pcRejectionView.setVisibility(View.VISIBLE);
                pcRejectionView.setText("PC rejection reason : " + pcRejectionReason);
            } else {
                pcRejectionView.setVisibility(View.GONE);
            }
            // Each text field gets the same character filter from AppUtils2.
            chassisEditText.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
            boughtByEditText.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
            odometerEditText.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
            engineEditText.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});

            boughtByPhoneLayout.setVisibility(View.GONE);
            engine4DigitEditText.setVisibility(View.GONE);
            // Cleared before any request runs.
            resetLoadState();

            // Builds the dropdowns and their listeners. Vehicle loading starts later, from onResume().
            loadDropdownData();

            backLayout.setOnClickListener(this::onBackClicked);

            gramveerLayout.setOnClickListener(this::onGramveerClick);

            matraLayout.setOnClickListener(this::onMitraClick);

            campaignLayout.setOnClickListener(this::onCampaignClick);

            digitalCouponLayout.setOnClickListener(this::onDigitalCouponClick);

            purpleCouponLayout.setOnClickListener(this::onPurpleCouponClick);

            odometerEditText.addTextChangedListener(new TextWatcher() {

                // drops the last character once the reading exceeds 8 digits
                public void onTextChanged(CharSequence c, int start, int before, int count) {
                    if (c.length() > 8) {
                        String odometerValue = odometerEditText.getText().toString();
                        // setText runs this watcher again, so a longer paste is trimmed one
                        // character per pass until eight remain. The eight-character pass fails
                        // the check, which ends the recursion.
                        odometerEditText.setText(odometerValue.substring(0, odometerValue.length() - 1));
                        String msg = "You can't enter more than 8 digits in the odometer reading";
                        showTwoButtonDialog(getActivity(), "", msg, "OK", "", "CHARACTER_ERROR");
                    }
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void afterTextChanged(Editable s) {
                }
            });

            engineEditText.addTextChangedListener(new TextWatcher() {

                public void onTextChanged(CharSequence c, int start, int before, int count) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                    // Checked before each change, so the message appears when the field already
                    // holds more than 50 characters.
                    if (engineEditText.length() > 50) {
                        showTwoButtonDialog(getActivity(), "", "You can't enter more than 50 char in the Engine No", "OK", "", "CHARACTER_ERROR");
                    }
                }

                public void afterTextChanged(Editable s) {
                }
            });

            backLayout.setOnClickListener(this::onBackButtonClick);

            vehicleDetailsView.setOnClickListener(this::onVehicleDetailsClick);

            ownerDetailsView.setOnClickListener(this::onCustomerDetailsClick);
            verifyMobileView.setOnClickListener(this::onVerifyMobileClick);

            saveNextView.setOnClickListener(this::onSaveNextClicked);

            userMobileView.setOnLongClickListener(this::copyVehicleNumber);

            verifyIcon = view.findViewById(R.id.mobile_verify_icon);

            viewModel.getPrefs().clearVerMenuSettings();

            // The OTP helper is created last.
            createOtpHelper();
        }
    }

    /**
     * Creates the OTP dialog controller with a listener that logs each send, opens the verify
     * dialog and decides what happens when an OTP dialog closes.
     */
    void createOtpHelper() {
        otpDialogHelper = new OtpDialogController(new FormListener() {
            @Override
            public void showMessage(String type, String message) {
                Bundle bundle = new Bundle();
                bundle.putString("otp_action", "sent");
                bundle.putString("phone_number", message);
                bundle.putString("journey", RepairOrderSession.getInstance().getOrderStatus().toString());
                ServiceGenieApplication.getInstance().getFirebaseAnalytics().logEvent("otp_event", bundle);
                otpDialogHelper.showVerifyOtpDialog(getChildFragmentManager(), type, message);
                bundle.clear();
            }

            @Override
            public void onClear() {
            }

            // With flag true on a saved RO, verification is mandatory, so the OTP_MANDATORY dialog
            // starts it again. Otherwise the RO is marked loaded and loading continues without
            // verification.
            @Override
            public void setVisible(boolean flag) {
                ErrorLogger.log("closeOtpVerifyDialog" + flag);
                if (flag) {
                    if (viewModel.getRoState().isSaved()) {
                        showTwoButtonDialogWithFlag(getActivity(), "", "Mobile Number is not Verified", "OK", "", "OTP_MANDATORY", !viewModel.getRoState().isSaved());
                    } else {
                        viewModel.getRoState().setDataLoaded(true);
                        handleVehicleDetailsLogic();
                    }
                }
            }

            @Override
            public void onSubmit() {
            }

            @Override
            public void onBack() {
                // Going back marks verification as in progress, so onResume() skips re-validation, and
                // vehicle details are fetched again.
                viewModel.setPickupDone(true);
                fetchVehicleDetails();
            }

            // Handles the send dialog's close the same way setVisible handles the verify dialog.
            @Override
            public void setLoading(boolean flag) {
                ErrorLogger.log("closeOtpSendDialogDialog" + flag);
                if (flag) {
                    if (viewModel.getRoState().isSaved()) {
                        showTwoButtonDialogWithFlag(getActivity(), "", "Mobile Number is not Verified", "OK", "", "OTP_MANDATORY", !viewModel.getRoState().isSaved());
                    } else {
                        viewModel.getRoState().setDataLoaded(true);
                        handleVehicleDetailsLogic();
                    }
                }
            }

        });
    }

    /**
     * The master list of who can bring a vehicle in, as the session holds it.
     */
    private List<VehicleBroughtByModel> vehicleBroughtByList() {
        return RepairOrderSession.getInstance().getVehicleBroughtBy();
    }
}
