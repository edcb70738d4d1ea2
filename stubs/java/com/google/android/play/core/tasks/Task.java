// Stand-in for Play Core's com.google.android.play.core.tasks.Task. The stand-in's tasks are complete from the start.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public class Task<ResultT> {
    private final ResultT result;

    public Task(ResultT result) {
        this.result = result;
    }

    public Task<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        // No task fails here, so the listener always runs.
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }
}
