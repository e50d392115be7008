/*
 * Logs an error from starting to receive notifications, passing the Throwable so its stack trace
 * is kept.
 */
package app.pusher;

import timber.log.Timber;
public final class StartReceivingErrorHandler implements io.reactivex.functions.Consumer {
    public static final StartReceivingErrorHandler INSTANCE = new StartReceivingErrorHandler();

    public StartReceivingErrorHandler() {
    }

    @Override
    public final void accept(Object error) {
        Timber.e((Throwable) error, "Error in startReceivingNotifications()");
    }
}
