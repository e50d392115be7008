/*
 * Picks the app language from the device's locale list and wraps it, together with the application
 * context, in a ForcedLocaleStore.
 */
package app.di.module;

import android.content.Context;
import android.content.res.Resources;
import android.os.LocaleList;

import tenant.mobile.flavor.app.AppConfig;
import app.bridge.ForcedLocaleStore;

import java.util.Objects;

import javax.inject.Provider;

public final class LocaleProvider implements Provider<ForcedLocaleStore> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public LocaleProvider(
      AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ForcedLocaleStore get() {
    Context context = contextProvider.get();

    // Reads the device-wide locale list through system resources, in the user's order of
    // preference.
    LocaleList locales = Resources.getSystem().getConfiguration().getLocales();

    // Use the first OS locale whose language is supported
    for (int i = 0, length = locales.size(); i < length; i++) {
      String foundLocale = null;
      for (String language : AppConfig.supportedLanguages) {
        if (Objects.equals(language, locales.get(i).getLanguage())) {
          foundLocale = language;
          break;
        }
      }

      // For example, device locales de then en: de matches nothing, then en matches and is
      // returned.
      if (!(foundLocale == null || foundLocale.length() == 0)) {
        return new ForcedLocaleStore(context, foundLocale);
      }
    }

    // For example, device locales de and fr match no supported language, so this falls back to nb.
    return new ForcedLocaleStore(context, AppConfig.supportedLanguages.get(0));
  }
}
