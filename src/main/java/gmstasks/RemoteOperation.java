/*
 * A two-argument operation that runs with a client object and a source object.
 */
package gmstasks;

public interface RemoteOperation {
    void accept(Object client, Object source);
}
