package app.diskcache;

/** What a listener registration was made for. */
public interface ListenerTarget {
}
