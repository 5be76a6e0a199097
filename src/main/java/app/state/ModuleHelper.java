package app.state;

/** Keeps the state last applied to a module's component. */
public class ModuleHelper {
    public ComponentState state;

    public static void applyState(ModuleHelper helper, ComponentState state) {
        helper.state = state;
    }
}
