package app.pusher;

public final class NoOpStartAction implements f.b.q.a {
    public static final NoOpStartAction INSTANCE = new NoOpStartAction();

    public NoOpStartAction() {
    }

    @Override
    public final void run() {
    }
}
