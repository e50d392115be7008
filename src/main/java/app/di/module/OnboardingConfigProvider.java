/*
 * Assembles the app-wide configuration object from the flavor's static constants, two welcome
 * pages, a user-agent string built from the package info, the shared HTTP client and the chosen
 * locale store. Each get() call builds a new object. The component wraps this provider in
 * DoubleCheck, so one instance is shared per graph.
 */
package app.di.module;

import com.zenronix.tenantconnect.lagunen.R;

import tenant.mobile.flavor.app.AppConfig;
import app.info.AppVersionInfo;
import app.bridge.ForcedLocaleStore;
import app.ui.welcome.PageModel;

import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OnboardingConfigProvider implements Provider<app.AppConfig> {
  public final AppModule module;

  public final Provider<AppVersionInfo> appInfoProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<ForcedLocaleStore> localeProvider;

  public OnboardingConfigProvider(
  AppModule module,
  Provider<AppVersionInfo> appInfoProvider,
  Provider<OkHttpClient> okHttpClientProvider,
  Provider<ForcedLocaleStore> localeProvider) {
    this.module = module;

    this.appInfoProvider = appInfoProvider;

    this.okHttpClientProvider = okHttpClientProvider;

    this.localeProvider = localeProvider;

  }

  @Override
  public app.AppConfig get() {
    AppVersionInfo appVersionInfo = appInfoProvider.get();
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    ForcedLocaleStore localeProvider = this.localeProvider.get();
    // Two welcome pages, each pairing a title string resource with its description resource; the
    // list has a fixed size.
    List<PageModel> pages = Arrays.asList(
            new PageModel(R.string.welcome_title_1, R.string.welcome_description_1),
            new PageModel(R.string.welcome_title_2, R.string.welcome_description_2)
    );
    // With package info, the agent joins a fixed prefix, the package name, the platform word and
    // the version name with dashes. For example, package com.x at version 1.2 gives prefix - com.x
    // - Android - 1.2. Without package info, the literal Unknown is used.
    String userAgent = appVersionInfo.packageInfo == null ? "Unknown"
            : "TenantConnectApps - " + appVersionInfo.packageInfo.packageName + " - Android - "
            + appVersionInfo.packageInfo.versionName;

    // The trailing 64 marks the seventh argument (the 0) as left at its default value
    return new app.AppConfig(
            AppConfig.mfaLoginUrls,
            AppConfig.allowedHosts,
            "https://docs.content.example/app/privacy-policy/",
            "https://docs.content.example/app/terms-of-use/",
            "your-project-id",
            pages,
            0,
            AppConfig.apiBaseUrl,
            AppConfig.operationsUrl,
            AppConfig.profileUrl,
            AppConfig.accountsHost,
            userAgent,
            okHttpClient,
            localeProvider,
            64
    );
  }
}
