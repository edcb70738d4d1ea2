/*
 * Reloads the hadith through its listener on each connectivity broadcast that finds the network
 * up.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.support.ConnectivityListener;
import app.support.LocationFetcher;

/**
 * Registered for connectivity changes while the hadith screen is offline: when the network is
 * back, the hadith loads again (and its result brings the hidden buttons back).
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public final ConnectivityListener listener;

    public ConnectivityReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast for a lost connection does nothing, while several broadcasts during one
        // online period each trigger a reload.
        if (LocationFetcher.isNetworkAvailable()) {
            listener.loadHadith();
        }
    }
}
