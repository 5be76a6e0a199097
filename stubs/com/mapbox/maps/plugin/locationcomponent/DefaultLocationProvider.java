// Stand-in for the Mapbox map plugins (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.plugin.locationcomponent;

import android.content.Context;
import java.util.LinkedHashSet;
import java.util.Set;

/** The device location provider; the stand-in only keeps its consumers. */
public class DefaultLocationProvider implements LocationProvider {
    public final Set<LocationConsumer> consumers = new LinkedHashSet<>();

    public DefaultLocationProvider(Context context) {
    }

    @Override
    public void registerLocationConsumer(LocationConsumer locationConsumer) { consumers.add(locationConsumer); }

    @Override
    public void unRegisterLocationConsumer(LocationConsumer locationConsumer) { consumers.remove(locationConsumer); }
}
