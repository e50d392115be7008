package no.zenronix.tenant.components.pusher;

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

import c.h.b.n_2;
import c.h.b.p;
import c.h.b.t;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.zenronix.tenantconnect.lagunen.R;

import d.b.b.w.p0;
import d.b.b.w.r0;
import d.c.a.u;
import d.c.a.y;

import h.l_2;
import h.v.d_2;

import app.AppConfig;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.di.factory.AppModule;
import app.di.holder.AppComponentHolder;
import app.pusher.NotificationBuilder;
import app.pusher.PushRegistrar;

import java.util.Map;
import java.util.Objects;

public final class NotificationService extends FirebaseMessagingService {
    public AppConfig config;
    public PushRegistrar pusherSession;
    public AppComponent pusher;

    @Override
    public void onCreate() {
        super.onCreate();
        Application application = this.getApplication();
        // The shared component is built lazily here; the service can start without the application
        // having built it first.
        if (AppComponentHolder.appComponent == null) {
            AppComponentImpl.Builder componentBuilder = new AppComponentImpl.Builder(null);
            componentBuilder.appModule = new AppModule(application);
            AppComponentHolder.appComponent = new AppComponentImpl(componentBuilder, null);
        }

        AppComponent component = AppComponentHolder.appComponent;
        this.pusher = component;
        ((AppComponentImpl) component).notificationServiceInjector.inject(this);
        l_2 channelResult = null;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = this.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                String channelName = this.getString(R.string.channel_name);
                // Creating a channel with an existing id does not duplicate it, so this can run on
                // every service start.
                NotificationChannel channel = new NotificationChannel("PUSHER_CHANNEL_ID", channelName, NotificationManager.IMPORTANCE_HIGH);
                n.a.a.a_4.a("Notification channel created");
                notificationManager.createNotificationChannel(channel);
                channelResult = l_2.a;
            }

            if (channelResult == null) {
                n.a.a.a_4.a("Creating notification channel failed");
            }
        }
    }

    @Override
    public void e(r0 remoteMessage) {
        // When the message carries no notification part, one is built from the data bundle if p0.l
        // accepts it, and stored back on the message so later reads reuse it.
        if (remoteMessage.o == null && p0.l(remoteMessage.m)) {
            remoteMessage.o = new r0.b_2(new p0(remoteMessage.m), null);
        }

        r0.b_2 notification = remoteMessage.o;
        if (notification != null) {
            n.a.a.a_2 forest = n.a.a.a_4;
            String received = String.format(
                    "\n                    Notification received with:\n                    ClickAction: %s\n                    Data: %s\n                    ImageUrl: %s\n                ",
                    notification.d,
                    notification.b,
                    notification.c != null ? Uri.parse(notification.c) : null);
            forest.a(d_2.n(received));
            PushRegistrar session = this.pusherSession;
            // Nothing is shown while the session has no listener
            if (session.listener == null) {
                notification = null;
            }
            if (notification != null) {
                NotificationBuilder builder = new NotificationBuilder("PUSHER_CHANNEL_ID");

                String alertText = notification.b;
                if (alertText == null) {
                    alertText = "";
                }

                builder.alertText = alertText;
                String titleText = notification.a;
                if (titleText == null) {
                    titleText = "";
                }

                builder.titleText = titleText;
                AppConfig appConfig = this.config;

                Number iconRes = appConfig.largeIconRes;
                // A negative resource id means no large icon is configured; the app's notification
                // drawable is used instead.
                if (iconRes.intValue() < 0) {
                    iconRes = null;
                }

                Bitmap largeIcon = null;
                if (iconRes != null) {
                    Resources resources = this.getResources();
                    int resId = iconRes.intValue();
                    largeIcon = BitmapFactory.decodeResource(resources, resId);
                }

                if (largeIcon == null) {
                    Resources res = this.getResources();
                    largeIcon = BitmapFactory.decodeResource(res, R.drawable.ic_notification);
                }

                builder.smallIcon = R.drawable.ic_notification;
                builder.largeIcon = largeIcon;

                // The data map is built once and cached on the message. Only String values are
                // kept; keys starting with "google." or "gcm." and the fields "from",
                // "message_type" and "collapse_key" are left out.
                if (remoteMessage.n == null) {
                    Bundle bundle = remoteMessage.m;
                    c.e.a<String, String> data = new c.e.a<>();
                    for (String key : bundle.keySet()) {
                        Object value = bundle.get(key);
                        if (value instanceof String) {
                            String stringValue = (String) value;
                            if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                                data.put(key, stringValue);
                            }
                        }
                    }

                    remoteMessage.n = data;
                }

                Map<String, String> messageData = remoteMessage.n;
                n.a.a.a_4.a("RemoteMessage data is " + messageData);

                Intent openIntent = new Intent(this, PushHandlingActivity.class);
                openIntent.putExtra("IS_FOREGROUND", true);
                // If the data has no "message_id", the extra is stored as null.
                openIntent.putExtra("message_id", messageData.get("message_id"));
                if (messageData.containsKey("uri")) {
                    openIntent.putExtra("uri", messageData.get("uri"));
                }
                if (messageData.containsKey("push_data")) {
                    openIntent.putExtra("push_data", messageData.get("push_data"));
                }
                // Starting PushHandlingActivity clears the existing task, so it opens fresh above
                // nothing else.
                openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                builder.openIntent = openIntent;
                builder.color = R.color.notification_icon_background;
                builder.imageUri = notification.c != null ? Uri.parse(notification.c) : null;
                Objects.requireNonNull(builder.alertText);
                Objects.requireNonNull(builder.openIntent);
                // A zero id, icon or color stops processing with an exception; nothing is posted.
                if (Objects.equals(builder.notificationId, 0)) {
                    throw new IllegalArgumentException();
                }
                if (Objects.equals(builder.smallIcon, 0)) {
                    throw new IllegalArgumentException();
                }
                if (Objects.equals(builder.color, 0)) {
                    throw new IllegalArgumentException();
                }
                p builderCompat = new p(this, builder.channelId);
                builderCompat.s.icon = builder.smallIcon;
                builderCompat.f(builder.largeIcon);
                builderCompat.o = c.h.c.a.c_2.a(this, builder.color);

                // An empty title falls back to the app label, so the notification always has a
                // title.
                if (TextUtils.isEmpty(builder.titleText)) {
                    PackageManager packageManager = this.getPackageManager();
                    ApplicationInfo applicationInfo = this.getApplicationInfo();
                    CharSequence label = packageManager.getApplicationLabel(applicationInfo);
                    builder.titleText = label;
                }

                builderCompat.e(builder.titleText);
                builderCompat.d(builder.alertText);

                PendingIntent pendingIntent;
                // From Android 12 a PendingIntent must state mutability explicitly, or creating it
                // fails. Request code 0 with FLAG_UPDATE_CURRENT means each new push replaces the
                // extras of the earlier intent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(this, 0, builder.openIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 0, builder.openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                builderCompat.g = pendingIntent;
                builderCompat.c(true);

                Notification native_n = builderCompat.s;
                // -1 turns on every default (sound, vibration, lights); flag 1 is
                // FLAG_SHOW_LIGHTS.
                native_n.defaults = -1;
                native_n.flags |= 1;

                n_2 style;
                u pic;
                if (builder.imageUri != null) {
                    style = new n_2();
                    pic = u.d();
                    Uri imageUri = builder.imageUri;
                    Objects.requireNonNull(pic);
                    // The image is fetched synchronously on this thread; the same URI is loaded a
                    // second time below for the large icon.
                    Bitmap bitmap = new y(pic, imageUri, 0).b();
                    style.b = bitmap;
                    // A null large icon in the expanded style hides the large icon while the
                    // picture is shown.
                    style.d((Bitmap) null);
                    builderCompat.g(style);
                }

                if (builder.imageUri != null) {
                    pic = u.d();
                    Uri imageUri = builder.imageUri;
                    Objects.requireNonNull(pic);
                    Bitmap bitmap = new y(pic, imageUri, 0).b();
                    builderCompat.f(bitmap);
                }

                t nManager = new t(this);
                int id = builder.notificationId;
                Notification builtNotification = builderCompat.a();
                Bundle extras = builtNotification.extras;
                // Notifications that ask for the side channel are posted through it instead
                if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                    t.a task = new t.a(nManager.a_4.getPackageName(), id, null, builtNotification);
                    synchronized (t.f) {
                        if (t.g == null) {
                            t.g = new t.c_2(nManager.a_4.getApplicationContext());
                        }
                        t.g.c_4.obtainMessage(0, task).sendToTarget();
                    }
                    nManager.b_4.cancel(null, id);
                } else {
                    nManager.b_4.notify((String) null, id, builtNotification);
                }
            }
        }

        // Set for every received message, including ones with no notification part or that were
        // not shown.
        SharedPreferences.Editor editor = getSharedPreferences("pref_notification_center", 0).edit();
        editor.putBoolean("has_new_notifications", true);
        editor.apply();
    }
}
