package app.filechooser;

import e.a;

import app.AppConfig;
import app.bridge.WebBridge;

import java.util.Objects;

import no.zenronix.tenant.components.views.CustomWebView;

/**
 * Sets the web bridge and config on a CustomWebView, each from its provider.
 */
public final class CustomWebViewInjector implements a {
    public final g.a.a<AppConfig> configProvider;
    public final g.a.a<WebBridge> managerProvider;

    public CustomWebViewInjector(g.a.a<WebBridge> managerProvider, g.a.a<AppConfig> configProvider) {
        this.managerProvider = managerProvider;
        this.configProvider = configProvider;
    }

    @Override
    public void a(Object target) {
        Objects.requireNonNull(target, "Cannot inject members into a null reference");
        CustomWebView customWebView = (CustomWebView) target;
        // Both fields are replaced on every injection; config feeds the host rules in
        // CustomWebViewClient.
        customWebView.webAppInterface = this.managerProvider.get();
        customWebView.config = this.configProvider.get();
    }
}
