package app.tag;

import com.facebook.react.bridge.ReactContext;
import java.util.HashMap;
import java.util.List;

/** Callers waiting for the view of a React tag, keyed by tag. */
public class ViewTagQueue {
    public final ReactContext context;
    public final HashMap<Integer, List<ViewTagWaiter>> pending = new HashMap<>();

    public ViewTagQueue(ReactContext context) {
        this.context = context;
    }
}
