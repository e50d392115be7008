package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

/**
 * Stand-in for a received push message (no registry here serves Firebase): the delivered extras,
 * with the data map and the notification part that the service fills in on first use.
 */
public final class RemoteMessage {
    public final Bundle bundle;
    /**
     * Null here; Firebase builds this from the extras.
     */
    public Map<String, String> data;
    public Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The notification part: title, body, image URL and click action. */
    public static final class Notification {
        public final String title;
        public final String body;
        public final String imageUrl;
        public final String clickAction;

        public Notification(NotificationParams params, Object unused) {
            this.title = params.get("title");
            this.body = params.get("body");
            this.imageUrl = params.get("image");
            this.clickAction = params.get("click_action");
        }
    }
}
