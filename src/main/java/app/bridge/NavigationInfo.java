/*
 * Wraps the list Gson reads from the navigationElements JSON array, which WebBridge passes to the
 * reducer. Equality and hash delegate to the list, so two infos match when their elements match
 * pairwise in order.
 */
package app.bridge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationInfo {

  @SerializedName("navigationElements")
  private final List<NavigationElement> navigationElements;

  public NavigationInfo(final List<NavigationElement> navigationElements) {
    this.navigationElements = navigationElements;
  }

  public final List<NavigationElement> getElements() {
    return navigationElements;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NavigationInfo)) {
      return false;
    }
    final NavigationInfo info = (NavigationInfo) other;
    if (!Intrinsics.areEqual(navigationElements, info
        .navigationElements)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A null list hashes to 0, in line with equals treating two null lists as equal.
    return navigationElements == null ? 0 : navigationElements.hashCode();
  }

  @Override
  public String toString() {
    final StringBuilder result = new StringBuilder();
    result.append("NavigationInfo(navigationElements=");
    result.append(navigationElements);
    result.append(')');
    return result.toString();
  }
}
