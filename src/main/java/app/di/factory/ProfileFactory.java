/*
 * Supplies the LocaleProvider held by the AppConfig from its provider instead of creating one.
 * get() reads config.localeProvider on each call and throws NullPointerException with a fixed
 * message when it is null.
 */
package app.di.factory;

import javax.inject.Provider;
import app.AppConfig;
import app.bridge.LocaleProvider;

import java.util.Objects;

public final class ProfileFactory implements Provider<LocaleProvider> {
  public final AppModule module;

  public final Provider<AppConfig> configProvider;

  public ProfileFactory(AppModule module, Provider<AppConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public LocaleProvider get() {
    AppConfig config = configProvider.get();
    return Objects.requireNonNull(
        config.localeProvider,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
