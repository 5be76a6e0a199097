/*
 * Holds the location module so it can act as a location update listener.
 */
package app.callbacks;

import com.quarizo.telrinex.modules.TELRINEXLocationModule;

public final class LocationModuleRef implements location.LocationUpdateListener {

    public final TELRINEXLocationModule module;

    public LocationModuleRef(TELRINEXLocationModule module) {
        this.module = module;
    }
}
