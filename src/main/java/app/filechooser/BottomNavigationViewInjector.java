/*
 * Injects a MainReducer into a CustomBottomNavigationView's mainReducer field, drawing a value
 * from the provider on each injectMembers call.
 */
package app.filechooser;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.redux.reducers.MainReducer;

import java.util.Objects;

import no.zenronix.tenant.components.views.CustomBottomNavigationView;

public final class BottomNavigationViewInjector implements MembersInjector {
    /**
     * Source of the reducer; whether get() hands out a shared instance depends on how the provider
     * is bound.
     */
    public final Provider<MainReducer> presenterProvider;

    public BottomNavigationViewInjector(Provider<MainReducer> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(Object target) {
        // Cast fails with ClassCastException if the target is not a CustomBottomNavigationView.
        Objects.requireNonNull(target, "Cannot inject members into a null reference");
        ((CustomBottomNavigationView) target).mainReducer = this.presenterProvider.get();
    }
}
