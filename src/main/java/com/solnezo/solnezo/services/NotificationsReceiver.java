/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification.
 * onMessageReceived picks the title and body, preferring the "title" and "text" entries of the
 * data payload when "text" is non-blank and otherwise the notification payload. sendNotification
 * then posts a notification that sounds the default tone, clears itself when tapped and opens the
 * activity class Constants reports as current.
 */
package com.solnezo.solnezo.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solnezo.solnezo.R;
import com.solnezo.solnezo.utils.Constants;

public class NotificationsReceiver extends FirebaseMessagingService {

    private final String TAG = getClass().getSimpleName();

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageTitle FCM message title received.
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageTitle, String messageBody) {
        // The target is the class of the activity Constants holds when the message arrives;
        // CLEAR_TOP closes activities above an existing instance instead of stacking a new copy.
        Intent intent = new Intent(this, Constants.getCurrentActivity().getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 and FLAG_ONE_SHOT: the pending intent can be used once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.apk_icon)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed ID 0 makes each new notification replace the previous one instead of adding a
        // second.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // If the data map has no "text", get returns null and trim throws, sending control to
            // the catch; a blank value such as "   " trims to "" and takes the else branch.
            if (!remoteMessage.getData().get("text").trim().equals("")) {
                sendNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("text"));
            } else {
                // Blank "text": the notification payload supplies title and body instead.
                sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
            }
        } catch (NullPointerException e) {
            // Reached on any NullPointerException inside the try, such as a missing "text" entry,
            // and uses the notification payload like the else branch.
            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }
}
