package app.pusher;

public final class StartReceivingErrorHandler implements io.reactivex.functions.Consumer {
    public static final StartReceivingErrorHandler INSTANCE = new StartReceivingErrorHandler();

    public StartReceivingErrorHandler() {
    }

    @Override
    public final void accept(Object obj) {
        n.a.a.a_4.d((Throwable) obj, "Error in startReceivingNotifications()");
    }
}
