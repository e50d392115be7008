package app.pusher;

public final class TokenUpdateErrorHandler implements io.reactivex.functions.Consumer {
    public static final TokenUpdateErrorHandler INSTANCE = new TokenUpdateErrorHandler();

    public TokenUpdateErrorHandler() {
    }

    @Override
    public final void accept(Object obj) {
        n.a.a.a_4.b(((Throwable) obj).getMessage());
    }
}
