// Stand-in for Play services location internals (outside code that can't be had here); only the members this project calls.
package u1;

import androidx.emoji2.text.f_2;

/** Registration of a held location listener; kind 7 is a single-shot registration completing the task source. */
public final class a_2 {
    private final f_2 holder;
    private final int kind;
    private final K3.k_2 source;

    public a_2(f_2 holder, int kind, K3.k_2 source) {
        this.holder = holder;
        this.kind = kind;
        this.source = source;
    }
}
