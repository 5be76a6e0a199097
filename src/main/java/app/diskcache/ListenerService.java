package app.diskcache;

import remote.ListenerKey;
import tasks.TaskResult;

/** Removes a listener registration and completes the result. */
public interface ListenerService {
    void removeListener(ListenerKey key, boolean active, TaskResult result);
}
