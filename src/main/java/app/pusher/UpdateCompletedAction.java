/*
 * Logs at debug level when a token upload completes; TokenChangeFunction uses it as the success
 * callback.
 */
package app.pusher;

import timber.log.Timber;
public final class UpdateCompletedAction implements io.reactivex.functions.Action {
    public static final UpdateCompletedAction INSTANCE = new UpdateCompletedAction();

    public UpdateCompletedAction() {
    }

    @Override
    public final void run() {
        Timber.d("Update completed");
    }
}
