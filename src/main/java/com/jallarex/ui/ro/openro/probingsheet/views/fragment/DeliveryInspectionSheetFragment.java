/*
 * Shows six header labels that each open the same inspection dialog, which lists twenty fixed
 * check entries in a two-column grid. onCreateView calls initViews, which allocates the list, then
 * populateItems fills it once per view. showInspectionDialog reads that list each time it opens.
 * The dialog's recycler view and adapter are stored in fields that are replaced on every opening,
 * and the Clear All handler rebuilds the adapter over the same list.
 */
package com.jallarex.ui.ro.openro.probingsheet.views.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;

import java.util.ArrayList;

import app.adapter.InspectionAdapter;

import app.booking.KeyValueEntry;

public class DeliveryInspectionSheetFragment extends Fragment implements View.OnClickListener {

    private TextView tvFirst, tvSecond, tvThird, tvFourth, tvFive, tvSix;
    private InspectionAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Created in initViews and filled by populateItems; every dialog opening and every Clear All
     * share this one list.
     */
    private ArrayList<KeyValueEntry> items = null;

    private void initViews(View v) {

        tvFirst = v.findViewById(R.id.tvFirst);
        tvSecond = v.findViewById(R.id.tvSecond);
        tvThird = v.findViewById(R.id.tvThird);
        tvFourth = v.findViewById(R.id.tvFourth);
        tvFive = v.findViewById(R.id.tvFive);
        tvSix = v.findViewById(R.id.tvSix);
        items = new ArrayList<>();
    }

    /**
     * Use this rather than the constructor, because onCreateView reads the POSITION argument and
     * needs the bundle to be present.
     */
    public static DeliveryInspectionSheetFragment newInstance(int position) {
        DeliveryInspectionSheetFragment f = new DeliveryInspectionSheetFragment();
        Bundle b = new Bundle();
        b.putInt("POSITION", position);
        f.setArguments(b);
        return f;
    }

    /**
     * Builds a new dialog on each call and rebinds the recyclerView and adapter fields to it, so
     * they always refer to the most recently opened dialog.
     */
    private void showInspectionDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_seat_inspection);
        dialog.show();
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        TextView tvSeatInspection = (TextView) dialog.findViewById(R.id.tvInspectionType);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
        TextView tvClearAll = (TextView) dialog.findViewById(R.id.tvClearAll);
        recyclerView = (RecyclerView) dialog.findViewById(R.id.rvInspectionData);
        TextView tvDone = (TextView) dialog.findViewById(R.id.tvDone);
        TextView tvNext = (TextView) dialog.findViewById(R.id.tvNext);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        adapter = new InspectionAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        tvClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clear All swaps in a new adapter over the unchanged items list instead of
                // rebuilding the entries.
                adapter = new InspectionAdapter(getActivity(), items);
                recyclerView.setAdapter(adapter);
            }
        });

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Next dismisses and then re-shows the same dialog, so its grid and adapter stay
                // as they were.
                dialog.dismiss();
                dialog.show();
            }
        });
    }

    private void populateItems() {

        // Appends without clearing; there are exactly twenty entries only because initViews
        // creates a new empty list on every onCreateView.
        for (int i = 0; i < 20; i++) {
            KeyValueEntry info = new KeyValueEntry();
            info.setLeft(i + "");
            // The labels repeat on a pattern that is not a plain modulo: i = 0, 6, 11 and 16 get
            // Front Wiper Operation, while 4, 5, 10 and 15 match no listed case and fall through
            // to Window- Power/Manual.
            info.setRight(i == 0 || i == 6 || i == 11 || i == 16 ? "Front Wiper Operation" : i == 1 || i == 7 || i == 12 || i == 17 ? "Fog Lamp" : i == 2 || i == 8 || i == 13 || i == 18 ? "Horn" : i == 3 || i == 9 || i == 14 || i == 19 ? "AC Cooling" : "Window- Power/Manual");
            items.add(info);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_delivery_inspection_sheet, container, false);
        initViews(v);
        getArguments().getInt("POSITION");
        tvFirst.setOnClickListener(this);
        tvSecond.setOnClickListener(this);
        tvThird.setOnClickListener(this);
        tvFourth.setOnClickListener(this);
        tvFive.setOnClickListener(this);
        tvSix.setOnClickListener(this);
        populateItems();

        return v;
    }

    @Override
    public void onClick(View v) {
        // All six labels lead to the same dialog, and which label was tapped does not change its
        // content.
        switch (v.getId()) {
            case R.id.tvFirst:
            case R.id.tvSecond:
            case R.id.tvThird:
            case R.id.tvFourth:
            case R.id.tvFive:
            case R.id.tvSix:
                showInspectionDialog();

                break;
        }
    }
}
