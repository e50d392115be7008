package j.a.a.a.a0;

/**
 * Returns a token source, or null if none is available.
 */
public interface TokenSourceProvider {
    TokenSource getTokenSource();
}
