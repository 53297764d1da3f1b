/*
 * Exercises two screens of an RO being closed with Robolectric against a stub server: the WAP page
 * and the OBD code page. openWap opens the WAP page once its model spinner holds four entries.
 * setUp puts the chassis in the session and empties the RO-close database. That lets the WAP tests
 * read saved rows back with getWaps, and lets the OBD test see only the codes it stores. Tests
 * click views directly and call PageHost.idle() before reading alerts or the database.
 */
package com.jallarex.ui.ro.evledex.menu;

import static com.jallarex.ui.ro.openro.PageHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jallarex.R;
import com.jallarex.ui.ro.openro.PageHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.database.RoCloseDatabase;
import app.vehicle.model.Interaction;
import app.vehicle.model.NotificationMessage;
import server.StubServer;
import session.RepairOrderSession;

/** The OBD codes and the WAP page of the RO being closed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CloseRoMenuTest {

    private static final String CHASSIS = "MA3EWB22S00100001";
    private RoCloseDatabase database;

    @Before
    public void setUp() {
        StubServer.start();
        RepairOrderSession.getInstance().getSettings().setChessisNo(CHASSIS);
        database = new RoCloseDatabase(RuntimeEnvironment.getApplication());
        // Clearing makes getWaps start empty, which the missing-model test relies on.
        database.clearAll();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private CloseROWAPActivity openWap() {
        // setup() takes the activity through create, start and resume, so its views exist when
        // found below.
        CloseROWAPActivity wap = Robolectric.buildActivity(CloseROWAPActivity.class).setup().get();
        Spinner models = wap.findViewById(R.id.spnVehicleModel);
        // Waiting for four entries makes index 2, used by the save test, a valid choice.
        waitFor("the WAP models", () -> models.getAdapter() != null && models.getAdapter().getCount() == 4);
        return wap;
    }

    @Test
    public void theWapOfAnExchangeIsSaved() {
        CloseROWAPActivity wap = openWap();
        wap.findViewById(R.id.radioYes).performClick();
        wap.findViewById(R.id.checkExchange).performClick();
        ((Spinner) wap.findViewById(R.id.spnVehicleModel)).setSelection(2);
        // Lets the spinner's selection reach the activity before saving.
        PageHost.idle();
        ((EditText) wap.findViewById(R.id.etCustomerRemark)).setText("Wants a bigger car");
        wap.findViewById(R.id.save_next).performClick();
        PageHost.idle();

        assertEquals("WAP Data submitted successfully", PageHost.alertMessage());
        ArrayList<Interaction> saved = database.getWaps(CHASSIS);
        // The Yes radio is expected to be stored as the string "true", and the exchange box as
        // interest type EX.
        assertEquals("true", saved.get(0).getInteraction());
        assertEquals("EX", saved.get(0).getInterestType());
        // Matches the setSelection(2) made above.
        assertEquals(2, saved.get(0).getModelPosition());
        assertEquals("Wants a bigger car", saved.get(0).getCustomerRemark());
    }

    @Test
    public void anExchangeWithoutAModelShowsItsMessage() {
        CloseROWAPActivity wap = openWap();
        wap.findViewById(R.id.radioYes).performClick();
        wap.findViewById(R.id.checkExchange).performClick();
        // No model is chosen, so the save is refused with the message below and no WAP row is
        // written.
        wap.findViewById(R.id.save_next).performClick();
        PageHost.idle();

        assertEquals("Select Model", PageHost.alertMessage());
        assertTrue(database.getWaps(CHASSIS).isEmpty());
    }

    @Test
    public void theSavedObdCodesShowReadOnly() {
        NotificationMessage obd = new NotificationMessage();
        // The screen is expected to show the source ref as the first OBD code and the campaign
        // code as the second.
        obd.setSourceRef("P0301");
        obd.setCampaignCode("P0420");
        database.saveObd(CHASSIS, obd);

        EvleDexOBDCodeActivity screen = Robolectric.buildActivity(EvleDexOBDCodeActivity.class).setup().get();
        EditText first = screen.findViewById(R.id.etObdCode1);
        assertEquals("P0301", first.getText().toString());
        assertEquals("P0420", ((EditText) screen.findViewById(R.id.etObdCode2)).getText().toString());
        // The 5 in 5/15 equals the length of P0301.
        assertEquals("5/15", ((TextView) screen.findViewById(R.id.tvObdCodeCount1)).getText().toString());
        // A disabled field shows that saved codes cannot be edited.
        assertFalse(first.isEnabled());
    }
}
