package d.b.a.b.k;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' Task (not served by any registry here): a result that arrives
 * once (nothing here fails a task); listeners run when it arrives, or at once when it already has.
 */
public final class i_2<T> {
    private final List<d_2> listeners = new ArrayList<>();
    private boolean complete;
    private T result;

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
        return complete;
    }

    /** getException */
    public Exception h() {
        return null;
    }

    /** getResult */
    public synchronized T i() {
        return result;
    }

    void complete(T value) {
        List<d_2> waiting;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (d_2 listener : waiting) {
            listener.a(this);
        }
    }
}
