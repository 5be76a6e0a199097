// Stand-in for Play services location internals (outside code that can't be had here); only the members this project calls.
package f1;

import androidx.emoji2.text.f_2;
import java.util.concurrent.Executor;

public final class a_2 {
    /** Wraps a listener, with its type tag, into a holder whose notifications run on the executor. */
    public static f_2 e(Object listener, String type, Executor executor) {
        return new f_2(listener, type, executor);
    }
}
