package app.pusher;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.AppConfig;
import no.zenronix.tenant.components.pusher.NotificationService;

public final class NotificationServiceMembersInjector implements MembersInjector {
    public final Provider<AppConfig> configProvider;
    public final Provider<PushRegistrar> pusherSessionProvider;

    public NotificationServiceMembersInjector(Provider<AppConfig> configProvider,
                                              Provider<PushRegistrar> pusherSessionProvider) {
        this.configProvider = configProvider;
        this.pusherSessionProvider = pusherSessionProvider;
    }

    @Override
    public void injectMembers(Object obj) {
        NotificationService instance = (NotificationService) obj;
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.config = configProvider.get();
        instance.pusherSession = pusherSessionProvider.get();
    }
}
