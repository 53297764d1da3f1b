/*
 * Inflates the history page's layout through HistoryScreenBinding and returns its root. No data or
 * listeners are attached here, and the other lifecycle overrides only call super.
 */
package com.jallarex.ui.ro.openro.service360.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import databinding.HistoryScreenBinding;

public class HistoryFragment extends Fragment {
    HistoryScreenBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the pager's fragment machinery adds the root itself.
        binding = HistoryScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
