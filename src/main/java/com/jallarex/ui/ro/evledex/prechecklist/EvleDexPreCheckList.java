/*
 * Loads the pre-check data for one repair order and shows it in collapsible inventory and standard
 * sections. The order id and chassis number come from the launching intent. onCreate applies the
 * theme, finds the views through init and wires the section toggles. onResume checks connectivity
 * and calls fetchPreCheckList, whose handler opens a progress dialog on start and closes it in
 * each failure callback and in the JSON object success callback; on success it fills the lists and
 * adapters and passes roData to bindRoDataFields. The lists are created empty in init and cleared
 * before each refill, and nothing in this class sends edits back to the server.
 */
package com.jallarex.ui.ro.evledex.prechecklist;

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

import cz.msebera.android.httpclient.Header;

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

import com.jallarex.R;
import com.jallarex.ui.ro.evledex.viewmodel.RepairOrderViewModel;

import logging.ErrorLogger;

import session.RepairOrderSession;

import com.jallarex.ui.ro.openro.vehiclehealthchecklist.model.PreCheckSubMenu;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class EvleDexPreCheckList extends AppCompatActivity {

    /**
     * Arrow icons that show whether the inventory and standard sections are expanded; each click
     * handler in onCreate swaps the drawable together with the child layout's visibility.
     */
    private ImageView standardDropDownIcon, inventoryDropDownIcon;
    /**
     * Quantity labels for single accessories; bindRoDataFields overwrites each one only when the
     * matching roData key holds a real value, otherwise the label keeps its current text.
     */
    private TextView fogQuantityText, cdQuantityText;
    private View bottomPrecheckView;
    private TextView wheelCapQuantityText;
    private TextView mudFlapQuantityText;
    private TextView wiperBladeQuantityText;
    private TextView speakerQuantityText, dollQuantityText, floorMatQuantityText;
    private ConstraintLayout precheckContainer;
    /**
     * Each parent layout is the clickable header of a section, and its child layout holds the
     * content that the header toggles between VISIBLE and GONE.
     */
    private LinearLayout backButtonLayout, inventoryParentLayout, standardParentLayout, inventoryChildLayout, standardChildLayout;
    LinearLayout inventoryAvailableLayout;
    private RecyclerView interiorRecyclerView, exteriorRecyclerView, engineRecyclerView, inventoryRecyclerView;
    /**
     * The phone managers here and the three tablet grids on the next line are alternatives:
     * onCreate creates only one set, chosen by AppUtils2.isTablet, and the other set stays null.
     * inventoryLayoutManager is created in init on every device.
     */
    private LinearLayoutManager mobileInteriorLayoutManager, mobileExteriorLayoutManager, mobileEngineLayoutManager;
    private GridLayoutManager tabletInteriorLayoutManager, tabletExteriorLayoutManager, tabletEngineLayoutManager, inventoryLayoutManager;
    /**
     * Backing lists for the adapters; init replaces the null with an empty list before any fetch,
     * and onSuccess clears and refills them, so they hold only the latest server reply.
     */
    private ArrayList <ServiceFlags> inventoryList = null;
    private CheckListAdapter inventoryAdapter;
    private CarInteriorAdapter engineAdapter, exteriorAdapter, interiorAdapter;
    private StandardCheckListAdapter nonGenAccessoriesAdapter;
    private ArrayList <ServiceBundle> interiorList = null;
    private ArrayList <ServiceBundle> exteriorList = null;
    private ArrayList <ServiceBundle> engineList = null;
    private ArrayList <AccessoryItem> nonGenAccessoriesList = null;
    private RecyclerView nonGenAccessoriesRecyclerView;
    private GridLayoutManager nonGenAccessoriesLayoutManager;
    private CheckBox nonGenAccessoriesCheckBox;
    private EditText otherAccessoriesDescEditText;
    /**
     * Empty-state labels and the engine title, whose visibility onSuccess sets from the size of
     * each array.
     */
    private TextView noInventoryText, noInteriorText, noExteriorText, engineCompartmentTitle;
    NestedScrollView nestedScrollView;
    /**
     * Intent extras read in init and sent as query parameters; onResume makes the request only
     * when both are non-empty.
     */
    private String chassisNo = "", dmsRoId = "";
    private NetworkChecker networkHelper;
    /**
     * Result of the latest connectivity check, refreshed on each onResume before choosing between
     * fetching and showing the snackbar.
     */
    private Boolean isConnected = false;
    private CardView fuelCardView;
    /**
     * Segment labels whose backgrounds bindRoDataFields switches between selected and unselected
     * drawables to show the stored side-mirror, horn and upholstery choices.
     */
    TextView bothMirrorText, rightMirrorText, leftMirrorText, bothUpholsteryText, brokenText, tornText, bothToneText, lowToneText,
            highToneText, ratingCountText, saveNextButton, interiorLabel, exteriorLabel;
    RatingBar ratingBar;

    /**
     * Description and standard remark fields, which bindRoDataFields either fills or hides.
     */
    private EditText descriptionEditText, standardRemarkEditText;
    /**
     * Supplies isFeatureEnabled(), whose value goes into the request as the IsBEV parameter. It
     * comes from ViewModelProvider, so it is scoped to this activity.
     */
    private RepairOrderViewModel viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        // The dark theme is chosen only when the stored setting equals "1", compared without
        // regard to case; any other value, "0" included, gives AppTheme. The theme is applied
        // before setContentView because views take their styles from the theme when they are
        // inflated.
        int themeValue = RepairOrderSession.getInstance().getSettings().getDarkMode().equalsIgnoreCase("1") ? R.style
                .AppThemeDark : R.style.AppTheme;
        setTheme(themeValue);
        setContentView(R.layout.activity_pre_check_list);

        // The view model is obtained before init and before any fetch, because fetchPreCheckList
        // reads it to build the URL.
        viewModel = new ViewModelProvider(this).get(RepairOrderViewModel.class);
        // init must run here, before the listeners below, because it assigns every view field that
        // the following lines use.
        init();
        // The listener keeps the count label in step with the bar. The int cast truncates, so a
        // rating of 7.5 reads "7/10".
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingCountText.setText((int) ratingBar.getRating() + "/10");
            }
        });

        // Sets the label once for the starting rating, since the listener runs only when the
        // rating changes.
        ratingCountText.setText((int) ratingBar.getRating() + "/10");

        // The inventory section starts expanded with an up arrow and the standard section starts
        // collapsed with a down arrow; the click handlers below keep this pairing of visibility
        // and icon.
        inventoryChildLayout.setVisibility(View.VISIBLE);
        inventoryDropDownIcon.setImageResource(R.drawable.up_arrow);

        standardChildLayout.setVisibility(View.GONE);
        standardDropDownIcon.setImageResource(R.drawable.down_arrow);

        // Tablets get two-column grids for the interior, exterior and engine lists and phones get
        // single-column lists. The inventory and accessory grids are set in init to three columns
        // on every device.
        if (AppUtils2.isTablet(this)) {
            tabletInteriorLayoutManager = new GridLayoutManager(this, 2);
            interiorRecyclerView.setLayoutManager(tabletInteriorLayoutManager);

            tabletExteriorLayoutManager = new GridLayoutManager(this, 2);
            exteriorRecyclerView.setLayoutManager(tabletExteriorLayoutManager);

            tabletEngineLayoutManager = new GridLayoutManager(this, 2);
            engineRecyclerView.setLayoutManager(tabletEngineLayoutManager);
        } else {
            mobileInteriorLayoutManager = new LinearLayoutManager(this);
            interiorRecyclerView.setLayoutManager(mobileInteriorLayoutManager);

            mobileExteriorLayoutManager = new LinearLayoutManager(this);
            exteriorRecyclerView.setLayoutManager(mobileExteriorLayoutManager);

            mobileEngineLayoutManager = new LinearLayoutManager(this);
            engineRecyclerView.setLayoutManager(mobileEngineLayoutManager);
        }

        // Toggles the inventory content: a VISIBLE child becomes GONE with a down arrow, and a
        // child in any other state becomes VISIBLE with an up arrow.
        inventoryParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inventoryChildLayout.getVisibility() == View.VISIBLE) {
                    inventoryChildLayout.setVisibility(View.GONE);
                    inventoryDropDownIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    inventoryChildLayout.setVisibility(View.VISIBLE);
                    inventoryDropDownIcon.setImageResource(R.drawable.up_arrow);
                }
            }
        });

        // Same toggle for the standard checklist section, starting from the collapsed state set
        // above.
        standardParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (standardChildLayout.getVisibility() == View.VISIBLE) {
                    standardChildLayout.setVisibility(View.GONE);
                    standardDropDownIcon.setImageResource(R.drawable.down_arrow);
                } else {
                    standardChildLayout.setVisibility(View.VISIBLE);
                    standardDropDownIcon.setImageResource(R.drawable.up_arrow);
                }
            }
        });

        // Back closes the activity without saving anything.
        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
    }

    /**
     * Closes the dialog that trackScreen opens. Each failure callback and the JSON object success
     * callback call it, so it runs once for each request that finishes through those paths.
     */
    private void hideLoading() {
        ProgressDialogHelper.dismissProgress();
    }
    /**
     * Reads the two intent extras, looks up every view, and prepares empty lists and the fixed
     * three-column grids. onCreate calls it before wiring listeners, and onResume relies on the
     * extras it stores.
     */
    private void init() {
        // Both extras replace the "" defaults of the fields; onResume tests them with isEmpty
        // before fetching.
        dmsRoId = getIntent().getStringExtra("DMSROId");
        chassisNo = getIntent().getStringExtra("ChassisNo");
        nestedScrollView = findViewById(R.id.nestedScrollView);
        ratingBar = findViewById(R.id.rating_bar);
        backButtonLayout = findViewById(R.id.back_image);
        lowToneText = findViewById(R.id.low_tone);
        bothToneText = findViewById(R.id.both_tone);
        highToneText = findViewById(R.id.high_tone);
        tornText = findViewById(R.id.torn);
        bothUpholsteryText = findViewById(R.id.both_UpHolstery);
        brokenText = findViewById(R.id.broken);
        leftMirrorText = findViewById(R.id.left_mirror);
        bothMirrorText = findViewById(R.id.both_mirror);
        rightMirrorText = findViewById(R.id.right_mirror);
        saveNextButton = findViewById(R.id.save_next);
        // The save-and-next control is hidden, so this screen only displays the checklist.
        saveNextButton.setVisibility(View.GONE);
        descriptionEditText = findViewById(R.id.etDescription);
        ratingCountText = findViewById(R.id.tvRatingCOunt);
        inventoryDropDownIcon = findViewById(R.id.imgDropDown);
        inventoryAvailableLayout = findViewById(R.id.llInventtoryAvailable);
        inventoryParentLayout = findViewById(R.id.llInventryParent);
        inventoryChildLayout = findViewById(R.id.llInventryChild);
        standardDropDownIcon = findViewById(R.id.imgStandrdDropdown);
        standardParentLayout = findViewById(R.id.llStandardParent);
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
        precheckContainer = findViewById(R.id.consPrecheck);
        floorMatQuantityText = findViewById(R.id.quantityFloor);
        speakerQuantityText = findViewById(R.id.quantitySpeaker);
        dollQuantityText = findViewById(R.id.quantityDoll);
        cdQuantityText = findViewById(R.id.quantityCD);
        fogQuantityText = findViewById(R.id.quantityFog);
        wheelCapQuantityText = findViewById(R.id.quantityWheelCap);
        mudFlapQuantityText = findViewById(R.id.quantityMudFlap);
        wiperBladeQuantityText = findViewById(R.id.quantityWiperBlade);
        noInventoryText = findViewById(R.id.tvNoInventry);
        noInteriorText = findViewById(R.id.tvNoInteriorData);
        noExteriorText = findViewById(R.id.tvNoExteriorData);
        otherAccessoriesDescEditText = findViewById(R.id.etNonGenAccessriesOtherDesc);
        engineCompartmentTitle = findViewById(R.id.tvEngineCompartment);

        standardRemarkEditText = findViewById(R.id.etStandardCheckListRemark);
        // The standard remark is shown but cannot be edited; bindRoDataFields fills it or hides
        // it.
        standardRemarkEditText.setEnabled(false);

        networkHelper = new NetworkChecker(EvleDexPreCheckList.this);
        // The lists start empty rather than null, so onSuccess can call size and clear on them
        // without a null check.
        inventoryList = new ArrayList<>();
        interiorList = new ArrayList<>();
        exteriorList = new ArrayList<>();
        engineList = new ArrayList<>();
        nonGenAccessoriesList = new ArrayList<>();

        // The inventory and accessory grids use three columns on every device, unlike the section
        // lists, whose manager depends on the tablet check in onCreate.
        inventoryLayoutManager = new GridLayoutManager(EvleDexPreCheckList.this, 3);
        inventoryRecyclerView.setLayoutManager(inventoryLayoutManager);

        nonGenAccessoriesLayoutManager = new GridLayoutManager(EvleDexPreCheckList.this, 3);
        nonGenAccessoriesRecyclerView.setLayoutManager(nonGenAccessoriesLayoutManager);
    }


    /**
     * Shows the no-connection message with white bold text. The text view is looked up by
     * R.id.snackbar_text inside the view returned by snackbar.getView().
     */
    private void showNoInternetSnackbar() {
        // Shown from onResume whenever the connectivity check fails, anchored to the precheck
        // container found by id.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.consPrecheck), getResources().getString(R.string.internet_connection), Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        snackbar.show();
    }

    //bindRoData
    private void bindRoDataFields(JSONObject roDataJSON) {
        // Binds the roData object into the description, remark, segment selectors, fuel rating and
        // accessory quantities. Each key is read with getString, which throws when the key is
        // absent; the catch then logs the exception, and every field after the failing key keeps
        // its current state. A JSON null comes back from getString as the text "null", which is
        // why each check rejects that string along with the empty one.
        try {
            if (roDataJSON != null && roDataJSON.length() > 0) {
                // Description and remark are hidden when the value is empty or "null" and shown
                // with the text otherwise, so a value shown earlier does not stay visible after a
                // fetch that clears it.
                if (roDataJSON.getString("Discription") != null && !roDataJSON.getString("Discription").isEmpty() && !roDataJSON.getString("Discription").equals("null")) {
                    descriptionEditText.setVisibility(View.VISIBLE);
                    descriptionEditText.setText(roDataJSON.getString("Discription"));
                }else{
                    descriptionEditText.setVisibility(View.GONE);
                }

                if (roDataJSON.getString("StandardChecklistRemark") != null && !roDataJSON.getString("StandardChecklistRemark").isEmpty() && !roDataJSON.getString("StandardChecklistRemark").equals("null")) {
                    standardRemarkEditText.setVisibility(View.VISIBLE);
                    standardRemarkEditText.setText(roDataJSON.getString("StandardChecklistRemark"));
                }else{
                    standardRemarkEditText.setVisibility(View.GONE);
                }

                // Side mirror: a value matching Both, Left or Right, ignoring case, selects that
                // segment and clears the other two. Any other non-empty value, such as "None",
                // clears all three, and an empty or "null" value leaves the backgrounds untouched.
                // For example, "left" gives the left label the light selected drawable while both
                // and right get unselected drawables.
                if (roDataJSON.getString("SideMirror") != null && !roDataJSON.getString("SideMirror").isEmpty() && !roDataJSON.getString("SideMirror").equals("null")) {
                    if (roDataJSON.getString("SideMirror").equalsIgnoreCase("Both")) {
                        bothMirrorText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                        rightMirrorText.setBackgroundResource(R.drawable.right_curve_unseleted);
                        leftMirrorText.setBackgroundResource(R.drawable.left_curve_unselected);
                    } else if (roDataJSON.getString("SideMirror").equalsIgnoreCase("Left")) {
                        bothMirrorText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        rightMirrorText.setBackgroundResource(R.drawable.right_curve_unseleted);
                        leftMirrorText.setBackgroundResource(R.drawable.left_curve_selected_lite);
                    } else if (roDataJSON.getString("SideMirror").equalsIgnoreCase("Right")) {
                        bothMirrorText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        rightMirrorText.setBackgroundResource(R.drawable.right_curve_selected_lite);
                        leftMirrorText.setBackgroundResource(R.drawable.left_curve_unselected);
                    } else {
                        bothMirrorText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        rightMirrorText.setBackgroundResource(R.drawable.right_curve_unseleted);
                        leftMirrorText.setBackgroundResource(R.drawable.left_curve_unselected);
                    }
                }

                // Horns follow the same scheme, with "Low Tone" on the left segment, "High Tone"
                // on the right and "Both" in the middle. Matching ignores case but needs the
                // space, so "LowTone" falls into the branch that leaves all three unselected.
                if (roDataJSON.getString("Horns") != null && !roDataJSON.getString("Horns").isEmpty() && !roDataJSON.getString("Horns").equals("null")) {
                    if (roDataJSON.getString("Horns").equalsIgnoreCase("Low Tone")) {
                        bothToneText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        lowToneText.setBackgroundResource(R.drawable.left_curve_selected_lite);
                        highToneText.setBackgroundResource(R.drawable.right_curve_unseleted);
                    } else if (roDataJSON.getString("Horns").equalsIgnoreCase("High Tone")) {
                        bothToneText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        lowToneText.setBackgroundResource(R.drawable.left_curve_unselected);
                        highToneText.setBackgroundResource(R.drawable.right_curve_selected_lite);
                    } else if (roDataJSON.getString("Horns").equalsIgnoreCase("Both")) {
                        bothToneText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                        lowToneText.setBackgroundResource(R.drawable.left_curve_unselected);
                        highToneText.setBackgroundResource(R.drawable.right_curve_unseleted);
                    } else {
                        bothToneText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        lowToneText.setBackgroundResource(R.drawable.left_curve_unselected);
                        highToneText.setBackgroundResource(R.drawable.right_curve_unseleted);
                    }
                }

                // Upholstery uses "Torn" for the left segment, "Broken" for the right and "Both"
                // for the middle; any other non-empty value clears all three.
                if (roDataJSON.getString("Upholstery") != null && !roDataJSON.getString("Upholstery").isEmpty() && !roDataJSON.getString("Upholstery").equals("null")) {
                    if (roDataJSON.getString("Upholstery").equalsIgnoreCase("Torn")) {
                        bothUpholsteryText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        tornText.setBackgroundResource(R.drawable.left_curve_selected_lite);
                        brokenText.setBackgroundResource(R.drawable.right_curve_unseleted);
                    } else if (roDataJSON.getString("Upholstery").equalsIgnoreCase("Broken")) {
                        bothUpholsteryText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        tornText.setBackgroundResource(R.drawable.left_curve_unselected);
                        brokenText.setBackgroundResource(R.drawable.right_curve_selected_lite);
                    } else if (roDataJSON.getString("Upholstery").equalsIgnoreCase("Both")) {
                        bothUpholsteryText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                        tornText.setBackgroundResource(R.drawable.left_curve_unselected);
                        brokenText.setBackgroundResource(R.drawable.right_curve_unseleted);
                    } else {
                        bothUpholsteryText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                        tornText.setBackgroundResource(R.drawable.left_curve_unselected);
                        brokenText.setBackgroundResource(R.drawable.right_curve_unseleted);

                    }
                }

                // The fuel level string is parsed as a float and set on the rating bar, so "7.5"
                // gives 7.5f, which the int cast in the label code shows as 7. A value that is not
                // a number throws NumberFormatException, which the catch below logs, and the
                // accessory fields after this point stay unbound.
                if (roDataJSON.getString("FuelLevel") != null && !roDataJSON.getString("FuelLevel").isEmpty() && !roDataJSON.getString("FuelLevel").equals("null")) {
                    ratingBar.setRating(Float.parseFloat(roDataJSON.getString("FuelLevel")));
                }
                // The other-accessories text is shown only when it has real content; an empty or
                // "null" value hides the field.
                if (roDataJSON.getString("accessoriestext") != null && !roDataJSON.getString("accessoriestext").isEmpty() && !roDataJSON.getString("accessoriestext").equals("null")) {
                    if (!roDataJSON.getString("accessoriestext").equalsIgnoreCase("")) {
                        otherAccessoriesDescEditText.setVisibility(View.VISIBLE);
                        otherAccessoriesDescEditText.setText(roDataJSON.getString("accessoriestext"));
                    } else {
                        otherAccessoriesDescEditText.setVisibility(View.GONE);
                    }
                }else{
                    otherAccessoriesDescEditText.setVisibility(View.GONE);
                }

                // Each quantity label is set only when its key has a real value; for an empty or
                // "null" value the label keeps the text from the layout or from an earlier fetch.
                // The keys must match exactly, including case, e.g. "FloorMat" and "wheel_cap".
                if (roDataJSON.getString("wheel_cap") != null && !roDataJSON.getString("wheel_cap").isEmpty() && !roDataJSON.getString("wheel_cap").equals("null")) {
                    wheelCapQuantityText.setText(roDataJSON.getString("wheel_cap"));
                }
                if (roDataJSON.getString("mud_flap") != null && !roDataJSON.getString("mud_flap").isEmpty() && !roDataJSON.getString("mud_flap").equals("null")) {
                    mudFlapQuantityText.setText(roDataJSON.getString("mud_flap"));
                }
                if (roDataJSON.getString("wiper_blade") != null && !roDataJSON.getString("wiper_blade").isEmpty() && !roDataJSON.getString("wiper_blade").equals("null")) {
                    wiperBladeQuantityText.setText(roDataJSON.getString("wiper_blade"));
                }
                if (roDataJSON.getString("FloorMat") != null && !roDataJSON.getString("FloorMat").isEmpty() && !roDataJSON.getString("FloorMat").equals("null")) {
                    floorMatQuantityText.setText(roDataJSON.getString("FloorMat"));
                }
                if (roDataJSON.getString("speaker") != null && !roDataJSON.getString("speaker").isEmpty() && !roDataJSON.getString("speaker").equals("null")) {
                    speakerQuantityText.setText(roDataJSON.getString("speaker"));
                }
                if (roDataJSON.getString("Doll_Idol") != null && !roDataJSON.getString("Doll_Idol").isEmpty() && !roDataJSON.getString("Doll_Idol").equals("null")) {
                    dollQuantityText.setText(roDataJSON.getString("Doll_Idol"));
                }
                if (roDataJSON.getString("CD_DVD") != null && !roDataJSON.getString("CD_DVD").isEmpty() && !roDataJSON.getString("CD_DVD").equals("null")) {
                    cdQuantityText.setText(roDataJSON.getString("CD_DVD"));
                }
                if (roDataJSON.getString("Foglamp") != null && !roDataJSON.getString("Foglamp").isEmpty() && !roDataJSON.getString("Foglamp").equals("null")) {
                    fogQuantityText.setText(roDataJSON.getString("Foglamp"));
                }
            }
        } catch (Exception e) {
            // Binding failures end here and are only logged. No toast is raised, unlike failures
            // in onSuccess.
            ErrorLogger.logException(e);
        }
    }

    /**
     * Shows the progress dialog, passing this activity and this class's canonical name. hideLoading()
     * dismisses it.
     */
    private void trackScreen() {
        ProgressDialogHelper.showProgress(this, getClass().getCanonicalName());
    }

    /**
     * Runs each time the activity comes to the foreground, including the first start after
     * onCreate, so returning from another screen refetches the data and rebuilds every section.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Connectivity is checked first; without a network no request is made and only the
        // snackbar appears.
        isConnected = networkHelper.isNetworkAvailable();
        if (isConnected) {
            // Both identifiers must be non-empty for the request. Otherwise a toast reports the
            // problem and the screen keeps its unbound layout.
            if (!dmsRoId.isEmpty() && !chassisNo.isEmpty()) {
                fetchPreCheckList();
            } else {
                Toast.makeText(EvleDexPreCheckList.this, getResources().getString(R.string.precheck_somethig_went_wrong), Toast.LENGTH_SHORT).show();
            }

        } else
            showNoInternetSnackbar();
    }

    /**
     * Builds a new AsyncHttpClient on each call, with the configured timeout and two headers, then
     * sends an asynchronous GET for this order's pre-check data. The anonymous
     * JsonHttpResponseHandler drives the screen: onStart opens the progress dialog, each failure
     * overload closes it and shows a toast, and onSuccess closes it and binds the reply.
     */
    public void fetchPreCheckList() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(ApiConfig.timeOut);
        // The Authorization header joins the configured scheme and the encoded credentials with a
        // single space.
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        // The subscription key header value comes from the session object.
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));

        // Logs the full request URL at verbose level.
        Log.v("yyyyyy Precheckurl", ApiConfig.roEditPreCheckUrl + "&DMSROId=" + dmsRoId + "&ChassisNo=" + chassisNo+"&IsBEV="+viewModel.isFeatureEnabled());

        // The query parameters start with "&", so roEditPreCheckUrl must already contain a query
        // string. IsBEV carries the string form of the view model flag.
        client.get(this, ApiConfig.roEditPreCheckUrl + "&DMSROId=" + dmsRoId + "&ChassisNo=" + chassisNo+"&IsBEV="+viewModel.isFeatureEnabled(), null,
                new JsonHttpResponseHandler() {
                    // JsonHttpResponseHandler picks one of the three failure overloads by the
                    // shape of the error body: plain text here, a JSON array and a JSON object
                    // below. All three dismiss the dialog and show the same toast.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        hideLoading();
                        Toast.makeText(EvleDexPreCheckList.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        hideLoading();
                        Toast.makeText(EvleDexPreCheckList.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        hideLoading();
                        Toast.makeText(EvleDexPreCheckList.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }


                    // Called before the request is sent, so the progress dialog stays up while the
                    // request is in flight.
                    @Override
                    public void onStart() {
                        super.onStart();
                        trackScreen();


                    }


                    // Handles a JSON object body. The dialog is dismissed first, so it closes even
                    // when the parsing below throws.
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);

                        hideLoading();


                        try {
                            // Every section is read up front: Data must hold Inventory,
                            // accessories, Standard and roData, and Standard must hold CarInt,
                            // CarExt and EngineCompartment. A missing key throws here, before
                            // anything is bound, and the catch at the end shows the toast.
                            JSONObject dataJsonBody = response.getJSONObject("Data");
                            JSONArray inventoryJsonArray = dataJsonBody.getJSONArray("Inventory");
                            JSONArray nonGenAccessoriesJsonArray = dataJsonBody.getJSONArray("accessories");
                            JSONObject standardCheckListJsonObject = dataJsonBody.getJSONObject("Standard");
                            JSONArray carInteriorArray = standardCheckListJsonObject.getJSONArray("CarInt");
                            JSONArray carExteriorArray = standardCheckListJsonObject.getJSONArray("CarExt");
                            JSONArray engineArray = standardCheckListJsonObject.getJSONArray("EngineCompartment");
                            JSONObject roDataJsonObject = dataJsonBody.getJSONObject("roData");

                            // roData is bound before the lists, so its fields are filled even if a
                            // later list item lacks a key.
                            if (roDataJsonObject != null)
                                bindRoDataFields(roDataJsonObject);

                            // A non-empty inventory shows the grid and hides the empty-state text;
                            // an empty array does the reverse.
                            if (inventoryJsonArray != null && inventoryJsonArray.length() > 0) {

                                inventoryRecyclerView.setVisibility(View.VISIBLE);
                                noInventoryText.setVisibility(View.GONE);

                                // Clearing first keeps a refetch on resume from appending a second
                                // copy of the items.
                                if (inventoryList.size() > 0)
                                    inventoryList.clear();

                                // Each inventory item needs PreCheckId, PreCheckName,
                                // CategoryName, CategoryId and IsCheck, which go into setLevel,
                                // setLabel, setCode, setPriority and setActive. A missing or
                                // mistyped key throws and stops all binding after this point.
                                for (int i = 0; i < inventoryJsonArray.length(); i++) {
                                    ServiceFlags serviceFlags = new ServiceFlags();
                                    serviceFlags.setLevel(inventoryJsonArray.getJSONObject(i).getInt("PreCheckId"));
                                    serviceFlags.setLabel(inventoryJsonArray.getJSONObject(i).getString("PreCheckName"));
                                    serviceFlags.setCode(inventoryJsonArray.getJSONObject(i).getString("CategoryName"));
                                    serviceFlags.setPriority(inventoryJsonArray.getJSONObject(i).getInt("CategoryId"));
                                    serviceFlags.setActive(inventoryJsonArray.getJSONObject(i).getBoolean("IsCheck"));
                                    inventoryList.add(serviceFlags);
                                }

                                // A new adapter is built over the refilled list on every fetch,
                                // rather than notifying the old adapter.
                                inventoryAdapter = new CheckListAdapter(EvleDexPreCheckList.this, inventoryList);
                                inventoryRecyclerView.setAdapter(inventoryAdapter);
                            } else {
                                inventoryRecyclerView.setVisibility(View.GONE);
                                noInventoryText.setVisibility(View.VISIBLE);
                            }

                            // When accessories exist, their checkbox is shown ticked and disabled,
                            // so it only signals that the list is present; with none, the checkbox
                            // and the grid are both hidden.
                            if (nonGenAccessoriesJsonArray != null && nonGenAccessoriesJsonArray.length() > 0) {
                                nonGenAccessoriesCheckBox.setVisibility(View.VISIBLE);
                                nonGenAccessoriesRecyclerView.setVisibility(View.VISIBLE);
                                nonGenAccessoriesCheckBox.setChecked(true);
                                nonGenAccessoriesCheckBox.setEnabled(false);

                                if (nonGenAccessoriesList.size() > 0)
                                    nonGenAccessoriesList.clear();

                                // Each accessory needs Id, Name and IsCheck.
                                for (int i = 0; i < nonGenAccessoriesJsonArray.length(); i++) {
                                    AccessoryItem accessoryItem = new AccessoryItem();
                                    accessoryItem.setId(nonGenAccessoriesJsonArray.getJSONObject(i).getInt("Id"));
                                    accessoryItem.setName(nonGenAccessoriesJsonArray.getJSONObject(i).getString("Name"));
                                    accessoryItem.setChecked(nonGenAccessoriesJsonArray.getJSONObject(i).getBoolean("IsCheck"));
                                    nonGenAccessoriesList.add(accessoryItem);
                                }

                                nonGenAccessoriesAdapter = new StandardCheckListAdapter(EvleDexPreCheckList.this, nonGenAccessoriesList);
                                nonGenAccessoriesRecyclerView.setAdapter(nonGenAccessoriesAdapter);
                            } else {
                                nonGenAccessoriesRecyclerView.setVisibility(View.GONE);
                                nonGenAccessoriesCheckBox.setVisibility(View.GONE);
                            }

                            // When interior items exist, the no-data text is hidden. For an empty
                            // array only the list is hidden, and noInteriorText keeps its layout
                            // visibility.
                            if (carInteriorArray != null && carInteriorArray.length() > 0) {
                                interiorRecyclerView.setVisibility(View.VISIBLE);
                                noInteriorText.setVisibility(View.GONE);

                                if (interiorList.size() > 0)
                                    interiorList.clear();

                                // For each item, PreCheckId goes to setCount, PreCheckName to
                                // setTitle, IsCheck to setVisible and IsSafety to setEnabled.
                                // Exterior and engine items use the same mapping, and
                                // CarInteriorAdapter is the adapter for all three lists.
                                for (int i = 0; i < carInteriorArray.length(); i++) {
                                    ServiceBundle serviceBundle = new ServiceBundle();
                                    serviceBundle.setCount(carInteriorArray.getJSONObject(i).getInt("PreCheckId"));
                                    serviceBundle.setTitle(carInteriorArray.getJSONObject(i).getString("PreCheckName"));
                                    serviceBundle.setVisible(carInteriorArray.getJSONObject(i).getBoolean("IsCheck"));
                                    serviceBundle.setEnabled(carInteriorArray.getJSONObject(i).getBoolean("IsSafety"));

                                    // Each item must carry a precheckSubMenus array, even an empty
                                    // one, since getJSONArray throws when it is absent. An empty
                                    // array gives an item with an empty sub-menu list.
                                    JSONArray precheckSubMenuArray = carInteriorArray.getJSONObject(i).getJSONArray("precheckSubMenus");
                                    ArrayList<PreCheckSubMenu> preCheckSubMenuArrayList = new ArrayList<>();
                                    if (precheckSubMenuArray != null && precheckSubMenuArray.length() > 0) {
                                        // Sub-menus need PreCheckSubMenuId, PreCheckId,
                                        // PreCheckSubMeneName, IsCheck and ColorCode, with the
                                        // keys spelled exactly as written here.
                                        for (int j = 0; j < precheckSubMenuArray.length(); j++) {
                                            PreCheckSubMenu preCheckSubMenu = new PreCheckSubMenu();
                                            preCheckSubMenu.setSubMenuId(precheckSubMenuArray.getJSONObject(j).getInt("PreCheckSubMenuId"));
                                            preCheckSubMenu.setPreCheckId(precheckSubMenuArray.getJSONObject(j).getInt("PreCheckId"));
                                            preCheckSubMenu.setName(precheckSubMenuArray.getJSONObject(j).getString("PreCheckSubMeneName"));
                                            preCheckSubMenu.setChecked(precheckSubMenuArray.getJSONObject(j).getBoolean("IsCheck"));
                                            preCheckSubMenu.setColorCode(precheckSubMenuArray.getJSONObject(j).getString("ColorCode"));
                                            preCheckSubMenuArrayList.add(preCheckSubMenu);
                                        }
                                    }
                                    serviceBundle.setItems(preCheckSubMenuArrayList);
                                    interiorList.add(serviceBundle);

                                }
                                interiorAdapter = new CarInteriorAdapter(EvleDexPreCheckList.this, interiorList);
                                interiorRecyclerView.setAdapter(interiorAdapter);
                            } else {
                                interiorRecyclerView.setVisibility(View.GONE);
                            }

                            // Exterior parsing repeats the interior steps on CarExt; for an empty
                            // array only the list is hidden.
                            if (carExteriorArray != null && carExteriorArray.length() > 0) {
                                exteriorRecyclerView.setVisibility(View.VISIBLE);
                                if (exteriorList.size() > 0)
                                    exteriorList.clear();

                                for (int i = 0; i < carExteriorArray.length(); i++) {
                                    ServiceBundle serviceBundle = new ServiceBundle();
                                    serviceBundle.setCount(carExteriorArray.getJSONObject(i).getInt("PreCheckId"));
                                    serviceBundle.setTitle(carExteriorArray.getJSONObject(i).getString("PreCheckName"));
                                    serviceBundle.setVisible(carExteriorArray.getJSONObject(i).getBoolean("IsCheck"));
                                    serviceBundle.setEnabled(carExteriorArray.getJSONObject(i).getBoolean("IsSafety"));

                                    JSONArray precheckSubMenuArray = carExteriorArray.getJSONObject(i).getJSONArray("precheckSubMenus");
                                    ArrayList<PreCheckSubMenu> preCheckSubMenuArrayList = new ArrayList<>();
                                    if (precheckSubMenuArray != null && precheckSubMenuArray.length() > 0) {
                                        for (int j = 0; j < precheckSubMenuArray.length(); j++) {
                                            PreCheckSubMenu preCheckSubMenu = new PreCheckSubMenu();
                                            preCheckSubMenu.setSubMenuId(precheckSubMenuArray.getJSONObject(j).getInt("PreCheckSubMenuId"));
                                            preCheckSubMenu.setPreCheckId(precheckSubMenuArray.getJSONObject(j).getInt("PreCheckId"));
                                            preCheckSubMenu.setName(precheckSubMenuArray.getJSONObject(j).getString("PreCheckSubMeneName"));
                                            preCheckSubMenu.setChecked(precheckSubMenuArray.getJSONObject(j).getBoolean("IsCheck"));
                                            preCheckSubMenu.setColorCode(precheckSubMenuArray.getJSONObject(j).getString("ColorCode"));
                                            preCheckSubMenuArrayList.add(preCheckSubMenu);
                                        }
                                    }
                                    serviceBundle.setItems(preCheckSubMenuArrayList);
                                    exteriorList.add(serviceBundle);
                                }
                                exteriorAdapter = new CarInteriorAdapter(EvleDexPreCheckList.this, exteriorList);
                                exteriorRecyclerView.setAdapter(exteriorAdapter);
                            } else {
                                exteriorRecyclerView.setVisibility(View.GONE);
                            }

                            // When engine items exist, the section title is shown too. For an
                            // empty array the list is hidden and the title keeps its layout
                            // visibility.
                            if (engineArray != null && engineArray.length() > 0) {
                                engineCompartmentTitle.setVisibility(View.VISIBLE);
                                engineRecyclerView.setVisibility(View.VISIBLE);

                                if (engineList.size() > 0)
                                    engineList.clear();

                                // Engine items need the same keys and sub-menu array as interior
                                // items.
                                for (int i = 0; i < engineArray.length(); i++) {
                                    ServiceBundle serviceBundle = new ServiceBundle();
                                    serviceBundle.setCount(engineArray.getJSONObject(i).getInt("PreCheckId"));
                                    serviceBundle.setTitle(engineArray.getJSONObject(i).getString("PreCheckName"));
                                    serviceBundle.setVisible(engineArray.getJSONObject(i).getBoolean("IsCheck"));
                                    serviceBundle.setEnabled(engineArray.getJSONObject(i).getBoolean("IsSafety"));

                                    JSONArray precheckSubMenuArray = engineArray.getJSONObject(i).getJSONArray("precheckSubMenus");
                                    ArrayList<PreCheckSubMenu> preCheckSubMenuArrayList = new ArrayList<>();
                                    if (precheckSubMenuArray != null && precheckSubMenuArray.length() > 0) {
                                        for (int j = 0; j < precheckSubMenuArray.length(); j++) {
                                            PreCheckSubMenu preCheckSubMenu = new PreCheckSubMenu();
                                            preCheckSubMenu.setSubMenuId(precheckSubMenuArray.getJSONObject(j).getInt("PreCheckSubMenuId"));
                                            preCheckSubMenu.setPreCheckId(precheckSubMenuArray.getJSONObject(j).getInt("PreCheckId"));
                                            preCheckSubMenu.setName(precheckSubMenuArray.getJSONObject(j).getString("PreCheckSubMeneName"));
                                            preCheckSubMenu.setChecked(precheckSubMenuArray.getJSONObject(j).getBoolean("IsCheck"));
                                            preCheckSubMenu.setColorCode(precheckSubMenuArray.getJSONObject(j).getString("ColorCode"));
                                            preCheckSubMenuArrayList.add(preCheckSubMenu);
                                        }
                                    }
                                    serviceBundle.setItems(preCheckSubMenuArrayList);
                                    engineList.add(serviceBundle);
                                }
                                engineAdapter = new CarInteriorAdapter(EvleDexPreCheckList.this, engineList);
                                engineRecyclerView.setAdapter(engineAdapter);
                            } else {
                                engineRecyclerView.setVisibility(View.GONE);
                            }
                            // The scroll view is made visible only after every section has bound;
                            // an exception anywhere above skips this line.
                            nestedScrollView.setVisibility(View.VISIBLE);
                        }catch (Exception e){
                            ErrorLogger.logException(e);
                            Toast.makeText(EvleDexPreCheckList.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
