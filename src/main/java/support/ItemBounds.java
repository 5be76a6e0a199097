package support;

/**
 * Mutable left and top coordinates of an item.
 */
public final class ItemBounds {
    public int left;
    public int top;
}
