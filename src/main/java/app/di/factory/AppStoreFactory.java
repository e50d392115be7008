/*
 * Combines the five per-feature stores into one MainReducer. get() pulls each store from its
 * provider and passes them to the MainReducer constructor, so the reducer works over whatever
 * Store instances the providers hand out. When the providers are memoized, those are the
 * component-wide stores.
 */
package app.di.factory;

import javax.inject.Provider;
import app.redux.reducers.MainReducer;
import app.ui.state.BottomNavigationVisibilityState;
import app.ui.state.EmptyState;
import app.ui.state.NavigationInfoState;
import app.ui.state.ProfileState;
import app.ui.state.UserState;
import app.store.Store;

public final class AppStoreFactory implements Provider<MainReducer> {
  public final AppModule module;

  public final Provider<Store<UserState>> userStoreProvider;

  public final Provider<Store<ProfileState>> profileStoreProvider;

  public final Provider<Store<BottomNavigationVisibilityState>>
          bottomNavigationVisibilityStoreProvider;

  public final Provider<Store<NavigationInfoState>> navigationInfoStoreProvider;

  public final Provider<Store<EmptyState>> languageChangedStoreProvider;

  /**
   * Takes providers rather than stores, so no store is created until get() runs. A null provider
   * is stored as is and fails only in get().
   */
  public AppStoreFactory(
      AppModule module,
      Provider<Store<UserState>> userStoreProvider,
      Provider<Store<ProfileState>> profileStoreProvider,
      Provider<Store<BottomNavigationVisibilityState>> bottomNavigationVisibilityStoreProvider,
      Provider<Store<NavigationInfoState>> navigationInfoStoreProvider,
      Provider<Store<EmptyState>> languageChangedStoreProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.bottomNavigationVisibilityStoreProvider = bottomNavigationVisibilityStoreProvider;
    this.navigationInfoStoreProvider = navigationInfoStoreProvider;
    this.languageChangedStoreProvider = languageChangedStoreProvider;
  }

  @Override
  public MainReducer get() {
    // The five get() calls follow the MainReducer parameter order. If any provider throws, get()
    // stops before a reducer is built.
    Store<UserState> userStore = userStoreProvider.get();
    Store<ProfileState> profileStore = profileStoreProvider.get();
    Store<BottomNavigationVisibilityState> bottomNavigationVisibilityStore =
        bottomNavigationVisibilityStoreProvider.get();
    Store<NavigationInfoState> navigationInfoStore = navigationInfoStoreProvider.get();
    Store<EmptyState> languageChangedStore = languageChangedStoreProvider.get();
    return new MainReducer(
        userStore,
        profileStore,
        bottomNavigationVisibilityStore,
        navigationInfoStore,
        languageChangedStore);
  }
}
