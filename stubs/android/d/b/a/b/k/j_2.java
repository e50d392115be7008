package d.b.a.b.k;

/**
 * Stand-in for Play services' TaskCompletionSource (not served by any registry here): the side
 * that completes its task.
 */
public final class j_2<T> {
    public final i_2<T> a_4 = new i_2<>();

    public void setResult(T result) {
        a_4.complete(result);
    }
}
