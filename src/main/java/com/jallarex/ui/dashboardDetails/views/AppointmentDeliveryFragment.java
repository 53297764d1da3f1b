/*
 * Shows the delivery records held by the activity-scoped RepairOrderManager in a vertical
 * RecyclerView, with a text search box and a row of status chips that narrow it. The full list is
 * loaded once in onCreateView and kept in deliveries. Each search keystroke or chip change builds
 * a new list from it and swaps in a fresh DeliveryAdapter. Tapping a row goes through
 * openDelivery, which syncs and flushes the view model, stores the record's km reading and dealer
 * code in the session settings, and starts the details activity with the record attached.
 */
package com.jallarex.ui.dashboardDetails.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.jallarex.R;
import com.jallarex.ui.ro.rodetails.EvleDexViewDetailsActivity;

import app.appointments.adapter.DeliveryAdapter;
import app.forms.ServiceDetailsRecord;
import logging.ErrorLogger;
import app.util.AppUtils2;
import repairorder.RepairOrderManager;
import session.RepairOrderSession;

import java.util.ArrayList;

public class AppointmentDeliveryFragment extends Fragment {
    /**
     * Unfiltered list that both filters read from; filtering always builds a new list and leaves
     * this one as it is.
     */
    private ArrayList<ServiceDetailsRecord> deliveries = null;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private RepairOrderManager viewModel;
    private TextView noDataText;
    private EditText searchEditText;

    /**
     * Acts only when some view in the host activity has focus, because the window token is taken
     * from that view; with no focus it does nothing.
     */
    private void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * deliveries starts as an empty list here, so the search and chip listeners still have a list
     * to walk if loading in onCreateView throws before assigning it.
     */
    private void bindViews(final View view) {
        recyclerView = view.findViewById(R.id.rvDeliveryAppointment);
        layoutManager = new LinearLayoutManager(getActivity());
        deliveries = new ArrayList<ServiceDetailsRecord>();
        noDataText = view.findViewById(R.id.tvNoData);
        searchEditText = view.findViewById(R.id.etSearch);
    }

    public static AppointmentDeliveryFragment newInstance() {
        AppointmentDeliveryFragment fragment = new AppointmentDeliveryFragment();
        return fragment;
    }

    /**
     * Runs refreshSync and then flushDrafts on the shared view model before leaving. The whole
     * record goes along as a Serializable extra under DELIVERED_MODEL, and its km reading and
     * dealer code are put into the session settings before EvleDexViewDetailsActivity starts.
     */
    private void openDelivery(ServiceDetailsRecord item) {
        viewModel.refreshSync();
        viewModel.flushDrafts();

        Bundle bundle = new Bundle();
        bundle.putSerializable("DELIVERED_MODEL", item);
        RepairOrderSession.getInstance().getSettings().setSelectedKmReading(item.getKmReading());
        RepairOrderSession.getInstance().getSettings().setSelectedDealerCode(item.getDealerCode());
        Intent intent = new Intent(getContext(), EvleDexViewDetailsActivity.class);
        intent.putExtras(bundle);
        requireActivity().startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_appointment_delivery, container, false);
        // Scoped to the activity, so this fragment shares one RepairOrderManager instance with
        // everything else using that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(RepairOrderManager.class);
        bindViews(view);
        hideKeyboard();
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        try {

            // A null result becomes an empty list, which makes the else branch show the no-data
            // text and gives the listeners below a list to walk.
            deliveries = viewModel.getGroupedOtherRoList();
            if (deliveries == null) {
                deliveries = new ArrayList<ServiceDetailsRecord>();
            }
            if (deliveries != null && !deliveries.isEmpty()) {
                noDataText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                DeliveryAdapter adapter = new DeliveryAdapter(deliveries, (this::openDelivery));
                recyclerView.setAdapter(adapter);
            } else {
                noDataText.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        searchEditText.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        // Filters on every text change, always starting from the full deliveries list rather than
        // the list the chips last produced.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                ArrayList<ServiceDetailsRecord> newList = new ArrayList();
                for (int i = 0; i < deliveries.size(); i++) {
                    // Status, km reading, model name and dealer code are joined with spaces and
                    // tested case-insensitively for the query as a substring, so a query can span
                    // fields: status Ready and km 1200 give "ready 1200 ...", which the query "dy
                    // 12" matches.
                    if ((deliveries.get(i).getStatus().toLowerCase() +
                            " " + deliveries.get(i).getKmReading().toLowerCase() +
                            " " + deliveries.get(i).getModelName().toLowerCase() +
                            " " + deliveries.get(i).getDealerCode().toLowerCase()).contains(s.toString().toLowerCase())) {
                        newList.add(deliveries.get(i));
                    }
                }

                DeliveryAdapter adapter = new DeliveryAdapter(newList, (AppointmentDeliveryFragment.this::openDelivery));
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        ChipGroup chipGroup = view.findViewById(R.id.filterDeliveryGroup);
        ArrayList<String> statuses = new ArrayList<>();

        // The first chip is clicked before any change listener is attached below, so that click
        // never reaches statuses, and statuses is seeded by hand with "Ready".
        Chip tvMyAssignedVehicles = (Chip) chipGroup.getChildAt(0);
        tvMyAssignedVehicles.performClick();
        statuses.add("Ready");

        for (int i = 0; i < chipGroup.getChildCount(); i++) {
            Chip chip = (Chip) chipGroup.getChildAt(i);

            // Keeps statuses in step with the chips by their text: checking adds the text, and
            // unchecking removes the first copy of it.
            chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        statuses.add(buttonView.getText().toString());
                    } else {
                        statuses.remove(buttonView.getText().toString());
                    }
                    // Both branches clear the search box. That fires onTextChanged, and an empty
                    // query matches every record because any string contains "", so the full list
                    // comes back first. With chips checked, the list is then narrowed to the
                    // records whose RO status (kept in serviceDate) is one of the checked chips.
                    if (!statuses.isEmpty()) {
                        searchEditText.setText("");
                        ArrayList<ServiceDetailsRecord> newList = new ArrayList();
                        // A record is added once for each checked status that equals its
                        // serviceDate ignoring case, and the result keeps the order of deliveries.
                        for (int i = 0; i < deliveries.size(); i++) {
                            for (String status : statuses) {
                                if (status.equalsIgnoreCase(deliveries.get(i).getServiceDate())) {
                                    newList.add(deliveries.get(i));
                                }
                            }
                        }
                        DeliveryAdapter adapter = new DeliveryAdapter(newList, (AppointmentDeliveryFragment.this::openDelivery));
                        recyclerView.setAdapter(adapter);

                    } else {
                        // With no chip checked, the full list is shown again.
                        searchEditText.setText("");
                        DeliveryAdapter adapter = new DeliveryAdapter(deliveries, (AppointmentDeliveryFragment.this::openDelivery));
                        recyclerView.setAdapter(adapter);
                    }
                }
            });

        }
        return view;
    }
}
