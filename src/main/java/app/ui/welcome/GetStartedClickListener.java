/*
 * Finishes onboarding: it records in the default shared preferences that the user has seen the
 * getting-started screens, opens MainActivity and closes the welcome activity.
 */
package app.ui.welcome;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import no.zenronix.tenant.components.MainActivity;
import no.zenronix.tenant.components.welcome.WelcomeActivity;

public final class GetStartedClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public GetStartedClickListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public final void onClick(View view) {
        WelcomeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(activity, "context");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(context)");
        // apply() writes to disk asynchronously, but the flag is already set in memory before
        // MainActivity starts.
        preferences.edit().putBoolean("user_seen_getting_started", true).apply();
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the welcome screen from the back stack, so Back from MainActivity does
        // not return to it.
        activity.finish();
    }
}
