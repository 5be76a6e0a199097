package app.nodes;

import androidx.lifecycle.Lifecycle;

/** A screen entry: its lifecycle state and whether an operation on it is still pending. */
public class ScreenNode {
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;
    public boolean isPending;
}
