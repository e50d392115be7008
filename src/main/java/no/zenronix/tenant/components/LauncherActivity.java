/*
 * Routes the app's entry point: first-run users go to the welcome screen, others to the main
 * screen with the launch intent's extras forwarded, and the launcher then closes itself.
 */
package no.zenronix.tenant.components;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import no.zenronix.tenant.components.welcome.WelcomeActivity;

public final class LauncherActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // API 31 and above use their own implementation, which the library picks
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as false, so a fresh install always goes to WelcomeActivity; this
        // activity never sets the flag itself.
        boolean userHasSeenOnboarding = prefs.getBoolean("user_seen_getting_started", false);

        Intent start;
        if (!userHasSeenOnboarding) {
            start = new Intent(this, WelcomeActivity.class);
        } else {
            start = new Intent(this, MainActivity.class);
            // Copies the launching intent's extras, such as ones set by a notification, over to
            // MainActivity.
            start.putExtras(this.getIntent());
        }

        this.startActivity(start);
        // Finishing removes the launcher from the back stack, so Back never returns to it.
        this.finish();
    }

    public LauncherActivity() {
    }
}
