package d.b.a.b.k;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' Task (not served by any registry here): a result or an exception
 * that arrives once; listeners run when it arrives, or at once when it already has.
 */
public final class i_2<T> {
    private final List<d_2> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /** addOnCompleteListener */
    public i_2<T> b(d_2 listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.a(this);
        return this;
    }

    /** isSuccessful */
    public synchronized boolean m() {
        return complete && exception == null;
    }

    /** getException */
    public synchronized Exception h() {
        return exception;
    }

    /** getResult */
    public synchronized T i() {
        return result;
    }

    void complete(T value, Exception error) {
        List<d_2> waiting;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (d_2 listener : waiting) {
            listener.a(this);
        }
    }
}
