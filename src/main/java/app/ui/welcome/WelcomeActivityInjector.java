/*
 * Sets a WelcomeActivity's config from the provider; WelcomeLinkClickListener reads that field and
 * throws if this injection has not run.
 */
package app.ui.welcome;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.AppConfig;

import java.util.Objects;

import no.zenronix.tenant.components.welcome.WelcomeActivity;

public final class WelcomeActivityInjector implements MembersInjector {
    public final Provider<AppConfig> configProvider;

    public WelcomeActivityInjector(Provider<AppConfig> configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public void injectMembers(Object target) {
        // A null target fails here with this message, and a target of any other type fails the
        // cast below.
        Objects.requireNonNull(target, "Cannot inject members into a null reference");
        ((WelcomeActivity) target).config = this.configProvider.get();
    }
}
