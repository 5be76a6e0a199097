// Stand-in for Play services common internals (outside code that can't be had here); only the members this project calls.
package v3;

/** A call made against the connected client, completing the given task source. */
public interface m_2 {
    void accept(Object client, Object completionSource);
}
