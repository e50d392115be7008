/*
 * Returns the Context the module was built with and throws NullPointerException with a fixed
 * message if it is null.
 */
package app.di.factory;

import javax.inject.Provider;
import android.content.Context;

import java.util.Objects;

public final class ContextFactory implements Provider<Context> {
  public final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Objects.requireNonNull(
        module.context, "Cannot return null from a non-@Nullable @Provides method");
  }
}
