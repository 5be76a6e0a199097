package app.tag;

import java.util.LinkedHashSet;

/** The fields changed since the last apply. */
public final class ChangeTracker {
    private final LinkedHashSet<Enum<?>> changed = new LinkedHashSet<>();

    public synchronized void markChanged(Enum<?> field) {
        changed.add(field);
    }
}
