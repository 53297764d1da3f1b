/*
 * Builds a screen of vehicle alerts and offers from four sources: repair-order alerts read as a
 * JSON string from the session settings, roadside-assistance schemes and shield schemes fetched by
 * POST, and campaigns fetched by GET. onCreateView fills the alert list synchronously. When the
 * network check passes, it starts the RSA request and then the campaign request. A successful RSA
 * response re-checks the network and starts the shield request, so shield data depends on RSA
 * succeeding. The three loaders share the requestEntity field, and each section's list is cleared
 * and rebuilt on every successful response. initViews must run before any loader, since the
 * loaders read the views, lists and helpers it creates.
 */
package com.jallarex.ui.ro.openro.menu.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseFragment;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import oblenor.AlertCampaignAdapter;
import oblenor.AlertOtherAdapter;
import oblenor.AlertRsaAdapter;
import oblenor.AlertShieldAdapter;

import app.booking.AlertInfo;
import app.booking.RepairOrderHeader;
import app.booking.RepairPartInfo;
import app.booking.VehicleRepairRecord;

import app.database.PaperLessRoDatabase;

import app.util.ApiConfig;
import app.util.NetworkChecker;

import logging.ErrorLogger;

import session.RepairOrderSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * hideLoader, hideLoaderIfAttached and showNoInternetSnackbar are not declared here, so they come
 * from BaseFragment or its ancestors; every network callback below hides the loader rather than
 * showing it.
 */
public class AlertOthersFragment extends BaseFragment {


    RecyclerView otherRecyclerView;
    private AlertOtherAdapter alertAdapter;
    /**
     * Created fresh in each initViews call, so a recreated view starts with an empty alert list;
     * it is filled once in onCreateView and never cleared.
     */
    private ArrayList<AlertInfo> alertList;
    /**
     * Cleared before each refill in the RSA success callback, so a repeated successful response
     * replaces the rows instead of appending to them.
     */
    private ArrayList<RepairPartInfo> rsaSchemeList;
    private ArrayList<VehicleRepairRecord> campaignList;
    private TextView rsaSchemeTitle;
    private RecyclerView rsaRecyclerView;
    private LinearLayoutManager rsaLayoutManager;
    private LinearLayout rsaSchemeLayout;
    private TextView alertTitle;
    private RecyclerView alertRecyclerView;
    private LinearLayoutManager alertLayoutManager;
    private LinearLayout shieldLayout;
    private TextView shieldTitle;
    private RecyclerView shieldRecyclerView;
    private LinearLayoutManager shieldLayoutManager;
    private ArrayList<RepairOrderHeader> shieldSchemeList;
    private AlertShieldAdapter shieldAdapter;
    private AlertRsaAdapter rsaSchemeAdapter;
    /**
     * Shared by all three loaders: loadRsaSchemeData and loadShieldData each overwrite it with
     * their own JSON body, and loadCampaignData only sets its content type.
     */
    private StringEntity requestEntity;
    private PaperLessRoDatabase profileManager;
    private TextView campaignTitle;
    RecyclerView otherBelowRecyclerView;
    private LinearLayoutManager otherLayoutManager;
    private LinearLayout shieldHeaderLayout;
    private RecyclerView campaignRecyclerView;
    private LinearLayout rsaSchemeHeaderLayout;
    /**
     * Holds the result of the most recent network check; it is reassigned in onCreateView and
     * again in the RSA success callback before the shield request.
     */
    private Boolean rsaEligible = false;
    private ConstraintLayout alertContainer;
    /**
     * Built in initViews with the hosting activity and queried before each chain of requests
     * starts.
     */
    private NetworkChecker schemeChecker;


    public AlertOthersFragment() {

    }


    /**
     * The Integer is unboxed by putInt(int), so passing null throws a NullPointerException here
     * rather than storing an empty argument.
     */
    public static AlertOthersFragment newInstance(Integer param1) {
        AlertOthersFragment fragment = new AlertOthersFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View bundleView = inflater.inflate(R.layout.fragment_others, container, false);
        // Must come first: every later step in this method and in the loaders reads fields that
        // initViews assigns, and skipping it would fail with a NullPointerException.
        initViews(bundleView);
        try {
            // A null or empty string hides the alert title and list; any other value is parsed as
            // a JSON array of alert objects.
            String loadAlert = RepairOrderSession.getInstance().getSettings().getAlertData();
            if (loadAlert != null && !loadAlert.equalsIgnoreCase("")) {
                // The section is made visible before parsing, so if the string is not a valid
                // array the catch below runs and the section stays visible with no adapter
                // attached.
                alertRecyclerView.setVisibility(View.VISIBLE);
                alertTitle.setVisibility(View.VISIBLE);
                JSONArray alertArray = new JSONArray(loadAlert);
                // Each element needs string keys alertFlag, alertMsg and alertType; getString
                // throws when a key is missing. For example, with three elements where the second
                // lacks alertMsg, the first is added, the loop stops, and no adapter is set.
                for (int cnt = 0; cnt < alertArray.length(); cnt++) {
                    AlertInfo alertInfo = new AlertInfo();
                    alertInfo.setAlertFlag(alertArray.getJSONObject(cnt).getString("alertFlag"));
                    alertInfo.setAlertMsg(alertArray.getJSONObject(cnt).getString("alertMsg"));
                    alertInfo.setAlertType(alertArray.getJSONObject(cnt).getString("alertType"));
                    alertList.add(alertInfo);
                }
                // The adapter is created once, after the whole array has been read, so it sees the
                // complete list.
                alertAdapter = new AlertOtherAdapter(getActivity(), alertList);
                alertRecyclerView.setAdapter(alertAdapter);
            } else {
                alertRecyclerView.setVisibility(View.GONE);
                alertTitle.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        // Both requests run asynchronously, so campaign results may arrive before or after the RSA
        // results; neither waits for the other.
        rsaEligible = schemeChecker.isNetworkAvailable();
        if (rsaEligible) {
            loadRsaSchemeData();
            loadCampaignData();
        }
        else{
            // With no network, none of the three remote sections is requested, and nothing in this
            // class retries later.
            showNoInternetSnackbar();

        }
        return bundleView;
    }

    /**
     * Fetches discount campaigns for the vehicle by GET and rebuilds the campaign list when the
     * response MessageCode is ACT01; any other code leaves the campaign views unchanged.
     */
    public void loadCampaignData() {
        ErrorLogger.logInfo("campaign called in others");
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.connectTimeout);
        // The Authorization value is the configured scheme name, a space, and the pre-encoded
        // credentials, for example scheme "Basic" and credentials "abc" give "Basic abc".
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        // This GET passes false to getBlankValue, while the two POST loaders pass true.
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));

        // This uses requestEntity, which only loadRsaSchemeData and loadShieldData assign.
        // onCreateView calls loadRsaSchemeData first, and that method builds the entity before
        // posting. The field stays null when that build fails or this method runs alone.
        if (requestEntity != null) {
            requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
        }
        // The query is built by plain concatenation of four session values. For example, family
        // code F1, model group M2, parent group P and location L9 give the base URL followed by
        // FAMLYCD=F1&MODLGROPCD=M2&PARNTGROP=P&LOCTNCD=L9.
        String getCampaignUrl = ApiConfig.getCampaignDetailsUrl + "FAMLYCD="
                + RepairOrderSession.getInstance().getSettings().getFamilyCode() + "&MODLGROPCD="
                + RepairOrderSession.getInstance().getSettings().getModelGroupCode() + "&PARNTGROP="
                + RepairOrderSession.getInstance().getSettings().getParentGroup() + "&LOCTNCD="
                + RepairOrderSession.getInstance().getSettings().getLocationCode();
        String strCampaignUrl = getCampaignUrl;
        client.get(getActivity(),
                getCampaignUrl,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loader is hidden when the request starts and again on success or any
                        // failure, so this request never leaves a loader on screen.
                        hideLoaderIfAttached();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        ErrorLogger.logInfo("campaign url : " + strCampaignUrl);
                        hideLoader();
                        try {
                            String responseCode = response.getString("MessageCode");
                            // Only the ACT01 code is handled. initViews does not hide the campaign
                            // views, so on other codes they keep whatever visibility the layout
                            // gives them.
                            if (responseCode.equalsIgnoreCase("ACT01")) {
                                // Clearing first keeps a second successful response from
                                // duplicating rows.
                                if (campaignList.size() > 0) {
                                    campaignList.clear();
                                }
                                // org.json's getJSONArray throws instead of returning null when
                                // Data is missing or not an array, so that case goes to the catch
                                // and leaves the section unchanged.
                                JSONArray campaignArray = response.getJSONArray("Data");
                                if (campaignArray != null && campaignArray.length() > 0) {
                                    campaignTitle.setVisibility(View.VISIBLE);
                                    campaignRecyclerView.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < campaignArray.length(); i++) {
                                        VehicleRepairRecord campaignInfo = new VehicleRepairRecord();

                                        // Campaign fields are stored in VehicleRepairRecord
                                        // setters named for other data, and anything reading
                                        // campaignList must follow this pairing: CAMPGN_NUMBR into
                                        // invoiceNo, CAMPGN_DESC into customerName, the five
                                        // discount percentages into vehicleNo through color, and
                                        // the start and end dates into insurer and remarks.
                                        campaignInfo.setInvoiceNo(campaignArray.getJSONObject(i).getString("CAMPGN_NUMBR"));
                                        campaignInfo.setCustomerName(campaignArray.getJSONObject(i).getString("CAMPGN_DESC"));
                                        campaignInfo.setVehicleNo(campaignArray.getJSONObject(i).getString("DISCNT_PERCNTG_PART"));
                                        campaignInfo.setVehicleModel(campaignArray.getJSONObject(i).getString("DISCNT_PERCNTG_LABR"));
                                        campaignInfo.setEngineNo(campaignArray.getJSONObject(i).getString("DISCNT_PERCNTG_OIL"));
                                        campaignInfo.setMileage(campaignArray.getJSONObject(i).getString("DISCNT_PERCNTG_ACCESSRS"));
                                        campaignInfo.setFuelType(campaignArray.getJSONObject(i).getString("DISCNT_PERCNTG_MAXCR"));
                                        campaignInfo.setColor(campaignArray.getJSONObject(i).getString("DISCNT_PERCNTG_LABR_MAXCR"));
                                        campaignInfo.setInsurer(campaignArray.getJSONObject(i).getString("CAMPGN_START_DATE"));
                                        campaignInfo.setRemarks(campaignArray.getJSONObject(i).getString("CAMPGN_END_DATE"));
                                        campaignList.add(campaignInfo);
                                    }
                                    // A new adapter is built on each successful response rather
                                    // than notifying an existing one.
                                    AlertCampaignAdapter campaignAdapter = new AlertCampaignAdapter(getActivity(), campaignList);
                                    campaignRecyclerView.setAdapter(campaignAdapter);
                                } else {
                                    campaignTitle.setVisibility(View.GONE);
                                    campaignRecyclerView.setVisibility(View.GONE);
                                }

                            }
                        } catch (Exception ex) {
                            ErrorLogger.logException(ex);
                        }
                    }

                    // The three failure overloads cover a plain-text body, a JSON array body and a
                    // JSON object body; each one only hides the loader, so a failed request shows
                    // no message and leaves the campaign views unchanged.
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
     * Posts the stored mobile number and the session chassis number to the RSA scheme endpoint. On
     * success it chains loadShieldData and then fills the RSA section. If building the body fails,
     * it returns early, so neither the RSA request nor the shield request is sent.
     */
    public void loadRsaSchemeData() {

        AsyncHttpClient client = new AsyncHttpClient();
        try {
            JSONObject rsaSchemaVehicleJsonObject = new JSONObject();
            // profileManager is the database helper created in initViews; the mobile number comes
            // from the stored vehicle details, not from the session.
            rsaSchemaVehicleJsonObject.put("mobileNumber", profileManager.loadVehicleDetails().getMobileNumber());
            rsaSchemaVehicleJsonObject.put("chassisNumber", RepairOrderSession.getInstance().getSettings().getChassisNumber());
            // This overwrites the shared entity. Because onCreateView calls loadCampaignData right
            // after this method, the campaign request sees the entity built here.
            requestEntity = new StringEntity(rsaSchemaVehicleJsonObject.toString());
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return;
        }
        // The POST loaders use the read timeout, while the campaign GET uses the connect timeout.
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("client_skey", ApiConfig.subscriptionKey);
        client.addHeader("client_id", ApiConfig.roSourceCode);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
        // The content type is set on the entity as well as passed to post, so both the header and
        // the entity carry application/json.
        requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));

        client.post(getActivity(),
                ApiConfig.getRsaSchemeDetailsUrl,
                requestEntity, "application/json",
                new JsonHttpResponseHandler() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        hideLoaderIfAttached();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        hideLoader();
                        // The shield request is started before the RSA body is parsed, so it runs
                        // even when ApplicableSchemes is empty or missing. loadShieldData then
                        // overwrites requestEntity with the shield body.
                        rsaEligible = schemeChecker.isNetworkAvailable();
                        if(rsaEligible) {
                            loadShieldData();
                        }
                        else{
                            showNoInternetSnackbar();
                        }
                        try {
                            // A missing ApplicableSchemes key throws and goes to the catch,
                            // leaving the RSA layout and title hidden as initViews set them.
                            JSONArray rsaData = response.getJSONArray("ApplicableSchemes");
                            ErrorLogger.logInfo("in try for schema data");
                            if (rsaData != null && rsaData.length() > 0) {
                                hideLoaderIfAttached();
                                rsaSchemeLayout.setVisibility(View.VISIBLE);
                                rsaSchemeTitle.setVisibility(View.VISIBLE);
                                // alertTitle belongs to the RO alert section filled in
                                // onCreateView, so only the RSA views are changed here.
                                rsaRecyclerView.setVisibility(View.VISIBLE);

                                // Clearing first keeps a second successful response from
                                // duplicating rows.
                                if (rsaSchemeList.size() > 0) {
                                    rsaSchemeList.clear();
                                }
                                for (int i = 0; i < rsaData.length(); i++) {
                                    RepairPartInfo rsaSchemeInfo = new RepairPartInfo();

                                    // RSA fields are stored in RepairPartInfo setters named for
                                    // other data: the amount with tax goes into partCode, the
                                    // amount without tax into partName, the scheme code into
                                    // category, the scheme name into unit, and the valid-from and
                                    // valid-to days into price and remark.
                                    rsaSchemeInfo.setPartCode(rsaData.getJSONObject(i).getString("RSAAmountWithTax"));
                                    rsaSchemeInfo.setPartName(rsaData.getJSONObject(i).getString("RSAAmountWithoutTax"));
                                    rsaSchemeInfo.setCategory(rsaData.getJSONObject(i).getString("SchemeCode"));
                                    rsaSchemeInfo.setUnit(rsaData.getJSONObject(i).getString("SchemeName"));
                                    rsaSchemeInfo.setPrice(rsaData.getJSONObject(i).getString("ValidFromDay"));
                                    rsaSchemeInfo.setRemark(rsaData.getJSONObject(i).getString("ValidToDay"));
                                    rsaSchemeList.add(rsaSchemeInfo);
                                }
                                rsaSchemeAdapter = new AlertRsaAdapter(getActivity(), rsaSchemeList);
                                rsaRecyclerView.setAdapter(rsaSchemeAdapter);
                                hideLoaderIfAttached();
                            } else {
                                // An empty scheme array hides all three RSA views. The RSA header
                                // layout is not toggled here.
                                rsaSchemeLayout.setVisibility(View.GONE);
                                rsaRecyclerView.setVisibility(View.GONE);
                                rsaSchemeTitle.setVisibility(View.GONE);
                            }
                        } catch (Exception ex) {
                            ErrorLogger.logInfo("in catch for schema data");
                            ErrorLogger.logException(ex);

                        }
                    }

                    // Each failure overload only hides the loader. Because loadShieldData is
                    // reached only from the success path, any RSA failure also means no shield
                    // request is made.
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
     * Binds every view the loaders touch, creates the lists and layout managers, and builds the
     * network checker and database helper from the hosting activity. It runs from onCreateView,
     * where getActivity is available.
     */
    private void initViews(View viewId) {

        otherRecyclerView = viewId.findViewById(R.id.other_recyclerview);
        otherBelowRecyclerView = viewId.findViewById(R.id.other_below_recyclerview);
        alertList = new ArrayList<>();
        rsaSchemeList = new ArrayList<>();
        // Of the two "other" recycler views, only the lower one gets a layout manager here.
        otherLayoutManager = new LinearLayoutManager(getActivity());
        otherBelowRecyclerView.setLayoutManager(otherLayoutManager);
        rsaSchemeTitle = viewId.findViewById(R.id.tvRSASchemaTitle);
        rsaRecyclerView = viewId.findViewById(R.id.rvRSASchema);
        rsaLayoutManager = new LinearLayoutManager(getActivity());
        rsaRecyclerView.setLayoutManager(rsaLayoutManager);
        rsaSchemeLayout = viewId.findViewById(R.id.llRsaSchema);
        rsaSchemeHeaderLayout = viewId.findViewById(R.id.llRsaSchemaHeader);
        shieldSchemeList = new ArrayList<>();
        alertContainer = viewId.findViewById(R.id.conAlertOther);
        schemeChecker = new NetworkChecker(getActivity());
        alertTitle = viewId.findViewById(R.id.tvRoAlertTitle);
        alertRecyclerView = viewId.findViewById(R.id.rvRoAlert);
        alertLayoutManager = new LinearLayoutManager(getActivity());
        alertRecyclerView.setLayoutManager(alertLayoutManager);
        shieldTitle = viewId.findViewById(R.id.tvShieldTitle);
        shieldLayout = viewId.findViewById(R.id.llRsaShield);
        shieldHeaderLayout = viewId.findViewById(R.id.llRsaShieldHeader);
        shieldRecyclerView = viewId.findViewById(R.id.rvShieldData);
        shieldLayoutManager = new LinearLayoutManager(getActivity());
        shieldRecyclerView.setLayoutManager(shieldLayoutManager);
        profileManager = new PaperLessRoDatabase(getActivity());
        campaignTitle = viewId.findViewById(R.id.tvCampaignTitle);
        campaignList = new ArrayList<>();
        campaignRecyclerView = viewId.findViewById(R.id.rvCampaignSchema);
        LinearLayoutManager campaignLayoutManager = new LinearLayoutManager(getActivity());
        campaignRecyclerView.setLayoutManager(campaignLayoutManager);
        // The RSA and shield sections start hidden and become visible only when their responses
        // contain at least one scheme. The alert section is handled in onCreateView, and the
        // campaign section keeps its layout default.
        rsaSchemeLayout.setVisibility(View.GONE);
        rsaSchemeTitle.setVisibility(View.GONE);
        shieldLayout.setVisibility(View.GONE);
        shieldTitle.setVisibility(View.GONE);
        shieldRecyclerView.setVisibility(View.GONE);

    }

    /**
     * Posts a shield scheme validity query and fills the shield section from ApplicableSchemes. It
     * is called from the RSA success callback after a fresh network check.
     */
    public void loadShieldData() {

        AsyncHttpClient client = new AsyncHttpClient();
        try {
            JSONObject shieldVechileJsonObject = new JSONObject();
            shieldVechileJsonObject.put("mobileNumber", profileManager.loadVehicleDetails().getMobileNumber());
            shieldVechileJsonObject.put("chassisNumber", RepairOrderSession.getInstance().getSettings().getChassisNumber());
            // The kilometre reading, email, scheme type and warranty type are fixed values; only
            // the mobile number and chassis number vary per vehicle.
            shieldVechileJsonObject.put("enteredKm", "50000");
            shieldVechileJsonObject.put("emailId", "");
            shieldVechileJsonObject.put("schemeType", "SHLD");
            shieldVechileJsonObject.put("warrantyType", "Paid within warranty");
            // This again replaces the shared entity, so after this point requestEntity holds the
            // shield body rather than the RSA body.
            requestEntity = new StringEntity(shieldVechileJsonObject.toString());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("client_skey", ApiConfig.subscriptionKey);
        client.addHeader("client_id", ApiConfig.roSourceCode);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
        requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));

        // The endpoint differs from the RSA request, but the headers, timeout and content type are
        // identical.
        client.post(getActivity(),
                ApiConfig.schemeValidityCheckUrl,
                requestEntity, "application/json",
                new JsonHttpResponseHandler() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        hideLoaderIfAttached();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        hideLoader();
                        try {
                            // The top-level key matches the RSA response, but the item keys are
                            // camelCase (schemeAmount, validToKm, and so on) rather than the RSA
                            // names.
                            JSONArray shieldData = response.getJSONArray("ApplicableSchemes");
                            ErrorLogger.logInfo("in try for shield data");
                            if (shieldData != null && shieldData.length() > 0) {
                                shieldLayout.setVisibility(View.VISIBLE);
                                shieldRecyclerView.setVisibility(View.VISIBLE);
                                shieldTitle.setVisibility(View.VISIBLE);


                                // Clearing first keeps a second successful response from
                                // duplicating rows.
                                if (shieldSchemeList.size() > 0) {
                                    shieldSchemeList.clear();
                                }
                                for (int i = 0; i < shieldData.length(); i++) {
                                    RepairOrderHeader shieldSchemeInfo = new RepairOrderHeader();
                                    // Shield fields are stored in RepairOrderHeader setters named
                                    // for other data: amount into regNo, category into model, code
                                    // into engine, description into chassis, and the valid-from
                                    // and valid-to days and kilometres into color, owner, address
                                    // and phone.
                                    shieldSchemeInfo.setRegNo(shieldData.getJSONObject(i).getString("schemeAmount"));
                                    shieldSchemeInfo.setModel(shieldData.getJSONObject(i).getString("schemeCategory"));
                                    shieldSchemeInfo.setEngine(shieldData.getJSONObject(i).getString("schemeCode"));
                                    shieldSchemeInfo.setChassis(shieldData.getJSONObject(i).getString("schemeDescription"));
                                    shieldSchemeInfo.setColor(shieldData.getJSONObject(i).getString("validFromDays"));
                                    shieldSchemeInfo.setOwner(shieldData.getJSONObject(i).getString("validFromKm"));
                                    shieldSchemeInfo.setAddress(shieldData.getJSONObject(i).getString("validToDays"));
                                    shieldSchemeInfo.setPhone(shieldData.getJSONObject(i).getString("validToKm"));
                                    shieldSchemeList.add(shieldSchemeInfo);
                                }
                                // A new adapter is built on each successful response rather than
                                // updating the previous one.
                                shieldAdapter = new AlertShieldAdapter(getActivity(), shieldSchemeList);
                                shieldRecyclerView.setAdapter(shieldAdapter);


                            } else {
                                // An empty array hides the shield layout, list and title. The
                                // shield header layout is not toggled here.
                                shieldLayout.setVisibility(View.GONE);
                                shieldRecyclerView.setVisibility(View.GONE);
                                shieldTitle.setVisibility(View.GONE);
                            }
                        } catch (Exception ex) {
                            ErrorLogger.logInfo("in catch for shield data");
                            ErrorLogger.logException(ex);
                        }
                    }

                    // As in the other loaders, each failure overload only hides the loader and
                    // leaves the shield section hidden as initViews set it.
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
}
