/*
 * Builds a ProfileState from fixed constructor arguments on each call; the module is only checked
 * for null and is not otherwise read.
 */
package app.di.factory;

import javax.inject.Provider;
import java.util.Objects;

import app.ui.state.ProfileState;

public final class ProfileStateFactory implements Provider<ProfileState> {
    public final AppModule module;

    public ProfileStateFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ProfileState get() {
        Objects.requireNonNull(this.module);
        return new ProfileState(null, 1);
    }
}
