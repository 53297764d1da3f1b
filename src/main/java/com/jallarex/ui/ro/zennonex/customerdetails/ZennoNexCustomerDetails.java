/*
 * Looks up the customer and vehicle-owner details for the current repair order and shows them in
 * one screen. onCreate reads the registration and chassis numbers from the RepairOrderSession
 * singleton, applies the theme, inflates the layout and binds views through initViews. Each
 * onResume either posts a lookup to the vehicle-details endpoint or, when offline, shows a
 * snackbar. A successful response is parsed with Gson into two models, which replace the cached
 * vehicle row, are stored on the session and fill the customer and owner sections. The unmasked
 * mobile number and email taken from the response are handed to the edit-profile screen when Edit
 * is tapped.
 */
package com.jallarex.ui.ro.zennonex.customerdetails;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.ui.ro.openro.customerdetails.views.CustomerEditProfileActivity;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import session.RepairOrderSession;

import app.customer.CustomerVehicle;
import app.database.RoEditDatabaseHelper;
import app.booking.CustomerAddress;
import app.booking.CustomerAddress2;
import app.booking.CustomerVehicleRecord;
import app.util.ApiConfig;
import app.util.AppConstants;
import app.util.AppUtils2;
import app.util.NetworkChecker;
import app.util.ProgressDialogHelper;
import logging.ErrorLogger;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZennoNexCustomerDetails extends AppCompatActivity {

    /**
     * Read from session settings in onCreate; sent as the lookup key only when chassisNumber is
     * null or empty.
     */
    String regNumber;

    /**
     * Preferred lookup key: when it is non-empty, the request sends regNumber blank instead.
     */
    String chassisNumber;

    ImageView backImageTop;

    LinearLayout backImageLayout;

    LinearLayout basicInfoLayout;

    LinearLayout mobileLayout;

    LinearLayout emailLayout;

    LinearLayout addressLayout;

    LinearLayout ownerMobileLayout;

    TextView titleText;

    TextView saveNextText;

    /**
     * Request body rebuilt on every fetchCustomerDetails call, so each call overwrites the
     * previous one.
     */
    StringEntity requestEntity;

    android.widget.TextView userNameText;

    android.widget.TextView userMobileText;

    android.widget.TextView customerTypeText;

    android.widget.TextView customerIdText;

    android.widget.TextView ownerCustIdText;

    android.widget.TextView userEmailText;

    android.widget.TextView userPhoneText;

    android.widget.TextView userAddressText;

    android.widget.TextView ownerNameText;

    android.widget.TextView ownerMobileText;

    android.widget.TextView ownerAddressText;

    android.widget.TextView ownerEmailText;

    /**
     * Local vehicle-details store created in initViews; after each successful lookup it holds only
     * the vehicle just returned.
     */
    private RoEditDatabaseHelper customerCache;

    /**
     * Created in initViews, which onCreate runs before onResume, so onResume can use it.
     */
    private NetworkChecker networkStatus;

    private ConstraintLayout rootLayout;

    private View bottomView;

    private RelativeLayout basicDetailsHeader;

    private CardView userCard, customerIdCard, customerTypeCard;

    private View toolbarView;

    /**
     * Records the outcome of the latest connectivity check made in onResume.
     */
    private Boolean isOnline = false;

    /**
     * Stays empty until a response carries a ten-character user mobile number; the view shows a
     * masked form, while this keeps the full number for the edit screen.
     */
    private String mobileNo = "";

    /**
     * Stays empty until a response carries a non-empty user email; the view shows it masked, while
     * this keeps the full address for the edit screen.
     */
    private String emailId = "";

    /**
     * The unprefixed address views are filled from the owner address list, and the owner-prefixed
     * ones from the customer address list, as the success handler shows.
     */
    private TextView cityText;
    private TextView ownerCityText;
    private TextView ownerStateText;
    private TextView ownerPinCodeText;
    private TextView stateText;
    private TextView pinCodeText;
    private TextView driverNameText;
    private TextView driverMobileText;

    /**
     * Back-layout click handler; it goes through onBackPressed so the session flag reset there
     * also runs.
     */
    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Passes the unmasked mobileNo and emailId. Before any successful lookup both are empty
     * strings. The zero transition arguments turn off the open animation.
     */
    private void openEditProfile(View view) {

        Intent intent = new Intent(ZennoNexCustomerDetails.this, CustomerEditProfileActivity.class);
        intent.putExtra("MOBILE_NO", mobileNo);
        intent.putExtra("EMAIL_ID", emailId);
        startActivity(intent);
        overridePendingTransition(0, 0);

    }

    /**
     * Shown by onResume when no network is available. It is anchored to the root layout, and its
     * text is recoloured white and bold.
     */
    private void showNoInternetSnackbar() {
        Snackbar snackbar = Snackbar
                .make(findViewById(R.id.consCustmerDetails), getResources().getString(R.string.internet_connection), Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        snackbar.show();
    }

    /**
     * Builds a body in which at most one of chassisnumber and regNumber is non-blank and
     * mobilenumber is always blank, then posts it asynchronously. For example, a null chassis and
     * registration "AB12" give {"chassisnumber":"","regNumber":"AB12","mobilenumber":""}. The
     * loader and all view updates are driven by the response handler callbacks.
     */
    public void fetchCustomerDetails() {
        final AsyncHttpClient client = new AsyncHttpClient();
        JSONObject obj = null;
        try {

            obj = new JSONObject();
            // A null or empty chassis number falls back to the registration number; otherwise the
            // chassis number wins.
            if (chassisNumber == null || chassisNumber.equalsIgnoreCase("")) {
                obj.put("chassisnumber", "");
                obj.put("regNumber", regNumber);
            } else {
                obj.put("chassisnumber", chassisNumber);
                obj.put("regNumber", "");
            }

            obj.put("mobilenumber", "");

        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        // Wraps the JSON text as the POST entity; the content-type header set on it below matches
        // the type passed to post.
        try {
            requestEntity = new StringEntity(obj.toString());
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.logException(e);
        }


        // A new client is built on every call, so these headers are set fresh each time rather
        // than accumulating across fetches.
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("client_skey", ApiConfig.subscriptionKey);
        client.addHeader("client_id", ApiConfig.roSourceCode);
        client.addHeader("Ocp-Apim-Subscription-Key",
                RepairOrderSession.getInstance().getBlankValue(true));
        requestEntity.setContentType(new BasicHeader("Content-Type",
                "application/json"));

        client.post(ZennoNexCustomerDetails.this,
                ApiConfig.getVehicleDetailsUrl,
                requestEntity,
                "application/json",
                new JsonHttpResponseHandler() {

                    // The three failure overloads cover JSON-array, JSON-object and plain-string
                    // error bodies. Each one only dismisses the loader, so the views keep whatever
                    // they showed before and no message appears.
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        hideLoader();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        hideLoader();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String res,
                                          Throwable t) {
                        super.onFailure(statusCode, headers, res, t);
                        hideLoader();
                    }

                    // Shows the progress dialog as the request starts; each overridden completion
                    // callback here dismisses it.
                    @Override
                    public void onStart() {

                        super.onStart();
                        showLoader();

                    }

                    // Acts only when IsSuccessful equals "1", ignoring case. Any other value
                    // dismisses the loader and leaves the cache, session and views unchanged.
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        hideLoader();
                        try {
                            if (response.getString("IsSuccessful").equalsIgnoreCase("1")) {
                                // The same response JSON is deserialized twice: CustomerVehicle
                                // goes to the cache and to the session order details, and
                                // CustomerVehicleRecord goes to the session repair-order model and
                                // fills the views.
                                Gson gson = new GsonBuilder().create();
                                CustomerVehicle customerVehicle = gson
                                        .fromJson(String.valueOf(response),
                                                CustomerVehicle.class);
                                CustomerVehicleRecord customerVehicleRecord = gson
                                        .fromJson(String.valueOf(response),
                                                CustomerVehicleRecord.class);

                                // The cache is cleared whenever it already holds a record, so the
                                // insert below leaves only the current vehicle.
                                if (customerCache.countVehicleDetails() > 0) {
                                    customerCache.deleteAllVehicleDetails();
                                }

                                // Runs after the clear above, so the cache ends up with exactly
                                // this vehicle.
                                customerCache.insertVehicleDetails(customerVehicle);
                                // Both models are kept on the session singleton, so they outlive
                                // this activity.
                                RepairOrderSession.getInstance().setRepairOrderModel(customerVehicleRecord);
                                RepairOrderSession.getInstance().setOrderDetails(customerVehicle);

                                // Every '%' is removed from the first and last names before they
                                // are joined with one space; for example "A%" and "B" give "A B".
                                userNameText.setText(customerVehicleRecord.getFirstName().replace("%", "") + " " + customerVehicleRecord.getLastName().replace("%", ""));


                                // The mobile row is hidden when the number is null or empty.
                                // Otherwise only a ten-character number is stored in mobileNo and
                                // shown masked. Any other length is shown as is, and mobileNo
                                // keeps its earlier value.
                                if (customerVehicleRecord.getUserMobileNo() == null || customerVehicleRecord.getUserMobileNo().equalsIgnoreCase("")) {
                                    mobileLayout.setVisibility(View.GONE);
                                } else {
                                    mobileLayout.setVisibility(View.VISIBLE);

                                    if (customerVehicleRecord.getUserMobileNo() != null && !customerVehicleRecord.getUserMobileNo()
                                            .equalsIgnoreCase("") && customerVehicleRecord.getUserMobileNo().length() == 10) {
                                        mobileNo = customerVehicleRecord.getUserMobileNo();
                                        userMobileText.setText(AppUtils2.maskDigits(mobileNo));
                                    } else {
                                        userMobileText.setText(customerVehicleRecord.getUserMobileNo());
                                    }
                                }

                                // User type and employee mobile number are shown exactly as
                                // received.
                                customerTypeText.setText(customerVehicleRecord.getUserType());

                                // The email is stored and masked only when non-empty; otherwise
                                // both emailId and the view keep their earlier values.
                                if (customerVehicleRecord
                                        .getUserEmailId() != null && !customerVehicleRecord
                                        .getUserEmailId().equalsIgnoreCase("")) {
                                    emailId = customerVehicleRecord.getUserEmailId();
                                    userEmailText.setText(AppUtils2.maskEmail(emailId));
                                }
                                userPhoneText.setText(customerVehicleRecord.getEmpMobNumber());

                                // A null or empty value, or the literal string "null", is stored
                                // as "0" so the setting always holds a value.
                                if (customerVehicleRecord.getOrgnlWarntyExpryKm() != null && !customerVehicleRecord.getOrgnlWarntyExpryKm()
                                        .isEmpty() && !customerVehicleRecord.getOrgnlWarntyExpryKm().equals("null")) {
                                    RepairOrderSession.getInstance().getSettings()
                                            .setWarrantyExpiryKm(customerVehicleRecord.getOrgnlWarntyExpryKm());
                                } else {
                                    RepairOrderSession.getInstance().getSettings().setWarrantyExpiryKm("0");
                                }

                                // Engine number and family code are copied into the session
                                // settings without checks.
                                RepairOrderSession.getInstance().getSettings()
                                        .setEngineNumber(customerVehicleRecord.getEnginenumber());
                                RepairOrderSession.getInstance().getSettings()
                                        .setFamilyCode(customerVehicleRecord.getFamilyCd());

                                // When the customer address list is null or empty, none of the
                                // owner-prefixed address views or ownerCustIdText are touched.
                                // Otherwise the list is filtered to
                                // AppConstants.defaultServiceType, and the first match fills those
                                // views.
                                if (customerVehicleRecord.getCustmrAddressDetails() != null && !customerVehicleRecord.getCustmrAddressDetails().isEmpty()) {
                                    //filter address by category
                                    List<CustomerAddress> custAddresses = AppUtils2.filterByCategory(customerVehicleRecord.
                                            getCustmrAddressDetails(), AppConstants.defaultServiceType);
                                    if (!custAddresses.isEmpty()) {
                                        CustomerAddress address = custAddresses.get(0);
                                        String addr1 = address.getAddressLine1();
                                        String addr2 = address.getAddressLine2();
                                        String addr3 = address.getAddressLine3();
                                        // Only null lines are skipped. For example, "A", null, "C"
                                        // gives "A, C", and null, "B", "C" gives "B, C". An
                                        // empty-string line still gets its separator, so "", "B"
                                        // gives ", B".
                                        String ownerAddress = (addr1 == null ? "" : addr1) +
                                                (addr2 == null ? "" : (addr1 == null ? "" : ", ") + addr2) +
                                                (addr3 == null ? "" : (addr1 == null && addr2 == null ? "" : ", ") + addr3);
                                        ownerAddressText.setText(ownerAddress);
                                        ownerCityText.setText(address.getCity());
                                        ownerStateText.setText(address.getState());
                                        ownerPinCodeText.setText(address.getPinCode());
                                    } else {
                                        // The list had entries but none in the wanted category, so
                                        // each field shows "-".
                                        ownerAddressText.setText("-");
                                        ownerCityText.setText("-");
                                        ownerStateText.setText("-");
                                        ownerPinCodeText.setText("-");
                                    }
                                    // Set from the record itself whenever the customer address
                                    // list is non-empty, even if no entry matched.
                                    ownerCustIdText.setText(customerVehicleRecord.getCustmrId());
                                }
                                // The owner name is always overwritten, including with null.
                                ownerNameText.setText(customerVehicleRecord.getVehicleOwnerName());
                                // The owner email is shown masked only when non-empty; otherwise
                                // the view keeps its earlier text.
                                if (customerVehicleRecord
                                        .getMOwnerEmailId() != null && !customerVehicleRecord
                                        .getMOwnerEmailId().equalsIgnoreCase("")) {
                                    ownerEmailText.setText(AppUtils2.maskEmail(customerVehicleRecord.getMOwnerEmailId()));
                                }
                                // The owner mobile row is hidden when the number is null or empty.
                                // When the row is visible, text is set only for a ten-character
                                // number; any other length leaves the previous text in place.
                                if (customerVehicleRecord.getMOwnerMobileNo() == null || customerVehicleRecord.getMOwnerMobileNo().equalsIgnoreCase("")) {
                                    ownerMobileLayout.setVisibility(View.GONE);
                                } else {
                                    ownerMobileLayout.setVisibility(View.VISIBLE);
                                    if (customerVehicleRecord.getMOwnerMobileNo() != null && !customerVehicleRecord
                                            .getMOwnerMobileNo().equalsIgnoreCase("") && customerVehicleRecord.getMOwnerMobileNo().length() == 10) {
                                        String maskedOwnerMobileNumber = customerVehicleRecord.getMOwnerMobileNo();
                                        ownerMobileText.setText(AppUtils2.maskDigits(maskedOwnerMobileNumber));
                                    }
                                }
                                // The owner address list is filtered by the record's own
                                // ComnctnIndLabel. Its first match fills the unprefixed address
                                // views and customerIdText. A null or empty list leaves them
                                // untouched.
                                if (customerVehicleRecord.getOwnerAddressDetails() != null && !customerVehicleRecord.getOwnerAddressDetails().isEmpty()) {
                                    //filter address by category
                                    List<CustomerAddress2> custAddresses = AppUtils2.filterByCategoryNullable(customerVehicleRecord.getOwnerAddressDetails(),
                                            customerVehicleRecord.getComnctnIndLabel());
                                    if (!custAddresses.isEmpty()) {
                                        CustomerAddress2 address = custAddresses.get(0);
                                        String addr1 = address.getAddressLine1();
                                        String addr2 = address.getAddressLine2();
                                        String addr3 = address.getAddressLine3();
                                        String userAddress = (addr1 == null ? "" : addr1) +
                                                (addr2 == null ? "" : (addr1 == null ? "" : ", ") + addr2) +
                                                (addr3 == null ? "" : (addr1 == null && addr2 == null ? "" : ", ") + addr3);
                                        userAddressText.setText(userAddress);
                                        cityText.setText(address.getCity());
                                        stateText.setText(address.getState());
                                        pinCodeText.setText(address.getPinCode());
                                        // Here the customer id comes from the address entry, not
                                        // from the record.
                                        customerIdText.setText(address.getCustomerId());
                                    } else {
                                        userAddressText.setText("-");
                                        cityText.setText("-");
                                        stateText.setText("-");
                                        pinCodeText.setText("-");
                                        customerIdText.setText("-");
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            // Reached when IsSuccessful is missing or can't be read as a string;
                            // the error is logged, and whatever was set before the failure stays
                            // as it is.
                            ErrorLogger.logException(e);
                        }

                    }

                });

    }

    /**
     * Must run after setContentView because every lookup uses findViewById. It also creates the
     * network checker and local cache that onResume and the response handler depend on. Finally it
     * turns the shared toolbar into an "Edit" action with a title and hides its top back image.
     */
    public void initViews() {

        networkStatus = new NetworkChecker(this);
        customerCache = new RoEditDatabaseHelper(
                ZennoNexCustomerDetails.this);
        userNameText = (android.widget.TextView) findViewById(R.id.user_name);
        ownerNameText = (android.widget.TextView) findViewById(R.id.owner_name);

        userMobileText = (android.widget.TextView) findViewById(R.id.user_mobile);
        ownerMobileText = (android.widget.TextView) findViewById(R.id.owner_mobile);

        customerTypeText = (android.widget.TextView) findViewById(R.id.customer_type);
        customerIdText = (android.widget.TextView) findViewById(R.id.cus_id);

        userAddressText = (android.widget.TextView) findViewById(R.id.user_address);
        ownerAddressText = (android.widget.TextView) findViewById(R.id.owner_address);

        userPhoneText = (android.widget.TextView) findViewById(R.id.user_phone);

        userEmailText = (android.widget.TextView) findViewById(R.id.user_email);
        ownerEmailText = (android.widget.TextView) findViewById(R.id.owner_email);
        mobileLayout = (LinearLayout) findViewById(R.id.llMobile);
        ownerMobileLayout = (LinearLayout) findViewById(R.id.llOwnerMobile);
        rootLayout = (ConstraintLayout) findViewById(R.id.consCustmerDetails);
        bottomView = findViewById(R.id.bottomCutomerDetails);
        userCard = (CardView) findViewById(R.id.cardviewUser);
        customerTypeCard = (CardView) findViewById(R.id.carviewCustType);
        customerIdCard = (CardView) findViewById(R.id.cardViewCustId);
        emailLayout = (LinearLayout) findViewById(R.id.llEmail);
        addressLayout = (LinearLayout) findViewById(R.id.llAddress);
        cityText = (TextView) findViewById(R.id.tvCity);
        ownerCityText = (TextView) findViewById(R.id.tvOwnerCity);
        stateText = (TextView) findViewById(R.id.tvState);
        ownerStateText = (TextView) findViewById(R.id.tvOwnerState);
        pinCodeText = (TextView) findViewById(R.id.tvPinCode);
        ownerPinCodeText = (TextView) findViewById(R.id.tvOwnerPinCode);
        driverNameText = (TextView) findViewById(R.id.tvDriverName);
        driverMobileText = (TextView) findViewById(R.id.tvDriverMobileNo);
        basicDetailsHeader = (RelativeLayout) findViewById(R.id.rlBasicDetailsHeader);
        toolbarView = findViewById(R.id.toolbarCustomerDetails);
        basicInfoLayout = (LinearLayout) findViewById(R.id.llBasicInfo);
        backImageTop = (ImageView) findViewById(R.id.back_image_top);
        backImageLayout = (LinearLayout) findViewById(R.id.back_image);
        ownerCustIdText = (android.widget.TextView) findViewById(R.id.owner_cust_id);
        saveNextText = (TextView) findViewById(R.id.save_next);
        saveNextText.setText("Edit");
        // setPadding takes pixel values, so the padding does not scale with screen density.
        saveNextText.setPadding(50, 30, 50, 30);
        titleText = (TextView) findViewById(R.id.title_text);
        backImageTop.setVisibility(View.GONE);
        titleText.setText("Customer Information");


    }

    /**
     * Dismisses the dialog opened by showLoader; each failure and success callback calls it.
     */
    public void hideLoader() {
        ProgressDialogHelper.dismissProgress();
    }

    /**
     * Clears the validated flag on the session; onBackPressed calls it after the activity has
     * begun finishing.
     */
    void resetRefreshFlag() {
        RepairOrderSession.getInstance().setValidatedFlag(false);
    }

    /**
     * Passes this class's name along with the activity when opening the progress dialog.
     */
    public void showLoader() {
        ProgressDialogHelper.showProgressSafe(ZennoNexCustomerDetails.this, this.getClass().getName());
    }

    /**
     * Both the system back action and the back layout end here, so the message is logged and the
     * flag reset on every exit by back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ErrorLogger.logMessage("onBackPressed Called");
        resetRefreshFlag();
    }

    /**
     * The theme is set before setContentView so it applies to the inflated views, and a theme type
     * of "1" selects the dark style. The lookup keys are read before initViews, and listeners are
     * attached only after initViews has bound their views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the window to blur whatever is behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        setTheme(RepairOrderSession.getInstance().getSettings().getThemeType().equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);
        setContentView(R.layout.activity_edit_rocustomer_details);
        regNumber = RepairOrderSession.getInstance().getSettings().getRegistrationNo();
        chassisNumber = RepairOrderSession.getInstance().getSettings().getChessisNo();
        initViews();
        backImageLayout.setOnClickListener(this::onBackClicked);
        saveNextText.setOnClickListener(this::openEditProfile);


    }

    /**
     * The lookup runs on every resume, not only once, so the details reload after returning from
     * the edit-profile screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (networkStatus.isNetworkAvailable()) {
            isOnline = true;
            fetchCustomerDetails();
        } else {
            isOnline = false;
            showNoInternetSnackbar();
        }
    }

}
