/*
 * Holds a value from a supplier; each resolve call asks the supplier again and overwrites value.
 */
package styles;

import java.util.function.Supplier;

public final class StyleValue {
    private final Supplier<Object> source;
    public boolean resolved;
    public Object value;

    public StyleValue(Supplier<Object> source) {
        this.source = source;
    }

    public void resolve() {
        value = source.get();
        resolved = true;
    }
}
