/*
 * Holds the application Context and its AppConfig for the factories. The constructor needs a
 * context that implements ConfigProvider and returns a non-null config; otherwise it throws
 * IllegalStateException, so a built module always has a config.
 */
package app.di.factory;

import android.content.Context;

import app.AppConfig;
import app.ConfigProvider;

public final class AppModule {

    public final Context context;
    public final AppConfig config;

    public AppModule(Context context) {
        this.context = context;
        ConfigProvider provider = context instanceof ConfigProvider
                ? (ConfigProvider) context : null;
        AppConfig config = provider != null ? provider.getConfig() : null;
        if (config == null) {
            throw new IllegalStateException(
                    "Application must implement " + ConfigProvider.class.getName());
        }
        this.config = config;
    }

}
