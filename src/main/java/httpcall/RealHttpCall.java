/*
 * An HTTP call handle whose canceled flag is volatile, so a write on one thread is seen by readers
 * on other threads.
 */
package httpcall;

import http.HttpCall;

public final class RealHttpCall implements HttpCall {
    public volatile boolean canceled;
}
