package app.di.holder;

import android.content.Context;

import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.di.factory.AppModule;

/**
 * Static slot set by app startup; it is null until assigned.
 */
public final class AppComponentHolder {
    public static AppComponent appComponent;

    /**
     * Builds the graph from the application context on first use and returns the shared one.
     */
    public static AppComponent getAppComponent(Context context) {
        if (appComponent == null) {
            AppComponentImpl.Builder builder = new AppComponentImpl.Builder(null);
            builder.appModule = new AppModule(context.getApplicationContext());
            appComponent = new AppComponentImpl(builder, null);
        }
        return appComponent;
    }
}
