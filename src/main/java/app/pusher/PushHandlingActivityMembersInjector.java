/*
 * Sets the link processor on a PushHandlingActivity from the injected provider whenever that
 * activity is injected.
 */
package app.pusher;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.links.LinkProcessor;
import no.zenronix.tenant.components.pusher.PushHandlingActivity;

public final class PushHandlingActivityMembersInjector implements MembersInjector {
    public final Provider<LinkProcessor> linkProcessorProvider;

    public PushHandlingActivityMembersInjector(Provider<LinkProcessor> linkProcessorProvider) {
        this.linkProcessorProvider = linkProcessorProvider;
    }

    @Override
    public void injectMembers(Object target) {
        PushHandlingActivity pushHandlingActivity = (PushHandlingActivity) target;
        // The cast above lets null through, so this branch turns a null target into a
        // NullPointerException with a clear message.
        if (pushHandlingActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            pushHandlingActivity.linkProcessor = this.linkProcessorProvider.get();
        }
    }
}
