// Stand-in for Okio (outside code that can't be had here); only the members this project calls.
package H6;

import java.io.IOException;
import java.io.InterruptedIOException;

/** A timeout with no deadline: only an interrupted thread stops the work. */
public class F_2 {
    public void throwIfReached() throws IOException {
        if (Thread.currentThread().isInterrupted()) throw new InterruptedIOException("interrupted");
    }
}
