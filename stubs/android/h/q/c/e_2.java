package h.q.c;

/**
 * Stand-in under the shrunk name that the code calls: Kotlin's DefaultConstructorMarker, the
 * marker type of synthetic constructors. It is never instantiated; callers pass null.
 */
public final class e_2 {
    private e_2() {
    }
}
