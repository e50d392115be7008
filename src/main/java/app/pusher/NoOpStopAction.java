/*
 * Runs no code when invoked, so a subscriber can use it where an action is required.
 */
package app.pusher;

public final class NoOpStopAction implements io.reactivex.functions.Action {
    public static final NoOpStopAction INSTANCE = new NoOpStopAction();

    public NoOpStopAction() {
    }

    @Override
    public final void run() {
    }
}
