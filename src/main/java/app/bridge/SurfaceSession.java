/*
 * Links a surface's SurfaceHandlerBinding, created from the module name, to the root view and host
 * held in AtomicReference fields, which any thread can set or read. initialProps is accepted but
 * not stored, and getSurfaceId reads through to the handler.
 */
package app.bridge;

import android.content.Context;
import android.os.Bundle;
import com.facebook.react.fabric.SurfaceHandlerBinding;
import com.facebook.react.runtime.ReactHostImpl;
import java.util.concurrent.atomic.AtomicReference;

/** One Fabric surface: its handler, the view it shows in and the host it is attached to. */
public final class SurfaceSession {
    public final AtomicReference<SurfaceRootView> viewRef = new AtomicReference<>();
    public final AtomicReference<ReactHostImpl> hostRef = new AtomicReference<>();
    public final SurfaceHandlerBinding handler;
    public Context context;

    public SurfaceSession(Context context, String moduleName, Bundle initialProps) {
        this.context = context;
        this.handler = new SurfaceHandlerBinding(moduleName);
    }

    public ReactHostImpl attachedHost() {
        return hostRef.get();
    }

    public int getSurfaceId() {
        return handler.getSurfaceId();
    }
}
