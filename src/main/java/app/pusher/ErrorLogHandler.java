/*
 * Logs only the message of a thrown error at error level, so the stack trace is not recorded.
 */
package app.pusher;

import timber.log.Timber;
public final class ErrorLogHandler implements io.reactivex.functions.Consumer {
    public static final ErrorLogHandler INSTANCE = new ErrorLogHandler();

    public ErrorLogHandler() {
    }

    @Override
    public final void accept(Object error) {
        // Any value that is not a Throwable fails here with a ClassCastException.
        Timber.e(((Throwable) error).getMessage());
    }
}
