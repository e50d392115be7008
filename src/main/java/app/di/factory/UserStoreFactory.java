/*
 * Wraps a UserState from the injected provider in a new Store on each call, checking the module
 * and the state for null first.
 */
package app.di.factory;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.ui.state.UserState;
import app.store.Store;

public final class UserStoreFactory implements Provider<Store<UserState>> {
    public final AppModule module;

    public final Provider<UserState> userStateProvider;

    public UserStoreFactory(AppModule module, Provider<UserState> userStateProvider) {
        this.module = module;
        this.userStateProvider = userStateProvider;
    }

    @Override
    public Store<UserState> get() {
        // Whether two stores share one state object depends on how the state provider is scoped,
        // because it is asked again on each call.
        UserState userState = this.userStateProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(userState, "userState");
        return new Store<>(userState);
    }
}
