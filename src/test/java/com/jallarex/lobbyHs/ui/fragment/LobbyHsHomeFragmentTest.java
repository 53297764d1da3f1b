/*
 * Exercises the lobby host's home list inside LobbyHsDashboardActivity, signed in as hs1, against
 * the stub server's appointment data. setUp launches the dashboard and settles, so every test
 * starts on the Assign Vehicle tab with the first getappointment load finished; tearDown closes
 * the screens and stops the server. Helpers lay out the RecyclerView before reading rows, press a
 * row's action button, pick an advisor in the latest dialog, and click a child of a tab strip. The
 * tests cover header counts, search by registration number, refreshing a row, assigning and
 * re-assigning an advisor, the tab filters and a server error.
 */
package com.jallarex.lobbyHs.ui.fragment;

import static com.jallarex.ui.home.HomeTestSupport.signIn;
import static com.jallarex.ui.ro.openro.PageHost.layout;
import static com.jallarex.ui.ro.openro.PageHost.nextScreen;
import static com.jallarex.ui.ro.openro.PageHost.settle;
import static com.jallarex.ui.ro.openro.PageHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.lobbyHs.ui.activity.LobbyHsAssignedSuccessfullyActivity;
import com.jallarex.lobbyHs.ui.activity.LobbyHsDashboardActivity;
import com.jallarex.ui.home.HomeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LobbyHsHomeFragmentTest {

    /**
     * Set again in setUp for each test; every helper reads views through it.
     */
    private LobbyHsDashboardActivity activity;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        signIn("hs1", "hs1pass");
        activity = HomeTestSupport.launch(LobbyHsDashboardActivity.class, null);
        settle();
    }

    @After
    public void tearDown() {
        HomeTestSupport.closeAll();
        StubServer.stop();
    }

    /**
     * The list is laid out on each call, so rows read after a settle show the latest adapter data.
     */
    private RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.rvMain);
        layout(list);
        return list;
    }

    /**
     * position counts laid-out children, not adapter positions; the two match while the list is
     * unscrolled.
     */
    private View row(int position) {
        return list().getChildAt(position);
    }

    @Test
    public void showsTheAssignVehicleTabWithTheHeaderCounts() {
        // The first load asks for MainTabId 1, with ApntmntType and VehInStatus both 0, at hs1's
        // location and parent codes.
        assertEquals("LoctnCd=L001&ParntCode=P01&MainTabId=1&ApntmntType=0&VehInStatus=0", StubServer.lastRequest("getappointment").query);
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("MH12AB1234", text(row(0), R.id.tvRegNo));
        assertEquals("Swift", text(row(0), R.id.tvModelType));
        // Badge counts come from the header, apart from the rows: three to assign, one in service,
        // none ready.
        assertEquals("3", text(activity, R.id.tvAssignVehicleBadgeCount));
        assertEquals("1", text(activity, R.id.tvInServiceBadgeCount));
        assertEquals("0", text(activity, R.id.tvVehicleReadyBadgeCount));
    }

    private void search(String text) {
        EditText box = activity.findViewById(R.id.tvSearch);
        box.setText(text);
        // Calling onEditorAction with IME_ACTION_SEARCH acts as if the keyboard's search key were
        // pressed.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Presses the row's action button (assign, re-assign or refresh) and waits for the answer. */
    private TextView pressAction(int position) {
        TextView button = row(position).findViewById(R.id.btnAssignAdvisor);
        button.performClick();
        settle();
        return button;
    }

    /** The advisor dialog opened by the row's button: picks the advisor at that position. */
    private TextView pickAdvisor(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView advisors = dialog.findViewById(R.id.rvServiceAdvisor);
        layout(advisors);
        advisors.getChildAt(position).performClick();
        // Returns the dialog's select button so that a test can check whether the chosen advisor
        // enabled it before clicking it.
        return dialog.findViewById(R.id.tvSelectAdvisor);
    }

    @Test
    public void searchesByRegistrationNumberAndFiltersTheResultsByTab() {
        // Clears the requests made during setUp so that lastRequest below can find only calls made
        // by the search.
        StubServer.clearRequests();
        search("CD56");

        // endsWith lets other parameters come before the registration and location part of the
        // query.
        assertTrue(StubServer.lastRequest("GetAppointmentByRegNo").query.endsWith("RegNo=CD56&LoctnCd=L001&ParntCode=P01"));
        assertEquals("0", text(activity, R.id.tvAssignVehicleBadgeCount));
        assertEquals("1", text(activity, R.id.tvInServiceBadgeCount));
        // CD56 matches only an in-service vehicle, so the Assign Vehicle tab shows its empty
        // state, its badge reads 0 and In Service reads 1.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoDataFound).getVisibility());

        activity.findViewById(R.id.rlInService).performClick();
        settle();
        assertEquals("MH12CD5678", text(row(0), R.id.tvRegNo));
        // After a search, switching tabs shows that tab's share of the search results, and no
        // getappointment request follows.
        assertNull(StubServer.lastRequest("getappointment"));
    }

    @Test
    public void searchNeedsAtLeastFourCharacters() {
        StubServer.clearRequests();
        // Three characters, one short of the minimum of four, give a toast and no search request.
        search("MH1");

        assertEquals(activity.getString(R.string.minimum_4_characters_should_be_required), ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.lastRequest("GetAppointmentByRegNo"));
    }

    @Test
    public void refreshOfAGateEntryMakesItAWalkIn() {
        // Row 1 is a gate entry whose button reads Refresh. Pressing it posts walkinprocess with
        // the row's registration number, and the row then shows the vehicle's model and customer
        // and offers advisor assignment.
        assertEquals(activity.getString(R.string.refresh), pressAction(1).getText().toString());

        assertTrue(StubServer.lastRequest("walkinprocess").body.contains("\"RegNo\":\"MH14EF9012\""));
        assertEquals("eVX", text(row(1), R.id.tvModelType));
        assertEquals("Amit Shah", text(row(1), R.id.tvCustomerName));
        assertEquals(activity.getString(R.string.assign_service_advisor), text(row(1), R.id.btnAssignAdvisor));
    }

    @Test
    public void refreshOfAVehicleUnknownToTheDealerSystemSaysSo() {
        // The dealer system has no record of row 2's vehicle, so the refresh shows a not-found
        // line with its registration number instead.
        pressAction(2);

        View notFound = row(2).findViewById(R.id.llAppointmentStatus);
        assertEquals(View.VISIBLE, notFound.getVisibility());
        assertEquals("Vehicle details not found for MH12ZZ0001", text(row(2), R.id.tvVehicleDelayedStatus));
    }

    @Test
    public void assignsAnAdvisorConfirmsItAndNotifiesTheAdvisor() throws Exception {
        pressAction(0);
        // A free advisor enables the select button; advisor 1 here is sa2, as the posted body
        // shows.
        TextView select = pickAdvisor(1);
        assertTrue(select.isEnabled());
        select.performClick();
        settle();

        String body = StubServer.lastRequest("PostServiceAdvisor").body;
        // A new assignment sends RequestType 1 with VehTrackerId and CreatedBy, while the
        // re-assign test sends VehAssignId and ModifiedBy.
        assertTrue(body, body.contains("\"UserId\":\"sa2\"") && body.contains("\"VehTrackerId\":401")
                && body.contains("\"RequestType\":1") && body.contains("\"CreatedBy\":\"hs1\""));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LobbyHsAssignedSuccessfullyActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is launched by hand so that the confirmation screen can be checked
        // for the advisor's name and the row's registration number.
        LobbyHsAssignedSuccessfullyActivity confirm = HomeTestSupport.launch(LobbyHsAssignedSuccessfullyActivity.class, started);
        assertEquals("Meera Joshi", ((TextView) confirm.findViewById(R.id.tvAssignedSA)).getText().toString());
        assertEquals("For Registration No.: MH12AB1234", ((TextView) confirm.findViewById(R.id.tvRegistrationNo)).getText().toString());

        // Queries the stub server directly for advisor sa2: element 1 of the result holds the
        // JSON, which must report one unread notification after the assignment.
        assertTrue(HomeTestSupport.get(HomeTestSupport.BASE + "paperlessro-GetNotificationCount-prod/V1/api/UserNotification/GetNotificationCount?UserId=sa2")[1].contains("\"Data\":1"));
        activity.findViewById(R.id.rlInService).performClick();
        settle();
        // The assigned vehicle moves to In Service, which now lists two rows and shows a badge of
        // 2.
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("2", text(activity, R.id.tvInServiceBadgeCount));
    }

    @Test
    public void aBusyAdvisorCannotBeChosen() {
        pressAction(0);

        // Advisor 2 is busy, so choosing them leaves the select button disabled.
        assertEquals(false, pickAdvisor(2).isEnabled());
    }

    @Test
    public void reassignsAnAdvisorFromTheInServiceTab() {
        activity.findViewById(R.id.rlInService).performClick();
        settle();
        assertEquals(activity.getString(R.string.re_assign_service_advisor_text), pressAction(0).getText().toString());
        // pickAdvisor returns the select button, so this click confirms advisor 0, sa1, for the
        // in-service vehicle.
        pickAdvisor(0).performClick();
        settle();

        String body = StubServer.lastRequest("PostServiceAdvisor").body;
        assertTrue(body, body.contains("\"UserId\":\"sa1\"") && body.contains("\"VehAssignId\":701") && body.contains("\"ModifiedBy\":\"hs1\""));
        assertEquals(LobbyHsAssignedSuccessfullyActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void aRefusedReassignmentShowsTheServersMessage() {
        activity.findViewById(R.id.rlInService).performClick();
        settle();
        pressAction(0);
        // The server refuses advisor 1 for this vehicle; its message is shown as a toast and no
        // confirmation screen starts.
        pickAdvisor(1).performClick();
        settle();

        assertEquals("MH12CD5678 is already with Meera Joshi", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * rowId names a tab strip, and position picks the child tab within it by index.
     */
    private void tab(int rowId, int position) {
        ((android.view.ViewGroup) activity.findViewById(rowId)).getChildAt(position).performClick();
        settle();
    }

    @Test
    public void typeStatusAndArrivalTabsAskForTheirPartOfTheDay() {
        // Filter tab 4 asks for VehInStatus 4 and leaves two rows, the first being MH14EF9012.
        tab(R.id.llAppointmentFilters, 4);
        assertTrue(StubServer.lastRequest("getappointment").query.endsWith("MainTabId=1&ApntmntType=0&VehInStatus=4"));
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("MH14EF9012", text(row(0), R.id.tvRegNo));

        // Appointment tab 1 keeps VehInStatus 4 and sets ApntmntType 1; nothing matches, so the
        // empty state shows.
        tab(R.id.llAppointment, 1);
        assertTrue(StubServer.lastRequest("getappointment").query.endsWith("MainTabId=1&ApntmntType=1&VehInStatus=4"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoDataFound).getVisibility());

        // Tab 3 hides the filter strip while the list stays visible.
        tab(R.id.llAppointment, 3);
        assertEquals(View.GONE, activity.findViewById(R.id.llAppointmentFilters).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rvMain).getVisibility());

        activity.findViewById(R.id.rlInService).performClick();
        settle();
        // On In Service, tab 2 sends MainTabId 2 with VehInStatus 10 and ApntmntType back at 0.
        tab(R.id.llAppointment, 2);
        assertTrue(StubServer.lastRequest("getappointment").query.endsWith("MainTabId=2&ApntmntType=0&VehInStatus=10"));
        assertEquals("MH12CD5678", text(row(0), R.id.tvRegNo));
        assertEquals("RO Open", text(row(0), R.id.tvStatus));
    }

    @Test
    public void aServerErrorSaysSomethingWentWrong() {
        // Only getappointment is rerouted, to a 500 reply with an error envelope; the In Service
        // click below then triggers that call.
        StubServer.get().route("paperlessro-getappointment-prod/V1/api/lobbyhostessappointment/getappointment",
                call -> new StubServer.Reply(500, StubServer.envelope(true, "ERROR", "down", null)));
        activity.findViewById(R.id.rlInService).performClick();
        settle();

        assertEquals(activity.getString(R.string.something_went_wrong_message), ShadowToast.getTextOfLatestToast());
    }
}
