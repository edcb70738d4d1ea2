/*
 * Turns each incoming Firebase message into a system notification that shows the message's title
 * and body and, when tapped, opens this app's store listing. onMessageReceived builds the tap
 * Intent, preferring the market scheme and falling back to the web page. It wraps that Intent in a
 * PendingIntent and builds the notification with sound, vibration and colour. On Android O and
 * later it makes sure the channel exists, then posts the notification.
 */
package com.mivirel.ummahnetwork.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.mivirel.ummahnetwork.R;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    public Uri defaultSoundUri = RingtoneManager
            .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    /**
     * Timings in milliseconds: wait 500 ms, then vibrate for 1000 ms.
     */
    public long[] vibratePattern = {500, 1000};
    /**
     * Appended to both store addresses as the id query value.
     */
    public String packageName = "com.mivirel.ummahnetwork";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        String title, body;
        Intent mIntent;

        // Tapping the notification opens the app's store page
        try {
            mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // resolveActivity returns null when no app handles the market scheme; throwing here
            // sends that case to the same web fallback as a real ActivityNotFoundException.
            if (mIntent.resolveActivity(getPackageManager()) == null) throw new ActivityNotFoundException();

        } catch (ActivityNotFoundException anfe) {

            mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }

        // Wraps the store Intent so the system can start it on tap; setAutoCancel below removes
        // the notification when that happens.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                getApplicationContext(), 1, mIntent, 0);

        // Only the notification part of the message is read; data fields are not used.
        title = remoteMessage.getNotification().getTitle();
        body = remoteMessage.getNotification().getBody();

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setVibrate(vibratePattern)
                        .setSound(defaultSoundUri)
                        .setColor(getResources()
                                .getColor(R.color.colorPrimary));

        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // From Android O, a notification posted to a channel that doesn't exist is not shown, so
        // the channel named in the builder is created here; creating it again on later messages
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = "Default channel";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            mNotifyMgr.createNotificationChannel(notificationChannel);
        }

        // A fixed id means each new message replaces the notification this service posted before
        // instead of adding another.
        int notificationId = 0;

        Notification notification = mBuilder.build();

        mNotifyMgr.notify(notificationId, notification);
    }
}
