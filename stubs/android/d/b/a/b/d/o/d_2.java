package d.b.a.b.d.o;

import d.b.a.b.k.j_2;

/**
 * Stand-in for Play services' Tasks (not served by any registry here).
 */
public final class d_2 {
    private d_2() {
    }

    /** forResult: a task already completed with the value. */
    public static <T> d.b.a.b.k.i_2<T> e(T result) {
        j_2<T> taskSource = new j_2<>();
        taskSource.setResult(result);
        return taskSource.a_4;
    }

    /** await: waits until the task is complete and gives its result. */
    public static <T> T a(d.b.a.b.k.i_2<T> task) {
        java.util.concurrent.CompletableFuture<T> result = new java.util.concurrent.CompletableFuture<>();
        task.b(completed -> result.complete(task.i()));
        return result.join();
    }
}
