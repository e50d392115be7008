package app.di.factory;

import java.util.Objects;

import app.ui.state.UserState;

public final class UserStateDefaultFactory implements g.a.a<UserState> {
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
