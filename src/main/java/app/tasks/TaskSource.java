package app.tasks;

/**
 * Receives the outcome of one call: a result or an exception, whichever comes first.
 */
public class TaskSource<T> {
    public boolean complete;
    public T result;
    public Exception exception;

    public void setResult(T value) {
        if (complete) throw new IllegalStateException("Task is already complete");
        complete = true;
        result = value;
    }

    public void setException(Exception e) {
        if (complete) throw new IllegalStateException("Task is already complete");
        complete = true;
        exception = e;
    }
}
