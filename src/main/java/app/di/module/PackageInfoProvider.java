/*
 * Looks up the running app's own PackageInfo through the application context and wraps it in
 * AppVersionInfo. A failed lookup yields a wrapper holding null rather than an exception.
 */
package app.di.module;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.info.AppVersionInfo;

import javax.inject.Provider;

public final class PackageInfoProvider implements Provider<AppVersionInfo> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public PackageInfoProvider(
      AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersionInfo get() {
    AppVersionInfo appVersionInfo;
    Context context = contextProvider.get();

    try {
      // Flags 0 requests only the basic record, which already holds the package name and version
      // name used for the user agent.
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      appVersionInfo = new AppVersionInfo(packageInfo);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      appVersionInfo = new AppVersionInfo(null);
    }

    return appVersionInfo;
  }
}
