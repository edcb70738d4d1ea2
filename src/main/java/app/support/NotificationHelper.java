/*
 * Wraps a context to build app notifications. On Android O and later the constructor creates a
 * high-importance channel, and buildNotification returns a builder on that same channel. The
 * builder takes its title from appInfo.first and its text from appInfo.second, and tapping the
 * notification opens MainActivity on top of its parent stack. The builder is returned unbuilt, so
 * the caller can still change it and then post it through getNotificationManager().
 */
package app.support;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.util.Pair;

import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.MainActivity;

import androidx.core.app.NotificationCompat;

public class NotificationHelper extends ContextWrapper {

    public NotificationManager notificationManager;

    public Pair<String, String> appInfo;

    public NotificationHelper(Context base, Pair<String, String> info) {
        super(base);


        appInfo= info;


        // Channels exist only from API 26. On older versions the builder's own sound, vibration
        // and lights apply; on newer ones the channel's settings govern them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This ID must match the one given to NotificationCompat.Builder in buildNotification.
            NotificationChannel mChannel = new NotificationChannel("channelID","Channel Name", NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.BLUE);
            mChannel.enableVibration(true);
            getNotificationManager().createNotificationChannel(mChannel);
        }

    }

    /**
     * Looks the service up once and caches it; the constructor already calls this on API 26 and
     * later.
     */
    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public NotificationCompat.Builder buildNotification() {

        Intent resultIntent = new Intent(NotificationHelper.this, MainActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(NotificationHelper.this);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call yield the same PendingIntent,
        // updated in place rather than added.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder;

        builder = new NotificationCompat.Builder(getApplicationContext(),"channelID");
        builder.setSmallIcon(R.drawable.ic_baseline_access_alarm);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        builder.setContentTitle(appInfo.first);
        builder.setContentText(appInfo.second);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // Pattern in milliseconds: no delay, vibrate 1000, pause 200, vibrate 1000.
        builder.setVibrate(new long[]{0, 1000, 200, 1000});
        builder.setAutoCancel(true);
        builder.setLights(Color.BLUE, 1000, 500);
        builder.setContentIntent(resultPendingIntent);
        builder.setPriority(5);
        builder.setColor(getResources().getColor(R.color.colorPrimary));

        return builder;
    }
}
