// Stand-in for the Mapbox map plugins (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.renderer.egl;

import com.mapbox.maps.renderer.RendererError;
import com.mapbox.maps.renderer.RendererSetupErrorListener;
import java.util.HashSet;
import java.util.LinkedList;

public class EGLCore {
    /** Reports a setup error to every registered listener. */
    public static void a(HashSet<?> listeners, RendererError error) {
        for (Object l : listeners) ((RendererSetupErrorListener) l).onError(error);
    }

    @SuppressWarnings("unchecked")
    public static void b(LinkedList<?> listeners, RendererSetupErrorListener listener) {
        ((LinkedList<Object>) listeners).add(listener);
    }
}
