/*
 * Removes a listener registration by key, with an int method key passed alongside.
 */
package app.diskcache;

import v3.i_2;

public interface ListenerClient {
    void unregisterListener(i_2 key, int methodKey);
}
