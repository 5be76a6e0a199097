/*
 * Starts one surface: run first calls the host's f with the method name and "Execute", then asks
 * the given ReactInstance to start the stored SurfaceSession.
 */
package app.bridge;

import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;

/** Starts a surface on a ready React instance. */
public final class HostTask {
    private final ReactHostImpl host;
    private final String method;
    private final SurfaceSession surface;

    public HostTask(ReactHostImpl host, String method, SurfaceSession surface, int kind) {
        this.host = host;
        this.method = method;
        this.surface = surface;
    }

    public void run(ReactInstance instance) {
        host.f(method, "Execute");
        instance.startSurface(surface);
    }
}
