/*
 * Follows network availability from ConnectivityManager and switches MainActivity between its
 * content view and its error view. On loss it may post the activity's networkCheckTask to
 * networkHandler, and on availability it removes any queued run of that task, so both callbacks
 * share the handler and task that the activity owns.
 */
package app;

import timber.log.Timber;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

import no.zenronix.tenant.components.MainActivity;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final MainActivity activity;

    public NetworkStateCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        Timber.d("ConnectivityManager: Network Available");
        MainActivity mainActivity = this.activity;
        mainActivity.runOnUiThread(new HideErrorViewRunnable(mainActivity));
        // networkHandler must be set before any callback fires, or
        // UninitializedPropertyAccessException is thrown here.
        Handler networkHandler = this.activity.networkHandler;
        if (networkHandler != null) {
            networkHandler.removeCallbacks(this.activity.networkCheckTask);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("networkHandler");
            throw null;
        }
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        Timber.d("ConnectivityManager: Connection lost");
        MainActivity mainActivity = this.activity;
        mainActivity.runOnUiThread(new ShowErrorViewRunnable(mainActivity));
        // When shouldCheckNetwork is false, losing the network only shows the error view.
        if (this.activity.shouldCheckNetwork) {
            Handler networkHandler = this.activity.networkHandler;
            if (networkHandler != null) {
                networkHandler.post(this.activity.networkCheckTask);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("networkHandler");
                throw null;
            }
        }
    }
}
