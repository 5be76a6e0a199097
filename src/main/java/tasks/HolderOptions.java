/*
 * An immutable bundle of an untyped item, an untyped handler and an active flag, all fixed at
 * construction.
 */
package tasks;

public final class HolderOptions {
    public final Object item;
    public final Object handler;
    public final boolean active;

    public HolderOptions(Object item, Object handler, boolean active) {
        this.item = item;
        this.handler = handler;
        this.active = active;
    }
}
