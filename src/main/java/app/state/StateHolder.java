package app.state;

/** Holds one integer state. */
public class StateHolder {
    public int state;

    public StateHolder(int state) {
        this.state = state;
    }
}
