/*
 * Drives the repair-order pre-check form: it loads the order's saved pre-check data from the
 * server, shows it for editing, and posts the edited result back. Each time the fragment resumes
 * it fetches that data and fills the inventory, accessory and three standard-checklist lists. It
 * also restores the saved text fields, quantities, fuel rating and the horn, upholstery and
 * side-mirror choices. The shared fields are written by click listeners and by the adapter
 * callbacks putSubMenuSelection and setOtherDescVisible. When save is tapped,
 * collectSelectionsAndValidate turns those fields into id lists, validates them, and posts one
 * JSON body. On a success code it stores a BookingForm locally and moves the shared view model to
 * the next tab. onViewCreated must run initViews before onResume or save reads any view, list or
 * the network checker.
 */
package com.jallarex.ui.ro.openro.prechecklist;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseFragment;
import com.jallarex.common.quantityview.QuantityView;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import app.booking.BookingForm;
import app.booking.LevelRecord;
import app.database.PaperLessRoDatabase;
import app.repairorder.RepairOrderViewModel;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.util.NetworkChecker;

import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.VehicleChecklistDetails;

import logging.ErrorLogger;

import precheck.PreCheckCategory;
import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckSubMenu;

import session.HealthChecklistRepository;
import session.RepairOrderSession;

import adapter.AccessoryAdapter;
import adapter.CheckCategoryAdapter;
import adapter.InventoryAdapter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/* Pre-check screen
* 1. Inventory -> List
* 2. Standard Car Interior
* 3. Standard Car Exterior
* 4. Engine Compartment
* */

public class PreCheckList extends BaseFragment {

    /**
     * Created in initViews and queried by onResume and validateAndSubmit. The fragment lifecycle
     * runs onViewCreated before onResume, so it exists before the first network check.
     */
    private NetworkChecker networkChecker;

    /**
     * Each parent is a tappable header and each child is the body it shows or hides. The click
     * listeners in onViewCreated flip the child between VISIBLE and GONE.
     */
    private LinearLayout inventoryParent, standardParent, inventoryChild, standardChild;
    /**
     * Swapped between up_arrow and down_arrow by the header click listeners, following whether the
     * matching child is open.
     */
    private ImageView inventoryDropdownImage, standardDropdownImage;
    private CardView fuelCardView;

    /**
     * The inventory list uses a 3-column grid. The interior, exterior and engine lists get a
     * 2-column grid on tablets and a vertical linear list otherwise.
     */
    private RecyclerView inventoryRecycler, interiorRecycler, exteriorRecycler, engineRecycler;

    private InventoryAdapter inventoryAdapter;
    private GridLayoutManager inventoryLayoutManager;

    /**
     * Each adapter is built with a section code, 0, 1 or 2. This is the same code that
     * putSubMenuSelection takes to pick which submenu map to update.
     */
    private CheckCategoryAdapter interiorAdapter, exteriorAdapter, engineAdapter;
    private GridLayoutManager interiorGridManager, exteriorGridManager, engineGridManager;
    /**
     * Only one of the two manager sets is ever created, chosen by AppUtils2.isTablet in
     * onViewCreated. The other set stays null.
     */
    private LinearLayoutManager interiorLinearManager, exteriorLinearManager, engineLinearManager;

    /**
     * Inventory rows use app.booking.PreCheckCategory (ids, category and a check flag). The three
     * standard lists use the imported precheck.PreCheckCategory, which carries a checked flag, a
     * safety flag and submenus.
     */
    private ArrayList<app.booking.PreCheckCategory> inventoryItems = null;
    private ArrayList<PreCheckCategory> interiorItems = null;
    private ArrayList<PreCheckCategory> exteriorItems = null;
    private ArrayList<PreCheckCategory> engineItems = null;

    /**
     * Three segmented rows of three views each: horn tone, upholstery damage and side mirror.
     * Within a row, only the tapped view ever shows a selected background, and that choice is
     * mirrored in the matching selected* string.
     */
    TextView bothToneView, highToneView, lowToneView, tornView, bothUpholsteryView, brokenUpholsteryView, rightMirrorView, bothMirrorView, leftMirrorView;
    TextView saveNextButton;
    LinearLayout backImageLayout;
    /**
     * Shows the fuel rating as "n/10", with the rating truncated to an int.
     */
    TextView ratingCountText;
    TextView exteriorTitle, interiorTitle, engineTitle;
    RatingBar ratingBar;

    /**
     * Each holds the chosen label, or "" when nothing in its row is selected. These exact strings
     * go into the posted body and the local BookingForm, and applyRoDataToForm sets them back from
     * the server.
     */
    private String selectedHorns = "", selectedUpholstery = "", selectedSideMirror = "";

    /**
     * Rebuilt from the adapters' data and the submenu maps on every save tap. postPreCheckData
     * then flattens each list into a comma-separated string.
     */
    private ArrayList<Integer> selectedInventoryIds = null, selectedInteriorSubIds = null, selectedExteriorSubIds = null, selectedEngineSubIds = null;

    private View bottomPrecheckView;

    private CheckBox nonGenAccCheckBox;
    private RecyclerView nonGenAccRecycler;
    private GridLayoutManager nonGenLayoutManager;
    /**
     * One LevelRecord per server accessory: level holds the accessory Id, label the Name, and
     * active the IsCheck flag. On save, every active record adds its level to
     * selectedAccessoryIds.
     */
    private ArrayList<LevelRecord> accessoryItems = null;
    private ArrayList<Integer> selectedAccessoryIds = null;
    private AccessoryAdapter accessoryAdapter;
    /**
     * All three fields get AppUtils2.unsafeCharFilter in onViewCreated. The other-description
     * field only counts in validation while it is visible.
     */
    private EditText nonGenAccOtherDescEdit, descriptionEdit, standardRemarkEdit;

    /**
     * Rebuilt on every postPreCheckData call from the JSON body of that call.
     */
    private StringEntity requestEntity;
    /**
     * Counter widgets whose getQuantity values are sent as numbers in the body and stored as
     * strings in the local BookingForm. applyRoDataToForm sets them from server strings.
     */
    private QuantityView floorMatQuantity, speakerQuantity, dollQuantity, cdDvdQuantity, fogLampQuantity, wheelCapQuantity,
            mudFlapQuantity, wiperBladeQuantity;
    /**
     * Refreshed as a side effect of the assignment inside the conditions in onResume and
     * validateAndSubmit.
     */
    private Boolean networkAvailable = false;
    private ConstraintLayout rootLayout;

    /**
     * Each map links a main menu id to the submenu id chosen for it, so a menu holds at most one
     * choice. putSubMenuSelection fills them and collectSelectionsAndValidate reads their values.
     */
    Map<Integer, Integer> interiorSubMenuMap = new HashMap<>(),
            exteriorSubMenuMap = new HashMap<>(),
            engineSubMenuMap = new HashMap<>();

    /**
     * Activity-scoped, so the tab fragments of the same activity share it for tab navigation and
     * for passing the saved RO id.
     */
    private RepairOrderViewModel viewModel;
    /**
     * Local store whose rows are looked up and updated by the current chassis number from
     * RepairOrderSession.
     */
    private PaperLessRoDatabase roLocalDatabase;


    // To save model in Local DB
    private void saveRoDetailsLocally(String responseRoId) {

        // Copies the current widget state into a fresh BookingForm. Quantities become strings
        // through "" + int, so a floor-mat count of 2 is stored as "2". The inventory and standard
        // interior/exterior fields are written as empty strings.
        BookingForm bookingForm = new BookingForm();
        bookingForm.setInventoryCheck("");
        bookingForm.setHorns(selectedHorns);
        bookingForm.setUpholstery(selectedUpholstery);
        bookingForm.setFloorMat("" + floorMatQuantity.getQuantity());
        bookingForm.setSpeaker("" + speakerQuantity.getQuantity());
        bookingForm.setDollIdol("" + dollQuantity.getQuantity());
        bookingForm.setCdDvd("" + cdDvdQuantity.getQuantity());
        bookingForm.setFogLamp("" + fogLampQuantity.getQuantity());
        bookingForm.setSideMirror(selectedSideMirror);
        // The cast truncates the rating, so 6.5 is stored as 6.
        bookingForm.setFuelLevel((int) ratingBar.getRating());
        bookingForm.setDescription(descriptionEdit.getText().toString());
        bookingForm.setStandardCarInterior("");
        bookingForm.setStandardCarExterior("");

        viewModel.setServiceCount(responseRoId);

        // Integer.parseInt throws NumberFormatException when the server RoId is not numeric. The
        // try/catch in postPreCheckData's onSuccess then logs it, and the tab change after this
        // call is skipped.
        bookingForm.setSavedRoId(Integer.parseInt(responseRoId));
        // Updates the stored record for the current chassis number with this form and the parsed
        // RO id.
        roLocalDatabase.updatePcInventory(RepairOrderSession.getInstance().getSettings().getChassisNo(), bookingForm);
    }

    // Fills the form with the data already saved for this RO
    private void applyRoDataToForm(JSONObject roData) {
        // A field is applied only when its string is non-empty and not the literal "null", because
        // org.json returns "null" for a JSON null. getString throws when a key is absent, which
        // stops the method at that field, leaves earlier fields applied, and lands in the catch
        // below.
        try {
            if (roData != null && roData.length() > 0) {
                if (roData.getString("Discription") != null && !roData.getString("Discription").isEmpty()
                        && !roData.getString("Discription").equals("null"))
                    descriptionEdit.setText(roData.getString("Discription"));
                if (roData.getString("StandardChecklistRemark") != null && !roData.getString("StandardChecklistRemark").isEmpty()
                        && !roData.getString("StandardChecklistRemark").equals("null"))
                    standardRemarkEdit.setText(roData.getString("StandardChecklistRemark"));
                if (roData.getString("SideMirror") != null && !roData.getString("SideMirror").isEmpty()
                        && !roData.getString("SideMirror").equals("null")) {
                    // Matching ignores case, so "both" also selects the middle view. Any other
                    // non-empty value clears all three mirror views and the stored choice.
                    if (roData.getString("SideMirror").equalsIgnoreCase("Both")) {
                        bothMirrorView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                        rightMirrorView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        leftMirrorView.setBackgroundResource(R.drawable.left_curve_unselected);
                        selectedSideMirror = "Both";
                    } else if (roData.getString("SideMirror").equalsIgnoreCase("Left")) {
                        bothMirrorView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        rightMirrorView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        leftMirrorView.setBackgroundResource(R.drawable.left_curve_selected_lite);
                        selectedSideMirror = "Left";
                    } else if (roData.getString("SideMirror").equalsIgnoreCase("Right")) {
                        bothMirrorView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        rightMirrorView.setBackgroundResource(R.drawable.right_curve_selected_lite);
                        leftMirrorView.setBackgroundResource(R.drawable.left_curve_unselected);
                        selectedSideMirror = "Right";
                    } else {
                        bothMirrorView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        rightMirrorView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        leftMirrorView.setBackgroundResource(R.drawable.left_curve_unselected);
                        selectedSideMirror = "";
                    }
                }
                // Same three-way restore as the mirror row, mapping "Low Tone", "High Tone" and
                // "Both" to the left, right and middle views.
                if (roData.getString("Horns") != null && !roData.getString("Horns").isEmpty()
                        && !roData.getString("Horns").equals("null")) {
                    if (roData.getString("Horns").equalsIgnoreCase("Low Tone")) {
                        bothToneView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        lowToneView.setBackgroundResource(R.drawable.left_curve_selected_lite);
                        highToneView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        selectedHorns = "Low Tone";
                    } else if (roData.getString("Horns").equalsIgnoreCase("High Tone")) {
                        bothToneView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        lowToneView.setBackgroundResource(R.drawable.left_curve_unselected);
                        highToneView.setBackgroundResource(R.drawable.right_curve_selected_lite);
                        selectedHorns = "High Tone";
                    } else if (roData.getString("Horns").equalsIgnoreCase("Both")) {
                        bothToneView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                        lowToneView.setBackgroundResource(R.drawable.left_curve_unselected);
                        highToneView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        selectedHorns = "Both";
                    } else {
                        bothToneView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        lowToneView.setBackgroundResource(R.drawable.left_curve_unselected);
                        highToneView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        selectedHorns = "";
                    }
                }
                // Same pattern for upholstery, with "Torn" on the left, "Broken" on the right and
                // "Both" in the middle.
                if (roData.getString("Upholstery") != null && !roData.getString("Upholstery").isEmpty()
                        && !roData.getString("Upholstery").equals("null")) {
                    if (roData.getString("Upholstery").equalsIgnoreCase("Torn")) {
                        bothUpholsteryView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        tornView.setBackgroundResource(R.drawable.left_curve_selected_lite);
                        brokenUpholsteryView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        selectedUpholstery = "Torn";
                    } else if (roData.getString("Upholstery").equalsIgnoreCase("Broken")) {
                        bothUpholsteryView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        tornView.setBackgroundResource(R.drawable.left_curve_unselected);
                        brokenUpholsteryView.setBackgroundResource(R.drawable.right_curve_selected_lite);
                        selectedUpholstery = "Broken";
                    } else if (roData.getString("Upholstery").equalsIgnoreCase("Both")) {
                        bothUpholsteryView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                        tornView.setBackgroundResource(R.drawable.left_curve_unselected);
                        brokenUpholsteryView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        selectedUpholstery = "Both";
                    } else {
                        bothUpholsteryView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        tornView.setBackgroundResource(R.drawable.left_curve_unselected);
                        brokenUpholsteryView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        selectedUpholstery = "";
                    }
                }
                // The saved level is parsed as a float, so "7" gives a rating of 7.0, and the
                // rating listener then shows "7/10". A non-numeric value throws and is caught
                // below.
                if (roData.getString("FuelLevel") != null && !roData.getString("FuelLevel").isEmpty()
                        && !roData.getString("FuelLevel").equals("null"))
                    ratingBar.setRating(Float.parseFloat(roData.getString("FuelLevel")));
                // The description field is shown and filled only when saved text exists; otherwise
                // it is hidden.
                if (roData.getString("accessoriestext") != null && !roData.getString("accessoriestext").isEmpty()
                        && !roData.getString("accessoriestext").equals("null")) {
                    if (!roData.getString("accessoriestext").toString().equalsIgnoreCase("")) {
                        nonGenAccOtherDescEdit.setVisibility(View.VISIBLE);
                        nonGenAccOtherDescEdit.setText(roData.getString("accessoriestext"));
                    } else nonGenAccOtherDescEdit.setVisibility(View.GONE);
                } else nonGenAccOtherDescEdit.setVisibility(View.GONE);

                if (roData.getString("NonGenuineAccType") != null && !roData.getString("NonGenuineAccType").isEmpty()
                        && !roData.getString("NonGenuineAccType").equals("null")) {
                    // getBoolean accepts a JSON boolean or the strings "true"/"false". Any other
                    // value throws, which skips the remaining fields.
                    if (roData.getBoolean("NonGenuineAccType")) {
                        nonGenAccCheckBox.setChecked(true);
                        nonGenAccRecycler.setVisibility(View.VISIBLE);
                    } else {
                        nonGenAccCheckBox.setChecked(false);
                        nonGenAccRecycler.setVisibility(View.GONE);
                    }
                } else {
                    nonGenAccCheckBox.setChecked(false);
                    nonGenAccRecycler.setVisibility(View.GONE);
                }

                // Each count is parsed as an int, so "3" sets the wheel-cap counter to 3. A
                // non-integer string throws and stops the restore here.
                if (roData.getString("wheel_cap") != null && !roData.getString("wheel_cap").isEmpty()
                        && !roData.getString("wheel_cap").equals("null"))
                    wheelCapQuantity.setQuantity(Integer.parseInt(roData.getString("wheel_cap")));
                if (roData.getString("mud_flap") != null && !roData.getString("mud_flap").isEmpty()
                        && !roData.getString("mud_flap").equals("null"))
                    mudFlapQuantity.setQuantity(Integer.parseInt(roData.getString("mud_flap")));
                if (roData.getString("wiper_blade") != null && !roData.getString("wiper_blade").isEmpty()
                        && !roData.getString("wiper_blade").equals("null"))
                    wiperBladeQuantity.setQuantity(Integer.parseInt(roData.getString("wiper_blade")));
                if (roData.getString("FloorMat") != null && !roData.getString("FloorMat").isEmpty()
                        && !roData.getString("FloorMat").equals("null"))
                    floorMatQuantity.setQuantity(Integer.parseInt(roData.getString("FloorMat")));
                if (roData.getString("speaker") != null && !roData.getString("speaker").isEmpty()
                        && !roData.getString("speaker").equals("null"))
                    speakerQuantity.setQuantity(Integer.parseInt(roData.getString("speaker")));
                if (roData.getString("Doll_Idol") != null && !roData.getString("Doll_Idol").isEmpty()
                        && !roData.getString("Doll_Idol").equals("null"))
                    dollQuantity.setQuantity(Integer.parseInt(roData.getString("Doll_Idol")));
                if (roData.getString("CD_DVD") != null && !roData.getString("CD_DVD").isEmpty()
                        && !roData.getString("CD_DVD").equals("null"))
                    cdDvdQuantity.setQuantity(Integer.parseInt(roData.getString("CD_DVD")));
                if (roData.getString("Foglamp") != null && !roData.getString("Foglamp").isEmpty()
                        && !roData.getString("Foglamp").equals("null"))
                    fogLampQuantity.setQuantity(Integer.parseInt(roData.getString("Foglamp")));
            }
        } catch (Exception e) {
            // Errors are only logged. Fields applied before the failure keep their new values.
            ErrorLogger.logException(e);
        }
    }

    // Non genuine accessories validation
    private void validateAndSubmit() {
        // The checks run in order and the first failure shows one dialog. ArrayList.toString gives
        // "[]" for an empty list, and removing the brackets leaves "", so a checked box with no
        // selected accessory is rejected.
        if (nonGenAccCheckBox.isChecked() && (selectedAccessoryIds.toString().replace("[", "").replace("]", "").equalsIgnoreCase("")))
            showTwoButtonDialog(getActivity(), getResources().getString(R.string.dialog_header), "Select non-genuine accessories", "Ok", "", "ERROR");
        else if (nonGenAccOtherDescEdit.getVisibility() == View.VISIBLE && nonGenAccOtherDescEdit.getText().toString().equalsIgnoreCase(""))
            showTwoButtonDialog(getActivity(), getResources().getString(R.string.dialog_header), "Enter non-genuine accessories description", "Ok", "", "ERROR");
        else if ((networkAvailable = networkChecker.isNetworkAvailable()))
            postPreCheckData();
        else showNoNetworkMessage();
    }

    /**
     * Binds most views and creates empty lists, so later code can call size, clear and add without
     * null checks. Anything reading these fields must run after this call.
     */
    private void initViews(View view) {
        ratingCountText = view.findViewById(R.id.tvRatingCOunt);
        inventoryDropdownImage = view.findViewById(R.id.imgDropDown);
        inventoryParent = view.findViewById(R.id.llInventryParent);
        inventoryChild = view.findViewById(R.id.llInventryChild);
        standardDropdownImage = view.findViewById(R.id.imgStandrdDropdown);
        standardParent = view.findViewById(R.id.llStandardParent);
        standardChild = view.findViewById(R.id.llStandardChild);
        inventoryRecycler = view.findViewById(R.id.rvInventry);
        standardParent = view.findViewById(R.id.llStandardParent);
        interiorRecycler = view.findViewById(R.id.rvStandardCarInterior);
        exteriorRecycler = view.findViewById(R.id.rvStandardCarExterior);
        engineRecycler = view.findViewById(R.id.rvEngineComprtmnt);
        fuelCardView = view.findViewById(R.id.cardviewFuel);
        exteriorTitle = view.findViewById(R.id.tvExterior);
        interiorTitle = view.findViewById(R.id.tvInterior);
        engineTitle = view.findViewById(R.id.tvEngineCompartment);
        bottomPrecheckView = view.findViewById(R.id.bottomPrecheck);
        inventoryItems = new ArrayList<>();
        interiorItems = new ArrayList<>();
        exteriorItems = new ArrayList<>();
        engineItems = new ArrayList<>();
        // Inventory rows are laid out three per row.
        inventoryLayoutManager = new GridLayoutManager(getActivity(), 3);
        inventoryRecycler.setLayoutManager(inventoryLayoutManager);
        floorMatQuantity = view.findViewById(R.id.quantityFloor);
        speakerQuantity = view.findViewById(R.id.quantitySpeaker);
        dollQuantity = view.findViewById(R.id.quantityDoll);
        cdDvdQuantity = view.findViewById(R.id.quantityCD);
        fogLampQuantity = view.findViewById(R.id.quantityFog);
        wheelCapQuantity = view.findViewById(R.id.quantityWheelCap);
        mudFlapQuantity = view.findViewById(R.id.quantityMudFlap);
        wiperBladeQuantity = view.findViewById(R.id.quantityWiperBlade);
        selectedAccessoryIds = new ArrayList<>();
        selectedInventoryIds = new ArrayList<>();
        selectedInteriorSubIds = new ArrayList<>();
        selectedExteriorSubIds = new ArrayList<>();
        selectedEngineSubIds = new ArrayList<>();
        nonGenAccCheckBox = view.findViewById(R.id.checkBoxNonGenAcc);
        nonGenAccRecycler = view.findViewById(R.id.rvNonGenAccessries);
        nonGenLayoutManager = new GridLayoutManager(getActivity(), 3);
        nonGenAccOtherDescEdit = view.findViewById(R.id.etNonGenAccessriesOtherDesc);
        nonGenAccRecycler.setLayoutManager(nonGenLayoutManager);
        rootLayout = view.findViewById(R.id.consPrecheck);
        // Built here so onResume, which runs after onViewCreated, can check the network.
        networkChecker = new NetworkChecker(getActivity());
    }

    /**
     * The View parameter lets the save button use this method directly as its click listener. The
     * id lists are emptied first, so repeated taps do not pile up duplicate ids.
     */
    private void collectSelectionsAndValidate(View v) {
        // Clear previously collected selections
        if (selectedInventoryIds.size() > 0)
            selectedInventoryIds.clear();
        if (selectedInteriorSubIds.size() > 0)
            selectedInteriorSubIds.clear();
        if (selectedAccessoryIds.size() > 0)
            selectedAccessoryIds.clear();
        if (selectedExteriorSubIds.size() > 0)
            selectedExteriorSubIds.clear();
        if (selectedEngineSubIds.size() > 0)
            selectedEngineSubIds.clear();

        // Takes the PreCheckId of every inventory row whose isCheckSelectedType flag is true at
        // tap time.
        for (int i = 0; i < inventoryItems.size(); i++)
            if (inventoryItems.get(i).isCheckSelectedType())
                selectedInventoryIds.add(inventoryItems.get(i).getPreCheckId());

        for (int i = 0; i < accessoryItems.size(); i++)
            if (accessoryItems.get(i).isActive())
                selectedAccessoryIds.add(accessoryItems.get(i).getLevel());

        // Values come out in HashMap iteration order, not in the order the submenus were picked.
        // For example, {5→12, 3→9} may yield [9, 12].
        for (int subMenuIDs : interiorSubMenuMap.values())
            selectedInteriorSubIds.add(subMenuIDs);

        for (int subMenuIDs : exteriorSubMenuMap.values())
            selectedExteriorSubIds.add(subMenuIDs);

        for (int subMenuIDs : engineSubMenuMap.values())
            selectedEngineSubIds.add(subMenuIDs);
        // Runs after collection because its first check reads selectedAccessoryIds.
        validateAndSubmit();
    }

    /**
     * 1 shows the other-description field. Any other value hides it and clears its text, so a
     * hidden description is neither validated nor restored from old input.
     */
    public void setOtherDescVisible(int paramInt) {
        if (paramInt == 1) {
            nonGenAccOtherDescEdit.setVisibility(View.VISIBLE);
        } else {
            nonGenAccOtherDescEdit.setVisibility(View.GONE);
            nonGenAccOtherDescEdit.setText("");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.pre_check_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reloads the server data and
        // reapplies the saved values over the current form.
        if ((networkAvailable = networkChecker.isNetworkAvailable()))
            fetchPreCheckData();
        else showNoNetworkMessage();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skips all setup when the fragment is not attached to an activity.
        if (isAdded()) {

            viewModel = new ViewModelProvider(requireActivity()).get(RepairOrderViewModel.class);

            // Must come before the lines below, which use nonGenAccOtherDescEdit, inventoryChild
            // and the recyclers bound there.
            initViews(view);
            ratingBar = view.findViewById(R.id.rating_bar);
            backImageLayout = view.findViewById(R.id.back_image);
            lowToneView = view.findViewById(R.id.low_tone);
            bothToneView = view.findViewById(R.id.both_tone);
            highToneView = view.findViewById(R.id.high_tone);
            tornView = view.findViewById(R.id.torn);
            bothUpholsteryView = view.findViewById(R.id.both_UpHolstery);
            brokenUpholsteryView = view.findViewById(R.id.broken);
            leftMirrorView = view.findViewById(R.id.left_mirror);
            bothMirrorView = view.findViewById(R.id.both_mirror);
            rightMirrorView = view.findViewById(R.id.right_mirror);
            saveNextButton = view.findViewById(R.id.save_next);
            roLocalDatabase = new PaperLessRoDatabase(getActivity());
            descriptionEdit = view.findViewById(R.id.etDescription);
            standardRemarkEdit = view.findViewById(R.id.etStandardCheckListRemark);
            accessoryItems = new ArrayList<>();
            // setFilters replaces the whole filter array, so each field ends up with this one
            // filter.
            descriptionEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
            nonGenAccOtherDescEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
            standardRemarkEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
            standardParent.setVisibility(View.GONE);
            inventoryChild.setVisibility(View.GONE);
            standardRemarkEdit.setVisibility(View.GONE);
            interiorRecycler.setVisibility(View.GONE);
            exteriorRecycler.setVisibility(View.GONE);
            exteriorTitle.setVisibility(View.GONE);
            interiorTitle.setVisibility(View.GONE);
            // Tablets get two checklist cards per row; phones get a single column.
            if (AppUtils2.isTablet(getActivity())) {
                interiorGridManager = new GridLayoutManager(getActivity(), 2);
                interiorRecycler.setLayoutManager(interiorGridManager);
                exteriorGridManager = new GridLayoutManager(getActivity(), 2);
                exteriorRecycler.setLayoutManager(exteriorGridManager);
                engineGridManager = new GridLayoutManager(getActivity(), 2);
                engineRecycler.setLayoutManager(engineGridManager);
            } else {
                interiorLinearManager = new LinearLayoutManager(getActivity());
                interiorRecycler.setLayoutManager(interiorLinearManager);
                exteriorLinearManager = new LinearLayoutManager(getActivity());
                exteriorRecycler.setLayoutManager(exteriorLinearManager);
                engineLinearManager = new LinearLayoutManager(getActivity());
                engineRecycler.setLayoutManager(engineLinearManager);
            }

            // Sets tab 1 when the session's extra-tab flag is "Yes" (any case) and tab 0
            // otherwise, then asks the view model to go back.
            backImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selects the tab to return to, then goes back
                    if (RepairOrderSession.getInstance().getSettings().getExtraTabFlag().equalsIgnoreCase("Yes"))
                        viewModel.resetTab(1);
                    else viewModel.resetTab(0);

                    viewModel.goBack();
                }
            });

            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                    // The rating is truncated, so 7.5 shows "7/10".
                    ratingCountText.setText((int) ratingBar.getRating() + "/" + 10);
                }
            });

            // Sets the label once for the starting rating, since the listener fires only on later
            // changes.
            ratingCountText.setText((int) ratingBar.getRating() + "/" + 10);

            // Selection is read from the view's background: its ConstantState is compared with
            // that of a freshly loaded selected drawable. Tapping the selected view clears the
            // whole row to ""; tapping it otherwise selects it and unselects the other two.
            bothMirrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bothMirrorView.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.without_curve_selected_blue).getConstantState())) {
                        bothMirrorView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        rightMirrorView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        leftMirrorView.setBackgroundResource(R.drawable.left_curve_unselected);
                        selectedSideMirror = "";
                    } else {
                        bothMirrorView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                        rightMirrorView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        leftMirrorView.setBackgroundResource(R.drawable.left_curve_unselected);
                        selectedSideMirror = "Both";
                    }
                }
            });
            // Same toggle for the left mirror, compared against left_curve_selected_lite.
            leftMirrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (leftMirrorView.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.left_curve_selected_lite).getConstantState())) {
                        bothMirrorView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        rightMirrorView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        leftMirrorView.setBackgroundResource(R.drawable.left_curve_unselected);
                        selectedSideMirror = "";
                    } else {
                        bothMirrorView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        rightMirrorView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        leftMirrorView.setBackgroundResource(R.drawable.left_curve_selected_lite);
                        selectedSideMirror = "Left";
                    }
                }
            });
            // Same toggle for the right mirror, compared against right_curve_selected_lite.
            rightMirrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rightMirrorView.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.right_curve_selected_lite).getConstantState())) {
                        bothMirrorView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        rightMirrorView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        leftMirrorView.setBackgroundResource(R.drawable.left_curve_unselected);
                        selectedSideMirror = "";
                    } else {
                        bothMirrorView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        rightMirrorView.setBackgroundResource(R.drawable.right_curve_selected_lite);
                        leftMirrorView.setBackgroundResource(R.drawable.left_curve_unselected);
                        selectedSideMirror = "Right";
                    }
                }
            });
            // The upholstery row uses the same background-based toggle, giving "Torn", "Broken",
            // "Both" or "" when deselected.
            tornView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tornView.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.left_curve_selected_lite).getConstantState())) {
                        bothUpholsteryView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        tornView.setBackgroundResource(R.drawable.left_curve_unselected);
                        brokenUpholsteryView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        selectedUpholstery = "";
                    } else {
                        bothUpholsteryView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        tornView.setBackgroundResource(R.drawable.left_curve_selected_lite);
                        brokenUpholsteryView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        selectedUpholstery = "Torn";
                    }
                }
            });
            brokenUpholsteryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (brokenUpholsteryView.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.right_curve_selected_lite).getConstantState())) {
                        bothUpholsteryView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        tornView.setBackgroundResource(R.drawable.left_curve_unselected);
                        brokenUpholsteryView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        selectedUpholstery = "";
                    } else {
                        bothUpholsteryView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        tornView.setBackgroundResource(R.drawable.left_curve_unselected);
                        brokenUpholsteryView.setBackgroundResource(R.drawable.right_curve_selected_lite);
                        selectedUpholstery = "Broken";
                    }
                }
            });
            bothUpholsteryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bothUpholsteryView.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.without_curve_selected_blue).getConstantState())) {
                        bothUpholsteryView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        tornView.setBackgroundResource(R.drawable.left_curve_unselected);
                        brokenUpholsteryView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        selectedUpholstery = "";
                    } else {
                        bothUpholsteryView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                        tornView.setBackgroundResource(R.drawable.left_curve_unselected);
                        brokenUpholsteryView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        selectedUpholstery = "Both";
                    }
                }
            });
            // The horn row follows the same rule, giving "Low Tone", "Both", "High Tone" or ""
            // when deselected.
            lowToneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lowToneView.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.left_curve_selected_lite).getConstantState())) {
                        lowToneView.setBackgroundResource(R.drawable.left_curve_unselected);
                        highToneView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        bothToneView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        selectedHorns = "";
                    } else {
                        lowToneView.setBackgroundResource(R.drawable.left_curve_selected_lite);
                        highToneView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        bothToneView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        selectedHorns = "Low Tone";
                    }
                }
            });
            bothToneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bothToneView.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.without_curve_selected_blue).getConstantState())) {
                        bothToneView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        lowToneView.setBackgroundResource(R.drawable.left_curve_unselected);
                        highToneView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        selectedHorns = "";
                    } else {
                        bothToneView.setBackgroundResource(R.drawable.without_curve_selected_blue);
                        lowToneView.setBackgroundResource(R.drawable.left_curve_unselected);
                        highToneView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        selectedHorns = "Both";
                    }
                }
            });
            highToneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (highToneView.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.right_curve_selected_lite).getConstantState())) {
                        bothToneView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        lowToneView.setBackgroundResource(R.drawable.left_curve_unselected);
                        highToneView.setBackgroundResource(R.drawable.right_curve_unseleted);
                        selectedHorns = "";
                    } else {
                        bothToneView.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        lowToneView.setBackgroundResource(R.drawable.left_curve_unselected);
                        highToneView.setBackgroundResource(R.drawable.right_curve_selected_lite);
                        selectedHorns = "High Tone";
                    }
                }
            });


            // Method reference, which is possible because collectSelectionsAndValidate takes a
            // single View like onClick.
            saveNextButton.setOnClickListener(PreCheckList.this::collectSelectionsAndValidate);


            // Starting state: the inventory section is open and the standard section is collapsed.
            inventoryChild.setVisibility(View.VISIBLE);
            inventoryDropdownImage.setImageResource(R.drawable.up_arrow);

            standardChild.setVisibility(View.GONE);
            standardDropdownImage.setImageResource(R.drawable.up_arrow);

            // Each tap flips the inventory body and swaps its arrow icon to match.
            inventoryParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inventoryChild.getVisibility() == View.VISIBLE) {
                        inventoryChild.setVisibility(View.GONE);
                        inventoryDropdownImage.setImageResource(R.drawable.down_arrow);
                    } else {
                        inventoryChild.setVisibility(View.VISIBLE);
                        inventoryDropdownImage.setImageResource(R.drawable.up_arrow);
                    }
                }
            });

            standardParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (standardChild.getVisibility() == View.VISIBLE) {
                        standardChild.setVisibility(View.GONE);
                        standardDropdownImage.setImageResource(R.drawable.down_arrow);
                    } else {
                        standardChild.setVisibility(View.VISIBLE);
                        standardDropdownImage.setImageResource(R.drawable.up_arrow);
                    }
                }
            });

            // Calling setChecked with the value already held does not fire this listener again.
            // Unchecking hides the accessory list and description, then replaces every accessory
            // with an inactive copy that keeps its level and label. A new adapter is set, so
            // re-checking starts with nothing selected.
            nonGenAccCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        nonGenAccCheckBox.setChecked(true);
                        nonGenAccRecycler.setVisibility(View.VISIBLE);
                    } else {
                        nonGenAccCheckBox.setChecked(false);
                        nonGenAccRecycler.setVisibility(View.GONE);
                        nonGenAccOtherDescEdit.setVisibility(View.GONE);
                        for (int i = 0; i < accessoryItems.size(); i++) {
                            final LevelRecord item = new LevelRecord();
                            item.setLevel(accessoryItems.get(i).getLevel());
                            item.setLabel(accessoryItems.get(i).getLabel());
                            item.setActive(false);
                            accessoryItems.set(i, item);
                        }
                        accessoryAdapter = new AccessoryAdapter(getActivity(), accessoryItems, PreCheckList.this);
                        nonGenAccRecycler.setAdapter(accessoryAdapter);
                    }
                }
            });

        }
    }

    /**
     * Adapter callback that records one submenu choice per main menu. put overwrites, so put(4,
     * 10) followed by put(4, 11) leaves 4→11. Types other than 0, 1 and 2 are ignored.
     */
    public void putSubMenuSelection(int preCheckMainMenuId, int preChecksubMenuId, int selectPreCheckType) {

//        Interior -   0
//        Exterior -   1
//        Engine   -   2

        if (selectPreCheckType == 0) {
            if (interiorSubMenuMap.containsKey(preCheckMainMenuId))
                interiorSubMenuMap.put(preCheckMainMenuId, preChecksubMenuId);
            else interiorSubMenuMap.put(preCheckMainMenuId, preChecksubMenuId);
        } else if (selectPreCheckType == 1) {
            if (exteriorSubMenuMap.containsKey(preCheckMainMenuId))
                exteriorSubMenuMap.put(preCheckMainMenuId, preChecksubMenuId);
            else exteriorSubMenuMap.put(preCheckMainMenuId, preChecksubMenuId);

        } else if (selectPreCheckType == 2) {
            if (engineSubMenuMap.containsKey(preCheckMainMenuId))
                engineSubMenuMap.put(preCheckMainMenuId, preChecksubMenuId);
            else engineSubMenuMap.put(preCheckMainMenuId, preChecksubMenuId);
        }
    }

    /**
     * Requests only when the local database has a record for the session's chassis number, and
     * uses the RoId of the first row. With roID 120 the query ends "RoId=120&IsBEV=" followed by
     * viewModel.isReadyForSubmit(). The subscription-key header carries
     * RepairOrderSession.getBlankValue(false).
     */
    public void fetchPreCheckData() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.connectTimeout);
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        ArrayList<BookingForm> arrRoNumbers = roLocalDatabase.loadRepairOrders(RepairOrderSession.getInstance().getSettings().getChassisNo());
        if (!arrRoNumbers.isEmpty()) {
            int roID = arrRoNumbers.get(0).getRoId();
            ErrorLogger.log("getPreCheckData roId" + roID);

            client.get(getActivity(), ApiConfig.getPreCheckUrl + "RoId=" + "" + roID + "&IsBEV=" + viewModel.isReadyForSubmit(), null, new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    // onStart calls hideLoaderIfAttached, and each failure and success handler
                    // also calls hideLoader.
                    PreCheckList.this.hideLoaderIfAttached();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    hideLoader();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    hideLoader();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    hideLoader();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    hideLoader();
                    try {
                        // Expects Data with Inventory, accessories, roData and Standard, which in
                        // turn holds CarExt, CarInt and EngineCompartment. The get* calls throw on
                        // a missing key, so none of the lists below are rebuilt and the catch logs
                        // it.
                        JSONObject getDataJsonObject = response.getJSONObject("Data");
                        JSONArray inventoryArray = getDataJsonObject.getJSONArray("Inventory");
                        JSONArray accessoryArray = getDataJsonObject.getJSONArray("accessories");
                        JSONObject standardJsonObject = getDataJsonObject.getJSONObject("Standard");
                        JSONArray exteriorArray = standardJsonObject.getJSONArray("CarExt");
                        JSONArray interiorArray = standardJsonObject.getJSONArray("CarInt");
                        JSONArray engineCompartmentArray = standardJsonObject.getJSONArray("EngineCompartment");
                        JSONObject roDataJsonObject = getDataJsonObject.getJSONObject("roData");
                        // Applied before the lists are rebuilt. The text fields, quantities and
                        // the three segmented choices are therefore restored even if a later list
                        // fails.
                        if (roDataJsonObject != null)
                            applyRoDataToForm(roDataJsonObject);

                        // The inventory list is rebuilt from scratch and given a new adapter, so
                        // stale rows from an earlier resume are dropped.
                        if (inventoryArray != null && inventoryArray.length() > 0) {
                            inventoryRecycler.setVisibility(View.VISIBLE);
                            if (!inventoryItems.isEmpty())
                                inventoryItems.clear();

                            for (int i = 0; i < inventoryArray.length(); i++) {
                                final app.booking.PreCheckCategory item = new app.booking.PreCheckCategory();
                                item.setPreCheckId(inventoryArray.getJSONObject(i).getInt("PreCheckId"));
                                item.setPreCheckName(inventoryArray.getJSONObject(i).getString("PreCheckName"));
                                item.setCategoryName(inventoryArray.getJSONObject(i).getString("CategoryName"));
                                item.setCategoryId(inventoryArray.getJSONObject(i).getInt("CategoryId"));
                                item.setCheckSelectedType(inventoryArray.getJSONObject(i).getBoolean("IsCheck"));
                                inventoryItems.add(item);
                            }
                            inventoryAdapter = new InventoryAdapter(getActivity(), inventoryItems, PreCheckList.this);
                            inventoryRecycler.setAdapter(inventoryAdapter);
                        } else inventoryRecycler.setVisibility(View.GONE);
                        // Both the accessory list and the collected ids are reset here. IsCheck
                        // marks which accessories start active, and the checkbox is hidden when
                        // the server sends none.
                        if (accessoryArray != null && accessoryArray.length() > 0) {
                            nonGenAccCheckBox.setVisibility(View.VISIBLE);
                            if (accessoryItems.size() > 0) {
                                accessoryItems.clear();
                            }
                            if (!selectedAccessoryIds.isEmpty())
                                selectedAccessoryIds.clear();
                            for (int i = 0; i < accessoryArray.length(); i++) {
                                final LevelRecord item = new LevelRecord();
                                item.setLevel(accessoryArray.getJSONObject(i).getInt("Id"));
                                item.setLabel(accessoryArray.getJSONObject(i).getString("Name"));
                                item.setActive(accessoryArray.getJSONObject(i).getBoolean("IsCheck"));
                                accessoryItems.add(item);
                            }
                            accessoryAdapter = new AccessoryAdapter(getActivity(), accessoryItems, PreCheckList.this);
                            nonGenAccRecycler.setAdapter(accessoryAdapter);
                        } else {
                            nonGenAccRecycler.setVisibility(View.GONE);
                            nonGenAccCheckBox.setVisibility(View.GONE);
                        }
                        // Each interior category carries its submenus, read from keys including
                        // PreCheckSubMeneName spelled exactly as the server sends it. The adapter
                        // gets section code 0.
                        if (interiorArray != null && interiorArray.length() > 0) {
                            interiorRecycler.setVisibility(View.GONE);
                            if (interiorItems.size() > 0)
                                interiorItems.clear();
                            for (int i = 0; i < interiorArray.length(); i++) {
                                PreCheckCategory item = new PreCheckCategory();
                                item.setPreCheckId(interiorArray.getJSONObject(i).getInt("PreCheckId"));
                                item.setPreCheckName(interiorArray.getJSONObject(i).getString("PreCheckName"));
                                item.setChecked(interiorArray.getJSONObject(i).getBoolean("IsCheck"));
                                item.setSafety(interiorArray.getJSONObject(i).getBoolean("IsSafety"));
                                JSONArray preCheckSubMenuArr = interiorArray.getJSONObject(i).getJSONArray("precheckSubMenus");
                                ArrayList<PreCheckSubMenu> mPreCheckSubMents = new ArrayList<>();
                                if (preCheckSubMenuArr != null && preCheckSubMenuArr.length() > 0)
                                    for (int j = 0; j < preCheckSubMenuArr.length(); j++) {
                                        PreCheckSubMenu preCheckSubMent = new PreCheckSubMenu();
                                        preCheckSubMent.setSubMenuId(preCheckSubMenuArr.getJSONObject(j).getInt("PreCheckSubMenuId"));
                                        preCheckSubMent.setPreCheckId(preCheckSubMenuArr.getJSONObject(j).getInt("PreCheckId"));
                                        preCheckSubMent.setSubMenuName(preCheckSubMenuArr.getJSONObject(j).getString("PreCheckSubMeneName"));
                                        preCheckSubMent.setChecked(preCheckSubMenuArr.getJSONObject(j).getBoolean("IsCheck"));
                                        preCheckSubMent.setColorCode(preCheckSubMenuArr.getJSONObject(j).getString("ColorCode"));
                                        mPreCheckSubMents.add(preCheckSubMent);
                                    }
                                item.setSubMenus(mPreCheckSubMents);
                                interiorItems.add(item);
                            }
                            interiorAdapter = new CheckCategoryAdapter(getActivity(), interiorItems, PreCheckList.this, 0);
                            interiorRecycler.setAdapter(interiorAdapter);
                        } else {
                            interiorRecycler.setVisibility(View.GONE);
                        }

                        // Exterior categories are parsed the same way and use section code 1 for
                        // putSubMenuSelection.
                        if (exteriorArray != null && exteriorArray.length() > 0) {
                            exteriorRecycler.setVisibility(View.GONE);
                            if (exteriorItems.size() > 0)
                                exteriorItems.clear();
                            for (int i = 0; i < exteriorArray.length(); i++) {
                                PreCheckCategory item = new PreCheckCategory();
                                item.setPreCheckId(exteriorArray.getJSONObject(i).getInt("PreCheckId"));
                                item.setPreCheckName(exteriorArray.getJSONObject(i).getString("PreCheckName"));
                                item.setChecked(exteriorArray.getJSONObject(i).getBoolean("IsCheck"));
                                item.setSafety(exteriorArray.getJSONObject(i).getBoolean("IsSafety"));
                                JSONArray preCheckSubMenuArr = exteriorArray.getJSONObject(i).getJSONArray("precheckSubMenus");
                                ArrayList<PreCheckSubMenu> mPreCheckSubMents = new ArrayList<>();
                                if (preCheckSubMenuArr != null && preCheckSubMenuArr.length() > 0)
                                    for (int j = 0; j < preCheckSubMenuArr.length(); j++) {
                                        PreCheckSubMenu preCheckSubMent = new PreCheckSubMenu();
                                        preCheckSubMent.setSubMenuId(preCheckSubMenuArr.getJSONObject(j).getInt("PreCheckSubMenuId"));
                                        preCheckSubMent.setPreCheckId(preCheckSubMenuArr.getJSONObject(j).getInt("PreCheckId"));
                                        preCheckSubMent.setSubMenuName(preCheckSubMenuArr.getJSONObject(j).getString("PreCheckSubMeneName"));
                                        preCheckSubMent.setChecked(preCheckSubMenuArr.getJSONObject(j).getBoolean("IsCheck"));
                                        preCheckSubMent.setColorCode(preCheckSubMenuArr.getJSONObject(j).getString("ColorCode"));
                                        mPreCheckSubMents.add(preCheckSubMent);
                                    }
                                item.setSubMenus(mPreCheckSubMents);
                                exteriorItems.add(item);
                            }
                            exteriorAdapter = new CheckCategoryAdapter(getActivity(), exteriorItems, PreCheckList.this, 1);
                            exteriorRecycler.setAdapter(exteriorAdapter);
                        } else {
                            exteriorRecycler.setVisibility(View.GONE);
                        }
                        // Engine-compartment categories are parsed the same way and use section
                        // code 2.
                        if (engineCompartmentArray != null && engineCompartmentArray.length() > 0) {
                            engineTitle.setVisibility(View.GONE);
                            if (engineItems.size() > 0)
                                engineItems.clear();
                            for (int i = 0; i < engineCompartmentArray.length(); i++) {
                                PreCheckCategory item = new PreCheckCategory();
                                item.setPreCheckId(engineCompartmentArray.getJSONObject(i).getInt("PreCheckId"));
                                item.setPreCheckName(engineCompartmentArray.getJSONObject(i).getString("PreCheckName"));
                                item.setChecked(engineCompartmentArray.getJSONObject(i).getBoolean("IsCheck"));
                                item.setSafety(engineCompartmentArray.getJSONObject(i).getBoolean("IsSafety"));
                                JSONArray preCheckSubMenuArr = engineCompartmentArray.getJSONObject(i).getJSONArray("precheckSubMenus");
                                ArrayList<PreCheckSubMenu> mPreCheckSubMents = new ArrayList<>();
                                if (preCheckSubMenuArr != null && preCheckSubMenuArr.length() > 0)
                                    for (int j = 0; j < preCheckSubMenuArr.length(); j++) {
                                        PreCheckSubMenu preCheckSubMent = new PreCheckSubMenu();
                                        preCheckSubMent.setSubMenuId(preCheckSubMenuArr.getJSONObject(j).getInt("PreCheckSubMenuId"));
                                        preCheckSubMent.setPreCheckId(preCheckSubMenuArr.getJSONObject(j).getInt("PreCheckId"));
                                        preCheckSubMent.setSubMenuName(preCheckSubMenuArr.getJSONObject(j).getString("PreCheckSubMeneName"));
                                        preCheckSubMent.setChecked(preCheckSubMenuArr.getJSONObject(j).getBoolean("IsCheck"));
                                        preCheckSubMent.setColorCode(preCheckSubMenuArr.getJSONObject(j).getString("ColorCode"));
                                        mPreCheckSubMents.add(preCheckSubMent);
                                    }
                                item.setSubMenus(mPreCheckSubMents);
                                engineItems.add(item);
                            }
                            engineAdapter = new CheckCategoryAdapter(getActivity(), engineItems, PreCheckList.this, 2);
                            engineRecycler.setAdapter(engineAdapter);
                        } else {
                            engineRecycler.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        // A parse failure stops list building at that point and is only logged.
                        ErrorLogger.logException(ex);
                    }

                }
            });
        }
    }

    /**
     * Relies on collectSelectionsAndValidate having just refreshed the id lists. The RO id and PC
     * id come from the first local row for the chassis number; with no row, or an empty PcId, they
     * are 0. A PcId of "15" is sent as 15.
     */
    public void postPreCheckData() {
        AsyncHttpClient client = new AsyncHttpClient();
        JSONObject params = null;
        try {
            params = new JSONObject();
            ArrayList<BookingForm> rODetails = roLocalDatabase.loadRepairOrders( RepairOrderSession.getInstance().getSettings().getChassisNo());
            String preCheckID = rODetails.isEmpty() ? "" : rODetails.get(0).getPcId();
            int roID = rODetails.isEmpty() ? 0 : rODetails.get(0).getRoId();
            int preCheckIdInt = rODetails.isEmpty() || preCheckID.isEmpty() ? 0 : Integer.parseInt(preCheckID);
            ErrorLogger.log("postPreCheckData" + roID + "RoIdpcID" + preCheckIdInt);

            // The same values are also written into the shared checklist model from
            // HealthChecklistRepository, so other screens reading it see them. Only the JSON body
            // carries the engine submenus, the remark, the parent and location codes, the
            // accessory text and PC_ID.
            VehicleChecklistDetails model = HealthChecklistRepository.getInstance().getChecklistModel();

            model.setROId(roID);
            model.setCreatedBy(RepairOrderSession.getInstance().getSettings().getCreatedBy());
            // ArrayList.toString separates items with ", ", so ids [3, 7] become "3, 7" with a
            // space after each comma.
            model.setInventryCheck(selectedInventoryIds.toString().replace("[", "").replace("]", ""));
            model.setUpholstery(selectedUpholstery);
            model.setHorns(selectedHorns);
            model.setFloorMat(floorMatQuantity.getQuantity());
            model.setSpeaker(speakerQuantity.getQuantity());
            model.setDollIdol(dollQuantity.getQuantity());
            model.setWheelCap(wheelCapQuantity.getQuantity());
            model.setMudFlap(mudFlapQuantity.getQuantity());
            model.setWiperBlade(wiperBladeQuantity.getQuantity());
            model.setCdDvd(cdDvdQuantity.getQuantity());
            model.setFoglamp(fogLampQuantity.getQuantity());
            model.setSideMirror(selectedSideMirror);
            model.setFuelLevel((int) ratingBar.getRating());
            model.setDiscription(descriptionEdit.getText().toString());
            model.setChassisNo(RepairOrderSession.getInstance().getSettings().getChassisNo());
            model.setRegNo(RepairOrderSession.getInstance().getSettings().getRegNo());
            model.setStanderdCarExterior("");
            model.setStanderdCarExteriorSubMenus(selectedExteriorSubIds.toString().replace("[", "").replace("]", ""));
            model.setStanderdCarinterior("");
            model.setStanderdCarinteriorSubMenus(selectedInteriorSubIds.toString().replace("[", "").replace("]", ""));
            model.setNonGenuineAccType(nonGenAccCheckBox.isChecked());
            model.setAccessories(selectedAccessoryIds.toString().replace("[", "").replace("]", ""));

            // The body keys must keep the server's spelling, such as inventryCheck, Discription
            // and StanderdCarinterior.
            params.put("ROId", roID);
            params.put("CreatedBy", RepairOrderSession.getInstance().getSettings().getCreatedBy());
            params.put("inventryCheck", selectedInventoryIds.toString().replace("[", "").replace("]", ""));
            params.put("Horns", selectedHorns);
            params.put("Upholstery", selectedUpholstery);
            params.put("FloorMat", floorMatQuantity.getQuantity());
            params.put("speaker", speakerQuantity.getQuantity());
            params.put("Doll_Idol", dollQuantity.getQuantity());
            params.put("wheel_cap", wheelCapQuantity.getQuantity());
            params.put("mud_flap", mudFlapQuantity.getQuantity());
            params.put("wiper_blade", wiperBladeQuantity.getQuantity());
            params.put("CD_DVD", cdDvdQuantity.getQuantity());
            params.put("Foglamp", fogLampQuantity.getQuantity());
            params.put("SideMirror", selectedSideMirror);
            params.put("FuelLevel", (int) ratingBar.getRating());
            params.put("Discription", descriptionEdit.getText().toString());
            params.put("ChassisNo", RepairOrderSession.getInstance().getSettings().getChassisNo());
            params.put("Reg_No", RepairOrderSession.getInstance().getSettings().getRegNo());
            params.put("StanderdCarinterior", "");
            params.put("StanderdCarinteriorSubMenus", selectedInteriorSubIds.toString().replace("[", "").replace("]", ""));
            params.put("StanderdCarExterior", "");
            params.put("StanderdCarExteriorSubMenus", selectedExteriorSubIds.toString().replace("[", "").replace("]", ""));
            params.put("StanderdEngineCompartementSubMenus", selectedEngineSubIds.toString().replace("[", "").replace("]", ""));
            params.put("StandardChecklistRemark", standardRemarkEdit.getText().toString());
            params.put("accessories", selectedAccessoryIds.toString().replace("[", "").replace("]", ""));
            params.put("NonGenuineAccType", nonGenAccCheckBox.isChecked());
            params.put("ParntCode", RepairOrderSession.getInstance().getParentCode());
            params.put("LoctnCd", RepairOrderSession.getInstance().getLocationCode());
            // The free-text accessory description is sent only when the non-genuine checkbox is
            // checked; otherwise an empty string is sent.
            if (nonGenAccCheckBox.isChecked())
                params.put("accessoriestext", nonGenAccOtherDescEdit.getText().toString());
            else
                params.put("accessoriestext", "");

            params.put("PC_ID", preCheckIdInt);

        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
        try {
            // The body is the JSON text encoded as UTF-8 and labelled application/json.
            requestEntity = new StringEntity(params.toString(), "application/json", "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            ErrorLogger.logException(ex);
        }
        // The save uses ApiConfig.readTimeout, while the fetch uses ApiConfig.connectTimeout.
        client.setTimeout(ApiConfig.readTimeout);
        client.addHeader("Content-Type", "application/json");
        requestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        client.post(getActivity(), ApiConfig.saveRoProcessUrl, requestEntity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                PreCheckList.this.hideLoaderIfAttached();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ErrorLogger.log("mSaveRoProcess");
                hideLoader();

                try {
                    String messageCode = response.getString("MessageCode");
                    // Only a MessageCode equal to ACT01, ignoring case, stores the result and
                    // changes tab. Any other code just leaves the loader hidden.
                    if (messageCode.equalsIgnoreCase("ACT01")) {
                        JSONObject getDataJsonObj = response.getJSONObject("Data");

                        // The returned RoId goes to the view model before the local save, which
                        // parses that same string as an int.
                        viewModel.setPreRoId(getDataJsonObj.getString("RoId"));

                        // To save model in Local DB
                        saveRoDetailsLocally(getDataJsonObj.getString("RoId"));

                        // Selects the tab to open next
                        if (RepairOrderSession.getInstance().getSettings().getExtraTabFlag().equalsIgnoreCase("Yes"))
                            viewModel.resetTab(3);
                        else viewModel.resetTab(2);

                        // Moves on only after resetTab has set tab 3 (extra-tab flag "Yes") or tab
                        // 2.
                        viewModel.goToNextTab();

                    }

                } catch (Exception ex) {
                    ErrorLogger.logException(ex);
                }
            }
        });
    }
}
