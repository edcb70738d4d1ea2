/*
 * Declares how callbacks are registered with a fragment, and fetched from it, by a string name and
 * an expected class.
 */
package app.connection;

/**
 * A headless fragment that passes its activity's start, resume and stop on to the callbacks
 * registered with it by name.
 */
public interface LifecycleFragment {
    void addCallback(String name, LifecycleCallback callback);

    // The callback registered under name, or null.
    <T extends LifecycleCallback> T getCallback(String name, Class<T> type);
}
