/*
 * Fills a NotificationService's config and pusherSession fields from the two providers whenever
 * the framework injects that service.
 */
package app.pusher;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.AppConfig;
import no.zenronix.tenant.components.pusher.NotificationService;

public final class NotificationServiceMembersInjector implements MembersInjector {
    public final Provider<AppConfig> configProvider;
    public final Provider<PushRegistrar> pushRegistrarProvider;

    public NotificationServiceMembersInjector(Provider<AppConfig> configProvider,
                                              Provider<PushRegistrar> pushRegistrarProvider) {
        this.configProvider = configProvider;
        this.pushRegistrarProvider = pushRegistrarProvider;
    }

    @Override
    public void injectMembers(Object target) {
        NotificationService service = (NotificationService) target;
        // A cast of null succeeds in Java, so a null target reaches this check and fails with this
        // message rather than with a ClassCastException.
        Objects.requireNonNull(service, "Cannot inject members into a null reference");
        // Each injection asks both providers again, so a later injection may hand over different
        // objects unless the providers are scoped.
        service.config = configProvider.get();
        service.pusherSession = pushRegistrarProvider.get();
    }
}
