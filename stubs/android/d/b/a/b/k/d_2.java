package d.b.a.b.k;

/**
 * Stand-in for Play services' task completion listener (not served by any registry here).
 */
public interface d_2 {
    void a(i_2 task);
}
