// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime) (outside code that can't be had here); only the members this project calls.
package androidx.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleRegistry extends Lifecycle {
    final LifecycleOwner owner;
    final CopyOnWriteArrayList<LifecycleEventObserver> observers = new CopyOnWriteArrayList<>();
    State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // Unlike the library, adding an observer here replays no events to bring it up to the
        // current state.
        observers.add((LifecycleEventObserver) observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    // handleLifecycleEvent
    public void e(Event event) {
        state = event.getTargetState();
        for (LifecycleEventObserver o : observers) o.onStateChanged(owner, event);
    }
}
