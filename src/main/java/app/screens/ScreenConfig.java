package app.screens;

/** The window traits a screen can set. */
public enum ScreenConfig {
    ORIENTATION, STYLE, HIDDEN, NAVIGATION_BAR_HIDDEN, ANIMATION
}
