package app.accounts;

import android.os.IBinder;

/** An account accessor in another process, reached through its binder. */
public final class AccountAccessorProxy implements AccountAccessor {
    private final IBinder remote;
    public final String descriptor;

    public AccountAccessorProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
