/*
 * Watches for a prepared link URI and, when one arrives, hands it as a string extra to
 * LauncherActivity, then closes the push-handling activity.
 */
package app.pusher;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import no.zenronix.tenant.components.LauncherActivity;
import no.zenronix.tenant.components.pusher.PushHandlingActivity;

public final class PushUriConsumer implements Observer {
    public final PushHandlingActivity pushHandlingActivity;

    public PushUriConsumer(PushHandlingActivity activity) {
        this.pushHandlingActivity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Activity activity = this.pushHandlingActivity;
        // Any value that is not a Uri fails here with a ClassCastException.
        Uri uri = (Uri) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Timber.d("PREPARED_URI: %s", uri.toString());
        // An empty Uri leaves the activity open and starts nothing, so only a real link causes
        // navigation.
        if (!Intrinsics.areEqual(uri, Uri.EMPTY)) {
            Intent launcherIntent = new Intent(activity, LauncherActivity.class);
            launcherIntent.putExtra("UNIVERSAL_LINK_EXTRA", uri.toString());
            Timber.d("Starting activity ");
            activity.startActivity(launcherIntent);
            // Finishing right after the launch keeps the push-handling activity from staying
            // behind the launcher in the back stack.
            activity.finish();
        }
    }
}
