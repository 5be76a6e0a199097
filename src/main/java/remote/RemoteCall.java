/*
 * Callback receiving a client and a result.
 */
package remote;

public interface RemoteCall {
    void accept(Object client, Object result);
}
