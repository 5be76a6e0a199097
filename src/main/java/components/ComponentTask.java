/*
 * Pairs a ComponentHost with an int kind. Both are fixed at construction.
 */
package components;

public final class ComponentTask {
    public final ComponentHost host;
    public final int kind;

    public ComponentTask(ComponentHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
