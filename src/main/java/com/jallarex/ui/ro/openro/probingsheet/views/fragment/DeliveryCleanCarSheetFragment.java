/*
 * Shows a delivery clean-car checklist in a three-column grid that switches between eight exterior
 * and ten interior items, and opens a signature dialog. onCreateView must call initViews before
 * anything else, because initViews creates the two lists and the layout manager that the populate
 * methods and the click handler use. Each populate method refills its own list and attaches a new
 * InteriorExteriorAdapter with this fragment as the listener. The switch listener, the Clear
 * button and showSheetItems each replace the adapter field and set it on the grid together, so the
 * field matches what is on screen.
 */
package com.jallarex.ui.ro.openro.probingsheet.views.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.utils.views.DrawView;

import java.util.ArrayList;

import app.booking.CustomerInfo;

import app.adapter.InteriorExteriorAdapter;

public class DeliveryCleanCarSheetFragment extends Fragment implements View.OnClickListener {


    private TextView tvInterior, tvExterior, tvClear, tvGetSignature;
    private RecyclerView rvCarSheet;

    private InteriorExteriorAdapter adapter;
    private SwitchCompat switcher;
    /**
     * Created empty in initViews and then refilled in place, not reallocated, by the populate
     * methods, so the same list objects last across switch toggles.
     */
    private ArrayList<CustomerInfo> interiorList = null, exteriorList = null;

    private ImageView iv_Draw;

    /**
     * Must run once per inflated view before any populate call or click, since those dereference
     * the lists and the grid set up here.
     */
    private void initViews(View v) {

        tvExterior = v.findViewById(R.id.tvExterior);
        tvInterior = v.findViewById(R.id.tvInterior);
        switcher = v.findViewById(R.id.switcher);
        tvClear = v.findViewById(R.id.tvClear);
        rvCarSheet = v.findViewById(R.id.rvCarSheet);
        tvGetSignature = v.findViewById(R.id.tvGetSignature);

        interiorList = new ArrayList<>();
        exteriorList = new ArrayList<>();
        layoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        rvCarSheet.setLayoutManager(layoutManager);

    }

    /**
     * Use this rather than the constructor: onCreateView reads the POSITION argument with no null
     * check, so a fragment made without arguments would have no bundle to read from.
     */
    public static DeliveryCleanCarSheetFragment newInstance(int position) {
        DeliveryCleanCarSheetFragment f = new DeliveryCleanCarSheetFragment();
        Bundle b = new Bundle();
        b.putInt("POSITION", position);
        f.setArguments(b);
        return f;
    }

    /**
     * Builds a new dialog on every call; the window size is set after show() so that the
     * full-width, content-height layout applies to the displayed window.
     */
    private void showSignatureDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_get_signature);
        dialog.show();
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        iv_Draw = (ImageView) dialog.findViewById(R.id.iv_draw);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
        TextView tvClearDraw = (TextView) dialog.findViewById(R.id.tvClear);
        TextView tvDone = (TextView) dialog.findViewById(R.id.tvDone);

        final DrawView draw = new DrawView(getActivity());
        draw.setBrushColor(Color.parseColor("#000000"));

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        tvClearDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clear cancels and at once re-shows the same dialog object rather than resetting
                // a drawing surface.
                dialog.cancel();
                dialog.show();
            }
        });

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }


    private void populateExteriorItems() {

        // Clearing first keeps the list at eight items however often the switch returns to
        // exterior; without it each toggle would append another eight.
        if (exteriorList.size() > 0) {
            exteriorList.clear();
        }


        // Eight entries with codes "0" to "7".
        for (int i = 0; i < 8; i++) {
            CustomerInfo info = new CustomerInfo();
            info.setCustomerCode("" + i);
            info.setContact("Exterior");
            info.setCount(0);
            // The name is picked by index through the chained conditional: i = 3 yields All
            // Glasses - No Water Marks, and i = 7 is the only index that reaches the final branch.
            info.setCustomerName(i == 0 ? "Bumper & Show Grill" : i == 1 ? "Tyre & Mud Flaps" : i == 2 ? "WS Washer Spray - Aligned" : i == 3 ? "All Glasses - No Water Marks" : i == 4 ? "Door Handles" : i == 5 ? "Fuel Tank Lid - Inside" : i == 6 ? "Engine Compartment" : "Jelly on Battery Terminals");
            exteriorList.add(info);
        }

        // A fresh adapter is built on every refill, with this fragment passed as its listener.
        adapter = new InteriorExteriorAdapter(getActivity(), exteriorList, this);
        rvCarSheet.setAdapter(adapter);
    }

    /**
     * Same as populateExteriorItems, with ten interior entries coded "0" to "9".
     */
    private void populateInteriorItems() {

        if (interiorList.size() > 0) {
            interiorList.clear();
        }


        for (int i = 0; i < 10; i++) {
            CustomerInfo info = new CustomerInfo();
            info.setCustomerCode("" + i);
            info.setContact("Interior");
            info.setCount(0);

            // As in the exterior list, only i = 9 falls through to the final Spare Wheel branch.
            info.setCustomerName(i == 0 ? "Seat Positions" : i == 1 ? "Door Pads" : i == 2 ? "Steering Wheel" : i == 3 ? "Dashboard" : i == 4 ? "Gear Lever & AC Louver" : i == 5 ? "Glove Box" : i == 6 ? "Roof Lining" : i == 7 ? "Seat Belts" : i == 8 ? "Seat & Carpets" : "Spare Wheel");
            interiorList.add(info);
        }

        adapter = new InteriorExteriorAdapter(getActivity(), interiorList, this);
        rvCarSheet.setAdapter(adapter);

    }

    /**
     * Assigned once per view in initViews; both checklists reuse it, so switching only swaps the
     * adapter and not the grid layout.
     */
    private GridLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_delivery_clean_car_sheet, container, false);
        initViews(v);
        getArguments().getInt("POSITION");
        tvClear.setOnClickListener(this);
        tvGetSignature.setOnClickListener(this);

        // Exterior is shown first to match the switch's unchecked state, and the label styling
        // below repeats the listener's else branch so the first look and the unchecked look agree.
        populateExteriorItems();
        final Typeface regularType = ResourcesCompat.getFont(getActivity(), R.font.lato_regular);
        final Typeface boldType = ResourcesCompat.getFont(getActivity(), R.font.lato_bold);

        tvInterior.setTypeface(regularType);
        tvExterior.setTypeface(boldType);
        tvInterior.setTextColor(Color.parseColor("#2fffffff"));
        tvExterior.setTextColor(Color.parseColor("#ffffff"));

        // Checked shows the interior checklist, unchecked the exterior one
        switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvInterior.setTypeface(boldType);
                    tvExterior.setTypeface(regularType);
                    tvInterior.setTextColor(Color.parseColor("#ffffff"));
                    tvExterior.setTextColor(Color.parseColor("#2fffffff"));
                    // Each toggle rebuilds the entries as new objects with count 0, so any
                    // per-item count is reset when the user switches sides.
                    populateInteriorItems();

                } else {
                    tvInterior.setTypeface(regularType);
                    tvExterior.setTypeface(boldType);
                    tvInterior.setTextColor(Color.parseColor("#2fffffff"));
                    tvExterior.setTextColor(Color.parseColor("#ffffff"));
                    populateExteriorItems();
                }
            }
        });
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvClear:

                // Unlike a switch toggle, Clear keeps the existing entries and only attaches a new
                // adapter over the list that matches the switch state.
                if (switcher.isChecked()) {
                    adapter = new InteriorExteriorAdapter(getActivity(), interiorList, this);
                } else
                    adapter = new InteriorExteriorAdapter(getActivity(), exteriorList, this);
                rvCarSheet.setAdapter(adapter);
                break;

            case R.id.tvGetSignature:
                showSignatureDialog();
                break;
        }
    }

    /**
     * Lets a caller show any list in the same grid; a later switch toggle or Clear replaces it
     * with one of the built-in lists.
     */
    public void showSheetItems(String data, ArrayList<CustomerInfo> item) {

        adapter = new InteriorExteriorAdapter(getActivity(), item, this);
        rvCarSheet.setAdapter(adapter);
    }
}
