package app.pusher;

import android.content.Context;

import app.di.component.AppComponent;
import app.di.holder.AppComponentHolder;

/**
 * Static slot that is null until assigned at startup.
 */
public final class PusherComponentHolder {
  public static AppComponent component;

  /**
   * Holds the app component, so the push registrar can be reached once a login is seen.
   */
  public static void setPusherComponent(Context context) {
    component = AppComponentHolder.getAppComponent(context);
  }
}
