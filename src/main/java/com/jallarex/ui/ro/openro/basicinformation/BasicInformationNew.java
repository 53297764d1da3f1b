/*
 * Drives the basic-information step of a repair order: it loads vehicle data through a chain of
 * server calls, fills a form of spinners and text fields, and saves the entries locally and to the
 * server. onResume starts the chain with fetchMasterData, and each handler's SUCCESS branch starts
 * the next call: vehicle details, an optional mobile OTP choice, processVehicleDetails, campaigns,
 * RSA schemes and pending services. A FAILURE or ERROR in that chain shows the error view with the
 * failed fetch stored as retryAction. Spinner data lives in parallel label and item lists whose
 * index 0 is a placeholder, and each selection handler copies the chosen code into a field such as
 * serviceCategoryCode. Saving runs onSaveClick, validateAndSave and saveBasicInfo, which writes a
 * BookingForm to the local database before submitBookingRequest sends it. Dialog buttons come back
 * through onPrimaryAction and onSecondaryAction, keyed by the tag string passed when the dialog
 * was shown.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.jallarex.R;
import com.jallarex.ServiceGenieApplication;
import com.jallarex.base.BaseFragment;
import com.jallarex.common.customspinner.CustomSpinner;
import com.jallarex.data.remote.response.BasicResponse;
import com.jallarex.data.remote.response.RsaSchemaResponse;
import com.jallarex.data.remote.response.master.ServiceCategoryResponse;
import com.jallarex.models.master.VehicleBroughtByModel;
import com.jallarex.ui.home.MainActivity;
import com.jallarex.ui.ro.openro.basicinformation.views.KeyAlertPuplCouponActivity;

import app.vehicle.adapter.GramveerMatraAdapter;
import basicinfo.BasicInfoViewModel;
import app.binding.BasicInformationFragmentBinding;
import app.booking.AppointmentRecord;
import app.booking.BookingForm;
import app.booking.CustomerVehicleRecord;
import app.booking.StringQuad;
import app.booking.ValuePair;
import app.booking.VehicleRepairRecord;
import app.booking.VehicleServiceInfo;
import app.database.PaperLessRoDatabase;
import app.listener.FormListener;
import logging.ErrorLogger;
import app.network.api.Resource;
import otp.OtpDialogController;
import app.repairorder.RepairOrderViewModel;
import session.RepairOrderSession;
import app.util.ApiConfig;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.DialogHelper;
import app.util.NetworkChecker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasicInformationNew extends BaseFragment {
    /**
     * Tags of the OTP send and verify dialog fragments; isOtpDialogShowing looks each one up in
     * the child fragment manager to tell whether one of them is on screen.
     */
    private List<String> dialogTags =
            Arrays.asList(ApiConfig.otpSendDialogTag, ApiConfig.otpVerifyDialogTag);
    /**
     * Labels for the brought-by spinner, one longer than the session list: index 0 holds the hint
     * string and index i + 1 holds the name of list entry i, which is why saveBasicInfo subtracts
     * 1 and loadDataFromDatabase adds 1.
     */
    private String[] vehicleBroughtByNames = new String[0];
    private RepairOrderViewModel viewModel;
    private BasicInfoViewModel basicInfoViewModel;
    private Context context;
    private PaperLessRoDatabase database;
    /**
     * Result of the latest NetworkChecker call; each fetch step re-checks it right before
     * continuing, and a false value shows the no-internet snackbar instead of calling the server.
     */
    private Boolean networkAvailableFlag;
    /**
     * The chained assignment sets both this field and networkAvailableFlag to Boolean.FALSE when
     * the fragment is constructed.
     */
    private Boolean networkAvailable = networkAvailableFlag = Boolean.FALSE;
    /**
     * Which partner was picked last: onMemberSelected sets "T" for Mitra and "G" for any other
     * type. saveBasicInfo writes the Gramveer id and code only for "G" and the MMT id and code
     * only for "T", and empty strings otherwise, so an empty value saves no partner at all.
     */
    private String partnerType = "";
    private OtpDialogController otpManager;
    /**
     * Vehicle record from the vehicle details call; it stays null until
     * handleVehicleDetailsResponse receives a SUCCESS, and fetchRsaSchemes, displayVehicleDetails
     * and processVehicleDetails all read it.
     */
    private CustomerVehicleRecord vehicleDetails;
    /**
     * Campaign that will be saved with the booking. Empty strings in every field mean no campaign;
     * the campaign spinner listener replaces the object with an entry of campaignList, and
     * validateAndSave requires a non-empty campaign number when the service type code is "CMP".
     */
    private VehicleRepairRecord campaignDetails;
    /**
     * Codes of the current spinner selections; each stays an empty string while its spinner is on
     * the placeholder at index 0, and saveBasicInfo copies them into the BookingForm.
     */
    private String serviceCategoryCode = "";
    private String serviceTypeCode = "";
    private String jobCategoryCode = "";
    private String saleTypeCode = "";
    private String customerTaxTypeCode = "";
    private String discountPercent = "";
    /**
     * Member picker built by showGramveerMatraDialog; onMemberSelected dismisses it, so that
     * dialog must have been shown before a member can be selected.
     */
    private Dialog gramveerDialog;
    private Dialog campaignDialog;
    private BasicInformationFragmentBinding binding;
    /**
     * Holds the value displayVehicleDetails reads from getMobileNumber(); saveBasicInfo stores it
     * with setRegisteredMobile.
     */
    private String chassisNo = "";
    private String vehicleCode = "";
    private String pndDriverCode = "";
    private String mmtId = "";
    private String mmtPartnerCode = "";
    private String vehicleAge = "";
    /**
     * Also set from the vehicle's getMobileNumber() in handleVehicleDetailsResponse, and passed to
     * every OTP dialog call.
     */
    private String chassisNumber;
    /**
     * Kilometre ceiling for free service, parsed in processVehicleDetails and 0 when missing.
     * onServiceCategorySelected rejects category type "F" when the current odometer is above it:
     * with a ceiling of 1000, a reading of 1200 is refused and 900 is accepted.
     */
    private int freeServiceKm = 0;
    /**
     * Indices restored from the saved booking in loadDataFromDatabase; setJobCategories reselects
     * jobCategoryIndex after every rebuild of the job category list, as long as it still fits in
     * the new list.
     */
    private int savedServiceTypeIndex = 0;
    private int jobCategoryIndex = 0;
    private String serviceRemarks = "";
    private String customerContact = "";
    /**
     * True when the pc status in prefs equals "yes" ignoring case; onSaveClick then skips every
     * odometer and form check and saves straight away.
     */
    private boolean isPreConsultancy;
    private ArrayList<String> customerTaxTypeLabels; //arraylist of customer tax type labels
    private ArrayList<String> serviceCategoryLabels; //arraylist of service category labels
    private ArrayList<String> jobCategoryLabels; //arraylist of job category bookable labels
    private ArrayList<String> saleTypeLabels; //arraylist of sale type labels
    private ArrayList<String> campaignLabels;
    private ArrayList<ValuePair> customerTaxTypeItems; //arraylist of customer tax type objects
    private ArrayList<ValuePair> serviceCategoryItems; //arraylist of service category objects
    private ArrayList<ValuePair> jobCategoryItems; //arraylist of job category bookable objects
    private ArrayList<ValuePair> saleTypeItems; //arraylist of sale type objects
    /**
     * Members parsed by handleOwnerList from the last member response; the list is cleared before
     * each parse and handed to the picker dialog.
     */
    private ArrayList<StringQuad> ownerItems;
    private NetworkChecker networkChecker;
    /**
     * Fetch to rerun when the retry button is tapped. showErrorState stores it and onRetryClicked
     * calls it with null; each fetch method accepts an Object argument so that its method
     * reference fits this Consumer, and the argument is not read.
     */
    Consumer retryAction = null;
    /**
     * Campaign entries in the same order as campaignLabels, with an all-empty placeholder at index
     * 0, so one spinner position indexes both lists.
     */
    private ArrayList<VehicleRepairRecord> campaignList;
    private String serviceTypeName = "";
    /**
     * Set from the vehicle master; onServiceTypeSelected parses it as a dd-MM-yy date when it is
     * not empty.
     */
    private String campaignId;
    /**
     * Explanation for a large odometer jump, typed in the odometer issue dialog. While it is empty
     * and the jump exceeds the limit, onSaveClick opens that dialog instead of saving;
     * loadDataFromDatabase restores it from a saved booking.
     */
    private String odometerDescription = "";
    /**
     * Names and phone from the vehicle record or a saved booking, used by updateBroughtByFields to
     * prefill the brought-by name and phone fields for the chosen option.
     */
    private String ownerUsername = "";
    private String ownerName = "";
    private String driverName = "";
    private String broughtByPhone = "";

    /**
     * "Y" or "N", recomputed in onServiceTypeSelected from the odometer difference and saved as
     * the booking's free service flag; it keeps its value when either odometer value is empty.
     */
    private String isVehicleFreeServiceFlag = "N";
    /**
     * deliveryNoteDate comes from the vehicle record and, when empty, blocks category type "F";
     * deliveryDate comes from the vehicle master in dd-MM-yy form and keeps its old value when the
     * master sends null.
     */
    private String deliveryNoteDate = "", deliveryDate = "";
    /**
     * "Y" limits the service type to code "T", and "NA" refuses every service type; both are
     * checked in onServiceTypeSelected.
     */
    private String transitStatus = "";
    /**
     * Any of "Y", "T", "TD" or "DEMO", compared ignoring case, refuses service category types "F",
     * "M" and "D".
     */
    private String damageStatus = "";
    /**
     * Value from the vehicle master; processVehicleDetails shows the coupon card and fetches
     * coupon counts only when it equals "Y" ignoring case.
     */
    private String savedServiceTypeNameOld = "";
    /**
     * Previous-visit values from the vehicle master, each replaced by "0" when empty, and written
     * unchanged into the BookingForm.
     */
    private String odometerOld = "";
    private String warrantyFlagOld = "";
    private String serviceRemarksOld = "";
    private String customerContactOld = "";
    /**
     * Set from the vehicle record in processVehicleDetails; a non-empty value together with a
     * delivery note date refuses the "PRSL" service type.
     */
    private String deliveryStatus = "";
    /**
     * Gramveer member id and code from onMemberSelected or a saved booking; they are saved only
     * while partnerType is "G".
     */
    private String campaignDiscountOwner = "";
    private String campaignDiscountCode = "";
    /**
     * Journey ids read from RepairOrderViewModel in onViewCreated and overwritten from a saved
     * booking; saveBasicInfo stores a null value as an empty string.
     */
    private String pcId = "", pcStatusValue = "";
    private String vehicleImageUrl = "";
    private String pcStatusCode = "";
    private String vehicleBroughtByName = "", vehicleModelName = "";
    /**
     * Sum of the notification, applied scheme and raf service array lengths from prefs, computed
     * in handleMasterDataResponse; the RSA scheme step adds its own count on top of it when
     * setting the tab selection.
     */
    private int schemeCount;

    /**
     * Closes the dialog without firing a cancel listener, unlike onCancelClick, which goes through
     * Dialog.cancel().
     */
    private static void onDismissClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private static void onCancelClick(Dialog dialog, View v) {
        dialog.cancel();
    }

    /**
     * These two handlers make the odometer issue dialog's checkboxes act as a radio pair: tapping
     * one checks it and unchecks the other, so at most one is checked.
     */
    private static void onCheckReplace(CheckBox checkReplace, CheckBox checkOther, View v) {
        checkReplace.setChecked(true);
        checkOther.setChecked(false);
    }

    private static void onCheckOther(CheckBox checkReplace, CheckBox checkOther, View v) {
        checkReplace.setChecked(false);
        checkOther.setChecked(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = BasicInformationFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shared config readiness flag. Without it the form has no master data, so the user gets
        // the ERROR_Master dialog, whose primary button restarts MainActivity in a cleared task.
        boolean isMasterFetched = viewModel.getRoState().isReady();
        ErrorLogger.log("onResume isOtpDialogFragmentDisplayed()" + isOtpDialogShowing() + "isMasterFetched" + isMasterFetched);
        if (isMasterFetched) {
            // The fetch chain restarts on each resume, but not while isOtpDialogShowing is true,
            // so an open OTP dialog or a pending OTP choice is not interrupted by a reload.
            if (!isOtpDialogShowing()) {
                networkAvailableFlag = networkChecker.isNetworkAvailable();
                if (networkAvailableFlag) {
                    fetchMasterData(null);
                } else {
                    showNoInternetSnackbar();
                }
            }
        } else {
            // The dialog tag decides what onPrimaryAction does with the button press.
            showTwoButtonDialog(getActivity(), getResources().getString(R.string.dialog_header), "Config not fetched, please click on refresh button on home page", "Ok", "", "ERROR_Master");
        }
    }

    @Override
    public void onViewCreated(View itemView, Bundle savedInstanceState) {
        super.onViewCreated(itemView, savedInstanceState);
        ErrorLogger.log("onViewCreated");
        // Hides any soft keyboard left open when the form appears.
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.actionBar.btnSave.getWindowToken(), 0);
        // The spinner lists are created before setupSpinners and the fetch handlers fill them;
        // they are rebuilt each time the view is created.
        customerTaxTypeLabels = new ArrayList<>();
        serviceCategoryLabels = new ArrayList<>();
        jobCategoryLabels = new ArrayList<>();
        saleTypeLabels = new ArrayList<>();
        campaignLabels = new ArrayList<>();
        customerTaxTypeItems = new ArrayList<>();
        serviceCategoryItems = new ArrayList<>();
        jobCategoryItems = new ArrayList<>();
        saleTypeItems = new ArrayList<>();
        ownerItems = new ArrayList<>();
        campaignList = new ArrayList<>();
        binding.content.setVisibility(View.VISIBLE);

        // Stops before any view model access when the fragment is not attached, since
        // requireActivity() below would throw.
        if (!isAdded()) return;

        // Scoped to the activity, so this view model and its prefs are shared with the other
        // repair order tabs; basicInfoViewModel below is scoped to this fragment only.
        viewModel = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);
        basicInfoViewModel = new ViewModelProvider(this).get(BasicInfoViewModel.class);
        // Journey ids are taken now; loadDataFromDatabase replaces them when a saved booking
        // exists.
        pcId = viewModel.getJourneySourceId();
        pcStatusValue = viewModel.getJourneyTargetId();
        pcStatusCode = viewModel.getJourneyRef();
        isPreConsultancy = viewModel.getPrefs().getPcStatus().equalsIgnoreCase("yes");

        // With three brought-by options the array has length 4, the hint at 0 and the names at 1
        // to 3.
        vehicleBroughtByNames = new String[getVehicleBroughtByCopy().size() + 1];
        vehicleBroughtByNames[0] = getString(R.string.select_vehicle_brought_by);

        for (int ix = 0; ix < getVehicleBroughtByCopy().size(); ix++) {

            vehicleBroughtByNames[ix + 1] = getVehicleBroughtByCopy().get(ix).getName();
        }
        // The shared view model is handed to basicInfoViewModel before any of its methods are
        // called below.
        basicInfoViewModel.setRepairOrderViewModel(viewModel);
        setupContext();
        setupRetryButton();
        networkChecker = new NetworkChecker(getActivity());
        campaignDetails = new VehicleRepairRecord();
        database = viewModel.getRepository3();
        // Each free-text input gets the same unsafe character filter; setFilters replaces any
        // filters the field had before.
        binding.form.etVehicleId.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        binding.form.spinnerBroughtBy.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        binding.form.etOdometer.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        binding.form.etEngineNo.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        // Hidden until a brought-by option whose model sets isShowPhoneField is chosen.
        binding.form.layoutPhone.setVisibility(View.GONE);
        // Key alert, pending action and RSA scheme data from an earlier vehicle are emptied before
        // the new fetch chain stores fresh values.
        clearSessionValues();
        // Order matters: setupSpinners fills the spinners first, and setupListeners creates
        // otpManager, which the OTP choices use once the vehicle details arrive after onResume.
        setupSpinners();
        setupListeners();
        // Records the brought-by option count as a crash report key.
        FirebaseCrashlytics.getInstance().setCustomKey("VehicleBroughtBy", getVehicleBroughtByCopy().size());
    }

    /**
     * Builds the customer tax type, service category and sale type spinners and attaches every
     * selection handler. A null customer tax type string in prefs returns at once, so in that case
     * none of the other spinners get items or listeners here; malformed tax or sale JSON is only
     * logged and the method goes on.
     */
    void setupSpinners() {
        FirebaseCrashlytics.getInstance().setCustomKey("BasicInformation_setSpinnerData", true);

        try {
            System.out.println("value of customer tax type : " + viewModel.getPrefs().getCustomerTaxTypes());
            String strCustomerTaxTypes = viewModel.getPrefs().getCustomerTaxTypes();
            if (strCustomerTaxTypes == null) {
                FirebaseCrashlytics.getInstance().setCustomKey("customerTaxType", false);
                return;
            }
            FirebaseCrashlytics.getInstance().setCustomKey("customerTaxType", true);
            JSONArray arrayCustomerTaxType = new JSONArray(strCustomerTaxTypes);
            /**Spinner for customer tax type*/
            if (arrayCustomerTaxType.length() > 0) {
                // Existing entries are cleared so a rebuild does not append to the old list.
                if (!customerTaxTypeLabels.isEmpty()) {
                    customerTaxTypeLabels.clear();
                }
                if (!customerTaxTypeItems.isEmpty()) {
                    customerTaxTypeItems.clear();
                }
                // Starting at -1 adds the placeholder first, so JSON element k lands at list index
                // k + 1; two tax types give lists of size 3.
                for (int i = -1; i < arrayCustomerTaxType.length(); i++) {
                    if (i == -1) {
                        ValuePair customerTaxObj = new ValuePair();
                        customerTaxObj.setName("");
                        customerTaxObj.setType("");
                        customerTaxTypeItems.add(customerTaxObj);
                        customerTaxTypeLabels.add("Select Customer Tax Type");
                    } else {
                        JSONObject customerTaxJsonObject = arrayCustomerTaxType.getJSONObject(i);
                        ValuePair customerTaxValueObj = new ValuePair();
                        // Both name and type hold the tax type Code, while the label shown is its
                        // Name.
                        customerTaxValueObj.setName(customerTaxJsonObject.getString("Code"));
                        customerTaxValueObj.setType(customerTaxJsonObject.getString("Code"));
                        customerTaxTypeItems.add(customerTaxValueObj);
                        customerTaxTypeLabels.add(customerTaxJsonObject.getString("Name"));
                    }
                }
            }
            if (customerTaxTypeLabels != null) {
                binding.form.spinnerCustomerTaxType.setItems(customerTaxTypeLabels);
                // Index 1 is the first tax type from the JSON, and its code is read at once so
                // customerTaxTypeCode is set even if the user never opens this spinner.
                binding.form.spinnerCustomerTaxType.setSelectedIndex(1);
                customerTaxTypeCode = customerTaxTypeItems.get(binding.form.spinnerCustomerTaxType.getSelectedIndex()).getType();
                binding.form.spinnerCustomerTaxType.setOnItemSelectedListener((view, position, id, item) -> onCustomerTaxSelected(view, position, id, item));
            }
        } catch (JSONException e) {
            // A parse error skips the rest of the tax type setup, and the service category and
            // sale type spinners are still built below.
            ErrorLogger.logException(e);
        }

        /**Spinner for service category types*/
        if (!serviceCategoryItems.isEmpty()) {
            serviceCategoryItems.clear();
        }
        if (!serviceCategoryLabels.isEmpty()) {
            serviceCategoryLabels.clear();
        }

        // Service categories come from the session object rather than prefs JSON, and each label
        // is the category name.
        List<ServiceCategoryResponse> arrayServiceCategory = basicInfoViewModel.getSession().getServiceCategories();
        for (int i = -1; i < arrayServiceCategory.size(); i++) {
            if (i == -1) {
                ValuePair serviceCategoryValueObj = new ValuePair();
                serviceCategoryValueObj.setName("");
                serviceCategoryValueObj.setType("");
                serviceCategoryItems.add(serviceCategoryValueObj);
                // The placeholder's type is an empty string, which onServiceCategorySelected
                // passes on as the category code for position 0.
                serviceCategoryLabels.add("Service Category");
            } else {
                ServiceCategoryResponse serviceCategoryJsonObject = arrayServiceCategory.get(i);
                ValuePair serviceCategoryValueObj = new ValuePair();
                serviceCategoryValueObj.setName(serviceCategoryJsonObject.getName());
                serviceCategoryValueObj.setType(serviceCategoryJsonObject.getType());
                serviceCategoryItems.add(serviceCategoryValueObj);
                serviceCategoryLabels.add(serviceCategoryJsonObject.getName());
            }
        }

        /**Spinner for sale types*/
        try {
            // Sale types are a JSON array of objects with Name and Type; the label is the Name and
            // the saved code is the Type.
            JSONArray arraySaleType = new JSONArray(viewModel.getPrefs().getSaleTypes());
            if (arraySaleType.length() > 0) {
                if (!saleTypeLabels.isEmpty()) {
                    saleTypeLabels.clear();
                }
                if (!saleTypeItems.isEmpty()) {
                    saleTypeItems.clear();
                }
                for (int i = -1; i < arraySaleType.length(); i++) {
                    if (i == -1) {
                        ValuePair saleTypeValueObj = new ValuePair();
                        saleTypeValueObj.setName("");
                        saleTypeValueObj.setType("");
                        saleTypeItems.add(saleTypeValueObj);
                        saleTypeLabels.add("Sale Type");
                    } else {
                        JSONObject saleTypeJsonObject = arraySaleType.getJSONObject(i);
                        ValuePair saleTypeValueObj = new ValuePair();
                        saleTypeValueObj.setName(saleTypeJsonObject.getString("Name"));
                        saleTypeValueObj.setType(saleTypeJsonObject.getString("Type"));
                        saleTypeItems.add(saleTypeValueObj);
                        saleTypeLabels.add(saleTypeJsonObject.getString("Name"));
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }
        // The display code is recomputed before it is shown in its field.
        basicInfoViewModel.refreshDisplayCode();
        binding.form.etDisplayCode.setText(basicInfoViewModel.getDisplayCode());
        if (serviceCategoryLabels != null) {
            binding.form.spinnerServiceCategory.setItems(serviceCategoryLabels);
            binding.form.spinnerServiceCategory.setOnItemSelectedListener((view, position, id, item) -> onServiceCategorySelected(view, position, id, item));
        }

        // Only the listeners are set here; setServiceTypes and setJobCategories supply the items
        // once a service category is known.
        binding.form.spinnerServiceType.setOnItemSelectedListener((view, position, id, item) -> onServiceTypeSelected(view, position, id, item));
        binding.form.spinnerJobCategory.setOnItemSelectedListener((view, position, id, item) -> onJobCategorySelected(view, position, id, item));

        if (saleTypeLabels != null) {
            binding.form.spinnerSaleType.setItems(saleTypeLabels);
            // Preselects position 3, the third sale type from the JSON after the placeholder, and
            // reads its type straight away; an empty item list leaves saleTypeCode empty.
            binding.form.spinnerSaleType.setSelectedIndex(3);
            saleTypeCode = saleTypeItems.isEmpty() ? "" : saleTypeItems.get(binding.form.spinnerSaleType.getSelectedIndex()).getType();
            binding.form.spinnerSaleType.setOnItemSelectedListener((view, position, id, item) -> onSaleTypeSelected(view, position, id, item));
        }

        if (vehicleBroughtByNames != null) {
            // Uses the name array built in onViewCreated, so spinner position p maps to brought-by
            // entry p - 1.
            binding.form.spinnerBroughtBy.setItems(vehicleBroughtByNames);
            binding.form.spinnerBroughtBy.setOnItemSelectedListener((view, position, id, item) -> onBroughtBySelected(view, position, id, item));
        }

        String[] vehicleType = getResources().getStringArray(R.array.menu_type);
        // ArrayAdapter subclass over the menu_type strings whose first entry is a hint;
        // getDropDownView returns the inherited view unchanged.
        ArrayAdapter<String> vehicleStatusAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.simple_spinner_item, vehicleType) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disabling first item (hint)
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                return view;
            }
        };
        /*Specify the layout to use when the list of choices appears*/
        vehicleStatusAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    }

    /**
     * Stores the tax type code for the chosen position, or an empty string for the placeholder,
     * and records it as a crash report key.
     */
    private void onCustomerTaxSelected(CustomSpinner view, int position, long id, Object item) {
        //Hide keyboard whenever any spinner is clicked //
        AppUtils.hideViewKeyboard(view);
        if (binding.form.etOdometer.isFocused() || binding.form.etEngineNo.isFocused() || binding.form.etVehicleId.isFocused()) {
            AppUtils.hideViewKeyboard(view);
        }
        customerTaxTypeCode = (position == 0) ? "" : customerTaxTypeItems.get(position).getType();
        FirebaseCrashlytics.getInstance().setCustomKey("customer_tax_type", customerTaxTypeCode);
    }

    /**
     * Validates a new service category against the vehicle's state and rebuilds the dependent
     * service type and job category spinners. A rejected choice shows a dialog, resets the spinner
     * to 0 and continues as if the placeholder was chosen, so serviceCategoryCode becomes an empty
     * string.
     */
    private void onServiceCategorySelected(CustomSpinner view, int position, long id, Object item) {
        // Hide keyboard whenever any spinner is clicked
        AppUtils.hideViewKeyboard(view);
        if (binding.form.etOdometer.isFocused() || binding.form.etEngineNo.isFocused() || binding.form.etVehicleId.isFocused()) {
            AppUtils.hideViewKeyboard(view);
        }

        // The typed odometer is stored first because the free-service ceiling check below reads it
        // back through getCurrentOdometer; an empty field counts as 0, and text that is not a
        // number makes parseLong throw.
        String odometerText = String.valueOf(binding.form.etOdometer.getText());
        String currentKm = odometerText.equalsIgnoreCase("") ? "0" : odometerText;
        basicInfoViewModel.setCurrentOdometer(Long.parseLong(currentKm));

        // The placeholder clears the code and rebuilds both dependent lists with an empty
        // category; an empty code makes setJobCategories keep every job category, since any string
        // contains the empty string.
        if (position == 0) {
            serviceCategoryCode = "";
            setServiceTypes(serviceCategoryItems.get(position).getType());
            setJobCategories("");
            return;
        }

        // Check if Free Service is allowed (delivery note date availability)
        boolean isFreeService = serviceCategoryItems.get(position).getType().equalsIgnoreCase("F");
        // Checks run in order and only the first match fires: no delivery note date for type "F",
        // then a damaged or demo vehicle for "F", "M" or "D", then an odometer above freeServiceKm
        // for "F".
        String status = serviceCategoryItems.get(position).getType();
        if (isFreeService && deliveryNoteDate.equals("")) {
            showTwoButtonDialog(getActivity(), "", "Free service is not allowed as delivery note date is not available", "OK", "", "ERROR");
            binding.form.spinnerServiceCategory.setSelectedIndex(0);
            position = 0;
        }

        // Check if vehicle is damaged/re-sale
        else if ((status.equalsIgnoreCase("F") || status.equalsIgnoreCase("M") || status.equalsIgnoreCase("D")) && (damageStatus.equalsIgnoreCase("Y") || damageStatus.equalsIgnoreCase("T") || damageStatus.equalsIgnoreCase("TD") || damageStatus.equalsIgnoreCase("DEMO"))) {
            // A damaged or demo vehicle gets its own message for "F"; "M" and "D" share the
            // combined message.
            if (serviceCategoryItems.get(position).getType().equalsIgnoreCase("F")) {
                showTwoButtonDialog(getActivity(), "", "Vehicle is Damaged/Demo Re-sale. Free Service is not Allowed.", "OK", "", "ERROR");
                binding.form.spinnerServiceCategory.setSelectedIndex(0);
                position = 0;
            } else {
                showTwoButtonDialog(getActivity(), "", "Damaged/Demo Re-sale Vehicle is not allowed for PDI/Free Service/FMS Service Category", "OK", "", "ERROR");
                binding.form.spinnerServiceCategory.setSelectedIndex(0);
                position = 0;
            }
        } else if (serviceCategoryItems.get(position).getType().equalsIgnoreCase("F") && basicInfoViewModel.getCurrentOdometer() > freeServiceKm) {
            // With freeServiceKm 5000, a reading of 5200 reaches this branch, while 5000 exactly
            // is still allowed because the test is strictly greater.
            showTwoButtonDialog(getActivity(), "", "Vehicle is not Falling Under Warranty.", "OK", "", "ERROR");
            binding.form.spinnerServiceCategory.setSelectedIndex(0);
            position = 0;
        }

        // The current labels are set on both spinners before they are rebuilt from the category
        // code below.
        if (basicInfoViewModel.getServiceTypeLabels() != null) {
            binding.form.spinnerServiceType.setItems(basicInfoViewModel.getServiceTypeLabels());
        }

        if (jobCategoryLabels != null) {
            binding.form.spinnerJobCategory.setItems(jobCategoryLabels);
        }
        // serviceCategoryCode follows the position passed to this handler, or the placeholder when
        // a check above rejected it. Service types and job categories are then rebuilt from that code.
        serviceCategoryCode = serviceCategoryItems.get(position).getType();
        FirebaseCrashlytics.getInstance().setCustomKey("service_category_type", serviceCategoryCode);
        // setServiceTypes also restores the saved service type index when the booking was saved
        // under this same category position.
        setServiceTypes(serviceCategoryCode);
        setJobCategories(serviceCategoryCode);
    }

    /**
     * Stores the chosen service type and refuses it when the vehicle's transit, delivery or date
     * state does not allow it. Any exception inside, including a null delivery date reaching the
     * date comparison, is caught and logged, and the fields keep whatever was set before it.
     */
    private void onServiceTypeSelected(CustomSpinner view, int position, long id, Object item) {
        //Hide keyboard whenever any spinner is clicked //
        AppUtils.hideViewKeyboard(view);
        try {
            if (binding.form.etOdometer.isFocused() || binding.form.etEngineNo.isFocused() || binding.form.etVehicleId.isFocused()) {
                AppUtils.hideViewKeyboard(view);
            }
            String toDay = null, deliverDate = null, camId = null;
            Date systemDate = null, delDate = null;
            try {
                // Today's date goes through the same dd-MM-yyyy text and
                // AppUtils2.parseDefaultDate as the delivery date, so both Date values are built
                // the same way; server dates arrive as dd-MM-yy and are reformatted first.
                DateFormat DateFrom = new SimpleDateFormat("dd-MM-yyyy");
                DateFormat DateFromServer = new SimpleDateFormat("dd-MM-yy");
                toDay = DateFrom.format(new Date());
                systemDate = AppUtils2.parseDefaultDate(toDay);
                if (deliveryDate != null && !deliveryDate.equalsIgnoreCase("")) {
                    deliverDate = DateFrom.format(DateFromServer.parse(deliveryDate));
                    delDate = AppUtils2.parseDefaultDate(deliverDate);
                }
                if (campaignId != null && !campaignId.equalsIgnoreCase("")) {
                    camId = DateFrom.format(DateFromServer.parse(campaignId));
                    AppUtils2.parseDefaultDate(camId);
                }
            } catch (Exception e) {
                // A date that fails to parse is only logged, so delDate can stay null.
                ErrorLogger.logException(e);
            }
            // The placeholder clears the code and name and hides the campaign section.
            if (position == 0) {
                serviceTypeCode = "";
                serviceTypeName = "";
                binding.form.layoutCampaign.setVisibility(View.GONE);
            } else {
                // The spinner position indexes the view model's service type list directly, so its
                // labels must stay in the same order as getServiceTypes().
                serviceTypeCode = basicInfoViewModel.getServiceTypes().get(position).getCode();
                serviceTypeName = basicInfoViewModel.getServiceTypes().get(position).getName();
                FirebaseCrashlytics.getInstance().setCustomKey("service_type", serviceTypeCode);
                binding.form.layoutCampaign.setVisibility(View.GONE);

                // The four refusals are tried in order and the first match resets the spinner to
                // 0: transit "Y" with a code other than "T"; "PRSL" on a delivered vehicle with a
                // delivery note date; transit "NA"; and service category position 2 with no
                // delivery date or one after today.
                if (transitStatus.equalsIgnoreCase("Y") && !serviceTypeCode.equalsIgnoreCase("T")) {
                    showTwoButtonDialog(getActivity(), "", "Vehicle is in transit. Only En-route service can be selected", "OK", "", "ERROR");
                    binding.form.spinnerServiceType.setSelectedIndex(0);
                } else if ((serviceTypeCode.equalsIgnoreCase("PRSL") || serviceTypeCode.equalsIgnoreCase("PRSL")) && !deliveryStatus.equalsIgnoreCase("") && !deliveryNoteDate.equalsIgnoreCase("")) {
                    showTwoButtonDialog(getActivity(), "", "Vehicle has been delivered, Selected Service type is not allowed", "OK", "", "ERROR");
                    binding.form.spinnerServiceType.setSelectedIndex(0);
                }
                else if (transitStatus.equalsIgnoreCase("NA")) {
                    showTwoButtonDialog(getActivity(), "", "Vehicle is not received", "OK", "", "ERROR");
                    binding.form.spinnerServiceType.setSelectedIndex(0);
                } else if (binding.form.spinnerServiceCategory.getSelectedIndex() == 2 && (deliveryDate.equalsIgnoreCase("") || delDate.after(systemDate))) {
                    showTwoButtonDialog(getActivity(), "", "Free service is not allowed for this vehicle", "OK", "", "ERROR");
                    binding.form.spinnerServiceType.setSelectedIndex(0);
                }
                // Free service flag from the distance since the stored reading: 12000 typed
                // against 8000 stored gives 4000, under 5000, so "Y"; 14000 against 8000 gives
                // "N". Either value empty leaves the flag unchanged, and a non-numeric value
                // throws into the catch below.
                if (!binding.form.etOdometer.getText().toString().isEmpty() && !basicInfoViewModel.getOdometerText().isEmpty()) {
                    if ((Integer.parseInt(binding.form.etOdometer.getText().toString()) - Integer.parseInt(basicInfoViewModel.getOdometerText())) < 5000) {
                        isVehicleFreeServiceFlag = "Y";
                    } else {
                        isVehicleFreeServiceFlag = "N";
                    }
                }
            }

        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Stores the job category code, except that category "R" with service type "RR" and job type
     * "NC" is refused with a dialog and an empty code. The position indexes jobCategoryItems,
     * which holds only the job categories kept for the current service category.
     */
    private void onJobCategorySelected(CustomSpinner view, int position, long id, Object item) {
        //Hide keyboard whenever any spinner is clicked //
        AppUtils.hideViewKeyboard(view);
        if (binding.form.spinnerBroughtBy.isFocused() || binding.form.etEngineNo.isFocused() || binding.form.etVehicleId.isFocused()) {
            AppUtils.hideViewKeyboard(view);
        }
        try {
            if (position == 0) {
                jobCategoryCode = "";
            } else {
                //check for only "Repair" service category and and "Running Repair" service type is selected then we cant select job category as no complaint.
                if (serviceCategoryCode.toString().equalsIgnoreCase("R") && (serviceTypeCode.toString().equalsIgnoreCase("RR")) && (jobCategoryItems.get(position).getType().toString().equalsIgnoreCase("NC"))) {
                    jobCategoryCode = "";
                    showTwoButtonDialog(getActivity(), "", "If Service Category is Repair and Serice Type is Running Repair then can't select No Complaint Job Category", "OK", "", "ERROR");
                    //selecting default option as none.
                    binding.form.spinnerJobCategory.setSelectedIndex(0);
                } else {
                    // The code saved is the entry's Type from the prefs JSON.
                    jobCategoryCode = jobCategoryItems.get(position).getType();
                    FirebaseCrashlytics.getInstance().setCustomKey("job_category_type", jobCategoryCode);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Empty code for the placeholder, otherwise the chosen sale type's Type value.
     */
    private void onSaleTypeSelected(CustomSpinner view, int position, long id, Object item) {
        //Hide keyboard whenever any spinner is clicked //
        AppUtils.hideViewKeyboard(view);
        if (position == 0) {
            saleTypeCode = "";
        } else {
            saleTypeCode = saleTypeItems.get(position).getType();
            FirebaseCrashlytics.getInstance().setCustomKey("sale_type", saleTypeCode);
        }
    }

    /**
     * Updates the brought-by details section for the chosen option, passing an empty string in
     * place of a saved name.
     */
    private void onBroughtBySelected(CustomSpinner view, int position, long id, Object item) {
        //Hide keyboard whenever any spinner is clicked //
        AppUtils.hideViewKeyboard(view);
        if (binding.form.spinnerBroughtBy.isFocused() || binding.form.etEngineNo.isFocused() || binding.form.etVehicleId.isFocused()) {
            AppUtils.hideViewKeyboard(view);
        }
        updateBroughtByFields(position, item, "");
    }

    /**
     * Leaves the whole repair order screen by finishing the activity.
     */
    private void onBackClick(View v) {
        requireActivity().finish();
    }

    /**
     * Entry point of the save flow. Pre-consultancy goes straight to saveBasicInfo; otherwise the
     * odometer must be filled, non-zero and not too long, must exceed the previous reading, and
     * needs a description when the jump is over the limit, before validateAndSave checks the rest
     * of the form.
     */
    private void onSaveClick(View v) {
        // A tap arriving after the fragment is detached is ignored.
        if (!isAdded()) return;
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.saveBar.saveNextText.getWindowToken(), 0);
        ErrorLogger.log("PC status %s", viewModel.getPrefs().getPcStatus());
        if (!isPreConsultancy) {
            ErrorLogger.log("Start Saving RO Data");
            // The typed reading is handed to the view model before the checks that read
            // getCurrentOdometer.
            basicInfoViewModel.setOdometerInput(binding.form.etOdometer.getText().toString());
            // Validate odometer reading
            if (basicInfoViewModel.getCurrentOdometer() == 0 || binding.form.etOdometer.getText().toString().trim().equalsIgnoreCase("")) {
                // Either a zero reading or a blank field stops the save here.
                showTwoButtonDialog(getActivity(), this.getResources().getString(R.string.dialog_header), "Enter Odometer Reading", "OK", "", "ERROR");
            } else if (binding.form.etOdometer.length() > AppConstants.maxRetryCount) {
                showTwoButtonDialog(getActivity(), "", "You can't enter more than 8 digits in the odometer reading", "OK", "", "ERROR");
            } else {
                // The odometer checks are skipped in RO mode when the reading equals the previous one
                if (!basicInfoViewModel.isRoMode() || basicInfoViewModel.getCurrentOdometer() != basicInfoViewModel.getPreviousOdometer()) {
                    // To ensure that odometer reading is not less than previous odometer reading
                    if (basicInfoViewModel.getCurrentOdometer() <= basicInfoViewModel.getPreviousOdometer()) {
                        // Equal readings are refused too: previous 8000 and current 8000 gives
                        // this message outside RO mode.
                        showErrorDialog("Kilometre reading is less than previous visit kilometre");
                        return;
                    }
                    // If the difference to the previous reading exceeds the limit, a description has to be entered
                    if ((basicInfoViewModel.getCurrentOdometer() - basicInfoViewModel.getPreviousOdometer()) > AppConstants.requestTimeoutMs && odometerDescription.equalsIgnoreCase("")) {
                        // The save stops here; the user fills in the description and taps save
                        // again, and this check then passes because odometerDescription is no
                        // longer empty.
                        showOdometerIssueDialog();
                        return;
                    }
                }
                // Reached only when every odometer check passed or was skipped in RO mode.
                validateAndSave();
            }
        } else {
            ErrorLogger.log("Start Saving RO PreConsultancyData");
            saveBasicInfo();
        }
    }

    /**
     * Checks the rest of the form in a fixed order and shows a dialog for the first failure only;
     * saveBasicInfo runs only when every check passes and prefs hold a chassis number.
     */
    private void validateAndSave() {
        // For selecting service category is mandatory
        // For selecting service type is mandatory
        // To select job category is compulsory
        // Mandatory selection of sale type
        // Mandatory selection of customer tax type
        String dlgTitle = "", dlgMsg = "";
        // Every branch builds its title from the same dialog_header string and uses the tag
        // "ERROR", which onPrimaryAction leaves without further action.
        if (binding.form.etOdometer.getText().toString().equalsIgnoreCase("")) {
            dlgTitle = this.getResources().getString(R.string.dialog_header);
            dlgMsg = "Enter Odometer Reading";
            showTwoButtonDialog(getActivity(), dlgTitle, dlgMsg, "OK", "", "ERROR");
        } else if (binding.form.spinnerServiceCategory.getSelectedIndex() == 0) {
            dlgTitle = this.getResources().getString(R.string.dialog_header);
            dlgMsg = "Select Service Category";
            showTwoButtonDialog(getActivity(), dlgTitle, dlgMsg, "OK", "", "ERROR");
        } else if (binding.form.spinnerServiceType.getSelectedIndex() == 0) {
            dlgTitle = this.getResources().getString(R.string.dialog_header);
            dlgMsg = "Select Service Type";
            showTwoButtonDialog(getActivity(), dlgTitle, dlgMsg, "OK", "", "ERROR");
        } else if (binding.form.spinnerJobCategory.getSelectedIndex() == 0) {
            dlgTitle = this.getResources().getString(R.string.dialog_header);
            dlgMsg = "Select Job Category";
            showTwoButtonDialog(getActivity(), dlgTitle, dlgMsg, "OK", "", "ERROR");
        } else if (binding.form.spinnerSaleType.getSelectedIndex() == 0) {
            dlgTitle = this.getResources().getString(R.string.dialog_header);
            dlgMsg = "Select Sale Type";
            showTwoButtonDialog(getActivity(), dlgTitle, dlgMsg, "OK", "", "ERROR");
        } else if (serviceTypeCode.equalsIgnoreCase("CMP") && campaignDetails.getCampaignNumber().equalsIgnoreCase("")) {
            // A campaign is required only for service type "CMP"; other types save with whatever
            // campaignDetails holds, empty or not.
            dlgTitle = this.getResources().getString(R.string.dialog_header);
            dlgMsg = "Select Campaign";
            showTwoButtonDialog(getActivity(), dlgTitle, dlgMsg, "OK", "", "ERROR");
        } else if (binding.form.spinnerBroughtBy.getSelectedIndex() == 0) {// To select vehicle brought by is compulsory
            dlgTitle = this.getResources().getString(R.string.dialog_header);
            dlgMsg = "Select Vehicle Brought By";
            showTwoButtonDialog(getActivity(), dlgTitle, dlgMsg, "OK", "", "ERROR");
        }
        // The phone field is validated only when it is filled
        else if (!binding.form.etBroughtByPhone.getText().toString().isEmpty()) {
            // A typed phone number is checked by AppUtils2.validatePhoneNumber, whose pair holds
            // the error message first and the validity second; an empty phone skips this check and
            // reaches the same tax type and chassis checks below.
            Pair<String, Boolean> resultPair = AppUtils2.validatePhoneNumber(binding.form.etBroughtByPhone.getText().toString());
            if (!resultPair.second) {
                showTwoButtonDialog(getActivity(), this.getResources().getString(R.string.dialog_header), resultPair.first, "OK", "", "ERROR");
            } else if (binding.form.spinnerCustomerTaxType.getSelectedIndex() == 0) {
                dlgTitle = this.getResources().getString(R.string.dialog_header);
                dlgMsg = "Select Customer Tax Type";
                showTwoButtonDialog(getActivity(), dlgTitle, dlgMsg, "OK", "", "ERROR");
            } else {
                // An empty chassis number in prefs shows a dialog tagged ERROR_CHESSIS, whose
                // primary button finishes the activity.
                if (viewModel.getPrefs().getChassisNumber().equalsIgnoreCase("")) {
                    showTwoButtonDialogWithFlag(getActivity(), "", "Something went wrong....Please try again", "OK", "", "ERROR_CHESSIS", false);
                } else {
                    saveBasicInfo();
                }
            }
        } else if (binding.form.spinnerCustomerTaxType.getSelectedIndex() == 0) {
            dlgTitle = this.getResources().getString(R.string.dialog_header);
            dlgMsg = "Select Customer Tax Type";
            showTwoButtonDialog(getActivity(), dlgTitle, dlgMsg, "OK", "", "ERROR");
        } else {
            if (viewModel.getPrefs().getChassisNumber().equalsIgnoreCase("")) {
                showTwoButtonDialogWithFlag(getActivity(), "", "Something went wrong....Please try again", "OK", "", "ERROR_CHESSIS", false);
            } else {
                saveBasicInfo();
            }
        }
    }

    /**
     * Builds a BookingForm from the form fields and the values gathered by the fetch chain,
     * inserts it into the local database, and then sends it when a network is available. Without a
     * network the row stays only in the local database and the snackbar is shown.
     */
    private void saveBasicInfo() {
        FirebaseCrashlytics.getInstance().setCustomKey("BasicInformation_Save", true);
        viewModel.getPrefs().setContactNumber("1111111111");
        BookingForm bookingForm = new BookingForm();
        bookingForm.setChassisNumber(viewModel.getPrefs().getChassisNumber());
        bookingForm.setDealerCode(viewModel.getPrefs().getDealerCode());
        bookingForm.setBranchCode(viewModel.getPrefs().getBranchCode());
        bookingForm.setOdometer(binding.form.etOdometer.getText().toString());
        bookingForm.setOdometerDescription(odometerDescription);
        bookingForm.setDisplayCode(binding.form.etDisplayCode.getText().toString());
        bookingForm.setAdvisorId(basicInfoViewModel.getAdvisorId());
        bookingForm.setServiceCategoryName(String.valueOf(binding.form.spinnerServiceCategory.getText()));
        bookingForm.setServiceCategoryCode(serviceCategoryCode);
        bookingForm.setServiceCategoryIndex(binding.form.spinnerServiceCategory.getSelectedIndex());
        // Despite the local name, this is the service type spinner position; getServiceType maps
        // it to the id and code, so the labels and that list must line up.
        int indexJobCategory = binding.form.spinnerServiceType.getSelectedIndex();

        bookingForm.setServiceTypeId(basicInfoViewModel.getServiceType(indexJobCategory).getId());
        bookingForm.setServiceTypeCode(basicInfoViewModel.getServiceType(indexJobCategory).getCode());
        bookingForm.setServiceTypeIndex(indexJobCategory);
        bookingForm.setJobCategoryName(binding.form.spinnerJobCategory.getText().toString());
        bookingForm.setJobCategoryCode(jobCategoryCode);
        bookingForm.setJobCategoryIndex(binding.form.spinnerJobCategory.getSelectedIndex());
        // The sale type name field receives the selected label.
        bookingForm.setSaleTypeName(String.valueOf(binding.form.spinnerSaleType.getText()));
        bookingForm.setSaleTypeCode(saleTypeCode);
        bookingForm.setSaleTypeIndex(binding.form.spinnerSaleType.getSelectedIndex());
        bookingForm.setCustomerTaxTypeCode(customerTaxTypeCode);
        bookingForm.setCustomerTaxTypeIndex(binding.form.spinnerCustomerTaxType.getSelectedIndex());

        bookingForm.setFreeServiceFlag(isVehicleFreeServiceFlag);
        // The brought-by code for spinner position p is entry p - 1 of the session list because
        // position 0 is the hint: position 2 gives entry 1. Nothing is set for position 0.
        if (binding.form.spinnerBroughtBy.getSelectedIndex() != 0) {
            String vehicleBroughtByCode = getVehicleBroughtByCopy().get(binding.form.spinnerBroughtBy.getSelectedIndex() - 1).getKey();
            bookingForm.setBroughtByCode(vehicleBroughtByCode);
            viewModel.setVehicleBroughtByCode(vehicleBroughtByCode);
        }
        bookingForm.setBroughtByIndex(binding.form.spinnerBroughtBy.getSelectedIndex());
        bookingForm.setBroughtByName(binding.form.etBroughtByName.getText().toString());
        bookingForm.setBroughtByPhone(binding.form.etBroughtByPhone.getText().toString().trim());
        bookingForm.setServiceRemarks(serviceRemarks);
        bookingForm.setCustomerContact(customerContact);
        bookingForm.setDiscountPercent(discountPercent);
        bookingForm.setRegisteredMobile(chassisNo);
        bookingForm.setModelCode(vehicleCode);
        System.out.println("Pc id on Basic info sending to db : " + pcId);
        // Null journey values are stored as empty strings.
        if (pcId != null) {
            bookingForm.setPcId(pcId);
        } else {
            bookingForm.setPcId("");
        }
        if (pcStatusValue != null) {
            bookingForm.setPcStatus(pcStatusValue);
        } else {
            bookingForm.setPcStatus("");
        }
        if (pcStatusCode != null) {
            bookingForm.setPcStatusCode(pcStatusCode);
        } else {
            bookingForm.setPcStatusCode("");
        }

        // Appointment fields are copied when an appointment exists; any text that is null, empty
        // or the literal string "null" becomes an empty string, except drop status, which defaults
        // to "Accept".
        AppointmentRecord appointmentRecord = basicInfoViewModel.getAppointment();
        if (appointmentRecord != null) {
            bookingForm.setAppointmentId(appointmentRecord.getAppointmentId());
            bookingForm.setAppointmentType(appointmentRecord.getAppointmentType());
            if (appointmentRecord.getRemarks() == null || appointmentRecord.getRemarks().isEmpty() || appointmentRecord.getRemarks().equalsIgnoreCase("null")) {
                bookingForm.setAppointmentRemarks("");
            } else {
                bookingForm.setAppointmentRemarks(appointmentRecord.getRemarks());
            }
            if (appointmentRecord.getPickupDate() == null || appointmentRecord.getPickupDate().isEmpty() || appointmentRecord.getPickupDate().equals("null")) {
                bookingForm.setPickupDate("");
            } else {
                bookingForm.setPickupDate(AppUtils.formatAppointmentDate(appointmentRecord.getPickupDate()));
            }
            if (appointmentRecord.getPickupAddress() == null || appointmentRecord.getPickupAddress().isEmpty() || appointmentRecord.getPickupAddress().equalsIgnoreCase("null")) {
                bookingForm.setPickupAddress("");
            } else {
                bookingForm.setPickupAddress(appointmentRecord.getPickupAddress());
            }
            if (appointmentRecord.getPickupSlot() == null || appointmentRecord.getPickupSlot().isEmpty() || appointmentRecord.getPickupSlot().equalsIgnoreCase("null")) {
                bookingForm.setPickupSlot("");
            } else {
                bookingForm.setPickupSlot(appointmentRecord.getPickupSlot());
            }
            if (appointmentRecord.getPickupStatus() == null || appointmentRecord.getPickupStatus().isEmpty() || appointmentRecord.getPickupStatus().equalsIgnoreCase("null")) {
                bookingForm.setPickupStatus("");
            } else {
                bookingForm.setPickupStatus(appointmentRecord.getPickupStatus());
                // The pickup and drop status flags are set to 0 only when a status value is
                // present.
                bookingForm.setPickupStatusFlag(0);
            }
            if (appointmentRecord.getDropAddress() == null || appointmentRecord.getDropAddress().isEmpty() || appointmentRecord.getDropAddress().equalsIgnoreCase("null")) {
                bookingForm.setDropAddress("");
            } else {
                bookingForm.setDropAddress(appointmentRecord.getDropAddress());
            }
            if (appointmentRecord.getDropSlot() == null || appointmentRecord.getDropSlot().isEmpty() || appointmentRecord.getDropSlot().equalsIgnoreCase("null")) {
                bookingForm.setDropSlot("");
            } else {
                bookingForm.setDropSlot(appointmentRecord.getDropSlot());
            }
            if (appointmentRecord.getDropStatus() == null || appointmentRecord.getDropStatus().isEmpty() || appointmentRecord.getDropStatus().equalsIgnoreCase("null")) {
                bookingForm.setDropStatus("Accept");
            } else {
                bookingForm.setDropStatus(appointmentRecord.getDropStatus());
                bookingForm.setDropStatusFlag(0);
            }
            bookingForm.setPickupRequired(appointmentRecord.getPickupRequired());
            bookingForm.setPickupType(appointmentRecord.getPickupType());
            bookingForm.setDropType(appointmentRecord.getDropType());
            if (appointmentRecord.getDropDate() == null || appointmentRecord.getDropDate().isEmpty() || appointmentRecord.getDropDate().equals("null")) {
                bookingForm.setDropDate("");
            } else {
                bookingForm.setDropDate(AppUtils.formatAppointmentDate(appointmentRecord.getDropDate()));
            }
            bookingForm.setDropRequired(appointmentRecord.getDropRequired());
            bookingForm.setDropCharges(appointmentRecord.getDropCharges());
            // The timestamp "0001-01-01T00:00:00" is replaced by today's date in dd-MM-yyyy; any
            // other value is reformatted from yyyy-MM-dd'T'HH:mm:ss to dd-MM-yyyy.
            if (appointmentRecord.getAppointmentDateTime().equalsIgnoreCase("0001-01-01T00:00:00")) {
                Date date = Calendar.getInstance().getTime();
                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                String strDate = dateFormat.format(date);
                bookingForm.setAppointmentDate(strDate);
            } else {
                try {
                    // A parse failure is logged and leaves the appointment date unset on the form.
                    Date appointmentDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(appointmentRecord.getAppointmentDateTime());
                    String strAppointmentDate = new SimpleDateFormat("dd-MM-yyyy").format(appointmentDate);
                    bookingForm.setAppointmentDate(strAppointmentDate);
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }
        } else {
            // Without an appointment, today's date is used.
            Date date = Calendar.getInstance().getTime();
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            String strDate = dateFormat.format(date);
            bookingForm.setAppointmentDate(strDate);
        }
        bookingForm.setLastOdometer(basicInfoViewModel.getOdometerText());
        bookingForm.setOdometerOld(odometerOld);
        bookingForm.setWarrantyFlagOld(warrantyFlagOld);
        bookingForm.setServiceRemarksOld(serviceRemarksOld);
        bookingForm.setCustomerContactOld(customerContactOld);
        // Both flags are stored as the string "false".
        bookingForm.setSynced("false");
        bookingForm.setUploaded("false");
        // Only the fields of the current partner type are kept; the other partner's fields are
        // saved as empty strings.
        if (partnerType.equalsIgnoreCase("G")) {
            bookingForm.setGramveerId(campaignDiscountOwner);
            bookingForm.setGramveerCode(campaignDiscountCode);
        } else {
            bookingForm.setGramveerId("");
            bookingForm.setGramveerCode("");
        }
        if (partnerType.equalsIgnoreCase("T")) {
            bookingForm.setMmtId(mmtId);
            bookingForm.setMmtPartnerCode(mmtPartnerCode);
        } else {
            bookingForm.setMmtId("");
            bookingForm.setMmtPartnerCode("");
        }
        // The campaign fields are copied as they are; with no campaign chosen they are all empty
        // strings.
        bookingForm.setCampaignNumber(campaignDetails.getCampaignNumber());
        bookingForm.setCampaignDescription(campaignDetails.getCampaignDescription());
        bookingForm.setPartDiscount(campaignDetails.getPartDiscount());
        bookingForm.setLabourDiscount(campaignDetails.getLabourDiscount());
        bookingForm.setOilDiscount(campaignDetails.getOilDiscount());
        bookingForm.setAccessoryDiscount(campaignDetails.getAccessoryDiscount());
        bookingForm.setMaxDiscount(campaignDetails.getMaxDiscount());
        bookingForm.setLabourMaxDiscount(campaignDetails.getLabourMaxDiscount());


        // The row is written locally before the network check, so the booking is kept even if it
        // cannot be sent now.
        database.insertRepairOrder(bookingForm);
        networkAvailableFlag = networkChecker.isNetworkAvailable();
        if (networkAvailableFlag) {
            submitBookingRequest();
        } else {
            showNoInternetSnackbar();
        }
    }

    /**
     * Restores a booking saved earlier for the chassis number in prefs, taking the first row
     * returned. With no saved row the campaign is reset to empty strings, so later checks on the
     * campaign number compare against an empty string.
     */
    private void loadDataFromDatabase() {
        ErrorLogger.log("getDataFromDatabase called!!!");
        // The chassis number is needed to load the saved RO data
        if (viewModel.getPrefs().getChassisNumber().isEmpty()) {
            // Without a chassis number nothing can be loaded, and the ERROR_CHESSIS dialog
            // finishes the activity on its primary button.
            showTwoButtonDialogWithFlag(getActivity(), "", "Something went wrong....Please try again", "OK", "", "ERROR_CHESSIS", false);
        } else {
            ArrayList<BookingForm> dataFromDatabase = database.loadRepairOrders(viewModel.getPrefs().getChassisNumber());
            //Check for RO Data available
            if (dataFromDatabase != null && !dataFromDatabase.isEmpty()) {
                BookingForm bookingForm = dataFromDatabase.get(0);
                FirebaseCrashlytics.getInstance().setCustomKey("BasicInformation_getDataFromDatabase", true);
                basicInfoViewModel.refreshDisplayCode();
                binding.form.etVehicleId.setText(bookingForm.getVehicleId());
                binding.form.etEngineNo.setText(basicInfoViewModel.formatEngineNumber(bookingForm.getEngineNumber()));
                binding.form.etOdometer.setText(bookingForm.getOdometer());
                odometerDescription = bookingForm.getOdometerDescription();
                // The saved indices are stored in fields before the lists are rebuilt, so
                // setJobCategories can reselect jobCategoryIndex after it replaces the job
                // category items.
                savedServiceTypeIndex = bookingForm.getServiceTypeIndex();
                jobCategoryIndex = bookingForm.getJobCategoryIndex();
                // Order matters: the category index is applied first, then both dependent lists
                // are rebuilt from the saved category code, and only then are the saved service
                // type and job category indices applied, since rebuilding replaces the items.
                binding.form.spinnerServiceCategory.setSelectedIndex(bookingForm.getServiceCategoryIndex());
                setServiceTypes(bookingForm.getServiceCategoryCode());
                setJobCategories(bookingForm.getServiceCategoryCode());
                binding.form.spinnerServiceType.setSelectedIndex(savedServiceTypeIndex);
                binding.form.spinnerJobCategory.setSelectedIndex(jobCategoryIndex);
                // Journey ids from the saved booking replace the ones read in onViewCreated.
                pcStatusValue = bookingForm.getPcStatus();
                pcId = bookingForm.getPcId();
                pcStatusCode = bookingForm.getPcStatusCode();

                binding.form.spinnerSaleType.setSelectedIndex(bookingForm.getSaleTypeIndex());
                binding.form.spinnerCustomerTaxType.setSelectedIndex(bookingForm.getCustomerTaxTypeIndex());
                serviceRemarks = bookingForm.getServiceRemarks();
                customerContact = bookingForm.getCustomerContact();
                campaignDiscountCode = bookingForm.getGramveerCode();
                campaignDiscountOwner = bookingForm.getGramveerId();
                basicInfoViewModel.setAdvisorId(bookingForm.getAdvisorId());
                // The saved brought-by code is matched against each session entry's key; a match
                // at list index ii selects spinner position ii + 1 and keeps that entry's name.
                String foundVehicleBroughtBy = bookingForm.getBroughtByCode();
                int findVehicleSelection = 0;
                String findVehicleBroughtByName = "";
                for (int ii = 0; ii < getVehicleBroughtByCopy().size(); ii++) {
                    if (getVehicleBroughtByCopy().get(ii).getKey().equals(foundVehicleBroughtBy)) {
                        findVehicleSelection = ii + 1;
                        findVehicleBroughtByName = getVehicleBroughtByCopy().get(ii).getName();
                        break;
                    }
                }
                // While the spinner is still on the hint, the details section is hidden and the
                // saved code is also compared against the spinner labels themselves, whose
                // positions already include the hint, so a match at iVB is used as is.
                if (binding.form.spinnerBroughtBy.getSelectedIndex() == 0) {
                    binding.form.layoutBroughtByDetails.setVisibility(View.GONE);
                    for (int iVB = 0; iVB < vehicleBroughtByNames.length; iVB++) {
                        if (vehicleBroughtByNames[iVB].equals(foundVehicleBroughtBy)) {
                            findVehicleSelection = iVB;
                            break;
                        }
                    }
                }
                // Position 0 is selected when neither search matched.
                binding.form.spinnerBroughtBy.setSelectedIndex(findVehicleSelection);
                broughtByPhone = bookingForm.getBroughtByPhone();
                // For these two codes the saved phone is put back and shown, and the saved name
                // goes into driverName or pndDriverCode.
                if (bookingForm.getBroughtByCode().equalsIgnoreCase("Customer Driver")) {
                    driverName = bookingForm.getBroughtByName();
                    binding.form.etBroughtByPhone.setText(broughtByPhone);
                    binding.form.etBroughtByPhone.setVisibility(View.VISIBLE);
                } else if (bookingForm.getBroughtByCode().equalsIgnoreCase("P&D Driver")) {
                    pndDriverCode = bookingForm.getBroughtByName();
                    binding.form.etBroughtByPhone.setText(broughtByPhone);
                    binding.form.etBroughtByPhone.setVisibility(View.VISIBLE);
                }
                // The fields are filled from the matched model's key and the names set above.
                updateBroughtByFields(findVehicleSelection, findVehicleBroughtByName, bookingForm.getBroughtByName());
                campaignDetails.setCampaignNumber(bookingForm.getCampaignNumber()); //CAMPAIGN_NUMBER
                campaignDetails.setCampaignDescription(bookingForm.getCampaignDescription()); //CAMPAIGN_DESCRIPTION
                campaignDetails.setPartDiscount(bookingForm.getPartDiscount()); //DISCOUNT_PERCENTAGE_PART
                campaignDetails.setLabourDiscount(bookingForm.getLabourDiscount()); //DISCOUNT_PERCENTAGE_LABOR
                campaignDetails.setOilDiscount(bookingForm.getOilDiscount()); //DISCOUNT_PERCENTAGE_OIL
                campaignDetails.setAccessoryDiscount(bookingForm.getAccessoryDiscount()); //DISCOUNT_PERCENTAGE_ACCESSORIES
                campaignDetails.setMaxDiscount(bookingForm.getMaxDiscount()); //DISCOUNT_PERCENTAGE_MAX_CORE
                campaignDetails.setLabourMaxDiscount(bookingForm.getLabourMaxDiscount()); //DISCOUNT_PERCENTAGE_LABOR_MAX_CORE
                // The display code is recomputed and locked so it cannot be edited once a booking
                // exists.
                basicInfoViewModel.refreshDisplayCode();
                binding.form.etDisplayCode.setText(basicInfoViewModel.getDisplayCode());
                binding.form.etDisplayCode.setEnabled(false);
                binding.form.etDisplayCode.setFocusable(false);
                binding.form.etDisplayCode.setClickable(false);
                mmtPartnerCode = bookingForm.getMmtPartnerCode();
                mmtId = bookingForm.getMmtId();
                // The Gramveer and MMT badges are shown only for the partner ids that were saved.
                if (bookingForm.getGramveerId().equalsIgnoreCase("")) {
                    binding.form.layoutGramveer.setVisibility(View.GONE);
                } else {
                    binding.form.tvGramveerId.setText("Gramveer Id- " + bookingForm.getGramveerId());
                    binding.form.layoutGramveer.setVisibility(View.VISIBLE);
                }
                if (bookingForm.getMmtId().equalsIgnoreCase("")) {
                    binding.form.layoutMitra.setVisibility(View.GONE);
                } else {
                    binding.form.tvMitraId.setText("MMT Id- " + bookingForm.getMmtId());
                    binding.form.layoutMitra.setVisibility(View.VISIBLE);
                }
            } else {
                //Set Campaign Details to empty value
                campaignDetails.setCampaignNumber("");
                campaignDetails.setCampaignDescription("");
                campaignDetails.setPartDiscount("");
                campaignDetails.setLabourDiscount("");
                campaignDetails.setOilDiscount("");
                campaignDetails.setAccessoryDiscount("");
                campaignDetails.setMaxDiscount("");
                campaignDetails.setLabourMaxDiscount("");
            }
        }
    }

    /**
     * Shows the brought-by details for the option whose name equals the selected label ignoring
     * case, or hides them for position 0. The model's key chooses the prefill: "vehicleOwnerName"
     * puts ownerName and clears the phone, "vehicleUsername" puts ownerUsername and clears the
     * phone, and any other key restores driverName and broughtByPhone. Only the first matching
     * model is used.
     */
    private void updateBroughtByFields(int selectedIndex, Object item, String name) {
        if (selectedIndex != 0) {
            String brought = item.toString();

            FirebaseCrashlytics.getInstance().setCustomKey("vehicle_brought_by", brought);

            for (VehicleBroughtByModel model : getVehicleBroughtByCopy()) {
                if (model.getName().equalsIgnoreCase(brought)) {
                    // Phone field visibility follows the model's isShowPhoneField flag.
                    binding.form.layoutPhone.setVisibility(model.isShowPhoneField() ? View.VISIBLE : View.GONE);
                    binding.form.layoutBroughtByDetails.setVisibility(View.VISIBLE);

                    // The name field is disabled first and re-enabled only for models marked
                    // editable, so a non-editable option always leaves it read-only.
                    disableEditText(binding.form.etBroughtByName);
                    if (model.isNameFieldEditable()) {
                        enableEditText(binding.form.etBroughtByName);
                    }

                    if (model.getKey() != null) {
                        if (model.getKey().equalsIgnoreCase("vehicleOwnerName")) {
                            binding.form.etBroughtByName.setText(ownerName);
                            binding.form.etBroughtByPhone.setText("");
                        } else if (model.getKey().equalsIgnoreCase("vehicleUsername")) {
                            binding.form.etBroughtByName.setText(ownerUsername);
                            binding.form.etBroughtByPhone.setText("");
                            break;
                        } else {
                            binding.form.etBroughtByPhone.setText(broughtByPhone);
                            binding.form.etBroughtByName.setText(driverName);
                        }
                    }
                    break;
                }
            }
        } else {
            // Position 0 hides both the phone and the details section.
            binding.form.layoutPhone.setVisibility(View.GONE);
            binding.form.layoutBroughtByDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for an explanation of a large odometer jump. The description box starts with the
     * current odometerDescription; Done stores the text and closes, while the close icon and Clear
     * close it without storing. Nothing is set up or shown when the dialog has no window.
     */
    private void showOdometerIssueDialog() {
        Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.odometer_reading_more_issue_dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageView imgClose = dialog.findViewById(R.id.imgClose);
            TextView tvClear = dialog.findViewById(R.id.tvClear);
            TextView tvDone = dialog.findViewById(R.id.tvDone);
            CheckBox cbReplace = dialog.findViewById(R.id.checkReplace);
            CheckBox cbOther = dialog.findViewById(R.id.checkOther);
            EditText etDesc = dialog.findViewById(R.id.etDesc);
            etDesc.setText(odometerDescription);
            etDesc.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
            cbReplace.setOnClickListener(v -> onCheckReplace(cbReplace, cbOther, v));
            cbOther.setOnClickListener(v -> onCheckOther(cbReplace, cbOther, v));
            imgClose.setOnClickListener(v -> onDismissClick(dialog, v));
            tvClear.setOnClickListener(v -> onCancelClick(dialog, v));
            tvDone.setOnClickListener(v -> onSaveDescription(etDesc, dialog, v));
            dialog.show();
        }
    }

    /**
     * Creates otpManager with the callbacks its OTP dialogs report back to; setupListeners calls
     * it, and it must run before the OTP choices use otpManager.
     */
    void setupOtpManager() {
        // OtpDialogController to manage fragments through FormListener

        otpManager = new OtpDialogController(new FormListener() {
            @Override
            public void setLoading(boolean closeOtpSendDialog) {
                ErrorLogger.log("closeOtpSendDialogDialog" + closeOtpSendDialog);
                // When the send dialog is closed: if the repair order was already saved, the user
                // is told the number is unverified through an OTP_MANDATORY dialog, whose primary
                // button reopens the OTP choice; otherwise verification is marked done and the
                // vehicle details are processed.
                if (closeOtpSendDialog) {
                    if (viewModel.getRoState().isSaved()) {
                        showTwoButtonDialogWithFlag(getActivity(), "", "Mobile Number is not Verified", "OK", "", "OTP_MANDATORY", !viewModel.getRoState().isSaved());
                    } else {
                        viewModel.setQcCompleted(true);
                        processVehicleDetails();
                    }
                }
            }

            @Override
            public void setVisible(boolean closeOtpVerifyDialog) {
                ErrorLogger.log("closeOtpVerifyDialog" + closeOtpVerifyDialog);
                // Same handling as above, for the verify dialog.
                if (closeOtpVerifyDialog) {
                    if (viewModel.getRoState().isSaved()) {
                        showTwoButtonDialogWithFlag(getActivity(), "", "Mobile Number is not Verified", "OK", "", "OTP_MANDATORY", !viewModel.getRoState().isSaved());
                    } else {
                        viewModel.setQcCompleted(true);
                        processVehicleDetails();
                    }
                }
            }

            @Override
            public void onBack() {
                // Going back from the OTP dialogs sets pickupDone and reloads the vehicle master,
                // which restarts the whole fetch chain.
                viewModel.setPickupDone(true);
                fetchMasterData(null);
            }

            @Override
            public void onSubmit() {

            }

            @Override
            public void showMessage(String msg, String phone) {
                // Logs an OTP sent analytics event with the phone and journey, then opens the
                // verify dialog for that phone.
                Bundle otpAnalyticsParamsMap = new Bundle();
                otpAnalyticsParamsMap.putString("otp_action", "sent");
                otpAnalyticsParamsMap.putString("phone_number", phone);
                otpAnalyticsParamsMap.putString("journey", RepairOrderSession.getInstance().getJourney().toString());
                ServiceGenieApplication.getInstance().getAnalytics().logEvent("otp_event", otpAnalyticsParamsMap);
                otpManager.showVerifyOtpDialog(getChildFragmentManager(), msg, phone);
                otpAnalyticsParamsMap.clear();
            }

            @Override
            public void onClear() {

            }
        });
    }

    /**
     * Makes the field read-only by removing focus in both touch and non-touch modes and disabling
     * it; enableEditText reverses all three.
     */
    private void disableEditText(EditText editText) {
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
        editText.setEnabled(false);
    }

    private void enableEditText(EditText editText) {
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.setEnabled(true);
    }

    /**
     * Toggles the vehicle header's details section and swaps the arrow icon to match.
     */
    private void onCouponToggle(View v) {
        if (binding.vehicleHeader.layoutDetails.getVisibility() == View.VISIBLE) {
            binding.vehicleHeader.imgExpand.setImageResource(R.drawable.icon_down_arrow);
            binding.vehicleHeader.layoutDetails.setVisibility(View.GONE);
        } else {
            binding.vehicleHeader.imgExpand.setImageResource(R.drawable.icon_up_arrow);
            binding.vehicleHeader.layoutDetails.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the mobile text only when pc status is "Yes", the same case in which
     * displayVehicleDetails shows the number unmasked; returning false leaves the long click
     * unconsumed.
     */
    private boolean onLongClickCopy(View v) {
        if (viewModel.getPrefs().getPcStatus().equalsIgnoreCase("Yes")) {
            ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", binding.vehicleCard.tvMobile.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getActivity(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Both member pickers go through fetchMemberData; Gramveer passes a fixed partner code and
     * Mitra an empty one.
     */
    private void onGramveerClick(View v) {
        fetchMemberData("Gramveer", "176");
    }

    private void onMitraClick(View v) {
        fetchMemberData("Mitra", "");

    }

    /**
     * Reloads the campaign list; its SUCCESS handler also goes on to fetch RSA schemes and pending
     * services again.
     */
    private void onCampaignClick(View v) {
        fetchCampaigns(null);
    }

    /**
     * Opens the coupon screen with COUPON_TYPE 1 only when the digital count text is not "0"; the
     * vehicle data ready flag is cleared before leaving.
     */
    private void onDigitalCouponClick(View v) {
        if (binding.couponCard.tvDigitalCount.getText() != null && !binding.couponCard.tvDigitalCount.getText().toString().equalsIgnoreCase("0")) {
            clearSessionFlag();
            Intent intent = new Intent(getActivity(), KeyAlertPuplCouponActivity.class);
            intent.putExtra("COUPON_TYPE", 1);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "No Digital Coupon Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as the digital coupon handler, with COUPON_TYPE 2 and the Purpl count.
     */
    private void onPurplCouponClick(View v) {
        if (binding.couponCard.tvPurplCount.getText() != null && !binding.couponCard.tvPurplCount.getText().toString().equalsIgnoreCase("0")) {
            clearSessionFlag();
            Intent intent = new Intent(getActivity(), KeyAlertPuplCouponActivity.class);
            intent.putExtra("COUPON_TYPE", 2);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "No Purpol Coupon Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Marks the shared vehicle data as not ready; processVehicleDetails sets it back to true.
     */
    void clearSessionFlag() {
        viewModel.setVehicleDataReady(false);
    }

    /**
     * Empties three prefs entries so their data are taken only from the current fetch chain.
     */
    private void clearSessionValues() {
        viewModel.getPrefs().setKeyAlertData("");
        viewModel.getPrefs().setPendingActions("");
        viewModel.getPrefs().setRsaSchemes("");
    }

    /**
     * Enables or disables the save bar's save-and-next text, both for clicks and for its enabled
     * look.
     */
    public void setSaveEnabled(boolean enabled) {
        binding.saveBar.saveNextText.setEnabled(enabled);
        binding.saveBar.saveNextText.setClickable(enabled);
    }

    /**
     * Applies a member chosen in the picker and closes the picker. A type of "Mitra", ignoring
     * case, sets the MMT fields and partnerType "T"; any other type sets the Gramveer fields and
     * "G". The other partner's fields are cleared and its badge hidden, so only one partner is
     * kept.
     */
    public void onMemberSelected(String selectedData, String code, String Gramveer) {
        gramveerDialog.dismiss();
        if (Gramveer.toString().equalsIgnoreCase("Mitra")) {
            campaignDiscountOwner = "";
            campaignDiscountCode = "";
            mmtId = selectedData;
            mmtPartnerCode = code;
            partnerType = "T";
            binding.form.layoutGramveer.setVisibility(View.GONE);
            binding.form.layoutMitra.setVisibility(View.VISIBLE);
            binding.form.tvMitraId.setText("MMT Id- " + mmtId);
        } else {
            campaignDiscountOwner = selectedData;
            campaignDiscountCode = code;
            partnerType = "G";
            mmtId = "";
            mmtPartnerCode = "";
            binding.form.layoutMitra.setVisibility(View.GONE);
            binding.form.layoutGramveer.setVisibility(View.VISIBLE);
            binding.form.tvGramveerId.setText("Gramveer Id- " + campaignDiscountOwner);
        }
    }

    /**
     * Starts the member load and then observes its result. Old observers for this view's lifecycle
     * are removed first so a repeated call does not leave two handlers reacting to one result; the
     * other fetch methods below follow the same pattern.
     */
    public void fetchMemberData(String memberType, String partnerCode) {
        basicInfoViewModel.loadMembers(memberType, partnerCode);
        basicInfoViewModel.memberResult.removeObservers(getViewLifecycleOwner());
        basicInfoViewModel.memberResult.observe(getViewLifecycleOwner(), LFetchedMember -> handleOwnerList(memberType, LFetchedMember));
    }

    /**
     * Loads RSA schemes for the trimmed owner mobile number, so vehicleDetails must be set before
     * this runs.
     */
    public void fetchRsaSchemes(Object retryParam) {
        basicInfoViewModel.loadRsaSchemes(vehicleDetails.getOwnerMobile().trim());
        basicInfoViewModel.rsaSchemeResult.removeObservers(getViewLifecycleOwner());
        basicInfoViewModel.rsaSchemeResult.observe(getViewLifecycleOwner(), this::handleRsaSchemeResponse);
    }

    public void fetchPendingServices(Object retryParam) {
        basicInfoViewModel.loadPendingServices();
        basicInfoViewModel.pendingServicesResult.removeObservers(getViewLifecycleOwner());
        basicInfoViewModel.pendingServicesResult.observe(getViewLifecycleOwner(), this::handlePendingServices);
    }

    /**
     * The chassis number also goes to the handler, where it appears only in the not-available
     * message.
     */
    public void fetchCouponCount(String chassisNumber) {
        basicInfoViewModel.loadCoupons(chassisNumber);
        basicInfoViewModel.couponResult.removeObservers(getViewLifecycleOwner());
        basicInfoViewModel.couponResult.observe(getViewLifecycleOwner(), LFetchedCoupon -> handleCouponCount(chassisNumber, LFetchedCoupon));
    }

    public void fetchCampaigns(Object retryParam) {
        basicInfoViewModel.loadCampaigns();
        basicInfoViewModel.campaignResult.removeObservers(getViewLifecycleOwner());
        basicInfoViewModel.campaignResult.observe(getViewLifecycleOwner(), this::handleCampaignResponse);
    }

    /**
     * Second step of the fetch chain, started by handleMasterDataResponse and by the retry button.
     */
    public void fetchVehicleDetails(Object retryParam) {
        basicInfoViewModel.loadVehicleDetails();
        basicInfoViewModel.vehicleDetailsResult.removeObservers(getViewLifecycleOwner());
        basicInfoViewModel.vehicleDetailsResult.observe(getViewLifecycleOwner(), this::handleVehicleDetailsResponse);
    }

    /**
     * Routes the primary button of the dialogs by their tag. "Not_found", "ERROR_CHESSIS" and
     * "VEHICLE_DETAILS_VALIDATION_FAIL" finish the activity; "CAMPAIGN_SHOW" dismisses
     * campaignDialog; "VERIFY" shows a toast; "OTP_MANDATORY" reopens the OTP choice;
     * "ERROR_Master" restarts MainActivity in a cleared task; any other tag, such as "ERROR", does
     * nothing more.
     */
    @Override
    public void onPrimaryAction(String response) {
        super.onPrimaryAction(response);
        if (!response.equalsIgnoreCase("Not_found")) {
            if (response.equalsIgnoreCase("CAMPAIGN_SHOW")) {
                campaignDialog.dismiss();
                return;
            }
            if (!response.equalsIgnoreCase("ERROR_CHESSIS")) {
                if (response.equalsIgnoreCase("VERIFY")) {
                    Toast.makeText(getActivity(), "verify feature will be available soon", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.equalsIgnoreCase("OTP_MANDATORY")) {
                    showOtpDialog();
                    return;
                }
                if (!response.equalsIgnoreCase("VEHICLE_DETAILS_VALIDATION_FAIL")) {
                    if (response.equalsIgnoreCase("ERROR_Master")) {
                        Intent serviceGenieIntent = new Intent(getActivity(), MainActivity.class);
                        serviceGenieIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(serviceGenieIntent);
                    }
                    return;
                }
            }
        }
        requireActivity().finish();
    }

    /**
     * Persists the fetched vehicle and moves the chain on to campaigns. It runs only when DMS is
     * off and vehicleDetails is set, and is reached from the vehicle details handler, the OTP
     * callbacks and the verify-later dialog. Session values, free service kilometres and the
     * vehicle's names and statuses are stored, the saved booking is restored, and the vehicle data
     * ready flag is set last.
     */
    void processVehicleDetails() {
        ErrorLogger.log("handleGetVehicleDetailsLogic%s", viewModel.isDmsEnabledFlag());
        if (!viewModel.isDmsEnabledFlag()) {
            if (vehicleDetails != null) {
                viewModel.setPartsList(vehicleDetails.getCustmrAddressDetails());
                // Any stored vehicle rows are removed before the insert, so the database holds
                // only the current vehicle.
                int noOfCount = database.countVehicles();
                // Condition to find whether previous session exist in DB or not
                if (noOfCount > 0) {
                    // Remove previous session details
                    database.clearVehicles();
                }
                // Save session to DB
                database.insertVehicle(vehicleDetails);
                try {
                    // Session values are kept only when they are a non-empty JSONArray; anything
                    // else stores an empty string.
                    if (vehicleDetails.getSessionValues() != null && !vehicleDetails.getSessionValues().isEmpty()) {
                        if (vehicleDetails.getSessionValues() instanceof JSONArray) {
                            // save sessionValues for warranty calculation
                            viewModel.getPrefs().setSessionValues(vehicleDetails.getSessionValues().toString());
                        } else {
                            viewModel.getPrefs().setSessionValues("");
                        }
                    } else {
                        viewModel.getPrefs().setSessionValues("");
                    }
                } catch (Exception exception) {
                    ErrorLogger.logException(exception);
                }
                // To save Free service kilometer
                if (vehicleDetails.getFreeServiceKm() != null && !vehicleDetails.getFreeServiceKm().isEmpty() && !vehicleDetails.getFreeServiceKm().equals("null")) {
                    // A missing, empty or "null" value becomes 0; "1000" gives a ceiling of 1000
                    // km, and a value that is not a whole number makes parseInt throw.
                    viewModel.getPrefs().setFreeServiceKm(vehicleDetails.getFreeServiceKm());
                    freeServiceKm = Integer.parseInt(vehicleDetails.getFreeServiceKm());
                } else {
                    viewModel.getPrefs().setFreeServiceKm("0");
                    freeServiceKm = 0;
                }
                ownerUsername = vehicleDetails.getUserName();
                ownerName = vehicleDetails.getOwnerName();
                deliveryNoteDate = vehicleDetails.getDeliveryNoteDate(); //Date of Delivery
                damageStatus = vehicleDetails.getDamageStatus();
                deliveryStatus = vehicleDetails.getSaleDate();
                deliveryStatus = vehicleDetails.getDeliveryStatus();
                // Coupon data is shown only when the flag is "Y"
                if (savedServiceTypeNameOld.equalsIgnoreCase("Y")) {
                    binding.couponCard.layoutCoupons.setVisibility(View.VISIBLE);
                    fetchCouponCount(vehicleDetails.getChassisNumber());
                } else {
                    binding.couponCard.layoutCoupons.setVisibility(View.GONE);
                }
                // The saved booking is restored before the campaigns are fetched, so
                // handleCampaignResponse can reselect the saved campaign number.
                loadDataFromDatabase();
                fetchCampaigns(null);
                viewModel.setVehicleDataReady(true);
            } else {
                // A null vehicle record shows only a toast, and the chain stops here.
                Toast.makeText(getActivity(), "No Value find", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fills the vehicle header, the vehicle card and the form fields from vehicleDetails. Several
     * views are written twice and the later write is the one shown: the model text ends as the
     * model name alone, the card's mobile number ends as set by the pc status check below, and the
     * engine number ends formatted by the view model.
     */
    public void displayVehicleDetails() {


        binding.vehicleHeader.tvUserName.setText(vehicleDetails.getUserName());
        binding.vehicleHeader.tvUserMobile.setText(AppUtils2.maskDigits(vehicleDetails.getMobileNumber()));
        binding.vehicleHeader.tvUserInfo.setText(AppUtils2.maskEmail(vehicleDetails.getUserDetail()));
        binding.vehicleHeader.tvOwnerName.setText(vehicleDetails.getOwnerName());
        binding.vehicleHeader.tvOwnerMobile.setText(AppUtils2.maskDigits(vehicleDetails.getOwnerMobile()));
        binding.vehicleHeader.tvOwnerInfo.setText(AppUtils2.maskEmail(vehicleDetails.getOwnerDetail()));
        binding.vehicleHeader.tvAddress.setText(vehicleDetails.getAddress());
        binding.vehicleHeader.tvRemarks.setText("-");

        binding.vehicleCard.tvVehicleNumber.setText(vehicleDetails.getVehicleNumber());
        binding.vehicleCard.tvModel.setText(vehicleDetails.getModelName() + " " + vehicleDetails.getVariant());
        binding.vehicleCard.tvUserName.setText(vehicleDetails.getUserName());
        binding.vehicleCard.tvMobile.setText(AppUtils2.maskDigits(vehicleDetails.getMobileNumber()));
        binding.vehicleCard.tvSaleDate.setText(AppUtils.formatDisplayDate(vehicleDetails.getSaleDate()));
        // The image URL is the configured base plus the model code and ".png"; Glide shows the
        // placeholder while loading and on error, and scales the image to 200 by 200,
        // centre-cropped.
        vehicleImageUrl = ApiConfig.vehicleImageBaseUrl + vehicleDetails.getModelCode() + ".png";
        Glide.with(this)
                .load(vehicleImageUrl)
                .placeholder(R.drawable.car_placeholder)
                .error(R.drawable.car_placeholder)
                .override(200, 200)
                .centerCrop()
                .into(binding.vehicleCard.imgVehicle);


        binding.form.etVehicleId.setText(vehicleDetails.getVehicleId());
        binding.form.etEngineNo.setText(vehicleDetails.getEngineNumber());
        binding.vehicleCard.tvModel.setText(vehicleDetails.getModelName());
        binding.vehicleCard.tvVehicleNumber.setText(vehicleDetails.getVehicleNumber());

        // The percent sign is stripped: "10%" gives "10".
        if (vehicleDetails.getDiscount() != null) {
            discountPercent = vehicleDetails.getDiscount().replace("%", "");
        }

        chassisNo = vehicleDetails.getMobileNumber();
        vehicleCode = vehicleDetails.getModelCode();

        binding.vehicleHeader.tvUserName.setText(vehicleDetails.getUserName());
        viewModel.setRegNo(vehicleDetails.getVehicleNumber());
        // Show the full number if PC Status is Yes, otherwise mask it
        if (viewModel.getPrefs().getPcStatus().equalsIgnoreCase("Yes") || vehicleDetails.getMobileNumber() == null || vehicleDetails.getMobileNumber().toString().equalsIgnoreCase("") || vehicleDetails.getMobileNumber().length() != 10) {
            binding.vehicleCard.tvMobile.setText(vehicleDetails.getMobileNumber());
        } else {
            // A 10-character number shows six x's followed by its last four characters.
            String maskedChasis = "xxxxxx" + vehicleDetails.getMobileNumber().substring(6);
            binding.vehicleCard.tvMobile.setText(maskedChasis);
        }

        binding.form.etEngineNo.setText(basicInfoViewModel.formatEngineNumber(vehicleDetails.getEngineNumber()));
        binding.form.etDisplayCode.setText(basicInfoViewModel.getDisplayCode());
    }

    /**
     * Handles a member list result. On SUCCESS with message code "ACT01", each JSON entry's ID,
     * Name, ACTV_IND and Type fill ownerItems and the picker opens; an empty array or another code
     * shows "<type> data not available". FAILURE and ERROR only hide the loader and show a toast,
     * with no retry.
     */
    private void handleOwnerList(String popUp, Resource result) {
        if (result != null) {
            switch (result.status) {
                case LOADING:
                    setLoading(true);
                    break;
                case SUCCESS:
                    if (isAdded() && getActivity() != null) {
                        try {
                            if (((BasicResponse) result.data).getMessageCode().equalsIgnoreCase("ACT01")) {
                                if (!ownerItems.isEmpty()) {
                                    ownerItems.clear();
                                }
                                JSONArray allCampaignsArray = new JSONArray(((BasicResponse) result.data).getData().toString());
                                if (allCampaignsArray.length() > 0) {
                                    for (int i = 0; i < allCampaignsArray.length(); i++) {
                                        StringQuad ownerDetailsObj = new StringQuad();
                                        ownerDetailsObj.setId(allCampaignsArray.getJSONObject(i).getString("ID"));
                                        ownerDetailsObj.setName(allCampaignsArray.getJSONObject(i).getString("Name"));
                                        ownerDetailsObj.setActiveIndicator(allCampaignsArray.getJSONObject(i).getString("ACTV_IND"));
                                        ownerDetailsObj.setType(allCampaignsArray.getJSONObject(i).getString("Type"));
                                        ownerItems.add(ownerDetailsObj);
                                    }
                                    if (ownerItems != null) {
                                        showGramveerMatraDialog(ownerItems, popUp);
                                    }
                                } else {
                                    showTwoButtonDialog(getActivity(), "", popUp + " data not available", "OK", "", "ERROR");
                                }
                            } else {
                                showTwoButtonDialog(getActivity(), "", popUp + " data not available", "OK", "", "ERROR");
                            }
                        } catch (Exception exception) {
                            ErrorLogger.logException(exception);
                        }
                    }
                    // The loader is hidden even when the fragment is no longer added.
                    setLoading(false);
                    break;
                case FAILURE:
                    setLoading(false);
                    Toast.makeText(context, "fetchAllNotifications API FAILURE: " + result.error.getMessage(), Toast.LENGTH_SHORT).show();
                    ErrorLogger.logException(result.error);
                    break;
                case ERROR:
                    setLoading(false);
                    Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Handles the campaign list. On SUCCESS it rebuilds campaignList and its labels with an empty
     * placeholder first, shows the campaign section only when at least one campaign exists,
     * reselects the saved campaign, and then goes on to fetchRsaSchemes even when parsing failed.
     * FAILURE or ERROR show the error view with fetchCampaigns as retry.
     */
    private void handleCampaignResponse(Resource result) {
        if (result != null) {
            switch (result.status) {
                case LOADING:
                    setLoading(true);
                    break;
                case SUCCESS:
                    setLoading(false);
                    if (isAdded() && getActivity() != null) {
                        try {
                            if (!campaignList.isEmpty()) {
                                campaignList.clear();
                            }
                            JSONArray allCampaignArray = new JSONArray(((BasicResponse) result.data).getData().toString());
                            if (allCampaignArray.length() > 0) {
                                binding.form.layoutCampaign.setVisibility(View.VISIBLE);
                                campaignLabels = new ArrayList<>();
                                for (int i = -1; i < allCampaignArray.length(); i++) {
                                    VehicleRepairRecord campaignDetailsObj = new VehicleRepairRecord();
                                    if (i == -1) {
                                        campaignDetailsObj.setCampaignNumber("");
                                        campaignDetailsObj.setCampaignDescription("");
                                        campaignDetailsObj.setPartDiscount("");
                                        campaignDetailsObj.setLabourDiscount("");
                                        campaignDetailsObj.setOilDiscount("");
                                        campaignDetailsObj.setAccessoryDiscount("");
                                        campaignDetailsObj.setMaxDiscount("");
                                        campaignDetailsObj.setLabourMaxDiscount("");
                                        campaignDetailsObj.setStartDate("");
                                        campaignDetailsObj.setEndDate("");
                                        campaignLabels.add("Select Campaign");
                                    } else {
                                        campaignDetailsObj.setCampaignNumber(allCampaignArray.getJSONObject(i).getString("CAMPGN_NUMBR"));
                                        campaignDetailsObj.setCampaignDescription(allCampaignArray.getJSONObject(i).getString("CAMPGN_DESC"));
                                        campaignDetailsObj.setPartDiscount(allCampaignArray.getJSONObject(i).getString("DISCNT_PERCNTG_PART"));
                                        campaignDetailsObj.setLabourDiscount(allCampaignArray.getJSONObject(i).getString("DISCNT_PERCNTG_LABR"));
                                        campaignDetailsObj.setOilDiscount(allCampaignArray.getJSONObject(i).getString("DISCNT_PERCNTG_OIL"));
                                        campaignDetailsObj.setAccessoryDiscount(allCampaignArray.getJSONObject(i).getString("DISCNT_PERCNTG_ACCESSRS"));
                                        campaignDetailsObj.setMaxDiscount(allCampaignArray.getJSONObject(i).getString("DISCNT_PERCNTG_MAXCR"));
                                        campaignDetailsObj.setLabourMaxDiscount(allCampaignArray.getJSONObject(i).getString("DISCNT_PERCNTG_LABR_MAXCR"));
                                        campaignDetailsObj.setStartDate(allCampaignArray.getJSONObject(i).getString("CAMPGN_START_DATE"));
                                        campaignDetailsObj.setEndDate(allCampaignArray.getJSONObject(i).getString("CAMPGN_END_DATE"));
                                        campaignLabels.add(allCampaignArray.getJSONObject(i).getString("CAMPGN_NUMBR"));
                                    }
                                    campaignList.add(campaignDetailsObj);
                                }
                                if (campaignLabels != null && campaignList != null) {
                                    // Creating adapter for spinner
                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(requireContext(),
                                            R.layout.simple_spinner_item_darktheme, campaignLabels);
                                    // Drop down layout style - list view with radio button
                                    dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
                                    binding.form.spinnerCampaign.setBackgroundResource(R.drawable.spinner_arrow_bottom_dark_theme);
                                    // attaching data adapter to spinner
                                    binding.form.spinnerCampaign.setAdapter(dataAdapter);
                                    // Selecting a position replaces campaignDetails with that
                                    // campaignList entry, so position 0 selects the all-empty
                                    // placeholder.
                                    binding.form.spinnerCampaign.setOnItemSelectedListener((view, position, id, item) -> campaignDetails = campaignList.get(position));
                                    // To select already selected campaign
                                    if (!campaignDetails.getCampaignNumber().equalsIgnoreCase("")) {
                                        // Find Index Value For Setting Campaign
                                        int campaignId = -1;
                                        // The local campaignId is a list index, not the field of
                                        // the same name: a saved number found at campaignList
                                        // position 2 selects spinner position 2.
                                        for (int count = 0; count < campaignList.size(); count++) {
                                            if (campaignList.get(count).getCampaignNumber().equalsIgnoreCase(campaignDetails.getCampaignNumber())) {
                                                campaignId = count;
                                                break;
                                            }
                                        }
                                        if (campaignId != -1) {
                                            binding.form.spinnerCampaign.setSelectedIndex(campaignId);
                                        } else {
                                            // A saved campaign that is no longer offered is
                                            // cleared and the spinner returns to the placeholder.
                                            campaignDetails.setCampaignNumber("");
                                            campaignDetails.setCampaignDescription("");
                                            campaignDetails.setPartDiscount("");
                                            campaignDetails.setLabourDiscount("");
                                            campaignDetails.setOilDiscount("");
                                            campaignDetails.setAccessoryDiscount("");
                                            campaignDetails.setMaxDiscount("");
                                            campaignDetails.setLabourMaxDiscount("");
                                            binding.form.spinnerCampaign.setSelectedIndex(0);
                                        }
                                    }
                                    // Once any part or labour row exists for this chassis number,
                                    // the campaign spinner is disabled, so the campaign cannot
                                    // change.
                                    if (database.countParts(viewModel.getPrefs().getChassisNumber()) > 0 || database.countLabours(viewModel.getPrefs().getChassisNumber()) > 0) {
                                        binding.form.spinnerCampaign.setEnabled(false);
                                    }
                                }
                            } else {
                                binding.form.layoutCampaign.setVisibility(View.GONE);
                            }
                        } catch (Exception exception) {
                            ErrorLogger.logException(exception);
                        }
                    }
                    // Reached after any SUCCESS, so the RSA step runs whether or not the campaign
                    // data parsed.
                    fetchRsaSchemes(null);
                    break;
                case FAILURE:
                    showErrorState(true, this::fetchCampaigns, ApiConfig.campaignErrorCode);
                    break;
                case ERROR:
                    showErrorState(true, this::fetchCampaigns, ApiConfig.campaignErrorCode);
                    break;
            }
        }
    }

    /**
     * Shows the digital and Purpl coupon counts. With message code "ACT01" the data must be a JSON
     * object with "Purpl" and "Digital" arrays, and a missing key throws and is only logged; each
     * array's length becomes its count text, "0" when empty, and the whole card is hidden when
     * both are empty. The coupon click handlers test that text against "0".
     */
    private void handleCouponCount(String purplAndDigitalCoupon, Resource result) {
        if (result != null) {
            switch (result.status) {
                case LOADING:
                    setLoading(true);
                    break;
                case SUCCESS:
                    if (isAdded() && getActivity() != null) {
                        try {
                            if (((BasicResponse) result.data).getMessageCode().equalsIgnoreCase("ACT01")) {
                                JSONObject purplDigitalJsonObject = new JSONObject(((BasicResponse) result.data).getData().toString());
                                JSONArray ArrayPurpl = purplDigitalJsonObject.getJSONArray("Purpl");
                                JSONArray ArrayDigital = purplDigitalJsonObject.getJSONArray("Digital");
                                if ((ArrayPurpl != null && ArrayPurpl.length() != 0) || (ArrayDigital != null && ArrayDigital.length() != 0)) {
                                    // To display digital coupon
                                    if (ArrayDigital != null && ArrayDigital.length() > 0) {
                                        binding.couponCard.layoutDigitalCoupon.setVisibility(View.VISIBLE);
                                        binding.couponCard.tvDigitalCount.setText(ArrayDigital.length() + "");
                                    } else {
                                        binding.couponCard.tvDigitalCount.setText("0");
                                    }
                                    // To display Purpl Coupon
                                    if (ArrayPurpl != null && ArrayPurpl.length() > 0) {
                                        binding.couponCard.tvPurplCount.setText(ArrayPurpl.length() + "");
                                        binding.couponCard.layoutPurplCoupon.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.couponCard.tvPurplCount.setText("0");
                                    }
                                } else {
                                    binding.couponCard.layoutCoupons.setVisibility(View.GONE);
                                }
                            } else {
                                showTwoButtonDialog(getActivity(), "", purplAndDigitalCoupon + " data not available", "OK", "", "ERROR");
                            }
                        } catch (Exception exception) {
                            ErrorLogger.logException(exception);
                        }
                    }
                    setLoading(false);
                    break;
                case FAILURE:
                    setLoading(false);
                    Toast.makeText(context, "fetchAllNotifications API FAILURE: " + result.error.getMessage(), Toast.LENGTH_SHORT).show();
                    ErrorLogger.logException(result.error);
                    break;
                case ERROR:
                    setLoading(false);
                    Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Handles RSA schemes. When IsSuccessful is "1", non-empty applicable schemes are serialised
     * with Gson, parsed into a JSONObject and stored in prefs, and the tab selection becomes
     * schemeCount plus their number: 3 earlier items and 2 schemes give 5. The chain then goes on
     * to pending services when online. Any other value shows the server message in a Not_found
     * dialog, which finishes the activity on either button.
     */
    private void handleRsaSchemeResponse(Resource result) {
        if (result != null) {
            switch (result.status) {
                case LOADING:
                    setLoading(true);
                    break;
                case SUCCESS:
                    if (isAdded() && getActivity() != null) {
                        try {
                            if (((RsaSchemaResponse) result.data).getIsSuccessful().equals("1")) {

                                if (!((RsaSchemaResponse) result.data).getApplicableSchemes().isEmpty()) {
                                    String strAppliSheme = new Gson().toJson(((RsaSchemaResponse) result.data).getApplicableSchemes());
                                    JSONObject appliedRsaScheme = new JSONObject(strAppliSheme);
                                    viewModel.getPrefs().setRsaSchemes(appliedRsaScheme.toString());
                                    viewModel.setTabSelection(schemeCount + ((RsaSchemaResponse) result.data).getApplicableSchemes().size());
                                } else {
                                    viewModel.getPrefs().setRsaSchemes("");
                                }
                                networkAvailableFlag = networkChecker.isNetworkAvailable();
                                if (networkAvailableFlag) {
                                    fetchPendingServices(null);
                                } else {
                                    showNoInternetSnackbar();
                                }
                            } else {
                                showTwoButtonDialogWithFlag(getActivity(), "Error!", ((RsaSchemaResponse) result.data).getMessage(), "OK", "", "Not_found", false);
                            }
                        } catch (Exception exception) {
                            ErrorLogger.logException(exception);
                        }
                    }
                    setLoading(false);
                    break;
                case FAILURE:
                    showErrorState(true, this::fetchRsaSchemes, ApiConfig.rsaSchemeErrorCode);
                    break;
                case ERROR:
                    showErrorState(true, this::fetchRsaSchemes, ApiConfig.rsaSchemeErrorCode);
                    break;
            }
        }
    }

    /**
     * Handles pending services. When prefs hold notification data and the response object has any
     * keys, a reminder dialog appears. Separately, a non-empty object is stored as pending actions
     * and its key count is added to the current tab selection, so 5 plus 2 keys gives 7; an empty
     * object clears the stored pending actions.
     */
    private void handlePendingServices(Resource result) {
        if (result != null) {
            switch (result.status) {
                case LOADING:
                    setLoading(true);
                    break;
                case SUCCESS:
                    if (isAdded() && getActivity() != null) {
                        try {
                            if (viewModel.getPrefs().getNotificationData() != null && !viewModel.getPrefs().getNotificationData().equalsIgnoreCase("")) {
                                JSONObject advancedRoJSONObject = new JSONObject(((BasicResponse) result.data).getData().toString());
                                if (advancedRoJSONObject.length() > 0) {
                                    showTwoButtonDialog(getActivity(), "", "Kindly check the pending Service Action", "OK", "", "");
                                }
                            }
                            JSONObject pendingActionsJSONObject = new JSONObject(((BasicResponse) result.data).getData().toString());
                            if (pendingActionsJSONObject.length() > 0) {
                                viewModel.getPrefs().setPendingActions(pendingActionsJSONObject.toString());
                                viewModel.setTabSelection(viewModel.getTabSelectionLive().getValue() + pendingActionsJSONObject.length());
                            } else {
                                viewModel.getPrefs().setPendingActions("");
                            }
                        } catch (Exception exception) {
                            ErrorLogger.logException(exception);
                        }
                    }
                    setLoading(false);
                    break;
                case FAILURE:
                    showErrorState(true, this::fetchPendingServices, ApiConfig.pendingServicesErrorCode);
                    break;
                case ERROR:
                    showErrorState(true, this::fetchPendingServices, ApiConfig.pendingServicesErrorCode);
                    break;
            }
        }
    }

    /**
     * Second step of the fetch chain. A record with status "1" is handed to both view models and
     * validated, and a validation message shows a dialog whose primary button finishes the
     * activity. A valid record is saved and shown; when the mobile number is not verified and
     * neither QC completion nor a pending OTP choice is recorded, the OTP choice is shown and
     * processVehicleDetails is left to its callbacks. Any other status shows the server message in
     * a Not_found dialog.
     */
    private void handleVehicleDetailsResponse(Resource result) {
        if (result != null) {
            switch (result.status) {
                case LOADING:
                    setLoading(true);
                    break;
                case SUCCESS:
                    setLoading(false);
                    // Stored before the status check so the error branch can read its message.
                    vehicleDetails = (CustomerVehicleRecord) result.data;
                    FirebaseCrashlytics.getInstance().setCustomKey("fetch_vehicle_details", true);
                    if (vehicleDetails.getStatus() != null && vehicleDetails.getStatus().equals("1")) {
                        basicInfoViewModel.setVehicleDetails(vehicleDetails);
                        viewModel.setRegNo(vehicleDetails.getVehicleNumber());
                        viewModel.setChassisNo(vehicleDetails.getVehicleId());
                        // Validate the received vehicle details
                        String validationMsg = basicInfoViewModel.validateVehicleDetails(vehicleDetails);
                        if (validationMsg != null) {
                            showTwoButtonDialogWithFlag(getActivity(), "Error!", validationMsg, "OK", "", "VEHICLE_DETAILS_VALIDATION_FAIL", false);
                        } else {
                            viewModel.saveVehicle(vehicleDetails); // Pass Session Values to RepairOrderViewModel

                            viewModel.setPartsList(vehicleDetails.getCustmrAddressDetails());
                            // vehicleDetails is re-read from the view model's current
                            // vehicleDetailsData value after saveVehicle; requireNonNull throws
                            // when that value is null.
                            Resource savedDetails = basicInfoViewModel.vehicleDetailsData.getValue();
                            Objects.requireNonNull(savedDetails);
                            vehicleDetails = (CustomerVehicleRecord) savedDetails.data;
                            chassisNumber = vehicleDetails.getMobileNumber();
                            binding.vehicleHeader.imgVerified.setVisibility(View.VISIBLE);
                            displayVehicleDetails();

                            if (basicInfoViewModel.isMobileVerified()) {
                                binding.vehicleHeader.imgVerified.setImageDrawable(requireActivity().getDrawable(R.drawable.verified));
                            } else {
                                binding.vehicleHeader.imgVerified.setImageDrawable(requireActivity().getDrawable(R.drawable.not_verified));
                                // Ask for mobile verification unless it was skipped or the dialog is already shown
                                if (!viewModel.isQcCompleted() && !viewModel.isPickupDone()) {
                                    showOtpDialog();
                                    // Breaking out here skips processVehicleDetails; the OTP
                                    // callbacks, the verify-later dialog or a reload through
                                    // onBack continue the chain instead.
                                    break;
                                }
                            }
                            // For non mobile validation cases
                            processVehicleDetails();
                        }
                    } else {
                        showTwoButtonDialogWithFlag(getActivity(), "Error!", vehicleDetails.getMessage(), "OK", "", "Not_found", false);
                    }
                    break;
                case FAILURE:
                    showErrorState(true, this::fetchVehicleDetails, ApiConfig.vehicleDetailsErrorCode);
                    break;
                case ERROR:
                    showErrorState(true, this::fetchVehicleDetails, ApiConfig.vehicleDetailsErrorCode);
                    break;
            }
        }
    }

    /**
     * First step of the fetch chain, started from onResume, from the OTP controller's onBack and
     * from the retry button.
     */
    public void fetchMasterData(Object retryParam) {
        basicInfoViewModel.loadVehicleMaster();
        basicInfoViewModel.masterDataResult.removeObservers(getViewLifecycleOwner());
        basicInfoViewModel.masterDataResult.observe(getViewLifecycleOwner(), this::handleMasterDataResponse);
    }

    /**
     * Handles the vehicle master. With status "1" it stores delivery, transit and campaign values
     * in fields and dealer, warranty and alert data in prefs, fills the odometer field, sets the
     * tab selection to schemeCount, and goes on to vehicle details when online. Any other status
     * shows a Not_found dialog that finishes the activity; FAILURE or ERROR show the error view
     * with fetchMasterData as retry.
     */
    private void handleMasterDataResponse(Resource result) {
        if (result != null) {
            switch (result.status) {
                case LOADING:
                    setLoading(true);
                    break;
                case SUCCESS:
                    setLoading(false);
                    VehicleServiceInfo vehicleMaster = (VehicleServiceInfo) result.data;
                    if (vehicleMaster.getStatus() != null && vehicleMaster.getStatus().equals("1")) {
                        if (vehicleMaster.getDeliveryDate() != null) {
                            deliveryDate = vehicleMaster.getDeliveryDate();
                        }
                        transitStatus = vehicleMaster.getTransitStatus();
                        campaignId = vehicleMaster.getCampaignId();
                        viewModel.getPrefs().setDealerState(vehicleMaster.getDealerState());
                        viewModel.getPrefs().setDealerCity(vehicleMaster.getDealerCity());
                        viewModel.getPrefs().setVersion(vehicleMaster.getVersion());
                        viewModel.getPrefs().setModelFamily(vehicleMaster.getModelFamily());
                        // A blank or whitespace-only warranty type is stored as an empty string.
                        if (vehicleMaster.getWarrantyType() != null && !vehicleMaster.getWarrantyType().trim().isEmpty()) {
                            viewModel.getPrefs().setWarrantyType(vehicleMaster.getWarrantyType());
                        } else {
                            viewModel.getPrefs().setWarrantyType("");
                        }

                        String odometer = vehicleMaster.getOdometer();
                        // Empty text becomes "0", and the same rule applies to each previous-visit
                        // value below.
                        String currentKm = odometer.equalsIgnoreCase("") ? "0" : odometer;
                        odometerOld = vehicleMaster.getOdometerOld().equalsIgnoreCase("") ? "0" : vehicleMaster.getOdometerOld();
                        warrantyFlagOld = vehicleMaster.getWarrantyFlagOld().equalsIgnoreCase("") ? "0" : vehicleMaster.getWarrantyFlagOld();
                        serviceRemarksOld = vehicleMaster.getServiceRemarksOld().equalsIgnoreCase("") ? "0" : vehicleMaster.getServiceRemarksOld();
                        customerContactOld = vehicleMaster.getCustomerContactOld().equalsIgnoreCase("") ? "0" : vehicleMaster.getCustomerContactOld();
                        viewModel.getPrefs().setAmcStatus(vehicleMaster.getAmcStatus());
                        savedServiceTypeNameOld = vehicleMaster.getSavedServiceTypeNameOld();
                        // In RO mode the stored odometer reading is used
                        if (basicInfoViewModel.isRoMode()) {
                            basicInfoViewModel.setOdometerText(basicInfoViewModel.getStoredOdometer());
                        } else {
                            basicInfoViewModel.setOdometerText(currentKm);
                        }


                        // The field shows the stored reading in RO mode or the master reading
                        // otherwise; onServiceTypeSelected later compares the typed value against
                        // getOdometerText.
                        binding.form.etOdometer.setText(basicInfoViewModel.getOdometerText());
                        // Each alert list is stored as its string form, or as an empty string when
                        // missing or empty.
                        viewModel.getPrefs().setKeyAlertData(vehicleMaster.getKeyAlertData() != null && !vehicleMaster.getKeyAlertData().isEmpty() ? vehicleMaster.getKeyAlertData().toString() : "");
                        viewModel.getPrefs().setServiceAlertData(vehicleMaster.getServiceAlertData() != null && !vehicleMaster.getServiceAlertData().isEmpty() ? vehicleMaster.getServiceAlertData().toString() : "");
                        viewModel.getPrefs().setCampaignAlertData(vehicleMaster.getCampaignAlertData() != null && !vehicleMaster.getCampaignAlertData().isEmpty() ? vehicleMaster.getCampaignAlertData().toString() : "");

                        try {
                            // Example: 2 notifications, 1 applied scheme and no raf service
                            // entries give a schemeCount of 3. Malformed JSON in any of them
                            // leaves schemeCount at its previous value.
                            int notifArray = !viewModel.getPrefs().getNotificationData().equalsIgnoreCase("") ? new JSONArray(viewModel.getPrefs().getNotificationData()).length() : 0;
                            int appliSchemeArray = !viewModel.getPrefs().getAppliedSchemeData().equalsIgnoreCase("") ? new JSONArray(viewModel.getPrefs().getAppliedSchemeData()).length() : 0;
                            int rafServiceArray = !viewModel.getPrefs().getRafServiceData().equalsIgnoreCase("") ? new JSONArray(viewModel.getPrefs().getRafServiceData()).length() : 0;
                            schemeCount = notifArray + appliSchemeArray + rafServiceArray;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        viewModel.setTabSelection(schemeCount);

                        networkAvailableFlag = networkChecker.isNetworkAvailable();
                        if (networkAvailableFlag) {
                            fetchVehicleDetails(null);
                        } else {
                            showNoInternetSnackbar();
                        }
                    } else {
                        showTwoButtonDialogWithFlag(getActivity(), "Error!", "Entered Vehicle not available in Vehicle Master", "OK", "", "Not_found", false);
                    }
                    break;
                case FAILURE:
                    showErrorState(true, this::fetchMasterData, ApiConfig.vehicleMasterErrorCode);
                    break;
                case ERROR:
                    showErrorState(true, this::fetchMasterData, ApiConfig.vehicleMasterErrorCode);
                    break;
            }
        }
    }

    /**
     * Sends the saved basic information through the view model and observes the reply.
     */
    public void submitBookingRequest() {
        basicInfoViewModel.submitBasicInfo();
        basicInfoViewModel.bookingResult.observe(getViewLifecycleOwner(), this::handleBookingResult);
    }

    private void handleBookingResult(Resource result) {
        if (result != null) {
            switch (result.status) {
                case LOADING:
                    setLoading(true);
                    break;
                case SUCCESS:
                    if (isAdded() && getActivity() != null) {
                        // Message code "ACT03" moves the shared view model to tab 1; any other
                        // code shows the server message in a dialog.
                        if (((BasicResponse) result.data).getMessageCode().equalsIgnoreCase("ACT03")) {
                            viewModel.switchTab(1);
                        } else {
                            showTwoButtonDialog(getActivity(), "", ((BasicResponse) result.data).getMessage() + "", "OK", "", "");
                        }
                    }
                    setLoading(false);
                    break;
                case FAILURE:
                    setLoading(false);
                    Toast.makeText(context, "fetchAllNotifications API FAILURE: " + result.error.getMessage(), Toast.LENGTH_SHORT).show();
                    ErrorLogger.logException(result.error);
                    break;
                case ERROR:
                    setLoading(false);
                    Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Only the Not_found tag reacts to the secondary button, by finishing the activity, so that
     * tag leaves the screen on either button.
     */
    @Override
    public void onSecondaryAction(String response) {
        super.onSecondaryAction(response);
        if (response.equalsIgnoreCase("Not_found")) {
            requireActivity().finish();
        }
    }

    /**
     * Reruns the fetch stored by the last showErrorState call; nothing happens before any error.
     */
    private void onRetryClicked(View v) {
        if (retryAction != null) {
            retryAction.accept(null);
        }
    }

    /**
     * Rebuilds the job category spinner for a service category code. The prefs JSON must be an
     * array of objects with Service_Cat_Code, Name and Type; an entry is kept when its
     * Service_Cat_Code contains the code, both lowercased, so "R" matches "R" and any longer code
     * containing it, and an empty code keeps every entry. Malformed JSON is logged and leaves only
     * what was added before the error.
     */
    public void setJobCategories(String serviceCategoryIp) {
        /*Jobcategory Bookly*/
        try {
            if (!jobCategoryLabels.isEmpty()) {
                jobCategoryLabels.clear();
            }
            if (!jobCategoryItems.isEmpty()) {
                jobCategoryItems.clear();
            }
            JSONArray arrayJobCategory = new JSONArray(viewModel.getPrefs().getJobCategories());
            for (int i = -1; i < arrayJobCategory.length(); i++) {
                if (i == -1) {
                    ValuePair jobCategoryValueObj = new ValuePair();
                    jobCategoryValueObj.setName("");
                    jobCategoryValueObj.setType("");
                    jobCategoryItems.add(jobCategoryValueObj);
                    jobCategoryLabels.add("Job Category");
                } else {
                    JSONObject jobCategoryBooklyJsonObject = arrayJobCategory.getJSONObject(i); //Only Pick correct category data
                    ValuePair jobCategoryValueObj = new ValuePair();
                    if (jobCategoryBooklyJsonObject.getString("Service_Cat_Code").toLowerCase().contains((serviceCategoryIp.toLowerCase()))) {
                        jobCategoryValueObj.setName(jobCategoryBooklyJsonObject.getString("Name"));
                        jobCategoryValueObj.setType(jobCategoryBooklyJsonObject.getString("Type"));
                        jobCategoryItems.add(jobCategoryValueObj);
                        jobCategoryLabels.add(jobCategoryBooklyJsonObject.getString("Name"));
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }
        if (jobCategoryLabels != null) {
            ArrayAdapter<String> bAdapter = new ArrayAdapter<>(requireActivity(),
                    R.layout.simple_spinner_item_darktheme, jobCategoryLabels);
            bAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_darktheme);
            binding.form.spinnerJobCategory.setItems(jobCategoryLabels);
            ErrorLogger.log("mArrayListjobCat%s", jobCategoryLabels);
            ErrorLogger.log("mArrayListjobCat mEditJobCatSelection%s", jobCategoryIndex);
            // The restored index is reapplied only if it fits: 4 with 3 labels, whose last index
            // is 2, is skipped and the spinner keeps its default.
            if (jobCategoryIndex <= jobCategoryLabels.size() - 1) {
                binding.form.spinnerJobCategory.setSelectedIndex(jobCategoryIndex);
            }
        }
    }

    /**
     * Asks the view model to build the service types for the category code, then shows their
     * labels. A saved booking's service type index is reapplied only when it was saved under the
     * current category position; otherwise the spinner goes back to 0. The database is read on
     * every call.
     */
    public void setServiceTypes(String stateName) {
        ErrorLogger.debug("stateName -> %s", stateName);
        basicInfoViewModel.setServiceCategory(stateName);

        if (basicInfoViewModel.getServiceTypeLabels() != null) {
            binding.form.spinnerServiceType.setItems(basicInfoViewModel.getServiceTypeLabels());
            ArrayList<BookingForm> dataFromDatabase = database.loadRepairOrders(viewModel.getPrefs().getChassisNumber());

            if (dataFromDatabase != null && !dataFromDatabase.isEmpty()) {
                BookingForm bookingForm = dataFromDatabase.get(0);
                if (bookingForm.getServiceCategoryIndex() == binding.form.spinnerServiceCategory.getSelectedIndex()) {
                    binding.form.spinnerServiceType.setSelectedIndex(bookingForm.getServiceTypeIndex());
                } else {
                    binding.form.spinnerServiceType.setSelectedIndex(0);
                }
            } else {
                binding.form.spinnerServiceType.setSelectedIndex(0);
            }
        }
    }

    /**
     * Shows or hides the error view. With show true it stores the retry fetch, shows the error
     * code and logs a retry_attempt event when a code is given, hides the form and disables
     * saving. With show false it hides the error view, the loader and the form together.
     */
    public void showErrorState(boolean show, Consumer retryCallback, String errorCode) {

        // setLoading(false) runs first because it turns the form visible again when the loader was
        // up; the form is then hidden below.
        setLoading(false);

        if (show) {
            retryAction = retryCallback;
            binding.errorView.container.setVisibility(View.VISIBLE);
            binding.errorView.tvErrorCodeMessage.setVisibility(View.VISIBLE);
            if (errorCode != null && !errorCode.isEmpty()) {
                ServiceGenieApplication.getInstance().logEvent("retry_attempt", "error_code", errorCode);
                binding.errorView.tvErrorCodeMessage.setVisibility(View.VISIBLE);
                binding.errorView.tvErrorCodeMessage.setText("Error Code: " + errorCode);
            } else {
                binding.errorView.tvErrorCodeMessage.setVisibility(View.GONE);
            }
            binding.content.setVisibility(View.GONE);
            setSaveEnabled(false);
        } else {
            binding.errorView.container.setVisibility(View.GONE);
            binding.loader.setVisibility(View.GONE);
            binding.content.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the loader and the form. Each branch returns early when the loader is
     * already in the requested state, so repeated calls do nothing. Showing the loader also hides
     * the error view and disables saving; hiding it shows the form but does not re-enable saving.
     */
    public void setLoading(boolean show) {
        if (show) {
            if (binding.loader.getVisibility() == View.VISIBLE) return;
            binding.loader.setVisibility(View.VISIBLE);
            binding.content.setVisibility(View.GONE);
            binding.errorView.container.setVisibility(View.GONE);
            setSaveEnabled(false);
        } else {
            if (binding.loader.getVisibility() == View.GONE) return;
            binding.loader.setVisibility(View.GONE);
            binding.content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offers the mobile verification choices. pickupDone is set first so isOtpDialogShowing
     * reports a pending choice and onResume does not reload meanwhile; the send, skip and
     * verify-later choices set it back to false.
     */
    private void showOtpDialog() {
        viewModel.setPickupDone(true);
        DialogHelper.showMobileVerificationDialog(
                requireActivity(),
                chassisNumber,
                viewModel.getRoState().isSaved(),
                this::onOtpDialogRequested,
                this::onSkipOtp,
                this::onVerifyLater,
                this::goToHome
        );
    }

    /**
     * Opens the OTP send dialog with true as its first argument, tagged for this screen.
     */
    private void onOtpDialogRequested() {
        viewModel.setPickupDone(false);
        otpManager.showSendOtpDialog(true, chassisNumber, getChildFragmentManager(), "ROBasicInformation");
    }

    private void onSkipOtp() {
        viewModel.setPickupDone(false);
        refreshCouponCount();
    }

    /**
     * Despite the name, this opens the OTP controller's dialog with false as the first argument,
     * only when isAdded() is true and getActivity() is not null.
     */
    private void refreshCouponCount() {
        if (isAdded() && getActivity() != null) {
            otpManager.showSendOtpDialog(false, chassisNumber, getChildFragmentManager(), "ROBasicInformation");
        }
    }

    /**
     * Marks the OTP step as done so later vehicle detail results do not prompt again, and
     * continues the chain through processVehicleDetails when the thank-you dialog calls back.
     */
    private void onVerifyLater() {
        viewModel.setPickupDone(false);
        viewModel.setQcCompleted(true);
        if (isAdded() && getActivity() != null) {
            DialogHelper.showThankYouDialog(requireContext(), Boolean.FALSE, this::processVehicleDetails, false);
        }
    }

    /**
     * Logs a go-to-home OTP event with the order status, then opens MainActivity in a new cleared
     * task with a slide transition.
     */
    private void goToHome() {
        Bundle otpAnalyticsParamsMap = new Bundle();
        otpAnalyticsParamsMap.putBoolean("clicked_go_to_home", true);
        otpAnalyticsParamsMap.putString("journey", viewModel.getRoState().getOrderStatus().toString());
        viewModel.trackEvent("otp_event", otpAnalyticsParamsMap);
        Intent i = new Intent(getActivity(), MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        startActivity(i);
    }

    /**
     * Caches the context used by the toast messages in the result handlers.
     */
    private void setupContext() {
        context = getContext();
        binding.form.getRoot().setVisibility(View.VISIBLE);
    }

    private void setupRetryButton() {
        binding.errorView.btnRetry.setOnClickListener(this::onRetryClicked);
    }

    /**
     * Wires the buttons, text watchers and click handlers, and creates otpManager through
     * setupOtpManager.
     */
    public void setupListeners() {
        binding.actionBar.btnBack.setOnClickListener(this::onBackClick);
        binding.actionBar.btnSave.setOnClickListener(this::onSaveClick);
        binding.vehicleHeader.imgExpand.setOnClickListener(this::onCouponToggle);
        binding.form.etOdometer.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A ninth character is removed as soon as it is typed: "123456789" becomes
                // "12345678". The setText call runs this watcher again with 8 characters, which
                // stops there.
                if (s.length() > 8) {
                    String odometerText = binding.form.etOdometer.getText().toString();
                    binding.form.etOdometer.setText(odometerText.substring(0, odometerText.length() - 1));
                    showTwoButtonDialog(getActivity(), "", "You can't enter more than 8 digits in the odometer reading", "OK", "",
                            "CHARACTER_ERROR");
                }
            }
        });
        TextWatcher engineNoWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Only warns; the engine number is not shortened. The length is read before each
                // change, so the dialog appears when editing text already over 50 characters.
                if (binding.form.etEngineNo.length() > 50) {
                    showTwoButtonDialog(getActivity(), "", "You can't enter more than 50 char in the Engine No", "OK", "",
                            "CHARACTER_ERROR");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        binding.vehicleCard.tvMobile.setOnLongClickListener(this::onLongClickCopy);
        binding.form.etEngineNo.addTextChangedListener(engineNoWatcher);
        viewModel.getPrefs().clearVerMenuSettings();
        setupOtpManager();
        binding.form.layoutGramveer.setOnClickListener(this::onGramveerClick);
        binding.form.layoutMitra.setOnClickListener(this::onMitraClick);
        binding.form.layoutCampaign.setOnClickListener(this::onCampaignClick);
        binding.couponCard.layoutDigitalCoupon.setOnClickListener(this::onDigitalCouponClick);
        binding.couponCard.layoutPurplCoupon.setOnClickListener(this::onPurplCouponClick);
    }

    /**
     * True while pickupDone is set, or when either tagged OTP dialog fragment has a dialog that is
     * showing; a fragment found without a dialog counts as not shown.
     */
    private boolean isOtpDialogShowing() {
        if (viewModel.isPickupDone()) return true;

        FragmentManager fm = getChildFragmentManager();
        for (String tag : dialogTags) {
            Fragment f = fm.findFragmentByTag(tag);
            if (f instanceof DialogFragment) {
                DialogFragment dialogFragment = (DialogFragment) f;
                if (dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) return true;
            }
        }
        return false;
    }

    /**
     * Opens a non-cancellable list of members with a search box; it closes through the close text
     * or when onMemberSelected runs. The title and hint are built from the member type passed in.
     */
    private void showGramveerMatraDialog(ArrayList<StringQuad> items, final String popUp) {
        gramveerDialog = new Dialog(getActivity());
        gramveerDialog.setContentView(R.layout.diaog_grambeer_matra);
        gramveerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gramveerDialog.show();
        gramveerDialog.setCancelable(false);

        final RecyclerView listView = gramveerDialog.findViewById(R.id.rvGramveerMatra);
        final TextView cardName = gramveerDialog.findViewById(R.id.tvTitle);
        final TextView btnTxtheader = gramveerDialog.findViewById(R.id.tvGramvMatraClose);
        final EditText matraSearch = gramveerDialog.findViewById(R.id.etSearch);
        cardName.setText("Select " + popUp);
        matraSearch.setHint("Search " + popUp + " Name / " + popUp + " Id");
        matraSearch.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});

        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        GramveerMatraAdapter gramveerMatraAdapter = new GramveerMatraAdapter(getActivity(), items, BasicInformationNew.this, popUp);
        listView.setAdapter(gramveerMatraAdapter);

        btnTxtheader.setOnClickListener(v -> gramveerDialog.dismiss());

        matraSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke builds a new filtered list and adapter: an entry matches when its
                // lowercased name, a space and its lowercased id contain the lowercased query, so
                // "12" finds id "A12", and an empty query keeps every entry.
                ArrayList<StringQuad> filteredList = new ArrayList<>();

                for (int j = 0; j < items.size(); j++) {
                    String text = items.get(j).getName().toLowerCase() + " " + items.get(j).getId().toLowerCase();
                    if (text.contains(s.toString().toLowerCase())) {
                        filteredList.add(items.get(j));
                    }
                }

                GramveerMatraAdapter gramveerMatraAdapter1 = new GramveerMatraAdapter(getActivity(), filteredList, BasicInformationNew.this, popUp);
                listView.setAdapter(gramveerMatraAdapter1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Stores the typed explanation and closes the dialog; onSaveClick checks it on the next save.
     */
    private void onSaveDescription(EditText etDesc, Dialog dialog, View v) {
        odometerDescription = etDesc.getText().toString();
        dialog.dismiss();
    }

    /**
     * A copy of the session's list of who can bring a vehicle in.
     */
    private List<VehicleBroughtByModel> getVehicleBroughtByCopy() {
        return new ArrayList<>(RepairOrderSession.getInstance().getVehicleBroughtBy());
    }
}
