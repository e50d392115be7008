package app.pusher;

import app.di.component.AppComponent;

/**
 * Static slot that is null until assigned at startup.
 */
public final class PusherComponentHolder {
  public static AppComponent pusherComponent;
}
