// Stand-in for Play Core's com.google.android.play.core.tasks.TaskExecutors, under the name MainActivity uses
// (q4.d_2): a is MAIN_THREAD, running on the main looper.
package q4;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class d_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private d_2() {
    }
}
