package app.accounts;

import android.os.IInterface;

/** The remote account accessor of a signed-in client. */
public interface AccountAccessor extends IInterface {
}
