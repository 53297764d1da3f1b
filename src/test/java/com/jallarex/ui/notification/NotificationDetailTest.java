/*
 * Robolectric tests for the notification list. setUp starts the stub server and signs in sa1
 * through HomeTestSupport; tearDown closes the opened screens before stopping the server. The
 * tests cover a successful load, with the request's query, item count and title colours; a failed
 * load followed by a retry; and a user who has no notifications. title() lays out the list first
 * so its rows exist as child views.
 */
package com.jallarex.ui.notification;

import static com.jallarex.ui.home.HomeTestSupport.settle;
import static com.jallarex.ui.home.HomeTestSupport.signIn;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarex.R;
import com.jallarex.ui.home.HomeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationDetailTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        signIn("sa1", "sa1pass");
    }

    @After
    public void tearDown() {
        HomeTestSupport.closeAll();
        StubServer.stop();
    }

    private static TextView title(RecyclerView list, int position) {
        // A RecyclerView creates its child views only on layout; without this, getChildAt can
        // return null.
        com.jallarex.ui.ro.openro.PageHost.layout(list);
        // position is an index among the laid-out children, so it only reaches rows that fit on
        // screen.
        return list.getChildAt(position).findViewById(R.id.tvNotificationTitle);
    }

    @Test
    public void listsTheUsersNotificationsNewestFirst() {
        NotificationDetail activity = HomeTestSupport.launch(NotificationDetail.class, null);
        settle();

        // The list asks for page 1 of the signed-in user's notifications.
        assertEquals("UserId=sa1&PageNumber=1", StubServer.lastRequest("GetUsernotification").query);
        RecyclerView list = activity.findViewById(R.id.rvNotifiation);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("RC No: MH12CD5678", title(list, 0).getText().toString());
        // The first and third rows use different title colours: the first uses "selected" and the
        // third uses white.
        assertEquals(activity.getColor(R.color.selected), title(list, 0).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.white), title(list, 2).getCurrentTextColor());
    }

    @Test
    public void failedLoadShowsTheRetryCardAndRetryLoadsAgain() {
        // The server is stopped before the screen opens, so its first load fails and the retry
        // card shows.
        StubServer.stop();
        NotificationDetail activity = HomeTestSupport.launch(NotificationDetail.class, null);
        settle();
        View retryCard = activity.findViewById(R.id.layout_retry_card);
        assertEquals(View.VISIBLE, retryCard.getVisibility());

        // The server is restarted before tapping retry, so the second load succeeds, the card
        // hides and 3 items appear.
        StubServer.start();
        retryCard.findViewById(R.id.btn_retry).performClick();
        settle();

        assertEquals(View.GONE, retryCard.getVisibility());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rvNotifiation)).getAdapter().getItemCount());
    }

    @Test
    public void userWithoutNotificationsSeesTheEmptyView() throws Exception {
        // Signing in as sg1 replaces the sa1 sign-in from setUp; sg1 has no notifications, so the
        // empty view shows and the list is hidden.
        signIn("sg1", "sg1pass");
        NotificationDetail activity = HomeTestSupport.launch(NotificationDetail.class, null);
        settle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rvNotifiation).getVisibility());
    }
}
