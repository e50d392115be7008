/*
 * Gives out, refreshes and deletes the device's instance id and push token as Rx streams.
 */
package app.pusher;

public interface InstanceIdProvider {
    io.reactivex.Completable deleteInstanceId();

    io.reactivex.Single<String> getToken();

    void refreshInstanceId();
}
