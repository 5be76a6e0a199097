/*
 * Callback interface that takes a single untyped value through setValue.
 */
package app.apis;

public interface ValueSink {
    void setValue(Object value);
}
