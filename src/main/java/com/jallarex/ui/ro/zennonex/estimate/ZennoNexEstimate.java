/*
 * Shows and edits the estimate for an open repair order and submits the changes. onResume reloads
 * verbatims, menu codes, parts and labours for the current chassis number from the local database
 * helper, resets the running totals and calls updateTotals, which fills the labels and rebuilds
 * the shared JSON arrays that the network steps later send. Saving is a chain of four asynchronous
 * posts, each started only from the previous one's success handler after a connectivity check:
 * createRepairOrder, fetchRoDetails, submitVehicleDeliveryDetails and submitRepairOrder. The
 * chain's last step clears the local tables and opens GenerateRo with the returned document links.
 * Fields such as the totals, pickAndDropList, customerAddress, createdDateTime and the reusable
 * request entity carry state between these steps.
 */
package com.jallarex.ui.ro.zennonex.estimate;

import app.customer.CustomerVehicle;
import app.customer.RepairOrder;
import app.customer.ServiceInfo;
import app.customer.VehicleDetails;
import app.customer.VehicleInfo;
import app.customer.VehicleRecord;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseFragment;
import com.jallarex.ui.ro.zennonex.viewmodel.RepairOrderViewModel;
import com.jallarex.ui.ro.openro.estimate.views.GenerateRo;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import app.booking.CustomerAddress;
import app.booking.ValuePair;
import app.database.RoEditDatabaseHelper;
import app.labour.CloseVerbatimAddLabour;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.util.NetworkChecker;
import app.workshop.PartsJson;
import logging.ErrorLogger;
import session.RepairOrderSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import estimate.editor.LabourEditAdapter;
import estimate.editor.MenuCodeEditAdapter;
import estimate.editor.PartEditAdapter;
import estimate.editor.VerbatimEditAdapter;

/**
 * One onClick handles the save button, the back arrow, the payment-mode arrow and the
 * delivery-date row, because each of them is registered with this fragment as listener.
 */
public class ZennoNexEstimate extends BaseFragment implements View.OnClickListener {
    private ConstraintLayout estimateLayout;
    private LinearLayoutManager verbatimLayoutManager;
    private RecyclerView verbatimRecycler;
    private FirebaseAnalytics analytics;
    private final String defaultText = "";
    private CustomerVehicle customerInfo;
    /**
     * Running sums that updateTotals adds onto. onResume zeroes them first, and createRepairOrder
     * sends them as the part, labour and total amounts without tax.
     */
    float partTotal = 0, laborTotal = 0;
    private String chassisNo = "";
    private int pickerYear;
    private int pickerMonth;
    private int pickerDay;
    /**
     * Standard hours of the labours that are not flagged out, summed in buildDetailJsonArrays and
     * sent by createRepairOrder with two decimals. It only adds, so onResume resets it before each
     * rebuild.
     */
    private Double totalLabourHrs = 0.0;
    /**
     * Consulted before every post in the save chain; when it reports no network, a snackbar is
     * shown instead of the call.
     */
    private NetworkChecker qwikChecker;
    /**
     * Timestamp made in createRepairOrder as "dd-MM-yyyy hh:mm:ssa" and passed down the chain as
     * dateTime, until submitRepairOrder turns it into the order's open time.
     */
    private String createdDateTime = "";
    /**
     * Filled with the current clock before the time picker opens, then overwritten in onTimeSet
     * with the picked hour converted to a 12-hour value.
     */
    private int hour, minute, second;
    private RecyclerView menuCodeRecycler, partRecycler, labourRecycler;
    private LinearLayoutManager menuCodeLayoutManager, partLayoutManager, labourLayoutManager;
    private MenuCodeEditAdapter menuCodeAdapter;
    private PartEditAdapter partAdapter;
    private LabourEditAdapter labourAdapter;
    private VerbatimEditAdapter verbatimAdapter;
    /**
     * Scoped to the host activity, so other fragments of the same activity share it. bindViews
     * takes the database helper from it, buildCustomerDetails reads addresses from it, and the
     * back button sets its progress.
     */
    private RepairOrderViewModel viewModel;
    /**
     * Builds the one-element customerDetails array for createRepairOrder. With no addresses in the
     * view model it returns the mostly blank variant. Otherwise the first address fills the owner
     * fields and a second address, if any, fills the user fields. An exception is logged and
     * whatever array exists so far is returned.
     */
    private JSONArray buildCustomerDetails(){
        JSONArray customerDetailsArray = new JSONArray();
        try {
            if (viewModel.getItems().isEmpty()) {
                return buildEmptyCustomerDetails();
            }
            JSONObject customerDetails = new JSONObject();
            List<CustomerAddress> addressList = viewModel.getItems();

            if (addressList.isEmpty()) {
                return buildEmptyCustomerDetails();
            }

            CustomerAddress primaryAddress   = addressList.get(0);
            CustomerAddress secondaryAddress = addressList.size() > 1 ? addressList.get(1) : null;

            // Side effect that later steps depend on: the first address's three lines and pin code
            // are joined with single spaces into customerAddress, which submitRepairOrder sends as
            // the customer address.
            customerAddress = primaryAddress.getCustAdrs1() + " " + primaryAddress.getCustAdrs2() + " "
                    + primaryAddress.getCustAdrs3() + " " + primaryAddress.getCustPinCd();

            // Code, name, birth date and communication indicator come from the vehicle's customer
            // record; only the contact and location fields come from the address.
            customerDetails.put("customerCode",        customerInfo.getCustmrId());
            customerDetails.put("customerName",        customerInfo.getFirstName());
            // formatBirthDate gives an empty string for a missing, blank or unparseable date, so
            // this key is never left out.
            customerDetails.put("birthDate",           formatBirthDate(customerInfo.getBirthDate()));
            customerDetails.put("communicationInd",    customerInfo.getComnctnInd());
            customerDetails.put("address1",            primaryAddress.getCustAdrs1());
            customerDetails.put("address2",            primaryAddress.getCustAdrs2());
            customerDetails.put("address3",            primaryAddress.getCustAdrs3());
            customerDetails.put("pin",                 primaryAddress.getCustPinCd());
            customerDetails.put("locality",            primaryAddress.getCustLoclty());
            // City and state codes are sent blank; only their names are taken from the address.
            customerDetails.put("cityCode",            "");
            customerDetails.put("cityName",            primaryAddress.getCustCity());
            customerDetails.put("stateCode",           "");
            customerDetails.put("stateName",           primaryAddress.getCustStat());
            customerDetails.put("mobile",              primaryAddress.getCustPhon1());
            customerDetails.put("phone1",              primaryAddress.getCustPhon2());
            customerDetails.put("phone2",              "");
            customerDetails.put("fax",                 primaryAddress.getCustFax());
            customerDetails.put("userFlag",            "");
            // The user identity fields repeat the owner's code, name and birth date whether or not
            // a second address exists.
            customerDetails.put("userCustomerCode",    customerInfo.getCustmrId());
            customerDetails.put("userCustomerName",    customerInfo.getFirstName());
            customerDetails.put("userBirthDate",       formatBirthDate(customerInfo.getBirthDate()));

            // With a single address, every user contact field is blank, including the
            // communication indicator.
            if (secondaryAddress == null) {
                customerDetails.put("userCommunicationInd", "");
                customerDetails.put("userAddress1",         "");
                customerDetails.put("userAddress2",         "");
                customerDetails.put("userAddress3",         "");
                customerDetails.put("userPin",              "");
                customerDetails.put("userLocality",         "");
                customerDetails.put("userCityCode",         "");
                customerDetails.put("userCityName",         "");
                customerDetails.put("userStateCode",        "");
                customerDetails.put("userStateName",        "");
                customerDetails.put("userMobile",           "");
                customerDetails.put("userPhone1",           "");
                customerDetails.put("userPhone2",           "");
                customerDetails.put("userFax",              "");
            } else {
                // When a second address exists, the communication indicator is still the
                // customer's, while the other user fields come from that address.
                customerDetails.put("userCommunicationInd", customerInfo.getComnctnInd());
                customerDetails.put("userAddress1",         secondaryAddress.getCustAdrs1());
                customerDetails.put("userAddress2",         secondaryAddress.getCustAdrs2());
                customerDetails.put("userAddress3",         secondaryAddress.getCustAdrs3());
                customerDetails.put("userPin",              secondaryAddress.getCustPinCd());
                customerDetails.put("userLocality",         secondaryAddress.getCustLoclty());
                customerDetails.put("userCityCode",         "");
                customerDetails.put("userCityName",         secondaryAddress.getCustCity());
                customerDetails.put("userStateCode",        "");
                customerDetails.put("userStateName",        secondaryAddress.getCustStat());
                customerDetails.put("userMobile",           secondaryAddress.getCustPhon1());
                customerDetails.put("userPhone1",           secondaryAddress.getCustPhon2());
                customerDetails.put("userPhone2",           "");
                customerDetails.put("userFax",              secondaryAddress.getCustFax());
            }

            // Only a fully built object is added; if any put fails before this, the caller
            // receives an empty array.
            customerDetailsArray.put(customerDetails);
        } catch (Exception e) { ErrorLogger.logException(e); }
        return customerDetailsArray;
    }
    /**
     * Fixed placeholder with every road-test field blank. submitRepairOrder sends it as
     * Pre_Repair_Road_Test, while createRepairOrder uses buildRoadTestDetailsFromRo instead.
     */
    private JSONArray buildRoadTestDetails() {
        JSONArray array = new JSONArray();
        try {
            JSONObject testObject = new JSONObject();
            testObject.put("srlNo",                        "");
            testObject.put("preRepairRoadTestStatus",      "");
            testObject.put("preRepairRoadTestDoneBy",      "");
            testObject.put("preRepairRoadTestObsrvtn",     "");
            testObject.put("postRepairRoadTestStats",      "");
            testObject.put("postRepairRoadTestDoneBy",     "");
            testObject.put("postRepairRoadTestObsrvtn",    "");
            array.put(testObject);
        } catch (Exception e) { ErrorLogger.logException(e); }
        return array;
    }
    /**
     * Maps the first pick-drop record to the pickup and drop keys. Each key is filled from the
     * getter beside it, and the getter names do not describe the keys, so go by the pairing. An
     * empty list makes get(0) throw, which is logged, and an empty array is returned.
     */
    private JSONArray buildPickupDropDetails(ArrayList<VehicleDetails> pickup, int type) {
        JSONArray array = new JSONArray();
        try {
            JSONObject pickupDrop = new JSONObject();

            // Only the first record is read; any further records in the list are ignored.
            pickupDrop.put("pickUpType",    pickup.get(0).getEngineNo());
            pickupDrop.put("pickupDate",    pickup.get(0).getOwnerState());
            // The four time fields turn null or empty into an empty string, so the request never
            // carries a JSON null for them.
            pickupDrop.put("pickupFromTime",(pickup.get(0).getOwnerZip() == null || pickup.get(0).getOwnerZip().equalsIgnoreCase(""))
                    ? "" : pickup.get(0).getOwnerZip());
            pickupDrop.put("pickupToTime",  (pickup.get(0).getWarrantyEnd() == null || pickup.get(0).getWarrantyEnd().equalsIgnoreCase(""))
                    ? "" : pickup.get(0).getWarrantyEnd());
            pickupDrop.put("pickupLocation",pickup.get(0).getOwnerCountry());
            // An empty charge is sent as the number 0; any other value is sent as the stored
            // string. The drop charge below follows the same rule.
            pickupDrop.put("pickUpcharges", pickup.get(0).getOwnerCity().equalsIgnoreCase("") ? 0 : pickup.get(0).getOwnerCity());
            // type selects who did the pickup and drop: 0, used by createRepairOrder, takes
            // getOwnerPhone and getRegionCode; 1, used by submitRepairOrder, takes getOwnerEmail
            // and getDealerCode.
            pickupDrop.put("pickedBy",      type == 0 ? pickup.get(0).getOwnerPhone() : pickup.get(0).getOwnerEmail());
            pickupDrop.put("pickUpRmrks",   pickup.get(0).getPurchaseDate());
            pickupDrop.put("drvStatus",     pickup.get(0).getPurchaseDealer());
            pickupDrop.put("dropType",      pickup.get(0).getEngineType());
            pickupDrop.put("dropDate",      pickup.get(0).getModelCode());
            pickupDrop.put("dropFromTime",  (pickup.get(0).getTrimCode() == null || pickup.get(0).getTrimCode().equalsIgnoreCase(""))
                    ? "" : pickup.get(0).getTrimCode());
            pickupDrop.put("dropToTime",    (pickup.get(0).getRegistrationNo() == null || pickup.get(0).getRegistrationNo().equalsIgnoreCase(""))
                    ? "" : pickup.get(0).getRegistrationNo());
            pickupDrop.put("dropLocation",  pickup.get(0).getFuelType());
            pickupDrop.put("dropCharges",   pickup.get(0).getBranchCode().equalsIgnoreCase("") ? 0 : pickup.get(0).getBranchCode());
            pickupDrop.put("dropBy",        type == 0 ? pickup.get(0).getRegionCode() : pickup.get(0).getDealerCode());
            pickupDrop.put("dropRemarks",   pickup.get(0).getTransmission());
            pickupDrop.put("dropDrvStatus", pickup.get(0).getVariantCode());

            // Display names are sent alongside the type and status codes above, for the pickup
            // type, driver status, drop type and drop driver status.
            pickupDrop.put("pickUpTypeName",  pickup.get(0).getChassisNo());
            pickupDrop.put("drvStatusName",   pickup.get(0).getInvoiceNo());
            pickupDrop.put("dropTypeName",    pickup.get(0).getBodyType());
            pickupDrop.put("dropDrvStatusName",pickup.get(0).getColorCode());

            array.put(pickupDrop);
        } catch (Exception e) { ErrorLogger.logException(e); }
        return array;
    }
    /**
     * Placeholder with one blank coupon entry, sent by createRepairOrder under purpleOrTopGear.
     */
    private JSONArray buildCouponDetails() {
        JSONArray array = new JSONArray();
        try {
            JSONObject coupon = new JSONObject();
            coupon.put("couponType",   "");
            coupon.put("couponNumber", "");
            coupon.put("checkBox",     "");
            array.put(coupon);
        } catch (Exception e) { ErrorLogger.logException(e); }
        return array;
    }
    /**
     * Placeholder quotation: numeric fields are zero and text fields blank, so the key is present
     * even though no quotation exists.
     */
    private JSONArray buildQuotationDetails() {
        JSONArray array = new JSONArray();
        try {
            JSONObject quotation = new JSONObject();
            quotation.put("quotationNo",    "");
            quotation.put("quotationDate",  "");
            quotation.put("suplmntNo",      0);
            quotation.put("suplmntDate",    "");
            quotation.put("quotationAmnt",  0);
            quotation.put("active",         "");
            quotation.put("quotationHdrSk", 0);
            array.put(quotation);
        } catch (Exception e) { ErrorLogger.logException(e); }
        return array;
    }
    /**
     * Road-test status and done-by values come from the first repair order record; both
     * observation fields are sent blank. An empty list throws, is logged, and yields an empty
     * array.
     */
    private JSONArray buildRoadTestDetailsFromRo(ArrayList<RepairOrder> ros) {
        JSONArray array = new JSONArray();
        try {
            JSONObject testObject = new JSONObject();
            testObject.put("srlNo",                     ros.get(0).getSrlNo());
            testObject.put("preRepairRoadTestStatus",   ros.get(0).getPreRepairRoadTestStatus());
            testObject.put("preRepairRoadTestDoneBy",   ros.get(0).getPreRepairRoadTestDoneBy());
            testObject.put("preRepairRoadTestObsrvtn",  "");
            testObject.put("postRepairRoadTestStats",   ros.get(0).getPostRepairRoadTestStatus());
            testObject.put("postRepairRoadTestDoneBy",  ros.get(0).getPostRepairRoadTestDoneBy());
            testObject.put("postRepairRoadTestObsrvtn", "");
            array.put(testObject);
        } catch (Exception e) { ErrorLogger.logException(e); }
        return array;
    }
    /**
     * Placeholder aggregate entry with every make and id field blank.
     */
    private JSONArray buildAggregateDetails() {
        JSONArray array = new JSONArray();
        try {
            JSONObject aggDetail = new JSONObject();
            aggDetail.put("srlNo",             "");
            aggDetail.put("batteryMake",       "");
            aggDetail.put("batteryIdOrNo",     "");
            aggDetail.put("frontLeftTyreMake", "");
            aggDetail.put("frontLeftTyreIdOrNo","");
            aggDetail.put("starterMotorMake",  "");
            aggDetail.put("starterMotorIdOrNo","");
            aggDetail.put("frontRightTyreMake","");
            aggDetail.put("frontRightTyreIdOrNo","");
            aggDetail.put("alternatorMake",    "");
            aggDetail.put("alternatorIdOrNo",  "");
            aggDetail.put("rearLeftTyreMake",  "");
            aggDetail.put("rearLeftTyreIdorNo","");
            aggDetail.put("fuelInjPumpMake",   "");
            aggDetail.put("fuelInjPumpIdOrNo", "");
            aggDetail.put("rearRightTyreMake", "");
            aggDetail.put("rearRightTyreIdOrNo","");
            aggDetail.put("spareWheelTyreMake","");
            aggDetail.put("spareWheelTyreIdorNo","");
            array.put(aggDetail);
        } catch (Exception e) { ErrorLogger.logException(e); }
        return array;
    }
    /**
     * Placeholder OBD entry: obdSk is zero and each code slot and the insert/update indicator are
     * blank.
     */
    private JSONArray buildObdCodeDetails() {
        JSONArray array = new JSONArray();
        try {
            JSONObject obd = new JSONObject();
            obd.put("obdSk",      0);
            obd.put("obdCode1",   "");
            obd.put("obdCode2",   "");
            obd.put("obdCode3",   "");
            obd.put("obdCode4",   "");
            obd.put("obdCode5",   "");
            obd.put("obdCode6",   "");
            obd.put("obdCode7",   "");
            obd.put("obdCode8",   "");
            obd.put("obdCode9",   "");
            obd.put("obdCode11",  "");
            obd.put("obdCode12",  "");
            obd.put("obdCode13",  "");
            obd.put("obdCode14",  "");
            obd.put("obdCode15",  "");
            obd.put("obdCode16",  "");
            obd.put("obdCode17",  "");
            obd.put("obdCode18",  "");
            obd.put("obdCode19",  "");
            obd.put("obdCode20",  "");
            obd.put("insUpdInd",  "");
            array.put(obd);
        } catch (Exception e) { ErrorLogger.logException(e); }
        return array;
    }

    private TextView tvPartAmount;

    private TextView tvLabourAmount;

    private TextView tvInitialEstimationAmount;

    private LinearLayout llFirst,llBottomFirst;
    private TextView tvTotalHrs;
    private TextView save_next;
    private LinearLayout back_image ;

    /**
     * Verbatim rows for the chassis, reloaded in onResume and read by buildDetailJsonArrays to
     * build the demanded and verbatim arrays.
     */
    private ArrayList<VehicleInfo> list;
    /**
     * The three display lists start as empty lists in bindViews so that onResume's isEmpty calls
     * have an object to work on; onResume then replaces each with a fresh query result.
     */
    private ArrayList<VehicleRecord> partList = null ;
    private ArrayList<CloseVerbatimAddLabour> labourList = null;
    private ArrayList<ServiceInfo> defaultArrayList = null;
    /**
     * Request arrays shared by the save chain. buildDetailJsonArrays refills them from the
     * database, createRepairOrder sends the menu, demanded, labour and part arrays, and
     * submitRepairOrder sends the verbatim, part, labour and menu arrays.
     */
    private JSONArray menuJSONArray = null;
    private JSONArray demandedJSONArray = null;
    private JSONArray labourJSONArray = null;
    private JSONArray partJSONArray = null;
    private JSONArray verbatimJSONArray = null;

    private Calendar calendar;
    private LinearLayout llEstimateDate, llEstimateDateHeader;
    private TextView tvDisplayEstimateDeliveryDate;
    private JSONArray dummyArray;
    private TextView tvTotalAmount, tvEstTotalAmount;
    private TextView tvEstDeliveryDate;
    /**
     * Pick-drop records loaded in onResume. Both posts that include pick-drop details read the
     * first entry through buildPickupDropDetails.
     */
    private ArrayList<VehicleDetails> pickAndDropList;
    private LinearLayout llBallParkEstimateDeliveryDate;
    private CheckBox checkBoxQuick;
    /**
     * Request body reused by every post. Each method assigns it before setting its content type,
     * so it holds only the most recent request.
     */
    private StringEntity entity;
    /**
     * Holds the result of the latest connectivity check; every step of the save chain sets it just
     * before deciding whether to continue.
     */
    private Boolean quickServChanges = false;
    private LinearLayout llMenuCode;
    private LinearLayout llLabour;
    private LinearLayout llPart;
    private TextView tvExclusiveTax;
    /**
     * Code of the chosen payment mode; empty while the placeholder is selected. createRepairOrder
     * sends it as paymentMode.
     */
    private String paymentMode = "";
    /**
     * Spinner position of the repair order's stored payment mode, counted with the placeholder at
     * position 0.
     */
    private int selectedPaymentModeIndex = 0;
    private Spinner spnPaymentMode;
    /**
     * Zero-padded "dd-MM-yyyy" date from the date picker; the time picker appends the chosen time
     * to it.
     */
    private String selectedDate = "";
    private ImageView imgspnPaymentMode;
    /**
     * Set as a side effect of buildCustomerDetails during createRepairOrder and read later by
     * submitRepairOrder.
     */
    private String customerAddress = "";
    /**
     * Parallel lists: position n of the spinner labels matches position n of the name/code pairs,
     * with the placeholder at 0 in both.
     */
    private ArrayList<String> paymentModesName;
    private ArrayList<ValuePair> paymentModeList;
    /**
     * Local store for the repair order being edited; it is obtained from the view model in
     * bindViews and cleared after a successful final submission.
     */
    private RoEditDatabaseHelper qwikServiceDbHelper;

    /**
     * Stores the argument under "param1"; none of this class's own methods read it back.
     */
    public static ZennoNexEstimate newInstance(Integer param1) {
        ZennoNexEstimate fragment = new ZennoNexEstimate();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles the secondary answer of the QUICK_DELIVERY_WARNING dialog that onClick shows when a
     * quick-service delivery is more than 90 minutes away: the order is submitted with the chosen
     * time, provided the network is available.
     */
    @Override
    public void onSecondaryAction(String eventType) {
        super.onSecondaryAction(eventType);
        if (eventType.equalsIgnoreCase("QUICK_DELIVERY_WARNING")) {
            quickServChanges = qwikChecker.isNetworkAvailable();
            if (quickServChanges) {
                createRepairOrder();
            } else {
                showNoInternetSnackbar();
            }
        }
    }

    /**
     * Adds nothing to the base behaviour, so the primary answer of that dialog starts no
     * submission.
     */
    @Override
    public void onPrimaryAction(String eventType) {
        super.onPrimaryAction(eventType);
    }

    /**
     * Only inflates the layout; views are looked up later in onViewCreated through bindViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_r_o_estimate, container, false);
    }

    /**
     * Runs on every return to the screen, so rows changed in other screens appear here. It
     * rebuilds the verbatim, menu-code, part and labour lists, hides empty sections, recomputes
     * totals and request arrays, and refreshes the amount, delivery date, estimate date and
     * quick-service checkbox from the first repair order record.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The old list is cleared before the field is pointed at a new query result, which relies
        // on bindViews having created the list.
        if (!list.isEmpty())
        {
            list.clear();
        }
        // Only a non-empty result installs a new verbatim adapter; unlike the other sections, the
        // verbatim list has no visibility toggle here.
        list = qwikServiceDbHelper.getVerbatims(chassisNo);
        if (list != null && !list.isEmpty())
        {
            verbatimAdapter = new VerbatimEditAdapter(list, qwikServiceDbHelper);
            verbatimRecycler.setAdapter(verbatimAdapter);
        }

        if (!defaultArrayList.isEmpty())
            defaultArrayList.clear();
        // Menu, part and labour queries use the session's chassis number, while the verbatim query
        // uses the field copied from it in onViewCreated.
        defaultArrayList = qwikServiceDbHelper.getMenuTypes(RepairOrderSession.getInstance().getSettings().getChassisNo());
        if (defaultArrayList != null && !defaultArrayList.isEmpty())
        {
            llMenuCode.setVisibility(View.VISIBLE);
           menuCodeAdapter = new MenuCodeEditAdapter(getActivity(), defaultArrayList);
            menuCodeRecycler.setAdapter(menuCodeAdapter);
        }
        else
        {
            llMenuCode.setVisibility(View.GONE);
        }

        // The "false" argument limits the displayed parts, and the labours below, to rows with
        // that flag value; buildDetailJsonArrays later reads all parts and labours instead.
        if (!partList.isEmpty())
            partList.clear();
        partList = qwikServiceDbHelper.getPartsByChassisAndFlag(RepairOrderSession.getInstance().getSettings().getChassisNo(),
                "false");
        if (partList != null && !partList.isEmpty())
        {
            llPart.setVisibility(View.VISIBLE);
          partAdapter = new PartEditAdapter(getActivity(), partList);
            partRecycler.setAdapter(partAdapter);
        }
        else
        {
            llPart.setVisibility(View.GONE);
        }

        if (!labourList.isEmpty())
            labourList.clear();
        labourList = qwikServiceDbHelper.getLaboursByChassisAndFlag(RepairOrderSession.getInstance().getSettings().getChassisNo(),
                "false");
        if (labourList != null && !labourList.isEmpty())
        {
            llLabour.setVisibility(View.VISIBLE);
            labourAdapter = new LabourEditAdapter( labourList);
            labourRecycler.setAdapter(labourAdapter);
        }
        else
        {
            llLabour.setVisibility(View.GONE);
        }

        // updateTotals adds onto these fields and buildDetailJsonArrays adds onto the hours, so
        // without this reset each resume would add the same amounts again.
        partTotal = 0;
        laborTotal = 0;
        totalLabourHrs = 0.0;
        updateTotals();

        // Only the first repair order record for the chassis is used; with none, the amount, dates
        // and checkbox keep their previous state.
        ArrayList<RepairOrder> openRO = qwikServiceDbHelper.getRoDetails(chassisNo);
        if(openRO!=null && !openRO.isEmpty()) {
            RepairOrder repairOrder = openRO.get(0);
            ErrorLogger.logMessage("oipoiuyiuytyryt Remark  " + repairOrder.getRemarks());

            // Shows the stored total amount prefixed with the rs_symbol string resource and a
            // space.
            tvInitialEstimationAmount.setText(getResources().getString(R.string.rs_symbol) + " " + repairOrder.getTotalAmount());

            // Reloaded on each resume; the delivery-date choice below and both later pick-drop
            // payloads depend on this list.
            pickAndDropList = qwikServiceDbHelper.getPickDrops(RepairOrderSession.getInstance().getSettings().getChassisNo());
            if (!pickAndDropList.isEmpty()) {
                ErrorLogger.logMessage("uiqtoriuqwyeiu FromPickDropData- "
                        + pickAndDropList.get(0).getModelCode() + "--" + pickAndDropList.get(0).getTrimCode());
                // The delivery date is taken from the pick-drop record's drop date and time when
                // both are non-empty. Otherwise it uses the RO's promised delivery date and time, and
                // otherwise it is blank. It is not set at all when there is no pick-drop record.
                if (!pickAndDropList.get(0).getModelCode().equalsIgnoreCase("")
                        && !pickAndDropList.get(0).getTrimCode().equalsIgnoreCase("")) {
                    // combineDateAndTime turns a drop time such as "9:30" into "09:30AM" after the
                    // drop date, which is the same "dd-MM-yyyy hh:mma" form the time picker writes
                    // and onClick parses.
                    tvEstDeliveryDate.setText(combineDateAndTime(pickAndDropList.get(0).getModelCode(),
                            pickAndDropList.get(0).getTrimCode()));
                }
                else if (repairOrder.getCreatedDate() == null || repairOrder.getCreatedDate().trim().isEmpty()
                        || repairOrder.getCreatedTime() == null || repairOrder.getCreatedTime().trim().isEmpty()) {
                    // Blank delivery text makes onClick ask for a delivery date before anything
                    // can be saved.
                    tvEstDeliveryDate.setText("");
                }
                else {
                    ErrorLogger.logMessage("uiqtoriuqwyeiu FromRoCreatedData- "
                            + repairOrder.getCreatedDate() + "--" + repairOrder.getCreatedTime());
                    // The stored date and 24-hour time are joined with a space and redisplayed in
                    // 12-hour form, so a time of "14:05:00" shows as "02:05PM".
                    tvEstDeliveryDate.setText(toDisplayDateTime(repairOrder.getCreatedDate() + " " + repairOrder.getCreatedTime()));
                }
            }

            // The estimate-date header is hidden when the record has no created date; otherwise it
            // shows a "MMM dd" date and, if a time exists, the time as "hh:mm a".
            if (repairOrder.getCreatedDate() == null || repairOrder.getCreatedDate().equals(null) || repairOrder.getCreatedDate().equals("")) {
                llEstimateDateHeader.setVisibility(View.GONE);
            } else {
                llEstimateDateHeader.setVisibility(View.VISIBLE);
                if (repairOrder.getCreatedTime() == null || repairOrder.getCreatedTime().equals(null) || repairOrder.getCreatedTime().equals("")) {
                    // formatShortDate yields the abbreviated month and day; without a time no
                    // trailing comma is added.
                    tvDisplayEstimateDeliveryDate.setText(formatShortDate(repairOrder.getCreatedDate()));

                } else {
                    tvDisplayEstimateDeliveryDate.setText(formatShortDate(repairOrder.getCreatedDate())
                            + ", " + formatTime(repairOrder.getCreatedTime()));
                }
            }
            // The checkbox is hidden in both branches, but its checked state still matters: it
            // drives comExpOrPerQwik, express_Service and the 90-minute check in onClick. For
            // categories F, M, P and R it follows the record's quick flag "Y"; for any other
            // category it is unchecked.
            if (repairOrder.getServiceCategory().equalsIgnoreCase("F")
                    || repairOrder.getServiceCategory().equalsIgnoreCase("M")
                    || repairOrder.getServiceCategory().equalsIgnoreCase("P")
                    || repairOrder.getServiceCategory().equalsIgnoreCase("R")) {
                checkBoxQuick.setVisibility(View.GONE);
                checkBoxQuick.setChecked(repairOrder.getQuickFlag().equalsIgnoreCase("Y"));
            } else {
                checkBoxQuick.setVisibility(View.GONE);
                checkBoxQuick.setChecked(false);
            }
        }
    }

    /**
     * First step of the save chain. It sends an update request (reqstType "U") built from the
     * first repair order record, the customer record, session settings, the totals and the arrays
     * built in updateTotals, plus several placeholder arrays. On a reply whose isSuccessful is "1"
     * it passes the returned roId and the creation timestamp to fetchRoDetails.
     */
    public void createRepairOrder() {
        AsyncHttpClient client = new AsyncHttpClient();
        String createRoUrl = ApiConfig.createRoUrl;
        try {
            JSONObject requestBody = new JSONObject();
            // Pattern with seconds and an AM/PM marker in the default locale; toIsoDateTime parses
            // the same pattern when submitRepairOrder uses this value.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ssa");
            createdDateTime = dateFormat.format(Calendar.getInstance().getTime());
            // An empty result makes get(0) throw inside the try, so the error is logged and no
            // request is sent.
            ArrayList<RepairOrder> roList = qwikServiceDbHelper.getRoDetails(chassisNo);
            RepairOrder repairOrder = roList.get(0);
            requestBody.put("userId", RepairOrderSession.getInstance().getSettings().getUserId());
            requestBody.put("parentGroup", RepairOrderSession.getInstance().getSettings().getParentGroup());
            requestBody.put("locationCode", RepairOrderSession.getInstance().getSettings().getLocationCode());
            requestBody.put("reqstType", "U");
            requestBody.put("repairOrderNo", repairOrder.getRepairOrderNo());
            requestBody.put("dateAndTime", createdDateTime);
            requestBody.put("regNo", customerInfo.getRegNo());
            requestBody.put("chassisNo", repairOrder.getChassisNo());
            requestBody.put("engineNo", customerInfo.getEnginenumber());
            requestBody.put("validEngineNo", customerInfo.getEnginenumber());
            requestBody.put("source", repairOrder.getRoSource());
            requestBody.put("kmReading", repairOrder.getKmReading());

            // The checkbox state set in onResume decides the quick-service indicator: checked
            // sends "Y", unchecked "N".
            if (checkBoxQuick.isChecked()) {
                requestBody.put("comExpOrPerQwik", "Y");
            } else {
                requestBody.put("comExpOrPerQwik", "N");
            }

            // The spot-care flag is stored as the text "true"; any other value, including a
            // different case of a different word, sends "N".
            if (repairOrder.getSpotCareFlag().equalsIgnoreCase("true")) {
                requestBody.put("spotCare", "Y");
            } else {
                requestBody.put("spotCare", "N");
            }

            requestBody.put("gramveerName", repairOrder.getGramveerName());
            requestBody.put("gramveerId", repairOrder.getGramveerId());
            requestBody.put("mitraName", repairOrder.getMitraName());
            requestBody.put("mitraId", repairOrder.getMitraId());
            requestBody.put("serviceCategory", repairOrder.getServiceCategory());
            requestBody.put("serviceType", repairOrder.getServiceType());
            // Converts the displayed "dd-MM-yyyy hh:mma" value into the same form with seconds, so
            // "09:30AM" becomes "09:30:00AM"; unparseable text sends an empty string.
            requestBody.put("promisedDelDtTime", toDeliveryDateTime(tvEstDeliveryDate.getText().toString()));
            requestBody.put("mpactAppId", repairOrder.getMpactAppId());
            requestBody.put("breakDown", repairOrder.getBreakDown());
            // Two decimals in the default locale, so hours of 1.5 and 2.25 are sent as "3.75".
            requestBody.put("totalLabourHrs", String.format("%.2f", totalLabourHrs));
            requestBody.put("jobCategory", repairOrder.getJobCategory());
            requestBody.put("bayCode", repairOrder.getBayCode());
            requestBody.put("technicianGroup", repairOrder.getTechnicianGroup());
            requestBody.put("serviceAdvisor", RepairOrderSession.getInstance().getSettings().getServiceAdvisor());
            requestBody.put("technician", "");
            requestBody.put("OdoReplacedKm", repairOrder.getOdoReplacedKm());
            requestBody.put("prvKm", repairOrder.getPrvKm());
            requestBody.put("totalKm", repairOrder.getTotalKm());

            requestBody.put("lastFollowUpDate","");
            requestBody.put("lastFollowUpBy", "");
            requestBody.put("lastFollowUpStatus", "");
            // Totals come from updateTotals; with parts of 1200.5 and labour of 800 the three keys
            // carry 1200.5, 800.0 and 2000.5.
            requestBody.put("initlEstmtdPartAmtWoutTax", partTotal);
            requestBody.put("initlEstmtdLabourAmtWoutTax", laborTotal);
            requestBody.put("initlEstmtdTotalAmtWoutTax", partTotal + laborTotal);

            requestBody.put("odoResetKm", repairOrder.getOdoResetKm());
            requestBody.put("xuvExtdWarntyCertRecvd", "");
            requestBody.put("labourDiscPerc", 0);
            requestBody.put("partDiscPerc", 0);
            requestBody.put("authorisedBy", "");
            requestBody.put("saleType",repairOrder.getSaleType());

            requestBody.put("campaignNo",repairOrder.getCampaignNo());
            requestBody.put("custName", customerInfo.getFirstName());
            requestBody.put("oemPrivilegeCust", customerInfo.getPrivilegeCustomer());
            requestBody.put("reVisit", "N");
            requestBody.put("vipDealer", "N");
            requestBody.put("purpleClubType", "");
            requestBody.put("purpleClubNo", "");
            requestBody.put("loyaltyCardNo", customerInfo.getLoyaltyCardNumber());
            requestBody.put("udayCouponNo", "");
            requestBody.put("vehicleTow", repairOrder.getVehicleTow());
            requestBody.put("closedDateTime", "");
            requestBody.put("referralCouponNo", "");
            requestBody.put("remarks", repairOrder.getRemarks());

            requestBody.put("costRevApprvlRsn", "");
            requestBody.put("costRevAprvlRsnRmrks", "");
            requestBody.put("timeRevAprvlRsn", "");
            requestBody.put("timeRevAprvlRsnRmrks", "");
            requestBody.put("kmChangeReasonCode", "");
            requestBody.put("bodyAndPaintDamages", "");
            requestBody.put("custTaxType", repairOrder.getCustTaxType());

            requestBody.put("signatureExistFlag", "N");
            requestBody.put("custApprvlStatus", "PEND");
            requestBody.put("modeOfDelivery", "");
            requestBody.put("customerApprovalMode", "Y");
            requestBody.put("vehicleBroughtBy", repairOrder.getVehicleBroughtBy());
            requestBody.put("broughtByName", repairOrder.getBroughtByName());
            requestBody.put("roCheck","");
            requestBody.put("CustVerflag","");
            requestBody.put("schmeType", "");


            requestBody.put("sourceValue", "Tab");
            requestBody.put("nnroId", repairOrder.getNnroId());

            // These arrays reflect the database as of the last onResume, because they are rebuilt
            // only there through updateTotals.
            requestBody.put("demandedRepairDtls", demandedJSONArray);

            JSONArray roQuotationDetails = buildQuotationDetails();
            requestBody.put("quotationDetails", roQuotationDetails);

            requestBody.put("menuCodeDetails", menuJSONArray);

            requestBody.put("labourDetails", labourJSONArray);
            requestBody.put("partDetails", partJSONArray);

            // type 0 selects the phone and region-code values for the pickedBy and dropBy keys.
            JSONArray pdDetails = buildPickupDropDetails(pickAndDropList, 0);
            requestBody.put("pickupDropDtls", pdDetails);

            JSONArray coupons = buildCouponDetails();
            requestBody.put("purpleOrTopGear", coupons);

            JSONArray obdCodes = buildObdCodeDetails();
            requestBody.put("obdCodesDetails", obdCodes);

            JSONArray roadTestArr = buildRoadTestDetailsFromRo(roList);
            requestBody.put("roadTestDetails", roadTestArr);

            JSONArray aggregateArr = buildAggregateDetails();
            requestBody.put("aggregateDtls", aggregateArr);

            // Called last among the builders; besides the returned array it sets customerAddress,
            // which submitRepairOrder reads two steps later.
            JSONArray custDetails = buildCustomerDetails();
            requestBody.put("customerDetails", custDetails);

            requestBody.put("paymentMode", paymentMode);
            // The serialized body replaces the shared entity field and is encoded as UTF-8.
            entity = new StringEntity(requestBody.toString(), "UTF-8");
            client.setTimeout(ApiConfig.readTimeout);
            client.addHeader("Content-Type", "application/json");
            // Client id and key come from ApiConfig; the subscription key comes from the session
            // with argument true, whereas the two later steps ask the session with false.
            client.addHeader("client_skey", ApiConfig.subscriptionKey);
            client.addHeader("client_id", ApiConfig.roSourceCode);
            client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));

            // The post is asynchronous, so the method returns at once and the next step runs only
            // inside onSuccess.
            client.post(getActivity(), createRoUrl, entity, "application/json", new JsonHttpResponseHandler()
            {
                @Override
                public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response)
                {
                    super.onSuccess(statusCode, headers, response);
                    ErrorLogger.logMessage("hghghghgh Create Test Res- " + response);
                    hideLoader();

                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "3");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SubmitRO");
                    // A submit event with a fixed item id and name is logged on every successful
                    // HTTP response, before the server's own success flag is checked.
                    analytics.logEvent(ApiConfig.roSubmitEvent, bundle);

                    try {
                        // Success is the string "1" under isSuccessful; any other value shows the
                        // server's message and stops the chain.
                        if (response.getString("isSuccessful").equals("1")) {
                            quickServChanges = qwikChecker.isNetworkAvailable();
                            if (quickServChanges) {
                                fetchRoDetails(response.getString("roId"), createdDateTime);
                            } else {
                                showNoInternetSnackbar();
                            }
                        } else {
                            // A missing message key throws here and is only logged, so the user
                            // sees nothing in that case.
                            showOkDialog(response.getString("message"));
                        }
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                }

                // The three failure overloads cover text, JSON object and JSON array error bodies;
                // each hides the loader and logs, and none shows a message to the user.
                @Override
                public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String res, Throwable t) {
                    super.onFailure(statusCode, headers, res, t);
                    hideLoader();
                    ErrorLogger.logMessage("hghghghgh Create Test ErrorRes- " + res);
                }

                @Override
                public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable t, JSONObject jsonObject) {
                    super.onFailure(statusCode, headers, t, jsonObject);
                    hideLoader();
                    ErrorLogger.logMessage("hghghghgh Create Test ErrorRes- " + jsonObject);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable t, JSONArray jsonArray) {
                    super.onFailure(statusCode, headers, t, jsonArray);
                    hideLoader();
                    ErrorLogger.logMessage("hghghghgh Create Test ErrorRes- " + jsonArray);
                }


                @Override
                public void onStart() {
                    super.onStart();
                    hideLoaderIfAttached();
                }
            });
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }
    /**
     * Second step: asks the server for the order's details by roId and chassis number, then hands
     * the base amount, GST amount, delivery date and time, vehicle data, quick flag and the first
     * customer's mobile and name to submitVehicleDeliveryDetails.
     */
    public void fetchRoDetails(String finalRoNo, String dateTime) {
        AsyncHttpClient client = new AsyncHttpClient();
        final String getRoDetailUrl = ApiConfig.getRoDetailUrl;

        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("userId", RepairOrderSession.getInstance().getSettings().getUserId());
            // This request spells its keys differently from createRepairOrder ("parntGrop",
            // "loctnCode"), so keep them as they are when editing.
            requestBody.put("parntGrop", RepairOrderSession.getInstance().getSettings().getParentGroup());
            requestBody.put("loctnCode", RepairOrderSession.getInstance().getSettings().getLocationCode());
            requestBody.put("roId", finalRoNo);
            requestBody.put("chassisNo", RepairOrderSession.getInstance().getSettings().getChassisNo());
            requestBody.put("requestFrom", "T");

            ErrorLogger.logMessage("hghghghgh vvvvv RoDetails Param  " + requestBody);
            entity = new StringEntity(requestBody.toString());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("client_skey", ApiConfig.subscriptionKey);
        client.addHeader("client_id", ApiConfig.roSourceCode);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
        entity.setContentType(new BasicHeader("Content-Type", "application/json"));

        // Headers match createRepairOrder's, including the session subscription key requested with
        // true.
        client.post(getActivity(), getRoDetailUrl, entity, "application/json", new JsonHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                try {
                    ErrorLogger.logMessage(" hghghghgh vvvvv RoDetailssss Data  " + response);
                    if (response.getString("IsSuccessful").equalsIgnoreCase("1")) {
                        String totalAmount = response.getString("BaseCostExcludingGST");
                        String totalAmountWithTax = response.getString("GSTAppliedOnBaseCost");
                        String deliveryDate = response.getString("VehicleDeliveryDate");
                        String deliveryTime = response.getString("VehicleDeliveryTime");
                        // The local chassisNo shadows the field; the server's value is what the
                        // next step uses for its database lookup.
                        String chassisNo = response.getString("chassisNo");
                        String regNo = response.getString("regNo");
                        String odometerReading = response.getString("odomtReading");
                        String quickFlag = response.getString("comExpOrPerQwik");

                        JSONArray customerDetailResponseJSONArray = response.getJSONArray("customerDetails");
                        // Mobile and name come from the first element of the returned
                        // customerDetails; an empty array throws and is logged, and the chain
                        // stops.
                        String customerMobileNo = customerDetailResponseJSONArray.getJSONObject(0).getString("userMobile");
                        String customerName = customerDetailResponseJSONArray.getJSONObject(0).getString("customerName");

                        quickServChanges = qwikChecker.isNetworkAvailable();
                        if (quickServChanges) {
                            submitVehicleDeliveryDetails(finalRoNo, dateTime, totalAmount, totalAmountWithTax, deliveryDate, deliveryTime,
                                    chassisNo, regNo, customerMobileNo, customerName, odometerReading, quickFlag);
                        } else {
                            showNoInternetSnackbar();
                        }
                    } else {
                        showOkDialog(response.getString("message"));
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String res, Throwable t) {
                super.onFailure(statusCode, headers, res, t);
                hideLoader();
            }

            // Only a JSON-object error body shows a message to the user; the text and array
            // overloads just hide the loader.
            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable t, JSONObject jsonObject) {
                super.onFailure(statusCode, headers, t, jsonObject);
                hideLoader();
                try {
                    showOkDialog(jsonObject.getString("message"));
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONArray jsonArray) {
                super.onFailure(statusCode, headers, t, jsonArray);
                hideLoader();
            }

            @Override
            public void onStart() {
                super.onStart();
                hideLoaderIfAttached();
            }
        });
    }
    /**
     * Third step: posts the delivery summary for the order and, when the reply's isSuccessfull is
     * true, calls submitRepairOrder with the same RO number, timestamp and amounts.
     */
    public void submitVehicleDeliveryDetails(String finalRoNo, String dateTime, String totalAmount, String totalAmountWithTax,
                                             String deliveryDate, String deliveryTime, String sChassisNo, String sRegNo,
                                             String customerMobileNo, String customerName, String odometerReading, String quickFlag) {

        AsyncHttpClient client = new AsyncHttpClient();
        // The local record is looked up by the chassis number the server returned, not by the
        // field.
        ArrayList<RepairOrder> roList = qwikServiceDbHelper.getRoDetails(sChassisNo);
        final String insertOpenRoUrl = ApiConfig.insertOpenRoUrl;

        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("MobileNo", customerMobileNo);
            requestBody.put("ChassisNo", sChassisNo);
            requestBody.put("RegNo", sRegNo);
            requestBody.put("RONo", finalRoNo);
            requestBody.put("Model", RepairOrderSession.getInstance().getSettings().getModel());
            RepairOrder repairOrder = roList.get(0);
            requestBody.put("ServiceCategory", repairOrder.getServiceCategoryCode());
            requestBody.put("KMs", odometerReading);
            // The total including GST is the sum of the two returned amounts with two decimals, so
            // "1000" and "180" give "1180.00". Non-numeric amounts throw, and the method returns
            // without posting.
            requestBody.put("totalCostEstimateIncludingGST",
                    String.format("%.2f", Double.parseDouble(totalAmount) + Double.parseDouble(totalAmountWithTax)));

            requestBody.put("baseCostExcludingGST", totalAmount);
            requestBody.put("GSTAppliedOnBaseCost", totalAmountWithTax);
            requestBody.put("CustomerName", customerName);
            requestBody.put("VehicleDeliveryDate", deliveryDate);
            requestBody.put("VehicleDeliveryTime", deliveryTime);
            requestBody.put("RMName", RepairOrderSession.getInstance().getSettings().getServiceAdvisorName());
            requestBody.put("RMNumber", RepairOrderSession.getInstance().getSettings().getContactNo());
            requestBody.put("DealerName", RepairOrderSession.getInstance().getSettings().getOrderCenterName());
            requestBody.put("TabID", repairOrder.getNnroId());
            requestBody.put("SignatureFlag", "N");
            requestBody.put("CreationSource", "TAB");
            requestBody.put("ROSource", repairOrder.getRoSource());
            requestBody.put("SAMileID", RepairOrderSession.getInstance().getSettings().getSamileId());
            requestBody.put("SAName", RepairOrderSession.getInstance().getSettings().getServiceAdvisorName());
            requestBody.put("QwikService", quickFlag);
            requestBody.put("EmailId", RepairOrderSession.getInstance().getSettings().getEmailId());

            ErrorLogger.logMessage("hghghghgh uuuuuuuu Param  " + requestBody);

            entity = new StringEntity(requestBody.toString(), "UTF-8");
        } catch (Exception e) {
            ErrorLogger.logException(e);
            // Returning here keeps a half-built request from being sent with whatever the shared
            // entity held before.
            return;
        }
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        // Only content type and subscription key are sent; the session key is requested with
        // false, and no client id or key headers are added.
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        entity.setContentType(new BasicHeader("Content-Type", "application/json"));

        client.post(getActivity(), insertOpenRoUrl, entity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                ErrorLogger.logMessage("hghghghgh  uuuuuuuu WYh Response  " + response);

                try {
                    // Success here is the boolean isSuccessfull, unlike the string flags of the
                    // earlier steps; false shows statusMessage and stops the chain.
                    if (response.getBoolean("isSuccessfull")) {
                        quickServChanges = qwikChecker.isNetworkAvailable();
                        if (quickServChanges) {
                            submitRepairOrder(finalRoNo, dateTime, totalAmount, totalAmountWithTax);
                        } else {
                            showNoInternetSnackbar();
                        }
                    } else {
                        showOkDialog(response.getString("statusMessage"));
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String res, Throwable t) {
                super.onFailure(statusCode, headers, res, t);
                ErrorLogger.logMessage("opopopo " + res);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable t, JSONObject jsonObject) {
                super.onFailure(statusCode, headers, t, jsonObject);
                ErrorLogger.logMessage("opopopo " + jsonObject);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONArray jsonArray) {
                super.onFailure(statusCode, headers, t, jsonArray);
                ErrorLogger.logMessage("opopopo " + jsonArray);
                hideLoader();
            }

            @Override
            public void onStart() {
                super.onStart();
                hideLoaderIfAttached();
            }
        });
    }
    /**
     * Looks up views, attaches layout managers and creates the lists and JSON arrays that onResume
     * and buildDetailJsonArrays call methods on, so it has to run before the first onResume. It
     * takes the database helper from viewModel, which onViewCreated sets just before calling it.
     */
    private void bindViews(View view) {

        verbatimRecycler = view.findViewById(R.id.rvVerbatim);

        llFirst = view.findViewById(R.id.llFirst);
        llBottomFirst = view.findViewById(R.id.llBottomFirst);
        tvTotalHrs = view.findViewById(R.id.tvTotalHrs);
        save_next = view.findViewById(R.id.save_next);
        back_image = view.findViewById(R.id.back_image);
        llEstimateDateHeader = view.findViewById(R.id.llEstimateDateHeader);
        spnPaymentMode = (Spinner) view.findViewById(R.id.spnPaymentMode);
        imgspnPaymentMode = (ImageView) view.findViewById(R.id.imgspnPaymentMode);
        tvInitialEstimationAmount = (TextView) view.findViewById(R.id.tvInitialAmount);
        verbatimLayoutManager = new LinearLayoutManager(getActivity());
        verbatimRecycler.setLayoutManager(verbatimLayoutManager);
        // Needs viewModel to be set already; onViewCreated assigns it on the line before
        // bindViews.
        qwikServiceDbHelper = viewModel.getDatabase();
        list = new ArrayList<>();
        paymentModesName = new ArrayList<>();
        paymentModeList = new ArrayList<>();
        tvPartAmount = (TextView) view.findViewById(R.id.tvEstimatePartAmount);
        tvLabourAmount = (TextView) view.findViewById(R.id.tvEstimateLaborAmount);
        tvTotalAmount = (TextView) view.findViewById(R.id.tvEstimateTotalAmount);
        llEstimateDate = (LinearLayout) view.findViewById(R.id.llEstimateDate);
        // Starting with empty arrays lets the length checks in buildDetailJsonArrays and the puts
        // in createRepairOrder work before any data exists.
        menuJSONArray = new JSONArray();
        demandedJSONArray = new JSONArray();
        partJSONArray = new JSONArray();
        labourJSONArray = new JSONArray();
        verbatimJSONArray = new JSONArray();
        tvExclusiveTax = (TextView) view.findViewById(R.id.tvExclusiveTax);

        pickAndDropList = new ArrayList<>();
        if (!list.isEmpty())
        {
            list.clear();
        }
        list = qwikServiceDbHelper.getVerbatims(chassisNo);

        tvDisplayEstimateDeliveryDate = (TextView) view.findViewById(R.id.tvDisplayEstimateDeliveryDate);

        calendar = Calendar.getInstance();
        dummyArray = new JSONArray();
        tvEstTotalAmount = (TextView) view.findViewById(R.id.tvEstTotalAmount);
        tvEstDeliveryDate = (TextView) view.findViewById(R.id.tvEstDeliveryDate);
        llBallParkEstimateDeliveryDate = (LinearLayout) view.findViewById(R.id.llBallParkEstimateDeliveryDate);
        estimateLayout = (ConstraintLayout) view.findViewById(R.id.consEstimate);
        qwikChecker = new NetworkChecker(getActivity());
        analytics = FirebaseAnalytics.getInstance(getActivity());
        checkBoxQuick = (CheckBox) view.findViewById(R.id.checkQuick);

        llMenuCode = (LinearLayout) view.findViewById(R.id.llMenuCode);
        menuCodeRecycler = (RecyclerView) view.findViewById(R.id.rvMenuCode);
        menuCodeLayoutManager = new LinearLayoutManager(getActivity());
        menuCodeRecycler.setLayoutManager(menuCodeLayoutManager);
        llLabour = (LinearLayout) view.findViewById(R.id.llLabour);
        labourRecycler = (RecyclerView) view.findViewById(R.id.rvLabour);
        labourLayoutManager = new LinearLayoutManager(getActivity());
        labourRecycler.setLayoutManager(labourLayoutManager);

        llPart = (LinearLayout) view.findViewById(R.id.llPart);
        partRecycler = (RecyclerView) view.findViewById(R.id.rvPart);
        partLayoutManager = new LinearLayoutManager(getActivity());
        partRecycler.setLayoutManager(partLayoutManager);
        // Empty lists here keep onResume's first isEmpty calls from failing on null fields.
        partList = new ArrayList<>();
        labourList = new ArrayList<>();
        defaultArrayList = new ArrayList<>();
    }
    /**
     * Turns the creation stamp into the ISO-like form submitRepairOrder sends, for example
     * "02:05:09PM" becomes "T14:05:09" after the date. Unparseable input is logged and gives an
     * empty string.
     */
    private String toIsoDateTime(String dateStr) {
        String formattedDate = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ssa");
            Date date = inputFormat.parse(dateStr);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            formattedDate = outputFormat.format(date);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return formattedDate;
    }

    /**
     * Zero-pads the date built in onDateSet, so a day of 5 and month of 3 become "05-03" before
     * the year; failure gives an empty string.
     */
    private String formatPickedDate(String dateStr) {
        String formattedDate = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("d-M-yyyy");
            Date date = inputFormat.parse(dateStr);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
            formattedDate = outputFormat.format(date);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return formattedDate;
    }

    /**
     * Parses and formats with the same "dd-MM-yyyy" pattern, which zero-pads single-digit parts.
     * Because SimpleDateFormat is lenient by default, out-of-range days roll over instead of
     * failing.
     */
    private String formatBirthDate(String dateStr) {
        String formattedDate = "";
        if (dateStr != null && !dateStr.equalsIgnoreCase("")) {
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
                Date date = inputFormat.parse(dateStr);
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                formattedDate = outputFormat.format(date);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
        return formattedDate;
    }

    /**
     * Adds seconds to a displayed delivery time, so "09:30AM" becomes "09:30:00AM"; both patterns
     * use English so the AM/PM marker parses regardless of device language.
     */
    private String toDeliveryDateTime(String dateStr) {
        String formattedDate = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.ENGLISH);
            Date date = inputFormat.parse(dateStr);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ssa", Locale.ENGLISH);
            formattedDate = outputFormat.format(date);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return formattedDate;
    }

    /**
     * Turns the displayed "dd-MM-yyyy hh:mma" value into the dash-separated date, a 'T', and the
     * time in 24-hour form for the delivery details of the final request; failure gives an empty
     * string.
     */
    private String toIsoEstimateDate(String dateStr) {
        String formattedDate = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.ENGLISH);
            Date date = inputFormat.parse(dateStr);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:SS");
            formattedDate = outputFormat.format(date);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return formattedDate;
    }

    /**
     * Reduces a "dd-MM-yyyy" date to the month abbreviation and day for the estimate-date header;
     * the month text follows the device's default locale.
     */
    private String formatShortDate(String dateStr) {
        String formattedDate = "";
        if (dateStr != null && !dateStr.equalsIgnoreCase("")) {
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
                Date date = inputFormat.parse(dateStr);
                SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd");
                formattedDate = outputFormat.format(date);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
        return formattedDate;
    }

    /**
     * Converts a 24-hour "HH:mm:ss" time to "hh:mm a", so "14:05:00" becomes "02:05 PM"; null,
     * empty or unparseable input gives an empty string.
     */
    private String formatTime(String timeStr) {
        String formattedTime = "";
        if (timeStr != null && !timeStr.equalsIgnoreCase("")) {
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
                Date date = inputFormat.parse(timeStr);
                SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");
                formattedTime = outputFormat.format(date);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
        return formattedTime;
    }

    /**
     * The accepted input format is whatever AppUtils2.parseDefaultDate parses; the result is sent
     * as the vehicle's original warranty start date.
     */
    private String formatIsoDate(String dateStr) {
        String formattedDate = "";
        if (dateStr != null && !dateStr.equalsIgnoreCase("")) {
            try {
                Date date = AppUtils2.parseDefaultDate(dateStr);
                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:SS");
                formattedDate = outputFormat.format(date);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
        return formattedDate;
    }

    /**
     * Opened from the date picker's callback. It joins selectedDate with the chosen time and
     * writes the result to the delivery label only when it lies in the future.
     */
    private void showTimePicker() {

        final Calendar c = Calendar.getInstance();
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);
        // The false passed at the end of the constructor selects the 12-hour picker view.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), R.style.MyTimePickerDialogTheme, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                hour = hourOfDay;
                minute = minuteOfHour;

                // Convert the 24-hour value to a 12-hour clock with AM/PM
                String ws;
                // Examples: 0 becomes 12 AM, 12 stays 12 PM, 13 becomes 1 PM, and 9 stays 9 AM.
                if (hour > 12) {
                    hour = hour - 12;
                    ws = "PM";
                } else if (hour == 0) {
                    hour = hour + 12;
                    ws = "AM";
                } else if (hour == 12) {
                    ws = "PM";
                } else {
                    ws = "AM";
                }

                String cMinute;
                String cHours;

                // Both parts are padded to two digits, so 9 hours and 5 minutes become "09" and
                // "05", matching the "hh:mm" pattern used to parse the result.
                if (minute < 10) {
                    cMinute = "0" + minute;
                } else {
                    cMinute = String.valueOf(minute);
                }

                if (hour < 10) {
                    cHours = "0" + hour;
                } else {
                    cHours = String.valueOf(hour);
                }

                try {
                    // The text has no space before the marker, for example the date followed by "
                    // 01:30PM", which is the form onClick and toDeliveryDateTime parse.
                    String pickedTime = selectedDate + " " + cHours + ":" + cMinute + ws;
                    Date date = new SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.ENGLISH).parse(pickedTime);
                    Date currentDate = new Date();

                    // A time that is not after now leaves the label blank, since onClick cleared
                    // it before opening the pickers, and save then asks for a date again.
                    if (date.after(currentDate)) {
                        tvEstDeliveryDate.setText(selectedDate + " " + cHours + ":" + cMinute + ws);
                    } else {
                        Toast.makeText(getActivity(), "Please select future date/time", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }
        }, hour, minute, false);
        timePickerDialog.show();

    }
    /**
     * Builds the display delivery text from a stored date and an "H:mm" time: "9:30" becomes
     * "09:30 AM", is joined to the date, parsed, and printed as "dd-MM-yyyy hh:mma" in English.
     * Any parse failure gives an empty string.
     */
    private String combineDateAndTime(String datePart, String timePart) {
        String combinedDateTime = "";
        try {
            SimpleDateFormat inputTimeFormat = new SimpleDateFormat("H:mm");
            Date time = inputTimeFormat.parse(timePart);
            SimpleDateFormat outputTimeFormat = new SimpleDateFormat("hh:mm a");
            String formattedTime = outputTimeFormat.format(time);

            String dateTimeString = datePart + "  " + formattedTime;
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
            Date date = dateTimeFormat.parse(dateTimeString);

            SimpleDateFormat finalFormat = new SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.ENGLISH);
            combinedDateTime = finalFormat.format(date);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return combinedDateTime;
    }
    /**
     * Opens a date picker seeded with today; choosing a date stores it zero-padded in selectedDate
     * and then opens the time picker.
     */
    private void showDatePicker() {
        final Calendar c = Calendar.getInstance();
        pickerYear = c.get(Calendar.YEAR);
        pickerMonth = c.get(Calendar.MONTH);
        pickerDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), R.style.MyTimePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Month from the picker counts from 0, hence the +1; formatPickedDate pads the
                // result afterwards.
                String rawDate = (dayOfMonth) + "-" + (monthOfYear + 1) + "-" + year;
                selectedDate = formatPickedDate(rawDate);
                showTimePicker();
            }
        }, pickerYear, pickerMonth, pickerDay);

        final Calendar min = Calendar.getInstance();
        // min is moved five days ahead and becomes the upper limit of the picker below.
        min.add(Calendar.DAY_OF_WEEK, 5);

        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

        final Calendar minDate = Calendar.getInstance();
        // Adding zero leaves minDate at the current moment, which becomes the lower limit.
        minDate.add(Calendar.DAY_OF_WEEK, 0);
        long min_date = minDate.getTimeInMillis();

        // Selectable range: today up to five days ahead
        datePickerDialog.getDatePicker().setMaxDate(min.getTimeInMillis());
        datePickerDialog.getDatePicker().setMinDate(min_date);
        datePickerDialog.show();
    }
    /**
     * Rebuilds the five request arrays from the database for the chassis. Verbatims fill both the
     * demanded and verbatim arrays, then menu types, all labours and all parts follow. It also
     * adds labour hours onto totalLabourHrs, so callers must reset that first. Each row has its
     * own try, so a bad row is skipped while the rest are kept.
     */
    private void buildDetailJsonArrays() {
        try {
            // Each array is replaced with a new empty one only when it already holds entries, so
            // the fills below never append to old data.
            if (menuJSONArray.length() > 0) {
                menuJSONArray = new JSONArray(new ArrayList());
            }

            if (demandedJSONArray.length() > 0) {
                demandedJSONArray = new JSONArray(new ArrayList());
            }

            if (labourJSONArray.length() > 0) {
                labourJSONArray = new JSONArray(new ArrayList());
            }

            if (partJSONArray.length() > 0) {
                partJSONArray = new JSONArray(new ArrayList());
            }

            if (verbatimJSONArray.length() > 0) {
                verbatimJSONArray = new JSONArray(new ArrayList());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            // Uses the verbatim list loaded in onResume rather than querying again, so it must be
            // called after that load.
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // Serial numbers count from 1 in list order, and the same number is used
                        // in both arrays for a verbatim.
                        jsonObject.put("srlNo", (i + 1));
                        jsonObject.put("verbatimDesc", list.get(i).getAxleName());
                        jsonObject.put("observation", list.get(i).getBodyName());
                        jsonObject.put("actionTaken", "");
                        jsonObject.put("observationByQC", "");
                        jsonObject.put("verbatimGroup", list.get(i).getSeriesCode());
                        jsonObject.put("verbatimCode", list.get(i).getFamilyCode());
                        jsonObject.put("source", list.get(i).getTrimName());
                        jsonObject.put("status", list.get(i).getSerialNo());
                        jsonObject.put("insUpdInd", list.get(i).getEngineName());

                        demandedJSONArray.put(jsonObject);

                        // The second object carries the same core fields plus menu code, recall id
                        // and description fields, for the final request's verbatims key.
                        JSONObject verbatimDetailJsonObject = new JSONObject();
                        verbatimDetailJsonObject.put("srlNo", (i + 1));
                        verbatimDetailJsonObject.put("verbatimDesc", list.get(i).getAxleName());
                        verbatimDetailJsonObject.put("observation", list.get(i).getBodyName());
                        verbatimDetailJsonObject.put("actionTaken", "");
                        verbatimDetailJsonObject.put("observationByQC", "");
                        verbatimDetailJsonObject.put("verbatimGroup", list.get(i).getSeriesCode());
                        verbatimDetailJsonObject.put("verbatimCode", list.get(i).getFamilyCode());
                        verbatimDetailJsonObject.put("verbatimMenuCode", list.get(i).getGearName());
                        verbatimDetailJsonObject.put("verbatimMenuCodeDes", list.get(i).getFamilyName());
                        verbatimDetailJsonObject.put("verbatimMenuCodeCat", list.get(i).getBrandName());

                        verbatimDetailJsonObject.put("RecallId", list.get(i).getModelName());
                        verbatimDetailJsonObject.put("source", list.get(i).getTrimName());
                        verbatimDetailJsonObject.put("SourceDesc", list.get(i).getColorCode());
                        verbatimDetailJsonObject.put("status", list.get(i).getSerialNo());
                        verbatimDetailJsonObject.put("statusDesc", list.get(i).getVariantName());
                        verbatimDetailJsonObject.put("insUpdInd", list.get(i).getEngineName());
                        verbatimJSONArray.put(verbatimDetailJsonObject);
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                }
            }

            ErrorLogger.logMessage("opopopopo verbatim- " + demandedJSONArray);

            // Menu types are read again from the database rather than reusing the list shown on
            // screen.
            ArrayList<ServiceInfo> menuList = qwikServiceDbHelper.getMenuTypes(chassisNo);
            if (menuList != null && !menuList.isEmpty()) {
                for (int i = 0; i < menuList.size(); i++) {
                    try {
                        ServiceInfo menuItem = menuList.get(i);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("menuType", menuItem.getServiceNote());
                        jsonObject.put("menuCode", menuItem.getPartNumber());
                        jsonObject.put("menuDesc", menuItem.getServiceDate());
                        menuJSONArray.put(jsonObject);
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                }
            }

            // Reads every labour for the chassis, not only the "false"-flagged ones shown and
            // totalled; this local list shadows the field.
            ArrayList<CloseVerbatimAddLabour> labourList = qwikServiceDbHelper.getLabours(chassisNo);
            if (labourList != null && !labourList.isEmpty()) {
                for (int i = 0; i < labourList.size(); i++) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("labGroup", labourList.get(i).getLabourGroup());
                        jsonObject.put("labCode", labourList.get(i).getLabourCode());
                        jsonObject.put("labrDesc", labourList.get(i).getLabourDescription());
                        jsonObject.put("stdHrs", labourList.get(i).getLabourStdHours());
                        // A mod value of "true", in any case, is sent as "Y"; anything else as
                        // "N".
                        jsonObject.put("mod", labourList.get(i).getLabourMod().equalsIgnoreCase("true") ? "Y" : "N");
                        jsonObject.put("labrRatePerHour", labourList.get(i).getLabourAmount());
                        // Labour rate is the hourly amount times the standard hours, narrowed to
                        // float: "450" and "1.5" give 675.0. A non-numeric value throws before the
                        // row is added, so the row is skipped.
                        jsonObject.put("labrRate", (float) (Double.parseDouble(labourList.get(i).getLabourAmount())
                                * Double.parseDouble(labourList.get(i).getLabourStdHours())));
                        jsonObject.put("labrAmt", labourList.get(i).getCalculatedAmountWithoutDiscount());
                        ErrorLogger.logMessage("poppoipoipo Estimate- " + labourList.get(i).getCalculatedAmountWithoutDiscount());
                        jsonObject.put("billableType", labourList.get(i).getLabourBillableType());
                        if (labourList.get(i).getLabourAmcFlag().equalsIgnoreCase("false")) {
                            jsonObject.put("amcFlag", "N");
                        } else {
                            jsonObject.put("amcFlag", "Y");
                        }
                        if (labourList.get(i).getLabourDiscountType().equalsIgnoreCase("Percent")
                                || labourList.get(i).getLabourDiscountType().equalsIgnoreCase("%")) {
                            jsonObject.put("discType", "%");
                        } else {
                            jsonObject.put("discType", "");
                        }
                        // Blank discount and share percentages are sent as "0" so the server
                        // receives a number-like string for each.
                        jsonObject.put("discRate", labourList.get(i).getLabourDiscRate().equalsIgnoreCase("") ? "0" : labourList.get(i).getLabourDiscRate());
                        jsonObject.put("cusPerc", labourList.get(i).getLabourCust().equalsIgnoreCase("") ? "0" : labourList.get(i).getLabourCust());
                        jsonObject.put("oemPerc", labourList.get(i).getLabourOem().equalsIgnoreCase("") ? "0" : labourList.get(i).getLabourOem());
                        jsonObject.put("dlrPerc", labourList.get(i).getLabourDir().equalsIgnoreCase("") ? "0" : labourList.get(i).getLabourDir());
                        jsonObject.put("insPerc", labourList.get(i).getLabourIns().equalsIgnoreCase("") ? "0" : labourList.get(i).getLabourIns());
                        jsonObject.put("subContCode", "");
                        jsonObject.put("subConAmt", "0");
                        jsonObject.put("doneBy1", "");
                        jsonObject.put("doneBy2", "");
                        jsonObject.put("doneBy3", "");
                        jsonObject.put("insUpdInd", labourList.get(i).getLabourInsUpdateInd());
                        jsonObject.put("billableTypeName", labourList.get(i).getLabourBillableName());
                        labourJSONArray.put(jsonObject);

                        // Only labours not flagged out count towards the total standard hours
                        if (labourList.get(i).getLabourFlagOut().equalsIgnoreCase("false")) {
                            ErrorLogger.logMessage("popopopopo  " + labourJSONArray);
                            // Hours are added after the row is already in the array, so a row with
                            // unparseable hours is sent but not counted. Hours of 1.5 and 0.75
                            // give 2.25.
                            totalLabourHrs = (totalLabourHrs + Double.parseDouble(labourList.get(i).getLabourStdHours()));
                        }
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                }
            }

            // Parts are likewise read unfiltered, in contrast to the flagged list used for display
            // and totals.
            ArrayList<VehicleRecord> partsList = qwikServiceDbHelper.getParts(chassisNo);
            if (partsList != null && !partsList.isEmpty()) {
                for (int i = 0; i < partsList.size(); i++) {
                    try {
                        VehicleRecord partItem = partsList.get(i);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("partsIssueNo", "");
                        jsonObject.put("partNo", partItem.getCategory());
                        jsonObject.put("partDesc", partItem.getLabel2());
                        jsonObject.put("Part_Category", partItem.getRegion());
                        jsonObject.put("uom", partItem.getHeader());
                        jsonObject.put("reqQty", partItem.getCode());
                        // The part rate is computed by PartsJson.calcLabourAmount from the whole
                        // record.
                        jsonObject.put("rate", PartsJson.calcLabourAmount(partItem));
                        jsonObject.put("billableType", partItem.getPhone());
                        if (partItem.getUnit().equalsIgnoreCase("false")) {
                            jsonObject.put("amcFlag", "N");
                        } else {
                            jsonObject.put("amcFlag", "Y");
                        }
                        if (partItem.getSubCategory2().equalsIgnoreCase("Percent")
                                || partItem.getSubCategory2().equalsIgnoreCase("%")) {
                            jsonObject.put("discType", "%");
                        } else {
                            jsonObject.put("discType", "");
                        }
                        jsonObject.put("discRate", partItem.getCategory2().equalsIgnoreCase("") ? "0" : partItem.getCategory2());
                        jsonObject.put("cusPerc", partItem.getZone().equalsIgnoreCase("") ? "0" : partItem.getZone());
                        jsonObject.put("oemPerc", partItem.getSubCategory().equalsIgnoreCase("") ? "0" : partItem.getSubCategory());
                        jsonObject.put("dlrPerc", partItem.getStatus().equalsIgnoreCase("") ? "0" : partItem.getStatus());
                        jsonObject.put("insPerc", partItem.getStatusText2().equalsIgnoreCase("") ? "0" : partItem.getStatusText2());
                        // Only part rows carry salPerc; labour rows have subcontract and done-by
                        // keys instead.
                        jsonObject.put("salPerc", partItem.getCategoryName().equalsIgnoreCase("") ? "0" : partItem.getCategoryName());
                        jsonObject.put("insUpdInd", partItem.getExtra2());
                        jsonObject.put("billableTypeName", partItem.getAddress());
                        jsonObject.put("Part_Category", partItem.getRegion());
                        partJSONArray.put(jsonObject);
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }
    /**
     * Adds the flagged parts' getStartIndex values and the flagged labours' calculated amounts
     * onto the running totals and shows them, then rebuilds the request arrays and shows the total
     * hours. Parts of 250 and 400 with labour of 675 show 650, 675 and 1325 after the rs_symbol
     * prefix.
     */
    private void updateTotals() {
        ArrayList<VehicleRecord> partList = qwikServiceDbHelper.getPartsByChassisAndFlag(chassisNo, "false");
        if (partList != null && !partList.isEmpty()) {
            for (int i = 0; i < partList.size(); i++) {
                // Each part amount is narrowed to float before being added.
                partTotal = partTotal + (float) partList.get(i).getStartIndex();
                ErrorLogger.logMessage("jkllkj Part Amount- " + partTotal + "  - " + partList.get(i).getStartIndex());
            }
        }

        ArrayList<CloseVerbatimAddLabour> labourList = qwikServiceDbHelper.getLaboursByChassisAndFlag(chassisNo, "false");
        if (labourList != null && !labourList.isEmpty()) {
            for (int i = 0; i < labourList.size(); i++) {
                // Labour uses the calculated amount, while buildDetailJsonArrays sends the amount
                // without discount as labrAmt.
                laborTotal += labourList.get(i).getCalculatedAmount();
            }
        }

        // The amounts are formatted by AppUtils2.formatTwoDecimals, and the same total is written
        // to both total labels.
        tvLabourAmount.setText(getResources().getString(R.string.rs_symbol) + " " + AppUtils2.formatTwoDecimals(laborTotal));
        tvPartAmount.setText(getResources().getString(R.string.rs_symbol) + " " + AppUtils2.formatTwoDecimals(partTotal));

        tvTotalAmount.setText(getResources().getString(R.string.rs_symbol) + " " + AppUtils2.formatTwoDecimals(laborTotal + partTotal));
        tvEstTotalAmount.setText(getResources().getString(R.string.rs_symbol) + " " + AppUtils2.formatTwoDecimals(laborTotal + partTotal));

        // Must run before the hours label is set, because it is what fills totalLabourHrs.
        buildDetailJsonArrays();
        tvTotalHrs.setText("Total RTS (Hrs.):" + String.format("%.2f", totalLabourHrs));
    }

    /**
     * Fallback when no addresses exist: every key is present so the request shape stays the same,
     * but only the customer code is filled.
     */
    private JSONArray buildEmptyCustomerDetails() {
        JSONArray customerDetailsArray = new JSONArray();
        JSONObject customerDetails = new JSONObject();
        try {
            customerDetails.put("customerCode",        customerInfo.getCustmrId());
            customerDetails.put("customerName",        "");
            customerDetails.put("birthDate",           "");
            customerDetails.put("communicationInd",    "");
            customerDetails.put("address1",            "");
            customerDetails.put("address2",            "");
            customerDetails.put("address3",            "");
            customerDetails.put("pin",                 "");
            customerDetails.put("locality",            "");
            customerDetails.put("cityCode",            "");
            customerDetails.put("cityName",            "");
            customerDetails.put("stateCode",           "");
            customerDetails.put("stateName",           "");
            customerDetails.put("mobile",              "");
            customerDetails.put("phone1",              "");
            customerDetails.put("phone2",              "");
            customerDetails.put("fax",                 "");
            customerDetails.put("userFlag",            "");
            customerDetails.put("userCustomerCode",    "");
            customerDetails.put("userCustomerName",    "");
            customerDetails.put("userBirthDate",       "");
            customerDetails.put("userCommunicationInd","");
            customerDetails.put("userAddress1",        "");
            customerDetails.put("userAddress2",        "");
            customerDetails.put("userAddress3",        "");
            customerDetails.put("userPin",             "");
            customerDetails.put("userLocality",        "");
            customerDetails.put("userCityCode",        "");
            customerDetails.put("userCityName",        "");
            customerDetails.put("userStateCode",       "");
            customerDetails.put("userStateName",       "");
            customerDetails.put("userMobile",          "");
            customerDetails.put("userPhone1",          "");
            customerDetails.put("userPhone2",          "");
            customerDetails.put("userFax",             "");
            customerDetailsArray.put(customerDetails);
        } catch (Exception e) { ErrorLogger.logException(e); }
        return customerDetailsArray;
    }
    /**
     * Picks the scheme name by priority: scheme 3 if non-empty, else scheme 2, else scheme 1, else
     * an empty string. With scheme 3 empty and scheme 2 set to "X", the result is "X".
     */
    private String getSchemeName() {
        String sSchemeName = "";
        if (customerInfo.getMfgSchem3().equalsIgnoreCase("")) {
            if (customerInfo.getMfgSchem2().equalsIgnoreCase("")) {
                if (!customerInfo.getMfgSchem1().equalsIgnoreCase("")) {
                    sSchemeName = customerInfo.getMfgSchem1();
                }
            } else {
                sSchemeName = customerInfo.getMfgSchem2();
            }
        } else {
            sSchemeName = customerInfo.getMfgSchem3();
        }
        return sSchemeName;
    }
    /**
     * Turns "dd-MM-yyyy HH:mm:ss" into the display "dd-MM-yyyy hh:mma"; a missing seconds part
     * makes parsing fail and gives an empty string.
     */
    private String toDisplayDateTime(String dateStr) {
        String formattedDate = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            Date date = inputFormat.parse(dateStr);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.ENGLISH);
            formattedDate = outputFormat.format(date);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return formattedDate;
    }

    /**
     * Setup order matters: the view model must exist before bindViews takes the database from it,
     * and chassisNo and customerInfo are read after that. The payment spinner is then filled from
     * the settings and preselected with the order's stored code.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Skips all setup when the fragment is no longer attached, because requireActivity would
        // throw.
        if (isAdded()) {

            // Activity scope gives this fragment the same view model as the activity's other
            // screens.
            viewModel = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);

            bindViews(view);

            // Copied once here, so later session changes are not seen through this field.
            chassisNo = RepairOrderSession.getInstance().getSettings().getChassisNo();
            customerInfo = qwikServiceDbHelper.getVehicleDetails();


            save_next.setOnClickListener(this);
            save_next.setText("SAVE & UPDATE");
            back_image.setOnClickListener(this);

            llBallParkEstimateDeliveryDate.setOnClickListener(this);
            imgspnPaymentMode.setOnClickListener(this);
            try {
                ArrayList<RepairOrder> roList = qwikServiceDbHelper.getRoDetails(chassisNo);

                // Payment modes are kept in the settings as a JSON array string of objects with
                // Name and Code; a malformed string throws and leaves the spinner lists as far as
                // they got.
                JSONArray paymentList = new JSONArray(RepairOrderSession.getInstance().getSettings().getPaymentModes());
                // An empty repair order list throws here, so the spinner then only gets whatever
                // entries were added before.
                String paymentMode = roList.get(0).getPaymentModeCode();
                if (paymentModesName.size() > 0) {
                    paymentModesName.clear();
                }
                if (paymentModeList.size() > 0) {
                    paymentModeList.clear();
                }

                // Index -1 adds the "Select Payment Mode" placeholder entry
                for (int i = -1; i < paymentList.length(); i++) {
                    // The placeholder pair has empty name and code, so picking it clears
                    // paymentMode.
                    if (i == -1) {
                        ValuePair paymentItem = new ValuePair();
                        paymentItem.setFirst("");
                        paymentItem.setSecond("");
                        paymentModeList.add(paymentItem);
                        paymentModesName.add("Select Payment Mode");
                    } else {
                        JSONObject paymentObj = paymentList.getJSONObject(i);
                        ValuePair paymentItem = new ValuePair();
                        paymentItem.setFirst(paymentObj.getString("Name"));
                        paymentItem.setSecond(paymentObj.getString("Code"));
                        // The match is case-insensitive; because the placeholder takes position 0,
                        // the entry at i=2 is preselected at position 3. Without a match the
                        // placeholder stays selected and save asks for a payment mode.
                        if (paymentMode.equalsIgnoreCase(paymentObj.getString("Code"))) {
                            selectedPaymentModeIndex = i + 1;
                        }
                        paymentModeList.add(paymentItem);
                        paymentModesName.add(paymentObj.getString("Name"));
                    }
                }
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
            // The adapter wraps the same label list, so the spinner shows exactly the names
            // collected above.
            ArrayAdapter<String> spinnerMakeAdapter1 = new ArrayAdapter<String>(requireActivity(),  R.layout.simple_spinner_item_darktheme, paymentModesName);
            spinnerMakeAdapter1.setDropDownViewResource( R.layout.spinner_dropdown_item_darktheme);
            spnPaymentMode.setBackgroundResource( R.drawable.spinner_arrow_bottom_dark_theme);
            spnPaymentMode.setAdapter(spinnerMakeAdapter1);
            // Preselection uses the index found in the loop, which is 0 if nothing matched or the
            // setup failed.
            spnPaymentMode.setSelection(selectedPaymentModeIndex);

            spnPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the placeholder and maps to an empty code; other positions
                    // take the code from the parallel pair list.
                    paymentMode = position == 0 ? "" : paymentModeList.get(position).getSecond();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        }
    }

    /**
     * Save checks, in order, that a delivery date is set, a payment mode is chosen, the date is in
     * the future and, for quick service, that delivery is within 90 minutes, before
     * createRepairOrder starts the chain.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.imgspnPaymentMode:
                // The arrow image only opens the spinner's dropdown.
                spnPaymentMode.performClick();
                break;

            case R.id.save_next:
                // A blank delivery label shows a one-button prompt and stops the save.
                if(tvEstDeliveryDate.getText().toString().equalsIgnoreCase("")){
                    showTwoButtonDialog(getActivity(), "", "Please Select Estimate Delivery Date", "OK", "", "DELETE_VERBATIM");
                }
                else if(spnPaymentMode.getSelectedItemPosition() == 0){
                    showErrorDialog("Please Select Customer Payment Mode");
                }
                else {

                    try {
                        // Parses the label with the same English "dd-MM-yyyy hh:mma" pattern the
                        // time picker writes; any other text throws, is logged, and nothing is
                        // sent.
                        Date selectedDate = new SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.ENGLISH)
                                .parse(tvEstDeliveryDate.getText().toString());
                        Date currentDate = new Date();

                        if (selectedDate.after(currentDate)) {
                            // The checkbox state comes from onResume even though the box is
                            // hidden.
                            if (checkBoxQuick.isChecked()) {

                                long diffInMillis = selectedDate.getTime() - currentDate.getTime();
                                long diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis);

                                // Whole minutes until delivery: a time two hours ahead gives 120,
                                // which shows the warning, while 90 or fewer proceeds. Choosing
                                // the dialog's secondary answer submits anyway through
                                // onSecondaryAction.
                                if (diffInMinutes > 90) {
                                    showTwoButtonDialog(getActivity(), "", "The vehicle is under Qwik, Est. delivery time should be within 90 mins. Do you want to change the delivery time?", "Yes", "No", "QUICK_DELIVERY_WARNING");

                                } else {

                                    quickServChanges = qwikChecker.isNetworkAvailable();
                                    if (quickServChanges) {
                                        createRepairOrder();
                                    } else {
                                        showNoInternetSnackbar();
                                    }
                                }

                            } else {
                                quickServChanges = qwikChecker.isNetworkAvailable();
                                if (quickServChanges) {
                                    createRepairOrder();
                                } else {
                                    showNoInternetSnackbar();
                                }
                            }
                        } else {
                            // A delivery time that has already passed blocks the save with a short
                            // toast.
                            Toast.makeText(getActivity(), "Select future date", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                }
                break;
            case R.id.back_image:
                // Only updates the shared view model's progress; what screen that leads to is
                // decided outside this fragment.
                viewModel.setProgress(2);
                break;

            case R.id.llBallParkEstimateDeliveryDate:
                // The label is cleared first, so cancelling the pickers or choosing a past time
                // leaves it blank and save stays blocked.
                tvEstDeliveryDate.setText("");
                showDatePicker();
                break;


        }
    }

    /**
     * Final step: builds the nested order document from the first local record, the customer
     * record, session settings, the shared arrays and the amounts from the earlier replies, and
     * posts it with a basic Authorization header. On MessageCode "ACT01" it clears the local
     * tables and opens GenerateRo with the returned document links.
     */
    public void submitRepairOrder(String finalRoNo, String dateTime, String totalAmount, String totalAmountWithTax) {
        AsyncHttpClient client = new AsyncHttpClient();



        RepairOrder repairOrder = qwikServiceDbHelper.getRoDetails(chassisNo).get(0);
        // The journey type header is the label ApiConfig keeps for the edit action.
        String requestType = ApiConfig.roActionLabels.get(ApiConfig.RoAction.EDIT);
        try {
            JSONObject requestBody = new JSONObject();
            JSONObject roDetails = new JSONObject();
            JSONObject saDetails = new JSONObject();
            JSONObject customerDetailsObj = new JSONObject();
            JSONObject vehicleDetails = new JSONObject();
            JSONObject preLoadDetails = new JSONObject();
            JSONObject deliveryDetails = new JSONObject();
            JSONArray last4VisitsArray = new JSONArray();
            JSONObject last4VisitsObj = new JSONObject();
            JSONObject addedServices = new JSONObject();
            JSONArray couponArray = new JSONArray();
            JSONObject couponObj = new JSONObject();

            roDetails.put("repair_Order_No", finalRoNo);
            // dateTime is the timestamp created in createRepairOrder, converted to the ISO-like
            // form.
            roDetails.put("repair_Order_Open_Date_Time", toIsoDateTime(dateTime));
            roDetails.put("rO_Source", repairOrder.getRoSource());
            roDetails.put("scheme_Name", getSchemeName());
            roDetails.put("keyNo", customerInfo.getKeyNo());
            roDetails.put("service_Category", repairOrder.getServiceCategoryCode());

            roDetails.put("odO_Reset_At", repairOrder.getOdoResetKm());

            // Unlike the Y/N indicator in createRepairOrder, this key carries the checkbox state
            // as a JSON boolean.
            roDetails.put("express_Service", checkBoxQuick.isChecked());
            roDetails.put("vehilcle_Tow", repairOrder.getVehicleTow());
            roDetails.put("odO_Replaced_At", repairOrder.getOdoReplacedKm());

            saDetails.put("service_Advisor_Name", RepairOrderSession.getInstance().getSettings().getServiceAdvisorName());
            saDetails.put("contact_No", RepairOrderSession.getInstance().getSettings().getContactNo());

            customerDetailsObj.put("UserName", customerInfo.getVehicleUserName());
            customerDetailsObj.put("UserMobile", customerInfo.getUserMobileNo());
            customerDetailsObj.put("OwnerName", customerInfo.getVehicleOwnerName());
            customerDetailsObj.put("OwnerMobile", customerInfo.getOwnerMobileNo());
            customerDetailsObj.put("customerType", customerInfo.getUserType());
            customerDetailsObj.put("custID", customerInfo.getCustmrId());
            customerDetailsObj.put("privileage_Customer", customerInfo.getPrivilegeCustomer());
            customerDetailsObj.put("loyalty_Card_No", customerInfo.getLoyaltyCardNumber());
            // customerAddress was set by buildCustomerDetails during createRepairOrder; it stays
            // empty if no addresses existed then.
            customerDetailsObj.put("address", customerAddress);

            vehicleDetails.put("vehicleId","");
            vehicleDetails.put("regNo", RepairOrderSession.getInstance().getSettings().getRegNo());
            vehicleDetails.put("model", customerInfo.getModel());
            vehicleDetails.put("model_Code", customerInfo.getModelCode());
            vehicleDetails.put("chassis_Serial_No", RepairOrderSession.getInstance().getSettings().getChassisNo());
            vehicleDetails.put("Engine_No", customerInfo.getEnginenumber());
            vehicleDetails.put("taxi_Non_Taxi", customerInfo.getTaxiNonTaxiInd());
            vehicleDetails.put("sold_By", customerInfo.getSoldBy());
            vehicleDetails.put("mileage", repairOrder.getKmReading());
            vehicleDetails.put("vehicle_User_Name", customerInfo.getEmpDlrName());
            vehicleDetails.put("org_Warranty_Start_Dt", formatIsoDate(customerInfo.getOrgnlWarntyStartDate()));
            vehicleDetails.put("variant", customerInfo.getVariant());

            // The displayed delivery text is converted with toIsoEstimateDate; unparseable text
            // sends an empty string.
            deliveryDetails.put("estimated_Details", toIsoEstimateDate(tvEstDeliveryDate.getText().toString()));
            deliveryDetails.put("revised_Details", "");
            deliveryDetails.put("actual_Details", "");
            deliveryDetails.put("BaseAmount", totalAmount);
            deliveryDetails.put("TaxAmount", totalAmountWithTax);
            // Total is the sum printed by String.valueOf, so "1000" and "180" give "1180.0",
            // without the two-decimal formatting used in the previous step.
            deliveryDetails.put("Total", String.valueOf(Double.parseDouble(totalAmount) + Double.parseDouble(totalAmountWithTax)));

            // The visits key holds one object whose own last_4_Visits is an empty array.
            last4VisitsObj.put("last_4_Visits", new JSONArray());
            last4VisitsArray.put(last4VisitsObj);

            addedServices.put("Road_Side_Assistance_Detail", "");
            addedServices.put("Road_Side_Assistance_StartDate", "");
            addedServices.put("Road_Side_Assistance_EndDate", "");
            addedServices.put("Shield_Detail", "");
            addedServices.put("Shield_SartDate", "");
            addedServices.put("Shield_EndDate", "");

            couponObj.put("couponType", "");
            couponObj.put("couponCode", "");
            couponArray.put(couponObj);

            requestBody.put("orderCenterName", RepairOrderSession.getInstance().getSettings().getOrderCenterName());
            requestBody.put("orderCenerAddress", RepairOrderSession.getInstance().getSettings().getOrderCenterAddress());
            requestBody.put("orderCenerContactNo", RepairOrderSession.getInstance().getSettings().getOrderCenterContactNo());
            requestBody.put("mpactAppId", repairOrder.getMpactAppId());
            requestBody.put("family_cd", RepairOrderSession.getInstance().getSettings().getFamilyCd());

            // Drive type: null, blank or "FWD" becomes "2WD", "AWD" becomes "4WD", and any other
            // value is sent unchanged.
            String driveType = customerInfo.getDriveDetails();
            if (driveType == null || driveType.isEmpty() || driveType.trim().isEmpty()  || driveType.equalsIgnoreCase("FWD") ) {
                driveType = "2WD";
            }
            else if (driveType.equalsIgnoreCase("AWD")) {
                driveType = "4WD";
            }
            requestBody.put("driv", driveType);

            requestBody.put("rO_Details", roDetails);
            requestBody.put("sA_Details", saDetails);
            requestBody.put("customer_Details", customerDetailsObj);
            requestBody.put("vehicleBroughtBy", repairOrder.getVehicleBroughtBy());
            requestBody.put("broughtByName", repairOrder.getBroughtByName());
            requestBody.put("vehicle_Details", vehicleDetails);
            requestBody.put("roid", repairOrder.getNnroId());
            requestBody.put("pre_Load", preLoadDetails);
            requestBody.put("verbatims", verbatimJSONArray);
            requestBody.put("parts", partJSONArray);
            requestBody.put("labours", labourJSONArray);
            requestBody.put("menucodes", menuJSONArray);
            requestBody.put("delivery_Details", deliveryDetails);
            requestBody.put("last_4_Visits", last4VisitsArray);
            requestBody.put("RO_Pick_Drop_Details", buildPickupDropDetails(pickAndDropList, 1));
            requestBody.put("other_Added_Services", addedServices);
            requestBody.put("coupons", couponArray);
            requestBody.put("createdBy", RepairOrderSession.getInstance().getSettings().getUserId());

            requestBody.put("CustomerImage", "");
            requestBody.put("CreatedBy", RepairOrderSession.getInstance().getSettings().getUserId());
            requestBody.put("locationCode", RepairOrderSession.getInstance().getSettings().getLocationCodeValue());
            requestBody.put("parentCode", RepairOrderSession.getInstance().getSettings().getParentGroup());
            requestBody.put("UserName", RepairOrderSession.getInstance().getSettings().getServiceAdvisorName());

            requestBody.put("Pre_Repair_Road_Test", buildRoadTestDetails());

            // Each scheme setting is a JSON array string; blank or null sends an empty array, and
            // malformed text throws, which ends the method before posting.
            String rsaSchemeStr = RepairOrderSession.getInstance().getSettings().getRsaScheme();
            if(rsaSchemeStr == null || rsaSchemeStr.equalsIgnoreCase("")) {
                requestBody.put("Rsa_scheme", new JSONArray());
            } else {
                requestBody.put("Rsa_scheme", new JSONArray(rsaSchemeStr));
            }

            String shieldSchemeStr = RepairOrderSession.getInstance().getSettings().getShieldScheme();
            if(shieldSchemeStr == null || shieldSchemeStr.equalsIgnoreCase("")) {
                requestBody.put("Shield_schema", new JSONArray());
            } else {
                requestBody.put("Shield_schema", new JSONArray(shieldSchemeStr));
            }

            String serviceActionStr = RepairOrderSession.getInstance().getSettings().getServiceAction();
            if (serviceActionStr == null || serviceActionStr.equalsIgnoreCase("")) {
                requestBody.put("Service_Action", new JSONArray());
            } else {
                requestBody.put("Service_Action", new JSONArray(serviceActionStr));
            }

            requestBody.put("electric", RepairOrderSession.getInstance().getElectric());

            ErrorLogger.logMessage("hghghghgh   " + requestBody);
            entity = new StringEntity(requestBody.toString(), "UTF-8");
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return;
        }

        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        // Credentials and scheme come from ApiConfig, joined with a single space.
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("AppVersion", "1.2.21");
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        client.addHeader("JourneyType", requestType);

        client.post(getActivity(), ApiConfig.roEditPdfUrl, entity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                ErrorLogger.logMessage("hghghghgh xxxxxx Login  " + response);
                try {
                    // Only MessageCode "ACT01" counts as success; anything else shows the Message
                    // text and stays on this screen.
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                        JSONObject dataObject = response.getJSONObject("Data");

                        // Email and mobile come from the in-memory customer record and are handed
                        // to the next screen.
                        String emailId = customerInfo.getContctEmail();
                        String mobileNumber = customerInfo.getUserMobileNo();
                        try {
                            // A failure to clear the tables is only logged, and navigation to
                            // GenerateRo still happens.
                            qwikServiceDbHelper.deleteAllTables();
                        } catch (Exception e) {
                            ErrorLogger.logException(e);
                        }

                        Intent intent = new Intent(getActivity(), GenerateRo.class);
                        intent.putExtra("CUSTOMER_PDF_URL", dataObject.getString("PDF_URL"));
                        intent.putExtra("DEALER_PDF_URL", dataObject.getString("DealerPDFURL"));
                        intent.putExtra("PROBING_SHEET_PDF_URL", dataObject.getString("ProbalityPDFURL"));
                        intent.putExtra("RO_ID", finalRoNo);
                        intent.putExtra("RO_DATE", dateTime);
                        intent.putExtra("USER_EMAIL", emailId);
                        intent.putExtra("USER_MOBILE_NO", mobileNumber);
                        intent.putExtra("FROM", "EDIT");
                        // The new task with a cleared back stack means back navigation cannot
                        // return to this edit screen after its local data was deleted.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        showOkDialog(response.getString("Message"));
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String res, Throwable t) {
                super.onFailure(statusCode, headers, res, t);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable t, JSONObject jsonObject) {
                super.onFailure(statusCode, headers, t, jsonObject);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONArray jsonArray) {
                super.onFailure(statusCode, headers, t, jsonArray);
                hideLoader();
            }

            @Override
            public void onStart() {
                super.onStart();
                hideLoaderIfAttached();
            }
        });
    }


}
