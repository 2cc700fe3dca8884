/*
 * Turns incoming Firebase Cloud Messaging messages into a local notification. onMessageReceived
 * reads the data payload first, taking the url, title and body keys, and builds a tap intent that
 * opens the url if one is given and otherwise opens MainActivity. Only when the data map is empty
 * does it fall back to the notification payload's title and body, which always open MainActivity.
 * Both paths wrap the intent in a PendingIntent and pass it to displayNotification, which
 * registers the channel and posts the notification under a fixed id.
 */
package com.briteTro.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.briteTro.mathduel.MainActivity;
import com.briteTro.mathduel.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * The channel creation and the builder both use this id, so on API 26 and later the
     * notification is posted into the channel registered just before it.
     */
    public static final String CHANNEL_ID = "MathDuel";
    public static final String CHANNEL_NAME = "Math Duel";
    public static final String CHANNEL_DESCRIPTION = "Math Duel";

    public static final String KEY_URL = "url"; //url
    public static final String KEY_TITLE = "title"; //title
    public static final String KEY_BODY = "body"; //body


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        Map<String, String> data = remoteMessage.getData();

        Intent intent;
        PendingIntent resultIntent;

        // A message carrying both a data map and a notification payload takes only this branch, so
        // the notification payload's title and body are ignored.
        if(remoteMessage.getData().size() > 0)
        {
            String url = data.get(KEY_URL);
            String title = data.get(KEY_TITLE);
            String body = data.get(KEY_BODY);

            // Missing or whitespace-only values become "", so the builder never receives null
            // title or body text from this branch.
            if(title == null || title.trim().isEmpty())
            {
                title = "";
            }

            if(body == null || body.trim().isEmpty())
            {
                body = "";
            }

            if(url == null || url.trim().isEmpty())
            {
                intent = new Intent(getApplicationContext(), MainActivity.class);
                // If MainActivity is already in the task, the activities above it are cleared
                // instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            else
            {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }

            // FLAG_IMMUTABLE is the mutability flag Android 12 and later require. Request code 0
            // with no update flag means an existing equal PendingIntent is reused as it stands.
            resultIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

            displayNotification(resultIntent, title, body);
        }
        else
        {
            if(remoteMessage.getNotification() != null)
            {
                // Either value may be null here; unlike the data branch, it is passed on
                // unchanged.
                String title = remoteMessage.getNotification().getTitle();
                String body = remoteMessage.getNotification().getBody();

                intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                resultIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

                displayNotification(resultIntent, title, body);
            }
        }
    }


    public void displayNotification(PendingIntent resultIntent, String title, String body)
    {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26. Creating a channel with an id that already
        // exists does not reset its importance, so calling this on every message is harmless.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription(CHANNEL_DESCRIPTION);

            notificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);

        notificationBuilder.setSmallIcon(R.drawable.ic_default_notification_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setColor(Color.argb(1, 36, 229, 181))
                .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_default_notification_icon))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        // Both callers in onMessageReceived pass a non-null intent; this check lets other callers
        // post a notification that does nothing when tapped.
        if(resultIntent != null)
        {
            notificationBuilder.setContentIntent(resultIntent);
        }

        // The id is always 0, so each new notification replaces the previous one instead of adding
        // another.
        notificationManager.notify(0, notificationBuilder.build());
    }

}
