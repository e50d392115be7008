/*
 * Reacts to each new user state: when the user has an access token, it requests the notification
 * permission where needed, saves the token in the pref_auth preferences and starts push
 * registration. Registration fetches the instance token on the RxJava io scheduler and hands it to
 * TokenChangeFunction, whose completable is subscribed with fixed handlers. The registrar comes
 * from the static PusherComponentHolder, which must be set up before a logged-in state arrives, or
 * the observer throws.
 */
package app;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import app.auth.AuthManager;
import app.bridge.User;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.pusher.NoOpStartAction;
import app.pusher.PushRegistrar;
import app.pusher.PusherComponentHolder;
import app.pusher.StartReceivingErrorHandler;
import app.pusher.TokenChangeFunction;
import app.ui.state.UserState;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import no.zenronix.tenant.components.MainActivity;

public final class LoginSuccessObserver implements Observer {
    public final MainActivity activity;

    public LoginSuccessObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object value) {
        MainActivity activity = this.activity;
        UserState state = (UserState) value;
        User user = state.user;
        PushRegistrar registrar = null;
        // A null user or a null token skips every step, including the check that the pusher
        // exists.
        if ((user == null ? null : user.getAccessToken()) != null) {
            // From Android 13 on the notification permission is requested at runtime.
            if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)) {
                // The result comes later through the activity's permission-result callback with
                // request code 23; the steps below do not wait for it.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 23);
            }
            AuthManager authManager = AuthManager.Companion.getInstance(activity);
            String accessToken = state.user.getAccessToken();
            Context context = authManager.context;
            // apply writes asynchronously.
            SharedPreferences sharedPreferences = context.getSharedPreferences("pref_auth", Context.MODE_PRIVATE);
            sharedPreferences.edit().putString("pref_auth.access_token", accessToken).apply();
            AppComponent component = PusherComponentHolder.component;
            // A null component or a null registrar leaves registrar null, which the final check
            // turns into an exception.
            if (component != null) {
                PushRegistrar pusher = ((AppComponentImpl) component).pushRegistrar();
                if (pusher != null) {
                    Single<String> instanceId = pusher.instanceIdProvider.getToken();
                    Scheduler ioScheduler = Schedulers.io();
                    Objects.requireNonNull(instanceId);
                    Objects.requireNonNull(ioScheduler, "scheduler is null");
                    // subscribeOn moves the token fetch onto the io pool.
                    Single<String> subscribedInstanceId = instanceId.subscribeOn(ioScheduler);
                    TokenChangeFunction tokenChangeFunction = new TokenChangeFunction(pusher);
                    // The token the Single emits goes to TokenChangeFunction, which returns the
                    // completable that does the registration.
                    Completable registration = subscribedInstanceId.flatMapCompletable(tokenChangeFunction);
                    // The returned Disposable is not kept, so this registration cannot be
                    // cancelled here and runs until it completes or fails.
                    registration.subscribe(NoOpStartAction.INSTANCE, StartReceivingErrorHandler.INSTANCE);
                    registrar = pusher;
                }
            }
            if (registrar == null) {
                throw new IllegalStateException("Pusher is not initialized. You have to call Pusher.initialize(app) first.");
            }
        }
    }
}
