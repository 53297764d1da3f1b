/*
 * Robolectric tests for the probing questionnaire and its question screens for an RO being opened,
 * run against a local StubServer. setUp puts the chassis, registration, parent code and a "No" PC
 * flag in the session settings and stores an RO row with RO id 7001, which the screens send with
 * their requests. open starts a screen through an ActivityController with the category id, title
 * and OPEN journey extras, unfolds its first section and waits for its answers to load. save
 * presses save and returns the JSON body the server recorded. Controllers are kept in started so
 * tearDown can destroy them before the pages close and the server stops.
 */
package com.jallarex.ui.ro.openro.probingsheet;

import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallarex.R;
import com.jallarex.ui.ro.openro.PageHost;
import com.jallarex.ui.ro.openro.prechecklist.PreCheckList;
import com.jallarex.ui.ro.openro.probingsheet.views.acitivity.DrivabilityComplain;
import com.jallarex.ui.ro.openro.probingsheet.views.acitivity.EVChargingQuestionActivity;
import com.jallarex.ui.ro.openro.probingsheet.views.acitivity.EVProbingRangeQuestionActivity;
import com.jallarex.ui.ro.openro.probingsheet.views.acitivity.QuestionACHeatingActivity;
import com.jallarex.ui.ro.openro.probingsheet.views.acitivity.QuestionFuelConsumptionActivity;
import com.jallarex.ui.ro.openro.probingsheet.views.acitivity.QuestionSteeringSuspensionBrakeActivity;
import com.jallarex.ui.ro.openro.probingsheet.views.acitivity.QuestionTransmissionClutchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.booking.BookingForm;
import app.booking.VerbatimModel;
import app.database.PaperLessRoDatabase;
import server.StubServer;
import session.RepairOrderSession;

/** The probing questionnaire and its seven question screens, inside an RO being opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ProbingSheetTest {

    private static final String CHASSIS = "MA3EWB22S00100001";
    private static final String REG_NO = "MH12AB1234";
    /**
     * The server path every screen loads its saved answers from.
     */
    private static final String PROBING = "GetProbingData";
    /**
     * Every activity started through open or in a test, so tearDown can run each one down to
     * destroy.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void setUp() {
        StubServer.start();
        RepairOrderSession.getInstance().getSettings().setChessisNo(CHASSIS);
        RepairOrderSession.getInstance().getSettings().setRegistrationNo(REG_NO);
        RepairOrderSession.getInstance().getSettings().setParentCode("P01");
        // An empty filled-sheet value, so each test starts with no sheet marked as filled.
        RepairOrderSession.getInstance().getSettings().setFilledProbingSheet("");
        RepairOrderSession.getInstance().getSettings().setPcYesNo("No");
        // The RO being opened, as the earlier pages stored it with the RO id the server gave.
        BookingForm ro = new BookingForm();
        ro.setChassisNo(CHASSIS);
        // The screens send this RO id, so the probing request expects TabId=7001 and saves expect
        // RoId 7001.
        ro.setRoId(7001);
        ro.setAppointmentId("5001");
        new PaperLessRoDatabase(RuntimeEnvironment.getApplication()).insertRepairOrder(ro);
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> c : started) {
            // Pausing, stopping and destroying in that order takes each activity through its
            // lifecycle before the pages close and the server stops.
            c.pause().stop().destroy();
        }
        PageHost.closeAll();
        StubServer.stop();
    }

    private <T extends Activity> T open(Class<T> screen, int categoryId) {
        // The screens read the category from ID and the journey from RO_JOURNEY; the questionnaire
        // sends the same extras (ID 7, RO_JOURNEY OPEN).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("ID", categoryId).putExtra("TITLE", "Probing").putExtra("RO_JOURNEY", "OPEN");
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Added before the waits so tearDown still destroys the screen if a wait fails.
        started.add(controller);
        // The screens open with their sections folded: unfold the one of the first answer (the range has none).
        if (categoryId != 13) {
            // The first section is folded when the screen opens, so its answers exist only after
            // this click.
            controller.get().findViewById(firstSection(categoryId)).performClick();
            waitFor("the answers", () -> PageHost.withText(root(controller.get()), firstAnswer(categoryId)) != null);
        } else {
            // Category 13, the EV range, has no sections, so the wait is for its loading spinner
            // to close.
            waitFor("the probing data", PageHost::spinnerClosed);
        }
        return controller.get();
    }

    /**
     * Maps each category to the header of its first section; both drivability categories, 4 and
     * 10, share one layout, and every other category falls to the default.
     */
    private static int firstSection(int categoryId) {
        switch (categoryId) {
            case 4: case 10: return R.id.llSymptomParent;
            case 6: return R.id.llParentFour;
            case 12: return R.id.firstHeader;
            default: return R.id.llFirstParent;
        }
    }

    /**
     * The first answer of each category, whose appearance shows the answers have loaded; only
     * category 13 goes without one, and open never asks for it.
     */
    private static String firstAnswer(int categoryId) {
        switch (categoryId) {
            case 4: case 10: return "Hesitation";
            case 5: return "Vibration";
            case 6: return "Premium";
            case 7: return "Weak cooling";
            case 11: return "Clutch slip";
            case 12: return "Public AC";
            default: return "";
        }
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Saves the screen and gives the body the server saw at the path. */
    private static JsonObject save(Activity screen, String path) {
        // A save that passes validation is expected to send one request, get status 200 and show
        // the saved message.
        screen.findViewById(R.id.save_next).performClick();
        waitFor("the save", () -> StubServer.lastRequest(path) != null && StubServer.lastRequest(path).status == 200);
        // Waiting for the message as well as the reply lets the screen finish handling the answer
        // before the next step.
        waitFor("the saved message", () -> "Probing sheet saved".equals(PageHost.alertMessage()));
        return JsonParser.parseString(StubServer.lastRequest(path).body).getAsJsonObject();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void questionnaireListsTheVerbatimsCategoriesAndOpensEachScreen() {
        VerbatimModel verbatim = new VerbatimModel();
        // The verbatim's comma-separated probing ids decide which categories the questionnaire
        // lists.
        verbatim.setProbingSheetId("7,12");
        new PaperLessRoDatabase(RuntimeEnvironment.getApplication()).insertVerbatim(CHASSIS, verbatim);
        ActivityController<ProbingQuestionnaire> c = Robolectric.buildActivity(ProbingQuestionnaire.class).setup();
        started.add(c);
        waitFor("the categories", () -> PageHost.withText(root(c.get()), "EV charging") != null);
        JsonObject sent = JsonParser.parseString(StubServer.lastRequest("getQuestionnaireCategoryUrl").body).getAsJsonObject();
        // The two ids are expected to be sent as a JSON array of strings.
        assertEquals("[\"7\",\"12\"]", sent.get("categoryIds").toString());

        PageHost.item(PageHost.withText(root(c.get()), "AC and heating")).performClick();
        // The item's click starts the AC screen with category id 7.
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(QuestionACHeatingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("ID", 0));
        PageHost.item(PageHost.withText(root(c.get()), "EV charging")).performClick();
        next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(EVChargingQuestionActivity.class.getName(), next.getComponent().getClassName());
        // The journey extra is passed on, so the EV charging screen knows it belongs to an RO
        // being opened.
        assertEquals("OPEN", next.getStringExtra("RO_JOURNEY"));
    }

    @Test
    public void acHeatingAnswersAreSavedAndReadBack() {
        QuestionACHeatingActivity screen = open(QuestionACHeatingActivity.class, 7);
        // The screen loads saved answers by the RO id stored in setUp.
        assertEquals("TabId=7001", StubServer.lastRequest(PROBING).query);
        PageHost.withText(root(screen), "Weak cooling").performClick();
        type(screen, R.id.etEnterDrivenArea, "Hinjewadi");
        JsonObject sent = save(screen, "SAVE_AIR_CONDITIONING_URL");
        // "102" is the symptom id the test expects for Weak cooling.
        assertEquals("102", sent.get("Symptoms").getAsString());
        assertEquals(7001, sent.get("RoId").getAsInt());

        // Opened again, the screen shows the answers the RO was given.
        StubServer.clearRequests();
        QuestionACHeatingActivity again = open(QuestionACHeatingActivity.class, 7);
        // On reopening, the saved symptom is ticked and the area refilled from the probing data.
        assertTrue(((CheckBox) PageHost.withText(root(again), "Weak cooling")).isChecked());
        assertEquals("Hinjewadi", ((EditText) again.findViewById(R.id.etEnterDrivenArea)).getText().toString());
    }

    @Test
    public void drivabilityDieselAndPetrolAreSavedAndReadBack() {
        // Both categories share DrivabilityComplain; the category chooses the save path (4 to
        // saveQuestionnaireUrl, 10 to saveDriveabilityPetrolUrl) and the symptom id (502 or 602).
        for (int category : new int[] {4, 10}) {
            DrivabilityComplain screen = open(DrivabilityComplain.class, category);
            PageHost.withText(root(screen), "Hesitation").performClick();
            type(screen, R.id.etOdoMeterReading, "32150");
            ((TextView) screen.findViewById(R.id.tvDate)).setText("10-12-2026");
            ((android.widget.Spinner) screen.findViewById(R.id.spnFuelBrand)).setSelection(2);
            // Lets the fuel brand selection settle before the save reads it.
            PageHost.idle();
            JsonObject sent = save(screen, category == 4 ? "saveQuestionnaireUrl" : "saveDriveabilityPetrolUrl");
            assertEquals(category == 4 ? "502" : "602", sent.get("Symptoms").getAsString());
            assertEquals("32150", sent.get("OdometerReading").getAsString());
            // Opening the screen again shows the date that was saved.
            assertEquals("10-12-2026", PageHost.text(root(open(DrivabilityComplain.class, category)), R.id.tvDate));
        }
    }

    @Test
    public void drivabilitySavedFuelBrandAndLocationAreKeptOnTheNextSave() {
        DrivabilityComplain screen = open(DrivabilityComplain.class, 4);
        type(screen, R.id.etOdoMeterReading, "32150");
        ((TextView) screen.findViewById(R.id.tvDate)).setText("10-12-2026");
        ((android.widget.Spinner) screen.findViewById(R.id.spnFuelBrand)).setSelection(2);
        ((android.widget.Spinner) screen.findViewById(R.id.spnFuelLocation)).setSelection(2);
        PageHost.idle();
        // 552 is the location id the test expects for spinner position 2.
        assertEquals(552, save(screen, "saveQuestionnaireUrl").get("FuelLocation").getAsInt());
        // Opened again and saved untouched: the saved brand and location show and are sent again, not 0.
        StubServer.clearRequests();
        DrivabilityComplain again = open(DrivabilityComplain.class, 4);
        // After reopening, the spinner shows the saved location, "Highway".
        assertEquals("Highway", ((android.widget.Spinner) again.findViewById(R.id.spnFuelLocation)).getSelectedItem());
        // Saved without touching the spinners, the reopened screen must send the stored brand 542
        // and location 552 rather than 0.
        JsonObject sent = save(again, "saveQuestionnaireUrl");
        assertEquals(542, sent.get("FuelBrand").getAsInt());
        assertEquals(552, sent.get("FuelLocation").getAsInt());
    }

    @Test
    public void steeringSuspensionBrakesAreSavedAndReadBack() {
        QuestionSteeringSuspensionBrakeActivity screen = open(QuestionSteeringSuspensionBrakeActivity.class, 5);
        PageHost.withText(root(screen), "Vibration").performClick();
        // Ticks a load of two persons, which is sent as "2" in LoadWithPerson.
        screen.findViewById(R.id.tvLoadTwo).performClick();
        // Unfolds the sixth section, where the Squeal answer lives.
        screen.findViewById(R.id.llParentSix).performClick();
        PageHost.idle();
        PageHost.withText(root(screen), "Squeal").performClick();
        JsonObject sent = save(screen, "saveSteeringSuspensionUrl");
        assertEquals("302", sent.get("Symptoms").getAsString());
        assertEquals("2", sent.get("LoadWithPerson").getAsString());
        // The reopened screen folds its sections again, so the sixth is unfolded before Squeal is
        // checked.
        QuestionSteeringSuspensionBrakeActivity again = open(QuestionSteeringSuspensionBrakeActivity.class, 5);
        again.findViewById(R.id.llParentSix).performClick();
        PageHost.idle();
        assertTrue(((CheckBox) PageHost.withText(root(again), "Squeal")).isChecked());
    }

    @Test
    public void highFuelConsumptionIsSavedAndReadBack() {
        QuestionFuelConsumptionActivity screen = open(QuestionFuelConsumptionActivity.class, 6);
        PageHost.withText(root(screen), "Premium").performClick();
        type(screen, R.id.etOdoMeterReading, "32150");
        ((TextView) screen.findViewById(R.id.tvDate)).setText("10-12-2026");
        JsonObject sent = save(screen, "saveHighFuelConsumptionUrl");
        // For this screen the chosen premium answer is sent as FuelType "202", and the odometer
        // under the key Odometerreading.
        assertEquals("202", sent.get("FuelType").getAsString());
        assertEquals("32150", sent.get("Odometerreading").getAsString());
        assertEquals("10-12-2026", PageHost.text(root(open(QuestionFuelConsumptionActivity.class, 6)), R.id.tvDate));
    }

    @Test
    public void transmissionClutchIsSavedAndReadBack() {
        QuestionTransmissionClutchActivity screen = open(QuestionTransmissionClutchActivity.class, 11);
        // Clutch slip is the first manual symptom; the fifth section holds Whining.
        PageHost.withText(root(screen), "Clutch slip").performClick();
        type(screen, R.id.etFluidColor, "Red");
        screen.findViewById(R.id.llParentFive).performClick();
        PageHost.idle();
        PageHost.withText(root(screen), "Whining").performClick();
        JsonObject sent = save(screen, "saveTransmissionClutchUrl");
        // The manual symptom goes under ManualSymptoms, expected as "402".
        assertEquals("402", sent.get("ManualSymptoms").getAsString());
        assertEquals("Red", sent.get("Fluidcolour").getAsString());
        QuestionTransmissionClutchActivity again = open(QuestionTransmissionClutchActivity.class, 11);
        again.findViewById(R.id.llParentFive).performClick();
        PageHost.idle();
        assertTrue(((CheckBox) PageHost.withText(root(again), "Whining")).isChecked());
    }

    @Test
    public void evChargingIsSaved() {
        EVChargingQuestionActivity screen = open(EVChargingQuestionActivity.class, 12);
        PageHost.withText(root(screen), "Public AC").performClick();
        type(screen, R.id.etChargingPlug, "Type 2");
        // Ticking No for SPD sends SPD false.
        screen.findViewById(R.id.checkboxSpdNo).performClick();
        JsonObject sent = save(screen, "saveElectricVehicleChargerData");
        assertEquals("702", sent.get("Charger").getAsString());
        assertEquals("Type 2", sent.get("ChargingPlug").getAsString());
        assertEquals(false, sent.get("SPD").getAsBoolean());
    }

    @Test
    public void evChargingShownAsNoIsSavedAsNo() {
        EVChargingQuestionActivity screen = open(EVChargingQuestionActivity.class, 12);
        // The SPD No box is already ticked when the screen opens.
        assertTrue(((CheckBox) screen.findViewById(R.id.checkboxSpdNo)).isChecked());
        PageHost.withText(root(screen), "Public AC").performClick();
        JsonObject sent = save(screen, "saveElectricVehicleChargerData");
        // A No that was only shown, never clicked, must still be sent as false.
        assertEquals(false, sent.get("SPD").getAsBoolean());
    }

    @Test
    public void evRangeIsSavedAndReadBack() {
        // The range screen (category 13) has no sections to unfold.
        EVProbingRangeQuestionActivity screen = open(EVProbingRangeQuestionActivity.class, 13);
        type(screen, R.id.etRange, "310");
        type(screen, R.id.etAcCooling, "22");
        // Ticking No for AC usage sends ACUsage false.
        screen.findViewById(R.id.checkboxACNo).performClick();
        JsonObject sent = save(screen, "saveElectricVehicleRangeData");
        assertEquals("310", sent.get("RangeCustomerGot").getAsString());
        assertEquals("22", sent.get("ACUsageTemp").getAsString());
        assertEquals(false, sent.get("ACUsage").getAsBoolean());

        StubServer.clearRequests();
        EVProbingRangeQuestionActivity again = open(EVProbingRangeQuestionActivity.class, 13);
        // Waits for the range, since the reopened screen fills its fields only after the probing
        // data arrives.
        waitFor("the saved range", () -> "310".equals(((EditText) again.findViewById(R.id.etRange)).getText().toString()));
        assertEquals("22", ((EditText) again.findViewById(R.id.etAcCooling)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.checkboxACNo)).isChecked());
    }

    /** The vehicle's RO being opened (its RO id 0 on the phone): its pre-check list saved, which opens its RO process. */
    private static void preCheckSaved(String chassis) {
        RepairOrderSession.getInstance().getSettings().setChessisNo(chassis);
        BookingForm ro = new BookingForm();
        ro.setChassisNo(chassis);
        new PaperLessRoDatabase(RuntimeEnvironment.getApplication()).insertRepairOrder(ro);
        // Clears earlier requests so the wait below sees this vehicle's save.
        StubServer.clearRequests();
        PreCheckList page = new PreCheckList();
        PageHost.show(page);
        waitFor("the pre-check", () -> PageHost.withText(page.requireView(), "Spare wheel") != null);
        page.requireView().findViewById(R.id.save_next).performClick();
        // Waits for status 200 so the RO id from the reply is in place before the probing screen
        // opens.
        waitFor("the RO process", () -> StubServer.lastRequest("saveROProcessV3") != null && StubServer.lastRequest("saveROProcessV3").status == 200);
    }

    /** The steering sheet opened, the symptom and a load of two persons ticked, saved. */
    private QuestionSteeringSuspensionBrakeActivity steeringSaved(String symptom) {
        QuestionSteeringSuspensionBrakeActivity screen = open(QuestionSteeringSuspensionBrakeActivity.class, 5);
        PageHost.withText(root(screen), symptom).performClick();
        screen.findViewById(R.id.tvLoadTwo).performClick();
        save(screen, "saveSteeringSuspensionUrl");
        return screen;
    }

    @Test
    public void sheetsOfRosBeingOpenedStayWithTheirVehicles() {
        preCheckSaved("MA3ERT33B00100004");
        steeringSaved("Vibration");
        // The second vehicle's sheet opens empty: only its own answer is ticked.
        preCheckSaved("MA3EWB22S00100005");
        // The second vehicle's sheet must not show the first vehicle's Vibration.
        assertFalse(((CheckBox) PageHost.withText(root(steeringSaved("Pulling")), "Vibration")).isChecked());

        // The first vehicle's RO opened again: its own answers, not the second's.
        preCheckSaved("MA3ERT33B00100004");
        QuestionSteeringSuspensionBrakeActivity again = open(QuestionSteeringSuspensionBrakeActivity.class, 5);
        assertTrue(((CheckBox) PageHost.withText(root(again), "Vibration")).isChecked());
        assertFalse(((CheckBox) PageHost.withText(root(again), "Pulling")).isChecked());
    }

    @Test
    public void requiredAnswersLeftEmptyAreAskedFor() {
        QuestionACHeatingActivity ac = open(QuestionACHeatingActivity.class, 7);
        ac.findViewById(R.id.save_next).performClick();
        PageHost.idle();
        // The AC screen asks first for the area where the vehicle is used most.
        assertEquals("Enter the name of area where vehicle used mostly", PageHost.alertMessage());

        QuestionSteeringSuspensionBrakeActivity steering = open(QuestionSteeringSuspensionBrakeActivity.class, 5);
        steering.findViewById(R.id.save_next).performClick();
        PageHost.idle();
        assertEquals("Select No of Load Person", PageHost.alertMessage());

        DrivabilityComplain drivability = open(DrivabilityComplain.class, 4);
        drivability.findViewById(R.id.save_next).performClick();
        PageHost.idle();
        // The drivability message ends with a space, and the assertion expects it as shown.
        assertEquals("Enter Odometer Reading ", PageHost.alertMessage());
        // No save path was called by any of the three refused saves.
        assertNull(StubServer.lastRequest("SAVE_AIR_CONDITIONING_URL"));
        assertNull(StubServer.lastRequest("saveSteeringSuspensionUrl"));
        assertNull(StubServer.lastRequest("saveQuestionnaireUrl"));
    }
}
