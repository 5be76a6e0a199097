package app.insets;

/** Shows or hides system bars (type mask: 1 status bars, 2 navigation bars). */
public interface InsetsController {
    void hideBars(int types);

    void showBars(int types);

    /** Bars hidden this way reappear transiently on a swipe. */
    void applyBarsBehavior();
}
