package app.pusher;

import timber.log.Timber;
public final class StopReceivingErrorHandler implements io.reactivex.functions.Consumer {
    public static final StopReceivingErrorHandler INSTANCE = new StopReceivingErrorHandler();

    public StopReceivingErrorHandler() {
    }

    @Override
    public final void accept(Object obj) {
        Timber.e((Throwable) obj, "Error in stopReceivingNotifications()");
    }
}
