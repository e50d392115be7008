/*
 * Fills a CustomWebView's webAppInterface with a WebBridge and its config with an AppConfig, each
 * drawn from its provider on every injection.
 */
package app.filechooser;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.AppConfig;
import app.bridge.WebBridge;

import java.util.Objects;

import no.zenronix.tenant.components.views.CustomWebView;

public final class CustomWebViewInjector implements MembersInjector {
    public final Provider<AppConfig> configProvider;
    public final Provider<WebBridge> managerProvider;

    /**
     * The bridge provider comes first and the config provider second, the reverse of the order the
     * fields are declared in.
     */
    public CustomWebViewInjector(Provider<WebBridge> managerProvider, Provider<AppConfig> configProvider) {
        this.managerProvider = managerProvider;
        this.configProvider = configProvider;
    }

    @Override
    public void injectMembers(Object target) {
        Objects.requireNonNull(target, "Cannot inject members into a null reference");
        CustomWebView customWebView = (CustomWebView) target;
        // Injection has to happen before the view is used; the web view client reads
        // allowedHostList and profileHost through the view's getConfig().
        customWebView.webAppInterface = this.managerProvider.get();
        customWebView.config = this.configProvider.get();
    }
}
