/*
 * Shows a repair-order screen's alert list, RSA schemes and shield schemes, each as its own
 * RecyclerView section with a title and a header whose visibility follows the data. onCreateView
 * binds the views and fills the alert list from the JSON string held in RepairOrderSession. If the
 * network is up, it then calls fetchRsaSchemes. That request's success handler fills the RSA
 * section and, when the network is still up, calls fetchShieldSchemes. Only the shield success
 * handler decides whether the no-data text shows, and it uses all three lists to decide. Both
 * requests share requestEntity and the progress helper, and their failure handlers only hide
 * progress.
 */
package com.jallarex.ui.ro.evledex.menu.views;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import oblenor.AlertOtherAdapter;
import app.booking.AlertInfo;
import app.booking.RepairOrderHeader;
import app.booking.RepairPartInfo;
import app.database.RoCloseDatabase;
import app.zennonex.adapters.SchemaAdapter;
import app.zennonex.adapters.ShieldAdapter;
import logging.ErrorLogger;
import app.util.ApiConfig;
import app.util.NetworkChecker;
import app.util.ProgressDialogHelper;
import session.RepairOrderSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class EvleDexAlertOthers extends Fragment {


    /**
     * Filled only in onCreateView from the session JSON, and read again by the shield success
     * handler when it decides whether any section has data.
     */
    private ArrayList<AlertInfo> alertList;
    private RecyclerView roAlertList,rsaSchemeList;
    private TextView alertTitle,rsaSchemaTitle;
    private TextView noDataText;
    private RoCloseDatabase userProfile;
    private LinearLayout rsaSchemeHeader,rsaSchemeLayout;
    /**
     * Refreshed before the first request and again in the RSA success handler; it only decides
     * whether the next request is made or the snackbar is shown.
     */
    private Boolean connected = false;
    private NetworkChecker connectivityChecker;
    /**
     * Request body shared by both fetch methods. Each method assigns a new entity just before
     * posting, and post receives that reference at call time, so building the shield body does not
     * change the RSA request already sent.
     */
    private StringEntity requestEntity;
    /**
     * RSA scheme rows, cleared and rebuilt on each successful RSA response; this same list object
     * is handed to SchemaAdapter.
     */
    private ArrayList<RepairPartInfo> rsaSchemeItems;
    private SchemaAdapter rsaSchemeAdapter;
    private ShieldAdapter schemeAdapter;
    /**
     * Shield scheme rows, rebuilt the same way as rsaSchemeItems on each successful shield
     * response.
     */
    private ArrayList<RepairOrderHeader> schemeList;
    private RecyclerView shieldDataList;
    private TextView shieldTitle;
    private LinearLayout shieldLayout,shieldHeaderLayout;


    /**
     * Binds the views and creates the lists, the checker and the database helper; it must run
     * before the alert parsing or any fetch, since all of them use these fields. Each RecyclerView
     * gets its own LinearLayoutManager because a layout manager can be attached to only one
     * RecyclerView.
     */
    private void initViews(View view) {


        // This list only gets a layout manager here; no adapter is set on it in this class.
        RecyclerView otherBelowList=view.findViewById(R.id.other_below_recyclerview);
        alertList=new ArrayList<>();
        rsaSchemeItems=new ArrayList<>();
        noDataText = view.findViewById(R.id.tvNoAnyData);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        otherBelowList.setLayoutManager(linearLayoutManager);

        rsaSchemaTitle = view.findViewById(R.id.tvRSASchemaTitle);

        rsaSchemeList = view.findViewById(R.id.rvRSASchema);
        LinearLayoutManager linearLayoutManager2=new LinearLayoutManager(getActivity());
        rsaSchemeList.setLayoutManager(linearLayoutManager2);
        rsaSchemeLayout=view.findViewById(R.id.llRsaSchema);
        rsaSchemeHeader= view.findViewById(R.id.llRsaSchemaHeader);

        schemeList = new ArrayList<>();
        connectivityChecker = new NetworkChecker(getActivity());

        alertTitle=view.findViewById(R.id.tvRoAlertTitle);
        roAlertList=view.findViewById(R.id.rvRoAlert);
        LinearLayoutManager linearLayoutManager1=new LinearLayoutManager(getActivity());
        roAlertList.setLayoutManager(linearLayoutManager1);


        shieldTitle = view.findViewById(R.id.tvShieldTitle);
        shieldLayout = view.findViewById(R.id.llRsaShield);
        shieldHeaderLayout = view.findViewById(R.id.llRsaShieldHeader);
        shieldDataList = view.findViewById(R.id.rvShieldData);
        LinearLayoutManager linearLayoutManager3=new LinearLayoutManager(getActivity());
        shieldDataList.setLayoutManager(linearLayoutManager3);

        userProfile = new RoCloseDatabase(getActivity());
    }

    public static EvleDexAlertOthers newInstance() {
        return new EvleDexAlertOthers();
    }

    /**
     * getView() is null before the view exists or after it is destroyed. That, or a missing view
     * id, throws, and the throw is caught and logged, so a call from a network callback only logs
     * instead of throwing.
     */
    private void showInternetSnackbar(){
        try {
            Snackbar snackbar = Snackbar.make(getView().findViewById(R.id.conAlertOther), getResources().getString(R.string.internet_connection), Snackbar.LENGTH_LONG);
            View snackBarView = snackbar.getView();
            TextView tvSnack = snackBarView.findViewById(R.id.snackbar_text);
            tvSnack.setTextColor(Color.WHITE);
            tvSnack.setTypeface(tvSnack.getTypeface(), Typeface.BOLD);
            snackbar.show();
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    /**
     * Both requests use this helper. In the chained flow the RSA success hides the dialog, and the
     * shield request's onStart shows it again.
     */
    private void showProgress() {
        ProgressDialogHelper.showProgress(getActivity(), getClass().getCanonicalName());
    }

    private void hideProgress() {
        ProgressDialogHelper.dismissProgress();
    }

    // Loads the RSA schemes, then the shield schemes when the network is available
    public void fetchRsaSchemes() {


        // Each call builds a new client with the same timeout and headers. The body carries the
        // user's mobile number from the local database and the chassis number from the session.
        AsyncHttpClient client = new AsyncHttpClient();
        try {
            JSONObject object = new JSONObject();
            object.put("mobileNumber", userProfile.getUserDetails().getUserMobileNo());
            object.put("chassisNumber", RepairOrderSession.getInstance().getSettings().getChassisNumber());
            // If building the body throws, the error is logged and no request is sent.
            requestEntity = new StringEntity(object.toString());
        } catch (Exception e) {
            ErrorLogger.logError(e);
            return;
        }
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("client_skey", ApiConfig.subscriptionKey);
        client.addHeader("client_id", ApiConfig.roSourceCode);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
        requestEntity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
        // The post is asynchronous, and the handler's callbacks run later on the thread that made
        // the call, so fetchRsaSchemes returns before any of them runs.
        client.post(getActivity(), ApiConfig.getRsaSchemeDetailsUrl, requestEntity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgress();
            }

            // The three failure overloads cover error bodies read as plain text, a JSON array or a
            // JSON object. Each one only hides progress, so after a failure the RSA section keeps
            // its current visibility, no shield request is made and noDataText is not updated.
            @Override
            public void onFailure(
                    int statusCode,
                    Header[] headers,
                    String responseString,
                    Throwable throwable
            ) {
                super.onFailure(statusCode, headers, responseString, throwable);
                hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideProgress();
            }

            @Override
            public void onSuccess(int i, Header[] headers, JSONObject response) {
                super.onSuccess(i, headers, response);
                hideProgress();
                // Connectivity is checked again once the RSA response arrives, to choose between
                // starting the shield request and showing the snackbar; the RSA data below is
                // parsed either way.
                connected = connectivityChecker.isNetworkAvailable();
                if (connected) {
                    // The shield request is sent before the RSA list below is rebuilt, but its
                    // callback can only run after this method returns, so its no-data check
                    // already sees the new RSA rows.
                    fetchShieldSchemes();

                } else {
                    showInternetSnackbar();
                }

                try {

                    // getString throws when the key is missing; the catch below logs the error and
                    // leaves the section visibility as it was. Any value other than "1", compared
                    // ignoring case, hides the section.
                    String isSuccessful = response.getString("IsSuccessful");
                    if (isSuccessful.equalsIgnoreCase("1")) {

                        JSONArray applicableSchemesArray = response.getJSONArray("ApplicableSchemes");

                        // An array of length 0 takes the else branch and hides the section, the
                        // same as an unsuccessful response; a missing key throws instead and is
                        // handled by the catch.
                        if(applicableSchemesArray!=null && applicableSchemesArray.length()>0){

                            rsaSchemeHeader.setVisibility(View.VISIBLE);
                            rsaSchemeList.setVisibility(View.VISIBLE);
                            rsaSchemaTitle.setVisibility(View.VISIBLE);

                            // Clearing before the loop keeps a repeat call from appending
                            // duplicates to the rows already in the list.
                            if (!rsaSchemeItems.isEmpty()) {
                                rsaSchemeItems.clear();
                            }

                            // Each scheme is stored in RepairPartInfo slots: RSAAmountWithTax in
                            // partCode, RSAAmountWithoutTax in partName, SchemeCode in category,
                            // SchemeName in unit, ValidFromDay in price and ValidToDay in remark.
                            // A missing key in any element throws and stops the loop, leaving the
                            // earlier rows in the list without a new adapter.
                            for (int i1 = 0; i1 < applicableSchemesArray.length(); i1++) {
                                RepairPartInfo info = new RepairPartInfo();
                                info.setPartCode(applicableSchemesArray.getJSONObject(i1).getString("RSAAmountWithTax"));
                                info.setPartName(applicableSchemesArray.getJSONObject(i1).getString("RSAAmountWithoutTax"));
                                info.setCategory(applicableSchemesArray.getJSONObject(i1).getString("SchemeCode"));
                                info.setUnit(applicableSchemesArray.getJSONObject(i1).getString("SchemeName"));
                                info.setPrice(applicableSchemesArray.getJSONObject(i1).getString("ValidFromDay"));
                                info.setRemark(applicableSchemesArray.getJSONObject(i1).getString("ValidToDay"));
                                rsaSchemeItems.add(info);
                            }

                            // A new adapter is created and set each time, over the same list
                            // object.
                            rsaSchemeAdapter = new SchemaAdapter(getActivity(), rsaSchemeItems);
                            rsaSchemeList.setAdapter(rsaSchemeAdapter);

                        }else {
                            rsaSchemeHeader.setVisibility(View.GONE);
                            rsaSchemeList.setVisibility(View.GONE);
                            rsaSchemaTitle.setVisibility(View.GONE);

                        }

                    }else {

                            rsaSchemeHeader.setVisibility(View.GONE);
                            rsaSchemeList.setVisibility(View.GONE);
                        rsaSchemaTitle.setVisibility(View.GONE);
                    }



                } catch (Exception e) {
                    ErrorLogger.logError(e);
                }

            }


        });
    }

    // Loads the shield schemes and shows the empty text when no section has data
    public void fetchShieldSchemes() {


        // The client setup is the same as in fetchRsaSchemes. The body adds fixed values for
        // enteredKm, emailId, schemeType and warrantyType alongside the mobile and chassis
        // numbers, and the request goes to the scheme validity URL.
        AsyncHttpClient client = new AsyncHttpClient();
        try {
            JSONObject object = new JSONObject();
            object.put("mobileNumber", userProfile.getUserDetails().getUserMobileNo());
            object.put("chassisNumber", RepairOrderSession.getInstance().getSettings().getChassisNumber());
            object.put("enteredKm", "50000");
            object.put("emailId", "");
            object.put("schemeType", "SHLD");
            object.put("warrantyType", "Paid within warranty");
            requestEntity = new StringEntity(object.toString());
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }

        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        client.addHeader("client_skey", ApiConfig.subscriptionKey);
        client.addHeader("client_id", ApiConfig.roSourceCode);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
        requestEntity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
        client.post(getActivity(), ApiConfig.schemeValidityCheckUrl, requestEntity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showProgress();
            }

            // As with the RSA request, each failure overload only hides progress. The shield
            // section keeps its current visibility and noDataText is not updated.
            @Override
            public void onFailure(
                    int statusCode,
                    Header[] headers,
                    String responseString,
                    Throwable throwable
            ) {
                super.onFailure(statusCode, headers, responseString, throwable);
                hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideProgress();
            }


            @Override
            public void onSuccess(int i, Header[] headers, JSONObject response) {
                super.onSuccess(i, headers, response);
                hideProgress();

                try {
                    // The success test matches the RSA response: "1" ignoring case. Any other
                    // value, or an empty ApplicableSchemes array, hides the shield section.
                    String isSuccessful = response.getString("IsSuccessful");
                    if (isSuccessful.equalsIgnoreCase("1")) {

                        JSONArray applicableSchemesArray = response.getJSONArray("ApplicableSchemes");

                        if(applicableSchemesArray!=null && applicableSchemesArray.length()>0){
                            shieldLayout.setVisibility(View.VISIBLE);
                            shieldDataList.setVisibility(View.VISIBLE);
                            shieldTitle.setVisibility(View.VISIBLE);

                            if (!schemeList.isEmpty()) {
                                schemeList.clear();
                            }

                            // Shield fields go into RepairOrderHeader slots: schemeAmount in
                            // regNo, schemeCategory in engine, schemeCode in model,
                            // schemeDescription in chassis, validFromDays in color, validFromKm in
                            // owner, validToDays in address and validToKm in phone. The keys here
                            // are camel case, unlike those in the RSA response.
                            for (int i1 = 0; i1 < applicableSchemesArray.length(); i1++) {
                                RepairOrderHeader header = new RepairOrderHeader();
                                header.setRegNo(applicableSchemesArray.getJSONObject(i1).getString("schemeAmount"));
                                header.setEngine(applicableSchemesArray.getJSONObject(i1).getString("schemeCategory"));
                                header.setModel(applicableSchemesArray.getJSONObject(i1).getString("schemeCode"));
                                header.setChassis(applicableSchemesArray.getJSONObject(i1).getString("schemeDescription"));
                                header.setColor(applicableSchemesArray.getJSONObject(i1).getString("validFromDays"));
                                header.setOwner(applicableSchemesArray.getJSONObject(i1).getString("validFromKm"));
                                header.setAddress(applicableSchemesArray.getJSONObject(i1).getString("validToDays"));
                                header.setPhone(applicableSchemesArray.getJSONObject(i1).getString("validToKm"));
                                schemeList.add(header);
                            }

                            schemeAdapter = new ShieldAdapter(getActivity(), schemeList);
                            shieldDataList.setAdapter(schemeAdapter);

                        }else {

                            shieldLayout.setVisibility(View.GONE);
                            shieldDataList.setVisibility(View.GONE);
                            shieldTitle.setVisibility(View.GONE);
                        }

                    }else {
                        shieldLayout.setVisibility(View.GONE);
                        shieldDataList.setVisibility(View.GONE);
                        shieldTitle.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    ErrorLogger.logError(e);
                }
                // Sits after the try, so it runs even when parsing failed. noDataText is hidden if
                // any of the three lists has rows: for example, two alerts and no schemes hide it,
                // while all three lists empty show it. This is reached only through a successful
                // shield response.
                if((alertList!=null&&!alertList.isEmpty())
                        ||(rsaSchemeItems!=null&&!rsaSchemeItems.isEmpty())
                        ||(schemeList!=null&&!schemeList.isEmpty())){
                    noDataText.setVisibility(View.GONE);
                }else {
                    noDataText.setVisibility(View.VISIBLE);
                }


            }


        });
    }



    /**
     * initViews must run first, because the alert parsing and the fetch below both use the fields
     * it sets.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_close_ro_alert_others, container, false);


        initViews(view);

        try {

            // A null or empty string hides the alert section. Otherwise the string is parsed as a
            // JSON array of objects, each of which needs alertFlag, alertMsg and alertType
            // strings.
            String roAlerts = RepairOrderSession.getInstance().getSettings().getRoAlerts();

            if (roAlerts!=null&&!roAlerts.equalsIgnoreCase("")){

                roAlertList.setVisibility(View.VISIBLE);
                alertTitle.setVisibility(View.VISIBLE);

                // A parse error or missing key is caught and logged below, and the connectivity
                // check and fetch still run afterwards.
                JSONArray jsonArray=new JSONArray(roAlerts);
                for (int i=0;i<jsonArray.length();i++){
                    AlertInfo info=new AlertInfo();
                    info.setAlertFlag(jsonArray.getJSONObject(i).getString("alertFlag"));
                    info.setAlertMsg(jsonArray.getJSONObject(i).getString("alertMsg"));
                    info.setAlertType(jsonArray.getJSONObject(i).getString("alertType"));
                    alertList.add(info);
                }

                AlertOtherAdapter alertAdapter=new AlertOtherAdapter(getActivity(),alertList);
                roAlertList.setAdapter(alertAdapter);

            }else{
                roAlertList.setVisibility(View.GONE);
                alertTitle.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            ErrorLogger.logError(e);
        }

        // With no network no request is made, so the scheme sections stay hidden and this class
        // never sets noDataText.
        connected = connectivityChecker.isNetworkAvailable();
        if (connected) {
           fetchRsaSchemes();


        } else {
            showInternetSnackbar();
        }

        // These lines run after fetchRsaSchemes returns but before any of its callbacks. They set
        // the starting hidden state, and a later success can show the sections again.
        rsaSchemeHeader.setVisibility(View.GONE);
        rsaSchemeList.setVisibility(View.GONE);
        rsaSchemaTitle.setVisibility(View.GONE);
        shieldLayout.setVisibility(View.GONE);
        shieldDataList.setVisibility(View.GONE);
        shieldTitle.setVisibility(View.GONE);




        return view;
    }


}
