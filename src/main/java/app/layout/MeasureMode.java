/*
 * Three modes that a size can be measured under.
 */
package app.layout;

public enum MeasureMode {
    UNDEFINED, EXACTLY, AT_MOST
}
