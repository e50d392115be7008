/*
 * Wraps a ProfileState taken from the injected provider in a new Store on each call, checking the
 * module and the state for null first.
 */
package app.di.factory;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.ui.state.ProfileState;
import app.store.Store;

public final class ProfileStoreFactory implements Provider<Store<ProfileState>> {
    public final AppModule module;

    public final Provider<ProfileState> profileStateProvider;

    public ProfileStoreFactory(AppModule module, Provider<ProfileState> profileStateProvider) {
        this.module = module;
        this.profileStateProvider = profileStateProvider;
    }

    @Override
    public Store<ProfileState> get() {
        // The provider is asked again on every call, so whether separate stores share one state
        // object depends on how that provider is scoped.
        ProfileState profileState = this.profileStateProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(profileState, "profileState");
        return new Store<>(profileState);
    }
}
