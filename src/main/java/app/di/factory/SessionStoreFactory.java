/*
 * Returns a new FirebaseTokenRepository as the InstanceIdProvider on every get(); the component
 * wraps this provider so one repository is shared.
 */
package app.di.factory;

import javax.inject.Provider;
import app.pusher.InstanceIdProvider;
import app.token.firebase.FirebaseTokenRepository;

public final class SessionStoreFactory implements Provider<InstanceIdProvider> {
  public final AppModule module;

  public SessionStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public InstanceIdProvider get() {
    return new FirebaseTokenRepository();
  }
}
