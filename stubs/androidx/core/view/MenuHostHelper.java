// Stand-in for androidx.core.view.MenuHostHelper (outside code that can't be had here); only the members this project calls.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public final CopyOnWriteArrayList<Object> k = new CopyOnWriteArrayList<>();
}
