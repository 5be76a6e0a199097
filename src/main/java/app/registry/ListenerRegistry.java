/*
 * Per-context container of listener and observer sets, a keyed map and an int-indexed array, plus
 * a static weak map of instances. The copy-on-write sets let iteration run over a snapshot while
 * members are added or removed.
 */
package app.registry;

import android.util.SparseArray;

import com.facebook.react.bridge.ReactContext;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

public final class ListenerRegistry {
    /**
     * Keys are held weakly, so an entry disappears once its key is no longer strongly reachable.
     */
    public static final WeakHashMap instances = new WeakHashMap<>();

    public final CopyOnWriteArraySet listeners;
    public final CopyOnWriteArraySet observers;

    public final ConcurrentHashMap entries;
    public final SparseArray indexedItems;

    public ListenerRegistry(ReactContext ctx) {
        new WeakReference<>(ctx);
        this.listeners = new CopyOnWriteArraySet();
        new AtomicInteger(0);
        this.observers = new CopyOnWriteArraySet();
        this.entries = new ConcurrentHashMap();
        this.indexedItems = new SparseArray();
    }
}
