// Stand-in for the Mapbox style extension (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.extension.style.atmosphere.generated;

import com.mapbox.maps.extension.style.StyleInterface;
import com.mapbox.maps.extension.style.types.StyleTransition;
import com.mapbox.maps.MapboxStyleException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Holds its properties by style name; each value is an Expression or a literal. */
public class Atmosphere {
    public final Map<String, Object> properties = new LinkedHashMap<>();

    private boolean bound;

    /** Once bound, the style rejects a range that is not a [min, max] pair. */
    private Atmosphere set(String name, Object value) {
        if (bound && value instanceof List && ((List<?>) value).size() != 2) {
            throw new MapboxStyleException("Set atmosphere property failed: " + name + " must be [min, max]");
        }
        properties.put(name, value);
        return this;
    }

    public Atmosphere color(Object value) { return set("color", value); }
    public Atmosphere highColor(Object value) { return set("high-color", value); }
    public Atmosphere spaceColor(Object value) { return set("space-color", value); }
    public Atmosphere range(Object value) { return set("range", value); }
    public Atmosphere horizonBlend(Object value) { return set("horizon-blend", value); }
    public Atmosphere starIntensity(Object value) { return set("star-intensity", value); }
    public Atmosphere verticalRange(Object value) { return set("vertical-range", value); }
    public Atmosphere colorTransition(StyleTransition t) { return set("color-transition", t); }
    public Atmosphere highColorTransition(StyleTransition t) { return set("high-color-transition", t); }
    public Atmosphere spaceColorTransition(StyleTransition t) { return set("space-color-transition", t); }
    public Atmosphere rangeTransition(StyleTransition t) { return set("range-transition", t); }
    public Atmosphere horizonBlendTransition(StyleTransition t) { return set("horizon-blend-transition", t); }
    public Atmosphere starIntensityTransition(StyleTransition t) { return set("star-intensity-transition", t); }

    /** The style keeps this atmosphere's live property map. */
    public void bindTo(StyleInterface style) {
        style.setStyleProperty("atmosphere", properties);
        bound = true;
    }
}
