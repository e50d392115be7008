/*
 * Dependency-injection provider that builds an AuthInterceptor from four injected providers. get
 * asks each provider for its value at call time and passes the values on in constructor order.
 * Every call therefore returns a new interceptor, and nothing is cached here.
 */
package app.token.remote;

import javax.inject.Provider;
import android.content.Context;

import app.AppConfig;

import app.redux.reducers.MainReducer;

import app.auth.TokenSourceProvider;

public final class AuthInterceptorFactory implements Provider {
    public final Provider<AppConfig> configProvider;
    public final Provider<MainReducer> mainReducerProvider;
    public final Provider<Context> contextProvider;
    public final Provider<TokenSourceProvider> sessionProviderProvider;

    public AuthInterceptorFactory(Provider<AppConfig> configProvider,
                                  Provider<MainReducer> mainReducerProvider,
                                  Provider<Context> contextProvider,
                                  Provider<TokenSourceProvider> sessionProviderProvider) {
        this.configProvider = configProvider;
        this.mainReducerProvider = mainReducerProvider;
        this.contextProvider = contextProvider;
        this.sessionProviderProvider = sessionProviderProvider;
    }

    @Override
    public Object get() {
        return new AuthInterceptor(
                configProvider.get(),
                mainReducerProvider.get(),
                contextProvider.get(),
                sessionProviderProvider.get()
        );
    }
}
