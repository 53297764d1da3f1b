/*
 * Builds the service-360 screen of a repair-order flow from a view binding. It wires a two-page
 * highlights/history pager to a tab strip, an expandable complaints card with open/closed toggles
 * and a bullet list, and a "taken by" list. It also sets up a line chart whose fullscreen button
 * opens GraphActivity. The bottom back and next controls move the RepairOrderViewModel shared with
 * the activity to another tab. Every view access goes through binding, which is only valid from
 * onCreateView until onDestroyView.
 */
package com.jallarex.ui.ro.openro.service360;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jallarex.R;
import com.jallarex.base.BaseFragment;
import com.jallarex.ui.ro.openro.service360.activity.GraphActivity;
import com.jallarex.ui.ro.openro.service360.model.ServiceRoleInfo;

import service360.Service360PagerAdapter;
import service360.SummaryAdapter;
import app.binding.FragmentService360Binding;
import logging.ErrorLogger;
import session.RepairOrderSession;
import app.util.AppUtils;
import app.repairorder.RepairOrderViewModel;

import java.util.ArrayList;
import java.util.List;

public class Service360Fragment extends BaseFragment {
    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment does not hold the view tree
     * after it is torn down; any click handler that fires outside that window would dereference
     * null.
     */
    private FragmentService360Binding binding;
    private Service360PagerAdapter pagerAdapter;
    /**
     * Assigned in onViewCreated, before any of the back/next listeners that use it are registered.
     */
    private RepairOrderViewModel viewModel;
    private List<ServiceRoleInfo> serviceItems;
    /**
     * Built over serviceItems, so the adapter shows that list's three rows in insertion order.
     */
    private SummaryAdapter noteAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentService360Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the owner from requireActivity(), so tab changes made here are seen by every screen that
        // resolves RepairOrderViewModel from that same owner.
        viewModel = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);
        // Called directly rather than by a click, so the card starts with cvOpen shown and llOpen
        // bordered; the view argument is ignored.
        selectHighlightsTab(view);
        // The card starts expanded with the up arrow, which matches the VISIBLE branch of the
        // toggle below, so the first tap collapses it.
        binding.customerComplaints.btnDropdownToggle.setVisibility(View.VISIBLE);
        binding.customerComplaints.detailsContainer.setVisibility(View.VISIBLE);
        binding.customerComplaints.btnDropdownToggle.setImageResource(R.drawable.up_arrow);
        // llOpen and llClose act as a two-way switch over the same updateTabButtons state.
        binding.customerComplaints.llOpen.setOnClickListener(this::selectHighlightsTab);
        binding.customerComplaints.llClose.setOnClickListener(this::selectHistoryTab);
        setupTabs();
        LineChart chart = binding.customerEngagement.chart.lineChart;
        // Chart setup runs only when the included chart layout yields a LineChart.
        if (chart != null) {
            AppUtils.setupLineChart(chart, getContext());
        }
        binding.customerEngagement.chart.btFullscreenAction.setOnClickListener(this::openGraph);
        // Toggles the expandable section and swaps the arrow icon
        binding.customerComplaints.btnDropdownToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only GONE counts as collapsed, so a container left INVISIBLE would be treated as
                // expanded and hidden on tap.
                if (binding.customerComplaints.detailsContainer.getVisibility() == View.GONE) {
                    binding.customerComplaints.detailsContainer.setVisibility(View.VISIBLE);
                    binding.customerComplaints.btnDropdownToggle.setImageResource(R.drawable.up_arrow);
                } else {
                    binding.customerComplaints.detailsContainer.setVisibility(View.GONE);
                    binding.customerComplaints.btnDropdownToggle.setImageResource(R.drawable.ic_drop_down_arrow);
                }
            }
        });

        // Looked up by id inside summaryContainer; the bullet views are appended to a freshly
        // inflated layout each time the view is created, so they do not pile up across
        // recreations.
        LinearLayout bullets=binding.customerComplaints.summaryContainer.findViewById(R.id.ll_caseText);
        List<String> items = new ArrayList<>();
        items.add("HFM seal need to replace - PNA");
        items.add("HFM seal need to replace - PNA");
        items.add("HFM seal need to replace - PNA");
        items.add("HFM seal need to replace - PNA");
        // One TextView per string, added in list order.
        List<TextView> textViews = AppUtils.createBulletViews(requireContext(), items);
        for (TextView textView : textViews) {
            bullets.addView(textView);
        }
        // A RecyclerView shows nothing until it has a layout manager, so this is set before the
        // adapter.
        binding.customerComplaints.includeActionTakenBy.recyclerActionTakenBy.setLayoutManager(new LinearLayoutManager(getContext()));
        serviceItems = new ArrayList<>();
        serviceItems.add(new ServiceRoleInfo("Dealer", "HFM seal need to replace - PNA Lorem Ipsum is simply dummy text"));
        serviceItems.add(new ServiceRoleInfo("AO", "HFM seal need to replace - PNA"));
        serviceItems.add(new ServiceRoleInfo("HO", "HFM seal need to replace - PNA"));

        noteAdapter = new SummaryAdapter(getContext(), serviceItems);
        binding.customerComplaints.includeActionTakenBy.recyclerActionTakenBy.setAdapter(noteAdapter);
        // backImage moves backwards in the flow and saveNextText moves forward.
        binding.bottomService.backImage.setOnClickListener(this::applyFirstFilter);
        binding.bottomService.saveNextText.setOnClickListener(this::applySecondFilter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Compares the session's alternate-flow setting case-insensitively with "Yes": "YES" gives
     * resetTab(4), any other value gives resetTab(3). The reset always happens before goToNextTab.
     */
    private void applySecondFilter(View view) {
        if(RepairOrderSession.getInstance().getSettings().getAlternateFlow().equalsIgnoreCase("Yes")){
            viewModel.resetTab(4);
        } else {
            viewModel.resetTab(3);
        }
        viewModel.goToNextTab();
    }


    /**
     * Same setting check as applySecondFilter but with indices 2 and 1, followed by goBack instead
     * of goToNextTab.
     */
    private void applyFirstFilter(View view) {
        if(RepairOrderSession.getInstance().getSettings().getAlternateFlow().equalsIgnoreCase("Yes")){
            viewModel.resetTab(2);
        } else {
            viewModel.resetTab(1);
        }
        viewModel.goBack();
    }

    /**
     * Starts GraphActivity with no extras, so it draws its chart only from
     * AppUtils.setupLineChart.
     */
    private void openGraph(View view) {
        Intent intent = new Intent(getActivity(), GraphActivity.class);
        startActivity(intent);
    }

    /**
     * The adapter is given this fragment, so its pages are child fragments of this screen.
     */
    private void setupTabs() {
        pagerAdapter = new Service360PagerAdapter(this);
        binding.serviceHighlight.viewPager.setAdapter(pagerAdapter);
        // The adapter must already be set on the ViewPager2, because TabLayoutMediator.attach
        // throws without one. attach creates one tab per page and keeps tab selection and paging
        // in sync.
        new TabLayoutMediator(binding.serviceHighlight.tabLayout, binding.serviceHighlight.viewPager,
                (tab, position) -> setTabTitle(tab, position)).attach();
    }

    private static void setTabTitle(final TabLayout.Tab tab, int position) {
        // Position 0 is "Service Highlights"; every other position is labelled "Service History".
        tab.setText(position == 0 ? "Service Highlights" : "Service History");
    }

    private void selectHistoryTab(View view) {
        updateTabButtons(false);

    }

    private void selectHighlightsTab(View view) {
        updateTabButtons(true);
    }


    /**
     * Always leaves exactly one of cvOpen/cvClosed visible and only the matching button bordered;
     * setBackgroundResource(0) clears the other button's border.
     */
    private void updateTabButtons(boolean isHighlightsSelected) {

        if (isHighlightsSelected) {
            binding.customerComplaints.cvOpen.setVisibility(View.VISIBLE);
            binding.customerComplaints.cvClosed.setVisibility(View.GONE);
            binding.customerComplaints.llOpen.setBackgroundResource(R.drawable.button_border);
            binding.customerComplaints.llClose.setBackgroundResource(0);
        } else {
            binding.customerComplaints.cvClosed.setVisibility(View.VISIBLE);
            binding.customerComplaints.cvOpen.setVisibility(View.GONE);
            binding.customerComplaints.llClose.setBackgroundResource(R.drawable.button_border);
            binding.customerComplaints.llOpen.setBackgroundResource(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ErrorLogger.log("onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone; the fragment object itself may outlive its
        // view.
        binding = null;
    }
}
