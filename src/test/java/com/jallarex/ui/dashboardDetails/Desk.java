package com.jallarex.ui.dashboardDetails;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.core.PaperLessPrefs;
import app.forms.ServiceDetailsRecord;
import app.util.ApiConfig;
import com.jallarex.ui.ro.openro.PageHost;
import server.StubServer;
import session.RepairOrderSession;

/**
 * The service advisor at the appointment desk: the stub server, the signed-in SA's session, the
 * ROs the server holds, and AppointmentActivity opened on a tab as the dashboard opens it.
 */
public final class Desk {

    public static final String SA = "sa1";

    private Desk() {
    }

    /** Starts the stub server and signs the SA in (session as the login stores it). */
    public static void signIn() {
        PageHost.startServer();
        PaperLessPrefs prefs = RepairOrderSession.getInstance().getSettings();
        prefs.saveLogin(SA);
        prefs.setLocationCd("L001");
        prefs.setParentCode("P01");
        prefs.setThemeType("0");
    }

    /**
     * An RO the server holds, as the app creates one, opened at the given time (dd/MM/yyyy
     * HH:mm:ss, kept as the app sends it: dd-MM-yyyy hh:mm:ssa).
     */
    public static JsonObject addRo(String roId, String chassis, String status, String roDateTime) {
        JsonObject ro = new JsonObject();
        ro.addProperty("roId", roId);
        ro.addProperty("chassisNo", chassis);
        ro.addProperty("userId", SA);
        ro.addProperty("locationCode", "L001");
        ro.addProperty("roStatus", status);
        try {
            ro.addProperty("dateAndTime", new SimpleDateFormat("dd-MM-yyyy hh:mm:ssa", Locale.ENGLISH)
                    .format(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).parse(roDateTime)));
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(roDateTime, e);
        }
        ro.addProperty("promisedDeliveryTime", "2026-12-31T18:00:00");
        ro.addProperty("serviceType", "Periodic Maintenance Service");
        ro.addProperty("initlEstmtdLabourAmtWoutTax", "450");
        ro.addProperty("initlEstmtdPartAmtWoutTax", "760");
        StubServer.state().list("repairOrders").add(ro);
        return ro;
    }

    /** A time of day relative to now, as the RO list sends roDateTime. */
    public static String roTime(int hoursFromNow) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY, hoursFromNow);
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(c.getTime());
    }

    /** The RO list as the dashboard reads it for the screen (RepairOrderManager.parseRoDetails). */
    public static ServiceDetailsRecord row(String roId, String chassis, String regNo, String customer, String status, String roDateTime) {
        ServiceDetailsRecord r = new ServiceDetailsRecord();
        r.setJobCardNumber(roId);
        r.setDealerCode(chassis);
        r.setKmReading(regNo);
        r.setStatus(customer);
        r.setModelName("9876543210");
        r.setServiceDate(status);
        boolean today = roDateTime.startsWith(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new java.util.Date()));
        r.setSerialNumber(today ? "Today" : "Yesterday");
        r.setFuelLevel(roDateTime);
        return r;
    }

    /**
     * The list screen (AppointmentActivity) on the tab, with the ongoing and delivered lists that
     * the dashboard passes.
     */
    public static <T extends Activity> T open(Class<T> screen, int tab, ArrayList<ServiceDetailsRecord> ongoing, ArrayList<ServiceDetailsRecord> delivered) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("APPOINTMENT_POS", tab);
        intent.putExtra("REG_CHESSIS_NO", "");
        intent.putExtra(ApiConfig.ongoingAppointmentStatus, ongoing);
        intent.putExtra(ApiConfig.deliveredAppointmentStatus, delivered);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        PageHost.idle();
        return activity;
    }

    /** Waits until the app has sent a request to the path and the screen shows what its answer brings; that request. */
    public static StubServer.Received answered(String path, BooleanSupplier shown) {
        PageHost.waitFor("the answer to " + path + " on the screen", () -> StubServer.lastRequest(path) != null && shown.getAsBoolean());
        return StubServer.lastRequest(path);
    }

    /** The activity the screen started last (null when none). */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
