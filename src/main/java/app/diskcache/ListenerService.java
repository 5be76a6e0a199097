package app.diskcache;

import v3.i_2;
import tasks.TaskResult;

/** Removes a listener registration and completes the result. */
public interface ListenerService {
    void removeListener(i_2 key, boolean active, TaskResult result);
}
