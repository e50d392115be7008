package app;

import app.redux.reducers.MainReducer;

import java.util.Objects;

public final class ProfileFragmentMembersInjector implements e.a {
    public final g.a.a<MainReducer> reducerProvider;
    public final g.a.a<AppConfig> configProvider;

    @Override // e.a
    public void a(Object obj) {
        ProfileFragment profileFragment = (ProfileFragment) obj;
        // Null check runs after the cast, since a cast of null still succeeds.
        Objects.requireNonNull(profileFragment, "Cannot inject members into a null reference");
        this.reducerProvider.get();
        profileFragment.config = this.configProvider.get();
    }

    public ProfileFragmentMembersInjector(g.a.a<MainReducer> reducerProvider, g.a.a<AppConfig> configProvider) {
        this.reducerProvider = reducerProvider;
        this.configProvider = configProvider;
    }
}
