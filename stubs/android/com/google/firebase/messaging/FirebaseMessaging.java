package com.google.firebase.messaging;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Cloud Messaging's client (no registry here serves Firebase), under the
 * names the app calls. It does the push service's token work locally: it issues a token when one
 * is asked for, keeps it until it is deleted, and runs that work on its own executor.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The instance id through which tokens are read. */
    public final FirebaseInstanceIdInternal instanceId = new FirebaseInstanceIdInternal(this);

    /** Runs token reads and deletions in the order they were asked for. */
    public final Executor executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Task"));

    private String token;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The stored token, or null when none was issued or it was deleted. */
    public synchronized String storedToken() {
        return token;
    }

    /** Issues a token when none is kept, and returns the kept one. */
    public synchronized String issueToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    /**
     * Clears the token at once and returns nothing here, unlike Firebase, whose deleteToken
     * returns a Task.
     */
    public synchronized void deleteToken() {
        token = null;
    }
}
