package app.di.factory;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.token.remote.TokenApiManager;
import app.token.update.TokenUpdater;

public final class TokenUpdateInteractorFactory implements g.a.a<TokenUpdater> {

    public final AppModule module;
    public final g.a.a<TokenApiManager> dataManagerProvider;

    public TokenUpdateInteractorFactory(AppModule module, g.a.a<TokenApiManager> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Creates a new TokenUpdater around the supplied data manager; a null manager is rejected
     * before construction.
     */
    @Override
    public TokenUpdater get() {
        AppModule module = this.module;
        TokenApiManager dataManager = this.dataManagerProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        return new TokenUpdater(dataManager);
    }
}
