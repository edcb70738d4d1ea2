/*
 * Holds one call's result and whether it has arrived; reading result before complete gives null.
 */
package app.tasks;

/**
 * Receives the result of one call, once.
 */
public class TaskSource<T> {
    public boolean complete;
    public T result;

    public void setResult(T value) {
        // A second result throws and leaves the first one in place.
        if (complete) throw new IllegalStateException("Task is already complete");
        complete = true;
        result = value;
    }
}
