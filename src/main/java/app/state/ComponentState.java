package app.state;

/** A component's state as last applied from JS. */
public class ComponentState {
}
