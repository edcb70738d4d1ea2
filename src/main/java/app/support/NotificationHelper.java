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

import androidx.appcompat.widget.x_2;

import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.MainActivity;

import app.notifications.NotificationBuilder;

public class NotificationHelper extends ContextWrapper {

    public NotificationManager notificationManager;

    public x_2 appInfo;

    /**
     * On Android O and later the system fixes a channel's importance, lights and vibration once it
     * exists; changing them here affects existing installs only under a new channel ID.
     */
    public NotificationHelper(Context base, x_2 info) {
        super(base);


        appInfo= info;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This ID must match the one given to NotificationBuilder in buildNotification.
            NotificationChannel mChannel = new NotificationChannel("channelID","Channel Name", NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.BLUE);
            mChannel.enableVibration(true);
            getNotificationManager().createNotificationChannel(mChannel);
        }

    }

    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public NotificationBuilder buildNotification() {

        Intent resultIntent = new Intent(NotificationHelper.this, MainActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(NotificationHelper.this);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, with its extras replaced by the latest.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationBuilder builder;

        builder = new NotificationBuilder(getApplicationContext(),"channelID");
        builder.notification.icon = R.drawable.ic_baseline_access_alarm;
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        // The casts throw if these fields hold a CharSequence that is not a String.
        builder.setContentTitle((String) appInfo.o);
        builder.setContentText((String) appInfo.p);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // Pattern in ms: wait 0, vibrate 1000, pause 200, vibrate 1000.
        builder.notification.vibrate = new long[]{0, 1000, 200, 1000};
        builder.setAutoCancel(true);
        // The LED is on for 1000 ms, then off for 500 ms.
        builder.setLights(Color.BLUE, 1000, 500);
        builder.contentIntent = resultPendingIntent;
        builder.priority = 5;
        builder.color = getResources().getColor(R.color.colorPrimary);

        return builder;
    }
}
