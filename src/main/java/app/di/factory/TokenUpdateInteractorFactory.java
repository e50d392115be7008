/*
 * Creates a TokenUpdater around a TokenApiManager taken from the injected provider on each call,
 * after checking the module and the manager for null.
 */
package app.di.factory;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.token.remote.TokenApiManager;
import app.token.update.TokenUpdater;

public final class TokenUpdateInteractorFactory implements Provider<TokenUpdater> {

    public final AppModule module;
    public final Provider<TokenApiManager> dataManagerProvider;

    public TokenUpdateInteractorFactory(AppModule module, Provider<TokenApiManager> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public TokenUpdater get() {
        TokenApiManager dataManager = this.dataManagerProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        // A new updater is built on each call, so any scoping of the updater comes from whoever
        // holds this factory, not from here.
        return new TokenUpdater(dataManager);
    }
}
