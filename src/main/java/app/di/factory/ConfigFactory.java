/*
 * Returns the module's AppConfig and throws NullPointerException with a fixed message if it is
 * null; AppModule's constructor already rejects a null config.
 */
package app.di.factory;

import javax.inject.Provider;
import app.AppConfig;

import java.util.Objects;

public final class ConfigFactory implements Provider<AppConfig> {
  public final AppModule module;

  public ConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppConfig get() {
    return Objects.requireNonNull(
        module.config, "Cannot return null from a non-@Nullable @Provides method");
  }
}
