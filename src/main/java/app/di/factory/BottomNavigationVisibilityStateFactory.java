/*
 * Returns a new BottomNavigationVisibilityState on every get(), always built from the fixed
 * arguments null and 1 whatever the config holds.
 */
package app.di.factory;

import javax.inject.Provider;
import app.ui.state.BottomNavigationVisibilityState;

public final class BottomNavigationVisibilityStateFactory
        implements Provider<BottomNavigationVisibilityState> {
  public final AppModule module;

  public BottomNavigationVisibilityStateFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BottomNavigationVisibilityState get() {
    return new BottomNavigationVisibilityState(null, 1);
  }
}
