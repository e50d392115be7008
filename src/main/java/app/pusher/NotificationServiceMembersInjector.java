package app.pusher;

import java.util.Objects;

import app.AppConfig;
import no.zenronix.tenant.components.pusher.NotificationService;

public final class NotificationServiceMembersInjector implements e.a {
    public final g.a.a<AppConfig> configProvider;
    public final g.a.a<PushRegistrar> pusherSessionProvider;

    public NotificationServiceMembersInjector(g.a.a<AppConfig> configProvider,
                                              g.a.a<PushRegistrar> pusherSessionProvider) {
        this.configProvider = configProvider;
        this.pusherSessionProvider = pusherSessionProvider;
    }

    @Override
    public void a(Object obj) {
        NotificationService instance = (NotificationService) obj;
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.config = configProvider.get();
        instance.pusherSession = pusherSessionProvider.get();
    }
}
