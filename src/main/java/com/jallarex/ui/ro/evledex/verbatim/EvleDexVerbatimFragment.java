/*
 * Every change follows the same cycle: a dialog or adapter callback writes to RoCloseDatabase,
 * then refresh rebuilds all three adapters from the stored rows. refresh runs on each resume and
 * builds nothing until this page's vehicle lookup has answered, because the adapters and the
 * labour dialog take the stored vehicle. Rows are matched by ids read from model fields: a
 * complaint's quantity, a part's parts quantity and a labour's labour id. The callbacks compare
 * these against a fresh read of the stored rows. Deletions from the lists pass through confirm,
 * which refreshes after the action.
 */
package com.jallarex.ui.ro.evledex.verbatim;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.base.BaseFragment;
import com.jallarex.ui.ro.evledex.viewmodel.RepairOrderViewModel;
import com.jallarex.ui.ro.zennonex.verbatim.views.ZennoNexVerbatimFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.booking.ProbingSheetData;
import app.booking.ValuePair;
import app.core.PaperLessPrefs;
import app.customer.CustomerVehicle;
import app.database.RoCloseDatabase;
import app.labour.CloseVerbatimAddLabour;
import app.labour2.LabourDialog;
import app.vehicle.model.CustomerRecord;
import app.vehicle.model.InsurancePolicy;
import app.vehicle.model.PostalAddress;
import app.vehicle.model.ServiceInvoice;
import app.vehicle.model.VehicleServiceDetails;
import logging.ErrorLogger;
import menu.adapters.LabourAdapter;
import menu.adapters.PartsAdapter;
import menu.adapters.VerbatimAdapter;
import session.RepairOrderSession;

/**
 * The close's first page (Verbatim): the RO's complaints (VerbatimAdapter, each changed through
 * its dialog: closing status, action taken and FC observation), labour (LabourAdapter, edited in
 * LabourDialog) and parts (PartsAdapter, which edits them itself), as the close's load keeps them
 * in RoCloseDatabase under the RO's chassis; what is changed is kept there, from where
 * EvleDexDataBuilder sends it with the pre-invoice and the close. The labour and part editors read
 * the RO's vehicle, loaded into the database first. Save & Next steps the view model's counter to
 * the pick-up and drop.
 */
public class EvleDexVerbatimFragment extends BaseFragment implements LabourAdapter.LabourListener, LabourDialog.LabourDialogListener {

    /**
     * Taken from the activity's scope, so the counter and RO id are the ones EvleDexContainer
     * observes and loads.
     */
    private RepairOrderViewModel viewModel;
    private RoCloseDatabase database;
    /**
     * Set in onViewCreated. refresh treats a null verbatimList as no view yet and does nothing.
     */
    private RecyclerView verbatimList, labourList, partList;
    /**
     * The RO's vehicle is asked for when the page opens (the database may keep another RO's) and
     * again when the RO is read again (it empties the database); a lookup left unanswered is not
     * asked again.
     */
    private boolean vehicleLoaded, vehicleAsked;

    public static EvleDexVerbatimFragment newInstance() {
        return new EvleDexVerbatimFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_evledex_verbatim, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);
        database = viewModel.getDatabase();
        verbatimList = view.findViewById(R.id.rvEvleDexVerbatims);
        labourList = view.findViewById(R.id.rvEvleDexLabours);
        partList = view.findViewById(R.id.rvEvleDexParts);
        for (RecyclerView list : new RecyclerView[]{verbatimList, labourList, partList}) {
            list.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
        // Save & Next only bumps the counter, without saving anything here first. The container
        // observes the counter and moves the pager to the pick-up and drop page.
        view.findViewById(R.id.tvEvleDexVerbatimNext).setOnClickListener(v -> viewModel.incrementCounter());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds on every resume, so rows written while another screen was on top are shown.
        refresh();
    }

    /** The RO's complaints, labour and parts as stored, with the masters' lists they are shown with. */
    private void refresh() {
        // Callbacks and dialogs may call this after the view is gone or before it exists; both
        // cases return without touching the database.
        if (getActivity() == null || verbatimList == null) {
            return;
        }
        CustomerVehicle vehicle = database.getVehicleDetails();
        // Nothing is built until this page's own lookup has answered and the stored vehicle has a
        // model, because the adapters and dialogs take that vehicle.
        if (!vehicleLoaded || vehicle.getModel() == null) {
            if (!vehicleAsked) {
                // Marked before the request, so further resumes while it is pending return early
                // instead of starting another lookup.
                vehicleAsked = true;
                ZennoNexVerbatimFragment.loadVehicle(requireContext(), (loaded, answer) -> {
                    database.insertVehicleDetails(loaded);
                    // Once the vehicle is stored, loaded is set and asked is cleared. The second
                    // refresh then passes the check and builds the lists.
                    vehicleLoaded = true;
                    vehicleAsked = false;
                    refresh();
                });
            }
            return;
        }
        String roId = viewModel.getRoId();
        PaperLessPrefs settings = RepairOrderSession.getInstance().getSettings();
        ArrayList<ValuePair> sources = new ArrayList<>(), statuses = new ArrayList<>(), closingStatuses = new ArrayList<>();
        ArrayList<String> groupCodes = new ArrayList<>(), groupNames = new ArrayList<>();
        // Index 0 is a placeholder with an empty code, which keeps groupCodes and groupNames
        // aligned. The job line at list index i sits at position i + 1 in both.
        groupCodes.add("");
        groupNames.add("Verbatim Group");
        for (ProbingSheetData line : RepairOrderSession.getInstance().getFilteredJobLines()) {
            groupCodes.add(line.getVerbatimCode());
            groupNames.add(line.getVerbatimGroup());
        }
        // Java evaluates the arguments left to right, so each master call has filled its ValuePair
        // list before VerbatimAdapter's constructor runs. This includes statuses, which is passed
        // before the call that fills it.
        verbatimList.setAdapter(new VerbatimAdapter(requireContext(), database.getVerbatims(roId),
                master(settings.getVerbtmSourceDropArray(), "Source", sources), sources, statuses,
                master(settings.getVerbatimStatus(), "Status", statuses),
                master(settings.getVerbatimCloseStatusArray(), "Closing Status", closingStatuses), closingStatuses,
                groupCodes, groupNames, this, database, vehicle));
        // Labour edits and deletes come back through onEditLabour and onDeleteLabour on this
        // fragment.
        LabourAdapter labours = new LabourAdapter(database.getLabours(roId));
        labours.setListener(this);
        labourList.setAdapter(labours);
        ArrayList<String> billLabels = new ArrayList<>();
        partList.setAdapter(new PartsAdapter(requireActivity(), billLabels, ZennoNexVerbatimFragment.billableTypes(billLabels),
                database.getParts(roId), this, null));
    }

    /** A master list of the session ([{Type, Name}]): its names after the placeholder; its (name, type) pairs into items. */
    private static ArrayList<String> master(String json, String placeholder, ArrayList<ValuePair> items) {
        // Labels and items grow in step, placeholder first, so a spinner position indexes both.
        // With [{"Type":"A","Name":"Open"}], labels become ["Closing Status", "Open"] and items
        // gain pair("", "") and then pair("Open", "A").
        ArrayList<String> labels = new ArrayList<>();
        labels.add(placeholder);
        items.add(ZennoNexVerbatimFragment.pair("", ""));
        try {
            // Null or malformed JSON, or an entry without Name or Type, is logged. The lists then
            // keep the placeholder and whatever entries came before the failure.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                labels.add(entry.getString("Name"));
                items.add(ZennoNexVerbatimFragment.pair(entry.getString("Name"), entry.getString("Type")));
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return labels;
    }

    public void showMessage(String message) {
        showOkDialog(message);
    }

    // ---- complaints (VerbatimAdapter) ----

    /** The complaint's closing status (from the masters), action taken and FC observation, kept on saving. */
    public void showVerbatimDialog(int rowId, VehicleServiceDetails verbatim) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_evledex_verbatim);
        // Widens the dialog to the screen width; the height follows its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.etVerbatimDes)).setText(verbatim.getBrand());
        ArrayList<ValuePair> closingStatuses = new ArrayList<>();
        Spinner closingStatus = dialog.findViewById(R.id.spnClosingStatus);
        closingStatus.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.simple_spinner_item_pickdrop,
                master(RepairOrderSession.getInstance().getSettings().getVerbatimCloseStatusArray(), "Closing Status", closingStatuses)));
        // Preselects the spinner row whose type matches the stored closing status, ignoring case.
        // With no break, the last match wins; with no match, the spinner stays on the placeholder
        // at 0.
        for (int i = 0; i < closingStatuses.size(); i++) {
            if (closingStatuses.get(i).getSecond().equalsIgnoreCase(verbatim.getVerbatimCloseStatus())) {
                closingStatus.setSelection(i);
            }
        }
        EditText actionTaken = dialog.findViewById(R.id.etActionTakenBy);
        actionTaken.setText(verbatim.getVariant());
        EditText fcObservation = dialog.findViewById(R.id.etObservationByFC);
        fcObservation.setText(verbatim.getRegistration());
        dialog.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // The spinner position indexes closingStatuses directly because master built its
            // labels in step. Leaving the placeholder selected saves an empty status.
            ValuePair status = closingStatuses.get(closingStatus.getSelectedItemPosition());
            // The chosen position itself is kept as well, alongside the status type and name taken
            // from the pair.
            verbatim.setMileage(closingStatus.getSelectedItemPosition());
            verbatim.setVerbatimCloseStatus(status.getSecond());
            verbatim.setChassis(status.getFirst());
            verbatim.setVariant(actionTaken.getText().toString());
            verbatim.setRegistration(fcObservation.getText().toString());
            // The edited complaint is written back and the dialog closes before refresh rebuilds
            // every list from the stored rows.
            database.updateVerbatim(verbatim);
            dialog.dismiss();
            refresh();
        });
        dialog.show();
    }

    public void removeVerbatimAt(ArrayList<String> codeIds, int position) {
        // The position is looked up in a fresh read of the stored complaints, so it must follow
        // the order the adapter shows. The row id then comes from that complaint's quantity field.
        deleteVerbatim(database.getVerbatims(viewModel.getRoId()).get(position).getQuantity());
    }

    public void deleteVerbatim(int rowId) {
        // Only Yes deletes, after which confirm refreshes; No leaves the rows as they are.
        confirm("Do you want to delete this verbatim?", () -> database.deleteVerbatim(rowId));
    }

    /** A verbatim code picked (VerbatimCodeAdapter, its type the complaint's row id): the complaint's group and code. */
    public void onVerbatimCodeSelected(PostalAddress code, int rowId) {
        // Every stored complaint with this row id is updated, and then the lists are rebuilt once.
        for (VehicleServiceDetails verbatim : database.getVerbatims(viewModel.getRoId())) {
            if (verbatim.getQuantity() == rowId) {
                verbatim.setServiceCount(code.getStreet());
                verbatim.setGroup(code.getPostalCode());
                database.updateVerbatim(verbatim);
            }
        }
        refresh();
    }

    /** A menu code picked (MenuTypeAdapter) goes on the RO. */
    public void addMenuCode(String menuCode, String category, String description) {
        // The menu row keeps the RO id, code, category and description in these fields and is
        // inserted under the RO id.
        CustomerRecord menu = new CustomerRecord();
        menu.setCustomerName(viewModel.getRoId());
        menu.setDealerCode(menuCode);
        menu.setAddress(category);
        menu.setPhoneNumber(description);
        database.insertMenuType(viewModel.getRoId(), menu);
        refresh();
    }

    // ---- parts (PartsAdapter and the part pickers) ----

    public void deleteVerbatimPart(int partRowId) {
        confirm("Do you want to delete this part?", () -> database.deletePartByRowId(partRowId));
    }

    /** A part was saved (or deleted) by its dialog: the rows are shown again. */
    public void showDeleteConfirm(int position, String type) {
        refresh();
    }

    /** A part picked (PartDialogAdapter, its type the part's row id): that part's number and description. */
    public void onPartSelected(String partNumber, String description, int rowId) {
        // Matching works as for complaints: the part's parts quantity is its row id, and the
        // number and description go into the setters below.
        for (ServiceInvoice part : database.getParts(viewModel.getRoId())) {
            if (part.getPartsQuantity() == rowId) {
                part.setCustomerEmail(partNumber);
                part.setCustomerPhone(description);
                database.updateVerbatimPart(part);
            }
        }
        refresh();
    }

    /** A part picked from EditPartAdapter (number and end date) for the part with this row id. */
    public void applyPartDetails(int rowId, InsurancePolicy item) {
        // The picked item's policy id is taken as the part number and its end date as the
        // description.
        onPartSelected(item.getPolicyId(), item.getEndDate(), rowId);
    }

    // ---- labour (LabourAdapter, LabourDialog) ----

    @Override
    public void onEditLabour(int labourId) {
        // The dialog opens only for the stored labour whose id matches. labourGroups gets the
        // whole list, and the dialog also takes the stored vehicle and the RO's first stored row,
        // which must be there for get(0) to succeed.
        ArrayList<CloseVerbatimAddLabour> labours = database.getLabours(viewModel.getRoId());
        for (CloseVerbatimAddLabour labour : labours) {
            if (labour.getLabourId() == labourId) {
                ArrayList<String> billLabels = new ArrayList<>();
                LabourDialog dialog = new LabourDialog(requireContext(), labour, true, billLabels, ZennoNexVerbatimFragment.billableTypes(billLabels),
                        ZennoNexVerbatimFragment.labourGroups(labours), database.getVehicleDetails(),
                        database.getRoDetails(viewModel.getRoId()).get(0), false);
                dialog.setListener(this);
                dialog.show2();
            }
        }
    }

    @Override
    public void onDeleteLabour(CloseVerbatimAddLabour labour) {
        confirm("Do you want to delete this labour?", () -> database.deleteLabourByRowId(labour.getLabourId()));
    }

    @Override
    public void onMessage(String message) {
        showMessage(message);
    }

    /** The labour line as saved in its dialog (or deleted, when the dialog says so). */
    @Override
    public void onSave(CloseVerbatimAddLabour labour, String description, String code, String stdHrs, String amount, String billableName,
                       String billableCode, String billableIndex, String labourDoneBy, String isUnderAMC, String discountType,
                       String discountIndex, String discountRate, String customerPayPercent, String oemPayPercent, String dealerPayPercent,
                       String insurancePayPercent, boolean modified, Float updatePrice, Float updatePriceNoDiscount, boolean flagOutCheck,
                       boolean deleteCheck, String labourIsAuthorized, String baseAmount, String isFetchedFromMest, String discountedPrice) {
        // The dialog reports a delete through deleteCheck. That path skips the confirmation that
        // the list's delete button asks for.
        if (deleteCheck) {
            database.deleteLabourByRowId(labour.getLabourId());
        } else {
            labour.setLabourDescription(description);
            labour.setLabourCode(code);
            labour.setLabourStdHours(stdHrs);
            labour.setLabourAmount(amount);
            labour.setLabourBillableName(billableName);
            labour.setLabourBillableType(billableCode);
            labour.setLabourBillableTypePos(billableIndex);
            labour.setLabourDoneBy1(labourDoneBy);
            labour.setLabourAmcFlag(isUnderAMC);
            labour.setLabourDiscountType(discountType);
            labour.setLabourDiscountTypePos(discountIndex);
            labour.setLabourDiscRate(discountRate);
            labour.setLabourCust(customerPayPercent);
            labour.setLabourOem(oemPayPercent);
            labour.setLabourDir(dealerPayPercent);
            labour.setLabourIns(insurancePayPercent);
            // The two flags are stored as the strings "true" or "false".
            labour.setLabourMod(modified + "");
            labour.setCalculatedAmount(updatePrice);
            labour.setCalculatedAmountWithoutDiscount(updatePriceNoDiscount);
            labour.setLabourFlagOut(flagOutCheck + "");
            labour.setLabourDiscountedAmount(discountedPrice);
            database.updateVerbatimLabour(labour);
        }
        // Either way the lists are rebuilt from the database, so the row shown is what was
        // written.
        refresh();
    }

    @Override
    public void onLoading(boolean isBusy) {
    }

    private void confirm(String message, Runnable action) {
        // Shared by every delete from the lists: the action and then refresh run only on Yes,
        // while No and dismissing do nothing.
        new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton("Yes", (d, w) -> {
                    action.run();
                    refresh();
                })
                .setNegativeButton("No", null)
                .show();
    }
}
