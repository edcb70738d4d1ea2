// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage: built from the message's data bundle by
// whoever delivers it; its notification's title and body are gcm.n.title and gcm.n.body.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Null when the message carries no notification title or body.
     */
    public Notification getNotification() {
        if (bundle.getString("gcm.n.title") == null && bundle.getString("gcm.n.body") == null) return null;
        return new Notification(bundle.getString("gcm.n.title"), bundle.getString("gcm.n.body"));
    }

    /**
     * Only title and body here, whereas Firebase's Notification has many more getters.
     */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
