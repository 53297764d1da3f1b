/*
 * Shows the alerts stored as a JSON array string in the session settings, one row per entry, and
 * lets each alert's status be set before saving them to the local database. onCreateView calls
 * initViews first, because loadAlerts needs the alerts list and save button that initViews
 * creates. loadAlerts copies each JSON entry into a UserProfile whose fields carry alert data, and
 * hands the list and this fragment to TekAlertAdapter. checkAlertStatus, updateAlertStatus and
 * showAlertDescription work on that shared list by position or by instruction id. Saving clears
 * the stored alerts, inserts every alert that has a chosen status, and finishes the activity once
 * the stored count equals the list size.
 */
package com.jallarex.ui.ro.evledex.menu.views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TekAlertAdapter;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseFragment;

import cz.msebera.android.httpclient.Header;

import app.database.RoCloseDatabase;

import java.util.ArrayList;

import app.vehicle.model.UserProfile;

import app.util.ApiConfig;

import logging.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONObject;

import session.RepairOrderSession;

public class EvleDexAlertTekAlerts extends BaseFragment {

    private RecyclerView alertsRecycler;
    /**
     * Shared list that backs the adapter. userLocale holds the instruction id and userTimezone
     * holds the status. It is created in initViews, so it is null until onCreateView has run.
     */
    private ArrayList<UserProfile> alerts;
    /**
     * Only assigned when loadAlerts finds at least one entry, so it stays null for an empty or
     * missing alerts string.
     */
    private TekAlertAdapter adapter;
    private RoCloseDatabase alertManager;
    private TextView saveButton;

    public static EvleDexAlertTekAlerts newInstance(){
        return new EvleDexAlertTekAlerts();
    }

    /**
     * Rebuilds the list from the session JSON. A null or empty string, or an empty array, leaves
     * the list empty and the save button hidden. A missing key makes getString throw, which ends
     * the loop, and the exception is logged; entries added before that stay in the list, but no
     * adapter is attached.
     */
    private void loadAlerts(){
        try{
            // Cleared so that calling it again does not add duplicate rows.
            if(!alerts.isEmpty())
                alerts.clear();

            String responseStr= RepairOrderSession.getInstance().getSettings().getTekAlertsJson();
            if(responseStr != null && !responseStr.equalsIgnoreCase("")) {
                JSONArray response = new JSONArray(responseStr);

                // The save button is shown only when there is at least one alert to save.
                if (response.length() > 0) {
                    saveButton.setVisibility(View.VISIBLE);
                    for (int i = 0; i < response.length(); i++) {
                        UserProfile user = new UserProfile();
                        // Every alert is tagged with the current chassis number, and saveAlerts
                        // later stores it under that number.
                        user.setUserId(RepairOrderSession.getInstance().getSettings().getChassisNo());
                        // Mapping: userName gets instAplcblTo, userRole gets instDtl, userEmail
                        // gets instText, userStatus gets instructionDate, userLocale gets
                        // instructionId, and userTimezone gets status. userPhone starts empty and
                        // is filled by checkAlertStatus.
                        user.setUserName(response.getJSONObject(i).getString("instAplcblTo"));
                        user.setUserRole(response.getJSONObject(i).getString("instDtl"));
                        user.setUserEmail(response.getJSONObject(i).getString("instText"));
                        user.setUserPhone("");
                        user.setUserStatus(response.getJSONObject(i).getString("instructionDate"));
                        user.setUserLocale(response.getJSONObject(i).getString("instructionId"));
                        user.setUserTimezone(response.getJSONObject(i).getString("status"));
                        user.setLoginCount(0);
                        user.setLastLoginIp("");
                        alerts.add(user);
                    }

                    adapter = new TekAlertAdapter(getActivity(), alerts, this);
                    alertsRecycler.setAdapter(adapter);

                }
            }
        } catch (Exception ex){
            ErrorLogger.logException(ex);
        }
    }

    /**
     * Must run before loadAlerts. The button starts hidden, and loadAlerts shows it only when
     * alerts exist.
     */
    private void initViews(View v){
        alertsRecycler = v.findViewById(R.id.tek_recycler);
        alerts = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        alertManager = new RoCloseDatabase(getActivity());
        alertsRecycler.setLayoutManager(layoutManager);
        saveButton = v.findViewById(R.id.tvTekAlertSave);

        saveButton.setVisibility(View.GONE);
    }

    /**
     * Requests the detail for one alert, using the chassis number and the alert's userLocale as
     * instruction id. On MessageCode ACT01 with a non-empty Data array, the row at position is
     * replaced by a copy whose userPhone holds INST_DTL from the first array element. Position
     * must still be a valid index in alerts, and the adapter must already exist.
     */
    public void checkAlertStatus(UserProfile alert, int position){
        final AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader( "Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary );
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));

        ErrorLogger.logMessage("checkData-  "+ ApiConfig.getTekAlertsUrl + "ChassisNo="+ RepairOrderSession.getInstance().getSettings().getChassisNo()+"&InstId="+alert.getUserLocale());
        client.get(getActivity(), ApiConfig.getTekAlertsUrl + "ChassisNo="+ RepairOrderSession.getInstance().getSettings().getChassisNo()+"&InstId="+alert.getUserLocale(),
                new JsonHttpResponseHandler(){
                    @Override
                    public void onStart() {
                        super.onStart();
                        hideLoaderIfAttached();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject data) {
                        super.onSuccess(statusCode, headers, data);
                        hideLoader();
                        try{
                            // Any other message code leaves the list unchanged and shows the
                            // server's Message text in a dialog.
                            if(data.getString("MessageCode").equalsIgnoreCase("ACT01")){
                                JSONArray array = data.getJSONArray("Data");
                                if(array !=null && array.length()>0) {
                                    // Replace the alert at this position with a copy carrying the fetched instruction detail
                                    UserProfile user = new UserProfile();
                                    user.setUserId(alert.getUserId());
                                    user.setUserName(alert.getUserName());
                                    user.setUserRole(alert.getUserRole());
                                    user.setUserEmail(alert.getUserEmail());
                                    user.setUserPhone(array.getJSONObject(0).getString("INST_DTL"));
                                    user.setUserStatus(alert.getUserStatus());
                                    user.setUserLocale(alert.getUserLocale());
                                    user.setUserTimezone(alert.getUserTimezone());
                                    user.setLoginCount(0);
                                    user.setLastLoginIp("");

                                    // The updated copy goes back in at the same index, so the list
                                    // size ends where it started. The adapter is told that this one
                                    // row changed.
                                    alerts.set(position, user);
                                    adapter.notifyItemChanged(position);
                                }
                            } else{
                                // A missing MessageCode or Message key throws, and the catch below
                                // only logs it.
                                showOkDialog(data.getString("Message"));
                            }
                        } catch (Exception ex){
                            ErrorLogger.logException(ex);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        // All three failure overloads only hide the loader. The row keeps its old
                        // data.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_close_ro_alert_tek_alerts, container, false);
        initViews(v);
        loadAlerts();
        // Attached after loadAlerts, so the listener is set even while the button stays hidden.
        saveButton.setOnClickListener(click -> saveAlerts(click));

        return v;
    }

    /**
     * Sets the status on every alert whose instruction id matches, ignoring case. If two entries
     * share an id, both change; if none match, nothing changes. Only the list is updated, and
     * nothing is stored until saveAlerts runs.
     */
    public void updateAlertStatus( UserProfile alert, String id, String status){
        for(int i=0; i< alerts.size(); i++){
            if(alerts.get(i).getUserLocale().equalsIgnoreCase(id)) {
               alerts.get(i).setUserTimezone(status);
            }
        }
    }

    /**
     * The stored alerts are cleared first. If clearing fails, the error is logged and the inserts
     * still run.
     */
    private void saveAlerts(View view){
        try{
            alertManager.clearTekAlert();
        } catch (Exception ex){
            ErrorLogger.logException(ex);
        }

        // Each alert still carrying the placeholder status shows an error dialog and is not
        // inserted. The other alerts are inserted under the chassis number. After every item the
        // stored count is compared with the list size, so with three alerts that all have a
        // status, the activity finishes once the count reaches three.
        for(int i = 0; i < alerts.size(); i++){
            UserProfile user = new UserProfile();
            if(alerts.get(i).getUserTimezone().equalsIgnoreCase("Select TechAlert")){
                showTwoButtonDialog(getActivity(), "Error!", "Select Tek Alert Status", "OK", "", "ERROR");
            } else {
                user.setUserId(alerts.get(i).getUserId());
                user.setUserName(alerts.get(i).getUserName());
                user.setUserRole(alerts.get(i).getUserRole());
                user.setUserEmail(alerts.get(i).getUserEmail());
                user.setUserPhone(alerts.get(i).getUserPhone());
                user.setUserStatus(alerts.get(i).getUserStatus());
                user.setUserLocale(alerts.get(i).getUserLocale());
                user.setUserTimezone(alerts.get(i).getUserTimezone());
                user.setLoginCount(0);
                user.setLastLoginIp("");
                alertManager.insertTekAlert(RepairOrderSession.getInstance().getSettings().getChassisNo(), user);
            }

            if(alertManager.countTekAlert() == alerts.size()){
                requireActivity().finish();
            }
        }
    }

    /**
     * Opens a full-width dialog with the given text. It is not cancelable, so only the OK or Close
     * button, each of which dismisses it, closes it.
     */
    public void showAlertDescription(String alertText){
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_alert_des);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        TextView des = dialog.findViewById(R.id.tvDes);
        TextView ok = dialog.findViewById(R.id.tvOk);
        TextView close = dialog.findViewById(R.id.tvClose);
        des.setText(alertText);
        close.setOnClickListener(v -> dismissCloseDialog(dialog, v));
        ok.setOnClickListener(v -> dismissOkDialog(dialog, v));
    }

    private static void dismissCloseDialog(Dialog dialog, View v){
        dialog.dismiss();
    }

    private static void dismissOkDialog(Dialog dialog, View v){
        dialog.dismiss();
    }

}
