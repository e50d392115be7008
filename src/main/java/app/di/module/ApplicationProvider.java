/*
 * Supplies the application object held by AppModule as the graph's Context, and fails with a
 * NullPointerException if the module holds none.
 */
package app.di.module;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import no.zenronix.tenantconnect.app.App;

public final class ApplicationProvider implements Provider<Context> {
  public final AppModule module;

  public ApplicationProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    App application = module.application;
    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
    return application;
  }
}
