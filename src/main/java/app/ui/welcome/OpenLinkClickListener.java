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
        WelcomeActivity this_ = this.activity;
        String link2 = this.link;
        int initialPage = WelcomeActivity.INITIAL_PAGE;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(link2, "$link");
        // Throws if no activity handles this link.
        this_.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link2)));
    }
}
