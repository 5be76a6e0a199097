/*
 * Single-method interface whose handle takes no arguments and returns nothing.
 */
package app.actions;

public interface ActionTarget {
    void handle();
}
