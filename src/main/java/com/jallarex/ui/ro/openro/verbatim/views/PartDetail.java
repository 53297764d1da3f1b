/*
 * Fragment that stores two optional string arguments from its Bundle in onCreate and inflates the
 * part detail layout without attaching it to the container, which the fragment manager does
 * itself.
 */
package com.jallarex.ui.ro.openro.verbatim.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jallarex.R;

public class PartDetail extends Fragment {
    /**
     * Bundle keys under which the two arguments are read; a caller must use the same keys when
     * building the arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String secondArg;
    private String firstArg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments stay null when getArguments() returns null.
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_part_detail, container, false);
    }
}
