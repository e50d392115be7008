/*
 * Returns a new NavigationInfoState on every get(), built from the fixed arguments null and 1
 * regardless of the module's config.
 */
package app.di.factory;

import javax.inject.Provider;
import app.ui.state.NavigationInfoState;

public final class NavigationInfoStateFactory implements Provider<NavigationInfoState> {
  public final AppModule module;

  public NavigationInfoStateFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NavigationInfoState get() {
    return new NavigationInfoState(null, 1);
  }
}
