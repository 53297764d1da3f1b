/*
 * Tests the OTP screen a vehicle reaches on its way out of the gate. setUp starts the stub server
 * with the guard signed in through Gate.start, then drives the dashboard through the plate read,
 * vehicle out and the first employee to get the screen's intent, and opens OTPActivity with it.
 * Each test then enters a code or taps resend and checks the SendOtp2 requests the server kept,
 * the StatusId of the vehicle's gate record, the toast, or the next screen. tearDown stops the
 * server.
 */
package com.jallarex.securityguard.activity;

import static com.jallarex.securityguard.Gate.*;
import static com.jallarex.ui.ro.openro.PageHost.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.jallarex.R;
import com.jallarex.securityguard.Gate;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The OTP for a vehicle going out: sent to the employee picked, verified, resent within the limit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = start.PhoneMediaStore.class)
public class OTPActivityTest {

    /**
     * The first employee's number: the request carries it with "91" in front, and Gate.otp finds
     * the server's code under it in the log.
     */
    private static final String MOBILE = "9844444444";
    private OTPActivity screen;

    @Before
    public void setUp() throws Exception {
        Gate.start();
        screen = open(OTPActivity.class, otpScreen());
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Puts one character of the code into each of the four boxes in order, then taps verify; a
     * code shorter than four characters makes substring throw.
     */
    private void enter(String code) {
        int[] fields = {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4};
        for (int i = 0; i < 4; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
        click(screen.findViewById(android.R.id.content), R.id.btnVerify);
    }

    @Test
    public void verifiedOtpLetsTheVehicleOut() {
        assertEquals("91" + MOBILE, sent("SendOtp2").get("MobileNo").getAsString());
        enter(otp(MOBILE));
        // A right code leaves the record at status 8; the wrong-code test shows it stays at 4
        // otherwise.
        assertEquals(8, vehicle("MH12AB1234").get("StatusId").getAsInt());
        assertEquals(AcknowledgementActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void wrongOtpShowsItsMessage() {
        String right = otp(MOBILE);
        // Picks a code sure to differ from the server's: "0000", or "1111" when "0000" is the
        // right one.
        enter(right.equals("0000") ? "1111" : "0000");
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertEquals(4, vehicle("MH12AB1234").get("StatusId").getAsInt());
    }

    @Test
    public void resendStopsAtTheLimit() {
        // Opening the screen sends the first request, so the count starts at 1. Each turn checks
        // the count, moves the main looper two minutes on and taps resend. The third tap adds no
        // request, so the count stays 3 and the limit text shows.
        for (int sent = 1; sent <= 3; sent++) {
            assertEquals(sent, StubServer.requests("SendOtp2").size());
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
            click(screen.findViewById(android.R.id.content), R.id.layoutResendOtp);
        }
        assertEquals(3, StubServer.requests("SendOtp2").size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvResendLimitReached).getVisibility());
    }
}
