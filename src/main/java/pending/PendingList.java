package pending;

import java.util.ArrayList;

/** Callbacks waiting to run (queue) and the batch being run. */
public final class PendingList {
    public final Object lock = new Object();
    public ArrayList<?> running = new ArrayList<>();
    public ArrayList<?> queue = new ArrayList<>();
}
