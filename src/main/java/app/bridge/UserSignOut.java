/*
 * Carries a userSignedOut message as Gson reads it. WebBridge reads only noRedirectToLogoutUrl:
 * when it is false, WebBridge clears cookies and notifies the sign-out listener; when it is true,
 * the message changes nothing.
 */
package app.bridge;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserSignOut {

  @SerializedName("type")
  private String type;
  @SerializedName("noRedirectToLogoutUrl")
  private boolean noRedirectToLogoutUrl;

  /**
   * False when the JSON omits the key, which sends WebBridge down the cookie-clearing path.
   */
  public final boolean isNoRedirectToLogoutUrl() {
    return noRedirectToLogoutUrl;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof UserSignOut)) {
      return false;
    }
    final UserSignOut signOut = (UserSignOut) other;
    if (!Intrinsics.areEqual(type, signOut.type)) {
      return false;
    }
    return noRedirectToLogoutUrl == signOut.noRedirectToLogoutUrl;
  }

  @Override
  public int hashCode() {
    int result = type.hashCode();
    // A true flag adds 1 after the type hash is multiplied by 31.
    result = 31 * result + (noRedirectToLogoutUrl ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder result = new StringBuilder();
    result.append("UserSignOut(type=");
    result.append(type);
    result.append(", noRedirectToLogoutUrl=");
    result.append(noRedirectToLogoutUrl);
    result.append(')');
    return result.toString();
  }
}
