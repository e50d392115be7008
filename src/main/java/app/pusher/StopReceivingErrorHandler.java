/*
 * Logs an error from stopping receipt of notifications, passing the Throwable so its stack trace
 * is kept.
 */
package app.pusher;

import timber.log.Timber;
public final class StopReceivingErrorHandler implements io.reactivex.functions.Consumer {
    public static final StopReceivingErrorHandler INSTANCE = new StopReceivingErrorHandler();

    public StopReceivingErrorHandler() {
    }

    @Override
    public final void accept(Object error) {
        Timber.e((Throwable) error, "Error in stopReceivingNotifications()");
    }
}
