package app.pusher;

public final class TokenUpdateErrorHandler implements f.b.q.b_2 {
    public static final TokenUpdateErrorHandler INSTANCE = new TokenUpdateErrorHandler();

    public TokenUpdateErrorHandler() {
    }

    @Override
    public final void c(Object obj) {
        n.a.a.a_4.b(((Throwable) obj).getMessage());
    }
}
