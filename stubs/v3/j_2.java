// Stand-in for Play services common internals (outside code that can't be had here); only the members this project calls.
package v3;

/** Delivers one value to a held listener. */
public interface j_2 {
    void h(Object listener);
}
