/*
 * Builds the error maps sent to React Native, each holding an int code and a message string.
 */
package errors;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public final class ErrorFactory {
    /** A geolocation PositionError: {code, message}. */
    public static WritableMap create(int code, String message) {
        WritableMap map = Arguments.createMap();
        map.putInt("code", code);
        map.putString("message", message);
        return map;
    }
}
