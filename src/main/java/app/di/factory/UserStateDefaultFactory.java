/*
 * Creates a UserState from fixed constructor arguments on each call; the module is only checked
 * for null and is not otherwise read.
 */
package app.di.factory;

import javax.inject.Provider;
import java.util.Objects;

import app.ui.state.UserState;

public final class UserStateDefaultFactory implements Provider<UserState> {
    public final AppModule module;

    public UserStateDefaultFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public UserState get() {
        Objects.requireNonNull(this.module);
        return new UserState(null, 1);
    }
}
