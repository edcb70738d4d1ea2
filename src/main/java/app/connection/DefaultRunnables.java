/*
 * Provides one shared, static Runnable whose run does nothing.
 */
package app.connection;

/**
 * The runnable a registration runs when its connection is suspended, when none is given: it does nothing.
 */
public class DefaultRunnables {
    public static final Runnable runnable = () -> {
    };
}
