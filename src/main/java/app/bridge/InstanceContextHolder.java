package app.bridge;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.runtime.ReactInstance;

/** The outcome of creating a React instance: the instance, its context, and whether to resume it. */
public final class InstanceContextHolder {
    public final ReactInstance reactInstance;
    public final ReactContext reactContext;
    public final boolean shouldResume;

    public InstanceContextHolder(ReactInstance reactInstance, ReactContext reactContext, boolean shouldResume) {
        this.reactInstance = reactInstance;
        this.reactContext = reactContext;
        this.shouldResume = shouldResume;
    }
}
