package app.di.factory;

import javax.inject.Provider;
import java.util.regex.Pattern;

/**
 * Gives the API base URL with a trailing "/v1/".
 */
public final class BaseUrlFactory implements Provider<String> {
  public final AppModule module;

  public BaseUrlFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    String baseUrl = module.config.apiBaseUrl;
    String url = String.format("%s/v1/", baseUrl);
    // Collapses doubled slashes, except the one right after the scheme's colon.
    Pattern pattern = Pattern.compile("([^:])//");
    return pattern.matcher(url).replaceAll("$1/");
  }
}
