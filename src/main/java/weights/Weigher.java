/*
 * A single-method interface that returns an int for any given object.
 */
package weights;

public interface Weigher {
    int weigh(Object value);
}
