package com.jallarex.ui.ro.zennonex.verbatim.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.jallarex.R;
import com.jallarex.base.BaseFragment;
import com.jallarex.ui.ro.zennonex.viewmodel.RepairOrderViewModel;

import java.util.ArrayList;

import app.customer.VehicleInfo;
import app.customer.VehicleRecord;
import app.database.RoEditDatabaseHelper;
import app.labour.CloseVerbatimAddLabour;
import session.RepairOrderSession;

/**
 * The verbatim page of the RO being edited: each complaint the RO holds in the edit database
 * (RoEditDatabaseHelper, under the session's chassis number, as the zennonex RepairOrderViewModel
 * loaded it), each followed by its labours and parts.
 */
public class ZennoNexVerbatimFragment extends BaseFragment {

    private LinearLayout verbatimList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zennonex_verbatim, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        verbatimList = view.findViewById(R.id.llZennoNexVerbatims);
        RepairOrderViewModel viewModel = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);
        RoEditDatabaseHelper database = viewModel.getRepository2() != null ? viewModel.getRepository2() : new RoEditDatabaseHelper(requireContext());
        String chassisNo = RepairOrderSession.getInstance().getSettings().getChassisNo();
        ArrayList<VehicleInfo> verbatims = database.getVerbatims(chassisNo);
        ArrayList<CloseVerbatimAddLabour> labours = database.getLabours(chassisNo);
        ArrayList<VehicleRecord> parts = database.getParts(chassisNo);
        view.findViewById(R.id.tvZennoNexNoVerbatim).setVisibility(verbatims.isEmpty() ? View.VISIBLE : View.GONE);
        for (VehicleInfo verbatim : verbatims) {
            addRow(verbatim.getAxleName(), 0);
            for (CloseVerbatimAddLabour labour : labours) {
                if (labour.getVerbatimRowId() == verbatim.getRowId()) {
                    addRow(labour.getLabourCode() + " " + labour.getLabourDescription(), 1);
                }
            }
            for (VehicleRecord part : parts) {
                if (part.getSlotCount() == verbatim.getRowId()) {
                    addRow(part.getCategory() + " " + part.getLabel2() + " x " + part.getCode(), 1);
                }
            }
        }
    }

    private void addRow(String text, int level) {
        TextView row = new TextView(requireContext());
        row.setText(text);
        row.setPadding(16 + 32 * level, 8, 16, 8);
        verbatimList.addView(row);
    }
}
