package app.filechooser;

import e.a;

import app.redux.reducers.MainReducer;

import java.util.Objects;

import no.zenronix.tenant.components.views.CustomBottomNavigationView;

/**
 * Sets the main reducer on a bottom navigation view from its provider; a fresh get() each time the
 * injector runs.
 */
public final class BottomNavigationViewInjector implements a {
    public final g.a.a<MainReducer> presenterProvider;

    public BottomNavigationViewInjector(g.a.a<MainReducer> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void a(Object target) {
        // Cast fails with ClassCastException if the target is not a CustomWebView-style bottom
        // navigation view.
        Objects.requireNonNull(target, "Cannot inject members into a null reference");
        ((CustomBottomNavigationView) target).mainReducer = this.presenterProvider.get();
    }
}
