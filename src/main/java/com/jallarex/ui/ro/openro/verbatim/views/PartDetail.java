package com.jallarex.ui.ro.openro.verbatim.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jallarex.R;

public class PartDetail extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String secondArg;
    private String firstArg;

    @Override
    public void K0(Bundle savedInstanceState) {
        super.K0(savedInstanceState);
        // Both arguments stay null when H() returns null.
        if (H() != null) {
            firstArg = H().getString(ARG_PARAM1);
            secondArg = H().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_part_detail, container, false);
    }
}
