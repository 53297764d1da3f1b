package com.jallarex.ui.ro.zennonex.verbatim.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.base.BaseFragment;
import com.jallarex.data.remote.response.master.BillableTypeResponse;
import com.jallarex.ui.ro.zennonex.viewmodel.RepairOrderViewModel;

import java.util.ArrayList;
import java.util.List;

import app.booking.ValuePair;
import app.customer.VehicleInfo;
import app.database.RoEditDatabaseHelper;
import app.labour.CloseVerbatimAddLabour;
import callback.ActionCallback;
import dealer.repairorder.verbatim.LabourEditAdapter;
import dealer.repairorder.verbatim.RepairOrderPartsAdapter;
import listener.LabourListener;
import session.RepairOrderSession;

/**
 * The verbatim page of the RO being edited: each complaint the RO holds in the edit database
 * (RoEditDatabaseHelper, under the session's chassis number, as the zennonex RepairOrderViewModel
 * loaded it), then the RO's labours (LabourEditAdapter) and parts (RepairOrderPartsAdapter), each
 * edited or deleted from its row in that database, from which the estimate and the update read them.
 */
public class ZennoNexVerbatimFragment extends BaseFragment implements LabourListener, ActionCallback {

    private LinearLayout verbatimList;
    private RoEditDatabaseHelper database;
    private RecyclerView labourList;
    private RecyclerView partList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zennonex_verbatim, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        verbatimList = view.findViewById(R.id.llZennoNexVerbatims);
        RepairOrderViewModel viewModel = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);
        database = viewModel.getRepository2() != null ? viewModel.getRepository2() : new RoEditDatabaseHelper(requireContext());
        String chassisNo = RepairOrderSession.getInstance().getSettings().getChassisNo();
        ArrayList<VehicleInfo> verbatims = database.getVerbatims(chassisNo);
        view.findViewById(R.id.tvZennoNexNoVerbatim).setVisibility(verbatims.isEmpty() ? View.VISIBLE : View.GONE);
        for (VehicleInfo verbatim : verbatims) {
            addRow(verbatim.getAxleName());
        }
        labourList = view.findViewById(R.id.rvZennoNexLabours);
        labourList.setLayoutManager(new LinearLayoutManager(requireContext()));
        partList = view.findViewById(R.id.rvZennoNexParts);
        partList.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    private void addRow(String text) {
        TextView row = new TextView(requireContext());
        row.setText(text);
        row.setPadding(16, 8, 16, 8);
        verbatimList.addView(row);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLines();
    }

    /**
     * The RO's labour and part rows, with the billable types (session) and labour groups they are
     * edited with; they show once the RO's vehicle is in the database (its customer page loads it),
     * as the editors read its warranty limits.
     */
    private void refreshLines() {
        if (getActivity() == null || labourList == null || database.getVehicleDetails().getOrgnlWarntyExpryKm() == null) {
            return;
        }
        String chassisNo = RepairOrderSession.getInstance().getSettings().getChassisNo();
        ArrayList<String> billLabels = new ArrayList<>();
        ArrayList<ValuePair> billItems = new ArrayList<>();
        billLabels.add("Select Billable Type");
        billItems.add(pair("", ""));
        List<BillableTypeResponse> types = RepairOrderSession.getInstance().getBillableTypes();
        if (types != null) {
            for (BillableTypeResponse type : types) {
                billLabels.add(type.getName());
                billItems.add(pair(type.getName(), type.getType()));
            }
        }
        ArrayList<CloseVerbatimAddLabour> labours = database.getLabours(chassisNo);
        ArrayList<String> groups = new ArrayList<>();
        groups.add("Labour Group");
        for (CloseVerbatimAddLabour labour : labours) {
            if (!groups.contains(labour.getLabourGroup())) {
                groups.add(labour.getLabourGroup());
            }
        }
        labourList.setAdapter(new LabourEditAdapter(requireActivity(), billLabels, billItems, labours, groups, this, database, this));
        partList.setAdapter(new RepairOrderPartsAdapter(requireActivity(), billLabels, billItems, database.getParts(chassisNo), this, database, this));
    }

    private static ValuePair pair(String first, String second) {
        ValuePair pair = new ValuePair();
        pair.setFirst(first);
        pair.setSecond(second);
        return pair;
    }

    public void showError(String message) {
        showOkDialog(message);
    }

    /** A line was saved: the rows are shown again from the database. */
    public void selectTab(int position, String type) {
        refreshLines();
    }

    public void confirmDeleteLabour(int labourRowId) {
        confirm("Do you want to delete this labour?", () -> database.deleteLabourById(labourRowId));
    }

    public void confirmDeletePart(int partRowId) {
        confirm("Do you want to delete this part?", () -> database.deletePartById(partRowId));
    }

    private void confirm(String message, Runnable action) {
        new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton("Yes", (d, w) -> {
                    action.run();
                    refreshLines();
                })
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public void onDetailsChanged() {
        refreshLines();
    }

    @Override
    public void onDetailsReloaded() {
        refreshLines();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        hideLoader();
    }
}
