/*
 * Checks that a push message handed to the app's FirebaseMessagingService ends up as exactly one
 * posted notification with the message's title and body on the default channel. The message is
 * built as a MESSAGING_EVENT Intent whose gcm.n extras hold the notification title and body.
 * Robolectric runs the service through create and startCommand. The posted notification and the
 * created channels are then read back from the shadow NotificationManager.
 */
package com.mivirel.ummahnetwork.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.mivirel.ummahnetwork.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {

    @Test
    public void pushMessagePostsItsNotification() {
        Application context = RuntimeEnvironment.getApplication();
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.n.title", "Ramadan timetable")
                .putExtra("gcm.n.body", "This year's sehri and iftar times are in.");
        // startCommand(0, 1) passes the Intent given to buildService to onStartCommand with no
        // flags and start id 1.
        Robolectric.buildService(FirebaseMessagingService.class, message).create().startCommand(0, 1);

        ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(1, notifications.size());
        Notification notification = notifications.getNotification(0);
        assertEquals(context.getString(R.string.default_notification_channel_id), notification.getChannelId());
        assertEquals("Ramadan timetable", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("This year's sehri and iftar times are in.", notification.extras.getString(Notification.EXTRA_TEXT));
        // get(0) expects the default channel to be the first channel created.
        assertEquals(context.getString(R.string.default_notification_channel_id),
                notifications.getNotificationChannels().get(0).getId());
    }
}
