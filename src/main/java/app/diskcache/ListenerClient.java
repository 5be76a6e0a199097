package app.diskcache;

import remote.ListenerKey;

public interface ListenerClient {
    void unregisterListener(ListenerKey key, int methodKey);
}
