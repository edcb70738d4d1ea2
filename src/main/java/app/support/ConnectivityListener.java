package app.support;

/**
 * Marks a screen that ConnectivityReceiver tells when the network comes back.
 */
public interface ConnectivityListener {
}
