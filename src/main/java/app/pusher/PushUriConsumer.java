package app.pusher;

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
    public final void onChanged(Object obj) {
        Activity activity = this.pushHandlingActivity;
        Uri uri = (Uri) obj;
        int i = PushHandlingActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        n.a.a.a_2 logger = n.a.a.a_4;
        logger.a("PREPARED_URI: %s", uri.toString());
        if (!Intrinsics.areEqual(uri, Uri.EMPTY)) {
            Intent link = new Intent(activity, LauncherActivity.class);
            link.putExtra("UNIVERSAL_LINK_EXTRA", uri.toString());
            logger.a("Starting activity ");
            activity.startActivity(link);
            activity.finish();
        }
    }
}
