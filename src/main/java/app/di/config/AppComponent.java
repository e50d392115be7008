/*
 * Marker type for the application's dependency graph; it declares no members.
 */
package app.di.config;

public interface AppComponent {
}
