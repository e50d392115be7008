package app.pusher;

public final class StartReceivingErrorHandler implements f.b.q.b_2 {
    public static final StartReceivingErrorHandler INSTANCE = new StartReceivingErrorHandler();

    public StartReceivingErrorHandler() {
    }

    @Override
    public final void c(Object obj) {
        n.a.a.a_4.d((Throwable) obj, "Error in startReceivingNotifications()");
    }
}
