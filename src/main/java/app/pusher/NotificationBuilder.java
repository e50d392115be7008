/*
 * Holds the fields of one notification: a fixed channel and id, and settable text, intent, icons,
 * colour, sound and image.
 */
package app.pusher;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

public final class NotificationBuilder {
    public final String channelId;
    public final int notificationId;

    public CharSequence titleText;
    public CharSequence alertText;
    public Intent openIntent;
    public int smallIcon;
    public Bitmap largeIcon;
    public int color;
    public Uri sound;
    public Uri imageUri;

    public NotificationBuilder(final String channelId) {
        // Math.random() is in [0, 1), so the id falls in 0 to Integer.MAX_VALUE - 1 and is never
        // negative; for example, 0.5 gives 1073741823 after the cast truncates it.
        this.notificationId = (int) (Math.random() * Integer.MAX_VALUE);
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        this.channelId = channelId;
    }
}
