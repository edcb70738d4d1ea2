/*
 * Called by LocationFetcher once a fix and its address are saved.
 */
package app.support;

public interface LocationListener {

    public void onLocationFound();
}
