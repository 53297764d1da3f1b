/*
 * Shows one kind of coupon for the locally stored vehicle, either digital or Purpl, in a single
 * scrolling list. onCreate picks the theme, inflates the layout, reads the COUPON_TYPE extra into
 * couponType and loads the vehicle record, then calls loadCoupons with its VIN and parent group,
 * but only when a network is available. loadCoupons fetches JSON asynchronously; its handler
 * clears both lists, parses the array that matches couponType into model objects and attaches a
 * new adapter to the RecyclerView. couponType, the two lists and the RecyclerView are shared by
 * onCreate and the handler, so initViews must run before any load.
 */
package com.jallarex.ui.ro.openro.basicinformation.views;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.vehicle.adapter.DigitalCouponAdapter;
import app.vehicle.adapter.KeyAlertCouponAdapter;
import app.booking.ClaimDetail;
import app.booking.ContactDetails;
import app.booking.CustomerVehicleRecord;
import app.database.PaperLessRoDatabase;
import logging.ErrorLogger;
import session.RepairOrderSession;
import app.util.ApiConfig;
import app.util.NetworkChecker;

/**
 * Acts as its own click listener, but only the back layout is registered with it.
 */
public class KeyAlertPuplCouponActivity extends BaseActivity implements View.OnClickListener {
    ImageView backImage;
    TextView titleText, saveNextText;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    /**
     * Both lists are created once in initViews and refilled on each successful response; only the
     * one that matches couponType gets rows.
     */
    private ArrayList<ClaimDetail> purplCoupons;
    private ArrayList<ContactDetails> digitalCoupons;

    private KeyAlertCouponAdapter purplAdapter;
    private DigitalCouponAdapter digitalAdapter;

    private LinearLayout backLayout;
    private ConstraintLayout constraintLayout;

    private PaperLessRoDatabase localStore;
    private NetworkChecker networkChecker;

    private View toolbarView, bottomView;

    private int couponType = 2; //  coupon_type = 1 = Digital  | 2 = Purpl

    private CustomerVehicleRecord vehicleDetails;

    /**
     * Set only in onCreate; reloadCoupons does not check it again.
     */
    private Boolean isConnected = false;

    /**
     * Must run after setContentView, since every lookup resolves against the inflated layout; it
     * also creates the lists, database helper and network checker that onCreate and loadCoupons
     * use later.
     */
    private void initViews() {
        recyclerView = findViewById(R.id.rvPurpmCupon);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        purplCoupons = new ArrayList<>();
        digitalCoupons = new ArrayList<>();

        toolbarView = findViewById(R.id.toolbarKeyAlertprpl);
        bottomView = findViewById(R.id.bottomKeyAlertPrpl);

        localStore = new PaperLessRoDatabase(this);
        backImage = findViewById(R.id.back_image_top);
        titleText = findViewById(R.id.title_text);
        // The top back icon is hidden; the back_image layout found below is the one wired to
        // onClick.
        backImage.setVisibility(View.GONE);
        saveNextText = findViewById(R.id.save_next);
        backLayout = findViewById(R.id.back_image);
        constraintLayout = findViewById(R.id.consKeyAlert);

        networkChecker = new NetworkChecker(this);

    }

    /**
     * Issues one asynchronous GET and returns before any list changes; results arrive in the
     * handler below. The parameters are joined onto getCouponsUrl by plain concatenation with Vin
     * first, so getCouponsUrl must already end where a query parameter can begin. Each call makes
     * a new client, so two quick calls run two requests and whichever answers last fills the list.
     */
    public void loadCoupons(String VIN, String PARNT_GROUP) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        client.get(this, ApiConfig.getCouponsUrl + "Vin=" + VIN + "&PARNT_GROUP=" + PARNT_GROUP, null, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();

                showErrorScreen();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // Every success and failure override calls hideLoader, so it runs whatever the
                // outcome.
                hideLoader();

                try {

                    // Clearing first means a repeated load, for example through reloadCoupons,
                    // replaces rows instead of appending to them.
                    if (purplCoupons.size() > 0) {
                        purplCoupons.clear();
                    }

                    if (digitalCoupons.size() > 0) {
                        digitalCoupons.clear();
                    }

                    // Tells the adapter from any earlier load that its data changed before parsing
                    // starts; if parsing then throws, no new adapter is set.
                    if (recyclerView.getAdapter() != null) {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }

                    // getJSONObject and getJSONArray throw when a key is missing. A response
                    // without Data, Purpl or Digital goes to the catch block, and the list is left
                    // empty.
                    JSONObject jsonObjectMain = response.getJSONObject("Data");
                    JSONArray arrayPurpl = jsonObjectMain.getJSONArray("Purpl");
                    JSONArray arrayDigital = jsonObjectMain.getJSONArray("Digital");

                    // When both arrays are empty nothing more is done, so the list stays empty.
                    if (arrayPurpl != null && arrayPurpl.length() != 0 || arrayDigital != null && arrayDigital.length() != 0) {

                        // A couponType other than 1 or 2, such as the 0 that getInt returns when
                        // COUPON_TYPE is missing from a present bundle, matches neither branch, so
                        // no rows are added.
                        if (couponType == 1) {   //  couponType = 1 means Digital coupons
                            if (arrayDigital != null && arrayDigital.length() > 0) {
                                // Each field is read with getString, which throws on a missing
                                // key; one bad element ends the loop at that point and skips
                                // setAdapter, while the elements already added remain in
                                // digitalCoupons.
                                for (int i = 0; i < arrayDigital.length(); i++) {
                                    ContactDetails contactDetails = new ContactDetails();
                                    contactDetails.setRegistrationHeaderKey(arrayDigital.getJSONObject(i).getString("SV_DIG_COPN_REGSTN_HDR_SK"));
                                    contactDetails.setLocationCode(arrayDigital.getJSONObject(i).getString("LOCTN_CD"));
                                    contactDetails.setRegistrationNumber(arrayDigital.getJSONObject(i).getString("REG_NUMBR"));
                                    contactDetails.setEnrollmentNumber(arrayDigital.getJSONObject(i).getString("ENRLMNT_NO"));
                                    contactDetails.setEnrollmentDate(arrayDigital.getJSONObject(i).getString("ENRLMNT_DATE"));
                                    contactDetails.setCouponNumber(arrayDigital.getJSONObject(i).getString("DIG_COPN_NO"));
                                    contactDetails.setDocType(arrayDigital.getJSONObject(i).getString("DOC_TYPE"));
                                    contactDetails.setDocNumber(arrayDigital.getJSONObject(i).getString("DOC_NO"));
                                    contactDetails.setDiscountType(arrayDigital.getJSONObject(i).getString("DISC_TYPE"));
                                    contactDetails.setCouponAmount(arrayDigital.getJSONObject(i).getString("COPN_AMNT"));
                                    contactDetails.setLabourGroup(arrayDigital.getJSONObject(i).getString("LABR_GROP"));
                                    contactDetails.setLabourCode(arrayDigital.getJSONObject(i).getString("LABR_CD"));
                                    contactDetails.setEnrolledByEmployeeCode(arrayDigital.getJSONObject(i).getString("ENRLD_BY_EMP_CD"));
                                    contactDetails.setAuthManagerEmployeeCode(arrayDigital.getJSONObject(i).getString("AUTH_MNGR_EMP_CD"));
                                    contactDetails.setEmailId(arrayDigital.getJSONObject(i).getString("EMAIL_ID"));
                                    contactDetails.setComplimentReason(arrayDigital.getJSONObject(i).getString("COMPLMNT_RESN"));
                                    contactDetails.setRedeemedAmount(arrayDigital.getJSONObject(i).getString("REDEEMD_AMNT"));

                                    digitalCoupons.add(contactDetails);
                                }

                                // A fresh adapter is created on each load instead of reusing the
                                // previous digitalAdapter.
                                digitalAdapter = new DigitalCouponAdapter(KeyAlertPuplCouponActivity.this, digitalCoupons);
                                recyclerView.setAdapter(digitalAdapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                // Reached when couponType is 1 and only the Purpl array has items,
                                // because the outer check passes on either array.
                                recyclerView.setVisibility(View.GONE);
                            }

                        } else if (couponType == 2) {  //  couponType = 2 means Purpl coupons
                            if (arrayPurpl != null && arrayPurpl.length() > 0) {
                                // Unlike the digital branch, the list is made visible before
                                // parsing, so a parse error leaves it visible without the new
                                // adapter.
                                recyclerView.setVisibility(View.VISIBLE);

                                for (int i = 0; i < arrayPurpl.length(); i++) {
                                    ClaimDetail claimDetail = new ClaimDetail();
                                    // Every Purpl row starts with a count of 0.
                                    claimDetail.setCount(0);
                                    claimDetail.setCode(arrayPurpl.getJSONObject(i).getString("SERVC_CD"));
                                    claimDetail.setName(arrayPurpl.getJSONObject(i).getString("COPN_NUMBR"));
                                    claimDetail.setType(arrayPurpl.getJSONObject(i).getString("COPN_AMNT"));
                                    claimDetail.setDate(arrayPurpl.getJSONObject(i).getString("SA_INVC_HDR_SK"));
                                    claimDetail.setRef(arrayPurpl.getJSONObject(i).getString("SV_RO_HDR_SK"));
                                    claimDetail.setNote(arrayPurpl.getJSONObject(i).getString("ENROLMNT_NO"));
                                    // Status and source are both filled from
                                    // LOYLTY_BATCH_PICKD_FLG.
                                    claimDetail.setStatus(arrayPurpl.getJSONObject(i).getString("LOYLTY_BATCH_PICKD_FLG"));
                                    claimDetail.setSource(arrayPurpl.getJSONObject(i).getString("LOYLTY_BATCH_PICKD_FLG"));

                                    purplCoupons.add(claimDetail);
                                }
                                purplAdapter = new KeyAlertCouponAdapter(KeyAlertPuplCouponActivity.this, purplCoupons);
                                recyclerView.setAdapter(purplAdapter);
                            } else {
                                // Reached when couponType is 2 and only the Digital array has
                                // items.
                                recyclerView.setVisibility(View.GONE);
                            }

                        }

                    }
                } catch (Exception ex) {
                    // Parse errors are only logged; no message is shown on screen.
                    ErrorLogger.logException(ex);
                }
            }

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
        });
    }

    /**
     * Uses the vehicleDetails read in onCreate and skips the connectivity check done there, so it
     * must only be called after onCreate.
     */
    public void reloadCoupons() {
        loadCoupons(vehicleDetails.getVin(), vehicleDetails.getParentGp());
    }

    public void displayMessage(String message) {
        showOkDialog(message);
    }

    @Override
    public void onClick(View v) {

        // Only the back layout registered in onCreate reaches here; any other view id is ignored.
        if (v.getId() == R.id.back_image) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        // The theme is set before setContentView so the layout inflates with it; any flag other
        // than "1", compared ignoring case, gives the light theme.
        if (RepairOrderSession.getInstance().getSettings().getDarkThemeFlag().equalsIgnoreCase("1"))
            this.setTheme(R.style.AppThemeDark);
        else
            this.setTheme(R.style.AppTheme);

        setContentView(R.layout.activity_key_alert_purpl_coupn);

        // Must come after setContentView and before the title is set below, since titleText is
        // assigned inside initViews.
        initViews();

        try {
            // If the intent has no extras, getExtras returns null and the call throws; the
            // exception is logged and couponType keeps its default of 2.
            couponType = getIntent().getExtras().getInt("COUPON_TYPE");
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }

        // Any value other than 1, including 0, gets the Purpl title.
        if (couponType == 1) {
            titleText.setText("Digital Coupon");
        } else {
            titleText.setText("Purpl Coupon");
        }

        // The save button is hidden, as nothing on this screen saves data.
        saveNextText.setVisibility(View.GONE);

        backLayout.setOnClickListener(this);

        vehicleDetails = localStore.loadVehicleDetails();

        // Connectivity is checked only once; without it no request is made and the list stays
        // empty until reloadCoupons is called.
        isConnected = networkChecker.isNetworkAvailable();

        if (isConnected) {
            loadCoupons(vehicleDetails.getVin(), vehicleDetails.getParentGp());
        } else {
            showNoInternetSnackbar();
        }
    }

}
