/*
 * Holds one navigation entry as Gson maps it from the JSON keys key, app, translation and
 * isActive, with value equality over all four fields. Only deserialization sets the fields, and
 * app has no getter.
 */
package app.bridge;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationElement {

  @SerializedName("key")
  private String key;
  @SerializedName("app")
  private int app;
  @SerializedName("translation")
  private String translation;
  @SerializedName("isActive")
  private boolean isActive;

  public final String getKey() {
    return key;
  }

  public final String getTranslation() {
    return translation;
  }

  public final boolean isActive() {
    return isActive;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NavigationElement)) {
      return false;
    }
    final NavigationElement element = (NavigationElement) other;
    // Intrinsics.areEqual treats two nulls as equal, so null keys or translations compare without
    // throwing.
    if (!Intrinsics.areEqual(key, element.key)) {
      return false;
    }
    if (app != element.app) {
      return false;
    }
    if (!Intrinsics.areEqual(translation, element.translation)) {
      return false;
    }
    return isActive == element.isActive;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order with multiplier 31; for example, isActive true adds 1
    // at the last step.
    int result = key.hashCode();
    result = 31 * result + Integer.hashCode(app);
    result = 31 * result + translation.hashCode();
    result = 31 * result + (isActive ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints every field, including app, which has no getter.
    final StringBuilder result = new StringBuilder();
    result.append("NavigationElement(key=");
    result.append(key);
    result.append(", app=");
    result.append(app);
    result.append(", translation=");
    result.append(translation);
    result.append(", isActive=");
    result.append(isActive);
    result.append(')');
    return result.toString();
  }
}
