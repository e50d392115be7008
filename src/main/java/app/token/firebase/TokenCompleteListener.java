package app.token.firebase;

import d.b.a.b.k.i_2;

import f.b.k_2;

/**
 * Passes the outcome of the messaging token task on to the emitter.
 */
public final class TokenCompleteListener implements d.b.a.b.k.d_2 {

    /**
     * Treated as a create emitter, so any other kind of emitter fails the casts.
     */
    public final k_2 emitter;

    public TokenCompleteListener(k_2 emitter){
        this.emitter = emitter;
    }

    @Override
    public final void a(i_2 task) {
        k_2 emitter = this.emitter;
        h.q.c.i_2.f(emitter, "$emitter");
        h.q.c.i_2.f(task, "task");

        // A failed task with no exception logs the failure but never signals the emitter, so the
        // subscriber is left waiting.
        if(!task.m()) {
            n.a.a.a_4.a("TOKEN_FAILED");
            Exception exception = task.h();
            if (exception != null) {
                Throwable throwable = exception.fillInStackTrace();
                ((f.b.r.d.d.a.a_2) emitter).a(throwable);
            }
        } else {
            String token = (String) task.i();
            n.a.a.a_4.a("TOKEN_SUCCESS");
            f.b.r.d.d.a.a_2 createEmitter = (f.b.r.d.d.a.a_2) emitter;
            Object current = createEmitter.get();
            f.b.r.a.b_2 disposed = f.b.r.a.b_2.DISPOSED;
            // The first getAndSet to disposed settles the emitter, so a second result is ignored.
            if (current != disposed) {
                f.b.o.b_2 previous = (f.b.o.b_2) createEmitter.getAndSet(disposed);
                if (previous != disposed) {
                    try {
                        // A null token is sent on as an error rather than as a success value.
                        if (token == null) {
                            createEmitter.m.a(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                        } else {
                            createEmitter.m.c(token);
                        }
                    } finally {
                        // Runs even when delivery throws, so the stored resource is always
                        // released.
                        if (previous != null) {
                            previous.e();
                        }
                    }
                }
            }
        }
    }
}
