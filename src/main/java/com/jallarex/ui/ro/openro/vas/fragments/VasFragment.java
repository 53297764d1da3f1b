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

/**
 * Shows VAS data under two tabs, Basic and Maxicare. Both lists are built here from fixed entries
 * rather than loaded.
 */
public class VasFragment extends BaseFragment {
    private VasMainBinding binding;
    private RepairOrderViewModel viewModel;
    private VasServiceAdapter serviceAdapter;
    private VasMaxicareAdapter maxicareAdapter;
    private List<VasSubServiceStatus> serviceList;
    private List<VasServiceRecord> maxicareList;

    @Override
    public void K0(Bundle savedInstanceState) {
        super.K0(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VasMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When u0() is false, setup stops here and tabs, lists and button listeners are never set.
        if (!u0()) return;

        // The view model comes from a provider built on M1(), so it is not scoped to this fragment
        // alone.
        viewModel = new ViewModelProvider(M1()).get(RepairOrderViewModel.class);

        // Tabs
        binding.tabLayout.i(
                binding.tabLayout.E().r("Basic")
        );

        binding.tabLayout.i(
                binding.tabLayout.E().r("Maxicare")
        );

        // Position 0 is "Basic" and position 1 is "Maxicare", in the order they were added above.
        // The listener below relies on that order, so adding or reordering tabs needs a matching
        // change there.
        binding.tabLayout.K(
                binding.tabLayout.B(0)
        );

        binding.tabLayout.h(new TabLayout.d_2() {
            @Override
            public void a(TabLayout.Tab tab) {

            }

            @Override
            public void b(TabLayout.Tab tab) {
                int position = tab.g();

                ErrorLogger.f("Selected Tab Position= %s", position);

                // Only one layout is visible at a time. Any position other than 0 or 1 leaves both
                // layouts as they were.
                if (position==0) {
                    binding.basicLayout.getRoot().setVisibility(View.VISIBLE);
                    binding.maxiCareLayout.getRoot().setVisibility(View.GONE);
                } else if (position==1) {
                    binding.basicLayout.getRoot().setVisibility(View.GONE);
                    binding.maxiCareLayout.getRoot().setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void c(TabLayout.Tab tab) {

            }
        });

        binding.basicLayout.serviceRecycler.setLayoutManager(new LinearLayoutManager(J()));


        // Hardcoded entries
        serviceList = new ArrayList<>();
        serviceList.add(new VasSubServiceStatus("Shield", "Active", "24 Jan 2027"));
        serviceList.add(new VasSubServiceStatus("RSA",  "Due", "24 Jan 2025"));
        serviceList.add(new VasSubServiceStatus("Insurance", "Expired", "24 Jan 2024"));
        serviceList.add(new VasSubServiceStatus("Insurance", "Expired", "24 Jan 2024"));

        serviceAdapter = new VasServiceAdapter(J(), serviceList);
        binding.basicLayout.serviceRecycler.setAdapter(serviceAdapter);

        binding.maxiCareLayout.maxicareRecycler.setLayoutManager(
                new LinearLayoutManager(J())
        );

        maxicareList = new ArrayList<>();
        maxicareList.add(new VasServiceRecord("Maxicare Paint Protection", "Due", "24 Jan 2027", "1"));
        maxicareList.add(new VasServiceRecord("Maxicare UnderBody Coating","Completed", "24 Jan 2027", "2"));

        maxicareAdapter = new VasMaxicareAdapter(J(), maxicareList);
        binding.maxiCareLayout.maxicareRecycler.setAdapter(maxicareAdapter);

        // Bottom Bar Click Listeners
        binding.bottomVas.primaryButton.setOnClickListener(v -> onPrimaryActionClick(v));
        binding.bottomVas.secondaryButton.setOnClickListener(v -> onSecondaryActionClick(v));
    }

    private void onPrimaryActionClick(View v) {
        viewModel.goBack();
    }

    private void onSecondaryActionClick(View v) {
        viewModel.goToNextTab();
    }
}
