/*
 * Returns a new EmptyState on every get(); sharing one instance relies on the caller wrapping this
 * provider.
 */
package app.di.factory;

import javax.inject.Provider;
import app.ui.state.EmptyState;

public final class LanguageChangedStateFactory implements Provider<EmptyState> {
  public final AppModule module;

  public LanguageChangedStateFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EmptyState get() {
    return new EmptyState();
  }
}
