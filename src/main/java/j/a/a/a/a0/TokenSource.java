package j.a.a.a.a0;

/**
 * Supplies an access token string.
 */
public interface TokenSource {
    String getToken();
}
