/*
 * Hands out a newly constructed LinkProcessor on every get(), taking nothing from the module.
 */
package app.di.factory;

import javax.inject.Provider;
import app.links.LinkProcessor;

public final class InterceptorFactory implements Provider<LinkProcessor> {
  public final AppModule module;

  public InterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LinkProcessor get() {
    return new LinkProcessor();
  }
}
