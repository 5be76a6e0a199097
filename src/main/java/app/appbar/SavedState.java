/*
 * Parcelable holder that adds five values after the parent's saved state. The parcel constructor
 * and writeToParcel must handle the same fields in the same order: scrolled, expanded, childIndex,
 * childFraction, atMinimum. Any mismatch shifts every later read.
 */
package app.appbar;

import android.os.Parcel;
import android.os.Parcelable;

import creators.StateCreator;

import state.ParcelableState;

public final class SavedState extends ParcelableState {
    public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator(1);
    public float childFraction;
    public boolean atMinimum;

    public boolean scrolled;

    public boolean expanded;

    public int childIndex;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Booleans are stored as single bytes, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        this.scrolled = parcel.readByte() != 0;
        this.expanded = parcel.readByte() != 0;
        this.childIndex = parcel.readInt();
        this.childFraction = parcel.readFloat();
        this.atMinimum = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeByte(this.scrolled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.expanded ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.childIndex);
        parcel.writeFloat(this.childFraction);
        parcel.writeByte(this.atMinimum ? (byte) 1 : (byte) 0);
    }

    public SavedState(Parcelable parcelable) {
        // Wraps only the superstate; the five fields keep their Java defaults (false, 0, 0f) until
        // the caller sets them.
        super(parcelable);
    }
}
