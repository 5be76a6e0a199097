/*
 * Gives the Screen that belongs to this view.
 */
package app.screens;

public interface ActivityView {
    Screen getScreen();
}
