/*
 * User profile open and close states, each built with an action string.
 */
package app.ui.state;

public enum UserProfileAction {
    OPEN("userProfileOpen"),
    CLOSE("userProfileOpenClose"),
    NONE("");

    UserProfileAction(String action) {
    }
}
