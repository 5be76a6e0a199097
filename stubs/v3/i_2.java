// Stand-in for Play services common internals (outside code that can't be had here); only the members this project calls.
package v3;

import java.util.Objects;

/** Key of a registered listener: equal when both the type and the listener are. */
public final class i_2 {
    private final String type;
    private final Object listener;

    public i_2(String type, Object listener) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof i_2 && type.equals(((i_2) o).type) && listener == ((i_2) o).listener;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, System.identityHashCode(listener));
    }
}
