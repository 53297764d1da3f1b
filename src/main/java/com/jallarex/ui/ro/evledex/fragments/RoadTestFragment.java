/*
 * Tapping the QC name posts a request for the location's QC list and keeps the entries with
 * designation code 29 or 406 as {empId, name}. Their names go into a picker, and the leave service
 * is asked about the picked officer for today before that officer is accepted. Save checks the
 * officer, both readings and their order. It then reads the current RO's first row from
 * RoCloseDatabase, lets the subclass's store change it and writes it back. Both network answers
 * stop before touching the UI once the fragment is detached.
 */
package com.jallarex.ui.ro.evledex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jallarex.R;
import com.jallarex.base.BaseFragment;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.customer.RepairOrder;
import app.database.RoCloseDatabase;
import app.util.ApiConfig;
import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import logging.ErrorLogger;
import session.RepairOrderSession;

/**
 * A road test of the RO being closed (CloseRoadTestActivity's tabs): the QC person who drove it
 * (the QC officers of getQcDetailsUrl, one who is not on leave that day by getEmplyHoldysUrl) and
 * the start and end readings, the end not below the start. The test, its status and QC person, is
 * saved on the RO in RoCloseDatabase; the RO and its close request hold no readings.
 */
public abstract class RoadTestFragment extends BaseFragment {

    /**
     * Keys for the initial status text and officer name. Showing a name from them leaves qcEmpId
     * empty, so saving still needs a fresh pick.
     */
    protected static final String ARG_STATUS = "status";
    protected static final String ARG_OFFICER = "officer";

    private TextView qcPerson;
    private EditText startReading;
    private EditText endReading;
    /**
     * Stays empty until a picked officer passes the leave check, and save refuses while it is
     * empty.
     */
    private String qcEmpId = "";
    /**
     * Each entry is {empId, name}, refilled on every successful QC list answer. Picker positions
     * index into this list.
     */
    private final List<String[]> officers = new ArrayList<>();

    /**
     * Generic, so each subclass factory gets its own type back with the status and officer
     * arguments set.
     */
    protected static <T extends RoadTestFragment> T withArgs(T fragment, String status, String officerName) {
        Bundle args = new Bundle();
        args.putString(ARG_STATUS, status);
        args.putString(ARG_OFFICER, officerName);
        fragment.setArguments(args);
        return fragment;
    }

    /** Stores the test on the RO: status "C", the QC person's id. */
    protected abstract void store(RepairOrder repairOrder, String empId);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evledex_road_test, container, false);
        ((TextView) view.findViewById(R.id.tvRoadTestStatus)).setText(requireArguments().getString(ARG_STATUS, ""));
        qcPerson = view.findViewById(R.id.tvRoadTestQcPerson);
        qcPerson.setText(requireArguments().getString(ARG_OFFICER, ""));
        startReading = view.findViewById(R.id.etRoadTestStartReading);
        endReading = view.findViewById(R.id.etRoadTestEndReading);
        qcPerson.setOnClickListener(v -> loadOfficers());
        view.findViewById(R.id.btnRoadTestSave).setOnClickListener(v -> save());
        return view;
    }

    private void loadOfficers() {
        AsyncHttpClient client = new AsyncHttpClient();
        StringEntity body;
        try {
            // The body names the session's parent group and location. If it cannot be built, the
            // error is logged and no request goes out.
            JSONObject params = new JSONObject();
            params.put("parntGrop", RepairOrderSession.getInstance().getSettings().getParentGroup());
            params.put("locatnCode", RepairOrderSession.getInstance().getSettings().getLocationCode());
            body = new StringEntity(params.toString());
        } catch (Exception e) {
            ErrorLogger.log(e);
            return;
        }
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("client_skey", ApiConfig.subscriptionKey);
        client.addHeader("client_id", ApiConfig.roSourceCode);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getApimKey(true));
        client.post(requireContext(), ApiConfig.getQcDetailsUrl, body, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // Cleared first so that a repeated tap does not stack officers from earlier
                    // answers.
                    officers.clear();
                    JSONArray list = response.getJSONArray("qcDetails");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject o = list.getJSONObject(i);
                        // A missing key throws and ends the parse. The error is logged, the list
                        // keeps the officers read so far, and no picker opens.
                        if (o.getString("desigCode").equals("29") || o.getString("desigCode").equals("406")) {
                            officers.add(new String[]{o.getString("empId"), o.getString("name")});
                        }
                    }
                    showOfficers();
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        });
    }

    private void showOfficers() {
        // The answer can arrive after the fragment is detached, when requireContext would throw.
        if (!isAdded()) {
            return;
        }
        String[] names = new String[officers.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = officers.get(i)[1];
        }
        new AlertDialog.Builder(requireContext()).setTitle(R.string.evledex_road_test_select_qc)
                .setItems(names, (dialog, which) -> checkLeave(officers.get(which))).show();
    }

    private void checkLeave(String[] officer) {
        // Today's date in yyyy-MM-dd, taken from the device clock and sent as the day the leave is
        // checked for.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.get(requireContext(), ApiConfig.getEmplyHoldysUrl + "EMPLY_CD=" + officer[0] + "&date=" + today, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (!isAdded()) {
                    return;
                }
                // Only an explicit Is_Leave of "false" accepts the officer. A missing Data object,
                // a missing field (optString gives "") or "true" all show the on-leave message.
                if (response.optJSONObject("Data") != null && response.optJSONObject("Data").optString("Is_Leave").equalsIgnoreCase("false")) {
                    // qcEmpId is set only here, so the shown name and the saved id change
                    // together.
                    qcEmpId = officer[0];
                    qcPerson.setText(officer[1]);
                } else {
                    showOkDialog(getString(R.string.evledex_road_test_qc_on_leave));
                }
            }
        });
    }

    private void save() {
        if (qcEmpId.isEmpty()) {
            showOkDialog(getString(R.string.evledex_road_test_select_qc));
            return;
        }
        String start = startReading.getText().toString().trim();
        String end = endReading.getText().toString().trim();
        if (start.isEmpty() || end.isEmpty()) {
            showOkDialog(getString(R.string.evledex_road_test_enter_readings));
            return;
        }
        // The readings are compared as numbers. A start of 1200 with an end of 1180 is refused,
        // while equal readings pass.
        if (Long.parseLong(end) < Long.parseLong(start)) {
            showOkDialog(getString(R.string.evledex_road_test_end_below_start));
            return;
        }
        String roId = RepairOrderSession.getInstance().getSettings().getCurrentRoNumber();
        RoCloseDatabase database = new RoCloseDatabase(requireContext());
        ArrayList<RepairOrder> rows = database.getRoDetails(roId);
        // With no stored row for the RO, nothing is written and no message is shown.
        if (rows == null || rows.isEmpty()) {
            return;
        }
        // Only the first stored row is changed by the subclass and written back under the same RO
        // id.
        store(rows.get(0), qcEmpId);
        database.updateRoDetails(roId, rows.get(0));
        ((TextView) requireView().findViewById(R.id.tvRoadTestStatus)).setText("Completed");
        showToast(getString(R.string.evledex_road_test_saved));
    }
}
