// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService (the FCM server and Play services
// deliver messages; neither is here). A plain Service: a message delivered to it, as an Intent whose extras are
// the message's data (gcm.n.title, gcm.n.body), goes to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // Called on the main thread straight from onStartCommand, whereas Firebase calls
            // onMessageReceived on a background thread.
            onMessageReceived(new RemoteMessage(extras == null ? new Bundle() : extras));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
