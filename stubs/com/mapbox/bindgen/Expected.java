// Stand-in for the Mapbox map SDK (outside code that can't be had here); only the members this project calls.
package com.mapbox.bindgen;

public class Expected<E, V> {
    private final E error;
    private final V value;

    public Expected(E error, V value) {
        this.error = error;
        this.value = value;
    }

    public boolean isError() { return error != null; }
    public E getError() { return error; }
    public V getValue() { return value; }

    public interface Transformer<T, R> { R invoke(T value); }

    public interface Action<T> { void run(T value); }
}
