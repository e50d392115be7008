package app.ui.welcome;

import app.AppConfig;

import java.util.Objects;

import no.zenronix.tenant.components.welcome.WelcomeActivity;

/**
 * Sets the activity's config from its provider; the welcome link listener depends on it.
 */
public final class WelcomeActivityInjector implements e.a {
    public final g.a.a<AppConfig> configProvider;

    public WelcomeActivityInjector(g.a.a<AppConfig> configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public void a(Object target) {
        Objects.requireNonNull(target, "Cannot inject members into a null reference");
        ((WelcomeActivity) target).config = this.configProvider.get();
    }
}
