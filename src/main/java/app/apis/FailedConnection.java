package app.apis;

import com.google.android.gms.common.a_2;

/** A connection failure of one client. */
public final class FailedConnection {
    public final a_2 result;
    public final int clientId;

    public FailedConnection(a_2 result, int clientId) {
        this.result = result;
        this.clientId = clientId;
    }
}
