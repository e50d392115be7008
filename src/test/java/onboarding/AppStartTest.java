/*
 * Tests App as Robolectric creates it: the locale forcing in attachBaseContext and onCreate, its
 * config, the ViewPump Calligraphy interceptor and Timber output to the log. It also tests
 * LauncherActivity, which routes to WelcomeActivity or to MainActivity and passes the link on.
 * forced is the preference file that holds FORCED_LOCALE.
 */
package onboarding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import java.util.Locale;
import no.zenronix.tenant.components.LauncherActivity;
import no.zenronix.tenant.components.MainActivity;
import no.zenronix.tenant.components.welcome.WelcomeActivity;
import no.zenronix.tenantconnect.app.App;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    App app = (App) RuntimeEnvironment.getApplication();
    SharedPreferences forced = app.getSharedPreferences("FORCED_LOCALE_PREFERENCES", 0);

    String language(Configuration c) {
        return c.getLocales().get(0).getLanguage();
    }

    /**
     * The launcher finishes during setup, and the activity it started is returned.
     */
    Intent launch(Intent intent) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        assertTrue(launcher.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void appStartsAndLauncherRoutes() {
        // attachBaseContext: no forced locale stored yet, so "nb"
        assertEquals("nb", Locale.getDefault().getLanguage());
        // onCreate: the locale store (OS language "en") is written back and applied
        assertEquals("en", forced.getString("FORCED_LOCALE", null));
        assertEquals("en", language(app.getResources().getConfiguration()));
        assertNotNull(app.getConfig());
        assertTrue(ViewPump.get().interceptors().stream().anyMatch(i -> i instanceof CalligraphyInterceptor));
        // The formatted Timber debug line appearing in Robolectric's log shows a tree is planted.
        Timber.d("logged %s", "once");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("logged once")));

        Intent launcherIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("UNIVERSAL_LINK_EXTRA", "https://operations.portal.example/news");
        // Until getting-started has been seen, the launch intent goes to WelcomeActivity, even
        // with a link.
        assertEquals(WelcomeActivity.class.getName(), launch(launcherIntent).getComponent().getClassName());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("user_seen_getting_started", true).commit();
        // Once it has been seen, the same intent opens MainActivity and keeps the link in
        // UNIVERSAL_LINK_EXTRA.
        Intent main = launch(launcherIntent);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("https://operations.portal.example/news", main.getStringExtra("UNIVERSAL_LINK_EXTRA"));
    }

    @Test
    public void forcedLocaleIsAppliedOnAttachAndKeptOnConfigurationChange() {
        forced.edit().putString("FORCED_LOCALE", "nb").commit();
        Configuration system = new Configuration(app.getResources().getConfiguration());
        system.setLocale(Locale.FRENCH);
        // The change to French is overridden: the stored nb is written into the passed
        // configuration and into the app's resources.
        app.onConfigurationChanged(system);
        assertEquals("nb", language(system));
        assertEquals("nb", language(app.getResources().getConfiguration()));

        forced.edit().putString("FORCED_LOCALE", "en").commit();
        // A new App attached to the same base context applies the stored en to its resources and
        // to the JVM default locale.
        App attached = new App();
        attached.attachBaseContext(app.getBaseContext());
        assertEquals("en", language(attached.getResources().getConfiguration()));
        assertEquals("en", Locale.getDefault().getLanguage());
    }
}
