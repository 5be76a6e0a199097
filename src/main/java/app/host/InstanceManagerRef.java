package app.host;

import java.lang.ref.WeakReference;

public final class InstanceManagerRef {
    public final WeakReference<InstanceManager> ref;

    public InstanceManagerRef(InstanceManager manager) {
        this.ref = new WeakReference<>(manager);
    }
}
