/*
 * Builds a new TokenApiManager on each get(), wrapping whatever the TokenApi provider returns at
 * that call. The component wraps both providers, so one manager holds one api.
 */
package app.di.factory;

import javax.inject.Provider;
import app.token.remote.TokenApi;
import app.token.remote.TokenApiManager;

public final class ApiRepositoryFactory implements Provider<TokenApiManager> {
  public final AppModule module;

  public final Provider<TokenApi> apiProvider;

  public ApiRepositoryFactory(AppModule module, Provider<TokenApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public TokenApiManager get() {
    TokenApi api = apiProvider.get();
    return new TokenApiManager(api);
  }
}
