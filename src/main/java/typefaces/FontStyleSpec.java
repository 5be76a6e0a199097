package typefaces;

/** Typeface style (Typeface.NORMAL/BOLD/ITALIC) and weight (-1 when unset). */
public final class FontStyleSpec {
    public final int style;
    public final int weight;

    public FontStyleSpec(int style, int weight) {
        this.style = style;
        this.weight = weight;
    }
}
