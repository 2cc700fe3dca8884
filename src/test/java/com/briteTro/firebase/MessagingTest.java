/*
 * Drives MyFirebaseMessagingService under Robolectric with hand-built messages and checks the
 * notification it posts: its channel, title and text, and the intent a tap would fire. The static
 * helpers build a data-only message or one with a notification part, hand it to a newly created
 * service, and read back the saved tap intent. PushMessage reuses these helpers. Every delivery
 * expects exactly one notification in the manager, so a second delivery in the same test passes
 * only if it replaces the first instead of adding to it.
 */
package com.briteTro.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.briteTro.mathduel.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    /** Delivers the message to the service as Android creates it and returns what was posted. */
    static Notification deliver(RemoteMessage message) {
        // create() runs the service's onCreate, as Android does before any message arrives.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one posted notification is required after each delivery, counting earlier
        // deliveries in the same test.
        assertEquals(1, shadowOf(manager).size());
        return shadowOf(manager).getNotification(0);
    }

    static RemoteMessage dataMessage(String... keysAndValues) {
        // keysAndValues alternate key and value, so it needs an even count. For example, title,
        // Hi, url, x gives two data entries.
        RemoteMessage.Builder builder = new RemoteMessage.Builder("math-duel");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            builder.addData(keysAndValues[i], keysAndValues[i + 1]);
        }
        return builder.build();
    }

    static RemoteMessage notificationMessage(String title, String body) {
        Bundle bundle = new Bundle();
        // These keys give the message a notification part with this title and body and no data
        // entries.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        return new RemoteMessage(bundle);
    }

    static Intent tapIntent(Notification notification) {
        // The shadow exposes the Intent wrapped in the PendingIntent, so tests can check where a
        // tap leads.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aDataMessageWithAUrlOpensTheUrl() {
        Notification notification = deliver(dataMessage("title", "New tasks", "body", "Try expert!", "url", "https://example.org/duel"));
        assertEquals(MyFirebaseMessagingService.CHANNEL_ID, notification.getChannelId());
        assertEquals("New tasks", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try expert!", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Intent.ACTION_VIEW, tapIntent(notification).getAction());
        assertEquals("https://example.org/duel", tapIntent(notification).getDataString());
    }

    @Test
    public void aDataMessageWithoutUrlOpensTheAppAndBlanksBecomeEmpty() {
        // Blank title and url: both texts must come out empty, and with no usable url a tap opens
        // MainActivity.
        Notification notification = deliver(dataMessage("title", "  ", "url", " "));
        assertEquals("", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(), tapIntent(notification).getComponent().getClassName());

        // A message with no title still shows its body.
        Notification next = deliver(dataMessage("body", "Second"));
        assertEquals("Second", next.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aNotificationMessageShowsItsOwnTitleAndBody() {
        Notification notification = deliver(notificationMessage("Duel time", "Beat your friend"));
        assertEquals("Duel time", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Beat your friend", notification.extras.getString(Notification.EXTRA_TEXT));
        // A notification-part message gets no data URI on its tap intent.
        assertNull(tapIntent(notification).getData());
    }
}
