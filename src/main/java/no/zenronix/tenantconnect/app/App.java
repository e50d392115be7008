/*
 * Pins the application's language to a stored choice and builds the app-wide dependency component.
 * attachBaseContext wraps the base context with the stored language before anything else runs.
 * onConfigurationChanged reapplies that language whenever the system configuration changes.
 * onCreate builds the component, installs the default font interceptor and applies the locale
 * store's language to resources. getConfig reads through the component, so it works only after
 * onCreate has run.
 */
package no.zenronix.tenantconnect.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zenronix.tenantconnect.lagunen.R;

import startup.AppInitializer;

import io.github.inflationx.viewpump.ViewPump;

import app.bridge.ForcedLocaleStore;
import app.AppConfig;
import app.ConfigProvider;
import app.di.config.AppComponent;
import app.di.config.AppComponentImpl;
import app.di.module.AppModule;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.Locale;

import okhttp3.OkHttpClient;

public final class App extends Application implements ConfigProvider {
    public AppComponent component;

    @Override
    public AppConfig getConfig() {
        // component is null until onCreate assigns it, so an earlier call throws
        // NullPointerException.
        return ((AppComponentImpl) this.component).onboardingConfigProvider.get();
    }

    @Override
    public void attachBaseContext(final Context base) {
        // The forced locale is kept in its own preferences file; "nb" is used when none was chosen.
        String language = base.getSharedPreferences("FORCED_LOCALE_PREFERENCES", Context.MODE_PRIVATE).getString("FORCED_LOCALE", "nb");
        // Locale.setDefault changes the process-wide default, so number and date formatting follow
        // the forced language too.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);

        // Handing super the derived context makes the application's resources resolve strings in
        // the forced language from the start.
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Context applicationContext = getApplicationContext();
        String language = applicationContext.getSharedPreferences("FORCED_LOCALE_PREFERENCES", Context.MODE_PRIVATE)
                .getString("FORCED_LOCALE", "nb");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // Overwriting the locale in the incoming configuration stops a system language change from
        // replacing the forced one; updateFrom then copies the result into the app's live resource
        // configuration.
        newConfig.setLocale(locale);
        getApplicationContext().getResources().getConfiguration().updateFrom(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppInitializer.install(this);

        AppComponentImpl.Builder builder = new AppComponentImpl.Builder(null);
        builder.appModule = new AppModule(this, new OkHttpClient());
        final AppComponent appComponent = new AppComponentImpl(builder, null);

        // Assignment happens only here, so a second onCreate on the same instance fails rather
        // than swapping the graph.
        if (this.component != null) {
            throw new RuntimeException("application component already initialized!");
        }
        this.component = appComponent;

        // Inflated views get the font at R.string.font_path unless a view sets the fontPath
        // attribute.
        ViewPump.Companion.init(
                ViewPump.builder()
                        .addInterceptor(new CalligraphyInterceptor(
                                new CalligraphyConfig.Builder()
                                        .setDefaultFontPath(getString(R.string.font_path))
                                        .setFontAttrId(R.attr.fontPath)
                                        .build()))
                        .build());

        final ForcedLocaleStore localeStore = ((AppComponentImpl) this.component).localeProvider.get();
        localeStore.setForcedLocale(localeStore.getLocale());
        Configuration configuration = getResources().getConfiguration();
        // Applies the store's language to the application's resources, so strings loaded after
        // onCreate use it.
        configuration.setLocale(new Locale(localeStore.getLocale()));
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }
}
