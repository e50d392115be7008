/*
 * Lists the message types the web page posts, each paired with the string WebBridge compares
 * against the JSON type field.
 */
package app.bridge;

public enum MessageType {
  USER_UPDATE("userUpdate"),
  NAVIGATION_ELEMENTS_UPDATE("navigationElementsUpdate"),
  NAVIGATION_BOTTOM_SHOW("navigationBottomShow"),
  NAVIGATION_BOTTOM_HIDE("navigationBottomHide"),
  USER_PROFILE_OPEN("userProfileOpen"),
  USER_PROFILE_CLOSE("userProfileClose"),
  USER_SIGNED_OUT("userSignedOut"),
  CHANGE_LANGUAGE("changeLanguage");

  public final String value;

  MessageType(final String value) {
    this.value = value;
  }
}
