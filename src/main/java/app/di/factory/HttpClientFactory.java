/*
 * Supplies the OkHttpClient stored on the AppConfig from its provider rather than building one.
 * get() throws NullPointerException with a fixed message when config.okHttpClient is null, and
 * also throws it if the provider returns null.
 */
package app.di.factory;

import javax.inject.Provider;
import app.AppConfig;

import java.util.Objects;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Provider<OkHttpClient> {
  public final AppModule module;

  public final Provider<AppConfig> configProvider;

  public HttpClientFactory(AppModule module, Provider<AppConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public OkHttpClient get() {
    AppConfig config = configProvider.get();
    return Objects.requireNonNull(
        config.okHttpClient,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
