/*
 * When clicked, opens the privacy link from the welcome activity's AppConfig in an external
 * viewer.
 */
package app.ui.welcome;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.AppConfig;

import no.zenronix.tenant.components.welcome.WelcomeActivity;

public final class WelcomeLinkClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public WelcomeLinkClickListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public final void onClick(View view) {
        WelcomeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppConfig appConfig = activity.config;
        // config is filled by WelcomeActivityInjector; until then the helper throws
        // UninitializedPropertyAccessException, so the throw null after it is never reached.
        if (appConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        String privacyLink = appConfig.privacyLink;
        // If no app handles the link, the ActivityNotFoundException from startActivity propagates.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyLink)));
    }
}
