/*
 * Supplies the auth manager by passing the module's context to the companion's getInstance on each
 * call, so whether callers share one object depends on that method.
 */
package app.di.factory;

import javax.inject.Provider;
import app.auth.AuthManager;
import app.auth.TokenSourceProvider;

public final class ApplicationContextFactory implements Provider<TokenSourceProvider> {
    public final AppModule module;

    public ApplicationContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AuthManager get() {
        return AuthManager.Companion.getInstance(module.context);
    }
}
