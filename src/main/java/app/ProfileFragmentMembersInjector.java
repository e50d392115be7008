/*
 * Dagger members injector that fills a ProfileFragment's config field from its provider;
 * ProfileFragment.onCreateView runs it before onViewCreated reads the config for loadUrl.
 */
package app;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.redux.reducers.MainReducer;

import java.util.Objects;

public final class ProfileFragmentMembersInjector implements MembersInjector {
    public final Provider<MainReducer> reducerProvider;
    public final Provider<AppConfig> configProvider;

    @Override
    public void injectMembers(Object obj) {
        ProfileFragment profileFragment = (ProfileFragment) obj;
        Objects.requireNonNull(profileFragment, "Cannot inject members into a null reference");
        this.reducerProvider.get();
        // Each call assigns a fresh provider value, so a repeated injection replaces the earlier
        // config.
        profileFragment.config = this.configProvider.get();
    }

    public ProfileFragmentMembersInjector(Provider<MainReducer> reducerProvider, Provider<AppConfig> configProvider) {
        this.reducerProvider = reducerProvider;
        this.configProvider = configProvider;
    }
}
