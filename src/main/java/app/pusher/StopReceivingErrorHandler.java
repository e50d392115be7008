package app.pusher;

public final class StopReceivingErrorHandler implements io.reactivex.functions.Consumer {
    public static final StopReceivingErrorHandler INSTANCE = new StopReceivingErrorHandler();

    public StopReceivingErrorHandler() {
    }

    @Override
    public final void accept(Object obj) {
        n.a.a.a_4.d((Throwable) obj, "Error in stopReceivingNotifications()");
    }
}
