// Stand-in for Google Play services' com.google.android.gms.tasks.Task (the Play services host is not on a
// device here). Only the members the app calls.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {

    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);
}
