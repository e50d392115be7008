package app.pusher;

public final class NoOpStopAction implements f.b.q.a {
    public static final NoOpStopAction INSTANCE = new NoOpStopAction();

    public NoOpStopAction() {
    }

    @Override
    public final void run() {
    }
}
