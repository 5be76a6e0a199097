/*
 * Builds the JS-facing maps for picked media: buildResponse turns a list of URIs into an assets
 * array, and errorMap builds an error object with code and message.
 */
package pickerutil;

import android.content.Context;
import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.List;

public final class PickerUtils {
    public static WritableMap buildResponse(List<?> uris, Object options, Context context) {
        WritableArray assets = Arguments.createArray();
        for (Object item : uris) {
            // Every item must be a Uri, or the cast throws ClassCastException.
            Uri uri = (Uri) item;
            WritableMap asset = Arguments.createMap();
            asset.putString("uri", uri.toString());
            asset.putString("fileName", uri.getLastPathSegment());
            // Null when the content resolver knows no MIME type for the URI.
            asset.putString("type", context.getContentResolver().getType(uri));
            assets.pushMap(asset);
        }
        // An empty list still yields a map with an empty assets array.
        WritableMap response = Arguments.createMap();
        response.putArray("assets", assets);
        return response;
    }

    public static WritableMap errorMap(String code, String message) {
        WritableMap map = Arguments.createMap();
        map.putString("errorCode", code);
        map.putString("errorMessage", message);
        return map;
    }
}
