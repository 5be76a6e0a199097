package app.shared;

import app.util.ValueConsumer;

/** An event waiting to be handed to its subscriber. */
public final class PendingPost {
    final Object event;
    final ValueConsumer subscriber;

    public PendingPost(Object event, ValueConsumer subscriber) {
        this.event = event;
        this.subscriber = subscriber;
    }
}
