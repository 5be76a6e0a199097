package app.items;

/** An item compared by identity. */
public final class ItemRef {
}
