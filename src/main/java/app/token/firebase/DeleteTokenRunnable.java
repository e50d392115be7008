/*
 * Deletes the messaging token and blocks until that finishes, as an RxJava Action that
 * FirebaseTokenRepository wraps in a Completable or runs directly. run picks one of three paths,
 * and each yields a Task. If the instance-id component is present, its delete runs on the
 * messaging executor. If no token is stored, an already-finished task is used. Otherwise the
 * delete runs on a one-off network thread. The closing await then holds the caller's thread until
 * that task is done.
 */
package app.token.firebase;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.NetworkTokenDeleteRunnable;
import com.google.firebase.messaging.TokenDeleteRunnable;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DeleteTokenRunnable implements io.reactivex.functions.Action {

    public final FirebaseTokenRepository tokenRepository;

    public DeleteTokenRunnable(FirebaseTokenRepository tokenRepository){
        this.tokenRepository = tokenRepository;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(this.tokenRepository);
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        TaskCompletionSource taskSource;
        Task deleteTask;
        if (messaging.instanceId != null) {
            taskSource = new TaskCompletionSource<>();
            messaging.executor.execute(new TokenDeleteRunnable(messaging, taskSource));
            deleteTask = taskSource.getTask();
        } else if (messaging.storedToken() == null) {
            deleteTask = Tasks.forResult(null);
        } else {
            taskSource = new TaskCompletionSource<>();
            ExecutorService networkIo = Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io"));
            networkIo.execute(new NetworkTokenDeleteRunnable(messaging, taskSource));
            // Shutdown still lets the queued delete finish; it only ends the thread afterwards, so
            // no idle thread is left behind per call.
            networkIo.shutdown();
            deleteTask = taskSource.getTask();
        }
        Intrinsics.checkNotNullExpressionValue(deleteTask, "getInstance().deleteToken()");
        // Waits for the deletion, so the action ends only once the token is gone.
        Tasks.await(deleteTask);
    }
}
