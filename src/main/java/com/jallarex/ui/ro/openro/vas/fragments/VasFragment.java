/*
 * Shows value-added service status in two tabs, Basic and Maxicare, each backed by a RecyclerView
 * filled with fixed entries built in onViewCreated. onCreateView inflates the view binding, which
 * must exist before onViewCreated configures the tabs, the lists and the bottom-bar listeners.
 * Selecting a tab switches which of the two included layouts is visible. The back and save-next
 * controls call goBack and goToNextTab on a RepairOrderViewModel obtained from the activity, so
 * the effect of a tap lands in state shared with the host activity.
 */
package com.jallarex.ui.ro.openro.vas.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.jallarex.base.BaseFragment;
import com.jallarex.ui.ro.openro.vas.models.VasServiceRecord;
import com.jallarex.ui.ro.openro.vas.models.VasSubServiceStatus;

import app.binding.VasMainBinding;
import app.repairorder.RepairOrderViewModel;

import logging.ErrorLogger;

import vasadapters.VasMaxicareAdapter;
import vasadapters.VasServiceAdapter;

import java.util.ArrayList;
import java.util.List;

public class VasFragment extends BaseFragment {
    /**
     * Set in onCreateView; onViewCreated and the tab listener both read it, so it must be inflated
     * before either runs.
     */
    private VasMainBinding binding;
    /**
     * Assigned in onViewCreated before any click listener is attached, so the two click handlers
     * below find it set whenever they run.
     */
    private RepairOrderViewModel viewModel;
    private VasServiceAdapter serviceAdapter;
    private VasMaxicareAdapter maxicareAdapter;
    private List<VasSubServiceStatus> serviceList;
    private List<VasServiceRecord> maxicareList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VasMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When isAdded() is false, setup stops here and tabs, lists and button listeners are never set.
        if (!isAdded()) return;

        // The view model comes from a provider built on requireActivity(), so it is not scoped to this fragment
        // alone.
        viewModel = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);

        // Tabs
        binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText("Basic")
        );

        binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText("Maxicare")
        );

        // The first tab is selected before the listener is attached, so onTabSelected does not run
        // for this selection, and the starting visibility of the two layouts comes from the layout
        // file.
        binding.tabLayout.selectTab(
                binding.tabLayout.getTabAt(0)
        );

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                ErrorLogger.f("Selected Tab Position= %s", position);

                // Only positions 0 and 1 exist, matching the two tabs added above, and each branch
                // shows one layout and sets the other to GONE; for example, position 1 shows
                // maxiCareLayout and hides basicLayout.
                if (position==0) {
                    binding.basicLayout.getRoot().setVisibility(View.VISIBLE);
                    binding.maxiCareLayout.getRoot().setVisibility(View.GONE);
                } else if (position==1) {
                    binding.basicLayout.getRoot().setVisibility(View.GONE);
                    binding.maxiCareLayout.getRoot().setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        // A RecyclerView needs a layout manager before it can lay out items, and both lists here
        // use a vertical LinearLayoutManager.
        binding.basicLayout.rvBasicDetails.setLayoutManager(new LinearLayoutManager(getContext()));


        // Hardcoded entries
        serviceList = new ArrayList<>();
        serviceList.add(new VasSubServiceStatus("Shield", "Active", "24 Jan 2027"));
        serviceList.add(new VasSubServiceStatus("RSA",  "Due", "24 Jan 2025"));
        serviceList.add(new VasSubServiceStatus("Insurance", "Expired", "24 Jan 2024"));
        serviceList.add(new VasSubServiceStatus("Insurance", "Expired", "24 Jan 2024"));

        // The adapter is built from the context and the four entries above, then attached to the
        // Basic tab's list.
        serviceAdapter = new VasServiceAdapter(getContext(), serviceList);
        binding.basicLayout.rvBasicDetails.setAdapter(serviceAdapter);

        binding.maxiCareLayout.maxiCareDetails.setLayoutManager(
                new LinearLayoutManager(getContext())
        );

        maxicareList = new ArrayList<>();
        // The last argument is the lifetime count, passed as text such as "1" or "2".
        maxicareList.add(new VasServiceRecord("Maxicare Paint Protection", "Due", "24 Jan 2027", "1"));
        maxicareList.add(new VasServiceRecord("Maxicare UnderBody Coating","Completed", "24 Jan 2027", "2"));

        maxicareAdapter = new VasMaxicareAdapter(getContext(), maxicareList);
        binding.maxiCareLayout.maxiCareDetails.setAdapter(maxicareAdapter);

        // Bottom Bar Click Listeners
        binding.bottomVas.backImage.setOnClickListener(v -> onPrimaryActionClick(v));
        binding.bottomVas.saveNextText.setOnClickListener(v -> onSecondaryActionClick(v));
    }

    /**
     * Handles a tap on the back image by calling goBack on the activity-scoped view model, so the
     * host's shared state changes rather than anything held by this fragment.
     */
    private void onPrimaryActionClick(View v) {
        viewModel.goBack();
    }

    /**
     * Handles a tap on the save-next text by calling goToNextTab on the same shared view model.
     */
    private void onSecondaryActionClick(View v) {
        viewModel.goToNextTab();
    }
}
