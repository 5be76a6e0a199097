// Stand-in for Play services tasks (outside code that can't be had here); only the members this project calls.
package K3;

import com.google.android.gms.tasks.Task;

/** Task completion source: a is the task it completes. */
public class k_2 {
    public final Task a = new Task();

    public boolean trySetResult(Object result) {
        return a.trySet(result, null);
    }

    public boolean trySetException(Exception e) {
        return a.trySet(null, e);
    }
}
