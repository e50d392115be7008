/*
 * Receives push messages, turns their notification part into a system notification when a push
 * token is held, and records that new notifications arrived. onCreate builds the shared dependency
 * component if none exists yet, injects config and pusherSession, and on Android O and later
 * registers the high-importance channel "PUSHER_CHANNEL_ID" that every posted notification uses.
 * onMessageReceived then fills a NotificationBuilder from the message, checks it, copies it into a
 * NotificationCompat.Builder with an optional image fetched through Picasso, and posts it with an
 * intent that opens PushHandlingActivity.
 */
package no.zenronix.tenant.components.pusher;

import timber.log.Timber;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.RemoteMessage;
import com.zenronix.tenantconnect.lagunen.R;

import com.squareup.picasso.Picasso;

import kotlin.Unit;
import kotlin.text.StringsKt;

import app.AppConfig;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.di.factory.AppModule;
import app.di.holder.AppComponentHolder;
import app.pusher.NotificationBuilder;
import app.pusher.PushRegistrar;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Objects;

public final class NotificationService extends FirebaseMessagingService {
    /**
     * Injected in onCreate; it must be set before onMessageReceived reads largeIconResId.
     */
    public AppConfig config;
    /**
     * Injected in onCreate; its token decides whether a received notification is shown at all.
     */
    public PushRegistrar pusherSession;
    public AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        Application application = this.getApplication();
        // The holder is shared with PushHandlingActivity, which builds it the same way; whichever
        // runs first creates it and later ones reuse it.
        if (AppComponentHolder.appComponent == null) {
            AppComponentImpl.Builder componentBuilder = new AppComponentImpl.Builder(null);
            componentBuilder.appModule = new AppModule(application);
            AppComponentHolder.appComponent = new AppComponentImpl(componentBuilder, null);
        }

        AppComponent component = AppComponentHolder.appComponent;
        this.component = component;
        ((AppComponentImpl) component).notificationServiceInjector.injectMembers(this);
        // Stays null unless the channel is registered, so the check below logs a failure only when
        // no NotificationManager could be obtained.
        Unit channelResult = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = this.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                String channelName = this.getString(R.string.channel_name);
                // Creating a channel whose id already exists does not reset the user's settings
                // for it, so this can run on every service start.
                NotificationChannel channel = new NotificationChannel("PUSHER_CHANNEL_ID", channelName, NotificationManager.IMPORTANCE_HIGH);
                Timber.d("Notification channel created");
                notificationManager.createNotificationChannel(channel);
                channelResult = Unit.INSTANCE;
            }

            if (channelResult == null) {
                Timber.d("Creating notification channel failed");
            }
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // When the message carries no notification part, one is built from the data bundle if
        // NotificationParams.isNotification accepts it, and stored back on the message so later
        // reads reuse it.
        if (remoteMessage.notification == null && NotificationParams.isNotification(remoteMessage.bundle)) {
            remoteMessage.notification = new RemoteMessage.Notification(new NotificationParams(remoteMessage.bundle), null);
        }

        RemoteMessage.Notification notification = remoteMessage.notification;
        if (notification != null) {
            // The log labels the body as Data; trimIndent strips the template's indentation before
            // logging.
            String received = String.format(
                    "\n                    Notification received with:\n                    ClickAction: %s\n                    Data: %s\n                    ImageUrl: %s\n                ",
                    notification.clickAction,
                    notification.body,
                    notification.imageUrl != null ? Uri.parse(notification.imageUrl) : null);
            Timber.d(StringsKt.trimIndent(received));
            // Nothing is shown while the registrar holds no token, that is before a login has
            // registered one or after a sign-out cleared it
            if (TextUtils.isEmpty(this.pusherSession.token)) {
                notification = null;
            }
            if (notification != null) {
                NotificationBuilder builder = new NotificationBuilder("PUSHER_CHANNEL_ID");

                String alertText = notification.body;
                // A missing body or title becomes an empty string; an empty title is later
                // replaced by the app label.
                if (alertText == null) {
                    alertText = "";
                }

                builder.alertText = alertText;
                String titleText = notification.title;
                if (titleText == null) {
                    titleText = "";
                }

                builder.titleText = titleText;

                Number iconRes = this.config.largeIconResId;
                // A negative resource id in config means no configured icon, so for example -1
                // skips straight to the default drawable.
                if (iconRes.intValue() < 0) {
                    iconRes = null;
                }

                Bitmap largeIcon = null;
                if (iconRes != null) {
                    Resources resources = this.getResources();
                    int resId = iconRes.intValue();
                    largeIcon = BitmapFactory.decodeResource(resources, resId);
                }

                // decodeResource returns null when the resource can't be decoded as a bitmap, so
                // both a missing configured icon and an undecodable one fall back to
                // ic_notification.
                if (largeIcon == null) {
                    Resources res = this.getResources();
                    largeIcon = BitmapFactory.decodeResource(res, R.drawable.ic_notification);
                }

                builder.smallIcon = R.drawable.ic_notification;
                builder.largeIcon = largeIcon;

                if (remoteMessage.data == null) {
                    Bundle bundle = remoteMessage.bundle;
                    ArrayMap<String, String> data = new ArrayMap<>();
                    for (String key : bundle.keySet()) {
                        Object value = bundle.get(key);
                        if (value instanceof String) {
                            String stringValue = (String) value;
                            if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                                data.put(key, stringValue);
                            }
                        }
                    }

                    remoteMessage.data = data;
                }

                Map<String, String> messageData = remoteMessage.data;
                Timber.d("RemoteMessage data is " + messageData);

                Intent openIntent = new Intent(this, PushHandlingActivity.class);
                openIntent.putExtra("IS_FOREGROUND", true);
                // Added even when the key is absent, in which case the extra is null; uri and
                // push_data are added only when present.
                openIntent.putExtra("message_id", messageData.get("message_id"));
                if (messageData.containsKey("uri")) {
                    openIntent.putExtra("uri", messageData.get("uri"));
                }
                if (messageData.containsKey("push_data")) {
                    openIntent.putExtra("push_data", messageData.get("push_data"));
                }
                // NEW_TASK is needed to start an activity from a non-activity context; combined
                // with CLEAR_TASK, any existing task is cleared before PushHandlingActivity
                // starts.
                openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                builder.openIntent = openIntent;
                builder.color = R.color.notification_icon_background;
                builder.imageUri = notification.imageUrl != null ? Uri.parse(notification.imageUrl) : null;
                // The builder is checked before use: text and intent must be set, and a zero id,
                // icon or color resource throws IllegalArgumentException, ending this message's
                // handling before anything is posted and before the has_new_notifications flag
                // below is written.
                Objects.requireNonNull(builder.alertText);
                Objects.requireNonNull(builder.openIntent);
                if (Objects.equals(builder.notificationId, 0)) {
                    throw new IllegalArgumentException();
                }
                if (Objects.equals(builder.smallIcon, 0)) {
                    throw new IllegalArgumentException();
                }
                if (Objects.equals(builder.color, 0)) {
                    throw new IllegalArgumentException();
                }
                NotificationCompat.Builder builderCompat = new NotificationCompat.Builder(this, builder.channelId);
                builderCompat.setSmallIcon(builder.smallIcon);
                builderCompat.setLargeIcon(builder.largeIcon);
                builderCompat.setColor(ContextCompat.getColor(this, builder.color));

                // An empty title, including a missing one turned into "" above, shows the app's
                // label instead.
                if (TextUtils.isEmpty(builder.titleText)) {
                    PackageManager packageManager = this.getPackageManager();
                    ApplicationInfo applicationInfo = this.getApplicationInfo();
                    CharSequence label = packageManager.getApplicationLabel(applicationInfo);
                    builder.titleText = label;
                }

                builderCompat.setContentTitle(builder.titleText);
                builderCompat.setContentText(builder.alertText);

                PendingIntent pendingIntent;
                // From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE is
                // added there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
                    // PendingIntent for PushHandlingActivity, because extras don't count when
                    // intents are compared; its extras are replaced by the latest message's, so
                    // tapping an older notification opens with the newest uri and message_id.
                    pendingIntent = PendingIntent.getActivity(this, 0, builder.openIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 0, builder.openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                builderCompat.setContentIntent(pendingIntent);
                // Auto-cancel removes the notification once it is tapped.
                builderCompat.setAutoCancel(true);

                // DEFAULT_ALL turns on every default (sound, vibration, lights); flag 1 is
                // FLAG_SHOW_LIGHTS.
                builderCompat.setDefaults(NotificationCompat.DEFAULT_ALL);

                NotificationCompat.BigPictureStyle style;
                Picasso picasso;
                // With an image, the expanded view shows it as a big picture and
                // bigLargeIcon(null) hides the large icon there; the image is fetched again below
                // to serve as the collapsed large icon, replacing the one set earlier.
                if (builder.imageUri != null) {
                    style = new NotificationCompat.BigPictureStyle();
                    picasso = Picasso.get();
                    Uri imageUri = builder.imageUri;
                    Objects.requireNonNull(picasso);
                    // Blocks this thread until the download completes; onMessageReceived runs off
                    // the main thread, which Picasso's get requires.
                    Bitmap bitmap = load(picasso, imageUri);
                    style.bigPicture(bitmap);
                    style.bigLargeIcon((Bitmap) null);
                    builderCompat.setStyle(style);
                }

                if (builder.imageUri != null) {
                    picasso = Picasso.get();
                    Uri imageUri = builder.imageUri;
                    Objects.requireNonNull(picasso);
                    Bitmap bitmap = load(picasso, imageUri);
                    builderCompat.setLargeIcon(bitmap);
                }

                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
                // Posting again with the same id replaces any notification already shown under
                // that id.
                int id = builder.notificationId;
                Notification builtNotification = builderCompat.build();
                // Notifications that ask for the side channel are posted through it instead
                notificationManager.notify(id, builtNotification);
            }
        }

        // Set for every received message, including ones that show nothing; apply writes
        // asynchronously. An exception thrown earlier skips it.
        SharedPreferences.Editor editor = getSharedPreferences("pref_notification_center", MODE_PRIVATE).edit();
        editor.putBoolean("has_new_notifications", true);
        editor.apply();
    }

    /**
     * Fetches the image synchronously on this thread; a failed fetch ends the message's handling.
     */
    private static Bitmap load(Picasso picasso, Uri uri) {
        try {
            return picasso.load(uri).get();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
