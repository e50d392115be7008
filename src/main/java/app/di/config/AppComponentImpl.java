/*
 * Builds the application's dependency graph from the AppModule carried by the Builder. Each
 * provider is wrapped in Dagger's DoubleCheck, so its object is created on the first get() and
 * then shared. The context provider feeds the package-info and locale providers. Those two,
 * together with the HTTP client provider, feed the onboarding configuration provider.
 */
package app.di.config;

import android.content.Context;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.di.module.AppModule;
import app.di.module.ApplicationProvider;
import app.di.module.LocaleProvider;
import app.di.module.OkHttpClientProvider;
import app.di.module.OnboardingConfigProvider;
import app.di.module.PackageInfoProvider;
import app.info.AppVersionInfo;
import app.AppConfig;
import app.bridge.ForcedLocaleStore;

public final class AppComponentImpl implements AppComponent {
  public Provider<Context> contextProvider;

  public Provider<AppVersionInfo> appInfoProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<ForcedLocaleStore> localeProvider;

  public Provider<AppConfig> onboardingConfigProvider;

  public AppComponentImpl(AppComponentImpl.Builder builder, Object unused) {
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentImpl.Builder builder) {
    // Assignment order matters here. Each later provider captures the current field values, so a
    // provider assigned after one of its consumers would be captured as null.
    this.contextProvider =
        DoubleCheck.provider(
            new ApplicationProvider(builder.appModule));
    this.appInfoProvider =
        DoubleCheck.provider(
            new PackageInfoProvider(builder.appModule, contextProvider));
    this.okHttpClientProvider =
        DoubleCheck.provider(
            new OkHttpClientProvider(builder.appModule));
    this.localeProvider =
        DoubleCheck.provider(
            new LocaleProvider(builder.appModule, contextProvider));
    this.onboardingConfigProvider =
        DoubleCheck.provider(
            new OnboardingConfigProvider(
                builder.appModule,
                appInfoProvider,
                okHttpClientProvider,
                localeProvider));
  }


  public static final class Builder {
    /**
     * Must be set before the Builder reaches the component constructor, because every module
     * provider reads its object from this module on get().
     */
    public AppModule appModule;

    public Builder(Object unused) {
    }
  }
}
