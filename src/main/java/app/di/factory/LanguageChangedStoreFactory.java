package app.di.factory;

import app.ui.state.EmptyState;
import app.store.Store;

/**
 * Wraps the language-changed state in a Store.
 */
public final class LanguageChangedStoreFactory implements g.a.a<Store<EmptyState>> {
  public final AppModule module;

  public final g.a.a<EmptyState> languageChangedStateProvider;

  public LanguageChangedStoreFactory(
      AppModule module, g.a.a<EmptyState> languageChangedStateProvider) {
    this.module = module;
    this.languageChangedStateProvider = languageChangedStateProvider;
  }

  /**
   * When the state provider is the scoped one, each store built here shares that one state object.
   */
  @Override
  public Store<EmptyState> get() {
    EmptyState languageChangedState = languageChangedStateProvider.get();
    return new Store<>(languageChangedState);
  }
}
