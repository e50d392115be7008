package app.di.factory;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import java.util.Objects;

import app.pusher.InstanceIdProvider;
import app.pusher.PushRegistrar;
import app.token.update.TokenUpdater;

public final class PusherManagerFactory implements Provider<PushRegistrar> {
    public final AppModule module;

    public final Provider<InstanceIdProvider> instanceIdProvider;

    public final Provider<TokenUpdater> tokenUpdateInteractorProvider;

    public PusherManagerFactory(AppModule module,
                                Provider<InstanceIdProvider> instanceIdProvider,
                                Provider<TokenUpdater> tokenUpdateInteractorProvider) {
        this.module = module;
        this.instanceIdProvider = instanceIdProvider;
        this.tokenUpdateInteractorProvider = tokenUpdateInteractorProvider;
    }

    @Override
    public PushRegistrar get() {
        AppModule module = this.module;
        InstanceIdProvider provider = this.instanceIdProvider.get();
        TokenUpdater tokenUpdater = this.tokenUpdateInteractorProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(provider, "instanceIdProvider");
        Intrinsics.checkNotNullParameter(tokenUpdater, "tokenUpdateInteractor");
        // Mode 0 is Context.MODE_PRIVATE. The "pusher" file keeps the token and the installation
        // id across launches.
        SharedPreferences sharedPreferences = module.context.getSharedPreferences("pusher", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        String firebaseProjectSlug = module.config.firebaseProjectSlug;
        // Creates a new registrar on each call unless the component scopes it; each instance reads
        // stored state in its constructor.
        return new PushRegistrar(provider, tokenUpdater, sharedPreferences, firebaseProjectSlug);
    }
}
