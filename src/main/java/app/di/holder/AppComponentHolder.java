package app.di.holder;

import app.di.component.AppComponent;

/**
 * Static slot set by app startup; it is null until assigned.
 */
public final class AppComponentHolder {
    public static AppComponent appComponent;
}
