/*
 * Tests the basic information page inside a bare `PageHost`, with the session's settings preloaded
 * with master lists in JSON. The page looks up the vehicle and its schemes through the stub
 * server, and `waitForVehicle` waits until the view model's tab selection reaches 3. The tests
 * then choose spinner entries by position, type an odometer reading and press save. Success is
 * checked through the requests the stub server recorded, the rows in the local database and the
 * view model's tab position moving to 1. A refusal is checked through the alert text. One test
 * then swaps in the estimate page to check the body of the create RO request.
 */
package com.jallarex.ui.ro.openro.basicinformation;

import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallarex.R;
import com.jallarex.data.remote.response.master.ServiceCategoryResponse;
import com.jallarex.models.master.VehicleBroughtByModel;
import com.jallarex.ui.ro.openro.PageHost;
import com.jallarex.ui.ro.openro.estimate.Estimate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.booking.BookingForm;
import app.core.PaperLessPrefs;
import app.repairorder.RepairOrderViewModel;
import server.StubServer;
import session.RepairOrderSession;

/** Basic information of the RO being opened. */
@RunWith(RobolectricTestRunner.class)
public class BasicInformationTest {

    /**
     * Set by `open` and shared by the helpers; each test calls `open` first.
     */
    private BasicInformation page;
    private RepairOrderViewModel ro;

    /** Shows the page for the vehicle, with the masters as the start loaded them. */
    private void open(String chassis, String regNo) {
        // The stub server is started before the page is added, so the lookups the page makes on
        // start get answers.
        StubServer.start();
        // The settings belong to the session singleton, which outlives a test, so every field the
        // page reads is set again here for each test.
        PaperLessPrefs prefs = RepairOrderSession.getInstance().getSettings();
        prefs.setChessisNo(chassis);
        prefs.setRegistrationNo(regNo);
        prefs.setPcYesNo("No");
        prefs.setUserLocation("L001");
        prefs.setParentCode("P01");
        prefs.setFamilyCd("SWF");
        prefs.setModelGroupCd("SWF");
        // Spinners are driven by position. The second test picks position 2 and expects the second
        // entries, FLT and SEZ, so each list entry sits one position after its index in these
        // arrays.
        prefs.setCustomerTaxType("[{\"Code\":\"GEN\",\"Name\":\"General\"},{\"Code\":\"SEZ\",\"Name\":\"SEZ\"}]");
        prefs.setSourceDropArray("[{\"Name\":\"Appointment\",\"Type\":\"AP\"},{\"Name\":\"Walk-in\",\"Type\":\"WI\"}]");
        prefs.setSaleType("[{\"Name\":\"Retail\",\"Type\":\"RET\"},{\"Name\":\"Fleet\",\"Type\":\"FLT\"},{\"Name\":\"Corporate\",\"Type\":\"CORP\"}]");
        prefs.setPaymentModes("[{\"Name\":\"Cash\",\"Code\":\"CA\"}]");
        prefs.setServiceTypeDropArray("[{\"Name\":\"Periodic Maintenance Service\",\"Type\":\"PMS\",\"SERVC_CATGRY\":\"PS\"},"
                + "{\"Name\":\"Running Repair\",\"Type\":\"RR\",\"SERVC_CATGRY\":\"RR\"}]");
        prefs.setJobCatDropArray("[{\"Name\":\"Paid service\",\"Type\":\"PD\",\"Service_Cat_Code\":\"PS,RR\"}]");
        // The `MODL_GROP_CD` matches the model group set above. The first test expects the stored
        // verbatim description "V100-Periodic service-": the code, the description and the empty
        // additional description, joined with dashes.
        prefs.setDefaultVerbatims("[{\"MODL_GROP_CD\":\"SWF\",\"VerbatimCode\":\"V100\",\"Verbatim_Desc\":\"Periodic service\","
                + "\"additional_verbdesc\":\"\",\"VerbatimGroup\":\"PMS\",\"VerbatimComplaintCode\":\"C100\"}]");
        RepairOrderSession session = RepairOrderSession.getInstance();
        // The `TypeToken` makes Gson build typed response objects rather than maps.
        session.setServiceCategories(new Gson().fromJson("[{\"Type\":\"PS\",\"Name\":\"Periodic Service\"},{\"Type\":\"RR\",\"Name\":\"Running Repair\"}]",
                new TypeToken<List<ServiceCategoryResponse>>() { }.getType()));
        // The second entry has the phone field and an editable name; the second test picks it at
        // position 2 before typing both.
        session.setVehicleBroughtBy(new Gson().fromJson("[{\"key\":\"SELF\",\"name\":\"Self\"},{\"key\":\"DRV\",\"name\":\"Driver\",\"showPhoneField\":true,\"nameFieldEditable\":true}]",
                new TypeToken<ArrayList<VehicleBroughtByModel>>() { }.getType()));
        session.setReady(true);
        // The host is built directly, not through `PageHost.show`, so `closeAll` does not track it
        // and the tear-down does not close it.
        PageHost host = Robolectric.buildActivity(PageHost.class).setup().get();
        // The assertions on live values rely on the page using this same view model from the
        // host's scope.
        ro = new ViewModelProvider(host).get(RepairOrderViewModel.class);
        // The repository is set up before the page is added; the tests later read stored rows
        // through `getRepository3`.
        ro.initRepository(host);
        page = new BasicInformation();
        host.getSupportFragmentManager().beginTransaction().add(PageHost.CONTAINER, page).commitNow();
    }

    /**
     * `Integer.valueOf(3).equals` stays false, without unboxing a null, while the live value is
     * still unset.
     */
    private void waitForVehicle() {
        // The alerts, RSA and shield schemes together: one tech alert, one RSA, one shield scheme.
        waitFor("the vehicle and its schemes", () -> Integer.valueOf(3).equals(ro.getTabSelectionLive().getValue()));
    }

    /**
     * Idling after `setSelection` lets the posted selection callback run before the next choice is
     * made.
     */
    private void select(int spinner, int position) {
        ((Spinner) page.requireView().findViewById(spinner)).setSelection(position);
        PageHost.idle();
    }

    /**
     * Picks position 1, the first entry, in five spinners, starting with the service category, and
     * then types the reading.
     */
    private void fill(String odometer) {
        select(R.id.service_categoryg_spinner, 1);
        select(R.id.service_type_spinnerinner, 1);
        select(R.id.job_category_spinner, 1);
        select(R.id.sale_type_spinner, 1);
        select(R.id.vehicle_bought_spinner, 1);
        ((EditText) page.requireView().findViewById(R.id.edt_odometer)).setText(odometer);
    }

    /**
     * Idling runs the save's posted work, so a refusal alert is already showing when the caller
     * checks it.
     */
    private void save() {
        page.requireView().findViewById(R.id.save_next).performClick();
        PageHost.idle();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theVehicleIsLookedUpAndTheBasicInformationSaved() {
        open("MA3EWB22S00100001", "MH12AB1234");
        waitForVehicle();
        // The vehicle lookup sends the chassis from the settings in its JSON body.
        assertTrue(StubServer.lastRequest("vehicleROvalidation").body.contains("\"chasNumbr\":\"MA3EWB22S00100001\""));
        assertEquals("Amit Shah", ((TextView) page.requireView().findViewById(R.id.user_name)).getText().toString());
        assertEquals("MH12AB1234", ((TextView) page.requireView().findViewById(R.id.vehicalReg_number)).getText().toString());
        // The reading is prefilled from the previous visit. The create request in the second test
        // carries the same value as `prvKm` 32150.
        assertEquals("32150", ((EditText) page.requireView().findViewById(R.id.edt_odometer)).getText().toString());
        // the purple coupons' tap area is drawn with a size
        assertTrue(page.requireView().findViewById(R.id.llPurplCoupon).getHeight() > 0);

        // 33000 is above the previous 32150, so the reading passes. The refusal test uses 30000.
        fill("33000");
        save();
        // The tab position moving to 1 marks the end of the save.
        waitFor("the saving", () -> Integer.valueOf(1).equals(ro.getTabPositionLive().getValue()));
        assertTrue(StubServer.lastRequest("ROProcessDatetime").body.contains("\"ChassisNo\":\"MA3EWB22S00100001\""));
        assertEquals("33000", ro.getRepository3().loadRepairOrders("MA3EWB22S00100001").get(0).getOdometerReading());
        // the model's default verbatim from the start's masters comes with the RO
        assertEquals("V100-Periodic service-", ro.getRepository3().loadVerbatims("MA3EWB22S00100001").get(0).getRODescription());
    }

    /**
     * A walk-in's source, and the sale type, tax type, brought-by and campaign chosen here, the
     * reason for a large km jump, the engine number (the customer page's), the customer's mobile and the
     * previous visit's km, go with the RO stored and created.
     */
    @Test
    public void theChosenValuesGoWithTheRoCreated() {
        open("MA3EWB22S00100001", "MH12AB1234");
        // The engine number is set after the page opens but before the vehicle has loaded, and it
        // still reaches the stored row.
        RepairOrderSession.getInstance().getSettings().setEngineNo("K12MN7700441");
        waitForVehicle();
        fill("52000");
        // These picks replace `fill`'s position 1 with the second entries.
        select(R.id.sale_type_spinner, 2);
        select(R.id.spnCustTax, 2);
        select(R.id.vehicle_bought_spinner, 2);
        ((EditText) page.requireView().findViewById(R.id.edt_bought_by)).setText("Suresh Patil");
        ((EditText) page.requireView().findViewById(R.id.edt_bought_by_phonenumber)).setText("9822012345");
        // Campaigns load on their own call. A count above 1 means at least one campaign beyond
        // position 0.
        waitFor("the campaigns", () -> ((Spinner) page.requireView().findViewById(R.id.spnCampNo)).getCount() > 1);
        select(R.id.spnCampNo, 1);
        // 52000 after 32150 is a jump of 19850. This first save opens the reason dialog instead of
        // saving, and the reason is then typed into `etDesc`.
        save();
        ((EditText) PageHost.shownDialogView(R.id.etDesc)).setText("Cluster replaced at 48000");
        // Done closes the reason dialog, and the second save goes through with the reason kept.
        PageHost.shownDialogView(R.id.tvDone).performClick();
        save();
        waitFor("the saving", () -> Integer.valueOf(1).equals(ro.getTabPositionLive().getValue()));
        BookingForm stored = ro.getRepository3().loadRepairOrders("MA3EWB22S00100001").get(0);
        // Three fields are joined with spaces to check them in one assertion. The mobile number is
        // never typed here, so it comes from the vehicle lookup.
        assertEquals("K12MN7700441 Cluster replaced at 48000 9876543210",
                stored.getEngineNo() + " " + stored.getOdometerChangeReason() + " " + stored.getCustomerMobileNo());
        // the estimate page creates the RO
        Estimate estimate = Estimate.newInstance(0);
        // The estimate page replaces the basic information page in the same host, so it sees the
        // RO just stored.
        page.getParentFragmentManager().beginTransaction().replace(PageHost.CONTAINER, estimate).commitNow();
        ((TextView) estimate.requireView().findViewById(R.id.tvEstDeliveryDate)).setText("31-12-2026 05:00PM");
        ((Spinner) estimate.requireView().findViewById(R.id.spnPaymentMode)).setSelection(1);
        estimate.requireView().findViewById(R.id.tvSaveNext).performClick();
        // The create call is asynchronous; a non-null last request means it was sent.
        waitFor("the RO created", () -> StubServer.lastRequest("CREATE_RO_URL") != null);
        String sent = StubServer.lastRequest("CREATE_RO_URL").body;
        // The body is passed as the assertion message, so a failure prints what was sent.
        assertTrue(sent, sent.contains("\"source\":\"WI\"") && sent.contains("\"saleType\":\"FLT\"") && sent.contains("\"custTaxType\":\"SEZ\"")
                && sent.contains("\"broughtByName\":\"Suresh Patil\"") && sent.contains("\"vehiclebroughtbycontact\":\"9822012345\"")
                && sent.contains("\"campaignNo\":\"CMP-SWF-01\"") && sent.contains("\"prvKm\":\"32150\""));
        // the app goes on from the RO created to its details and PDF: that ends here, not in the next test
        PageHost.settle();
    }

    /** As the dashboard's Create RO dialog leaves it: the registration typed, the chassis blank. */
    @Test
    public void aVehicleTypedByItsRegistrationLoadsUnderTheChassisLookedUp() {
        // The chassis is blank and only the registration is given.
        open("", "MH12AB1234");
        waitForVehicle();
        // No alert means the registration lookup found the vehicle.
        assertEquals(null, PageHost.alertMessage());
        // The lookup writes the found chassis back into the settings.
        assertEquals("MA3EWB22S00100001", RepairOrderSession.getInstance().getSettings().getChessisNo());
        // The scheme check that follows uses the chassis found, not the blank one.
        assertTrue(StubServer.lastRequest("SchemeValidityCheck").body.contains("\"chassisNumber\":\"MA3EWB22S00100001\""));
    }

    @Test
    public void aReadingBelowThePreviousVisitIsRefused() {
        open("MA3EWB22S00100001", "MH12AB1234");
        waitForVehicle();
        // 30000 is below the previous visit's 32150.
        fill("30000");
        save();
        assertEquals("Kilometre reading is less than previous visit kilometre", PageHost.alertMessage());
        // A null means the save request was never sent.
        assertEquals(null, StubServer.lastRequest("ROProcessDatetime"));
    }

    @Test
    public void aRequiredChoiceLeftEmptyShowsItsMessage() {
        open("MA3EWB22S00100001", "MH12AB1234");
        waitForVehicle();
        ((EditText) page.requireView().findViewById(R.id.edt_odometer)).setText("33000");
        // No spinner is chosen, and the service category is the check reported.
        save();
        assertEquals("Select Service Category", PageHost.alertMessage());
        assertEquals(null, StubServer.lastRequest("ROProcessDatetime"));
    }

    @Test
    public void anUnverifiedMobileAsksForItsOtp() {
        // This second vehicle's lookup leads to the not-verified mobile dialog.
        open("MA3EWB22S00100002", "MH12CD5678");
        waitFor("the verification", () -> PageHost.shownDialogView(R.id.tv_mbl_num_not_verified) != null);
        assertTrue(((TextView) PageHost.shownDialogView(R.id.tv_mbl_num_not_verified)).getText().toString().endsWith("Not verified"));
        PageHost.shownDialogView(R.id.btn_otp_verification).performClick();
        PageHost.idle();
        // The OTP dialog is added to the page's child fragment manager under the tag in
        // `ApiConfig`.
        assertTrue(page.getChildFragmentManager().findFragmentByTag(app.util.ApiConfig.otpSendDialogTag) != null);
    }

    @Test
    public void aVehicleNotInTheMasterIsRefused() {
        open("", "MH99ZZ0000");
        waitFor("the refusal", () -> PageHost.alertMessage() != null);
        assertTrue(StubServer.lastRequest("vehicleROvalidation").body.contains("\"regNumbr\":\"MH99ZZ0000\""));
        assertEquals("Entered Vehicle not available in Vehicle Master", PageHost.alertMessage());
        // After the refusal, no vehicle details request follows.
        assertEquals(null, StubServer.lastRequest("GetVehicleDetails"));
    }
}
