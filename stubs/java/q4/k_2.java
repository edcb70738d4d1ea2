// Stand-in for Play Core's com.google.android.play.core.tasks.Task, under the name MainActivity uses (q4.k_2).
// The stand-in's tasks are complete from the start; a(executor, listener) is addOnSuccessListener.
package q4;

import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public class k_2<ResultT> {
    private final ResultT result;

    public k_2(ResultT result) {
        this.result = result;
    }

    public k_2<ResultT> a(Executor executor, OnSuccessListener<? super ResultT> listener) {
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }
}
