/*
 * Displays the stored pre-check record of one repair order. onCreate picks the theme, inflates the
 * layout and runs initViews, which looks up the views and creates empty item lists. It then wires
 * the fuel gauge label, the two collapsible sections and the back control. Each onResume checks
 * connectivity and, when both the ChassisNo and DMSROId intent extras are non-empty, calls
 * loadPrecheckList. That method's success callback sends the roData object to bindRoData for
 * single-value fields, then turns the Inventory, accessories and three Standard arrays into model
 * lists for newly created adapters. The lists are cleared before each refill, so repeated resumes
 * replace rows rather than append them.
 */
package com.jallarex.ui.ro.zennonex.prechecklist;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import com.jallarex.R;
import com.jallarex.ui.ro.zennonex.viewmodel.RepairOrderViewModel;

import app.customer.AccessoryItem;
import app.customer.ServiceBundle;
import app.customer.ServiceFlags;
import app.zennonex.adapters.CarInteriorAdapter;
import app.zennonex.adapters.CheckListAdapter;
import app.zennonex.adapters.StandardCheckListAdapter;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.util.NetworkChecker;
import app.util.ProgressDialogHelper;

import cz.msebera.android.httpclient.Header;

import logging.ErrorLogger;

import session.RepairOrderSession;

import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckSubMenu;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZennoNexPreCheckList extends AppCompatActivity {

    NestedScrollView scrollView;
    /**
     * Result of the latest connectivity check. It starts false and is set again on every onResume
     * before any request is made.
     */
    private Boolean isConnected = false;

    /**
     * Fuel gauge filled from the FuelLevel field. Its value is mirrored as a whole number out of
     * ten in ratingCountText.
     */
    RatingBar fuelRatingBar;
    private LinearLayout backImageLayout;
    /**
     * Horn, upholstery and side-mirror choices are each drawn as three adjacent segments: left,
     * middle and right. bindRoData marks the chosen segment only by swapping background drawables;
     * the text is not changed.
     */
    TextView lowToneText;
    TextView bothToneText;
    TextView highToneText;
    TextView tornText;
    TextView bothUpholsteryText;
    TextView brokenText;
    TextView leftMirrorText;
    TextView bothMirrorText;
    TextView rightMirrorText;
    /**
     * Looked up in initViews and hidden there at once, so this screen offers no save step.
     */
    TextView saveNextButton;
    private EditText descriptionEdit;
    /**
     * Disabled in initViews and shown only when StandardChecklistRemark carries text, so the
     * remark is displayed but cannot be edited.
     */
    private EditText standardRemarkEdit;

    TextView ratingCountText;
    private ImageView inventoryDropdownIcon;
    LinearLayout inventoryAvailableLayout;
    private LinearLayout inventoryParentLayout;
    private LinearLayout inventoryChildLayout;
    private RecyclerView inventoryRecyclerView;
    private LinearLayout standardParentLayout;
    private LinearLayout standardChildLayout;
    private ImageView standardDropdownIcon;
    private RecyclerView interiorRecyclerView;
    private RecyclerView exteriorRecyclerView;
    private RecyclerView engineRecyclerView;
    private RecyclerView nonGenAccessoriesRecyclerView;
    private CardView fuelCardView;
    TextView exteriorLabel;
    TextView interiorLabel;
    private View bottomPrecheckView;
    private ConstraintLayout precheckLayout;
    /**
     * Quantity labels for the counted accessories. bindRoData copies the server text into them
     * verbatim and leaves a label untouched when its value is empty or "null".
     */
    private TextView floorMatQuantityText;
    private TextView speakerQuantityText;
    private TextView dollQuantityText;
    private TextView cdQuantityText;
    private TextView fogQuantityText;
    private TextView wheelCapQuantityText;
    private TextView mudFlapQuantityText;
    private TextView wiperBladeQuantityText;
    /**
     * Shown only when the Inventory array is empty, in place of the inventory grid.
     */
    private TextView noInventoryText;
    private TextView noInteriorDataText;
    private TextView noExteriorDataText;

    private NetworkChecker connectionChecker;
    private CheckBox nonGenAccessoriesCheckBox;
    private EditText nonGenAccessoriesOtherDescEdit;
    private TextView engineCompartmentText;

    /**
     * Backing lists for the adapters. They are allocated once in initViews and cleared before each
     * refill, so a reload after resume does not duplicate rows.
     */
    private ArrayList<ServiceFlags> inventoryItems = null;
    private ArrayList<ServiceBundle> interiorItems = null;
    private ArrayList<ServiceBundle> exteriorItems = null;
    private ArrayList<ServiceBundle> engineItems = null;
    private ArrayList<AccessoryItem> accessoryItems = null;
    /**
     * Each adapter is replaced by a new instance on every successful load, built over the refilled
     * list above.
     */
    private CheckListAdapter inventoryAdapter = null;
    private StandardCheckListAdapter accessoriesAdapter = null;
    private CarInteriorAdapter interiorAdapter = null;
    private CarInteriorAdapter exteriorAdapter = null;
    private CarInteriorAdapter engineAdapter = null;
    /**
     * Inventory and accessories always use a three-column grid. For each of the three standard
     * lists only one layout manager of its grid/linear pair is assigned, chosen by device type in
     * onCreate.
     */
    private GridLayoutManager inventoryGridLayoutManager = null;
    private GridLayoutManager interiorGridLayoutManager;
    private GridLayoutManager exteriorGridLayoutManager;
    private GridLayoutManager engineGridLayoutManager;
    private GridLayoutManager nonGenAccessoriesLayoutManager;
    private LinearLayoutManager interiorLinearLayoutManager;
    private LinearLayoutManager exteriorLinearLayoutManager;
    private LinearLayoutManager engineLinearLayoutManager;

    /**
     * Overwritten from the intent extras in initViews. Both values go into the request URL, and
     * onResume requires both to be non-empty before loading.
     */
    private String chassisNo = "";
    private String dmsRoId = "";
    /**
     * Scoped to this activity. It is only read for isEditable(), whose value is sent as the IsBEV
     * query parameter.
     */
    private RepairOrderViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // A theme mode of "1", compared ignoring case, selects the dark theme. setTheme runs
        // before setContentView so the inflated views pick up the chosen theme.
        setTheme(RepairOrderSession.getInstance().getSettings().getThemeMode().equalsIgnoreCase("1") ? R.style.AppThemeDark : R.style.AppTheme);

        setContentView(R.layout.activity_pre_check_list);
        viewModel = new ViewModelProvider(this).get(RepairOrderViewModel.class);
        // Must run before the listener setup below, because every listener dereferences fields
        // that initViews assigns.
        initViews();

        // The label reads the bar's rating and casts it to int, which truncates. For example, a
        // rating of 7.5 shows as "7/10" and 0.4 shows as "0/10".
        fuelRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingCountText.setText((int) ratingBar.getRating() + "/" + 10);
            }
        });
        // Sets the label once for the starting rating. The listener only reacts to later changes.
        ratingCountText.setText((int) fuelRatingBar.getRating() + "/" + 10);

        // Inventory starts expanded with an up arrow and the standard checklist starts collapsed
        // with a down arrow. The click handlers decide purely from child visibility, so the icon
        // and visibility must be set together to stay consistent.
        inventoryChildLayout.setVisibility(View.VISIBLE);
        inventoryDropdownIcon.setImageResource(R.drawable.up_arrow);

        standardChildLayout.setVisibility(View.GONE);
        standardDropdownIcon.setImageResource(R.drawable.down_arrow);

        // Tablets get two-column grids for the interior, exterior and engine lists; other devices
        // get single-column linear lists. The inventory and accessory grids are set in initViews
        // regardless of device.
        if (AppUtils2.isTablet(this)) {

            interiorGridLayoutManager = new GridLayoutManager(this, 2);
            interiorRecyclerView.setLayoutManager(interiorGridLayoutManager);
            exteriorGridLayoutManager = new GridLayoutManager(this, 2);
            exteriorRecyclerView.setLayoutManager(exteriorGridLayoutManager);
            engineGridLayoutManager = new GridLayoutManager(this, 2);
            engineRecyclerView.setLayoutManager(engineGridLayoutManager);
        } else {

            interiorLinearLayoutManager = new LinearLayoutManager(this);
            interiorRecyclerView.setLayoutManager(interiorLinearLayoutManager);
            exteriorLinearLayoutManager = new LinearLayoutManager(this);
            exteriorRecyclerView.setLayoutManager(exteriorLinearLayoutManager);
            engineLinearLayoutManager = new LinearLayoutManager(this);
            engineRecyclerView.setLayoutManager(engineLinearLayoutManager);
        }
        // Toggles the inventory body. Any state other than VISIBLE counts as closed, so the next
        // tap opens it and flips the arrow to up.
        inventoryParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inventoryChildLayout.getVisibility() == View.VISIBLE) {
                    inventoryChildLayout.setVisibility(View.GONE);
                    inventoryDropdownIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    inventoryChildLayout.setVisibility(View.VISIBLE);
                    inventoryDropdownIcon.setImageResource(R.drawable.up_arrow);
                }

            }
        });
        // Same toggle for the standard checklist body and its arrow icon.
        standardParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (standardChildLayout.getVisibility() == View.VISIBLE) {
                    standardChildLayout.setVisibility(View.GONE);
                    standardDropdownIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    standardChildLayout.setVisibility(View.VISIBLE);
                    standardDropdownIcon.setImageResource(R.drawable.up_arrow);
                }
            }
        });
        // Closes this activity and returns to whatever screen launched it.
        backImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZennoNexPreCheckList.this.finish();
            }
        });

    }

    /**
     * Reads the two identifying intent extras, binds every view field, disables editing controls
     * and prepares the empty lists and fixed grid managers used by the later network load.
     */
    private void initViews() {

        chassisNo = getIntent().getStringExtra("ChassisNo");
        dmsRoId = getIntent().getStringExtra("DMSROId");
        scrollView = findViewById(R.id.nestedScrollView);
        fuelRatingBar = findViewById(R.id.rating_bar);
        backImageLayout = findViewById(R.id.back_image);
        lowToneText = (TextView) findViewById(R.id.low_tone);
        bothToneText = (TextView) findViewById(R.id.both_tone);
        highToneText = (TextView) findViewById(R.id.high_tone);
        tornText = (TextView) findViewById(R.id.torn);
        bothUpholsteryText = (TextView) findViewById(R.id.both_UpHolstery);
        brokenText = (TextView) findViewById(R.id.broken);
        leftMirrorText = (TextView) findViewById(R.id.left_mirror);
        bothMirrorText = (TextView) findViewById(R.id.both_mirror);
        rightMirrorText = (TextView) findViewById(R.id.right_mirror);
        saveNextButton = findViewById(R.id.save_next);
        // Hidden as soon as it is found, before any data arrives.
        saveNextButton.setVisibility(View.GONE);
        descriptionEdit = findViewById(R.id.etDescription);
        ratingCountText = findViewById(R.id.tvRatingCOunt);

        inventoryDropdownIcon = findViewById(R.id.imgDropDown);
        inventoryAvailableLayout = findViewById(R.id.llInventtoryAvailable);

        standardParentLayout = findViewById(R.id.llStandardParent);
        inventoryParentLayout = findViewById(R.id.llInventryParent);

        inventoryChildLayout = findViewById(R.id.llInventryChild);
        standardDropdownIcon = findViewById(R.id.imgStandrdDropdown);
        standardChildLayout = findViewById(R.id.llStandardChild);
        inventoryRecyclerView = findViewById(R.id.rvInventry);
        interiorRecyclerView = findViewById(R.id.rvStandardCarInterior);
        exteriorRecyclerView = findViewById(R.id.rvStandardCarExterior);
        engineRecyclerView = findViewById(R.id.rvEngineComprtmnt);
        fuelCardView = findViewById(R.id.cardviewFuel);
        exteriorLabel = findViewById(R.id.tvExterior);
        interiorLabel = findViewById(R.id.tvInterior);
        bottomPrecheckView = findViewById(R.id.bottomPrecheck);
        nonGenAccessoriesCheckBox = findViewById(R.id.checkBoxNonGenAcc);
        nonGenAccessoriesRecyclerView = findViewById(R.id.rvNonGenAccessries);
        precheckLayout = findViewById(R.id.consPrecheck);
        floorMatQuantityText = findViewById(R.id.quantityFloor);
        speakerQuantityText = findViewById(R.id.quantitySpeaker);
        dollQuantityText = findViewById(R.id.quantityDoll);
        cdQuantityText = findViewById(R.id.quantityCD);
        fogQuantityText = findViewById(R.id.quantityFog);
        wheelCapQuantityText = findViewById(R.id.quantityWheelCap);
        mudFlapQuantityText = findViewById(R.id.quantityMudFlap);
        wiperBladeQuantityText = findViewById(R.id.quantityWiperBlade);


        noInventoryText = findViewById(R.id.tvNoInventry);
        noInteriorDataText = findViewById(R.id.tvNoInteriorData);
        noExteriorDataText = findViewById(R.id.tvNoExteriorData);
        nonGenAccessoriesOtherDescEdit = findViewById(R.id.etNonGenAccessriesOtherDesc);
        engineCompartmentText = findViewById(R.id.tvEngineCompartment);
        standardRemarkEdit = findViewById(R.id.etStandardCheckListRemark);
        // Disabled so the standard checklist remark can be viewed but not edited.
        standardRemarkEdit.setEnabled(false);
        connectionChecker = new NetworkChecker(this);
        // Created once here. loadPrecheckList clears and refills these same instances instead of
        // allocating new ones.
        inventoryItems = new ArrayList<ServiceFlags>();
        interiorItems = new ArrayList<ServiceBundle>();
        exteriorItems = new ArrayList<ServiceBundle>();
        engineItems = new ArrayList<ServiceBundle>();
        accessoryItems = new ArrayList<AccessoryItem>();
        // Three columns for inventory on every device, independent of the tablet check in
        // onCreate.
        inventoryGridLayoutManager = new GridLayoutManager(this, 3);
        inventoryRecyclerView.setLayoutManager(inventoryGridLayoutManager);

        // Accessories also use a fixed three-column grid on every device.
        nonGenAccessoriesLayoutManager = new GridLayoutManager(this, 3);
        nonGenAccessoriesRecyclerView.setLayoutManager(nonGenAccessoriesLayoutManager);
    }

    /**
     * Shows a long snackbar on the precheck root layout, with its message text forced to bold
     * white by reaching into the material snackbar's own text view.
     */
    private void showNoInternetSnackbar() {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.consPrecheck), getResources().getString(R.string.internet_connection), Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        snackbar.show();
    }

    /**
     * Copies single-value fields of roData into the views. A value is applied only when it is
     * non-empty and not the text "null", which is what getString yields for a JSON null. getString
     * throws for an absent key; the catch then logs it and every later field is skipped. For
     * example, with no "Horns" key, the description, remark and mirror are bound, but upholstery,
     * fuel and all quantities are not.
     */
    private void bindRoData(JSONObject roDataObject) {
        try {
            if (roDataObject != null && roDataObject.length() > 0) {
                // The description box is shown only when there is text and hidden otherwise, so a
                // stale value from an earlier load is not left visible.
                if (roDataObject.getString("Discription") != null && !roDataObject.getString("Discription").isEmpty() && !roDataObject.getString("Discription").equals("null")) {
                    descriptionEdit.setVisibility(View.VISIBLE);
                    descriptionEdit.setText(roDataObject.getString("Discription"));
                } else {
                    descriptionEdit.setVisibility(View.GONE);
                }
                // Same show-or-hide rule for the standard checklist remark.
                if (roDataObject.getString("StandardChecklistRemark") != null && !roDataObject.getString("StandardChecklistRemark").isEmpty() && !roDataObject.getString("StandardChecklistRemark").equals("null")) {
                    standardRemarkEdit.setVisibility(View.VISIBLE);
                    standardRemarkEdit.setText(roDataObject.getString("StandardChecklistRemark"));
                } else {
                    standardRemarkEdit.setVisibility(View.GONE);
                }

                // "Both" highlights the middle segment, while "Left" and "Right" light their edge
                // segments. Matching ignores case. Any other non-empty text clears all three. A
                // missing-value case (empty or "null") leaves the backgrounds as they were.
                if (roDataObject.getString("SideMirror") != null && !roDataObject.getString("SideMirror").isEmpty() && !roDataObject.getString("SideMirror").equals("null")) {
                    if (roDataObject.getString("SideMirror").equalsIgnoreCase("Both")) {
                        bothMirrorText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                        rightMirrorText.setBackgroundResource(R.drawable.right_curve_unseleted);
                        leftMirrorText.setBackgroundResource(R.drawable.left_curve_unselected);
                    } else if (roDataObject.getString("SideMirror").equalsIgnoreCase("Left")) {
                        bothMirrorText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        rightMirrorText.setBackgroundResource(R.drawable.right_curve_unseleted);
                        leftMirrorText.setBackgroundResource(R.drawable.left_curve_selected_lite);
                    } else if (roDataObject.getString("SideMirror").equalsIgnoreCase("Right")) {
                        bothMirrorText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        rightMirrorText.setBackgroundResource(R.drawable.right_curve_selected_lite);
                        leftMirrorText.setBackgroundResource(R.drawable.left_curve_unselected);
                    } else {
                        bothMirrorText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        rightMirrorText.setBackgroundResource(R.drawable.right_curve_unseleted);
                        leftMirrorText.setBackgroundResource(R.drawable.left_curve_unselected);
                    }
                }

                if (roDataObject.getString("Horns") != null && !roDataObject.getString("Horns").isEmpty() && !roDataObject.getString("Horns").equals("null")) {

                    // "Low Tone" maps to the left segment, "High Tone" to the right and "Both" to
                    // the middle. Spacing must match, so "low tone" is accepted but "LowTone"
                    // falls to the clear-all branch.
                    if (roDataObject.getString("Horns").equalsIgnoreCase("Low Tone")) {
                        bothToneText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        lowToneText.setBackgroundResource(R.drawable.left_curve_selected_lite);
                        highToneText.setBackgroundResource(R.drawable.right_curve_unseleted);
                    } else if (roDataObject.getString("Horns").equalsIgnoreCase("High Tone")) {
                        bothToneText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        lowToneText.setBackgroundResource(R.drawable.left_curve_unselected);
                        highToneText.setBackgroundResource(R.drawable.right_curve_selected_lite);
                    } else if (roDataObject.getString("Horns").equalsIgnoreCase("Both")) {
                        bothToneText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                        lowToneText.setBackgroundResource(R.drawable.left_curve_unselected);
                        highToneText.setBackgroundResource(R.drawable.right_curve_unseleted);
                    } else {
                        bothToneText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        lowToneText.setBackgroundResource(R.drawable.left_curve_unselected);
                        highToneText.setBackgroundResource(R.drawable.right_curve_unseleted);
                    }
                }

                if (roDataObject.getString("Upholstery") != null && !roDataObject.getString("Upholstery").isEmpty() && !roDataObject.getString("Upholstery").equals("null")) {
                    // "Torn" maps to the left segment, "Broken" to the right and "Both" to the
                    // middle, using the same drawables as the horn and mirror groups.
                    if (roDataObject.getString("Upholstery").equalsIgnoreCase("Torn")) {
                        bothUpholsteryText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        tornText.setBackgroundResource(R.drawable.left_curve_selected_lite);
                        brokenText.setBackgroundResource(R.drawable.right_curve_unseleted);
                    } else if (roDataObject.getString("Upholstery").equalsIgnoreCase("Broken")) {
                        bothUpholsteryText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        tornText.setBackgroundResource(R.drawable.left_curve_unselected);
                        brokenText.setBackgroundResource(R.drawable.right_curve_selected_lite);
                    } else if (roDataObject.getString("Upholstery").equalsIgnoreCase("Both")) {
                        bothUpholsteryText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                        tornText.setBackgroundResource(R.drawable.left_curve_unselected);
                        brokenText.setBackgroundResource(R.drawable.right_curve_unseleted);
                    } else {
                        bothUpholsteryText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        tornText.setBackgroundResource(R.drawable.left_curve_unselected);
                        brokenText.setBackgroundResource(R.drawable.right_curve_unseleted);
                    }
                }

                // FuelLevel is parsed as a float, so "6" gives 6.0 and "5.5" gives 5.5.
                // Non-numeric text throws NumberFormatException, which the catch below takes,
                // leaving every later field unbound.
                if (roDataObject.getString("FuelLevel") != null && !roDataObject.getString("FuelLevel").isEmpty() && !roDataObject.getString("FuelLevel").equals("null")) {
                    fuelRatingBar.setRating(Float.parseFloat(roDataObject.getString("FuelLevel")));
                }
                // Shows the free-text accessory description only when it has content. Absent-value
                // cases ("null" or empty) and blank text hide the field.
                if (roDataObject.getString("accessoriestext") != null && !roDataObject.getString("accessoriestext").isEmpty() && !roDataObject.getString("accessoriestext").equals("null")) {
                    if (!roDataObject.getString("accessoriestext").equalsIgnoreCase("")) {
                        nonGenAccessoriesOtherDescEdit.setVisibility(View.VISIBLE);
                        nonGenAccessoriesOtherDescEdit.setText(roDataObject.getString("accessoriestext"));
                    } else nonGenAccessoriesOtherDescEdit.setVisibility(View.GONE);
                } else nonGenAccessoriesOtherDescEdit.setVisibility(View.GONE);
                // Each quantity is copied as text without parsing. When its value is empty or
                // "null" the label keeps its earlier text, either the layout default or a previous
                // load's value.
                if (roDataObject.getString("wheel_cap") != null && !roDataObject.getString("wheel_cap").isEmpty() && !roDataObject.getString("wheel_cap").equals("null")) {
                    wheelCapQuantityText.setText(roDataObject.getString("wheel_cap"));
                }
                if (roDataObject.getString("mud_flap") != null && !roDataObject.getString("mud_flap").isEmpty() && !roDataObject.getString("mud_flap").equals("null")) {
                    mudFlapQuantityText.setText(roDataObject.getString("mud_flap"));
                }
                if (roDataObject.getString("wiper_blade") != null && !roDataObject.getString("wiper_blade").isEmpty() && !roDataObject.getString("wiper_blade").equals("null")) {
                    wiperBladeQuantityText.setText(roDataObject.getString("wiper_blade"));
                }
                if (roDataObject.getString("FloorMat") != null && !roDataObject.getString("FloorMat").isEmpty() && !roDataObject.getString("FloorMat").equals("null")) {
                    floorMatQuantityText.setText(roDataObject.getString("FloorMat"));
                }
                if (roDataObject.getString("speaker") != null && !roDataObject.getString("speaker").isEmpty() && !roDataObject.getString("speaker").equals("null")) {
                    speakerQuantityText.setText(roDataObject.getString("speaker"));
                }
                if (roDataObject.getString("Doll_Idol") != null && !roDataObject.getString("Doll_Idol").isEmpty() && !roDataObject.getString("Doll_Idol").equals("null")) {
                    dollQuantityText.setText(roDataObject.getString("Doll_Idol"));
                }
                if (roDataObject.getString("CD_DVD") != null && !roDataObject.getString("CD_DVD").isEmpty() && !roDataObject.getString("CD_DVD").equals("null")) {
                    cdQuantityText.setText(roDataObject.getString("CD_DVD"));
                }
                if (roDataObject.getString("Foglamp") != null && !roDataObject.getString("Foglamp").isEmpty() && !roDataObject.getString("Foglamp").equals("null")) {
                    fogQuantityText.setText(roDataObject.getString("Foglamp"));
                }
            }
        } catch (Exception exp) {
            // Any binding failure is logged here and does not propagate, so loadPrecheckList still
            // goes on to build the lists.
            ErrorLogger.logException(exp);
        }
    }

    /**
     * Fetches the pre-check record with a new asynchronous client on each call, sending the ids as
     * query parameters. It shows a progress dialog at start and dismisses it in every success and
     * failure callback. On success the parsed sections are pushed into the views.
     */
    public void loadPrecheckList() {
        AsyncHttpClient client = new AsyncHttpClient();
        // The connect timeout comes from ApiConfig and applies to this client instance only.
        client.setTimeout(app.util.ApiConfig.connectTimeout);
        // The Authorization header is formed as the configured scheme, a space, then the
        // configured encoded credentials.
        client.addHeader("Authorization", app.util.ApiConfig.basicAuthScheme + " " + app.util.ApiConfig.encodedCredentialsPrimary);
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        // Logs the exact URL the next line requests, which matters when diagnosing wrong ids.
        Log.v("yyyyyy Precheckurl", ApiConfig.roEditPreCheckUrl + "&DMSROId=" + dmsRoId + "&ChassisNo=" + chassisNo + "&IsBEV=" + viewModel.isEditable());
        // The query is assembled by string concatenation with no separate params object, hence
        // null. IsBEV receives the boolean from viewModel.isEditable() rendered as "true" or
        // "false".
        client.get(this, ApiConfig.roEditPreCheckUrl + "&DMSROId=" + dmsRoId + "&ChassisNo=" + chassisNo + "&IsBEV=" + viewModel.isEditable(), null, new JsonHttpResponseHandler() {
            // The loopj JSON handler calls whichever onFailure overload matches the error body:
            // plain text here, and a JSON array or object in the two below. Each overload
            // dismisses progress and shows the same toast.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                ProgressDialogHelper.dismissProgress();
                Toast.makeText(ZennoNexPreCheckList.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ProgressDialogHelper.dismissProgress();
                Toast.makeText(ZennoNexPreCheckList.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ProgressDialogHelper.dismissProgress();
                Toast.makeText(ZennoNexPreCheckList.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {
                super.onStart();
                ProgressDialogHelper.showProgressSafe(ZennoNexPreCheckList.this, getClass().getName());
            }

            @Override
            public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ProgressDialogHelper.dismissProgress();
                try {

                    Log.v("PrecheckResponse", response.toString());
                    JSONObject jsonObject = response.getJSONObject("Data");
                    final JSONArray inventoryArray = jsonObject.getJSONArray("Inventory");
                    final JSONArray accessoriesArray = jsonObject.getJSONArray("accessories");
                    final JSONObject standardCheckListObject = jsonObject.getJSONObject("Standard");
                    final JSONArray carIntArray = standardCheckListObject.getJSONArray("CarInt");
                    final JSONArray carExtArray = standardCheckListObject.getJSONArray("CarExt");
                    final JSONArray engineCompartmentArray = standardCheckListObject.getJSONArray("EngineCompartment");
                    final JSONObject roData = jsonObject.getJSONObject("roData");
                    // bindRoData has its own catch, so a bad scalar field does not stop the list
                    // sections that follow.
                    if (roData != null) {
                        bindRoData(roData);
                    }
                    // Each inventory entry fills the generic ServiceFlags setters: PreCheckId goes
                    // to level, PreCheckName to label, CategoryName to code, CategoryId to
                    // priority and IsCheck to active. An empty array hides the grid and shows
                    // noInventoryText.
                    if (inventoryArray != null && inventoryArray.length() > 0) {
                        inventoryRecyclerView.setVisibility(View.VISIBLE);
                        noInventoryText.setVisibility(View.GONE);
                        // Clearing before refill keeps the list equal to the latest response
                        // across repeated onResume loads.
                        if (inventoryItems.size() > 0) {
                            inventoryItems.clear();
                        }
                        for (int i = 0; i < inventoryArray.length(); i++) {
                            ServiceFlags serviceFlags = new ServiceFlags();
                            serviceFlags.setLevel(inventoryArray.getJSONObject(i).getInt("PreCheckId"));
                            serviceFlags.setLabel(inventoryArray.getJSONObject(i).getString("PreCheckName"));
                            serviceFlags.setCode(inventoryArray.getJSONObject(i).getString("CategoryName"));
                            serviceFlags.setPriority(inventoryArray.getJSONObject(i).getInt("CategoryId"));
                            serviceFlags.setActive(inventoryArray.getJSONObject(i).getBoolean("IsCheck"));
                            inventoryItems.add(serviceFlags);
                        }
                        // A new adapter is attached over the refilled list, replacing any adapter
                        // from an earlier load.
                        inventoryAdapter = new CheckListAdapter(ZennoNexPreCheckList.this, inventoryItems);
                        inventoryRecyclerView.setAdapter(inventoryAdapter);
                    } else {
                        inventoryRecyclerView.setVisibility(View.GONE);
                        noInventoryText.setVisibility(View.VISIBLE);
                    }
                    // When accessories exist, the checkbox is shown ticked and disabled, so it
                    // only signals that the list below is present. With an empty array, both the
                    // checkbox and its grid are hidden.
                    if (accessoriesArray != null && accessoriesArray.length() > 0) {
                        nonGenAccessoriesCheckBox.setVisibility(View.VISIBLE);
                        nonGenAccessoriesRecyclerView.setVisibility(View.VISIBLE);
                        nonGenAccessoriesCheckBox.setChecked(true);
                        nonGenAccessoriesCheckBox.setEnabled(false);
                        if (accessoryItems.size() > 0) {
                            accessoryItems.clear();
                        }
                        for (int i = 0; i < accessoriesArray.length(); i++) {
                            AccessoryItem accessoryItem = new AccessoryItem();
                            // Id, Name and IsCheck are required keys; a missing one throws and
                            // aborts the rest of the parsing.
                            accessoryItem.setId(accessoriesArray.getJSONObject(i).getInt("Id"));
                            accessoryItem.setName(accessoriesArray.getJSONObject(i).getString("Name"));
                            accessoryItem.setChecked(accessoriesArray.getJSONObject(i).getBoolean("IsCheck"));
                            accessoryItems.add(accessoryItem);
                        }
                        accessoriesAdapter = new StandardCheckListAdapter(ZennoNexPreCheckList.this, accessoryItems);
                        nonGenAccessoriesRecyclerView.setAdapter(accessoriesAdapter);
                    } else {
                        nonGenAccessoriesRecyclerView.setVisibility(View.GONE);
                        nonGenAccessoriesCheckBox.setVisibility(View.GONE);
                    }
                    // Each interior item maps PreCheckId to count, PreCheckName to title, IsCheck
                    // to visible and IsSafety to enabled, then attaches its parsed sub-menus. The
                    // precheckSubMenus key must exist on every item, because getJSONArray throws
                    // when it is absent.
                    if (carIntArray != null && carIntArray.length() > 0) {
                        interiorRecyclerView.setVisibility(View.VISIBLE);
                        noInteriorDataText.setVisibility(View.GONE);
                        if (interiorItems.size() > 0) {
                            interiorItems.clear();
                        }
                        for (int i = 0; i < carIntArray.length(); i++) {
                            ServiceBundle serviceBundle = new ServiceBundle();
                            serviceBundle.setCount(carIntArray.getJSONObject(i).getInt("PreCheckId"));
                            serviceBundle.setTitle(carIntArray.getJSONObject(i).getString("PreCheckName"));
                            serviceBundle.setVisible(carIntArray.getJSONObject(i).getBoolean("IsCheck"));
                            serviceBundle.setEnabled(carIntArray.getJSONObject(i).getBoolean("IsSafety"));
                            JSONArray subMenuArray = carIntArray.getJSONObject(i).getJSONArray("precheckSubMenus");
                            // A fresh sub-menu list is made per item, so an item with an empty
                            // sub-menu array still gets an empty list rather than a shared or null
                            // one.
                            ArrayList<PreCheckSubMenu> preCheckSubMenuArrayList = new ArrayList<PreCheckSubMenu>();
                            if (subMenuArray != null && subMenuArray.length() > 0) {
                                for (int j = 0; j < subMenuArray.length(); j++) {
                                    PreCheckSubMenu preCheckSubMenu = new PreCheckSubMenu();
                                    preCheckSubMenu.setSubMenuId(subMenuArray.getJSONObject(j).getInt("PreCheckSubMenuId"));
                                    preCheckSubMenu.setPreCheckId(subMenuArray.getJSONObject(j).getInt("PreCheckId"));
                                    // The sub-menu name is read from the key "PreCheckSubMeneName"
                                    // exactly as spelled; the same key is used in all three
                                    // standard sections.
                                    preCheckSubMenu.setName(subMenuArray.getJSONObject(j).getString("PreCheckSubMeneName"));
                                    preCheckSubMenu.setChecked(subMenuArray.getJSONObject(j).getBoolean("IsCheck"));
                                    preCheckSubMenu.setColorCode(subMenuArray.getJSONObject(j).getString("ColorCode"));
                                    preCheckSubMenuArrayList.add(preCheckSubMenu);
                                }

                            }
                            serviceBundle.setItems(preCheckSubMenuArrayList);
                            interiorItems.add(serviceBundle);
                        }
                        interiorAdapter = new CarInteriorAdapter(ZennoNexPreCheckList.this, interiorItems);
                        interiorRecyclerView.setAdapter(interiorAdapter);
                    } else {
                        // An empty interior array only hides the list here.
                        interiorRecyclerView.setVisibility(View.GONE);

                    }
                    // Exterior items use the same field mapping and sub-menu parsing as the
                    // interior section, but feed their own list and adapter.
                    if (carExtArray != null && carExtArray.length() > 0) {
                        exteriorRecyclerView.setVisibility(View.VISIBLE);
                        if (exteriorItems.size() > 0) {
                            exteriorItems.clear();
                        }
                        for (int i = 0; i < carExtArray.length(); i++) {
                            ServiceBundle serviceBundle = new ServiceBundle();
                            serviceBundle.setCount(carExtArray.getJSONObject(i).getInt("PreCheckId"));
                            serviceBundle.setTitle(carExtArray.getJSONObject(i).getString("PreCheckName"));
                            serviceBundle.setVisible(carExtArray.getJSONObject(i).getBoolean("IsCheck"));
                            serviceBundle.setEnabled(carExtArray.getJSONObject(i).getBoolean("IsSafety"));
                            JSONArray subMenuArray = carExtArray.getJSONObject(i).getJSONArray("precheckSubMenus");
                            ArrayList<PreCheckSubMenu> preCheckSubMenuArrayList = new ArrayList<PreCheckSubMenu>();
                            if (subMenuArray != null && subMenuArray.length() > 0) {
                                for (int j = 0; j < subMenuArray.length(); j++) {
                                    PreCheckSubMenu preCheckSubMenu = new PreCheckSubMenu();
                                    preCheckSubMenu.setSubMenuId(subMenuArray.getJSONObject(j).getInt("PreCheckSubMenuId"));
                                    preCheckSubMenu.setPreCheckId(subMenuArray.getJSONObject(j).getInt("PreCheckId"));
                                    preCheckSubMenu.setName(subMenuArray.getJSONObject(j).getString("PreCheckSubMeneName"));
                                    preCheckSubMenu.setChecked(subMenuArray.getJSONObject(j).getBoolean("IsCheck"));
                                    preCheckSubMenu.setColorCode(subMenuArray.getJSONObject(j).getString("ColorCode"));
                                    preCheckSubMenuArrayList.add(preCheckSubMenu);
                                }

                            }
                            serviceBundle.setItems(preCheckSubMenuArrayList);
                            exteriorItems.add(serviceBundle);
                        }
                        exteriorAdapter = new CarInteriorAdapter(ZennoNexPreCheckList.this, exteriorItems);
                        exteriorRecyclerView.setAdapter(exteriorAdapter);
                    } else {
                        exteriorRecyclerView.setVisibility(View.GONE);
                    }
                    // With engine items present, the engine section title is shown. An empty array
                    // hides both the list and the title.
                    if (engineCompartmentArray != null && engineCompartmentArray.length() > 0) {
                        engineCompartmentText.setVisibility(View.VISIBLE);
                        engineRecyclerView.setVisibility(View.VISIBLE);
                        if (engineItems.size() > 0) {
                            engineItems.clear();
                        }
                        // Engine items follow the same mapping as interior and exterior, including
                        // the required precheckSubMenus key on each entry.
                        for (int i = 0; i < engineCompartmentArray.length(); i++) {
                            ServiceBundle serviceBundle = new ServiceBundle();
                            serviceBundle.setCount(engineCompartmentArray.getJSONObject(i).getInt("PreCheckId"));
                            serviceBundle.setTitle(engineCompartmentArray.getJSONObject(i).getString("PreCheckName"));
                            serviceBundle.setVisible(engineCompartmentArray.getJSONObject(i).getBoolean("IsCheck"));
                            serviceBundle.setEnabled(engineCompartmentArray.getJSONObject(i).getBoolean("IsSafety"));
                            JSONArray subMenuArray = engineCompartmentArray.getJSONObject(i).getJSONArray("precheckSubMenus");
                            ArrayList<PreCheckSubMenu> preCheckSubMenuArrayList = new ArrayList<PreCheckSubMenu>();
                            if (subMenuArray != null && subMenuArray.length() > 0) {
                                for (int j = 0; j < subMenuArray.length(); j++) {
                                    PreCheckSubMenu preCheckSubMenu = new PreCheckSubMenu();
                                    preCheckSubMenu.setSubMenuId(subMenuArray.getJSONObject(j).getInt("PreCheckSubMenuId"));
                                    preCheckSubMenu.setPreCheckId(subMenuArray.getJSONObject(j).getInt("PreCheckId"));
                                    preCheckSubMenu.setName(subMenuArray.getJSONObject(j).getString("PreCheckSubMeneName"));
                                    preCheckSubMenu.setChecked(subMenuArray.getJSONObject(j).getBoolean("IsCheck"));
                                    preCheckSubMenu.setColorCode(subMenuArray.getJSONObject(j).getString("ColorCode"));
                                    preCheckSubMenuArrayList.add(preCheckSubMenu);
                                }
                            }
                            serviceBundle.setItems(preCheckSubMenuArrayList);
                            engineItems.add(serviceBundle);
                        }
                        // The engine list gets its own adapter instance, although it uses the same
                        // adapter class as the interior and exterior lists.
                        engineAdapter = new CarInteriorAdapter(ZennoNexPreCheckList.this, engineItems);
                        engineRecyclerView.setAdapter(engineAdapter);
                    } else {
                        engineRecyclerView.setVisibility(View.GONE);
                        engineCompartmentText.setVisibility(View.GONE);
                    }
                    // The scroll content is made visible only after every section has been
                    // processed without an exception. On an exception it keeps its previous
                    // visibility and a toast is shown instead.
                    scrollView.setVisibility(View.VISIBLE);
                } catch (Exception exp) {
                    // Covers missing keys, wrong value types and any failure while building the
                    // lists.
                    ErrorLogger.logException(exp);
                    Toast.makeText(ZennoNexPreCheckList.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }


            }
        });


    }

    /**
     * Runs on first display and on every return to the screen, so each resume triggers a full
     * reload that refreshes all sections. When offline, only the snackbar is shown and no request
     * is made.
     */
    @Override
    public void onResume() {
        super.onResume();
        isConnected = connectionChecker.isNetworkAvailable();
        if (isConnected) {
            // Both ids must be non-empty to load; otherwise a generic error toast is shown
            // instead.
            if (!dmsRoId.isEmpty() && !chassisNo.isEmpty()) {
                loadPrecheckList();
            } else
                Toast.makeText(ZennoNexPreCheckList.this, "Something went wrong", Toast.LENGTH_SHORT).show();
        } else {
            showNoInternetSnackbar();
        }

    }
}
