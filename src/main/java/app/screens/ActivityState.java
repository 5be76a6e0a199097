/*
 * A screen's activity state, where INACTIVE is the only value.
 */
package app.screens;

public enum ActivityState {
    INACTIVE
}
