/*
 * Abstract AbsSavedState base whose two constructors, from a parent state or from a parcel with a
 * class loader, only pass through to the superclass.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public abstract class ParcelableState extends AbsSavedState {
    protected ParcelableState(Parcelable superState) {
        super(superState);
    }

    protected ParcelableState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
