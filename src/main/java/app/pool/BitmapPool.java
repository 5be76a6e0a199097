/*
 * Returns a pooled object for a requested size.
 */
package app.pool;

public interface BitmapPool {
    Object get(int size);
}
