/*
 * Wraps the NavigationInfoState from its provider in a new Store on each get(). The provider is
 * called once per store, so two get() calls on an unmemoized state provider yield stores with
 * distinct starting states.
 */
package app.di.factory;

import javax.inject.Provider;
import app.ui.state.NavigationInfoState;
import app.store.Store;

public final class NavigationInfoStoreFactory implements Provider<Store<NavigationInfoState>> {
  public final AppModule module;

  public final Provider<NavigationInfoState> navigationInfoStateProvider;

  public NavigationInfoStoreFactory(
      AppModule module, Provider<NavigationInfoState> navigationInfoStateProvider) {
    this.module = module;
    this.navigationInfoStateProvider = navigationInfoStateProvider;
  }

  @Override
  public Store<NavigationInfoState> get() {
    NavigationInfoState navigationInfoState = navigationInfoStateProvider.get();
    return new Store<>(navigationInfoState);
  }
}
