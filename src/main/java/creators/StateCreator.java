/*
 * A Parcelable creator that rebuilds SavedState objects from a parcel. The one-argument form
 * passes a null class loader, and the int constructor argument is ignored.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.appbar.SavedState;

@SuppressWarnings("rawtypes")
public final class StateCreator implements Parcelable.ClassLoaderCreator {
    public StateCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new SavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new SavedState(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new SavedState[size];
    }
}
