package com.google.android.gms.common.util.concurrent;

import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for Play services' named thread factory (not served by any registry here).
 */
public final class NamedThreadFactory implements ThreadFactory {
    private final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }
}
