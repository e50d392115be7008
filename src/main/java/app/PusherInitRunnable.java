/*
 * Resets push state in order: it pops the fragment back stack, refreshes the instance id, asks
 * TokenUpdater to update the token for this installation, and runs TokenClearAction. The update
 * runs on io, reports on the main thread and is tracked in the registrar's CompositeDisposable.
 * The registrar comes from PusherComponentHolder, looked up twice, and IllegalStateException
 * follows when the second lookup finds none.
 */
package app;

import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.pusher.ErrorLogHandler;
import app.pusher.InstanceIdProvider;
import app.pusher.NoOpStopAction;
import app.pusher.PushRegistrar;
import app.pusher.PusherComponentHolder;
import app.pusher.StopReceivingErrorHandler;
import app.pusher.TokenClearAction;
import app.pusher.UpdateCompletedLogger;
import app.token.update.TokenUpdater;

import androidx.fragment.app.FragmentManager;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import no.zenronix.tenant.components.MainActivity;

public final class PusherInitRunnable implements Runnable {
    public final MainActivity activity;

    public PusherInitRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        PushRegistrar registrar = null;
        // Pops the whole back stack.
        fragmentManager.popBackStack();
        InstanceIdProvider instanceIdProvider = activity.instanceIdProvider;
        // Filled by MainActivityMembersInjector; before injection this throws
        // UninitializedPropertyAccessException.
        if (instanceIdProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instanceIdProvider");
            throw null;
        }
        instanceIdProvider.refreshInstanceId();
        AppComponent component = PusherComponentHolder.component;
        if (component != null) {
            PushRegistrar pusher = ((AppComponentImpl) component).pushRegistrar();
            if (pusher != null) {
                CompositeDisposable disposables = pusher.disposables;
                TokenUpdater tokenUpdater = pusher.tokenUpdateInteractor;
                String appInstallationId = pusher.appInstallationId;
                if (appInstallationId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appInstallationId");
                    throw null;
                }
                Completable tokenUpdate = tokenUpdater.updateToken("", appInstallationId, pusher.firebaseProjectSlug)
                        .subscribeOn(Schedulers.io());
                Scheduler mainThreadScheduler = AndroidSchedulers.mainThread();
                Objects.requireNonNull(mainThreadScheduler, "scheduler == null");
                Objects.requireNonNull(tokenUpdate);
                // observeOn delivers completion and errors to UpdateCompletedLogger and
                // ErrorLogHandler on the main thread.
                Disposable disposable = tokenUpdate.observeOn(mainThreadScheduler)
                        .subscribe(UpdateCompletedLogger.INSTANCE, ErrorLogHandler.INSTANCE);
                // Keeping the Disposable in the registrar's composite lets the registrar cancel
                // this update along with its other work.
                disposables.add(disposable);
            }
        }
        AppComponent clearingComponent = PusherComponentHolder.component;
        if (clearingComponent != null) {
            PushRegistrar pusher = ((AppComponentImpl) clearingComponent).pushRegistrar();
            if (pusher != null) {
                TokenClearAction tokenClearAction = new TokenClearAction(pusher);
                // fromAction defers TokenClearAction until subscription; the update and the
                // clearing run as separate chains, so their order on the io pool is not fixed.
                Completable clearing = Completable.fromAction(tokenClearAction).subscribeOn(Schedulers.io());
                clearing.subscribe(NoOpStopAction.INSTANCE, StopReceivingErrorHandler.INSTANCE);
                registrar = pusher;
            }
        }
        // Only the clearing block sets registrar, so a failed second lookup throws even if the
        // update has already started.
        if (registrar == null) {
            throw new IllegalStateException("Pusher is not initialized. You have to call Pusher.initialize(app) first.");
        }
    }
}
