package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase's messaging service (no registry here serves Firebase). A message is
 * delivered as the push service delivers it: an intent with the action
 * com.google.firebase.MESSAGING_EVENT whose extras are the message. The extras are handed to
 * onMessageReceived as a RemoteMessage, off the main thread.
 */
public abstract class FirebaseMessagingService extends Service {
    public static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    private final ExecutorService executor =
            Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Intent-Handle"));

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only message events reach the app here; Firebase also delivers new-token intents to
        // onNewToken, which this stub lacks.
        if (intent != null && MESSAGING_EVENT.equals(intent.getAction())) {
            Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
            executor.execute(() -> onMessageReceived(new RemoteMessage(extras)));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
