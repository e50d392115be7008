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

import c.m.b.e0;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import no.zenronix.tenant.components.MainActivity;

/**
 * Runs the logout cleanup for push: pops every fragment, refreshes the instance id, sends an empty
 * token for this installation, then clears the registrar's token.
 */
public final class PusherInitRunnable implements Runnable {
    public final MainActivity activity;

    public PusherInitRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        e0 fragmentManager = activity.r();
        PushRegistrar registrar = null;
        // Pops the whole back stack.
        fragmentManager.A(fragmentManager.new n_2(null, -1, 0), false);
        InstanceIdProvider instanceIdProvider = activity.instanceIdProvider;
        // A null provider means injection never ran, so this throws instead of going on.
        if (instanceIdProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instanceIdProvider");
            throw null;
        }
        instanceIdProvider.refreshInstanceId();
        AppComponent component = PusherComponentHolder.component;
        if (component != null) {
            PushRegistrar pusher = ((AppComponentImpl) component).pushRegistrar();
            if (pusher != null) {
                f.b.o.a disposables = pusher.disposables;
                TokenUpdater tokenUpdater = pusher.tokenUpdater;
                String appInstallationId = pusher.appInstallationId;
                if (appInstallationId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appInstallationId");
                    throw null;
                }
                // An empty token string is sent with the installation id, and the update is
                // subscribed on the io scheduler.
                f.b.a tokenUpdate = tokenUpdater.updateToken("", appInstallationId, pusher.tokenMetadata)
                        .d(f.b.t.a.a_4);
                f.b.i_2 mainThreadScheduler = f.b.n.a.a.a_4;
                Objects.requireNonNull(mainThreadScheduler, "scheduler == null");
                Objects.requireNonNull(tokenUpdate);
                // Completion is observed on the main thread; the subscription is kept in the
                // registrar's disposables.
                f.b.o.b_2 disposable = new f.b.r.d.a.d_2(tokenUpdate, mainThreadScheduler)
                        .b(UpdateCompletedLogger.INSTANCE, ErrorLogHandler.INSTANCE);
                disposables.b(disposable);
            }
        }
        // The holder is read a second time, so each step checks on its own whether the component
        // exists.
        AppComponent component2 = PusherComponentHolder.component;
        if (component2 != null) {
            PushRegistrar pusher = ((AppComponentImpl) component2).pushRegistrar();
            if (pusher != null) {
                TokenClearAction tokenClearAction = new TokenClearAction(pusher);
                f.b.a clearing = new f.b.r.d.a.b_2(tokenClearAction).d(f.b.t.a.a_4);
                clearing.b(NoOpStopAction.INSTANCE, StopReceivingErrorHandler.INSTANCE);
                registrar = pusher;
            }
        }
        // Throws only when no registrar was found in this second step, even though the token
        // update above may already have been skipped.
        if (registrar == null) {
            throw new IllegalStateException("Pusher is not initialized. You have to call Pusher.initialize(app) first.");
        }
    }
}
