// Stand-in for Google Play services' com.google.android.gms.tasks.Tasks: tasks that are complete from the start.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new CompleteTask<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        // A null exception yields a task that succeeds with null; Play services rejects null with
        // NullPointerException.
        return new CompleteTask<>(null, e);
    }

    static final class CompleteTask<TResult> extends Task<TResult> {
        final TResult result;
        final Exception exception;

        CompleteTask(TResult result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override
        public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
            if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }

        @Override
        public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
            executor.execute(() -> listener.onComplete(this));
            return this;
        }
    }
}
