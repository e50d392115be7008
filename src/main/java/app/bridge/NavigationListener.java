/*
 * Callbacks for a primary and a secondary navigation action.
 */
package app.bridge;

public interface NavigationListener {

  void onPrimary();

  void onSecondary();
}
