/*
 * Marker interface with no methods; MenuHost keeps one in its itemSelectedListener field.
 */
package listeners;

public interface ItemSelectedListener {
}
