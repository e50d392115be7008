package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for a push message's notification parameters (no registry here serves Firebase). A
 * message carries a notification part when its extras hold "gcm.n.e" = "1"; the part's fields are
 * the extras "gcm.n.title", "gcm.n.body", "gcm.n.image" and "gcm.n.click_action".
 */
public final class NotificationParams {
    private final Bundle bundle;

    public NotificationParams(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Whether the extras carry a notification part. */
    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"));
    }

    public String get(String field) {
        return bundle.getString("gcm.n." + field);
    }
}
