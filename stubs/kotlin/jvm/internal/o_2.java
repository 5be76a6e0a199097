// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (outside code that can't be had here); only the members this project calls.
package kotlin.jvm.internal;

public class o_2 {
}
