// Stand-in for the Mapbox style extension (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.extension.style.types;

public class StyleTransition {
    private final long duration;
    private final long delay;

    public StyleTransition(long duration, long delay) {
        this.duration = duration;
        this.delay = delay;
    }

    public long getDuration() { return duration; }
    public long getDelay() { return delay; }
}
