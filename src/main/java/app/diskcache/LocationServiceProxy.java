package app.diskcache;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Calls the remote location service through its binder. */
public class LocationServiceProxy extends E3.a_2 {
    public LocationServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    /** A call parcel that starts with the interface token. */
    public Parcel newParcel() {
        return c();
    }

    /** Transacts the call, rethrows the reply's exception and recycles both parcels. */
    public void transact(Parcel data, int code) throws RemoteException {
        d(data, code).recycle();
    }
}
