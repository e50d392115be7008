package app.pusher;

public final class ErrorLogHandler implements f.b.q.b_2 {
    public static final ErrorLogHandler INSTANCE = new ErrorLogHandler();

    public ErrorLogHandler() {
    }

    @Override
    public final void c(Object obj) {
        n.a.a.a_4.b(((Throwable) obj).getMessage());
    }
}
