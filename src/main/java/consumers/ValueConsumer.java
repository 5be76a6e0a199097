/*
 * A single-method callback that receives one value of any type.
 */
package consumers;

public interface ValueConsumer {
    void consume(Object value);
}
