/*
 * Root view subclass whose constructor accepts a SurfaceSession but does not keep it; its only own
 * state is the shouldLogContentAppeared flag.
 */
package app.bridge;

import android.content.Context;
import app.host.AppRootView;

/** The view a Fabric surface renders into. */
public final class SurfaceRootView extends AppRootView {
    public boolean shouldLogContentAppeared;

    public SurfaceRootView(Context context, SurfaceSession surface) {
        super(context);
    }

    public void setShouldLogContentAppeared(boolean shouldLog) {
        shouldLogContentAppeared = shouldLog;
    }
}
