/*
 * Bottom navigation bar states, each built with an action name string.
 */
package app.ui.state;

public enum NavigationBarVisibility {
    SHOW("navigationBottomShow"),
    HIDE("navigationBottomHide"),
    NONE("");

    NavigationBarVisibility(String action) {
    }
}
