package app.events;

import java.util.concurrent.Executor;

/** The Fabric event dispatcher; it batches per frame like EventDispatcher2. */
public class BatchedEventDispatcher extends EventDispatcher2 {
    public BatchedEventDispatcher(EventReceiver eventEmitter, Executor jsQueue) {
        super(eventEmitter, jsQueue);
    }
}
