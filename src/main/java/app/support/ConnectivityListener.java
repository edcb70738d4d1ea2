/*
 * ConnectivityReceiver calls this once for each broadcast that finds the network up.
 */
package app.support;

/**
 * A screen that ConnectivityReceiver reloads when the network comes back.
 */
public interface ConnectivityListener {
    void loadHadith();
}
