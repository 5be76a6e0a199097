package app.uimanager;

import android.app.Activity;
import android.view.View;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.e_2;

/** Resolves React tags to views in the context's current activity (a React view's id is its tag). */
public final class UiManagerHelper {
    private final ReactContext context;

    private UiManagerHelper(ReactContext context) {
        this.context = context;
    }

    /** type: 1 = Paper, 2 = Fabric; both resolve views the same way here. */
    public static UiManagerHelper getUiManager(ReactContext context, int type) {
        return context == null ? null : new UiManagerHelper(context);
    }

    public View resolveView(int tag) {
        Activity activity = context.getCurrentActivity();
        View view = activity == null ? null : activity.findViewById(tag);
        if (view == null) throw new e_2("Trying to resolve view with tag " + tag + " which doesn't exist");
        return view;
    }
}
