/*
 * Supplies an access token string on demand to its callers.
 */
package app.auth;

public interface TokenSource {
    String getToken();
}
