// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (outside code that can't be had here); only the members this project calls.
package kotlin.jvm.internal;

public class m_2 {
    public boolean i;
}
