// Stand-in for Google Play services' com.google.android.gms.tasks.RuntimeExecutionException: what getResult(type)
// throws for a failed task whose exception is not of that type.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
