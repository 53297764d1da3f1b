/*
 * Builds a list of tek alerts from the session's JSON string once, when the view is created, and
 * shows it through TekAlertAdapter. It also offers showDialog, which shows a given text in a
 * dialog that cannot be cancelled. onCreateView calls initViews, parses each array element into a
 * TekAlert, then binds the adapter, passing this fragment to it. Unlike the service-action list,
 * nothing here reloads on resume.
 */
package com.jallarex.ui.ro.openro.menu.views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import oblenor.TekAlertAdapter;

import app.booking.TekAlert;

import com.jallarex.R;

import logging.ErrorLogger;

import java.util.ArrayList;

import org.json.JSONArray;

import session.RepairOrderSession;

public class AlertTekAlertsFragment extends Fragment {
    RecyclerView recyclerView;
    private ArrayList<TekAlert> tekAlerts;
    private LinearLayoutManager layoutManager;
    private TekAlertAdapter adapter;
    private LinearLayout layout;


    /**
     * Must run before parsing, because it creates the tekAlerts list that the loop fills.
     */
    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.tek_recycler);
        tekAlerts = new ArrayList<>();
        layout = (LinearLayout)view.findViewById(R.id.llTekAlert);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Returns a fragment whose argument bundle is empty; param1 is not stored.
     */
    public static AlertTekAlertsFragment newInstance(Integer param1) {
        AlertTekAlertsFragment fragment = new AlertTekAlertsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tek_alerts, container, false);

        initViews(view);

        try {
            String mTekAlerts = RepairOrderSession.getInstance().getSettings().getTekAlerts();
            // A null or empty string skips parsing, but the adapter is still created below, with
            // an empty list.
            if (mTekAlerts != null && !mTekAlerts.equalsIgnoreCase("")){
                JSONArray jsonArray = new JSONArray(mTekAlerts);
                for (int i = 0; i < jsonArray.length(); i++) {
                    TekAlert tekAlert = new TekAlert();
                    // Every one of the seven keys is required; a missing key throws, which also
                    // skips the adapter creation, so the list is left with no adapter.
                    tekAlert.setId(jsonArray.getJSONObject(i).getString("id"));
                    tekAlert.setInstAplcblTo(jsonArray.getJSONObject(i).getString("instAplcblTo"));
                    tekAlert.setInstDtl(jsonArray.getJSONObject(i).getString("instDtl"));
                    tekAlert.setInstText(jsonArray.getJSONObject(i).getString("instText"));
                    tekAlert.setInstructionDate(jsonArray.getJSONObject(i).getString("instructionDate"));
                    tekAlert.setInstructionId(jsonArray.getJSONObject(i).getString("instructionId"));
                    tekAlert.setStatus(jsonArray.getJSONObject(i).getString("status"));

                    tekAlerts.add(tekAlert);
                }
            }

            adapter = new TekAlertAdapter(getActivity(),tekAlerts,this);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        return view;
    }

    /**
     * Shows s in a full-width dialog that wraps its content. The layout is set after show() so the
     * window already exists. setCancelable(false) means back presses and outside taps do nothing,
     * and only tvOk or tvClose close it, both by plain dismissal.
     */
    public  void showDialog(String s) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_alert_des);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);

        // These lookups work only because setContentView has already inflated dialog_alert_des
        // into the dialog.
        TextView tvDes = (TextView) dialog.findViewById(R.id.tvDes);
        TextView tvOk = (TextView) dialog.findViewById(R.id.tvOk);
        TextView tvClose = (TextView) dialog.findViewById(R.id.tvClose);

        tvDes.setText(s);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
