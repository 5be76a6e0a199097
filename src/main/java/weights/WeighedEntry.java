package weights;

import imaging.CloseableRef;

public final class WeighedEntry {
    public final Object key;
    public final CloseableRef value;

    public WeighedEntry(Object key, CloseableRef value) {
        this.key = key;
        this.value = value;
    }
}
