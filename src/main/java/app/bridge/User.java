/*
 * Holds the signed-in user that Gson reads from the user object of a userUpdate message: id,
 * email, name, language and access token. Only the token has a getter, while equals, hashCode and
 * toString cover all five fields and handle a null in each.
 */
package app.bridge;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class User {
  @SerializedName("id")
  private String id;
  @SerializedName("email")
  private String email;
  @SerializedName("name")
  private String name;
  @SerializedName("language")
  private String language;
  @SerializedName("accessToken")
  private String accessToken;

  /**
   * WebBridge calls this to log whether a token is present, not its value.
   */
  public final String getAccessToken() {
    return accessToken;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof User)) {
      return false;
    }
    final User user = (User) other;
    if (!Intrinsics.areEqual(id, user.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(email, user.email)) {
      return false;
    }
    if (!Intrinsics.areEqual(name, user.name)) {
      return false;
    }
    if (!Intrinsics.areEqual(language, user.language)) {
      return false;
    }
    if (!Intrinsics.areEqual(accessToken, user.accessToken)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A null field counts as 0; for example, an all-null user hashes to 0 because 31*0+0 stays 0
    // through every step.
    int result = id == null ? 0 : id.hashCode();
    result = 31 * result + (email == null ? 0 : email.hashCode());
    result = 31 * result + (name == null ? 0 : name.hashCode());
    result = 31 * result + (language == null ? 0 : language.hashCode());
    result = 31 * result + (accessToken == null ? 0 : accessToken.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Lists the fields in declaration order in the form User(id=..., email=..., ...).
    final StringBuilder result = new StringBuilder();
    result.append("User(id=");
    result.append(id);
    result.append(", email=");
    result.append(email);
    result.append(", name=");
    result.append(name);
    result.append(", language=");
    result.append(language);
    result.append(", accessToken=");
    result.append(accessToken);
    result.append(')');
    return result.toString();
  }
}
