package components;

public final class ComponentTask {
    public final int kind;

    public ComponentTask(ComponentHost host, int kind) {
        this.kind = kind;
    }
}
