/*
 * Runs no code when invoked, so a subscriber can use it where an action is required.
 */
package app.pusher;

public final class NoOpStartAction implements io.reactivex.functions.Action {
    public static final NoOpStartAction INSTANCE = new NoOpStartAction();

    public NoOpStartAction() {
    }

    @Override
    public final void run() {
    }
}
