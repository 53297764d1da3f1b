/*
 * Shows the customer and owner details of the vehicle on the current repair order, fetched again
 * from the vehicle details API on each resume. onCreate applies the theme from session settings,
 * inflates the layout and binds views through initViews. onResume then checks the network and
 * either calls fetchCustomerDetails or shows a snackbar. On a successful reply the stored vehicle
 * record in PaperLessRoDatabase is replaced, the record is saved in RepairOrderSession, and
 * engine, family and warranty values are copied into the session settings before the user and
 * owner views are filled. The raw user mobile number and email kept from that reply are passed to
 * CustomerEditProfileActivity when Edit is tapped.
 */
package com.jallarex.ui.ro.openro.customerdetails;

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
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.ui.ro.openro.customerdetails.views.CustomerEditProfileActivity;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import session.RepairOrderSession;

import app.booking.CustomerAddress;
import app.booking.CustomerAddress2;
import app.booking.CustomerVehicleRecord;
import app.database.PaperLessRoDatabase;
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

public class CustomerDetails extends AppCompatActivity {
    TextView userName;
    TextView ownerName;
    TextView userMobile;
    TextView ownerMobile;
    TextView customerType;
    TextView customerId;
    TextView userAddress;
    TextView ownerAddress;
    TextView userPhone;
    TextView userEmail;
    TextView ownerEmail;
    TextView titleText;
    LinearLayout backImageLayout;
    TextView editButton;
    TextView ownerCustomerId;
    ImageView topBackImage;
    /**
     * Holds the entity built by the most recent fetchCustomerDetails call; being a field, it keeps
     * that value between calls.
     */
    StringEntity requestBody;
    LinearLayout mobileLayout;
    LinearLayout ownerMobileLayout;
    LinearLayout basicInfoLayout;
    LinearLayout emailLayout;
    LinearLayout addressLayout;

    private ConstraintLayout constraintLayout;
    private NetworkChecker networkChecker;
    /**
     * Result of the latest network check in onResume; it only decides whether a fetch is started.
     */
    private Boolean connected = false;
    /**
     * Created in initViews; each successful fetch replaces the cached vehicle record it holds.
     */
    private PaperLessRoDatabase customerDatabase;
    private View bottomView;
    private CardView userCard;
    private CardView customerTypeCard;
    private CardView customerIdCard;
    private View toolbar;


    private TextView userCity;
    private TextView ownerCity;
    private TextView userState;
    private TextView ownerState;
    private TextView userPinCode;
    private TextView ownerPinCode;
    private TextView driverName;
    private TextView driverMobile;

    private RelativeLayout basicDetailsHeader;

    /**
     * Raw user mobile number from the last successful reply. It is set only when the number has
     * exactly 10 characters, otherwise it keeps its previous value (initially ""), and it is sent
     * as MOBILE_NO to the edit screen.
     */
    private String mobileNumber = "";
    /**
     * Raw user email from the last reply, set only when non-empty and sent as EMAIL_ID. The views
     * show the value after AppUtils2 processing, while the edit screen gets this unprocessed one.
     */
    private String emailId = "";

    /**
     * The snackbar is anchored to the consCustmerDetails root and uses the internet_connection
     * string. Its text view is found through R.id.snackbar_text and made white and bold before it
     * is shown.
     */
    private void showNoInternetSnackbar() {
        Snackbar snackbar = Snackbar
                .make(findViewById(R.id.consCustmerDetails), CustomerDetails.this.getResources().getString(R.string.internet_connection),
                        Snackbar.LENGTH_LONG);

        View snackView = snackbar.getView();
        TextView textView = (TextView) snackView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        snackbar.show();

    }

    /**
     * Runs on every onResume that has network, so the views are overwritten each time the screen
     * returns to the foreground, for example after the edit screen closes.
     */
    public void fetchCustomerDetails() {
        AsyncHttpClient client = new AsyncHttpClient();
        JSONObject jsonObject1 = null;

        try {
            jsonObject1 = new JSONObject();

            // The chassis number takes priority. With chassis "ABC123" the body sends
            // chassisnumber "ABC123" and regNumber "". Only when the chassis number is null or
            // empty is the registration number sent instead, with chassisnumber "". mobilenumber
            // is always sent empty.
            if (RepairOrderSession.getInstance().getSettings().getChessisNo() != null &&
                    !RepairOrderSession.getInstance().getSettings().getChessisNo().equalsIgnoreCase("")) {
                jsonObject1.put("chassisnumber", RepairOrderSession.getInstance().getSettings().getChessisNo());
                jsonObject1.put("regNumber", "");
            } else {
                jsonObject1.put("chassisnumber", "");
                jsonObject1.put("regNumber", RepairOrderSession.getInstance().getSettings().getRegistrationNo());
            }

            jsonObject1.put("mobilenumber", "");
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            // The JSON text becomes the request entity, and the JSON content type is set on the
            // entity as well as on the client header.
            requestBody = new StringEntity(jsonObject1.toString());
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.logException(e);
        }

        // The timeout comes from ApiConfig.readTimeout. The custom headers carry ApiConfig values
        // plus one value taken from RepairOrderSession.getBlankValue(true).
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("client_skey", ApiConfig.subscriptionKey);
        client.addHeader("client_id", ApiConfig.roSourceCode);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));

        requestBody.setContentType(new BasicHeader("Content-Type", "application/json"));
        // The post is tied to this activity as its context. The loopj handler delivers callbacks
        // on the thread that created it, here the UI thread, which is why onSuccess can set views
        // directly.
        client.post(CustomerDetails.this, ApiConfig.getVehicleDetailsUrl, requestBody, "application/json", new JsonHttpResponseHandler() {
            // The library calls whichever onFailure overload matches the error body: plain text,
            // JSON array or JSON object. Each one only hides the loader, so a failed fetch leaves
            // the views with their previous content and shows no message.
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

            // The loader appears when the request actually starts, and every success or failure
            // callback dismisses it.
            @Override
            public void onStart() {
                super.onStart();
                showLoader();
            }

            // Only a reply whose IsSuccessful string equals "1" (case ignored) is used, and any
            // other value leaves the screen unchanged. A missing IsSuccessful key throws a
            // JSONException, which is logged; the loader is already hidden by then.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                hideLoader();
                try {
                    String status = response.getString("IsSuccessful");
                    if (status.equalsIgnoreCase("1")) {
                        // Gson maps the entire response JSON onto CustomerVehicleRecord, so the
                        // field names in the reply must match that class.
                        CustomerVehicleRecord customerVehicleRecord = new GsonBuilder().create().fromJson(String.valueOf(response), CustomerVehicleRecord.class);
                        // Any stored record is cleared, so after the insert the table holds one.
                        if (customerDatabase.countVehicles() > 0) {
                            customerDatabase.clearVehicles();
                        }
                        customerDatabase.insertVehicle(customerVehicleRecord);
                        // The same record is also kept in the RepairOrderSession singleton, next
                        // to the database copy.
                        RepairOrderSession.getInstance().setCustomerVehicleRecord(customerVehicleRecord);

                        userName.setText(customerVehicleRecord.getUserName());


                        // A null or empty user mobile hides the whole mobile row. A 10-character
                        // number is shown after AppUtils2.maskDigits and kept raw in mobileNumber.
                        // Any other length, for example 12 characters with a country code, is
                        // shown as received and leaves mobileNumber unchanged.
                        if (customerVehicleRecord.getUserMobile() == null || customerVehicleRecord.getUserMobile().equalsIgnoreCase("")) {
                            mobileLayout.setVisibility(View.GONE);
                        } else {
                            mobileLayout.setVisibility(View.VISIBLE);

                            if (customerVehicleRecord.getUserMobile() != null && !customerVehicleRecord.getUserMobile().equalsIgnoreCase("") && customerVehicleRecord.getUserMobile().length() == 10) {

                            mobileNumber = customerVehicleRecord.getUserMobile();
                            userMobile.setText(AppUtils2.maskDigits(mobileNumber));
                            } else {
                                userMobile.setText(customerVehicleRecord.getUserMobile());
                            }
                        }


                        customerType.setText(customerVehicleRecord.getCustomerType());

                        // The email is shown through AppUtils2.maskEmail only when non-empty; with
                        // no email, both userEmail and emailId keep what they held before.
                        if (customerVehicleRecord.getUserEmail() != null && !customerVehicleRecord.getUserEmail().equalsIgnoreCase("")) {
                            emailId = customerVehicleRecord.getUserEmail();
                            userEmail.setText(AppUtils2.maskEmail(emailId));
                        }
                        userPhone.setText(customerVehicleRecord.getUserPhone());

                        // Warranty km is copied into the session settings unless it is null, empty
                        // or the literal text "null". In those cases "0" is stored, so the setting
                        // holds a value after every successful fetch.
                        if (customerVehicleRecord.getWarrantyExpKm() != null && !customerVehicleRecord.getWarrantyExpKm().isEmpty() && !customerVehicleRecord.getWarrantyExpKm().equals("null")) {
                            RepairOrderSession.getInstance().getSettings().setWarantyExpKm(customerVehicleRecord.getWarrantyExpKm());
                        }
                        else
                        {
                            RepairOrderSession.getInstance().getSettings().setWarantyExpKm("0");
                        }

                        // Engine number and family code are passed to the settings as received,
                        // null included.
                        RepairOrderSession.getInstance().getSettings().setEngineNo(customerVehicleRecord.getEngineNo());
                        RepairOrderSession.getInstance().getSettings().setFamilyCd(customerVehicleRecord.getFamilyCd());
                        // Only owner addresses whose category matches
                        // AppConstants.defaultServiceType are considered, and the first match is
                        // shown. With no match, all four fields show "-". When the owner address
                        // list itself is null or empty, none of these views and not
                        // ownerCustomerId are touched.
                        if (customerVehicleRecord.getOwnerAddresses() != null && !customerVehicleRecord.getOwnerAddresses().isEmpty()) {
                            List<CustomerAddress> addressList = AppUtils2.filterByCategory(customerVehicleRecord.getOwnerAddresses(), AppConstants.defaultServiceType);
                            if (!addressList.isEmpty()) {
                                CustomerAddress item = addressList.get(0);
                                String line1 = item.getAddressLine1();
                                String line2 = item.getAddressLine2();
                                String line3 = item.getAddressLine3();

                                // The non-null address lines are joined with ", ". Example: line1
                                // "12 Main St", line2 null and line3 "Pune" give "12 Main St,
                                // Pune". If all three lines are null, the result is an empty
                                // string.
                                String addr = "";
                                if (line1 != null) {
                                    addr += line1;
                                }
                                if (line2 != null) {
                                    addr += (line1 != null ? ", " : "") + line2;
                                }
                                if (line3 != null) {
                                    addr += ((line1 != null || line2 != null) ? ", " : "") + line3;
                                }
                                ownerAddress.setText(addr);
                                ownerCity.setText(item.getCity());
                                ownerState.setText(item.getState());
                                ownerPinCode.setText(item.getPinCode());
                            } else {
                                ownerAddress.setText("-");
                                ownerCity.setText("-");
                                ownerState.setText("-");
                                ownerPinCode.setText("-");
                            }
                            ownerCustomerId.setText(customerVehicleRecord.getOwnerCustomerId());
                        }
                        // The owner name is set on every successful reply, whether or not
                        // addresses were present.
                        ownerName.setText(customerVehicleRecord.getOwnerName());

                        // The owner email is replaced only when non-empty, through the same
                        // maskEmail step as the user email.
                        if (customerVehicleRecord.getOwnerEmail() != null && !customerVehicleRecord.getOwnerEmail().equalsIgnoreCase("")) {
                            ownerEmail.setText(AppUtils2.maskEmail(customerVehicleRecord.getOwnerEmail()));
                        }

                        // The owner mobile row is hidden when the number is null or empty and
                        // shown otherwise. Its text is set only for a 10-character number, through
                        // maskDigits.
                        if (customerVehicleRecord.getOwnerMobile() == null || customerVehicleRecord.getOwnerMobile().equalsIgnoreCase("")) {
                            ownerMobileLayout.setVisibility(View.GONE);
                        } else {
                            ownerMobileLayout.setVisibility(View.VISIBLE);
                            if (customerVehicleRecord.getOwnerMobile() != null && !customerVehicleRecord.getOwnerMobile().equalsIgnoreCase("") && customerVehicleRecord.getOwnerMobile().length() == 10) {

                                String owner_mob = customerVehicleRecord.getOwnerMobile();
                                ownerMobile.setText(AppUtils2.maskDigits(owner_mob));
                            }
                        }


                        // User addresses are filtered by the record's own category through
                        // filterByCategoryNullable, and the first match fills address, city,
                        // state, pin code and customer id. With no match, all five fields get "-".
                        // Here the customer id comes from the address item, not from the record.
                        if (customerVehicleRecord.getUserAddresses() != null && !customerVehicleRecord.getUserAddresses().isEmpty()) {
                            List<CustomerAddress2> addressList = AppUtils2.filterByCategoryNullable(customerVehicleRecord.getUserAddresses(), customerVehicleRecord.getCategory());
                            if (!addressList.isEmpty()) {
                                CustomerAddress2 item = addressList.get(0);
                                String line1 = item.getAddressLine1();
                                String line2 = item.getAddressLine2();
                                String line3 = item.getAddressLine3();

                                // Uses the same joining rule as the owner address above.
                                String addr = "";
                                if (line1 != null) {
                                    addr += line1;
                                }
                                if (line2 != null) {
                                    addr += (line1 != null ? ", " : "") + line2;
                                }
                                if (line3 != null) {
                                    addr += ((line1 != null || line2 != null) ? ", " : "") + line3;
                                }
                                userAddress.setText(addr);
                                userCity.setText(item.getCity());
                                userState.setText(item.getState());
                                userPinCode.setText(item.getPinCode());
                                customerId.setText(item.getCustomerId());
                            } else {
                                userAddress.setText("-");
                                userCity.setText("-");
                                userState.setText("-");
                                userPinCode.setText("-");
                                customerId.setText("-");
                            }
                        }
                    }
                } catch (JSONException e) {
                    ErrorLogger.logException(e);
                }
            }
        });
    }


    /**
     * Must run after setContentView, because findViewById finds nothing before the layout is set.
     * It also creates the NetworkChecker and the database that onResume and fetchCustomerDetails
     * rely on.
     */
    public void initViews() {
        userName = (TextView) findViewById(R.id.user_name);
        ownerName = (TextView) findViewById(R.id.owner_name);
        userMobile = (TextView) findViewById(R.id.user_mobile);
        ownerMobile = (TextView) findViewById(R.id.owner_mobile);
        customerType = (TextView) findViewById(R.id.customer_type);
        customerId = (TextView) findViewById(R.id.cus_id);
        userAddress = (TextView) findViewById(R.id.user_address);
        ownerAddress = (TextView) findViewById(R.id.owner_address);
        userPhone = (TextView) findViewById(R.id.user_phone);
        userEmail = (TextView) findViewById(R.id.user_email);
        ownerEmail = (TextView) findViewById(R.id.owner_email);
        mobileLayout = (LinearLayout) findViewById(R.id.llMobile);
        ownerMobileLayout = (LinearLayout) findViewById(R.id.llOwnerMobile);
        constraintLayout = (ConstraintLayout) findViewById(R.id.consCustmerDetails);
        networkChecker = new NetworkChecker(this);
        customerDatabase = new PaperLessRoDatabase(this);
        bottomView = (View) findViewById(R.id.bottomCutomerDetails);
        userCard = (CardView) findViewById(R.id.cardviewUser);
        customerTypeCard = (CardView) findViewById(R.id.carviewCustType);
        customerIdCard = (CardView) findViewById(R.id.cardViewCustId);
        emailLayout = (LinearLayout) findViewById(R.id.llEmail);
        addressLayout = (LinearLayout) findViewById(R.id.llAddress);

        userCity = (TextView) findViewById(R.id.tvCity);
        ownerCity = (TextView) findViewById(R.id.tvOwnerCity);
        userState = (TextView) findViewById(R.id.tvState);
        ownerState = (TextView) findViewById(R.id.tvOwnerState);
        userPinCode = (TextView) findViewById(R.id.tvPinCode);
        ownerPinCode = (TextView) findViewById(R.id.tvOwnerPinCode);

        driverName = (TextView) findViewById(R.id.tvDriverName);
        driverMobile = (TextView) findViewById(R.id.tvDriverMobileNo);

        basicDetailsHeader = (RelativeLayout) findViewById(R.id.rlBasicDetailsHeader);

        toolbar = (View) findViewById(R.id.toolbarCustomerDetails);

        basicInfoLayout = (LinearLayout) findViewById(R.id.llBasicInfo);

        topBackImage = (ImageView) findViewById(R.id.back_image_top);
        backImageLayout = (LinearLayout) findViewById(R.id.back_image);
        ownerCustomerId = (TextView) findViewById(R.id.owner_cust_id);
        // The layout's save_next button is relabelled "Edit", with its padding given in pixels.
        // The top back image is hidden, and backImageLayout serves as the back control instead.
        editButton = (TextView) findViewById(R.id.save_next);
        editButton.setText("Edit");
        editButton.setPadding(50, 30, 50, 30);

        titleText = (TextView) findViewById(R.id.title_text);
        topBackImage.setVisibility(View.GONE);
        titleText.setText("Customer Information");

    }

    public void hideLoader() {
        ProgressDialogHelper.dismissProgress();
    }

    /**
     * showProgressSafe receives this activity and its class name; hideLoader pairs with it through
     * ProgressDialogHelper.dismissProgress.
     */
    public void showLoader() {
        ProgressDialogHelper.showProgressSafe(this, getClass().getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The blur-behind flag is set on the window first. The theme is chosen before
        // setContentView because a theme set after inflation does not reach views already created.
        // ThemeType "1" selects AppThemeDark, and any other value selects AppTheme.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        if (RepairOrderSession.getInstance().getSettings().getThemeType().equalsIgnoreCase("1")) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }

        setContentView(R.layout.activity_customer_details);
        initViews();

        backImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Edit opens CustomerEditProfileActivity with MOBILE_NO and EMAIL_ID, which are still ""
        // if no successful fetch has set them. overridePendingTransition(0, 0) removes the
        // transition animation.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerDetails.this, CustomerEditProfileActivity.class);
                intent.putExtra("MOBILE_NO",mobileNumber);
                intent.putExtra("EMAIL_ID",emailId);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    protected void onResume() {

        super.onResume();
        // The network is checked on every resume rather than once in onCreate, so the data
        // refreshes whenever the screen comes back into view. Without network, only the snackbar
        // is shown and the old view contents stay.
        connected = networkChecker.isNetworkAvailable();
        if (connected) {
            fetchCustomerDetails();
        } else {
            showNoInternetSnackbar();
        }
    }
}
