package app.token.remote;

import android.content.Context;

import app.AppConfig;

import app.redux.reducers.MainReducer;

import j.a.a.a.a0.TokenSourceProvider;

/**
 * Builds a new interceptor on every get call, reading each of the four providers afresh.
 */
public final class AuthInterceptorFactory implements g.a.a {
    public final g.a.a<AppConfig> configProvider;
    public final g.a.a<MainReducer> mainReducerProvider;
    public final g.a.a<Context> contextProvider;
    public final g.a.a<TokenSourceProvider> sessionProviderProvider;

    public AuthInterceptorFactory(g.a.a<AppConfig> configProvider,
                                  g.a.a<MainReducer> mainReducerProvider,
                                  g.a.a<Context> contextProvider,
                                  g.a.a<TokenSourceProvider> sessionProviderProvider) {
        this.configProvider = configProvider;
        this.mainReducerProvider = mainReducerProvider;
        this.contextProvider = contextProvider;
        this.sessionProviderProvider = sessionProviderProvider;
    }

    /**
     * A provider that returns null makes the interceptor constructor fail its null check.
     */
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
