/*
 * Logs the same debug message as UpdateCompletedAction each time it is run.
 */
package app.pusher;

import timber.log.Timber;
public final class UpdateCompletedLogger implements io.reactivex.functions.Action {
    public static final UpdateCompletedLogger INSTANCE = new UpdateCompletedLogger();

    public UpdateCompletedLogger() {
    }

    @Override
    public final void run() {
        Timber.d("Update completed");
    }
}
