package mapsupport;

import com.facebook.react.bridge.WritableMap;

/** An event the map sends to JS: its key, its type and its JSON form. */
public interface MapEvent {
    String getKey();

    String getType();

    WritableMap toJson();
}
