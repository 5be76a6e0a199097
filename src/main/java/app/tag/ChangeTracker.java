package app.tag;

/** Told which fields changed since the last apply. */
public final class ChangeTracker {
    public void markChanged(Enum<?> field) {
    }
}
