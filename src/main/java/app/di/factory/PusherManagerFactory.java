/*
 * Builds the PushRegistrar that handles push tokens. It pulls an instance-id source and a token
 * updater from their providers, opens the private "pusher" preferences file through the module's
 * context, and reads the project slug from the module's config. The registrar's constructor reads
 * that file at once, so each call here may also write a new installation id to it.
 */
package app.di.factory;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import app.pusher.InstanceIdProvider;
import app.pusher.PushRegistrar;
import app.token.update.TokenUpdater;

public final class PusherManagerFactory implements Provider<PushRegistrar> {
    public final AppModule module;

    public final Provider<InstanceIdProvider> instanceIdProvider;

    public final Provider<TokenUpdater> tokenUpdaterProvider;

    public PusherManagerFactory(AppModule module,
                                Provider<InstanceIdProvider> instanceIdProvider,
                                Provider<TokenUpdater> tokenUpdaterProvider) {
        this.module = module;
        this.instanceIdProvider = instanceIdProvider;
        this.tokenUpdaterProvider = tokenUpdaterProvider;
    }

    @Override
    public PushRegistrar get() {
        AppModule module = this.module;
        // Both providers are resolved before any null check, so a provider that returns null fails
        // at the check naming that parameter, not later inside the registrar.
        InstanceIdProvider instanceIdProvider = this.instanceIdProvider.get();
        TokenUpdater tokenUpdater = this.tokenUpdaterProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(instanceIdProvider, "instanceIdProvider");
        Intrinsics.checkNotNullParameter(tokenUpdater, "tokenUpdateInteractor");
        // The "pusher" file keeps the token and the installation id across launches.
        SharedPreferences sharedPreferences =
                module.context.getSharedPreferences("pusher", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        // The registrar's constructor rejects a null slug, so the config must set this value.
        String firebaseProjectSlug = module.config.firebaseProjectSlug;
        return new PushRegistrar(instanceIdProvider, tokenUpdater, sharedPreferences, firebaseProjectSlug);
    }
}
