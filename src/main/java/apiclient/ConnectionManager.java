/*
 * Keeps the Callbacks instance given at construction; Callbacks declares one method, h, which
 * takes an a_2 value.
 */
package apiclient;

import com.google.android.gms.common.a_2;

public class ConnectionManager {
    public interface Callbacks {
        void h(a_2 result);
    }

    public final Callbacks callbacks;

    public ConnectionManager(Callbacks callbacks) {
        this.callbacks = callbacks;
    }
}
