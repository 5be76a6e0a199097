package app.shared;

/** Delivers queued posts to their subscribers. */
public class PostDispatcher {
    public void deliver(PendingPost post) {
        post.subscriber.accept(post.event);
    }
}
