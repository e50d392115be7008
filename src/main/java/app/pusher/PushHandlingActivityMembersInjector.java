package app.pusher;

import j.a.a.a.c0.LinkProcessor;
import no.zenronix.tenant.components.pusher.PushHandlingActivity;

public final class PushHandlingActivityMembersInjector implements e.a {
    public final g.a.a<LinkProcessor> presenterProvider;

    public PushHandlingActivityMembersInjector(g.a.a<LinkProcessor> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void a(Object obj) {
        PushHandlingActivity pushHandlingActivity = (PushHandlingActivity) obj;
        if (pushHandlingActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            pushHandlingActivity.linkProcessor = this.presenterProvider.get();
        }
    }
}
