package app.di.component;

/**
 * Root dependency-injection graph type for the application.
 */
public interface AppComponent {}
