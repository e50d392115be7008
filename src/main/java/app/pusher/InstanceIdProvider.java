package app.pusher;

/**
 * Source of the push token and of the instance-id deletion.
 */
public interface InstanceIdProvider {
    f.b.a deleteInstanceId();

    f.b.j_2<String> getToken();
}
