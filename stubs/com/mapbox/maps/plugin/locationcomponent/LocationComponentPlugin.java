// Stand-in for the Mapbox map plugins (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.plugin.locationcomponent;

import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LocationComponentPlugin {
    public final LocationComponentSettings settings = new LocationComponentSettings();
    private LocationProvider locationProvider;

    public void updateSettings(Function1<? super LocationComponentSettings, Unit> block) { block.invoke(settings); }

    public LocationProvider getLocationProvider() { return locationProvider; }
    public void setLocationProvider(LocationProvider provider) { locationProvider = provider; }
}
