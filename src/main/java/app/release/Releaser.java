/*
 * Releases a value that is handed back.
 */
package app.release;

public interface Releaser {
    void release(Object value);
}
