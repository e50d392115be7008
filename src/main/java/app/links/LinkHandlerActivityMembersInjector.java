/*
 * Dagger members injector that sets a LinkHandlerActivity's linkProcessor field from a provider.
 */
package app.links;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import no.zenronix.tenant.components.universalLinks.LinkHandlerActivity;

public final class LinkHandlerActivityMembersInjector implements MembersInjector {
    public final Provider<LinkProcessor> linkProcessorProvider;

    @Override
    public void injectMembers(Object instance) {
        LinkHandlerActivity linkHandlerActivity = (LinkHandlerActivity) instance;
        // A null instance fails here with NullPointerException; the cast before it fails only for
        // a non-null object of another type.
        Objects.requireNonNull(linkHandlerActivity, "Cannot inject members into a null reference");
        linkHandlerActivity.linkProcessor = this.linkProcessorProvider.get();
    }

    public LinkHandlerActivityMembersInjector(Provider<LinkProcessor> linkProcessorProvider) {
        this.linkProcessorProvider = linkProcessorProvider;
    }
}
