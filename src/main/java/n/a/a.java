/*
 * Fans out log-style calls: a_4 is a dispatcher that forwards each of its four methods to every
 * b_2 in the shared array b, which starts empty. Each call reads b once, so assigning a new array
 * (the field is volatile) takes effect from the next call without disturbing one already in
 * progress.
 */
package n.a;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Arrays;

public final class a {
    public static final a_2 a_4 = new a_2(null);
    /**
     * Swapped as a whole rather than changed in place; it starts as an empty array, so calls on
     * a_4 do nothing until something assigns it.
     */
    public static volatile b_2[] b;

    static {
        new ArrayList<>();
        b = new b_2[0];
    }

    public abstract static class b_2 {
        public b_2() {
            new ThreadLocal<>();
        }

        public abstract void a(String message, Object... args);

        public abstract void b(String message, Object... args);

        public abstract void c(Throwable throwable, String message, Object... args);

        public abstract void d(Throwable throwable, String message, Object... args);
    }

    /**
     * Hands every call on to each tree currently stored in {@link a#b}.
     */
    public static final class a_2 extends b_2 {
        public a_2(DefaultConstructorMarker marker) {
        }

        @Override
        public void a(String message, Object... args) {
            // Read once into a local so the loop sees one consistent array even if b is replaced
            // during the call.
            b_2[] trees = a.b;

            for (b_2 tree : trees) {
                // Each tree gets its own copy of the args array, so one tree changing its elements
                // can't affect the next; a null args throws NullPointerException here.
                tree.a(message, Arrays.copyOf(args, args.length));
            }
        }

        @Override
        public void b(String message, Object... args) {
            b_2[] trees = a.b;

            for (b_2 tree : trees) {
                tree.b(message, Arrays.copyOf(args, args.length));
            }
        }

        @Override
        public void c(Throwable throwable, String message, Object... args) {
            b_2[] trees = a.b;

            for (b_2 tree : trees) {
                tree.c(throwable, message, Arrays.copyOf(args, args.length));
            }
        }

        @Override
        public void d(Throwable throwable, String message, Object... args) {
            b_2[] trees = a.b;

            for (b_2 tree : trees) {
                tree.d(throwable, message, Arrays.copyOf(args, args.length));
            }
        }
    }
}
