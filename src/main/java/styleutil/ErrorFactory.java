package styleutil;

import com.mapbox.maps.extension.style.atmosphere.generated.Atmosphere;

import style.AtmospherePropertyParser;

public final class ErrorFactory {
    /** Sets the atmosphere's vertical range from an expression or a [min, max] list. */
    public static void setVerticalRange(Atmosphere atmosphere, AtmospherePropertyParser.Value value) {
        if (value.isExpression()) atmosphere.verticalRange(value.getExpression());
        else atmosphere.verticalRange(value.asDoubleList());
    }
}
