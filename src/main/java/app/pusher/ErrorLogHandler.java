package app.pusher;

public final class ErrorLogHandler implements io.reactivex.functions.Consumer {
    public static final ErrorLogHandler INSTANCE = new ErrorLogHandler();

    public ErrorLogHandler() {
    }

    @Override
    public final void accept(Object obj) {
        n.a.a.a_4.b(((Throwable) obj).getMessage());
    }
}
