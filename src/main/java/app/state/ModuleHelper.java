package app.state;

/** Receives the state applied to a module's component. */
public class ModuleHelper {
    public static void applyState(ModuleHelper helper, ComponentState state) {
    }
}
