/*
 * A single action that runs when fire is called.
 */
package app.triggers;

public interface Trigger {
    void fire();
}
