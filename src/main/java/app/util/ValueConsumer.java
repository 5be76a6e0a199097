/*
 * Accepts one value of any type; PostDispatcher hands its posted events here.
 */
package app.util;

public interface ValueConsumer {
    void accept(Object value);
}
