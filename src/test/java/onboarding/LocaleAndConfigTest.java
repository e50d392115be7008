/*
 * Tests how the locale store picks and keeps a language, and how AppConfig is filled from the
 * flavor constants or from defaults. Tests build their own component graph on the app and change
 * the shared system configuration's locales. restore puts those locales back and calls
 * AppRun.freshGraph before and after every test.
 */
package onboarding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import app.AppConfig;
import app.bridge.ForcedLocaleStore;
import app.di.config.AppComponentImpl;
import app.di.holder.AppComponentHolder;
import app.di.module.AppModule;
import app.ui.welcome.PageModel;
import com.zenronix.tenantconnect.lagunen.R;
import java.util.Arrays;
import java.util.List;
import no.zenronix.tenantconnect.app.App;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static tenant.mobile.flavor.app.AppConfig.*;
import testing.AppRun;

@RunWith(RobolectricTestRunner.class)
public class LocaleAndConfigTest {
    App app = (App) RuntimeEnvironment.getApplication();
    /**
     * The system configuration is shared by every test, so its original locale list is kept here
     * for restore.
     */
    Configuration os = Resources.getSystem().getConfiguration();
    LocaleList osLocales = os.getLocales();

    @Before
    @After
    public void restore() {
        os.setLocales(osLocales);
        AppRun.freshGraph();
    }

    /**
     * A component separate from app.component, built over the same app with a new OkHttpClient, so
     * each call gets its locale provider from a new graph.
     */
    AppComponentImpl graph() {
        AppComponentImpl.Builder b = new AppComponentImpl.Builder(null);
        b.appModule = new AppModule(app, new OkHttpClient());
        return new AppComponentImpl(b, null);
    }

    /**
     * Sets the OS languages, asks the new graph's store for its locale and checks that the same
     * value was written to FORCED_LOCALE.
     */
    String chosen(String osLanguages) {
        os.setLocales(LocaleList.forLanguageTags(osLanguages));
        String locale = graph().localeProvider.get().getLocale();
        assertEquals(locale, app.getSharedPreferences("FORCED_LOCALE_PREFERENCES", 0).getString("FORCED_LOCALE", null));
        return locale;
    }

    @Test
    public void firstSupportedOsLanguageElseFirstSupported() {
        // fr is not supported, so en, the first supported entry, wins. nb-NO,en-US gives nb. With
        // neither de nor sv supported, the flavor's first language, nb, is used.
        assertEquals("en", chosen("fr-FR,en-GB,nb-NO"));
        assertEquals("nb", chosen("nb-NO,en-US"));
        assertEquals("nb", chosen("de-DE,sv-SE"));
        // the App's store was made at start with the host's "en" as default; it reads what is kept, else that
        ForcedLocaleStore store = ((AppComponentImpl) app.component).localeProvider.get();
        assertEquals("nb", store.getLocale());
        app.getSharedPreferences("FORCED_LOCALE_PREFERENCES", 0).edit().clear().commit();
        assertEquals("en", store.getLocale());
    }

    @Test
    public void configFromFlavorPagesLinksAndUserAgent() {
        AppConfig c = app.getConfig();
        // The config is the single instance held by the component that AppComponentHolder returns.
        assertSame(c, ((app.di.component.AppComponentImpl) AppComponentHolder.getAppComponent(app)).config.get());
        assertEquals(mfaLoginUrls, c.restoreUrlList);
        assertEquals(allowedHosts, c.allowedHostList);
        assertEquals(Arrays.asList(apiBaseUrl, operationsUrl, profileUrl, accountsHost),
                Arrays.asList(c.apiBaseUrl, c.mainApplicationUrl, c.profilePageUrl, c.profileHost));
        assertEquals("https://docs.content.example/app/privacy-policy/", c.privacyLink);
        assertEquals("https://docs.content.example/app/terms-of-use/", c.termsOfUseLink);
        assertEquals(Arrays.asList(new PageModel(R.string.welcome_title_1, R.string.welcome_description_1),
                new PageModel(R.string.welcome_title_2, R.string.welcome_description_2)), c.pages);
        assertEquals(-1, c.largeIconResId);
        // The user agent joins a fixed prefix, the package name, Android and the version; once the
        // package is removed from the package manager, a new graph gives Unknown.
        assertEquals("TenantConnectApps - com.zenronix.tenantconnect.lagunen - Android - 1.0", c.userAgentHeaderValue);
        assertSame(((AppComponentImpl) app.component).localeProvider.get(), c.localeProvider);

        shadowOf(app.getPackageManager()).removePackage(app.getPackageName());
        assertEquals("Unknown", graph().onboardingConfigProvider.get().userAgentHeaderValue);
    }

    @Test
    public void maskBitsGiveDefaults() {
        List<PageModel> pages = Arrays.asList(new PageModel(1, 2));
        // With mask 0x7ff, the asserted URLs and hosts take the defaults below, and termsOfUseLink
        // and largeIconResId come out as null and -1. The slug and the page list are kept as
        // passed, the list as the same object.
        AppConfig d = new AppConfig(null, null, null, "terms", "slug", pages, 7, null, null, null, null,
                "ua", null, null, 0x7ff);
        assertEquals(Arrays.asList("https://accounts.mallcloud.example/login/mfa/totp"), d.restoreUrlList);
        assertEquals(Arrays.asList("accounts.mallcloud.example", "operations.portal.mallcloud.example"), d.allowedHostList);
        assertEquals("https://privacy.portal.mallcloud.example/", d.privacyLink);
        assertNull(d.termsOfUseLink);
        assertEquals(-1, d.largeIconResId);
        assertEquals(Arrays.asList("https://api.portal.mallcloud.example",
                "https://operations.portal.mallcloud.example?mobile_app=true",
                "https://accounts.mallcloud.example/profile?mobile_app=true", "accounts.mallcloud.example"),
                Arrays.asList(d.apiBaseUrl, d.mainApplicationUrl, d.profilePageUrl, d.profileHost));
        assertEquals("slug", d.firebaseProjectSlug);
        assertSame(pages, d.pages);
    }
}
