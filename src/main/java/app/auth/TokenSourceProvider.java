/*
 * Yields a TokenSource from which an access token can be read.
 */
package app.auth;

public interface TokenSourceProvider {
    TokenSource getTokenSource();
}
