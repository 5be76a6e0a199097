package app.accounts;

import android.os.Binder;
import android.os.IBinder;

/** The local side of an account accessor: in the same process, queryLocalInterface returns it. */
public abstract class AccountAccessorStub extends Binder implements AccountAccessor {
    /** Transaction code of the accessor's call. */
    public static final int marker = IBinder.FIRST_CALL_TRANSACTION + 1;

    protected AccountAccessorStub() {
        attachInterface(this, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
