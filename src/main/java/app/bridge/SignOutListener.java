/*
 * Notified by WebBridge after a sign-out message has cleared cookies.
 */
package app.bridge;

public interface SignOutListener {

  void onSignedOut();

}
