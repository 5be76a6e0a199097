// Stand-in for Play services common (outside code that can't be had here); only the members this project calls.
package E3;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Proxy of a remote service interface: c() starts a call parcel, d(parcel, code) transacts it and returns the reply. */
public class a_2 {
    private final IBinder remote;
    private final String descriptor;

    public a_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public final Parcel c() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel d(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
