/*
 * Immutable pair of byte zoom levels with value equality, so two ranges with equal bounds compare
 * and hash alike.
 */
package app.callbacks;

public final class ZoomRange {

    public final byte minZoom;
    public final byte maxZoom;

    public ZoomRange(byte minZoom, byte maxZoom) {
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZoomRange)) {
            return false;
        }
        ZoomRange other = (ZoomRange) obj;
        if (this.minZoom != other.minZoom) {
            return false;
        }
        return this.maxZoom == other.maxZoom;
    }

    @Override
    public final int hashCode() {
        // Byte.hashCode is the byte value itself, so min 2 and max 5 hash to 2*31+5 = 67, while
        // swapping the bounds gives 5*31+2 = 157, keeping order significant.
        return Byte.hashCode(this.maxZoom) + (Byte.hashCode(this.minZoom) * 31);
    }

    @Override
    public final String toString() {
        return "ZoomRange(minZoom=" + ((int) this.minZoom) + ", maxZoom=" + ((int) this.maxZoom) + ")";
    }
}
