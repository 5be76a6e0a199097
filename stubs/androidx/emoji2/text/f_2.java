// Stand-in for a Play-services ListenerHolder (obfuscated under androidx.emoji2.text) (outside code that can't be had here); only the members this project calls.
package androidx.emoji2.text;

import java.util.concurrent.Executor;
import v3.i_2;

public class f_2 {
    public final Executor a;
    public volatile Object b;
    public volatile Object c;

    public f_2(Object listener, String type, Executor executor) {
        a = executor;
        b = listener;
        c = new i_2(type, listener);
    }
}
