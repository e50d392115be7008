/*
 * Carries the whole userUpdate message as Gson reads it: the type string and the nested User,
 * which WebBridge hands to the reducer. Equality compares both fields null-safely.
 */
package app.bridge;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfo {

  @SerializedName("type")
  private String type;
  @SerializedName("user")
  private User user;

  public final String getType() {
    return type;
  }

  /**
   * Null when the message has no user object; WebBridge checks for that before logging.
   */
  public final User getUser() {
    return user;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof UserInfo)) {
      return false;
    }
    final UserInfo info = (UserInfo) other;
    if (!Intrinsics.areEqual(type, info.type)) {
      return false;
    }
    if (!Intrinsics.areEqual(user, info.user)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes type, then user, with multiplier 31, so the result depends on User.hashCode.
    int result = type.hashCode();
    result = 31 * result + user.hashCode();
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder result = new StringBuilder();
    result.append("Info(type=");
    result.append(type);
    result.append(", user=");
    result.append(user);
    result.append(')');
    return result.toString();
  }
}
