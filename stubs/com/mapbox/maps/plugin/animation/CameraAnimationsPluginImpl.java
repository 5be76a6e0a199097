// Stand-in for the Mapbox map plugins (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.plugin.animation;

import android.animation.ValueAnimator;
import com.mapbox.maps.plugin.animation.animator.CameraAnimator;
import java.util.HashMap;
import java.util.Map;

public class CameraAnimationsPluginImpl {
    /** The camera as last set by the running animators, by property. */
    public final Map<String, Object> camera = new HashMap<>();

    public static void a(CameraAnimationsPluginImpl plugin, CameraAnimator animator, ValueAnimator frame) {
        plugin.camera.put(animator.type, frame.getAnimatedValue());
    }
}
