/*
 * Shows a repair order's alerts, applicable RSA schemes and shield schemes in three recycler
 * sections, plus a no-data message for when all three are empty. onCreateView builds the alerts
 * from JSON held in RepairOrderSession settings. When the network is available it then calls
 * fetchRsaData, whose success handler starts fetchShieldData, so the two posts always run in that
 * order. Each success handler parses ApplicableSchemes into its own list and shows or hides its
 * section. Only the shield handler sets the no-data text. The requestEntity and isOnline fields
 * are shared and rewritten by each call.
 */
package com.jallarex.ui.ro.zennonex.menu.views;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;
import cz.msebera.android.httpclient.protocol.HTTP;

import app.booking.AlertInfo;
import app.booking.RepairOrderHeader;
import app.booking.RepairPartInfo;
import app.database.RoEditDatabaseHelper;
import app.zennonex.adapters.AlertAdapter;
import app.zennonex.adapters.SchemaAdapter;
import app.zennonex.adapters.ShieldAdapter;
import app.util.ApiConfig;
import app.util.NetworkChecker;
import app.util.ProgressDialogHelper;
import session.RepairOrderSession;

import logging.ErrorLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZennoNexAlertOthers extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Read by both fetch methods for the user's mobile number in the request body. It is created
     * in initViews, which onCreateView runs before any fetch.
     */
    private RoEditDatabaseHelper userDataStore;
    /**
     * Rows for the RSA section. They are cleared and refilled on each successful RSA response, and
     * the shield handler reads them for the no-data check.
     */
    private ArrayList<RepairPartInfo> rsaSchemeList;
    private RecyclerView rsaSchemeRecycler;
    private LinearLayoutManager rsaLayoutManager;
    private LinearLayoutManager otherLayoutManager;
    private LinearLayout rsaSchemeLayout;
    private SchemaAdapter rsaSchemeAdapter;
    private ConstraintLayout alertLayout;
    /**
     * Rows for the shield section, replaced on each successful shield response and read by the
     * same no-data check.
     */
    private ArrayList<RepairOrderHeader> shieldSchemeList;
    private TextView alertTitle;
    private RecyclerView alertRecycler;
    private AlertAdapter alertAdapter;
    /**
     * Filled once per view creation from the session alert JSON. initViews assigns a fresh list,
     * so re-creating the view does not double the rows.
     */
    private ArrayList<AlertInfo> alertList;
    private LinearLayoutManager alertLayoutManager;
    private TextView rsaSchemeTitle;
    RecyclerView otherRecycler;
    RecyclerView otherBelowRecycler;
    private LinearLayout shieldLayout;
    private LinearLayoutManager shieldLayoutManager;
    private TextView shieldTitle;
    private RecyclerView shieldRecycler;
    private ShieldAdapter shieldSchemeAdapter;
    private NetworkChecker networkChecker;
    /**
     * Body of whichever post was built last; fetchRsaData and fetchShieldData each overwrite it
     * before posting.
     */
    private StringEntity requestEntity;
    /**
     * Last connectivity result, refreshed before the fetch decision in onCreateView and again in
     * the RSA success handler.
     */
    private Boolean isOnline = false;
    private LinearLayout rsaSchemeHeaderLayout;
    private LinearLayout shieldHeaderLayout;
    private TextView noDataText;

    public ZennoNexAlertOthers() {
        // Required empty public constructor

    }

    /**
     * Binds every view and creates the lists, layout managers, network checker and database
     * helper. It has to run before the other methods, because they read these fields without null
     * checks.
     */
    private void initViews(View view) {
        otherRecycler = view.findViewById(R.id.other_recyclerview);
        otherBelowRecycler = view.findViewById(R.id.other_below_recyclerview);
        alertList = new ArrayList<>();
        rsaSchemeList = new ArrayList<>();
        noDataText = view.findViewById(R.id.tvNoAnyData);
        otherLayoutManager = new LinearLayoutManager(getActivity());
        otherBelowRecycler.setLayoutManager(otherLayoutManager);
        rsaSchemeTitle = view.findViewById(R.id.tvRSASchemaTitle);
        rsaSchemeRecycler = view.findViewById(R.id.rvRSASchema);
        rsaLayoutManager = new LinearLayoutManager(getActivity());
        rsaSchemeRecycler.setLayoutManager(rsaLayoutManager);
        rsaSchemeLayout = view.findViewById(R.id.llRsaSchema);
        rsaSchemeHeaderLayout = view.findViewById(R.id.llRsaSchemaHeader);
        shieldSchemeList = new ArrayList<>();
        alertLayout = view.findViewById(R.id.conAlertOther);
        networkChecker = new NetworkChecker(getActivity());
        alertTitle = view.findViewById(R.id.tvRoAlertTitle);
        alertRecycler = view.findViewById(R.id.rvRoAlert);
        alertLayoutManager = new LinearLayoutManager(getActivity());
        alertRecycler.setLayoutManager(alertLayoutManager);
        shieldTitle = view.findViewById(R.id.tvShieldTitle);
        shieldLayout = view.findViewById(R.id.llRsaShield);
        shieldHeaderLayout = view.findViewById(R.id.llRsaShieldHeader);
        shieldRecycler = view.findViewById(R.id.rvShieldData);
        shieldLayoutManager = new LinearLayoutManager(getActivity());
        shieldRecycler.setLayoutManager(shieldLayoutManager);
        userDataStore = new RoEditDatabaseHelper(getActivity());

    }

    /**
     * Stores param1 in the arguments bundle under ARG_PARAM1, so it survives fragment re-creation.
     * A null param1 throws when it is unboxed for putInt.
     */
    public static ZennoNexAlertOthers newInstance(Integer param1) {
        ZennoNexAlertOthers fragment = new ZennoNexAlertOthers();


        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a long-duration snackbar on the conAlertOther layout with white bold text. Any
     * exception while building it, such as the root view not being there, is logged and no message
     * appears.
     */
    private void showNoInternetSnackbar() {
        try {

            Snackbar snack = Snackbar.make(getView().findViewById(R.id.conAlertOther), getResources().getString(R.string.internet_connection), Snackbar.LENGTH_LONG);
            View view = snack.getView();
            TextView tv = view.findViewById(R.id.snackbar_text);
            tv.setTextColor(Color.WHITE);
            tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
            snack.show();
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
    }

    /**
     * Posts the mobile and chassis numbers as JSON to the RSA scheme endpoint. On success it first
     * starts the shield request when online, then fills the RSA section from the reply.
     */
    public void fetchRsaData() {
        AsyncHttpClient client = new AsyncHttpClient();
        try {
            // The body is built inside a try, so a JSON or encoding error is only logged; the
            // header setup and the post below still run.
            JSONObject request = new JSONObject();
            request.put("mobileNumber", userDataStore.getVehicleDetails().getUserMobileNo());
            request.put("chassisNumber", RepairOrderSession.getInstance().getSettings().getChassisNumber());
            requestEntity = new StringEntity(request.toString());
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
        // Headers carry the JSON content type and client credentials taken from ApiConfig and the
        // session singleton.
        client.setTimeout(ApiConfig.READ_TIMEOUT);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("client_skey", ApiConfig.SUBSCRIPTION_KEY);
        client.addHeader("client_id", ApiConfig.RO_SOURCE_CODE);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
        // The entity's own content type is set as well, matching the content type string passed to
        // post.
        requestEntity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
        // The post is asynchronous: this method returns at once, and the handler's callbacks run
        // when the response arrives.
        client.post(getActivity(), ApiConfig.RSA_SCHEME_DETAILS_URL, requestEntity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                super.onFailure(statusCode, headers, response, throwable);

                ProgressDialogHelper.dismissProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                ProgressDialogHelper.dismissProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ProgressDialogHelper.dismissProgress();
            }

            @Override
            public void onStart() {
                super.onStart();
                ProgressDialogHelper.showProgress(getActivity(), getClass().toString());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ProgressDialogHelper.dismissProgress();
                ErrorLogger.logMessage("AAALLLERT  RSAData- " + response);
                // Connectivity is checked again here, so the shield request depends on the network
                // when this response arrives, not when the view was created.
                isOnline = networkChecker.isNetworkAvailable();
                if (isOnline) {
                    // The shield request starts before this reply is parsed. Handlers run one at a
                    // time on the same thread, so the parsing below finishes first and
                    // rsaSchemeList is filled by the time the shield handler reads it.
                    fetchShieldData();
                } else {
                    showNoInternetSnackbar();

                }

                try {
                    // IsSuccessful must equal 1, ignoring case; any other value hides the section.
                    // A missing key throws, is logged, and leaves the section's visibility
                    // unchanged.
                    if (response.getString("IsSuccessful").equalsIgnoreCase("1")) {
                        JSONArray array = response.getJSONArray("ApplicableSchemes");
                        if (array != null && array.length() > 0) {
                            rsaSchemeHeaderLayout.setVisibility(View.VISIBLE);
                            rsaSchemeRecycler.setVisibility(View.VISIBLE);
                            rsaSchemeTitle.setVisibility(View.VISIBLE);
                            // Clearing first makes a repeated success replace the rows rather than
                            // append to them: a reply with 3 schemes always leaves exactly 3 rows.
                            if (rsaSchemeList.size() > 0) {
                                rsaSchemeList.clear();
                            }
                            // Fields are stored by position: RSAAmountWithTax to partCode,
                            // RSAAmountWithoutTax to partName, SchemeCode to category, SchemeName
                            // to unit, ValidFromDay to price and ValidToDay to remark. A missing
                            // key throws and skips the adapter update.
                            for (int i = 0; i < array.length(); i++) {
                                RepairPartInfo info = new RepairPartInfo();
                                info.setPartCode(array.getJSONObject(i).getString("RSAAmountWithTax"));
                                info.setPartName(array.getJSONObject(i).getString("RSAAmountWithoutTax"));
                                info.setCategory(array.getJSONObject(i).getString("SchemeCode"));
                                info.setUnit(array.getJSONObject(i).getString("SchemeName"));
                                info.setPrice(array.getJSONObject(i).getString("ValidFromDay"));
                                info.setRemark(array.getJSONObject(i).getString("ValidToDay"));
                                rsaSchemeList.add(info);

                            }
                            // A new adapter is attached on each success instead of notifying an
                            // old one, so the recycler always reflects the current list.
                            rsaSchemeAdapter = new SchemaAdapter(getActivity(), rsaSchemeList);
                            rsaSchemeRecycler.setAdapter(rsaSchemeAdapter);

                        } else {
                            // An empty scheme array hides the header, list and title, the same
                            // three views that are hidden when IsSuccessful is not 1.
                            rsaSchemeHeaderLayout.setVisibility(View.GONE);
                            rsaSchemeRecycler.setVisibility(View.GONE);
                            rsaSchemeTitle.setVisibility(View.GONE);
                        }

                    } else {
                        rsaSchemeHeaderLayout.setVisibility(View.GONE);
                        rsaSchemeRecycler.setVisibility(View.GONE);
                        rsaSchemeTitle.setVisibility(View.GONE);


                    }
                } catch (Exception ex) {
                    ErrorLogger.logException(ex);
                }
            }
        });
    }

    /**
     * Posts the mobile and chassis numbers with fixed enteredKm, emailId, schemeType and
     * warrantyType values to the scheme validity endpoint, then fills the shield section from the
     * reply. It is called only from the RSA success handler.
     */
    public void fetchShieldData() {
        AsyncHttpClient client = new AsyncHttpClient();
        try {
            JSONObject request = new JSONObject();
            request.put("mobileNumber", userDataStore.getVehicleDetails().getUserMobileNo());
            request.put("chassisNumber", RepairOrderSession.getInstance().getSettings().getChassisNumber());
            request.put("enteredKm", "50000");
            request.put("emailId", "");
            request.put("schemeType", "SHLD");
            request.put("warrantyType", "Paid within warranty");
            // Overwrites the shared requestEntity; the RSA post was already issued with its own
            // entity before this runs.
            requestEntity = new StringEntity(request.toString());
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
        client.setTimeout(ApiConfig.READ_TIMEOUT);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("client_skey", ApiConfig.SUBSCRIPTION_KEY);
        client.addHeader("client_id", ApiConfig.RO_SOURCE_CODE);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
        requestEntity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
        client.post(getActivity(), ApiConfig.SCHEME_VALIDITY_CHECK_URL, requestEntity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                super.onFailure(statusCode, headers, response, throwable);

                ProgressDialogHelper.dismissProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                ProgressDialogHelper.dismissProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ProgressDialogHelper.dismissProgress();
            }

            @Override
            public void onStart() {
                super.onStart();
                ProgressDialogHelper.showProgress(getActivity(), getClass().toString());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ProgressDialogHelper.dismissProgress();
                try {
                    ErrorLogger.logMessage("AAALLLERT  shiledData- " + response);
                    if (response.getString("IsSuccessful").equalsIgnoreCase("1")) {
                        JSONArray array = response.getJSONArray("ApplicableSchemes");
                        if (array != null && array.length() > 0) {
                            shieldLayout.setVisibility(View.VISIBLE);
                            shieldRecycler.setVisibility(View.VISIBLE);
                            shieldTitle.setVisibility(View.VISIBLE);
                            if (shieldSchemeList.size() > 0) {
                                shieldSchemeList.clear();
                            }
                            // Fields are stored by position: schemeAmount to regNo, schemeCategory
                            // to model, schemeCode to engine, schemeDescription to chassis,
                            // validFromDays to color, validFromKm to owner, validToDays to address
                            // and validToKm to phone.
                            for (int i = 0; i < array.length(); i++) {
                                RepairOrderHeader header = new RepairOrderHeader();
                                header.setRegNo(array.getJSONObject(i).getString("schemeAmount"));
                                header.setModel(array.getJSONObject(i).getString("schemeCategory"));
                                header.setEngine(array.getJSONObject(i).getString("schemeCode"));
                                header.setChassis(array.getJSONObject(i).getString("schemeDescription"));
                                header.setColor(array.getJSONObject(i).getString("validFromDays"));
                                header.setOwner(array.getJSONObject(i).getString("validFromKm"));
                                header.setAddress(array.getJSONObject(i).getString("validToDays"));
                                header.setPhone(array.getJSONObject(i).getString("validToKm"));
                                shieldSchemeList.add(header);
                            }
                            shieldSchemeAdapter = new ShieldAdapter(getActivity(), shieldSchemeList);
                            shieldRecycler.setAdapter(shieldSchemeAdapter);

                        } else {
                            shieldLayout.setVisibility(View.GONE);
                            shieldRecycler.setVisibility(View.GONE);
                            shieldTitle.setVisibility(View.GONE);

                        }

                    } else {
                        shieldLayout.setVisibility(View.GONE);
                        shieldRecycler.setVisibility(View.GONE);
                        shieldTitle.setVisibility(View.GONE);


                    }
                } catch (Exception ex) {
                    ErrorLogger.logException(ex);
                }

                // This runs after the try even when parsing threw, and it is the only place the
                // no-data text changes. Example: 0 alerts, 2 RSA schemes and 0 shield schemes
                // hides the text; all three lists empty shows it.
                if ((alertList != null && alertList.size() != 0) || (rsaSchemeList != null && rsaSchemeList.size() != 0) || (shieldSchemeList != null && shieldSchemeList.size() != 0)) {
                    noDataText.setVisibility(View.GONE);
                } else {
                    noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }




    /**
     * Fills the alert section synchronously from session settings, starts the network chain, then
     * hides both scheme sections until their replies show them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_edit_r_o_alert_others, container, false);
        initViews(view);
        try {

            // The setting holds a JSON array string. Null or empty hides the alert views, and a
            // parse error is caught and logged.
            String alertDetails = RepairOrderSession.getInstance().getSettings().getAlertDetails();
            if (alertDetails != null && !alertDetails.equalsIgnoreCase("")) {
                alertRecycler.setVisibility(View.VISIBLE);
                alertTitle.setVisibility(View.VISIBLE);
                JSONArray array = new JSONArray(alertDetails);
                // Each element needs alertFlag, alertMsg and alertType strings. A missing key
                // throws and stops the loop before the adapter is set.
                for (int i = 0; i < array.length(); i++) {
                    AlertInfo info = new AlertInfo();
                    info.setAlertFlag(array.getJSONObject(i).getString("alertFlag"));
                    info.setAlertMsg(array.getJSONObject(i).getString("alertMsg"));
                    info.setAlertType(array.getJSONObject(i).getString("alertType"));
                    alertList.add(info);
                }
                alertAdapter = new AlertAdapter(getActivity(), alertList);
                alertRecycler.setAdapter(alertAdapter);
            } else {
                alertRecycler.setVisibility(View.GONE);
                alertTitle.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
        // When offline, neither request runs, because the shield request is only chained from the
        // RSA success; the snackbar is shown instead.
        isOnline = networkChecker.isNetworkAvailable();
        if (isOnline) {
            fetchRsaData();
        } else {
            showNoInternetSnackbar();

        }
        // These hides run right after the post is queued and before any of its handlers. A handler
        // later re-shows a section only when its array has rows.
        rsaSchemeHeaderLayout.setVisibility(View.GONE);
        rsaSchemeRecycler.setVisibility(View.GONE);
        rsaSchemeTitle.setVisibility(View.GONE);
        shieldLayout.setVisibility(View.GONE);
        shieldRecycler.setVisibility(View.GONE);
        shieldTitle.setVisibility(View.GONE);

        return view;
    }

}
