/*
 * Tests NotificationService and PushHandlingActivity. The tests deliver push messages built as
 * Bundles to the service, which posts a notification on PUSHER_CHANNEL_ID. In the cases tested, it
 * posts only when a push token is stored and the message has a notification part. The service sets
 * has_new_notifications in pref_notification_center, and deliver waits on that flag. Tapping the
 * notification opens PushHandlingActivity, which finishes after starting LauncherActivity with the
 * message uri as UNIVERSAL_LINK_EXTRA.
 */
package no.zenronix.tenant.components.pusher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppRun.await;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.zenronix.tenantconnect.lagunen.R;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import testing.AppRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.firebase.messaging.RemoteMessage;
import no.zenronix.tenant.components.LauncherActivity;
import standin.ImageServer;
import testing.AppRun;

/** A push message posts a notification, and its tap leads into the app. */
@RunWith(AppRunner.class)
public class NotificationServiceTest {
    private Application app;

    @Before
    public void setUp() {
        AppRun.freshGraph();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * gcm.n.e set to "1" marks the notification part, and the test that removes it gets a
     * data-only message. gcm.n.title and gcm.n.body hold the text shown, and the other keys are
     * the data and delivery keys whose filtering the third test checks.
     */
    private static Bundle message(String title) {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", title);
        message.putString("gcm.n.body", "The laundry room is open");
        message.putString("message_id", "42");
        message.putString("uri", "https://operations.portal.example/news");
        message.putString("push_data", "{\"id\":1}");
        message.putString("google.sent_time", "1");
        message.putString("from", "sender");
        message.putString("collapse_key", "news");
        return message;
    }

    /** Delivers the message to the service as the push service does, and waits until it is handled. */
    private List<Notification> deliver(Bundle message) throws Exception {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        Robolectric.buildService(NotificationService.class, intent.putExtras(message)).create().startCommand(0, 1);
        // The flag is set even when nothing is posted, so the wait also ends for dropped messages;
        // a test that delivers twice must clear it first.
        await(() -> app.getSharedPreferences("pref_notification_center", 0).getBoolean("has_new_notifications", false));
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private void loggedIn() {
        // What the registrar keeps once a login registered a push token.
        app.getSharedPreferences("pusher", 0).edit().putString("token", "push-token").commit();
    }

    @Test
    public void messageWithNotificationPartPostsNotification() throws Exception {
        // With the token stored, the gcm.n.image URL is fetched while an ImageServer serves the
        // app's own icon bytes at /picture.png; the server closes right after delivery.
        loggedIn();
        Bundle message = message("News");
        message.putString("gcm.n.image", "https://images.portal.example/picture.png");
        List<Notification> posted;
        try (ImageServer images = new ImageServer("/picture.png",
                Files.readAllBytes(Paths.get("src/main/res/drawable/ic_notification.png")))) {
            posted = deliver(message);
        }
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals("Notifications", manager.getNotificationChannel("PUSHER_CHANNEL_ID").getName());
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("PUSHER_CHANNEL_ID", notification.getChannelId());
        assertEquals("News", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The laundry room is open", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ic_notification, notification.getSmallIcon().getResId());
        assertEquals(ContextCompat.getColor(app, R.color.notification_icon_background), notification.color);
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The tap intent targets PushHandlingActivity and carries message_id, uri and push_data
        // from the message.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PushHandlingActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("42", tap.getStringExtra("message_id"));
        assertEquals("https://operations.portal.example/news", tap.getStringExtra("uri"));
        assertEquals("{\"id\":1}", tap.getStringExtra("push_data"));
    }

    @Test
    public void nothingIsPostedWithoutTokenOrNotificationPart() throws Exception {
        // Without a token the message is still handled, so the flag is set, but nothing is posted.
        assertTrue(deliver(message("News")).isEmpty());

        loggedIn();
        AppRun.freshGraph();
        // Clears the flag left by the first delivery; otherwise deliver's wait would end at once.
        app.getSharedPreferences("pref_notification_center", 0).edit().clear().commit();
        Bundle dataOnly = message("News");
        // Without gcm.n.e the message is data-only and posts nothing, even with a token.
        dataOnly.remove("gcm.n.e");
        assertTrue(deliver(dataOnly).isEmpty());
    }

    @Test
    public void emptyTitleIsTheAppLabelAndDataLeavesOutTransportKeys() {
        loggedIn();
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        RemoteMessage message = new RemoteMessage(message(""));
        // Calling onMessageReceived directly handles the message before it returns, so the
        // notification is read without waiting.
        service.onMessageReceived(message);
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // An empty title falls back to the app label, and with no gcm.n.image there is no picture.
        assertEquals("TenantConnect", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
        // Of the nine bundle keys, the data keeps three, and google.sent_time and from are not
        // among them.
        assertEquals(3, message.data.size());
        assertFalse(message.data.containsKey("google.sent_time") || message.data.containsKey("from"));
    }

    @Test
    public void tapOpensLauncherWithTheLinkOrWithout() throws Exception {
        Intent tap = new Intent(app, PushHandlingActivity.class).putExtra("uri", "https://operations.portal.example/news");
        ActivityController<PushHandlingActivity> controller = Robolectric.buildActivity(PushHandlingActivity.class, tap).setup();
        await(() -> controller.get().isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://operations.portal.example/news", next.getStringExtra("UNIVERSAL_LINK_EXTRA"));

        // With no uri, the launcher is started without the extra, and that start is already
        // recorded when setup returns.
        ActivityController<PushHandlingActivity> plain =
                Robolectric.buildActivity(PushHandlingActivity.class, new Intent(app, PushHandlingActivity.class)).setup();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("UNIVERSAL_LINK_EXTRA"));

        // A new intent to the running activity is handled the same way, and its uri reaches the
        // launcher.
        plain.newIntent(new Intent(app, PushHandlingActivity.class).putExtra("uri", "https://operations.portal.example/b"));
        await(() -> plain.get().isFinishing());
        assertEquals("https://operations.portal.example/b",
                shadowOf(app).getNextStartedActivity().getStringExtra("UNIVERSAL_LINK_EXTRA"));
    }
}
