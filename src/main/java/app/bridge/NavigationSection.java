/*
 * Names navigation sections, each carrying a fixed string code; the companion instance is empty
 * and adds no lookup.
 */
package app.bridge;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum NavigationSection {
  HOME("99"),
  COMMUNICATION("12"),
  CONTACTS("11"),
  STORES("13"),
  GROUPS("10"),
  TENANTS("9");

  public static final Companion companion = new Companion(null);
  public final String code;

  NavigationSection(final String code) {
    this.code = code;
  }

  public static final class Companion {
    public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
    }
  }
}
