package app.pusher;

public final class StopReceivingErrorHandler implements f.b.q.b_2 {
    public static final StopReceivingErrorHandler INSTANCE = new StopReceivingErrorHandler();

    public StopReceivingErrorHandler() {
    }

    @Override
    public final void c(Object obj) {
        n.a.a.a_4.d((Throwable) obj, "Error in stopReceivingNotifications()");
    }
}
