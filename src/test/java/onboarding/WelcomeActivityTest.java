/*
 * Drives the onboarding welcome screen under Robolectric and checks what a user would see and
 * trigger. Each test first resets the static graph, then builds the activity and drains the main
 * looper. The checks read state straight from the views: the current pager page, each indicator
 * dot's alpha, and the intents that the application shadow queued. Queued intents are taken off
 * one at a time, so link clicks must be checked in the order they are performed. The second test
 * replaces the onboarding config provider before the activity starts, so the activity is created
 * with that config.
 */
package onboarding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import app.AppConfig;
import com.zenronix.tenantconnect.lagunen.R;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import no.zenronix.tenant.components.MainActivity;
import no.zenronix.tenant.components.welcome.WelcomeActivity;
import no.zenronix.tenantconnect.app.App;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.AppRun;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void freshGraph() {
        // Clears the static holders so that the component built for this test's App is new, and a
        // provider replaced in one test does not leak into the next.
        AppRun.freshGraph();
    }

    WelcomeActivity start() {
        // setup() takes the activity through create, start and resume before it is returned.
        WelcomeActivity a = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs posted main-thread work, such as the pager's first layout, so pages and indicators
        // exist before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    void assertPage(WelcomeActivity a, int title, int description) {
        ViewPager2 pager = a.findViewById(R.id.pager);
        // A ViewPager2's first child is its internal RecyclerView; that child's first child is the
        // page laid out for the current item.
        View page = ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        TextView t = page.findViewById(R.id.title), d = page.findViewById(R.id.description);
        assertEquals(app.getString(title), t.getText().toString());
        assertEquals(app.getString(description), d.getText().toString());
        assertTrue(t.isShown() && d.isShown());
        // assertSame only holds if TypefaceUtils.load hands back the same Typeface instance that
        // was applied to the title.
        assertSame(TypefaceUtils.load(app.getAssets(), app.getString(R.string.font_path)), t.getTypeface());
    }

    void assertIndicators(WelcomeActivity a, float... alphas) {
        ViewGroup indicators = a.findViewById(R.id.indicators);
        assertEquals(alphas.length, indicators.getChildCount());
        // Alphas are compared within 0.001, so 0.5f matches any dot alpha from 0.499 to 0.501.
        for (int i = 0; i < alphas.length; i++) assertEquals(alphas[i], indicators.getChildAt(i).getAlpha(), 0.001f);
    }

    @Test
    public void pagesIndicatorsLinksAndGetStarted() {
        WelcomeActivity a = start();
        ViewPager2 pager = a.findViewById(R.id.pager);
        // With two pages and the first one selected, the dots read 1 and 0.5; after moving to page
        // 1 they swap to 0.5 and 1.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertPage(a, R.string.welcome_title_1, R.string.welcome_description_1);
        assertIndicators(a, 1f, 0.5f);
        // Passing false skips the smooth scroll, and the idle that follows lays out the new page
        // before it is read.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertPage(a, R.string.welcome_title_2, R.string.welcome_description_2);
        assertIndicators(a, 0.5f, 1f);

        a.findViewById(R.id.privacy_button).performClick();
        // getNextStartedActivity removes the intent it returns, so the terms click below is
        // checked against its own intent.
        assertView(app.getConfig().privacyLink);
        assertTrue(a.findViewById(R.id.separator_image).isShown());
        assertTrue(a.findViewById(R.id.terms_of_use_button).isShown());
        a.findViewById(R.id.terms_of_use_button).performClick();
        assertView(app.getConfig().termsOfUseLink);

        // The get-started button must store the seen flag, start MainActivity and finish this
        // activity.
        a.findViewById(R.id.button).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("user_seen_getting_started", false));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    void assertView(String link) {
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(link, i.getDataString());
    }

    @Test
    public void noTermsLinkHidesTermsButtonAndSeparator() {
        AppConfig c = app.getConfig();
        AppConfig noTerms = new AppConfig(c.restoreUrlList, c.allowedHostList, c.privacyLink, "x",
                c.firebaseProjectSlug, c.pages, 0, c.apiBaseUrl, c.mainApplicationUrl, c.profilePageUrl,
                c.profileHost, c.userAgentHeaderValue, c.okHttpClient, c.localeProvider, 8 | 64);
        ((app.di.config.AppComponentImpl) app.component).onboardingConfigProvider = () -> noTerms;
        // The replacement config is returned by the provider that was swapped in above.
        WelcomeActivity a = start();
        assertNull(a.config.termsOfUseLink);
        assertEquals(View.GONE, a.findViewById(R.id.separator_image).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.terms_of_use_button).getVisibility());
        assertTrue(a.findViewById(R.id.privacy_button).isShown());
    }
}
