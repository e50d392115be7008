/*
 * Wraps the state from its provider in a new Store on each get(). The store starts from whatever
 * that provider returns at the call, so a memoized state provider gives every store the same state
 * object, while an unmemoized one gives each store its own fresh state.
 */
package app.di.factory;

import javax.inject.Provider;
import app.ui.state.BottomNavigationVisibilityState;
import app.store.Store;

public final class BottomNavigationVisibilityStoreFactory
        implements Provider<Store<BottomNavigationVisibilityState>> {
  public final AppModule module;

  public final Provider<BottomNavigationVisibilityState> bottomNavigationVisibilityStateProvider;

  public BottomNavigationVisibilityStoreFactory(
      AppModule module,
      Provider<BottomNavigationVisibilityState> bottomNavigationVisibilityStateProvider) {
    this.module = module;
    this.bottomNavigationVisibilityStateProvider = bottomNavigationVisibilityStateProvider;
  }

  @Override
  public Store<BottomNavigationVisibilityState> get() {
    BottomNavigationVisibilityState bottomNavigationVisibilityState =
        bottomNavigationVisibilityStateProvider.get();
    return new Store<>(bottomNavigationVisibilityState);
  }
}
