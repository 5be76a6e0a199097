package app.accounts;

import android.os.IBinder;
import com.google.android.gms.common.a_2;

/** The account resolved at sign-in: its status and the accessor's binder. */
public final class ResolveAccountResult {
    public final a_2 connectionResult;
    public final IBinder accessorBinder;

    public ResolveAccountResult(a_2 connectionResult, IBinder accessorBinder) {
        this.connectionResult = connectionResult;
        this.accessorBinder = accessorBinder;
    }
}
