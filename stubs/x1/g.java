// Stand-in for Fresco (outside code that can't be had here); only the members this project calls.
package x1;

public final class g {
}
