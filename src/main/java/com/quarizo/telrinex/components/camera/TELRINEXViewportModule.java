package com.quarizo.telrinex.components.camera;

import app.viewport.ViewportRequest;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;

public class TELRINEXViewportModule {
    /** Runs once the viewport of the target map is found. */
    public static void a(ReadableMap state, ReadableMap transition, Promise promise, ViewportRequest viewport) {
        viewport.transitionTo(state, transition, promise);
    }
}
