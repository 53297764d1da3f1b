/*
 * Feeds RemoteMessage objects straight into MyFirebaseMessagingService and reads what it posted
 * through Robolectric's shadow of NotificationManager. Each message is built from a Bundle the way
 * the messaging library parses one, so a title becomes a notification part and the remaining pairs
 * become data. The tests check that a message with a title posts one notification with its
 * channel, texts and tap intent, and that a data-only message posts none. They also check that a
 * token delivered through handleIntent is later sent to the stub server by the dashboard after
 * sign-in.
 */
package com.jallarex.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.jallarex.lobbyHs.ui.activity.LobbyHsDashboardActivity;
import com.jallarex.ui.home.HomeTestSupport;
import com.jallarex.ui.home.MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own service built
     * through Robolectric's create lifecycle.
     */
    private final MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    private final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    /** A message as the messaging host delivers it: its notification part (if any) and data. */
    private static RemoteMessage message(String title, String body, String... data) {
        Bundle bundle = new Bundle();
        // A null title leaves out both notification keys, which is how a data-only message is
        // made; the body is added only alongside a title.
        if (title != null) {
            bundle.putString("gcm.notification.title", title);
            bundle.putString("gcm.notification.body", body);
        }
        // data is read as key, value pairs, so an odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    @Test
    public void aMessageWithTitleAndBodyShowsOneNotificationWithItsData() {
        service.onMessageReceived(message("Job done", "RO 42 is ready", "NotificationCatId", "101", "roNo", "42"));

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("service_genie_alert", n.getChannelId());
        assertEquals("Job done", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("RO 42 is ready", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(LobbyHsDashboardActivity.class.getName(), open.getComponent().getClassName());
        // The tap intent carries the message data as a serializable map under notification_data,
        // so roNo comes back as 42.
        assertEquals("42", ((Map<?, ?>) open.getSerializableExtra("notification_data")).get("roNo"));
    }

    @Test
    public void aSecondMessageOpensWithItsOwnData() {
        service.onMessageReceived(message("Job done", "RO 42 is ready", "NotificationCatId", "101", "roNo", "42"));
        service.onMessageReceived(message("Job done", "RO 44 is ready", "NotificationCatId", "101", "roNo", "44"));

        // Reads the first listed notification and expects it to open with the second message's
        // roNo, 44, not the first message's 42.
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("44", ((Map<?, ?>) open.getSerializableExtra("notification_data")).get("roNo"));
    }

    @Test
    public void aDataOnlyMessageShowsNone() {
        service.onMessageReceived(message(null, null, "roNo", "43"));

        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void aNewTokenWhileSignedInIsSentByTheDashboard() throws Exception {
        StubServer.start();
        try {
            HomeTestSupport.signIn("sa1", "sa1pass");
            // The NEW_TOKEN intent goes in through handleIntent, the way the messaging library
            // delivers it, rather than through a direct onNewToken call.
            service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-2"));

            // the first resume of the dashboard only checks for an update; the next one sends the token
            ActivityController<MainActivity> dashboard = Robolectric.buildActivity(MainActivity.class).setup().pause().resume();
            HomeTestSupport.settle();

            // The stub server keeps each signed-in user's session, so sa1's session shows the
            // token that the dashboard sent.
            assertEquals("token-2", StubServer.state().session("sa1").messagingToken);
            dashboard.pause().stop().destroy();
        } finally {
            // This test starts the server itself rather than in a @Before method, so finally stops
            // it even when an assertion fails.
            StubServer.stop();
        }
    }
}
