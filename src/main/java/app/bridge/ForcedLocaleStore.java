/*
 * Keeps a locale code in a private SharedPreferences file and serves it through LocaleProvider.
 * The file is opened on first use by a lazy factory that reads the context field. The constructor
 * stores defaultLocale, so getLocale returns it until setForcedLocale stores another code.
 */
package app.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForcedLocaleStore implements LocaleProvider {

  public final Context context;
  public final String defaultLocale;
  public final Lazy preferences
      = kotlin.LazyKt.lazy(new PreferencesFactory());

  @Override
  public String getLocale() {
    String forcedLocale = ((SharedPreferences) preferences.getValue())
        .getString("FORCED_LOCALE", defaultLocale);
    if (forcedLocale == null) {
      forcedLocale = defaultLocale;
    }
    return forcedLocale;
  }

  public boolean setForcedLocale(final String localeCode) {
    // commit writes synchronously and returns false if the write failed.
    return ((SharedPreferences) preferences
        .getValue())
        .edit()
        .putString("FORCED_LOCALE", localeCode)
        .commit();
  }

  public ForcedLocaleStore(final Context context,
      final String defaultLocale) {
    this.context = context;
    this.defaultLocale = defaultLocale;
    // context is assigned first because the lazy factory reads it when this first call touches
    // preferences.
    setForcedLocale(defaultLocale);
  }

  /**
   * Lazily opens the preferences file that holds the forced locale.
   */
  private final class PreferencesFactory
      extends Lambda implements Function0 {

    @Override
    public Object invoke() {
      return context.getSharedPreferences(
          "FORCED_LOCALE_PREFERENCES",
          Context.MODE_PRIVATE
      );
    }

    PreferencesFactory() {
      // Arity 0 matches Function0; invoke runs once, on the first getValue.
      super(0);
    }
  }
}
