/*
 * Lists the RO's complaints held by VerbatimViewModel and, through the list dialogs opened here,
 * adds labours and parts to them from the master-data gateway. Each refreshList reloads the
 * complaints, writes every complaint's labour and part totals back to PaperLessRoDatabase and
 * builds a new VerbatimAdapter, so every write path here ends with a refreshList. currentVerbatim,
 * set when a row's menu, labour or part action opens, tells the later pick which complaint to
 * write to. partPrices carries prices from a part search or a menu pick to saveVerbatimEntry.
 * Network calls go through the static lookup, which hands over Data only when MessageCode is
 * ACT01.
 */
package com.jallarex.ui.ro.openro.verbatim;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.jallarex.ui.ro.openro.probingsheet.ProbingQuestionnaire;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.booking.CodeDescriptor;
import app.booking.ContentItem;
import app.booking.ProbingSheetData;
import app.booking.ServiceRecord;
import app.booking.StatusRecord;
import app.booking.ValuePair;
import app.booking.VehicleJobDetails;
import app.booking.VehicleRegistration;
import app.booking.VerbatimModel;
import app.customer.ServiceAccount;
import app.customer.ServiceStatus;
import app.database.PaperLessRoDatabase;
import app.repairorder.RepairOrderViewModel;
import app.ro.adapter.MenuTypeAdapter;
import app.ro.adapter.PartDataAdapter;
import app.ro.adapter.PartListingAdapter;
import app.ro.adapter.VerbatimAdapter;
import app.ro.adapter.VerbatimCodeAdapter;
import app.util.ApiConfig;
import app.verbatim.VerbatimViewModel;
import cz.msebera.android.httpclient.Header;
import listeners.VerbatimCallbacks;
import logging.ErrorLogger;
import session.RepairOrderSession;

/**
 * The RO's verbatim page: the customer's complaints (verbatim codes), each with its labour and
 * parts. Complaints, labours and parts are kept in PaperLessRoDatabase under the RO's chassis
 * number; the row adapters of app.ro.adapter (and of the edit screens) call back here.
 */
public class VerbatimFragment extends BaseFragment implements VerbatimCallbacks {

    private static final String ARG_PARAM1 = "param1";
    /** The kinds of list the search dialogs show, passed back as listType by the row adapters. */
    private static final int LIST_LABOUR = 1;
    private static final int LIST_PART = 2;

    private VerbatimViewModel viewModel;
    private PaperLessRoDatabase database;
    private RecyclerView verbatimList;
    /**
     * The one list dialog tracked at a time; opening another list or making a pick closes it.
     */
    private Dialog searchDialog;
    /** The complaint whose labour or part is being added. */
    private VerbatimModel currentVerbatim;
    /** Part prices of the last part search, by part number. */
    private final Map<String, Double> partPrices = new HashMap<>();

    /**
     * putInt unboxes the argument, so a null param1 throws here.
     */
    public static VerbatimFragment newInstance(Integer param1) {
        VerbatimFragment fragment = new VerbatimFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verbatim, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        verbatimList = view.findViewById(R.id.rvVerbatimList);
        verbatimList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The click handlers read viewModel only when tapped, which is after it is assigned below.
        view.findViewById(R.id.tvAddVerbatim).setOnClickListener(v -> showVerbatimCodeDialog(viewModel.getGroups(), LIST_LABOUR, null));
        view.findViewById(R.id.tvProbingSheet).setOnClickListener(v -> startActivity(new Intent(getActivity(), ProbingQuestionnaire.class)));
        view.findViewById(R.id.tvVerbatimNext).setOnClickListener(v -> onSaveNext());
        // The database is created before the view model is given it, and both exist before
        // refreshList, which returns early while either is missing.
        database = new PaperLessRoDatabase(requireContext());
        // Scoped to the activity, so the groups, sources and complaints it loads outlive this
        // fragment's view and are shared with any fragment of that activity that asks for the same
        // type.
        viewModel = new ViewModelProvider(requireActivity()).get(VerbatimViewModel.class);
        viewModel.attachRepository(database);
        viewModel.loadGroups();
        viewModel.loadSources();
        refreshList();
    }

    /** Each complaint needs its group and code, and its probing sheet (if it has one) filled, before the RO moves on. */
    private void onSaveNext() {
        // On success, the activity-scoped RepairOrderViewModel moves the RO to its next tab;
        // otherwise the user stays here and sees a message.
        if (viewModel.validateVerbatims()) {
            new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class).goToNextTab();
        } else {
            onMenuSelected("Complete the verbatims and their probing sheets");
        }
    }

    // ---- messages ----

    public void onMenuSelected(String message) {
        // lookup's callbacks can arrive after the fragment has left its activity. Without a
        // context no alert can be built, so the message is dropped.
        if (getContext() == null) return;
        new AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton("OK", null).show();
    }

    public void showError(String message) {
        // showError and showMessage both end in the same OK alert as onMenuSelected.
        onMenuSelected(message);
    }

    public void showMessage(String message) {
        onMenuSelected(message);
    }

    // ---- the complaint list ----

    public void refreshList() {
        // Also called from row callbacks and dialog actions; before onViewCreated has run there is
        // nothing to fill.
        if (viewModel == null || verbatimList == null) return;
        viewModel.loadVerbatims();
        // Totals are written before the adapter is built, so each row shows amounts from the lines
        // just loaded.
        storeTotals();
        ArrayList<String> billLabels = new ArrayList<>();
        ArrayList<ValuePair> billItems = new ArrayList<>();
        // Index 0 of both billable lists is a placeholder, which shifts each master type one place
        // down; customerPaid relies on that offset.
        billLabels.add("Select Billable Type");
        billItems.add(pair("", ""));
        List<BillableTypeResponse> types = RepairOrderSession.getInstance().getBillableTypes();
        if (types != null) {
            for (BillableTypeResponse type : types) {
                billLabels.add(type.getName());
                billItems.add(pair(type.getName(), type.getType()));
            }
        }
        ArrayList<String> statusLabels = new ArrayList<>();
        ArrayList<ValuePair> statusItems = new ArrayList<>();
        statusLabels.add("Verbatim Status");
        statusItems.add(pair("", ""));
        // The code is the first letter: Demanded gives D, Recommended gives R.
        for (String status : new String[]{"Demanded", "Recommended"}) {
            statusLabels.add(status);
            statusItems.add(pair(status, status.substring(0, 1)));
        }
        ArrayList<String> discountTypes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.verbDiscount)));
        VerbatimAdapter adapter = new VerbatimAdapter(getContext(), viewModel.getVerbatims(), viewModel.getSourceLabels(), viewModel.getSources(),
                billLabels, billItems, statusItems, statusLabels, discountTypes, viewModel.getGroupValues(), viewModel.getGroupLabels(),
                viewModel.getGroups(), this, database, this);
        verbatimList.setAdapter(adapter);
    }

    /**
     * Keeps each complaint's labour and part totals (the lines not flagged out, after discount and
     * before it) on the complaint, where the estimate page adds them up.
     */
    private void storeTotals() {
        for (VerbatimModel verbatim : viewModel.getVerbatims()) {
            float labour = 0, labourWithoutDiscount = 0;
            // Only lines whose flag is "false" are counted. For example, labour lines of 300.5 and
            // 200 give 500.5, stored both as a number and as the text "500.5".
            for (VehicleJobDetails line : database.loadLaboursByFlag(viewModel.getRoId(), verbatim.getRowId(), "false")) {
                labour += line.getCalculatedAmount();
                labourWithoutDiscount += line.getCalculatedAmountWithoutDiscount();
            }
            int parts = 0, partsWithoutDiscount = 0;
            for (ServiceRecord line : database.loadPartsByFlag(viewModel.getRoId(), verbatim.getRowId(), "false")) {
                parts += line.getCalculatedPrice();
                partsWithoutDiscount += line.getCalculatedPriceWithoutDiscount();
            }
            database.updateVerbatimAmounts(verbatim.getRowId(), viewModel.getRoId(), labour, String.valueOf(labour), labour, labourWithoutDiscount);
            database.updateVerbatimPartAmounts(verbatim.getRowId(), viewModel.getRoId(), parts, String.valueOf(parts), parts, partsWithoutDiscount);
            // Also set on the in-memory complaint, so the adapter built next shows the totals
            // without another load.
            verbatim.setTotalLaborAmount(labour);
            verbatim.setTotalPartAmount(parts);
        }
    }

    /** The masters' customer paid (C) billable type: its name and its place in the bill-type spinner. */
    private static ValuePair customerPaid() {
        List<BillableTypeResponse> types = RepairOrderSession.getInstance().getBillableTypes();
        for (int i = 0; types != null && i < types.size(); i++) {
            // The loop index is offset by one for the placeholder: with master types [W, C], C
            // sits at index 1 and gets spinner position "2". With no C type the result is an empty
            // name and position "0", the placeholder.
            if ("C".equalsIgnoreCase(types.get(i).getType())) return pair(types.get(i).getName(), String.valueOf(i + 1));
        }
        return pair("", "0");
    }

    private static ValuePair pair(String first, String second) {
        ValuePair pair = new ValuePair();
        pair.setFirst(first);
        pair.setSecond(second);
        return pair;
    }

    /** The verbatim codes to pick from; a pick adds a complaint, or recodes the given one. */
    public void showVerbatimCodeDialog(ArrayList<ProbingSheetData> items, int position, VerbatimModel verbatim) {
        // Pick-only list, so the search bar is hidden.
        Dialog dialog = openListDialog("Verbatim Code", false);
        RecyclerView list = dialog.findViewById(R.id.rvSearchResult);
        list.setAdapter(new VerbatimCodeAdapter(getActivity(), items, position, this, verbatim));
    }

    public void addVerbatimItem(ProbingSheetData item, int listType, int rowId) {
        dismissSearch();
        VerbatimModel model = null;
        // A rowId of 0 never matches, so it always makes a new complaint. Otherwise the complaint
        // with that row id is edited in place, and if several match, the last one is used.
        for (VerbatimModel existing : viewModel.getVerbatims()) {
            if (rowId != 0 && existing.getRowId() == rowId) model = existing;
        }
        if (model == null) {
            // A new complaint starts with source Customer at spinner position 1 and the DEMANDED
            // request type's label as its probing-sheet reference; an existing one keeps its own
            // values.
            model = new VerbatimModel();
            model.setChessisNo(viewModel.getRoId());
            model.setROSource("Customer");
            model.setROSourcePos(1);
            model.setProbingSheetRef(com.jallarex.ui.ro.openro.verbatim.model.RequestType.DEMANDED.getLabel());
        }
        model.setVerbatimGroup(item.getVerbatimCode());
        model.setVerbatimGroupDes(item.getVerbatimGroup());
        model.setVerbatimComplain(item.getVerbatimDesc());
        model.setVerbatimComplainCode(item.getVerbatimComplainCode());
        // Group and complaint are joined with a hyphen, e.g. group "Brakes" and complaint "Noise"
        // give "Brakes-Noise".
        model.setRODescription(item.getVerbatimGroup() + "-" + item.getVerbatimDesc());
        model.setPreRoadTest(item.getRoadTest());
        model.setProbingSheetId(item.getProbingSheetId());
        model.setProbingSheetCategory(item.getProbingSheet());
        // Only the insert path sets "I"; the update path leaves the model's indicator as it is.
        if (rowId != 0) {
            database.updateVerbatim(model);
        } else {
            model.setInsUpdateInd("I");
            database.insertVerbatim(viewModel.getRoId(), model);
        }
        refreshList();
    }

    /** A menu code picked from the menu list is put on the complaint whose menu type was opened. */
    public void setVerbatimCodes(String menuCode, String category, String description) {
        dismissSearch();
        // currentVerbatim is set by onMenuTypeClicked; without it the pick only closes the list.
        if (currentVerbatim == null) return;
        database.updateVerbatimMenu(currentVerbatim.getRowId(), viewModel.getRoId(), menuCode, "0", category, description);
        refreshList();
    }

    public void setCodes(String menuCode, String category, String description) {
        setVerbatimCodes(menuCode, category, description);
    }

    public void confirmDelete(int rowId) {
        // The delete runs only if the user answers Yes, and confirm rebuilds the list afterwards.
        confirm("Do you want to delete this verbatim?", () -> database.deleteVerbatimCascade(rowId));
    }

    // ---- VerbatimCallbacks: the actions of a complaint row ----

    @Override
    public void onDetailsChanged() {
        refreshList();
    }

    @Override
    public void onDetailsReloaded() {
        refreshList();
    }

    @Override
    public void onSubmitClicked(VerbatimModel verbatim, int position) {
        // The row's edited model is written as it stands, then the list is rebuilt from the
        // database.
        database.updateVerbatim(verbatim);
        refreshList();
    }

    @Override
    public void onDeleteClicked(VerbatimModel verbatim, int position) {
        confirmDelete(verbatim.getRowId());
    }

    /** The menu codes kept in the session (verMenuType: [{"MenuCode", "Category", "Description"}]), by category. */
    @Override
    public void onMenuTypeClicked(VerbatimModel verbatim, int position) {
        // Remembered for setVerbatimCodes, which receives the pick made in MenuTypeAdapter.
        currentVerbatim = verbatim;
        ArrayList<StatusRecord> records = new ArrayList<>();
        try {
            String menus = RepairOrderSession.getInstance().getSettings().getVerMenuType();
            // A missing setting is read as an empty array. A bad entry stops parsing there:
            // entries before it are still offered, and the error is only logged.
            JSONArray array = new JSONArray(menus == null ? "[]" : menus);
            for (int i = 0; i < array.length(); i++) {
                StatusRecord record = new StatusRecord();
                record.setTitle(array.getJSONObject(i).getString("MenuCode"));
                record.setCode(array.getJSONObject(i).getString("Category"));
                record.setNote(array.getJSONObject(i).getString("Description"));
                records.add(record);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        // If nothing was parsed, no dialog opens and the user gets a message instead.
        if (records.isEmpty()) {
            onMenuSelected("No menu codes available");
            return;
        }
        Dialog dialog = openListDialog("Menu Code", false);
        RecyclerView list = dialog.findViewById(R.id.rvSearchResult);
        list.setAdapter(new MenuTypeAdapter(getActivity(), viewModel.insertGroupHeaders(records), this, database));
    }

    @Override
    public void onAddLabourClicked(VerbatimModel verbatim, int position) {
        currentVerbatim = verbatim;
        Dialog dialog = openListDialog("Labour Code", true);
        EditText codeEdit = dialog.findViewById(R.id.etSearchCode);
        // The search runs when tvSearch is tapped, using the trimmed code; the dialog is passed
        // along so the results fill this same list.
        dialog.findViewById(R.id.tvSearch).setOnClickListener(v -> searchLabour(codeEdit.getText().toString().trim(), dialog));
    }

    @Override
    public void onAddPartClicked(VerbatimModel verbatim, int position) {
        currentVerbatim = verbatim;
        Dialog dialog = openListDialog("Part Number", true);
        EditText codeEdit = dialog.findViewById(R.id.etSearchCode);
        dialog.findViewById(R.id.tvSearch).setOnClickListener(v -> searchPart(codeEdit.getText().toString().trim(), dialog));
    }

    // ---- labour ----

    private void searchLabour(String code, Dialog dialog) {
        // An empty code never reaches the server.
        if (code.isEmpty()) {
            onMenuSelected("Enter Labour Code");
            return;
        }
        // Only the typed code is URL-encoded; the session settings are appended as they are.
        String url = ApiConfig.labourMasterByCodeUrl + "L_CD=" + android.net.Uri.encode(code) + "&FM_CD=" + RepairOrderSession.getInstance().getSettings().getFamilyCd()
                + "&LABRDESC=&Labr_GRP=&PT_GROP=" + RepairOrderSession.getInstance().getSettings().getPartGroup()
                + "&ML_GROP_CD=" + RepairOrderSession.getInstance().getSettings().getModelGroupCode()
                + "&LN_CD=" + RepairOrderSession.getInstance().getSettings().getLineCode();
        lookup(url, data -> {
            ArrayList<VehicleRegistration> items = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject row = data.getJSONObject(i);
                VehicleRegistration item = new VehicleRegistration();
                // LABR_CD and LABR_DESC are required: a row without them throws, and lookup turns
                // that into the generic error with no list shown. Group and hours fall back to
                // empty text.
                item.setName(row.getString("LABR_CD"));
                item.setAddress(row.getString("LABR_DESC"));
                item.setMake(row.optString("LABR_GRP"));
                item.setNotes(row.optString("STD_HRS"));
                items.add(item);
            }
            RecyclerView list = dialog.findViewById(R.id.rvSearchResult);
            list.setAdapter(new PartListingAdapter(items, LIST_LABOUR, "", dialog, this));
        });
    }

    /** A labour of a menu group (MCT) may stand only once on the RO. */
    public void checkLaborCode(int listType, String menuCode, VehicleRegistration item) {
        // The count is asked for with the RO and the labour code only, with no complaint row id.
        if (database.countLabourByCode(viewModel.getRoId(), item.getName()) > 0) {
            onMenuSelected("This Labour is already added");
        } else {
            openLabourDialog(listType, menuCode, item);
        }
    }

    /** Fetches the picked labour's rate and adds it to the complaint, customer paid. */
    public void openLabourDialog(int listType, String menuCode, VehicleRegistration item) {
        // The search list is closed before the rate request, so a failed request ends with only a
        // message on screen.
        dismissSearch();
        String url = ApiConfig.getLabourMasterByCodeUrl + "L_CD=" + item.getName() + "&FM_CD=" + RepairOrderSession.getInstance().getSettings().getFamilyCd()
                + "&LABRDESC=&Labr_GRP=" + item.getMake() + "&PT_GROP=" + RepairOrderSession.getInstance().getSettings().getPartGroup()
                + "&ML_GROP_CD=" + RepairOrderSession.getInstance().getSettings().getModelGroupCode()
                + "&LN_CD=" + RepairOrderSession.getInstance().getSettings().getLineCode();
        lookup(url, data -> {
            // Only the first row is used. An empty Data makes this throw, which lookup reports as
            // the generic error.
            JSONObject row = data.getJSONObject(0);
            // Hours come from the response, or else from the value the search row carried in
            // notes.
            String hours = row.optString("STD_HRS", item.getNotes());
            // A zero fixed amount means hourly pricing: CUSTMR_RATE_PER_HOUR "500" with hours
            // "1.5" gives rate "500" and amount 750. A fixed amount of 1200 is both the rate and
            // the amount, whatever the hours.
            String rate = row.getDouble("FIXD_AMNT") == 0 ? row.getString("CUSTMR_RATE_PER_HOUR") : row.getString("FIXD_AMNT");
            float amount = row.getDouble("FIXD_AMNT") == 0 ? Float.parseFloat(rate) * Float.parseFloat(hours) : Float.parseFloat(rate);
            VehicleJobDetails labour = new VehicleJobDetails();
            // currentVerbatim names the complaint. If it is null, the exception is caught in
            // lookup, and the user sees the generic error with nothing saved.
            labour.setVerbatimRowId(currentVerbatim.getRowId());
            labour.setVerbatimChassisNumber(viewModel.getRoId());
            labour.setCode(item.getName());
            labour.setDescription(item.getAddress());
            labour.setGroup(item.getMake());
            labour.setGroupPos("0");
            labour.setStdHrs(hours);
            labour.setAmount(rate);
            labour.setCustomerRatePerHrs(rate);
            labour.setDiscountAmount(String.valueOf(amount));
            // Billed fully to the customer: type C, a customer share of "100", zero for the other
            // three shares and no discount, so both calculated amounts equal amount.
            ValuePair billable = customerPaid();
            labour.setBillableName(billable.getFirst());
            labour.setBillableType("C");
            labour.setBillableTypeShortName("C");
            labour.setBillableTypePos(billable.getSecond());
            labour.setDiscountType("");
            labour.setDiscountTypePos("0");
            labour.setDiscRate("");
            labour.setCust("100");
            labour.setOem("0");
            labour.setDir("0");
            labour.setIns("0");
            labour.setMod("false");
            labour.setModifyInd("N");
            labour.setCalculatedAmount(amount);
            labour.setCalculatedAmountWithoutDiscount(amount);
            labour.setFlagOut("false");
            // Any non-empty menuCode marks the line as a menu line.
            labour.setIsMenuType(menuCode.isEmpty() ? 0 : 1);
            labour.setInsUpdInd("I");
            database.insertLabour(labour);
            refreshList();
        });
    }

    public void submitLabour(int index, String code, ServiceStatus item) {
        openLabourItem(index, item);
    }

    public void openLabourItem(int index, ServiceStatus item) {
        VehicleRegistration labour = new VehicleRegistration();
        labour.setName(item.getServiceCode());
        labour.setAddress(item.getServiceName());
        labour.setMake(item.getCategory());
        // The item's amount goes into notes, which openLabourDialog uses as hours only when the
        // response has no STD_HRS.
        labour.setNotes(item.getAmount());
        openLabourDialog(LIST_LABOUR, "", labour);
    }

    public void confirmDeleteLabour(int labourRowId) {
        confirm("Do you want to delete this labour?", () -> database.deleteLabour(labourRowId));
    }

    public void selectTab(int position, String type) {
        // Both arguments are ignored; any tab change just rebuilds the list.
        refreshList();
    }

    // ---- parts ----

    private void searchPart(String partNumber, Dialog dialog) {
        if (partNumber.isEmpty()) {
            onMenuSelected("Enter Part Number");
            return;
        }
        lookup(ApiConfig.partMasterByNumberUrl + "PartNumber=" + android.net.Uri.encode(partNumber) + "&SALSORGNZTN=A001&PartDesc=", data -> {
            ArrayList<CodeDescriptor> items = new ArrayList<>();
            // Cleared for each search so the prices belong to the rows now listed. A part number
            // listed twice keeps the last MRP, and a row without MRP is priced 0.
            partPrices.clear();
            for (int i = 0; i < data.length(); i++) {
                JSONObject row = data.getJSONObject(i);
                CodeDescriptor item = new CodeDescriptor();
                item.setCode(row.getString("PART_NO"));
                item.setDescription(row.getString("PART_DESC"));
                partPrices.put(item.getCode(), row.optDouble("MRP", 0));
                items.add(item);
            }
            RecyclerView list = dialog.findViewById(R.id.rvSearchResult);
            list.setAdapter(new PartDataAdapter(getActivity(), items, LIST_PART, "", dialog, this));
        });
    }

    /** Adds the picked part to the complaint: quantity 1, customer paid, at its price. */
    public void saveVerbatimEntry(String code, String description, int listType, String menuCode) {
        // A code not in partPrices is priced 0. The calculated prices are cut to int, so a rate of
        // 249.75 is stored as rate 249.75 but calculated as 249.
        Double price = partPrices.get(code);
        double rate = price == null ? 0 : price;
        ServiceRecord part = new ServiceRecord();
        part.setVerbatimRowId(currentVerbatim.getRowId());
        part.setVerbatimChassisNumber(viewModel.getRoId());
        part.setPartNo(code);
        part.setDescription(description);
        part.setUom("NOS");
        part.setQuantity("1");
        part.setRate(String.valueOf(rate));
        part.setAfterDiscRate(String.valueOf(rate));
        part.setMrp(rate);
        part.setSellingPrice(rate);
        ValuePair billable = customerPaid();
        part.setBillableName(billable.getFirst());
        part.setBillableType("C");
        part.setBillableTypePos(billable.getSecond());
        part.setAmcFlag("false");
        part.setDiscountType("");
        part.setDiscountTypePos("0");
        part.setDiscRate("");
        part.setCust("100");
        part.setOem("0");
        part.setDir("0");
        part.setIns("0");
        part.setCalculatedPrice((int) rate);
        part.setCalculatedPriceWithoutDiscount((int) rate);
        part.setFlagOut("false");
        part.setIsMenuType(menuCode.isEmpty() ? 0 : 1);
        part.setInsUpdateInd("I");
        database.insertPart(part);
        refreshList();
    }

    /** A part of a menu code's part list. */
    public void setPart(int listType, String menuCode, ContentItem item) {
        // Seeds the price so saveVerbatimEntry finds it, replacing any price an earlier search
        // left for the same code.
        partPrices.put(item.getTitle(), item.getPrice());
        saveVerbatimEntry(item.getTitle(), item.getUpdatedAt(), listType, menuCode);
    }

    public void saveSelection(String partNumber, String description, int index, String code) {
        // The price comes from the last searchPart; a part not listed there is saved at 0.
        saveVerbatimEntry(partNumber, description, LIST_PART, "");
    }

    public void setPartData(int index, String code, ServiceAccount item) {
        // Seeds the price the same way as setPart, keyed by the item's id.
        partPrices.put(item.getId(), item.getAmount());
        saveVerbatimEntry(item.getId(), item.getName(), LIST_PART, "");
    }

    public void confirmDeletePart(int partRowId) {
        confirm("Do you want to delete this part?", () -> database.deletePart(partRowId));
    }

    // ---- helpers ----

    /** What a gateway lookup hands over: its Data. */
    public interface DataHandler {
        void handle(JSONArray data) throws Exception;
    }

    private void lookup(String url, DataHandler handler) {
        // Messages go to the fragment's alert, which drops them once the fragment is detached.
        lookup(getActivity(), url, handler, this::onMenuSelected);
    }

    /** A gateway lookup: MessageCode ACT01 hands over Data, any other shows the server's message. */
    public static void lookup(android.content.Context context, String url, DataHandler handler,
                              java.util.function.Consumer<String> showMessage) {
        AsyncHttpClient client = new AsyncHttpClient();
        // The timeout comes from ApiConfig; a timeout or other transport failure ends in one of
        // the onFailure overloads below.
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.get(context, url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // The code is compared without regard to case. A response missing MessageCode,
                    // Data or Message, and any exception from the handler, land in the catch and
                    // show the generic error.
                    if (response.getString("MessageCode").equalsIgnoreCase("ACT01")) {
                        handler.handle(response.getJSONArray("Data"));
                    } else {
                        showMessage.accept(response.getString("Message"));
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                    showMessage.accept("Something went wrong, please try again");
                }
            }

            // Both failure overloads, for JSON and non-JSON error bodies, show the same fixed text
            // rather than the server's reply.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                showMessage.accept("Something went wrong, please try again");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showMessage.accept("Something went wrong, please try again");
            }
        });
    }

    private Dialog openListDialog(String title, boolean withSearch) {
        // Only one list dialog is open at a time, so the previous one is closed first.
        dismissSearch();
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_verbatim_search);
        ((TextView) dialog.findViewById(R.id.tvSearchTitle)).setText(title);
        // Hidden for pick-only lists such as the verbatim and menu codes.
        dialog.findViewById(R.id.llSearchBar).setVisibility(withSearch ? View.VISIBLE : View.GONE);
        RecyclerView list = dialog.findViewById(R.id.rvSearchResult);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        dialog.findViewById(R.id.imgSearchClose).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // Kept so dismissSearch can close this dialog once a pick is made.
        searchDialog = dialog;
        return dialog;
    }

    private void dismissSearch() {
        // Does nothing when no dialog was opened or the last one is already closed.
        if (searchDialog != null && searchDialog.isShowing()) {
            searchDialog.dismiss();
        }
    }

    private void confirm(String message, Runnable action) {
        new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton("Yes", (d, w) -> {
                    // The action runs only on Yes, and the list is rebuilt after it so rows and
                    // totals match the database; No changes nothing.
                    action.run();
                    refreshList();
                })
                .setNegativeButton("No", null)
                .show();
    }
}
