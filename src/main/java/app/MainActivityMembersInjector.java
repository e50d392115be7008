/*
 * Fills MainActivity's injected fields from five Dagger providers. Each injectMembers call asks
 * every provider once, so whether the activity gets a shared or a fresh instance depends on how
 * each provider is scoped.
 */
package app;

import app.bridge.LocaleProvider;
import app.bridge.WebBridge;
import app.pusher.InstanceIdProvider;
import app.redux.reducers.MainReducer;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import no.zenronix.tenant.components.MainActivity;

public final class MainActivityMembersInjector implements MembersInjector {
    public final Provider<AppConfig> configProvider;
    public final Provider<MainReducer> storeProvider;
    public final Provider<WebBridge> trackerProvider;
    public final Provider<InstanceIdProvider> instanceIdProviderProvider;
    public final Provider<LocaleProvider> localeProviderProvider;

    public MainActivityMembersInjector(Provider<MainReducer> storeProvider, Provider<AppConfig> configProvider, Provider<WebBridge> trackerProvider, Provider<InstanceIdProvider> instanceIdProviderProvider, Provider<LocaleProvider> localeProviderProvider) {
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.trackerProvider = trackerProvider;
        this.instanceIdProviderProvider = instanceIdProviderProvider;
        this.localeProviderProvider = localeProviderProvider;
    }

    @Override
    public void injectMembers(Object obj) {
        // The cast runs before the null check: a non-MainActivity throws ClassCastException, while
        // null passes the cast and then fails requireNonNull with this message.
        MainActivity mainActivity = (MainActivity) obj;
        Objects.requireNonNull(mainActivity, "Cannot inject members into a null reference");
        // Provider names differ from the fields they fill: storeProvider sets mainReducer and
        // trackerProvider sets webAppInterface.
        mainActivity.mainReducer = this.storeProvider.get();
        mainActivity.config = this.configProvider.get();
        mainActivity.webAppInterface = this.trackerProvider.get();
        mainActivity.instanceIdProvider = this.instanceIdProviderProvider.get();
        mainActivity.localeProvider = this.localeProviderProvider.get();
    }
}
