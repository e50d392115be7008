/*
 * Supplies the current locale code; ForcedLocaleStore implements it from stored preferences.
 */
package app.bridge;

public interface LocaleProvider {

  String getLocale();
}
