/*
 * Tests the host's notification screens against the stub server after signing in as hs1: the
 * dashboard's unread badge and bell, the list screen, marking one notification read, and clearing
 * all. Each test starts the server and signs in first, then closes every launched screen and stops
 * the server at the end. UpdateNotification bodies are checked by substring, so field order in the
 * JSON does not matter. As the tests pair them, Type 1 marks one notification read and Type 3
 * clears all.
 */
package com.jallarex.lobbyHs.ui.activity;

import static com.jallarex.ui.home.HomeTestSupport.signIn;
import static com.jallarex.ui.ro.openro.PageHost.layout;
import static com.jallarex.ui.ro.openro.PageHost.nextScreen;
import static com.jallarex.ui.ro.openro.PageHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.home.HomeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LobbyHsNotificationsActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        signIn("hs1", "hs1pass");
    }

    @After
    public void tearDown() {
        HomeTestSupport.closeAll();
        StubServer.stop();
    }

    /**
     * A RecyclerView has no child views until a layout pass, so the list is laid out before a
     * child is read; getChildAt counts laid-out children, so position matches the adapter only
     * while the list is unscrolled.
     */
    private static View row(RecyclerView list, int position) {
        layout(list);
        return list.getChildAt(position);
    }

    @Test
    public void dashboardShowsTheUnreadCountAndTheBellOpensTheNotifications() {
        LobbyHsDashboardActivity dashboard = HomeTestSupport.launch(LobbyHsDashboardActivity.class, null);
        settle();

        // startsWith lets further parameters follow the user id in the query.
        assertTrue(StubServer.lastRequest("GetNotificationCount").query.startsWith("UserId=hs1"));
        assertEquals("1", ((TextView) dashboard.findViewById(R.id.tvNotificationBellCount)).getText().toString());
        dashboard.findViewById(R.id.layoutNotification).performClick();
        assertEquals(LobbyHsNotificationsActivity.class.getName(), nextScreen(dashboard));
    }

    @Test
    public void listsTheNotificationsAndMarksOneRead() {
        LobbyHsNotificationsActivity activity = HomeTestSupport.launch(LobbyHsNotificationsActivity.class, null);
        settle();
        assertEquals("UserId=hs1&ParentCode=P01&LocationCode=L001", StubServer.lastRequest("GetUsernotification").query);
        RecyclerView list = activity.findViewById(R.id.rvNotifications);
        TextView title = row(list, 0).findViewById(R.id.tvNotificationTitle);
        assertEquals("SA assigned", title.getText().toString());
        // An unread title is drawn in the selected color; after the click it must no longer be.
        assertEquals(activity.getColor(R.color.selected), title.getCurrentTextColor());

        row(list, 0).performClick();
        settle();

        String body = StubServer.lastRequest("UpdateNotification").body;
        assertTrue(body, body.contains("\"Type\":1") && body.contains("\"NotifiId\":9101") && body.contains("\"UserId\":\"hs1\""));
        // The row is looked up again because the list may have rebound its views after the update.
        TextView titleAfter = row(list, 0).findViewById(R.id.tvNotificationTitle);
        assertTrue(titleAfter.getCurrentTextColor() != activity.getColor(R.color.selected));
        // Two GetUsernotification calls are expected: the first load and a reload after the
        // update.
        assertEquals(2, StubServer.requests("GetUsernotification").size());
    }

    @Test
    public void clearAllLeavesTheEmptyState() {
        LobbyHsNotificationsActivity activity = HomeTestSupport.launch(LobbyHsNotificationsActivity.class, null);
        settle();
        activity.findViewById(R.id.imgMore).performClick();
        // The overflow menu is a PopupWindow, so it is fetched from the application's shadow
        // rather than from the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tvClearAll).performClick();
        settle();

        assertTrue(StubServer.lastRequest("UpdateNotification").body.contains("\"Type\":3"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoDataFound).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imgMore).getVisibility());
    }
}
