package app.di.module;

import no.zenronix.tenantconnect.app.App;

import okhttp3.OkHttpClient;

/**
 * Holds the objects supplied from outside the graph; the providers only read these fields.
 */
public final class AppModule {

  public final App application;
  public final OkHttpClient okHttpClient;

  /**
   * Constructor for the application module
   * @param application Application object
   * @param okHttpClient HTTP client handed out by the module
   */
  public AppModule(App application, OkHttpClient okHttpClient) {
    this.application = application;
    this.okHttpClient = okHttpClient;
  }
}
