/*
 * Observes prepared link URIs for a LinkHandlerActivity. For each non-empty URI, it starts
 * LauncherActivity with the URI as a string extra and then finishes the handler activity.
 */
package app.links;

import timber.log.Timber;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import no.zenronix.tenant.components.LauncherActivity;
import no.zenronix.tenant.components.universalLinks.LinkHandlerActivity;

public final class UniversalLinkObserver implements Observer {
    public final LinkHandlerActivity activity;

    public UniversalLinkObserver(LinkHandlerActivity linkHandlerActivity) {
        this.activity = linkHandlerActivity;
    }

    @Override
    public final void onChanged(Object value) {
        LinkHandlerActivity linkHandlerActivity = this.activity;
        Uri uri = (Uri) value;
        Intrinsics.checkNotNullParameter(linkHandlerActivity, "this$0");
        Timber.d("PREPARED_URI: %s", uri.toString());
        // Uri.EMPTY is skipped, so the activity stays open; a null value would already fail at
        // uri.toString() above, before this check is reached.
        if (!Intrinsics.areEqual(uri, Uri.EMPTY)) {
            Intent intent = new Intent(linkHandlerActivity, LauncherActivity.class);
            intent.putExtra("UNIVERSAL_LINK_EXTRA", uri.toString());
            Timber.d("Starting activity ");
            linkHandlerActivity.startActivity(intent);
            linkHandlerActivity.finish();
        }
    }
}
