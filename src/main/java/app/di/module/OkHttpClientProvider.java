/*
 * Hands out the OkHttpClient stored in AppModule. If the module holds none, it throws a
 * NullPointerException with a message instead of returning null.
 */
package app.di.module;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Provider<OkHttpClient> {
  public final AppModule module;

  public OkHttpClientProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient okHttpClient = module.okHttpClient;
    Objects.requireNonNull(okHttpClient, "Cannot return null from a non-@Nullable @Provides method");
    return okHttpClient;
  }
}
