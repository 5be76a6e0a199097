// Stand-in for kotlin.jvm.internal.Ref.DoubleRef (outside code that can't be had here); only the members this project calls.
package kotlin.jvm.internal;

public class n_2 {
    public double i;
}
