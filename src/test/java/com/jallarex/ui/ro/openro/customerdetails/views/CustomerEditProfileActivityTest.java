/*
 * Robolectric tests that drive the customer profile editor's mobile verification against
 * StubServer. askForOtp puts an unverified vehicle record in the session, opens the editor with
 * mobile and email extras, and walks from the send-OTP dialog to the verify dialog. Each test
 * reads the OTP from the stub's log line, types it one digit per field, and checks the outcome
 * against the stub's recorded requests and stored state. One test instead reaches the editor
 * through the intent CustomerDetails starts, and changes the number before verifying it.
 */
package com.jallarex.ui.ro.openro.customerdetails.views;

import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.jallarex.R;
import com.jallarex.ui.ro.openro.PageHost;
import com.jallarex.ui.ro.openro.customerdetails.CustomerDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.booking.CustomerVehicleRecord;
import app.util.ApiConfig;
import server.StubServer;
import session.RepairOrderSession;

/** The customer's mobile verified by OTP. */
@RunWith(RobolectricTestRunner.class)
public class CustomerEditProfileActivityTest {

    /**
     * The same value is passed as the editor's extra and searched for in the stub's request body,
     * its OTP log line and its verifiedMobiles array.
     */
    private static final String MOBILE = "9876501234";
    /**
     * Assigned by askForOtp or by the second test. dialog() reads fragments through it, so it must
     * be set before dialog is called.
     */
    private CustomerEditProfileActivity activity;

    /**
     * Returns null when no fragment has the tag, and the waits rely on that to see the verify
     * dialog appear and close. A fragment of another type under the tag would throw
     * ClassCastException.
     */
    private DialogFragment dialog(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Opens the editor for a customer whose mobile isn't verified and asks for an OTP. */
    private View askForOtp() {
        // Started before the activity is built so its calls reach the stub; tearDown stops it
        // after each test.
        StubServer.start();
        // The record marks the mobile as not verified, and the assertion below checks that the
        // verify button shows for it.
        RepairOrderSession.getInstance().setVehicleRecord(new Gson().fromJson(
                "{\"chassisNumber\":\"MA3EWB22S00100002\",\"userMobVerified\":\"N\"}", CustomerVehicleRecord.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerEditProfileActivity.class);
        intent.putExtra("MOBILE_NO", MOBILE);
        intent.putExtra("EMAIL_ID", "priya.nair@mail.example");
        activity = Robolectric.buildActivity(CustomerEditProfileActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.verify_number).getVisibility());
        activity.findViewById(R.id.verify_number).performClick();
        // Lets the click's dialog be added so the next line can find it by tag.
        PageHost.idle();
        dialog(ApiConfig.otpSendDialogTag).requireView().findViewById(R.id.btnGetOtp).performClick();
        // The verify dialog appears only after the send step is answered, so this polls instead of
        // checking once.
        waitFor("the OTP", () -> dialog(ApiConfig.otpVerifyDialogTag) != null);
        return dialog(ApiConfig.otpVerifyDialogTag).requireView();
    }

    /**
     * otp needs at least four characters, or substring throws StringIndexOutOfBoundsException;
     * characters past the fourth are ignored. For example, "4821" fills the fields with "4", "8",
     * "2" and "1".
     */
    private static void type(View verify, String otp) {
        int[] fields = {R.id.otpET1, R.id.otpET2, R.id.otpET3, R.id.otpET4};
        for (int i = 0; i < 4; i++) {
            ((EditText) verify.findViewById(fields[i])).setText(otp.substring(i, i + 1));
        }
        verify.findViewById(R.id.btnVerifyOtp).performClick();
    }

    @After
    public void tearDown() {
        // Runs after every test, including those that started the stub inside askForOtp.
        StubServer.stop();
    }

    @Test
    public void theMobileIsVerifiedWithTheOtpSentToIt() {
        View verify = askForOtp();
        assertTrue(StubServer.lastRequest("SendOtp2").body.contains(MOBILE));
        // The log line reads "otp <mobile> <code>". Cutting the 15 characters of "otp 9876501234 "
        // leaves only the code.
        String otp = StubServer.lastLogLine("otp " + MOBILE).substring(("otp " + MOBILE + " ").length());
        type(verify, otp);
        // The verify dialog closing is the sign of success; the checks on the stub come after it.
        waitFor("the OTP dialog closed", () -> dialog(ApiConfig.otpVerifyDialogTag) == null);
        assertTrue(StubServer.lastRequest("VerifyOtp2").response.contains("\"HasError\":false"));
        assertTrue(StubServer.state().object("openRo").getAsJsonArray("verifiedMobiles").toString().contains(MOBILE));
    }

    /** The owner's new number, verified with the OTP sent to it, is the customer's once the details are fetched again. */
    @Test
    public void aNewNumberVerifiedIsTheCustomers() {
        StubServer.start();
        // This chassis selects the seeded customer whose mobile shows masked as xxxxxx3210.
        RepairOrderSession.getInstance().getSettings().setChessisNo("MA3EWB22S00100001");
        ActivityController<CustomerDetails> details = Robolectric.buildActivity(CustomerDetails.class).setup();
        waitFor("the customer", () -> "xxxxxx3210".equals(((TextView) details.get().findViewById(R.id.user_mobile)).getText().toString()));
        details.get().findViewById(R.id.save_next).performClick();
        // The editor is built from the intent CustomerDetails started on save_next, so its extras
        // are the ones that screen passes.
        activity = Robolectric.buildActivity(CustomerEditProfileActivity.class, shadowOf(details.get()).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.iv_et_number).performClick();
        PageHost.idle();
        View change = dialog(ApiConfig.otpSendDialogTag).requireView();
        ((EditText) change.findViewById(R.id.etMobileNumInput)).setText("+91 9812345678");
        change.findViewById(R.id.btnGetOtp).performClick();
        waitFor("the OTP", () -> dialog(ApiConfig.otpVerifyDialogTag) != null);
        type(dialog(ApiConfig.otpVerifyDialogTag).requireView(), StubServer.lastLogLine("otp 9812345678").substring("otp 9812345678 ".length()));
        waitFor("the thanks", () -> PageHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Thank you") != null);
        // The verify request carries the owner id and email from the fetched details together with
        // the new number.
        assertTrue(StubServer.lastRequest("VerifyOtp2").body.contains("\"ownerCustId\":\"C1001\",\"email\":\"amit.shah@mail.example\",\"mobileNumber\":\"9812345678\""));

        // Pausing and resuming makes the screen fetch the details again. Both the user and owner
        // mobiles then show the new number masked to its last four digits.
        details.pause().resume();
        waitFor("the new number", () -> "xxxxxx5678".equals(((TextView) details.get().findViewById(R.id.user_mobile)).getText().toString()));
        assertEquals("xxxxxx5678", ((TextView) details.get().findViewById(R.id.owner_mobile)).getText().toString());
    }

    @Test
    public void aWrongOtpIsRefused() {
        View verify = askForOtp();
        String otp = StubServer.lastLogLine("otp " + MOBILE).substring(("otp " + MOBILE + " ").length());
        // Types a code that differs from the real one: "1111" if the OTP sent was "0000",
        // otherwise "0000". A four-digit OTP is therefore always wrong here.
        type(verify, otp.equals("0000") ? "1111" : "0000");
        waitFor("the refusal", () -> verify.findViewById(R.id.tv_otp_error).getVisibility() == View.VISIBLE);
        assertEquals("Invalid OTP", ((TextView) verify.findViewById(R.id.tv_otp_error)).getText().toString());
        // A refused OTP leaves the mobile out of the stub's verified list.
        assertTrue(!StubServer.state().object("openRo").getAsJsonArray("verifiedMobiles").toString().contains(MOBILE));
    }
}
