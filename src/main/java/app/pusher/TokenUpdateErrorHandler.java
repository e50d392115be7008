/*
 * Logs only the message of a failed token upload; TokenChangeFunction passes it as the error
 * callback.
 */
package app.pusher;

import timber.log.Timber;
public final class TokenUpdateErrorHandler implements io.reactivex.functions.Consumer {
    public static final TokenUpdateErrorHandler INSTANCE = new TokenUpdateErrorHandler();

    public TokenUpdateErrorHandler() {
    }

    @Override
    public final void accept(Object error) {
        // The stack trace is dropped, and a value that is not a Throwable fails the cast.
        Timber.e(((Throwable) error).getMessage());
    }
}
