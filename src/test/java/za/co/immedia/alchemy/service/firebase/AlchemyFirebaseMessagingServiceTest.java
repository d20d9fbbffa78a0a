/*
 * Calls AlchemyFirebaseMessagingService the way Firebase would, with data-only pushes and a new
 * token. It reads the results back through Robolectric shadows of NotificationManager, the saved
 * settings and the started-service queue. One test checks that a push becomes a notification
 * carrying its title, or a default title when the push has none. The other checks that a new token
 * is stored and forwarded in an intent to AlchemyUpdatePushTokenService.
 */
package za.co.immedia.alchemy.service.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import za.co.immedia.alchemy.utils.settings.SettingsHelper;

@RunWith(RobolectricTestRunner.class)
public class AlchemyFirebaseMessagingServiceTest {

    @Test
    public void turnsAPushIntoANotification() {
        AlchemyFirebaseMessagingService service = Robolectric.setupService(AlchemyFirebaseMessagingService.class);

        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "Breaking").addData("message", "Road closed").build());
        // This push has no title field, which exercises the default title.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("message", "No title").build());

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        // Two notifications are expected, so the second push must not replace the first.
        assertEquals(2, notifications.size());
        // Notifications are matched by their content text rather than by list position, so the
        // order getAllNotifications returns does not matter.
        Notification breaking = notifications.stream()
                .filter(n -> "Road closed".equals(shadowOf(n).getContentText().toString())).findFirst().get();
        assertEquals("Breaking", shadowOf(breaking).getContentTitle().toString());
        Notification untitled = notifications.stream()
                .filter(n -> "No title".equals(shadowOf(n).getContentText().toString())).findFirst().get();
        assertEquals("The Voice of the Cape", shadowOf(untitled).getContentTitle().toString());
    }

    @Test
    public void keepsANewTokenAndSendsItToTheBackend() {
        AlchemyFirebaseMessagingService service = Robolectric.setupService(AlchemyFirebaseMessagingService.class);

        service.onNewToken("new-token");

        assertEquals("new-token", new SettingsHelper(RuntimeEnvironment.getApplication(), new Gson()).getPushToken());
        // getNextStartedService takes the oldest start still queued, so this must be the first
        // service started after setup.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AlchemyUpdatePushTokenService.class.getName(), started.getComponent().getClassName());
        assertEquals("new-token", started.getStringExtra(AlchemyUpdatePushTokenService.EXTRA_PUSH_TOKEN));
    }
}
