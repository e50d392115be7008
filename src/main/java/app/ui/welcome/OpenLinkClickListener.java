/*
 * Opens a link string, fixed at construction, in whichever app handles ACTION_VIEW for it.
 */
package app.ui.welcome;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import no.zenronix.tenant.components.welcome.WelcomeActivity;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;
    public final String link;

    public OpenLinkClickListener(WelcomeActivity welcomeActivity, String link) {
        this.activity = welcomeActivity;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        WelcomeActivity activity = this.activity;
        String link = this.link;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(link, "$link");
        // Uri.parse does not validate the string; if no app accepts the intent, startActivity
        // throws ActivityNotFoundException, which is not caught here.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
