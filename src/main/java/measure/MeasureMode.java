/*
 * How each measure constraint applies: none, an exact size, or an upper bound.
 */
package measure;

public enum MeasureMode {
    UNDEFINED, EXACTLY, AT_MOST
}
