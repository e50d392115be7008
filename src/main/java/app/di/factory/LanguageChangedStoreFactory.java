/*
 * Creates a new Store on each get(), holding the EmptyState that the state provider returns at
 * that moment. The component memoizes both, so the language-changed store and its state are single
 * objects shared across the component.
 */
package app.di.factory;

import javax.inject.Provider;
import app.ui.state.EmptyState;
import app.store.Store;

public final class LanguageChangedStoreFactory implements Provider<Store<EmptyState>> {
  public final AppModule module;

  public final Provider<EmptyState> languageChangedStateProvider;

  public LanguageChangedStoreFactory(
      AppModule module, Provider<EmptyState> languageChangedStateProvider) {
    this.module = module;
    this.languageChangedStateProvider = languageChangedStateProvider;
  }

  @Override
  public Store<EmptyState> get() {
    EmptyState languageChangedState = languageChangedStateProvider.get();
    return new Store<>(languageChangedState);
  }
}
