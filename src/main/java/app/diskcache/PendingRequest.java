package app.diskcache;

/** A request waiting for its response; the callback is completed when it arrives. */
public final class PendingRequest {
    public final Callback callback;

    public PendingRequest(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void complete();
    }
}
