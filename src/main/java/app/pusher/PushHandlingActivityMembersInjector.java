package app.pusher;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.links.LinkProcessor;
import no.zenronix.tenant.components.pusher.PushHandlingActivity;

public final class PushHandlingActivityMembersInjector implements MembersInjector {
    public final Provider<LinkProcessor> presenterProvider;

    public PushHandlingActivityMembersInjector(Provider<LinkProcessor> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(Object obj) {
        PushHandlingActivity pushHandlingActivity = (PushHandlingActivity) obj;
        if (pushHandlingActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            pushHandlingActivity.linkProcessor = this.presenterProvider.get();
        }
    }
}
