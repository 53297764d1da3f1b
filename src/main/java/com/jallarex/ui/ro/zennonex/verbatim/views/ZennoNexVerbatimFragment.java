/*
 * Shows and edits the lines of the RO for the session's chassis number, all read from and written
 * to the edit database held by the activity-scoped RepairOrderViewModel. onResume rebuilds the
 * complaint rows and calls refreshLines, which first makes sure the vehicle details are in the
 * database (loadVehicle) and only then binds the labour and part adapters. The add buttons open
 * one search dialog at a time. A picked result goes through submitLabour/openLabourItem or
 * saveSelection/setPartData, each of which inserts a row, closes the dialog and redraws. Deletes,
 * adapter saves and the LabourListener callbacks all end in refreshLines, so the lists are always
 * redrawn from the database rather than patched in place.
 */
package com.jallarex.ui.ro.zennonex.verbatim.views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jallarex.R;
import com.jallarex.base.BaseFragment;
import com.jallarex.data.remote.response.master.BillableTypeResponse;
import com.jallarex.ui.ro.zennonex.viewmodel.RepairOrderViewModel;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.booking.ValuePair;
import app.customer.CustomerVehicle;
import app.customer.ServiceAccount;
import app.customer.ServiceMeta;
import app.customer.ServiceStatus;
import app.customer.VehicleInfo;
import app.customer.VehicleRecord;
import app.database.RoEditDatabaseHelper;
import app.labour.CloseVerbatimAddLabour;
import app.util.ApiConfig;
import app.util.AppConstants;
import callback.ActionCallback;
import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import dealer.repairorder.verbatim.EditPartListAdapter;
import dealer.repairorder.verbatim.LabourEditAdapter;
import dealer.repairorder.verbatim.PartListAdapter;
import dealer.repairorder.verbatim.RepairOrderPartsAdapter;
import listener.LabourListener;
import logging.ErrorLogger;
import session.RepairOrderSession;

/**
 * The verbatim page of the RO being edited: each complaint the RO holds in the edit database
 * (RoEditDatabaseHelper, under the session's chassis number, as the zennonex RepairOrderViewModel
 * loaded it), then the RO's labours (LabourEditAdapter) and parts (RepairOrderPartsAdapter), each
 * edited or deleted from its row in that database, from which the estimate and the update read them.
 * A labour or part is added from the masters' search dialogs (EditPartListAdapter, PartListAdapter),
 * customer paid, as a new line (insUpdInd "I") of the RO.
 */
public class ZennoNexVerbatimFragment extends BaseFragment implements LabourListener, ActionCallback {

    private LinearLayout verbatimList;
    /**
     * The edit database that every read and insert of this page goes through, usually the one the
     * view model already holds.
     */
    private RoEditDatabaseHelper database;
    private RepairOrderViewModel viewModel;
    private RecyclerView labourList;
    private RecyclerView partList;
    /**
     * The search dialog opened last, kept so that a new search or an added line can close it.
     */
    private Dialog searchDialog;
    /** Part prices of the last part search, by part number. */
    private final Map<String, Double> partPrices = new HashMap<>();
    /** The RO's vehicle has been asked for (once a page). */
    private boolean vehicleAsked;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zennonex_verbatim, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        verbatimList = view.findViewById(R.id.llZennoNexVerbatims);
        // Scoped to the activity, so this page shares the view model, and with it the database and
        // the scheme count, with the other pages of the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);
        // Falls back to a fresh helper when the view model holds no database yet.
        database = viewModel.getDatabase() != null ? viewModel.getDatabase() : new RoEditDatabaseHelper(requireContext());
        labourList = view.findViewById(R.id.rvZennoNexLabours);
        labourList.setLayoutManager(new LinearLayoutManager(requireContext()));
        partList = view.findViewById(R.id.rvZennoNexParts);
        partList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Both buttons share one dialog layout; only the title and the search run on the Search
        // button differ.
        view.findViewById(R.id.tvZennoNexAddLabour).setOnClickListener(v -> openSearch("Labour Code", this::searchLabour));
        view.findViewById(R.id.tvZennoNexAddPart).setOnClickListener(v -> openSearch("Part Number", this::searchPart));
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
        // The complaints again (a service action attended meanwhile adds one); the first row is the no-complaint line.
        verbatimList.removeViews(1, verbatimList.getChildCount() - 1);
        String chassisNo = RepairOrderSession.getInstance().getSettings().getChassisNo();
        ArrayList<VehicleInfo> verbatims = database.getVerbatims(chassisNo);
        // The lookup goes through verbatimList because the no-complaint text is one of its
        // children.
        verbatimList.findViewById(R.id.tvZennoNexNoVerbatim).setVisibility(verbatims.isEmpty() ? View.VISIBLE : View.GONE);
        for (VehicleInfo verbatim : verbatims) {
            addRow(verbatim.getAxleName());
        }
        refreshLines();
    }

    /**
     * The RO's labour and part rows, with the billable types (session) and labour groups they are
     * edited with; the editors read the vehicle's warranty limits, so a vehicle not yet in the
     * database is loaded first.
     */
    private void refreshLines() {
        // Also reached from network and dialog callbacks, which can arrive after the fragment has
        // left its activity or before its views exist; this returns quietly then.
        if (getActivity() == null || labourList == null) {
            return;
        }
        // A null warranty expiry is taken to mean the vehicle is not in the database yet. Because
        // vehicleAsked stays true after the first request, later calls return without rows until
        // the request's callback inserts the vehicle and calls back here.
        if (database.getVehicleDetails().getOrgnlWarntyExpryKm() == null) {
            if (!vehicleAsked) loadVehicle();
            return;
        }
        String chassisNo = RepairOrderSession.getInstance().getSettings().getChassisNo();
        ArrayList<String> billLabels = new ArrayList<>();
        // billLabels and billItems are filled in step, so index i of one matches index i of the
        // other for the adapters.
        ArrayList<ValuePair> billItems = billableTypes(billLabels);
        ArrayList<CloseVerbatimAddLabour> labours = database.getLabours(chassisNo);
        // This page is handed in twice: once as the listener for its row callbacks and once as the
        // callback for progress and errors.
        labourList.setAdapter(new LabourEditAdapter(requireActivity(), billLabels, billItems, labours, labourGroups(labours), this, database, this));
        partList.setAdapter(new RepairOrderPartsAdapter(requireActivity(), billLabels, billItems, database.getParts(chassisNo), this, database, this));
    }

    /** The labours' groups after an empty first choice, as their dialogs pick them (the close's verbatim page too). */
    public static ArrayList<String> labourGroups(ArrayList<CloseVerbatimAddLabour> labours) {
        // Example: labours in the groups A, B, A give [Labour Group, A, B]. Each group appears
        // once, in the order first seen, after the placeholder.
        ArrayList<String> groups = new ArrayList<>();
        groups.add("Labour Group");
        for (CloseVerbatimAddLabour labour : labours) {
            if (!groups.contains(labour.getLabourGroup())) {
                groups.add(labour.getLabourGroup());
            }
        }
        return groups;
    }

    /** The RO's vehicle into the database, as its customer page keeps it; then its lines. */
    private void loadVehicle() {
        // Set before the request goes out, so repeated onResume or refresh calls send it only once
        // per fragment instance.
        vehicleAsked = true;
        loadVehicle(requireContext(), (vehicle, response) -> {
            database.insertVehicleDetails(vehicle);
            // its RSA and shield schemes, which the alerts page's others list
            JSONArray rsa = response.optJSONArray("RSADetails"), shield = response.optJSONArray("ShieldDetails");
            // Missing arrays count as zero; two RSA entries and no Shield array give 2.
            viewModel.setSchemeCount((rsa == null ? 0 : rsa.length()) + (shield == null ? 0 : shield.length()));
            refreshLines();
        });
    }

    /** The vehicle of the session's chassis (GetVehicleDetails), handed on with its answer when found (the close's verbatim page loads it too). */
    public static void loadVehicle(android.content.Context context, java.util.function.BiConsumer<CustomerVehicle, JSONObject> onLoaded) {
        // Any failure while building or sending the request is logged and the callback never runs,
        // so callers must cope with no answer at all.
        try {
            JSONObject request = new JSONObject();
            request.put("chassisnumber", RepairOrderSession.getInstance().getSettings().getChassisNo());
            request.put("regNumber", "");
            request.put("mobilenumber", "");
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(ApiConfig.readTimeout);
            client.addHeader("client_skey", ApiConfig.subscriptionKey);
            client.addHeader("client_id", ApiConfig.roSourceCode);
            // The request carries three headers: the subscription key and the source code from
            // ApiConfig, and a value from the session.
            client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(true));
            client.post(context, ApiConfig.getVehicleDetailsUrl, new StringEntity(request.toString()), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // Only an IsSuccessful of "1", compared ignoring case, hands the answer on.
                    // Any other status, and the failure callbacks, which are not overridden here,
                    // do nothing.
                    if (response.optString("IsSuccessful").equalsIgnoreCase("1")) {
                        // Gson maps the whole response body onto CustomerVehicle; the raw JSON is
                        // passed along too for the fields that are read by hand.
                        onLoaded.accept(new Gson().fromJson(response.toString(), CustomerVehicle.class), response);
                    }
                }
            });
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /** The session's billable types after an empty first choice, their names into labels. */
    public static ArrayList<ValuePair> billableTypes(ArrayList<String> labels) {
        ArrayList<ValuePair> items = new ArrayList<>();
        // Index 0 is always the empty choice (the label "Select Billable Type", the pair "",""),
        // so the session's i-th type ends up at index i+1. A null session list leaves only that
        // entry.
        labels.add("Select Billable Type");
        items.add(pair("", ""));
        List<BillableTypeResponse> types = RepairOrderSession.getInstance().getBillableTypes();
        if (types != null) {
            for (BillableTypeResponse type : types) {
                labels.add(type.getName());
                items.add(pair(type.getName(), type.getType()));
            }
        }
        return items;
    }

    public static ValuePair pair(String first, String second) {
        ValuePair pair = new ValuePair();
        pair.setFirst(first);
        pair.setSecond(second);
        return pair;
    }

    // ---- a new labour or part, from the masters ----

    private interface Search {
        void run(String text, Dialog dialog);
    }

    private void openSearch(String title, Search search) {
        // Closes any dialog still showing first, so there is never more than one search dialog at
        // a time.
        dismissSearch();
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_verbatim_search);
        ((TextView) dialog.findViewById(R.id.tvSearchTitle)).setText(title);
        ((RecyclerView) dialog.findViewById(R.id.rvSearchResult)).setLayoutManager(new LinearLayoutManager(getContext()));
        dialog.findViewById(R.id.imgSearchClose).setOnClickListener(v -> dialog.dismiss());
        EditText text = dialog.findViewById(R.id.etSearchCode);
        // The text is trimmed, so input of only spaces arrives as empty and is turned down by the
        // search methods.
        dialog.findViewById(R.id.tvSearch).setOnClickListener(v -> search.run(text.getText().toString().trim(), dialog));
        dialog.show();
        searchDialog = dialog;
    }

    private void dismissSearch() {
        if (searchDialog != null && searchDialog.isShowing()) {
            searchDialog.dismiss();
        }
    }

    /** The labours of the master for the code, for the vehicle's family and groups; shown code, description. */
    private void searchLabour(String code, Dialog dialog) {
        if (code.isEmpty()) {
            showError("Enter Labour Code");
            return;
        }
        // The code is URL-encoded. The group is left empty, so the search covers every labour
        // group for the vehicle's family, part group, model group and line.
        lookup(ApiConfig.labourMasterByCodeUrl + labourQuery(android.net.Uri.encode(code), ""), data -> {
            ArrayList<ServiceStatus> items = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject row = data.getJSONObject(i);
                ServiceStatus item = new ServiceStatus();
                item.setAmount(row.getString("LABR_CD"));
                item.setTitle(row.getString("LABR_DESC"));
                // The group is stored twice, as the category and as the status label; the category
                // is the one later read back to fetch the rate.
                item.setCategory(row.optString("LABR_GRP"));
                item.setStatusLabel(row.optString("LABR_GRP"));
                item.setNote(row.optString("STD_HRS"));
                items.add(item);
            }
            ((RecyclerView) dialog.findViewById(R.id.rvSearchResult)).setAdapter(new EditPartListAdapter(requireActivity(), items, 0, "", dialog, this));
        });
    }

    private static String labourQuery(String code, String group) {
        // The family, part group, model group and line codes are read from the session each time,
        // so they follow the vehicle of the current session.
        return "L_CD=" + code + "&FM_CD=" + RepairOrderSession.getInstance().getSettings().getFamilyCd()
                + "&LABRDESC=&Labr_GRP=" + group + "&PT_GROP=" + RepairOrderSession.getInstance().getSettings().getPartGroup()
                + "&ML_GROP_CD=" + RepairOrderSession.getInstance().getSettings().getModelGroupCode()
                + "&LN_CD=" + RepairOrderSession.getInstance().getSettings().getLineCode();
    }

    /** A labour of a menu group (MCT) may stand only once on the RO. */
    public void submitLabour(int index, String code, ServiceStatus item) {
        // Refuses the labour when any labour code already on the RO for this chassis matches the
        // picked one, compared ignoring case.
        for (CloseVerbatimAddLabour labour : database.getLabours(RepairOrderSession.getInstance().getSettings().getChassisNo())) {
            if (labour.getLabourCode().equalsIgnoreCase(item.getAmount())) {
                showError("This Labour is already added");
                return;
            }
        }
        openLabourItem(index, item);
    }

    /** Fetches the picked labour's rate and adds it to the RO (verbatim row index), customer paid. */
    public void openLabourItem(int index, ServiceStatus item) {
        // Sends the picked code unencoded, together with its own group, and reads only the first
        // row of the answer.
        lookup(ApiConfig.getLabourMasterByCodeUrl + labourQuery(item.getAmount(), item.getCategory()), data -> {
            JSONObject row = data.getJSONObject(0);
            // Uses the hours of the rate answer, falling back to the hours shown in the search
            // result.
            String hours = row.optString("STD_HRS", item.getNote());
            String rate = row.getDouble("FIXD_AMNT") == 0 ? row.getString("CUSTMR_RATE_PER_HOUR") : row.getString("FIXD_AMNT");
            // A zero fixed amount means hours times rate: a rate of "500" and 1.5 hours give
            // 750.0. A fixed amount of 1200 gives 1200 and ignores the hours.
            float amount = row.getDouble("FIXD_AMNT") == 0 ? Float.parseFloat(rate) * Float.parseFloat(hours) : Float.parseFloat(rate);
            ArrayList<ValuePair> billItems = billableTypes(new ArrayList<>());
            // Builds a fresh billable list so that the stored position matches the lists the
            // labour adapter builds with billableTypes.
            int billable = customerPaid(billItems);
            CloseVerbatimAddLabour labour = new CloseVerbatimAddLabour();
            labour.setVerbatimRowId(index);
            labour.setVerbatimChassisNumber(RepairOrderSession.getInstance().getSettings().getChassisNo());
            labour.setLabourCode(item.getAmount());
            labour.setLabourDescription(item.getTitle());
            labour.setLabourGroup(item.getCategory());
            labour.setLabourStdHours(hours);
            labour.setLabourAmount(rate);
            labour.setLabourCustomerRatePerHour(rate);
            labour.setLabourDiscountedAmount(String.valueOf(amount));
            labour.setLabourBillableName(billItems.get(billable).getFirst());
            labour.setLabourBillableType(AppConstants.CUSTOMER_BILLABLE_TYPE);
            labour.setLabourBillableTypePos("" + billable);
            labour.setLabourAmcFlag("false");
            labour.setLabourDiscountTypePos("0");
            // The customer takes the whole share, 100, and the other three shares are 0.
            labour.setLabourCust("100");
            labour.setLabourOem("0");
            labour.setLabourDir("0");
            labour.setLabourIns("0");
            labour.setLabourMod("false");
            labour.setLabourModfblInd("N");
            labour.setCalculatedAmount(amount);
            labour.setCalculatedAmountWithoutDiscount(amount);
            labour.setLabourFlagOut("false");
            labour.setLabourInsUpdateInd("I");
            labour.setLabourAddFromCreateOrEdit(1);
            database.insertLabour(labour);
            dismissSearch();
            refreshLines();
        });
    }

    /** The customer paid type's place among the billable types (0, the empty choice, when the session has none). */
    private static int customerPaid(ArrayList<ValuePair> billItems) {
        // Starts at 1 so that the empty choice never matches. Example: session types [Warranty,
        // Customer] give [empty, Warranty, Customer] and return 2. If none matches, the result is
        // 0.
        for (int i = 1; i < billItems.size(); i++) {
            if (AppConstants.CUSTOMER_BILLABLE_TYPE.equalsIgnoreCase(billItems.get(i).getSecond())) {
                return i;
            }
        }
        return 0;
    }

    /** The parts of the master whose number starts with the text; shown number, description. */
    private void searchPart(String partNumber, Dialog dialog) {
        if (partNumber.isEmpty()) {
            showError("Enter Part Number");
            return;
        }
        // Matches on the part number only, with an empty description filter.
        lookup(ApiConfig.partMasterByNumberUrl + "PartNumber=" + android.net.Uri.encode(partNumber) + "&SALSORGNZTN=A001&PartDesc=", data -> {
            ArrayList<ServiceMeta> items = new ArrayList<>();
            // Cleared before each search, so saveSelection only ever finds prices from the latest
            // result list; a missing MRP is stored as 0.
            partPrices.clear();
            for (int i = 0; i < data.length(); i++) {
                JSONObject row = data.getJSONObject(i);
                ServiceMeta item = new ServiceMeta();
                item.setOwnerId(row.getString("PART_NO"));
                item.setOwnerName(row.getString("PART_DESC"));
                partPrices.put(item.getOwnerId(), row.optDouble("MRP", 0));
                items.add(item);
            }
            ((RecyclerView) dialog.findViewById(R.id.rvSearchResult)).setAdapter(new PartListAdapter(requireActivity(), items, 0, "", dialog, this));
        });
    }

    /** A part picked from the search, at its price there. */
    public void saveSelection(String partNumber, String description, int index, String code) {
        Double price = partPrices.get(partNumber);
        // A part number that was not in the last search has no price and is added at 0.
        addPart(partNumber, description, price == null ? 0 : price, index, code);
    }

    /** A part picked with its price. */
    public void setPartData(int index, String code, ServiceAccount item) {
        // Here the part number comes from the account id and the description from the account
        // status; a null amount counts as 0.
        addPart(item.getAccountId(), item.getAccountStatus(), item.getAmount() == null ? 0 : item.getAmount(), index, code);
    }

    /** Adds the part to the RO (verbatim row index, menu code code): one, customer paid, at its rate. */
    private void addPart(String partNumber, String description, double rate, int index, String code) {
        // As for labours, the billable position is taken from a fresh billableTypes list so that
        // it lines up with the parts adapter's lists.
        ArrayList<ValuePair> billItems = billableTypes(new ArrayList<>());
        int billable = customerPaid(billItems);
        VehicleRecord part = new VehicleRecord();
        // The chassis number is stored with the part, as the key under which getParts reads it
        // back.
        part.setTitleText(RepairOrderSession.getInstance().getSettings().getChassisNo());
        part.setSlotCount(index);
        part.setCategory(partNumber);
        part.setLabel2(description);
        part.setHeader("NOS");
        part.setCode("1");
        part.setRegion("");
        // The rate is stored in several forms: as text, as a double, and cut down to an int, so
        // 249.75 becomes 249 in the two index fields.
        part.setSubCode(String.valueOf(rate));
        part.setNickname(String.valueOf(rate));
        part.setDiscount(rate);
        part.setTax(rate);
        part.setStartIndex((int) rate);
        part.setEndIndex((int) rate);
        part.setAddress(billItems.get(billable).getFirst());
        part.setPhone(AppConstants.CUSTOMER_BILLABLE_TYPE);
        part.setEmail("" + billable);
        part.setUnit("false");
        part.setSubCategory2("");
        part.setCode2("0");
        part.setCategory2("0");
        part.setZone("100");
        part.setSubCategory("0");
        part.setStatus("0");
        part.setStatusText2("0");
        part.setCategoryName("0");
        part.setStatusCode("");
        part.setStatusText("");
        part.setStatusCode2("");
        part.setSubCode2("false");
        // The flag is 1 only when a menu code came with the pick, and 0 for an empty code.
        part.setCounterValue(code.isEmpty() ? 0 : 1);
        part.setExtra2("I");
        part.setRating(1);
        database.insertPart(part);
        dismissSearch();
        refreshLines();
    }

    private void lookup(String url, com.jallarex.ui.ro.openro.verbatim.VerbatimFragment.DataHandler handler) {
        // Hands the request to the open-RO verbatim page's shared lookup, with this page's
        // activity; its errors are shown as OK dialogs here.
        com.jallarex.ui.ro.openro.verbatim.VerbatimFragment.lookup(getActivity(), url, handler, this::showError);
    }

    public void showError(String message) {
        showOkDialog(message);
    }

    /** A line was saved: the rows are shown again from the database. */
    public void selectTab(int position, String type) {
        // The position and type are ignored; any save simply redraws both lists.
        refreshLines();
    }

    public void confirmDeleteLabour(int labourRowId) {
        // The row is removed only after the user confirms.
        confirm("Do you want to delete this labour?", () -> database.deleteLabourById(labourRowId));
    }

    public void confirmDeletePart(int partRowId) {
        confirm("Do you want to delete this part?", () -> database.deletePartById(partRowId));
    }

    private void confirm(String message, Runnable action) {
        // Yes runs the action and then redraws. No only closes the dialog, so nothing is deleted.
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
