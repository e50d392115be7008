package app.di.component2;

/**
 * Marker interface with no members; AppComponentImpl is its only shown implementation.
 */
public interface AppComponent {
}
