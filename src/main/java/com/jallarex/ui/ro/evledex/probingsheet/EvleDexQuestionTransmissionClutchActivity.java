/*
 * Shows a read-only clutch and transmission probing sheet for the current repair order and fills
 * it from a server call. onCreate picks the theme, inflates the layout and binds views through
 * initViews. It then reads the ID and TITLE extras, collapses all five sections, wires click
 * handling, and calls loadProbingData when the network is available. The response handler in
 * loadProbingData turns five answer arrays into ScalarHolder lists shown in grid RecyclerViews,
 * highlights the stored gear and between-gears choice, and fills the text fields and the yes/no
 * boxes. The handler reaches the activity's private state through the static accessor methods,
 * while onClick toggles sections and copies button choices into selectedGear, selectedRange and
 * testDriveFlag.
 */
package com.jallarex.ui.ro.evledex.probingsheet;

import app.customer.RepairOrder;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.jallarex.R;
import com.jallarex.base.BaseActivity;

import cz.msebera.android.httpclient.Header;

import session.RepairOrderSession;

import app.adapter.CheckedListAdapter;
import app.database.RoCloseDatabase;
import app.util.NetworkChecker;
import app.util.ApiConfig;
import app.util.AppUtils2;
import app.model2.ScalarHolder;
import logging.ErrorLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that acts as its own click listener, so each view registered with
 * setOnClickListener(this) ends up in onClick and is told apart there by its view id; the back
 * layout alone uses a separate anonymous listener.
 */
public class EvleDexQuestionTransmissionClutchActivity extends BaseActivity implements View.OnClickListener {
    private ConstraintLayout rootLayout;
    private View toolbarView, bottomView;
    /**
     * Five collapsible sections, matched by position: a tap on a parent row shows or hides the
     * child container with the same ordinal, and the dropdown image with that ordinal shows the
     * result.
     */
    private LinearLayout firstParentLayout, secondParentLayout, thirdParentLayout, fourthParentLayout, fifthParentLayout,
            firstChildLayout, secondChildLayout, thirdChildLayout, fourthChildLayout, fifthChildLayout;
    /**
     * Arrow images that show the state of their section: a down arrow while the child container is
     * hidden and an up arrow while it is visible. onCreate starts all five as down arrows.
     */
    private ImageView firstDropDownImage, secondDropDownImage, thirdDropDownImage, fourthDropDownImage, fifthDropDownImage;
    private LinearLayout backLayout;
    /**
     * Two segmented rows of gear buttons. PN, R, D, Three and Half form the gear-selector row, and
     * R1, 12, 23, 3Od, 45 and 56 form the between-gears row. In each row the first and last
     * buttons use curved backgrounds and the inner ones use straight backgrounds.
     */
    private TextView titleText, gearPnText, gearRText, gearDText, gearThreeText, gearHalfText, gearR1Text, gear12Text,
            gear23Text, gear3OdText, gear45Text, gear56Text, commentText, previousHistoryText, testDriveText;
    /**
     * selectedGear and selectedRange hold the label of the highlighted button in each row, such as
     * "D" or "2&3", and stay empty until a tap or the response sets them. testDriveFlag holds
     * "true" or "false" as text and starts as "true", which matches the Yes box that onCreate
     * checks.
     */
    private String selectedRange = "", selectedGear = "",
            testDriveFlag = "true";
    /**
     * Text fields that the response fills with fluid colour, comments and previous history;
     * initViews disables them and onCreate gives each one the shared input filter.
     */
    private EditText fluidColorEdit, commentsEdit, previousHistoryEdit;
    /**
     * Yes and No act as a pair: every path in this class that checks one of them unchecks the
     * other and writes the matching testDriveFlag value.
     */
    private CheckBox yesCheckBox, noCheckBox;
    /**
     * Five answer groups, each made of a RecyclerView, a grid manager, a ScalarHolder list and a
     * CheckedListAdapter that share the prefix first, symptom, problem, road or noise; the five
     * fields of each kind below follow the same order.
     */
    private RecyclerView firstRecycler, symptomRecycler, problemRecycler, roadRecycler, noiseRecycler;
    private GridLayoutManager firstLayoutManager, symptomLayoutManager, problemLayoutManager, roadLayoutManager, noiseLayoutManager;
    /**
     * The answer lists are created once in initViews and then reused; the response handler clears
     * and refills the same list objects instead of replacing them, so an adapter built over a list
     * sees every change made through it.
     */
    private ArrayList<ScalarHolder> firstAnswers = null, symptomAnswers = null, problemAnswers = null, roadAnswers = null, noiseAnswers = null;
    private ArrayList<Integer> firstSelectedIds = null, symptomSelectedIds = null, problemSelectedIds = null, roadSelectedIds = null, noiseSelectedIds = null;
    /**
     * Adapters are built only in the response handler, each over its group's answer list, so an
     * adapter stays null until a response brings a non-empty array for its group.
     */
    private CheckedListAdapter firstAdapter, symptomAdapter, problemAdapter, roadAdapter, noiseAdapter;
    /**
     * Local database used here only to look up the repair order row whose tab id becomes the query
     * parameter of the request URL.
     */
    private RoCloseDatabase probingDatabase;


    /**
     * Created in initViews with this activity as context; onCreate asks it whether a network is
     * available before it decides between loading and showing the no-internet snackbar.
     */
    private NetworkChecker connectionManager;
    /**
     * Taken from the ID extra in onCreate; it stays 0 when the intent carries no extras, because
     * the exception is caught before the assignment happens.
     */
    private int probingId = 0;
    private ImageView backImage;
    /**
     * Screen title from the TITLE extra; it stays empty, and the title view keeps its layout text,
     * when the extras cannot be read.
     */
    private String title = "";
    private Boolean isConnected = false;
    /**
     * Save-and-next button, hidden in initViews; its click case refreshes isConnected and then
     * closes the screen.
     */
    private TextView saveNextText;


    /**
     * Binds every view and collection that the rest of the activity uses. onCreate must call it
     * right after setContentView, because before a layout is set findViewById returns null and
     * every later step dereferences these fields.
     */
    private void initViews() {
        toolbarView = findViewById(R.id.llToolbarTransClutch);
        bottomView = findViewById(R.id.bottomTransmissionClutch);
        firstParentLayout = (LinearLayout) findViewById(R.id.llFirstParent);
        firstChildLayout = (LinearLayout) findViewById(R.id.llFirstChild);
        secondParentLayout = (LinearLayout) findViewById(R.id.llSecondParent);
        secondChildLayout = (LinearLayout) findViewById(R.id.llSecondChild);
        thirdParentLayout = (LinearLayout) findViewById(R.id.llThird);
        thirdChildLayout = (LinearLayout) findViewById(R.id.llThirdChild);
        fourthParentLayout = (LinearLayout) findViewById(R.id.llParentFour);
        fourthChildLayout = (LinearLayout) findViewById(R.id.llFourChild);
        fifthParentLayout = (LinearLayout) findViewById(R.id.llParentFive);
        fifthChildLayout = (LinearLayout) findViewById(R.id.llFiveChild);
        rootLayout = (ConstraintLayout) findViewById(R.id.consTransmissionCLutch);
        // The network checker needs a Context, so it is built here with the activity rather than
        // in the field initializer.
        connectionManager = new NetworkChecker(this);

        firstDropDownImage = (ImageView) findViewById(R.id.imgDropDownFirst);
        secondDropDownImage = (ImageView) findViewById(R.id.imgDropdownSecond);
        thirdDropDownImage = (ImageView) findViewById(R.id.imgDropdownThird);
        fourthDropDownImage = (ImageView) findViewById(R.id.imgDropdownFour);
        fifthDropDownImage = (ImageView) findViewById(R.id.imgDropdownFive);
        firstRecycler = (RecyclerView) findViewById(R.id.rvFirst);
        symptomRecycler = (RecyclerView) findViewById(R.id.rvSymptomAutomatic);
        problemRecycler = (RecyclerView) findViewById(R.id.rvProblemOccure);
        roadRecycler = (RecyclerView) findViewById(R.id.rvRoadCOndition);
        noiseRecycler = (RecyclerView) findViewById(R.id.rvNoise);
        // The first two answer groups use two columns and the other three use three columns, so
        // seven answers in the problem group, for example, fill rows of 3, 3 and 1.
        firstLayoutManager = new GridLayoutManager(this, 2);
        symptomLayoutManager = new GridLayoutManager(this, 2);
        problemLayoutManager = new GridLayoutManager(this, 3);
        roadLayoutManager = new GridLayoutManager(this, 3);
        noiseLayoutManager = new GridLayoutManager(this, 3);
        testDriveText = (TextView) findViewById(R.id.tvTransClutchTestDrive);
        previousHistoryText = (TextView) findViewById(R.id.tvTransClutchPreviousHistory);
        commentText = (TextView) findViewById(R.id.tvTransClutchComment);
        // Each recycler gets its layout manager now, long before the response handler sets an
        // adapter, because a RecyclerView without a layout manager lays out no items.
        firstRecycler.setLayoutManager(firstLayoutManager);
        symptomRecycler.setLayoutManager(symptomLayoutManager);
        problemRecycler.setLayoutManager(problemLayoutManager);
        roadRecycler.setLayoutManager(roadLayoutManager);
        noiseRecycler.setLayoutManager(noiseLayoutManager);

        gearPnText = (TextView) findViewById(R.id.tvGearPN);
        gearRText = (TextView) findViewById(R.id.tvGearR);
        gearDText = (TextView) findViewById(R.id.tvGearD);
        gearThreeText = (TextView) findViewById(R.id.tvGearThree);
        gearHalfText = (TextView) findViewById(R.id.tvGearHalf);
        gearR1Text = (TextView) findViewById(R.id.tvGearR1);
        gear12Text = (TextView) findViewById(R.id.tvGear12);
        gear23Text = (TextView) findViewById(R.id.tvGear23);
        gear3OdText = (TextView) findViewById(R.id.tvGear3Od);
        gear45Text = (TextView) findViewById(R.id.tvGear45);
        gear56Text = (TextView) findViewById(R.id.tvGear56);
        backLayout = (LinearLayout) findViewById(R.id.back_image);
        fluidColorEdit = (EditText) findViewById(R.id.etFluidColor);
        commentsEdit = (EditText) findViewById(R.id.etComments);
        previousHistoryEdit = (EditText) findViewById(R.id.etPreviousHistory);
        yesCheckBox = (CheckBox) findViewById(R.id.checkboxYes);
        noCheckBox = (CheckBox) findViewById(R.id.checkboxNo);
        saveNextText = (TextView) findViewById(R.id.save_next);
        // The save button starts hidden, so a user can leave the screen only through the back
        // controls.
        saveNextText.setVisibility(View.GONE);
        // Every list starts empty, so the size checks in the response handler see 0 on the first
        // load and skip the clear call.
        firstAnswers = new ArrayList<>();
        symptomAnswers = new ArrayList<>();
        problemAnswers = new ArrayList<>();
        roadAnswers = new ArrayList<>();
        noiseAnswers = new ArrayList<>();
        firstSelectedIds = new ArrayList<>();
        symptomSelectedIds = new ArrayList<>();
        problemSelectedIds = new ArrayList<>();
        roadSelectedIds = new ArrayList<>();
        noiseSelectedIds = new ArrayList<>();
        // Database helper bound to this activity; loadProbingData queries it once for each
        // request.
        probingDatabase = new RoCloseDatabase(this);

        backImage = (ImageView) findViewById(R.id.imgBack);
        titleText = (TextView) findViewById(R.id.tvTitle);

        // The sheet is shown read-only
        gearPnText.setEnabled(false);
        gearRText.setEnabled(false);
        gearDText.setEnabled(false);
        gearThreeText.setEnabled(false);
        gearHalfText.setEnabled(false);
        gearR1Text.setEnabled(false);
        gear12Text.setEnabled(false);
        gear23Text.setEnabled(false);
        gear3OdText.setEnabled(false);
        gear45Text.setEnabled(false);
        gear56Text.setEnabled(false);
        // The three text fields are disabled as well, but setText from the response handler still
        // fills them, so they display values the user cannot edit.
        fluidColorEdit.setEnabled(false);
        commentsEdit.setEnabled(false);
        previousHistoryEdit.setEnabled(false);

    }

    /**
     * Runs the base class handling first, then closes the screen only when the message equals
     * POSTED_SUCCESS in any letter case; any other message leaves the activity open.
     */
    @Override
    public void onPrimaryAction(String msg) {
        super.onPrimaryAction(msg);
        if (msg.equalsIgnoreCase("POSTED_SUCCESS")) {
            finish();
        }
    }

    /**
     * Single click handler for the back image, the five section headers, every gear button, the
     * two check boxes and the save button; every case ends in break, so one tap triggers exactly
     * one action.
     */
    @Override
    public void onClick(View v) {
        ImageView dropDownImage;
        int img_id;
        // The cases match the ids registered with this listener in onCreate; an id that is not
        // listed matches no case and the tap does nothing.
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            // Toggles the first section. If the child is visible it is hidden and the arrow
            // becomes down_arrow; if it is hidden it is shown and the arrow stays up_arrow. Two
            // taps in a row therefore return the section to where it started.
            case R.id.llFirstParent:
                dropDownImage = firstDropDownImage;
                // img_id defaults to the up arrow and changes to the down arrow only on the hide
                // path, so the image always shows the state after the toggle rather than before
                // it.
                img_id = R.drawable.up_arrow;
                if (firstChildLayout.getVisibility() == View.VISIBLE) {
                    img_id = R.drawable.down_arrow;
                    firstChildLayout.setVisibility(View.GONE);
                } else {
                    firstChildLayout.setVisibility(View.VISIBLE);
                }
                dropDownImage.setImageResource(img_id);
                break;
            // Same toggle as the first section, applied to the second child container and its
            // arrow.
            case R.id.llSecondParent:
                dropDownImage = secondDropDownImage;
                img_id = R.drawable.up_arrow;
                if (secondChildLayout.getVisibility() == View.VISIBLE) {
                    img_id = R.drawable.down_arrow;
                    secondChildLayout.setVisibility(View.GONE);
                } else {
                    secondChildLayout.setVisibility(View.VISIBLE);
                }

                dropDownImage.setImageResource(img_id);
                break;
            // Same toggle, applied to the third section; the parent id here is llThird, not
            // llThirdParent.
            case R.id.llThird:
                dropDownImage = thirdDropDownImage;
                img_id = R.drawable.up_arrow;
                if (thirdChildLayout.getVisibility() == View.VISIBLE) {
                    img_id = R.drawable.down_arrow;
                    thirdChildLayout.setVisibility(View.GONE);
                } else {
                    thirdChildLayout.setVisibility(View.VISIBLE);
                }

                dropDownImage.setImageResource(img_id);
                break;
            // Same toggle, applied to the fourth section, whose parent id is llParentFour.
            case R.id.llParentFour:
                dropDownImage = fourthDropDownImage;
                img_id = R.drawable.up_arrow;
                if (fourthChildLayout.getVisibility() == View.VISIBLE) {
                    img_id = R.drawable.down_arrow;
                    fourthChildLayout.setVisibility(View.GONE);
                } else {
                    fourthChildLayout.setVisibility(View.VISIBLE);
                }

                dropDownImage.setImageResource(img_id);
                break;
            // Same toggle, applied to the fifth section, whose parent id is llParentFive.
            case R.id.llParentFive:
                dropDownImage = fifthDropDownImage;
                img_id = R.drawable.up_arrow;
                if (fifthChildLayout.getVisibility() == View.VISIBLE) {
                    img_id = R.drawable.down_arrow;
                    fifthChildLayout.setVisibility(View.GONE);
                } else {
                    fifthChildLayout.setVisibility(View.VISIBLE);
                }

                dropDownImage.setImageResource(img_id);
                break;

            // Gear-selector row: the tapped button gets a selected background and the other four
            // get unselected ones. The curved left and right drawables stay on P/N and 1/2 and the
            // straight drawables stay on the middle three, so the row keeps its rounded ends. The
            // string stored in selectedGear is the one the response handler compares against.
            case R.id.tvGearPN:
                gearPnText.setBackgroundResource(R.drawable.left_curve_selected_lite);
                gearRText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearDText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearHalfText.setBackgroundResource(R.drawable.right_curve_unseleted);
                selectedGear = "P/N";
                break;
            // Selects R. P/N goes back to its left-curved unselected background, and only R uses
            // the straight selected drawable.
            case R.id.tvGearR:
                gearPnText.setBackgroundResource(R.drawable.left_curve_unselected);
                gearRText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gearDText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearHalfText.setBackgroundResource(R.drawable.right_curve_unseleted);
                selectedGear = "R";
                break;
            // Selects D, with the same pattern: one straight selected background and the rest
            // unselected in their own shapes.
            case R.id.tvGearD:
                gearPnText.setBackgroundResource(R.drawable.left_curve_unselected);
                gearRText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearDText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gearThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearHalfText.setBackgroundResource(R.drawable.right_curve_unseleted);
                selectedGear = "D";
                break;
            // Selects 3; selectedGear becomes the text "3", not a number.
            case R.id.tvGearThree:
                gearPnText.setBackgroundResource(R.drawable.left_curve_unselected);
                gearRText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearDText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearThreeText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gearHalfText.setBackgroundResource(R.drawable.right_curve_unseleted);
                selectedGear = "3";
                break;
            // Selects 1/2 on the right end, so it takes the right-curved selected drawable while
            // P/N returns to left-curved unselected.
            case R.id.tvGearHalf:
                gearPnText.setBackgroundResource(R.drawable.left_curve_unselected);
                gearRText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearDText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearThreeText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gearHalfText.setBackgroundResource(R.drawable.right_curve_selected_lite);
                selectedGear = "1/2";
                break;
            // Between-gears row of six buttons, handled like the gear row: one selected background
            // and five unselected. R&1 on the left end takes the left-curved selected drawable,
            // and selectedRange stores the text that the response handler also uses, such as
            // "R&1".
            case R.id.tvGearR1:
                gearR1Text.setBackgroundResource(R.drawable.left_curve_selected_lite);
                gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);
                selectedRange = "R&1";
                break;
            // Selects 1&2, an inner button, so it takes the straight selected drawable and R&1
            // returns to left-curved unselected.
            case R.id.tvGear12:
                gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                gear12Text.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);
                selectedRange = "1&2";
                break;
            case R.id.tvGear23:
                gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear23Text.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);
                selectedRange = "2&3";
                break;
            // The button with id tvGear3Od stores "3&4", so the stored text comes from this case
            // rather than from the view name.
            case R.id.tvGear3Od:
                gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear3OdText.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);
                selectedRange = "3&4";
                break;
            case R.id.tvGear45:
                gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear45Text.setBackgroundResource(R.drawable.without_curve_selected_blue);
                gear56Text.setBackgroundResource(R.drawable.right_curve_unseleted);
                selectedRange = "4&5";
                break;
            // Selects 5&6 on the right end, which takes the right-curved selected drawable.
            case R.id.tvGear56:
                gearR1Text.setBackgroundResource(R.drawable.left_curve_unselected);
                gear12Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear23Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear3OdText.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear45Text.setBackgroundResource(R.drawable.without_curve_unselected_blue);
                gear56Text.setBackgroundResource(R.drawable.right_curve_selected_lite);
                selectedRange = "5&6";
                break;
            // Forces Yes on and No off, whatever state the tap toggled, and stores "true" so the
            // flag stays in step with the boxes.
            case R.id.checkboxYes:
                yesCheckBox.setChecked(true);
                noCheckBox.setChecked(false);
                testDriveFlag = "true";
                break;
            // Mirror of the Yes case: No on, Yes off, and the flag stored as "false".
            case R.id.checkboxNo:
                yesCheckBox.setChecked(false);
                noCheckBox.setChecked(true);
                testDriveFlag = "false";
                break;
            // Refreshes the connection flag and closes the screen; this case does not use the
            // refreshed flag.
            case R.id.save_next:
                isConnected = connectionManager.isNetworkAvailable();
                finish();
                break;
        }
    }

    /**
     * Static accessors that take the activity as an argument. The anonymous response handler in
     * loadProbingData uses them to read and write this instance's private views, lists and
     * selections. Each one returns or assigns the field itself, not a copy.
     */
    static CheckBox getNoCheckBox(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.noCheckBox;
    }

    static CheckBox getYesCheckBox(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.yesCheckBox;
    }

    static EditText getCommentsEdit(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.commentsEdit;
    }

    static EditText getFluidColorEdit(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.fluidColorEdit;
    }

    static EditText getPreviousHistoryEdit(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.previousHistoryEdit;
    }

    /**
     * The symptom adapter getter and setter form a pair: the handler stores a new adapter with the
     * setter and then reads it back with the getter to attach it to the recycler.
     */
    static CheckedListAdapter getSymptomAdapter(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.symptomAdapter;
    }

    static void setSymptomAdapter(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity, CheckedListAdapter checklistAdapter) {
        evleDexQuestionTransmissionClutchActivity.symptomAdapter = checklistAdapter;
    }

    /**
     * Returns the live symptom list as a raw ArrayList, so any clear or add done through it
     * changes the list that the current symptom adapter displays.
     */
    static ArrayList getSymptomAnswers(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.symptomAnswers;
    }

    /**
     * Road-condition adapter pair, used in the same store-then-read order as the symptom pair.
     */
    static CheckedListAdapter getRoadAdapter(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.roadAdapter;
    }

    static void setRoadAdapter(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity, CheckedListAdapter checklistAdapter) {
        evleDexQuestionTransmissionClutchActivity.roadAdapter = checklistAdapter;
    }

    static ArrayList getRoadAnswers(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.roadAnswers;
    }

    /**
     * First-group adapter pair; the handler fills this group from the ManualSymptoms array.
     */
    static CheckedListAdapter getFirstAdapter(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.firstAdapter;
    }

    static void setFirstAdapter(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity, CheckedListAdapter checklistAdapter) {
        evleDexQuestionTransmissionClutchActivity.firstAdapter = checklistAdapter;
    }

    /**
     * Returns the live first-group list; the response handler clears it before refilling it, so a
     * second load does not append duplicates.
     */
    static ArrayList getFirstAnswers(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.firstAnswers;
    }

    /**
     * Noise adapter pair and its list, fed from the NoiseType array.
     */
    static CheckedListAdapter getNoiseAdapter(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.noiseAdapter;
    }

    static void setNoiseAdapter(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity, CheckedListAdapter checklistAdapter) {
        evleDexQuestionTransmissionClutchActivity.noiseAdapter = checklistAdapter;
    }

    static ArrayList getNoiseAnswers(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.noiseAnswers;
    }

    /**
     * Problem adapter pair and its list, fed from the ProblemOccures array.
     */
    static CheckedListAdapter getProblemAdapter(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.problemAdapter;
    }

    static void setProblemAdapter(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity, CheckedListAdapter checklistAdapter) {
        evleDexQuestionTransmissionClutchActivity.problemAdapter = checklistAdapter;
    }

    static ArrayList getProblemAnswers(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.problemAnswers;
    }

    /**
     * Recycler getters that the handler uses to show or hide each group and to attach the new
     * adapter.
     */
    static RecyclerView getFirstRecyclerView(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.firstRecycler;
    }

    static RecyclerView getSymptomRecycler(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.symptomRecycler;
    }

    static RecyclerView getProblemRecycler(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.problemRecycler;
    }

    static RecyclerView getRoadRecycler(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.roadRecycler;
    }

    static RecyclerView getNoiseRecyclerView(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.noiseRecycler;
    }

    /**
     * Gear-row button getters; the handler repaints all five together whenever a stored gear
     * matches.
     */
    static TextView getGearPnText(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.gearPnText;
    }

    static TextView getGearRText(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.gearRText;
    }

    static TextView getGearDText(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.gearDText;
    }

    static TextView getGearThreeText(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.gearThreeText;
    }

    static TextView getGearHalfText(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.gearHalfText;
    }

    /**
     * Between-gears button getters, repainted all six together when a stored range matches.
     */
    static TextView getGearR1Text(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.gearR1Text;
    }

    static TextView getGear12Text(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.gear12Text;
    }

    static TextView getGear23Text(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.gear23Text;
    }

    static TextView getGear3OdText(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.gear3OdText;
    }

    static TextView getGear45Text(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.gear45Text;
    }

    static TextView getGear56Text(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity) {
        return evleDexQuestionTransmissionClutchActivity.gear56Text;
    }

    /**
     * Writes selectedRange; the handler calls it only after it has repainted the matching button,
     * so the field and the highlight change together.
     */
    static void setSelectedRange(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity, String str) {
        evleDexQuestionTransmissionClutchActivity.selectedRange = str;
    }

    /**
     * Writes selectedGear, called in the same order as setSelectedRange.
     */
    static void setSelectedGear(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity, String str) {
        evleDexQuestionTransmissionClutchActivity.selectedGear = str;
    }

    /**
     * Writes testDriveFlag as "true" or "false", in step with the check boxes the handler has just
     * set.
     */
    static void setTestDriveFlag(EvleDexQuestionTransmissionClutchActivity evleDexQuestionTransmissionClutchActivity, String str) {
        evleDexQuestionTransmissionClutchActivity.testDriveFlag = str;
    }

    /**
     * Sets up the screen in a fixed order: theme, layout, views, extras, collapsed sections, input
     * filters, listeners, and finally the network check that starts the load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies window flags before the theme and the content view are set.
        getWindow().setFlags(4, 4);
        String theme;
        // Theme mode "1" in the session settings, in any case, selects the dark theme and every
        // other value selects the default theme. setTheme must run before setContentView so that
        // the inflated views pick up the theme.
        theme = RepairOrderSession.getInstance().getSettings().getThemeMode();
        if (theme.equalsIgnoreCase("1")) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }
        setContentView(R.layout.activity_transmission_clutch);
        // initViews must follow setContentView, because it looks up views in the layout that was
        // just inflated.
        initViews();
        // With no extras, getExtras() returns null and the exception lands in the catch, so
        // probingId stays 0, title stays empty and the title view keeps its layout text. A missing
        // TITLE key yields null, and the title view is set to that value.
        try {
            probingId = getIntent().getExtras().getInt("ID");
            title = getIntent().getExtras().getString("TITLE");
            titleText.setText(title);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        // All five sections start collapsed with down arrows, so the first tap on a header opens
        // its section, following the toggle logic in onClick.
        firstChildLayout.setVisibility(View.GONE);
        firstDropDownImage.setImageResource(R.drawable.down_arrow);
        secondChildLayout.setVisibility(View.GONE);
        secondDropDownImage.setImageResource(R.drawable.down_arrow);
        thirdChildLayout.setVisibility(View.GONE);
        thirdDropDownImage.setImageResource(R.drawable.down_arrow);
        fourthChildLayout.setVisibility(View.GONE);
        fourthDropDownImage.setImageResource(R.drawable.down_arrow);
        fifthChildLayout.setVisibility(View.GONE);
        fifthDropDownImage.setImageResource(R.drawable.down_arrow);

        // setFilters replaces any filters declared in the layout, so each of these fields ends up
        // with only the shared filter from AppUtils2.
        fluidColorEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        commentsEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        previousHistoryEdit.setFilters(new InputFilter[]{AppUtils2.unsafeCharFilter});
        // Registers this activity as the listener for every view that onClick handles by id.
        backImage.setOnClickListener(this);
        firstParentLayout.setOnClickListener(this);
        secondParentLayout.setOnClickListener(this);
        thirdParentLayout.setOnClickListener(this);
        fourthParentLayout.setOnClickListener(this);
        fifthParentLayout.setOnClickListener(this);
        gearPnText.setOnClickListener(this);
        gearRText.setOnClickListener(this);
        gearDText.setOnClickListener(this);
        gearThreeText.setOnClickListener(this);
        gearHalfText.setOnClickListener(this);
        gearR1Text.setOnClickListener(this);
        gear12Text.setOnClickListener(this);
        gear23Text.setOnClickListener(this);
        gear3OdText.setOnClickListener(this);
        gear45Text.setOnClickListener(this);
        gear56Text.setOnClickListener(this);
        saveNextText.setOnClickListener(this);
        // Yes starts checked, which matches the initial testDriveFlag of "true" until the response
        // sets it.
        yesCheckBox.setChecked(true);
        yesCheckBox.setOnClickListener(this);
        noCheckBox.setOnClickListener(this);
        // setClickable(false) has to come after setOnClickListener, because registering a listener
        // makes a view clickable again; in this order the boxes ignore taps and change only
        // through code.
        yesCheckBox.setClickable(false);
        noCheckBox.setClickable(false);

        // The back layout closes the screen through its own listener, the same way the back image
        // case in onClick does.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The data loads only when a network is available; otherwise the base class snackbar is
        // shown and the sections stay empty and collapsed.
        isConnected = connectionManager.isNetworkAvailable();
        if (isConnected) {
            loadProbingData();
        } else {
            showNoInternetSnackbar();
        }
    }

    /**
     * Fetches the stored probing answers for the current repair order and fills the sheet. The
     * request is asynchronous: this method returns at once and all UI updates happen in the
     * handler callbacks. A new client is created on each call and is not kept in a field.
     */
    public void loadProbingData() {
        AsyncHttpClient client = new AsyncHttpClient();
        // The read timeout comes from ApiConfig and is shared with the other requests that use the
        // same setting.
        client.setTimeout(ApiConfig.readTimeout);
        // The Authorization header combines the scheme and the encoded credentials from ApiConfig,
        // separated by a single space.
        client.addHeader("Authorization", ApiConfig.basicAuthScheme + " " + ApiConfig.encodedCredentialsPrimary);
        // The subscription-key header value comes from the session at request time.
        client.addHeader("Ocp-Apim-Subscription-Key", RepairOrderSession.getInstance().getBlankValue(false));
        // The URL is the configured base followed by "TabId=" and the tab id of the first row
        // returned for the session's repair order id. The lookup expects at least one row, and
        // get(0) throws if the list is empty. The request goes out with no extra parameters.
        client.get(this, ApiConfig.getProbingDataUrl + "TabId=" + ((RepairOrder) this.probingDatabase.getRoDetails(RepairOrderSession.getInstance().getSettings().getRoId()).get(0)).getTabId(), null, new JsonHttpResponseHandler() {
            // Success callback for a JSON object body. The handler is created on the UI thread, so
            // the library delivers its callbacks there and they can update views directly.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject responseObj) {
                super.onSuccess(statusCode, headers, responseObj);
                // The loader is hidden before parsing starts, so it goes away even when the
                // message code does not match or parsing throws.
                hideLoader();
                try {
                    // The sheet is filled only when MessageCode equals ACT01 in any case; any
                    // other code leaves the views as onCreate set them, with no message shown.
                    String msgCode = responseObj.getString("MessageCode");
                    if (msgCode.equalsIgnoreCase("ACT01")) {
                        JSONObject dataObj = responseObj.getJSONObject("Data");
                        int i;
                        JSONArray jArrMAnual;
                        int i2;
                        JSONObject jsonObject;
                        String comments, prviousHistory;
                        Boolean isTest;
                        // Every answer source is under Data.Probing.Clutch. A missing object or
                        // array key throws JSONException, which skips every UI update after it.
                        jsonObject = dataObj.getJSONObject("Probing").getJSONObject("Clutch");
                        jArrMAnual = jsonObject.getJSONArray("ManualSymptoms");
                        JSONArray jArrAUTO = jsonObject.getJSONArray("AutomaticSymptoms");
                        final JSONArray jArrProbOccu = jsonObject.getJSONArray("ProblemOccures");
                        final JSONArray jArrRoadCon = jsonObject.getJSONArray("RoadCondition");
                        final JSONArray jArrNoiseTYpe = jsonObject.getJSONArray("NoiseType");

                        // These reads also throw when their key is absent, so a response without
                        // one of them leaves every group unfilled, even groups whose arrays are
                        // present.
                        String gearSelected = jsonObject.getString("Gearselector");
                        String betweebgear = jsonObject.getString("BetweenGears");
                        String areName = jsonObject.getString("AreaName");
                        String fluidColor = jsonObject.getString("Fluidcolour");
                        comments = jsonObject.getString("Comments");
                        prviousHistory = jsonObject.getString("PreviousHistory");
                        isTest = jsonObject.getBoolean("IsTestDrive");
                        String testDriveComments = jsonObject.getString("TestDriveComments");
                        int categoryId = jsonObject.getInt("QCategoryId");
                        // ManualSymptoms feeds the first group. A non-empty array shows the
                        // recycler and rebuilds its list; an empty array hides it, which leaves
                        // the old list and adapter in place but out of view.
                        if (jArrMAnual != null && jArrMAnual.length() > 0) {
                            getFirstRecyclerView(EvleDexQuestionTransmissionClutchActivity.this).setVisibility(View.VISIBLE);
                            // The list is cleared before it is refilled, so a second successful
                            // load shows the new answers instead of appending them to the old
                            // ones.
                            if (getFirstAnswers(EvleDexQuestionTransmissionClutchActivity.this).size() > 0) {
                                getFirstAnswers(EvleDexQuestionTransmissionClutchActivity.this).clear();
                            }
                            // Here i2 is the loop index and i carries the 0/1 flag; the next group
                            // swaps the two roles, so each variable is reset before it is read.
                            for (i2 = 0; i2 < jArrMAnual.length(); i2++) {
                                ScalarHolder scalarModel = new ScalarHolder();
                                scalarModel.setId(jArrMAnual.getJSONObject(i2).getInt("AnswerID"));
                                scalarModel.setValue(jArrMAnual.getJSONObject(i2).getString("AnswerValue"));
                                scalarModel.setChecked(jArrMAnual.getJSONObject(i2).getBoolean("AnswerCheck"));
                                // The flag mirrors AnswerCheck as an integer: an answer with
                                // AnswerCheck true gets checked true and flag 1, and one with
                                // false gets checked false and flag 0.
                                if (jArrMAnual.getJSONObject(i2).getBoolean("AnswerCheck")) {
                                    i = 1;
                                } else {
                                    i = 0;
                                }
                                scalarModel.setFlag(i);
                                getFirstAnswers(EvleDexQuestionTransmissionClutchActivity.this).add(scalarModel);
                            }
                            // A new adapter is built over the refilled list and attached to the
                            // recycler; it replaces any adapter from an earlier load.
                            setFirstAdapter(EvleDexQuestionTransmissionClutchActivity.this, new CheckedListAdapter(EvleDexQuestionTransmissionClutchActivity.this, getFirstAnswers(EvleDexQuestionTransmissionClutchActivity.this)));
                            getFirstRecyclerView(EvleDexQuestionTransmissionClutchActivity.this).setAdapter(getFirstAdapter(EvleDexQuestionTransmissionClutchActivity.this));
                        } else {
                            getFirstRecyclerView(EvleDexQuestionTransmissionClutchActivity.this).setVisibility(View.GONE);
                        }
                        // AutomaticSymptoms feeds the symptom group with the same steps: show,
                        // clear, rebuild, new adapter; here i is the index and i2 the flag.
                        if (jArrAUTO != null && jArrAUTO.length() > 0) {
                            getSymptomRecycler(EvleDexQuestionTransmissionClutchActivity.this).setVisibility(View.VISIBLE);
                            if (getSymptomAnswers(EvleDexQuestionTransmissionClutchActivity.this).size() > 0) {
                                getSymptomAnswers(EvleDexQuestionTransmissionClutchActivity.this).clear();
                            }
                            for (i = 0; i < jArrAUTO.length(); i++) {
                                ScalarHolder scalarModel = new ScalarHolder();
                                scalarModel.setId(jArrAUTO.getJSONObject(i).getInt("AnswerID"));
                                scalarModel.setValue(jArrAUTO.getJSONObject(i).getString("AnswerValue"));
                                scalarModel.setChecked(jArrAUTO.getJSONObject(i).getBoolean("AnswerCheck"));
                                if (jArrAUTO.getJSONObject(i).getBoolean("AnswerCheck")) {
                                    i2 = 1;
                                } else {
                                    i2 = 0;
                                }
                                scalarModel.setFlag(i2);
                                getSymptomAnswers(EvleDexQuestionTransmissionClutchActivity.this).add(scalarModel);
                            }
                            setSymptomAdapter(EvleDexQuestionTransmissionClutchActivity.this, new CheckedListAdapter(EvleDexQuestionTransmissionClutchActivity.this, getSymptomAnswers(EvleDexQuestionTransmissionClutchActivity.this)));
                            getSymptomRecycler(EvleDexQuestionTransmissionClutchActivity.this).setAdapter(getSymptomAdapter(EvleDexQuestionTransmissionClutchActivity.this));
                        } else {
                            getSymptomRecycler(EvleDexQuestionTransmissionClutchActivity.this).setVisibility(View.GONE);
                        }


                        // ProblemOccures feeds the problem group, shown in a three-column grid,
                        // with i2 as the index and i as the flag.
                        if (jArrProbOccu != null && jArrProbOccu.length() > 0) {
                            getProblemRecycler(EvleDexQuestionTransmissionClutchActivity.this).setVisibility(View.VISIBLE);
                            if (getProblemAnswers(EvleDexQuestionTransmissionClutchActivity.this).size() > 0) {
                                getProblemAnswers(EvleDexQuestionTransmissionClutchActivity.this).clear();
                            }
                            for (i2 = 0; i2 < jArrProbOccu.length(); i2++) {
                                ScalarHolder scalarModel = new ScalarHolder();
                                scalarModel.setId(jArrProbOccu.getJSONObject(i2).getInt("AnswerID"));
                                scalarModel.setValue(jArrProbOccu.getJSONObject(i2).getString("AnswerValue"));
                                scalarModel.setChecked(jArrProbOccu.getJSONObject(i2).getBoolean("AnswerCheck"));
                                if (jArrProbOccu.getJSONObject(i2).getBoolean("AnswerCheck")) {
                                    i = 1;
                                } else {
                                    i = 0;
                                }
                                scalarModel.setFlag(i);
                                getProblemAnswers(EvleDexQuestionTransmissionClutchActivity.this).add(scalarModel);
                            }
                            setProblemAdapter(EvleDexQuestionTransmissionClutchActivity.this, new CheckedListAdapter(EvleDexQuestionTransmissionClutchActivity.this, getProblemAnswers(EvleDexQuestionTransmissionClutchActivity.this)));
                            getProblemRecycler(EvleDexQuestionTransmissionClutchActivity.this).setAdapter(getProblemAdapter(EvleDexQuestionTransmissionClutchActivity.this));
                        } else {
                            getProblemRecycler(EvleDexQuestionTransmissionClutchActivity.this).setVisibility(View.GONE);
                        }
                        // RoadCondition feeds the road group, with i as the index and i2 as the
                        // flag.
                        if (jArrRoadCon != null && jArrRoadCon.length() > 0) {
                            getRoadRecycler(EvleDexQuestionTransmissionClutchActivity.this).setVisibility(View.VISIBLE);
                            if (getRoadAnswers(EvleDexQuestionTransmissionClutchActivity.this).size() > 0) {
                                getRoadAnswers(EvleDexQuestionTransmissionClutchActivity.this).clear();
                            }
                            for (i = 0; i < jArrRoadCon.length(); i++) {
                                ScalarHolder scalarModel = new ScalarHolder();
                                scalarModel.setId(jArrRoadCon.getJSONObject(i).getInt("AnswerID"));
                                scalarModel.setValue(jArrRoadCon.getJSONObject(i).getString("AnswerValue"));
                                scalarModel.setChecked(jArrRoadCon.getJSONObject(i).getBoolean("AnswerCheck"));
                                if (jArrRoadCon.getJSONObject(i).getBoolean("AnswerCheck")) {
                                    i2 = 1;
                                } else {
                                    i2 = 0;
                                }
                                scalarModel.setFlag(i2);
                                getRoadAnswers(EvleDexQuestionTransmissionClutchActivity.this).add(scalarModel);
                            }
                            setRoadAdapter(EvleDexQuestionTransmissionClutchActivity.this, new CheckedListAdapter(EvleDexQuestionTransmissionClutchActivity.this, getRoadAnswers(EvleDexQuestionTransmissionClutchActivity.this)));
                            getRoadRecycler(EvleDexQuestionTransmissionClutchActivity.this).setAdapter(getRoadAdapter(EvleDexQuestionTransmissionClutchActivity.this));
                        } else {
                            getRoadRecycler(EvleDexQuestionTransmissionClutchActivity.this).setVisibility(View.GONE);
                        }
                        // NoiseType feeds the noise group; it is the last answer group filled
                        // before the gear rows are painted.
                        if (jArrNoiseTYpe != null && jArrNoiseTYpe.length() > 0) {
                            getNoiseRecyclerView(EvleDexQuestionTransmissionClutchActivity.this).setVisibility(View.VISIBLE);
                            if (getNoiseAnswers(EvleDexQuestionTransmissionClutchActivity.this).size() > 0) {
                                getNoiseAnswers(EvleDexQuestionTransmissionClutchActivity.this).clear();
                            }
                            for (i2 = 0; i2 < jArrNoiseTYpe.length(); i2++) {
                                ScalarHolder scalarModel = new ScalarHolder();
                                scalarModel.setId(jArrNoiseTYpe.getJSONObject(i2).getInt("AnswerID"));
                                scalarModel.setValue(jArrNoiseTYpe.getJSONObject(i2).getString("AnswerValue"));
                                scalarModel.setChecked(jArrNoiseTYpe.getJSONObject(i2).getBoolean("AnswerCheck"));
                                if (jArrNoiseTYpe.getJSONObject(i2).getBoolean("AnswerCheck")) {
                                    i = 1;
                                } else {
                                    i = 0;
                                }
                                scalarModel.setFlag(i);
                                getNoiseAnswers(EvleDexQuestionTransmissionClutchActivity.this).add(scalarModel);
                            }
                            setNoiseAdapter(EvleDexQuestionTransmissionClutchActivity.this, new CheckedListAdapter(EvleDexQuestionTransmissionClutchActivity.this, getNoiseAnswers(EvleDexQuestionTransmissionClutchActivity.this)));
                            getNoiseRecyclerView(EvleDexQuestionTransmissionClutchActivity.this).setAdapter(getNoiseAdapter(EvleDexQuestionTransmissionClutchActivity.this));
                        } else {
                            getNoiseRecyclerView(EvleDexQuestionTransmissionClutchActivity.this).setVisibility(View.GONE);
                        }
                        // The stored gear is compared case-insensitively with the five labels used
                        // in onClick. A match repaints the row and stores the canonical label, so
                        // "d" arrives as "D". No match leaves the row's backgrounds and
                        // selectedGear unchanged.
                        if (gearSelected.equalsIgnoreCase("P/N")) {
                            getGearPnText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_selected_lite);
                            getGearRText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGearDText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGearThreeText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGearHalfText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_unseleted);
                            setSelectedGear(EvleDexQuestionTransmissionClutchActivity.this, "P/N");
                        } else if (gearSelected.equalsIgnoreCase("R")) {
                            getGearPnText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_unselected);
                            getGearRText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_selected_blue);
                            getGearDText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGearThreeText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGearHalfText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_unseleted);
                            setSelectedGear(EvleDexQuestionTransmissionClutchActivity.this, "R");
                        } else if (gearSelected.equalsIgnoreCase("D")) {
                            getGearPnText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_unselected);
                            getGearRText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGearDText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_selected_blue);
                            getGearThreeText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGearHalfText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_unseleted);
                            setSelectedGear(EvleDexQuestionTransmissionClutchActivity.this, "D");
                        } else if (gearSelected.equalsIgnoreCase("3")) {
                            getGearPnText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_unselected);
                            getGearRText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGearDText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGearThreeText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_selected_blue);
                            getGearHalfText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_unseleted);
                            setSelectedGear(EvleDexQuestionTransmissionClutchActivity.this, "3");
                        } else if (gearSelected.equalsIgnoreCase("1/2")) {
                            getGearPnText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_unselected);
                            getGearRText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGearDText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGearThreeText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGearHalfText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_selected_lite);
                            setSelectedGear(EvleDexQuestionTransmissionClutchActivity.this, "1/2");
                        }
                        // BetweenGears is matched the same way against the six range labels; a
                        // value such as "6&7" matches none of them and leaves the row and
                        // selectedRange as they were.
                        if (betweebgear.equalsIgnoreCase("R&1")) {
                            getGearR1Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_selected_lite);
                            getGear12Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear23Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear3OdText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear45Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear56Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_unseleted);
                            setSelectedRange(EvleDexQuestionTransmissionClutchActivity.this, "R&1");
                        } else if (betweebgear.equalsIgnoreCase("1&2")) {
                            getGearR1Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_unselected);
                            getGear12Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_selected_blue);
                            getGear23Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear3OdText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear45Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear56Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_unseleted);
                            setSelectedRange(EvleDexQuestionTransmissionClutchActivity.this, "1&2");
                        } else if (betweebgear.equalsIgnoreCase("2&3")) {
                            getGearR1Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_unselected);
                            getGear12Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear23Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_selected_blue);
                            getGear3OdText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear45Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear56Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_unseleted);
                            setSelectedRange(EvleDexQuestionTransmissionClutchActivity.this, "2&3");
                        } else if (betweebgear.equalsIgnoreCase("3&4")) {
                            getGearR1Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_unselected);
                            getGear12Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear23Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear3OdText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_selected_blue);
                            getGear45Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear56Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_unseleted);
                            setSelectedRange(EvleDexQuestionTransmissionClutchActivity.this, "3&4");
                        } else if (betweebgear.equalsIgnoreCase("4&5")) {
                            getGearR1Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_unselected);
                            getGear12Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear23Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear3OdText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear45Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_selected_blue);
                            getGear56Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_unseleted);
                            setSelectedRange(EvleDexQuestionTransmissionClutchActivity.this, "4&5");
                        } else if (betweebgear.equalsIgnoreCase("5&6")) {
                            getGearR1Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.left_curve_unselected);
                            getGear12Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear23Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear3OdText(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear45Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.without_curve_unselected_blue);
                            getGear56Text(EvleDexQuestionTransmissionClutchActivity.this).setBackgroundResource(R.drawable.right_curve_selected_lite);
                            setSelectedRange(EvleDexQuestionTransmissionClutchActivity.this, "5&6");
                        }
                        // Text is set on the disabled fields; the input filters are applied to
                        // this text as well.
                        getFluidColorEdit(EvleDexQuestionTransmissionClutchActivity.this).setText(fluidColor);
                        getCommentsEdit(EvleDexQuestionTransmissionClutchActivity.this).setText(comments);
                        getPreviousHistoryEdit(EvleDexQuestionTransmissionClutchActivity.this).setText(prviousHistory);
                        // IsTestDrive sets the pair of boxes and the flag. The true branch returns
                        // early, so the code below runs only when the value is false.
                        if (isTest.booleanValue()) {
                            getYesCheckBox(EvleDexQuestionTransmissionClutchActivity.this).setChecked(true);
                            getNoCheckBox(EvleDexQuestionTransmissionClutchActivity.this).setChecked(false);
                            setTestDriveFlag(EvleDexQuestionTransmissionClutchActivity.this, "true");
                            return;
                        }
                        // Reached only when IsTestDrive is false: No is checked, Yes is cleared
                        // and the flag becomes "false".
                        getYesCheckBox(EvleDexQuestionTransmissionClutchActivity.this).setChecked(false);
                        getNoCheckBox(EvleDexQuestionTransmissionClutchActivity.this).setChecked(true);
                        setTestDriveFlag(EvleDexQuestionTransmissionClutchActivity.this, "false");
                    }
                } catch (JSONException e) {
                    ErrorLogger.logException(e);
                }
            }

            // Failure callback for a JSON array error body; it only hides the loader and leaves
            // the sheet empty.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }

            // Failure callback for a JSON object error body, handled the same way as the array
            // case.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                hideLoader();
            }

            // Runs before the request is sent, calling the base class's showErrorScreen after the
            // library's own start handling.
            @Override
            public void onStart() {
                super.onStart();
                showErrorScreen();
            }

            // Failure callback for a body that is not JSON; it also only hides the loader, so each
            // failure path, like success, ends by calling hideLoader.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                hideLoader();
            }
        });
    }
}
