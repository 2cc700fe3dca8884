/*
 * main turns the command-line arguments into system properties and runs this class through
 * JUnitCore. The Robolectric runner sets up Android only around test methods, so the actual
 * delivery happens in deliver, which reads those properties back. The exit code is 2 for bad
 * usage, 1 when the test fails and 0 otherwise.
 */
package com.briteTro.firebase;

import android.app.Notification;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Delivers one message built from the command line to MyFirebaseMessagingService under
 * Robolectric and prints the notification it posted. Arguments: [--notification] TITLE BODY [URL];
 * with --notification the message has a notification part and no data. Run through the README's
 * command (exec:exec@push).
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessage {

    public static void main(String[] args) {
        // --notification is recognised only as the first argument; in any other position it is
        // taken as text.
        boolean notificationOnly = args.length > 0 && args[0].equals("--notification");
        int first = notificationOnly ? 1 : 0;
        // With --notification at least three arguments are needed. For example, "--notification
        // Hi" has length 2, which is below 1 + 2, so the program exits with 2.
        if (args.length < first + 2) {
            System.err.println("usage: [--notification] TITLE BODY [URL]");
            System.exit(2);
        }
        System.setProperty("push.notification", Boolean.toString(notificationOnly));
        System.setProperty("push.title", args[first]);
        System.setProperty("push.body", args[first + 1]);
        // A missing URL becomes an empty url entry, not an absent one.
        System.setProperty("push.url", args.length > first + 2 ? args[first + 2] : "");
        // JUnitCore creates the test instance itself, so values can only reach it through shared
        // state such as these properties.
        System.exit(JUnitCore.runClasses(PushMessage.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void deliver() {
        String title = System.getProperty("push.title");
        String body = System.getProperty("push.body");
        // Boolean.getBoolean looks up the property with this name and is true only when its value
        // is "true".
        RemoteMessage message = Boolean.getBoolean("push.notification")
                ? MessagingTest.notificationMessage(title, body)
                : MessagingTest.dataMessage("title", title, "body", body, "url", System.getProperty("push.url"));
        Notification notification = MessagingTest.deliver(message);
        System.out.println("channel: " + notification.getChannelId());
        System.out.println("title:   " + notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        System.out.println("body:    " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        Intent tap = MessagingTest.tapIntent(notification);
        // getComponent is null for an implicit intent such as a URL view, so it is checked before
        // reading the class name.
        System.out.println("tap:     action=" + tap.getAction() + " data=" + tap.getDataString()
                + " component=" + (tap.getComponent() == null ? null : tap.getComponent().getClassName()));
    }
}
