/*
 * Holds a CloseableRef as a public final field, set at construction.
 */
package weights;

import imaging.CloseableRef;

public final class WeighedEntry {
    public final CloseableRef value;

    public WeighedEntry(Object key, CloseableRef value) {
        this.value = value;
    }
}
