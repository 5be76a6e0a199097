/*
 * An immutable minimum width and height for an image, set once at construction.
 */
package app.sizing;

public final class MinimumImageSize {
    public final int minWidth;
    public final int minHeight;

    public MinimumImageSize(int minWidth, int minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}
