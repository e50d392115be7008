package app.pusher;

public final class UpdateCompletedAction implements io.reactivex.functions.Action {
    public static final UpdateCompletedAction INSTANCE = new UpdateCompletedAction();

    public UpdateCompletedAction() {
    }

    @Override
    public final void run() {
        n.a.a.a_4.a("Update completed");
    }
}
