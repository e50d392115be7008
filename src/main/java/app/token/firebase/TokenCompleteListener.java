package app.token.firebase;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.SingleEmitter;

/**
 * Passes the outcome of the messaging token task on to the emitter.
 */
public final class TokenCompleteListener implements OnCompleteListener {

    public final SingleEmitter emitter;

    public TokenCompleteListener(SingleEmitter emitter){
        this.emitter = emitter;
    }

    @Override
    public final void onComplete(Task task) {
        SingleEmitter emitter = this.emitter;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(task, "task");

        // A failed task with no exception logs the failure but never signals the emitter, so the
        // subscriber is left waiting.
        if(!task.isSuccessful()) {
            Timber.d("TOKEN_FAILED");
            Exception exception = task.getException();
            if (exception != null) {
                Throwable throwable = exception.fillInStackTrace();
                emitter.onError(throwable);
            }
        } else {
            String token = (String) task.getResult();
            Timber.d("TOKEN_SUCCESS");
            // The first result settles the emitter, so a second one is ignored; a null token is sent
            // on as an error rather than as a success value.
            emitter.onSuccess(token);
        }
    }
}
