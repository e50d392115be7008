package app.pusher;

public final class UpdateCompletedLogger implements io.reactivex.functions.Action {
    public static final UpdateCompletedLogger INSTANCE = new UpdateCompletedLogger();

    public UpdateCompletedLogger() {
    }

    @Override
    public final void run() {
        n.a.a.a_4.a("Update completed");
    }
}
