package app.di.factory;

import javax.inject.Provider;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Builds the JSON converter type used by the API client.
 */
public final class GsonFactory implements Provider<Gson> {
  public final AppModule module;

  public GsonFactory(AppModule module) {
    this.module = module;
  }

  // Builds the JSON converter with null serialization and a yyyy-MM-dd date format.
  @Override
  public Gson get() {
    return new GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .serializeNulls()
        .setDateFormat("yyyy-MM-dd")
        .create();
  }
}
