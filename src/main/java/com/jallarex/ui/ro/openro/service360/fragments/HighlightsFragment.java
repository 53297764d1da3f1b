/*
 * Fills one page of the service-360 pager, listing fixed ItemQuantity rows through HistoryAdapter
 * in rvFirstRecycler. It also fills the serviceSummaries and statistics fields with label/value
 * pairs, which no view in this code shows. It resolves RepairOrderViewModel from the activity.
 */
package com.jallarex.ui.ro.openro.service360.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallarex.ui.ro.openro.service360.model.AmountItem;
import com.jallarex.ui.ro.openro.service360.model.ChargeItem;
import com.jallarex.ui.ro.openro.service360.model.ItemQuantity;

import service360.HistoryAdapter;
import app.binding.HighlightsScreenBinding;
import logging.ErrorLogger;
import app.repairorder.RepairOrderViewModel;

import java.util.ArrayList;
import java.util.List;

public class HighlightsFragment extends Fragment {
    private HighlightsScreenBinding binding;
    /**
     * Backs highlightAdapter, so the adapter shows these rows in insertion order.
     */
    private List<ItemQuantity> highlightItems;
    private HistoryAdapter highlightAdapter;
    private List<ChargeItem> serviceSummaries;
    private List<AmountItem> statistics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HighlightsScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Using requireActivity() as owner returns the same instance that Service360Fragment gets.
        RepairOrderViewModel repairOrderViewModel = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);
        // The layout manager is set before the adapter so the list can be measured and drawn.
        binding.rvFirstRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        highlightItems = new ArrayList<>();
        // Each row pairs a label with an int and a string value; e.g. the first is "Schedule" with
        // 4 and "14144".
        highlightItems.add(new ItemQuantity("Schedule", 4, "14144"));
        highlightItems.add(new ItemQuantity("PR", 1, "0"));
        highlightItems.add(new ItemQuantity("Body shop", 0, "0"));
        highlightItems.add(new ItemQuantity("Service Accessories", 0, "0"));
        highlightAdapter = new HistoryAdapter(getContext(), highlightItems);
        binding.rvFirstRecycler.setAdapter(highlightAdapter);

        serviceSummaries = new ArrayList<>();
        // Three ChargeItem entries, each a label with the string value "14144".
        serviceSummaries.add(new ChargeItem("Schedule", "14144"));
        serviceSummaries.add(new ChargeItem("Body shop", "14144"));
        serviceSummaries.add(new ChargeItem("Accessories", "14144"));

        statistics = new ArrayList<>();
        // AmountItem entries hold the label and its value as a string, e.g. "Goodwill Incidents"
        // with "4".
        statistics.add(new AmountItem("Goodwill Incidents", "4"));
        statistics.add(new AmountItem("Average Days spent at workshop", "2"));
        statistics.add(new AmountItem("Visits at current dealer", "3"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Writes a fixed "onResume" message each time this page resumes, the same text
        // Service360Fragment logs.
        ErrorLogger.log("onResume");
    }

}
