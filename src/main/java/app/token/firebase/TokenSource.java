/*
 * Feeds a Single with the messaging token. subscribe takes the token task from the instance-id
 * component when there is one, or else runs a token issue job on the messaging executor. It then
 * hands the task's outcome to TokenCompleteListener, which settles the emitter.
 */
package app.token.firebase;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TokenIssueRunnable;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class TokenSource implements SingleOnSubscribe {
    public static final TokenSource INSTANCE = new TokenSource();

    @Override
    public final void subscribe(SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        FirebaseInstanceIdInternal instanceId = messaging.instanceId;
        Task tokenTask;
        if (instanceId != null) {
            tokenTask = instanceId.getTokenTask();
        } else {
            TaskCompletionSource taskSource = new TaskCompletionSource<>();
            messaging.executor.execute(new TokenIssueRunnable(messaging, taskSource));
            tokenTask = taskSource.getTask();
        }
        // With no executor given, Play services calls the listener on the main thread, so the
        // emitter is settled there.
        tokenTask.addOnCompleteListener(new TokenCompleteListener(emitter));
    }
}
