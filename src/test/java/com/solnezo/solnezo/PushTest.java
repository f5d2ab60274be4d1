/*
 * Checks how the app turns push messages into notifications and stores a refreshed push token.
 * Before each test a user is configured and ShoppingActivity is built, so there is a current
 * activity for a notification to open. The receive helper builds the receiving service and hands
 * it a message carrying both a data map and a notification part. It then reads back the
 * notification posted with id 0.
 */
package com.solnezo.solnezo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.solnezo.solnezo.activities.ShoppingActivity;
import com.solnezo.solnezo.services.FirebaseManager;
import com.solnezo.solnezo.services.NotificationsReceiver;
import com.solnezo.solnezo.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

/** Push messages and the push token. */
public class PushTest extends Host {
    private ShoppingActivity current;

    @Before
    public void startApp() throws Exception {
        configure("ana", "secret");
        current = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        runServices();
    }

    /**
     * Every message carries the same notification part ("Order", "Your order is on its way"), so a
     * test can tell whether the receiver used the data or this part.
     */
    private Notification receive(Map<String, String> data) {
        NotificationsReceiver receiver = Robolectric.buildService(NotificationsReceiver.class).create().get();
        receiver.onMessageReceived(new RemoteMessage(data, new RemoteMessage.Notification("Order", "Your order is on its way")));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The test expects the receiver to post under id 0.
        return shadowOf(manager).getNotification(0);
    }

    private static Map<String, String> data(String title, String text) {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        // A null text leaves the key out, so the data has a title but no text at all.
        if (text != null) {
            data.put("text", text);
        }
        return data;
    }

    @Test
    public void messageBecomesNotificationOpeningTheCurrentActivity() {
        Notification notification = receive(data("Offer", "Coffee at half price"));
        assertEquals("Offer", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Coffee at half price", notification.extras.getString(Notification.EXTRA_TEXT));
        // The content intent must target ShoppingActivity, the activity built in startApp.
        assertEquals(ShoppingActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void emptyOrMissingTextTakesTheNotificationPart() {
        // A blank text and an absent text must both make the receiver fall back to the
        // notification part, title included, even though the data has its own title.
        for (String text : new String[]{" ", null}) {
            Notification notification = receive(data("Offer", text));
            assertEquals("Order", notification.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Your order is on its way", notification.extras.getString(Notification.EXTRA_TEXT));
        }
    }

    @Test
    public void refreshedTokenIsStored() {
        Robolectric.buildService(FirebaseManager.class).create().get().onTokenRefresh();
        // The token stored by onTokenRefresh must equal whatever FirebaseInstanceId reports.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), Constants.getGoogleToken());
    }
}
